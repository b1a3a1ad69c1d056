/*
 * Stand-in server, text rules: no language model can be had here, so every AI answer of the
 * stand-in server (StandInServer) is computed from the request by the plain rules below.
 * rewrite() picks its rule by the words of the keyword or tone (translate, emoji, yoda, humor,
 * detail, short, grammar, formal, casual; anything else rephrases through a synonym table);
 * translate() goes word for word through a small en/es/fr/de word table, keeping unknown words.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TextRules {
    private TextRules() {
    }

    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");
    /** A sentence runs to its end marks; a mark inside a word or number ("3.5") does not end it. */
    private static final Pattern SENTENCE = Pattern.compile("(?:[^.!?]|[.!?](?=[^\\s.!?]))+[.!?]*");

    // ---- tables ----

    static final String[] LANG_NAMES = {"English", "Spanish", "French", "German"};
    /** Label words that name each table language in a `to`, language or keyword text. */
    private static final String[][] LANG_LABELS = {
            {"english", "英"}, {"spanish", "español", "espanol", "西班牙"},
            {"french", "français", "francais", "法"}, {"german", "deutsch", "德"}};
    /** One row per word: English, Spanish, French, German. */
    private static final String[][] WORDS = {
            {"hello", "hola", "bonjour", "hallo"}, {"goodbye", "adiós", "adieu", "tschüss"},
            {"yes", "sí", "oui", "ja"}, {"thanks", "gracias", "merci", "danke"},
            {"i", "yo", "je", "ich"}, {"you", "tú", "tu", "du"}, {"we", "nosotros", "nous", "wir"},
            {"he", "él", "il", "er"}, {"she", "ella", "elle", "sie"}, {"is", "es", "est", "ist"},
            {"am", "soy", "suis", "bin"}, {"the", "el", "le", "der"}, {"a", "un", "une", "ein"},
            {"and", "y", "et", "und"}, {"not", "no", "pas", "nicht"}, {"my", "mi", "mon", "mein"},
            {"love", "amor", "amour", "liebe"}, {"friend", "amigo", "ami", "freund"},
            {"house", "casa", "maison", "haus"}, {"water", "agua", "eau", "wasser"},
            {"good", "bueno", "bon", "gut"}, {"bad", "malo", "mauvais", "schlecht"},
            {"day", "día", "jour", "tag"}, {"night", "noche", "nuit", "nacht"},
            {"today", "hoy", "aujourd'hui", "heute"}, {"tomorrow", "mañana", "demain", "morgen"},
            {"cat", "gato", "chat", "katze"}, {"dog", "perro", "chien", "hund"},
            {"book", "libro", "livre", "buch"}, {"work", "trabajo", "travail", "arbeit"},
            {"time", "tiempo", "temps", "zeit"}, {"happy", "feliz", "heureux", "glücklich"},
            {"big", "grande", "grand", "groß"}, {"small", "pequeño", "petit", "klein"},
            {"where", "dónde", "où", "wo"}, {"what", "qué", "quoi", "was"}, {"how", "cómo", "comment", "wie"},
            {"with", "con", "avec", "mit"}, {"for", "para", "pour", "für"}, {"very", "muy", "très", "sehr"},
            {"eat", "comer", "manger", "essen"}, {"go", "ir", "aller", "gehen"},
            {"beautiful", "hermoso", "beau", "schön"}, {"world", "mundo", "monde", "welt"},
            {"school", "escuela", "école", "schule"}, {"car", "coche", "voiture", "auto"},
            {"city", "ciudad", "ville", "stadt"}, {"food", "comida", "nourriture", "nahrung"}};

    private static final Map<String, String> FORMAL = table(
            "don't", "do not", "can't", "cannot", "won't", "will not", "isn't", "is not", "aren't", "are not",
            "i'm", "I am", "it's", "it is", "you're", "you are", "we're", "we are", "they're", "they are",
            "i've", "I have", "i'll", "I will", "didn't", "did not", "doesn't", "does not", "wasn't", "was not",
            "couldn't", "could not", "wouldn't", "would not", "shouldn't", "should not", "let's", "let us",
            "that's", "that is", "there's", "there is", "gonna", "going to", "wanna", "want to", "gotta", "have to",
            "hi", "hello", "hey", "hello", "thanks", "thank you", "yeah", "yes", "yep", "yes", "nope", "no",
            "ok", "very well", "okay", "very well", "kids", "children", "buy", "purchase", "get", "obtain",
            "need", "require", "ask", "inquire", "stuff", "items", "guys", "everyone",
            "cool", "excellent", "awesome", "excellent");
    private static final Map<String, String> CASUAL = table(
            "do not", "don't", "cannot", "can't", "will not", "won't", "is not", "isn't", "are not", "aren't",
            "i am", "I'm", "it is", "it's", "you are", "you're", "we are", "we're", "they are", "they're",
            "i have", "I've", "i will", "I'll", "did not", "didn't", "does not", "doesn't", "let us", "let's",
            "hello", "hey", "thank you", "thanks", "children", "kids", "purchase", "buy", "obtain", "get",
            "require", "need", "assist", "help", "inquire", "ask", "excellent", "awesome", "regards", "cheers");
    /** Each word with its alternatives; a re-answer takes the next alternative. */
    private static final Map<String, String[]> SYNONYMS = new HashMap<>();
    private static final Map<String, String> EMOJI = table(
            "love", "❤️", "heart", "❤️", "happy", "😊", "sad", "😢", "laugh", "😂", "funny", "😂", "cat", "🐱",
            "dog", "🐶", "food", "🍔", "eat", "🍽️", "pizza", "🍕", "coffee", "☕", "sun", "☀️", "sunny", "☀️",
            "rain", "🌧️", "car", "🚗", "home", "🏠", "house", "🏠", "work", "💼", "money", "💰", "party", "🎉",
            "birthday", "🎂", "music", "🎵", "phone", "📱", "book", "📚", "sleep", "😴", "tired", "😴",
            "hot", "🔥", "fire", "🔥", "cold", "🥶", "ok", "👌", "yes", "👍", "good", "👍", "great", "👍",
            "no", "👎", "bad", "👎", "thanks", "🙏", "thank", "🙏", "hello", "👋", "hi", "👋", "bye", "👋",
            "time", "⏰", "late", "⏰", "run", "🏃", "travel", "✈️", "world", "🌍", "star", "⭐", "idea", "💡",
            "think", "🤔", "angry", "😠", "cry", "😢", "kiss", "😘", "friend", "🤝", "beer", "🍺",
            "water", "💧", "night", "🌙", "morning", "🌅", "school", "🏫", "gift", "🎁", "win", "🏆");
    private static final Map<String, String> REFLECT = table(
            "i", "you", "me", "you", "my", "your", "mine", "yours", "am", "are", "i'm", "you're",
            "you", "I", "your", "my", "yours", "mine", "you're", "I'm", "myself", "yourself", "yourself", "myself",
            "i am", "you are", "you are", "I am", "am i", "are you", "are you", "am I");
    private static final Set<String> ADJECTIVES = Set.of("good", "bad", "big", "small", "happy", "sad", "tired",
            "busy", "late", "hot", "cold", "hungry", "boring", "hard", "easy", "long", "short", "fast", "slow",
            "important", "nice", "great", "early", "angry");
    private static final Set<String> FILLERS = Set.of("really", "very", "just", "actually", "basically",
            "literally", "quite", "simply", "totally", "definitely", "honestly", "so");
    private static final Set<String> STOP = Set.of("this", "that", "with", "have", "will", "would", "could",
            "should", "there", "their", "they", "what", "when", "where", "which", "about", "from", "your", "been",
            "were", "want", "some", "into", "than", "then", "them", "also", "just", "very");

    static {
        String[][] syn = {{"good", "great", "fine", "excellent"}, {"bad", "poor", "awful"},
                {"big", "large", "huge"}, {"small", "little", "tiny"}, {"happy", "glad", "pleased"},
                {"sad", "unhappy", "down"}, {"fast", "quick", "rapid"}, {"help", "assist", "support"},
                {"need", "require"}, {"want", "wish"}, {"think", "believe", "feel"}, {"start", "begin"},
                {"end", "finish"}, {"buy", "purchase"}, {"show", "display"}, {"make", "create"},
                {"use", "utilize"}, {"very", "really", "extremely"}, {"important", "essential", "crucial"},
                {"problem", "issue"}, {"answer", "reply", "response"}, {"ask", "request"}, {"get", "obtain", "receive"},
                {"tell", "inform"}, {"maybe", "perhaps"}, {"soon", "shortly"}, {"hi", "hello"}, {"hello", "hi"},
                {"nice", "pleasant", "lovely"}, {"idea", "thought", "notion"}, {"job", "task", "work"}};
        for (String[] row : syn) SYNONYMS.put(row[0], Arrays.copyOfRange(row, 1, row.length));
    }

    // ---- rules ----

    /** Rewrites [text] by the rule the [keyword] names; [variant] picks other synonyms on a re-answer. */
    static String rewrite(String text, String keyword, int variant) {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        if (has(k, "translat")) return translate(text, langOf(k, 0)).text;
        if (has(k, "emoji")) return emoji(text);
        if (has(k, "yoda")) return yoda(grammar(text));
        if (has(k, "humor", "humour", "funny", "joke", "witty", "sarcas")) return humor(text);
        if (has(k, "detail", "elaborat", "expand", "longer")) return detail(text);
        if (has(k, "short", "concise", "brief", "summar")) return shorten(text);
        if (has(k, "grammar", "fix", "correct", "spelling")) return grammar(text);
        if (has(k, "formal", "professional", "polite", "business", "academic", "confident")) return formal(text);
        if (has(k, "casual", "friendly", "informal", "relax", "happy", "flirt", "roman")) return casual(text);
        return rephrase(text, variant);
    }

    /** Plain chat: the text reflected back with the pronouns swapped. */
    static String chat(String text, int variant) {
        String t = text.trim();
        boolean question = t.endsWith("?");
        String reflected = replace(t.replaceAll("[.!?]+$", ""), REFLECT);
        if (variant > 0) reflected = rephrase(reflected, variant).replaceAll("[.!?]+$", "");
        return question ? "You ask: " + lowerFirst(reflected) + "?" : "So " + lowerFirst(reflected) + ".";
    }

    static String grammar(String text) {
        String t = text.trim().replaceAll("\\s+", " ").replaceAll("\\s+([,.!?;:])", "$1")
                .replaceAll(",(?=\\S)", ", ").replaceAll("(?i)\\b(\\w+)( \\1\\b)+", "$1")
                .replaceAll("\\bi\\b", "I").replaceAll("\\b([Aa]) (?=[aeiouAEIOU])", "$1n ")
                .replaceAll("\\b([Aa])n (?=[b-df-gj-np-tv-zB-DF-GJ-NP-TV-Z])", "$1 ");
        StringBuilder out = new StringBuilder();
        for (String s : sentences(t)) out.append(out.length() == 0 ? "" : " ").append(upperFirst(s));
        String r = out.toString();
        return r.isEmpty() || r.matches("(?s).*[.!?…]$") ? r : r + ".";
    }

    static String formal(String text) {
        return grammar(replace(text, FORMAL));
    }

    static String casual(String text) {
        return grammar(replace(text, CASUAL));
    }

    static String rephrase(String text, int variant) {
        Map<String, String> pick = new HashMap<>();
        SYNONYMS.forEach((w, alts) -> pick.put(w, alts[variant % alts.length]));
        return grammar(replace(text, pick));
    }

    static String emoji(String text) {
        StringBuilder out = new StringBuilder();
        for (String s : sentences(text)) {
            StringBuilder line = new StringBuilder();
            Matcher m = WORD.matcher(s);
            while (m.find()) {
                String w = m.group().toLowerCase(Locale.ROOT);
                String e = EMOJI.getOrDefault(w, w.endsWith("s") ? EMOJI.get(w.substring(0, w.length() - 1)) : null);
                if (e != null) line.append(e);
            }
            // a sentence with no known word keeps its mood through its end mark
            if (line.length() == 0) line.append(s.endsWith("?") ? "❓" : s.endsWith("!") ? "❗" : "💬");
            out.append(out.length() == 0 ? "" : " ").append(line);
        }
        return out.toString();
    }

    /** "I am going home" -> "Going home, I am." */
    static String yoda(String text) {
        StringBuilder out = new StringBuilder();
        for (String s : sentences(text)) {
            String mark = s.substring(s.replaceAll("[.!?]+$", "").length());
            List<String> w = new ArrayList<>(Arrays.asList(s.replaceAll("[.!?]+$", "").trim().split("\\s+")));
            String r = w.size() < 3 ? String.join(" ", w) : upperFirst(String.join(" ", w.subList(2, w.size())))
                    + ", " + lowerFirst(String.join(" ", w.subList(0, 2)));
            out.append(out.length() == 0 ? "" : " ").append(r).append(mark.isEmpty() ? "." : mark);
        }
        return out.toString();
    }

    static String humor(String text) {
        Matcher m = WORD.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String w = m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    ADJECTIVES.contains(w.toLowerCase(Locale.ROOT)) ? "ridiculously " + w : w));
        }
        m.appendTail(sb);
        return grammar(sb.toString()) + " 😄";
    }

    /** Adds a sentence naming the text's main words. */
    static String detail(String text) {
        Set<String> keys = new LinkedHashSet<>();
        Matcher m = WORD.matcher(text.toLowerCase(Locale.ROOT));
        while (m.find()) if (m.group().length() > 3 && !STOP.contains(m.group())) keys.add(m.group());
        String base = grammar(text);
        if (keys.isEmpty()) return base;
        List<String> k = new ArrayList<>(keys);
        String list = k.size() == 1 ? k.get(0)
                : String.join(", ", k.subList(0, k.size() - 1)) + " and " + k.get(k.size() - 1);
        return base + " To be specific, this is about " + list + ".";
    }

    /** Drops filler words and keeps the first half of the sentences. */
    static String shorten(String text) {
        Matcher m = WORD.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, FILLERS.contains(m.group().toLowerCase(Locale.ROOT)) ? "" : "$0");
        m.appendTail(sb);
        List<String> s = sentences(grammar(sb.toString()));
        return String.join(" ", s.subList(0, Math.max(1, (s.size() + 1) / 2)));
    }

    // ---- translation ----

    static final class Translation {
        final String text, from, to, explain;

        Translation(String text, String from, String to, String explain) {
            this.text = text;
            this.from = from;
            this.to = to;
            this.explain = explain;
        }
    }

    /** Index of the table language a label names (-1 for none, [fallback] when nothing matches). */
    static int langOf(String label, int fallback) {
        String l = label == null ? "" : label.toLowerCase(Locale.ROOT);
        for (int i = 0; i < LANG_LABELS.length; i++) for (String s : LANG_LABELS[i]) if (l.contains(s)) return i;
        return fallback;
    }

    /** Word for word into table language [to] (-1: no table, words kept); the source is the language with most hits. */
    static Translation translate(String text, int to) {
        int[] hits = new int[WORDS[0].length];
        int total = 0;
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            total++;
            for (String[] row : WORDS) for (int i = 0; i < row.length; i++) if (row[i].equalsIgnoreCase(m.group())) hits[i]++;
        }
        int from = 0;
        for (int i = 1; i < hits.length; i++) if (hits[i] > hits[from]) from = i;
        if (to < 0) return new Translation(text, LANG_NAMES[from], "?", "No word table for this language; words kept.");
        int found = 0;
        m.reset();
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String w = m.group(), r = w;
            for (String[] row : WORDS) {
                if (Arrays.stream(row).anyMatch(w::equalsIgnoreCase)) {
                    r = Character.isUpperCase(w.charAt(0)) ? upperFirst(row[to]) : row[to];
                    found++;
                    break;
                }
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return new Translation(sb.toString(), LANG_NAMES[from], LANG_NAMES[to], String.format(Locale.ROOT,
                "%s to %s, word for word: %d of %d words found in the word table%s.",
                LANG_NAMES[from], LANG_NAMES[to], found, total, found < total ? ", the others kept" : ""));
    }

    // ---- e-mail ----

    /** Builds a mail about [content]; [intro] opens the body (null for none). */
    static String email(String subject, String intro, String content, String language, String length, String tone) {
        String t = tone == null ? "" : tone.toLowerCase(Locale.ROOT);
        String l = length == null ? "" : length.toLowerCase(Locale.ROOT);
        String[] frame = has(t, "professional", "business", "academic", "confident") ? new String[]{"Dear Sir or Madam,", "Kind regards"}
                : has(t, "friendly", "happy", "flirt", "roman") ? new String[]{"Hi there,", "Cheers"}
                : has(t, "sarcas", "witty") ? new String[]{"Well, hello there,", "Yours, with a grin"}
                : has(t, "sad", "angry") ? new String[]{"Hello,", "Regards"} : new String[]{"Hello,", "Best regards"};
        String body = t.trim().isEmpty() ? grammar(content) : rewrite(content, t, 0);
        if (has(l, "short")) body = sentences(body).get(0);
        if (has(l, "long")) body = detail(body);
        String mail = "Subject: " + subject + "\n\n" + frame[0] + "\n\n" + (intro == null ? "" : intro + " ")
                + body + "\n\n" + frame[1] + ",";
        int lang = langOf(language, -1);
        return lang > 0 ? translate(mail, lang).text : mail;
    }

    /** The first [n] words of [text], each capitalised. */
    static String title(String text, int n) {
        StringBuilder out = new StringBuilder();
        Matcher m = WORD.matcher(text);
        for (int i = 0; i < n && m.find(); i++) out.append(i == 0 ? "" : " ").append(upperFirst(m.group()));
        return out.toString();
    }

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = SENTENCE.matcher(text);
        while (m.find()) if (!m.group().trim().isEmpty()) out.add(m.group().trim());
        if (out.isEmpty()) out.add(text.trim());
        return out;
    }

    // ---- helpers ----

    /** One pass over the text: each table key (a word or phrase, any case) becomes its value. */
    static String replace(String text, Map<String, String> table) {
        List<String> keys = new ArrayList<>(table.keySet());
        keys.sort((a, b) -> b.length() - a.length());
        StringBuilder alt = new StringBuilder();
        for (String k : keys) alt.append(alt.length() == 0 ? "" : "|").append(Pattern.quote(k));
        Matcher m = Pattern.compile("(?<![\\p{L}'])(?:" + alt + ")(?![\\p{L}'])", Pattern.CASE_INSENSITIVE
                | Pattern.UNICODE_CASE).matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = table.get(m.group().toLowerCase(Locale.ROOT));
            m.appendReplacement(sb, Matcher.quoteReplacement(Character.isUpperCase(m.group().charAt(0)) ? upperFirst(v) : v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static boolean has(String s, String... parts) {
        for (String p : parts) if (s.contains(p)) return true;
        return false;
    }

    static Map<String, String> table(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static String upperFirst(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    static String lowerFirst(String s) {
        return s.isEmpty() || s.startsWith("I ") || s.equals("I") || s.startsWith("I'")
                ? s : s.substring(0, 1).toLowerCase(Locale.ROOT) + s.substring(1);
    }
}
