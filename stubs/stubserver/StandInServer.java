/*
 * Stand-in server: the app's backend is not named anywhere and can't be had here, so this small
 * server stands in for it on loopback, http://127.0.0.1:18780/ (PORT), keeping all state in memory
 * for its run. It serves the paths of ApiService.kt (relative "api/..." and absolute "/api/..." both
 * land on /api/...; matched without case), reads header `auth` (token) and query `did`, `Lang`,
 * `userid`, and always answers HTTP 200 with the envelope {"status":200,"msg":"","data":...}.
 *
 * Users: a guest per `did`, made on the first UserInfo; e-mail accounts (SendCode "mails" a code by
 * printing it here, lastCode() hands it to tests; Bind checks it) and Google accounts (by ThreeId).
 * A non-empty token this server did not issue (or no token and no `did`), where a user is needed,
 * answers 777; no token falls back to the guest of `did`. A user is "new" (isNew) until it first
 * stores its keywords (SyncData), so the app uploads its local list once.
 * Quota: a non-member has FREE_GPT_LIMIT (freegptlimit = 5) AI uses; each AI call counts one and
 * returns useCount, past the limit it answers -5020. KEYWORDS_LIMIT (keywordslimit = 10) is served
 * to the client, which enforces it. Text holding a word of BLOCKED (bomb, kill, weapon, terrorist)
 * answers -5022 (no use counted).
 * AI answers come from TextRules (a plain rule named by the keyword, tone or length; translation
 * word for word through a small table), never a fixed text.
 * Goods: GOODS below (rephrase_weekly, rephrase_yearly subscriptions, rephrase_lifetime in-app), the
 * ids the billing stand-in serves. The real server verifies a purchase with the store, which can't
 * be had here: ClientNotify refuses every purchase as not verified, so nobody becomes a member,
 * unless a test sets acceptPurchases. Then it grants membership only for an order this server
 * issued to that user whose purchase JSON (Ticks) names the order's product (productId or
 * productIds) and says purchaseState 0 (purchased); anything else is refused.
 * Other statuses: 400 bad request, 404 unknown path or item, 500 server fault.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    public static final int PORT = 18780;
    /** Free AI uses of a non-member ("freegptlimit"). */
    static final int FREE_GPT_LIMIT = 5;
    /** Keywords a non-member may keep ("keywordslimit"); the client enforces it. */
    static final int KEYWORDS_LIMIT = 10;
    static final int OK = 200, BAD_REQUEST = 400, NOT_FOUND = 404, TOKEN_UNKNOWN = 777,
            NO_FREE_USES = -5020, CONTENT_REFUSED = -5022;
    /** A request whose text holds one of these words is refused (-5022). */
    static final Set<String> BLOCKED = Set.of("bomb", "kill", "weapon", "terrorist");
    static final long DAY = 86_400_000L;

    /** A product: type 1 weekly, 2 yearly (subscriptions), 3 lifetime (in-app); price in cents. */
    record Goods(String id, int type, int days, int price, int freeDays, boolean isDefault) {
    }

    static final List<Goods> GOODS = List.of(
            new Goods("rephrase_weekly", 1, 7, 499, 3, false),
            new Goods("rephrase_yearly", 2, 365, 3999, 0, true),
            new Goods("rephrase_lifetime", 3, 0, 7999, 0, false));

    static final class User {
        final String id, account; // account: null for a guest, else "email:..." or "google:..."
        String token;
        boolean keywordsStored;
        int useCount, memberType;
        long memberBegin, memberEnd;
        final List<JSONObject> keywords = new ArrayList<>();
        final List<Chat> chats = new ArrayList<>();

        User(String id, String account) {
            this.id = id;
            this.account = account;
        }

        boolean isMember() {
            return memberType == 3 || memberEnd > System.currentTimeMillis();
        }
    }

    /** A chat item; [keyword] is empty for plain chat; [tries] counts its answers. */
    static final class Chat {
        final long id, time;
        final String content, keyword;
        String answer = "";
        int tries;

        Chat(long id, String content, String keyword) {
            this.id = id;
            this.content = content;
            this.keyword = keyword;
            this.time = System.currentTimeMillis();
        }

        JSONObject json(String gid) {
            return obj("id", id, "gid", gid, "content", content, "extraContent", keyword, "answer", answer,
                    "createTimeTs", time, "clickCount", 0L);
        }
    }

    static final class Order {
        final String id, goodsId, userId;
        boolean granted;

        Order(String id, String goodsId, String userId) {
            this.id = id;
            this.goodsId = goodsId;
            this.userId = userId;
        }
    }

    /** A refusal: answered as {"status": status, "msg": msg, "data": data}. */
    static final class Refusal extends RuntimeException {
        final int status;
        final Object data;

        Refusal(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }

        Refusal(int status, String msg) {
            this(status, msg, null);
        }
    }

    /** One request: query, body, token. */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        String token = "";

        String q(String name) {
            return query.getOrDefault(name, "");
        }
    }

    interface Endpoint {
        Object answer(Req r);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>(), guests = new HashMap<>(), accounts = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(), mailedCodes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 10001, nextOrder = 1, nextKeywordId = 1;
    private long nextChatId = 1;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
    }

    /** Starts a server on loopback [port]; its threads are daemons. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            // the dispatcher thread takes its daemon flag from the thread that starts it
            Thread starter = new Thread(s.http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server can't start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Set by tests alone: ClientNotify then takes a purchased record as verified. */
    public volatile boolean acceptPurchases;

    /** The last code "mailed" to [email] (null if none). */
    public synchronized String lastCode(String email) {
        return mailedCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
        new CountDownLatch(1).await();
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        // read off the raw target: "//api/..." must not parse as a host
        String[] target = ex.getRequestURI().toString().split("\\?", 2);
        String path = URLDecoder.decode(target[0], StandardCharsets.UTF_8).replaceAll("/+", "/").replaceAll("/$", "")
                .toLowerCase(Locale.ROOT);
        JSONObject out = new JSONObject(true);
        Req r = new Req();
        try {
            if (target.length > 1) for (String pair : target[1].split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                r.query.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String auth = ex.getRequestHeaders().getFirst("auth");
            r.token = auth == null ? "" : auth.trim();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                Object parsed = JSON.parse(text);
                if (!(parsed instanceof JSONObject)) throw new Refusal(BAD_REQUEST, "body is not a JSON object");
                r.body = (JSONObject) parsed;
            }
            Endpoint e = endpoints.get(path);
            if (e == null) throw new Refusal(NOT_FOUND, "no such endpoint: " + path);
            Object data;
            synchronized (this) {
                data = e.answer(r);
            }
            out.put("status", OK);
            out.put("msg", "");
            out.put("data", data);
        } catch (Refusal f) {
            out.put("status", f.status);
            out.put("msg", f.getMessage());
            out.put("data", f.data);
        } catch (com.alibaba.fastjson.JSONException f) {
            out.put("status", BAD_REQUEST);
            out.put("msg", "bad JSON: " + f.getMessage());
            out.put("data", null);
        } catch (RuntimeException f) {
            f.printStackTrace();
            out.put("status", 500);
            out.put("msg", String.valueOf(f));
            out.put("data", null);
        }
        log(ex.getRequestMethod() + " " + path + " did=" + r.q("did") + " userid=" + r.q("userid")
                + " -> " + out.get("status") + (out.getString("msg").isEmpty() ? "" : " " + out.getString("msg")));
        byte[] bytes = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    private void route(String path, Endpoint e) {
        endpoints.put(path.toLowerCase(Locale.ROOT), e);
    }

    // ---- endpoints ----

    private void routes() {
        route("/api/Users/UserInfo", r -> {
            User u = r.token.isEmpty() ? null : tokens.get(r.token);
            if (u != null) return userJson(u, r.token);
            // no token, or one it does not know (logged out, earlier run): the device's guest, so the app recovers
            User g = guest(r.q("did"));
            return userJson(g, g.token != null ? g.token : newToken(g));
        });
        route("/api/Users/SendCode", r -> {
            String email = r.body.getString("email") == null ? "" : r.body.getString("email").trim().toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(BAD_REQUEST, "invalid e-mail address", false);
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingCodes.put(email, code);
            mailedCodes.put(email, code);
            log("mail to " + email + ": your code is " + code);
            return true;
        });
        route("/api/Users/Bind", r -> {
            String type = String.valueOf(r.body.getString("logintype")), account;
            if (type.equals("email")) {
                String email = String.valueOf(r.body.getString("email")).trim().toLowerCase(Locale.ROOT);
                String code = pendingCodes.get(email);
                if (code == null || !code.equals(String.valueOf(r.body.getString("EmailCode")).trim()))
                    throw new Refusal(BAD_REQUEST, "wrong code");
                pendingCodes.remove(email);
                account = "email:" + email;
            } else if (type.equals("google")) {
                String id = r.body.getString("ThreeId");
                if (id == null || id.isEmpty()) throw new Refusal(BAD_REQUEST, "no ThreeId");
                account = "google:" + id;
            } else {
                throw new Refusal(BAD_REQUEST, "unknown logintype: " + type);
            }
            User u = accounts.computeIfAbsent(account, a -> new User(String.valueOf(nextUserId++), a));
            return userJson(u, newToken(u));
        });
        route("/api/Users/LogOut", r -> {
            tokens.remove(r.token);
            User g = guest(r.q("did"));
            return userJson(g, newToken(g));
        });
        route("/api/SysConfig/GetList", r -> List.of(obj("id", 1, "code", "freegptlimit", "config", FREE_GPT_LIMIT),
                obj("id", 2, "code", "keywordslimit", "config", KEYWORDS_LIMIT)));
        route("/api/SystemLanguage/GetList", r -> {
            // empty systemContent: the app's own English texts (LocalizationMap defaults) stay
            JSONArray list = new JSONArray();
            String[][] langs = {{"English", "en-US"}, {"简体中文", "zh-CN"}};
            for (String[] l : langs)
                list.add(obj("title", l[0], "code", l[1], "systemContent", "{}", "updateTime", "2024-01-01 00:00:00"));
            return list;
        });

        // keywords: the user's list in its sort order
        route("/api/UserKeyWords/SyncData", r -> {
            User u = user(r);
            JSONArray data = r.body.getJSONArray("data");
            if (data == null) throw new Refusal(BAD_REQUEST, "no data", false);
            Map<String, String> oldIds = new HashMap<>();
            for (JSONObject k : u.keywords) oldIds.put(k.getString("keyWords"), k.getString("id"));
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                JSONObject k = data.getJSONObject(i);
                String word = k.getString("keyWords");
                if (word == null || word.isEmpty() || k.getIntValue("status") == 0 && k.containsKey("status")) continue;
                String id = oldIds.containsKey(word) ? oldIds.get(word) : String.valueOf(nextKeywordId++);
                list.add(obj("id", id, "keyWords", word, "code", k.getString("code") == null ? word : k.getString("code"),
                        "sort", k.containsKey("sort") ? k.getIntValue("sort") : i, "lastUpdate", now()));
            }
            list.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
            u.keywords.clear();
            u.keywords.addAll(list);
            u.keywordsStored = true;
            return true;
        });
        route("/api/UserKeyWords/GetListNew", r -> new JSONArray(new ArrayList<>(user(r).keywords)));
        route("/api/UserKeyWords/Del", r -> {
            User u = user(r);
            String id = String.valueOf(r.body.getString("id"));
            if (!u.keywords.removeIf(k -> id.equals(k.getString("id")))) throw new Refusal(NOT_FOUND, "no such keyword: " + id);
            return true;
        });
        route("/api/UserKeyWords/ModifySort", r -> {
            User u = user(r);
            JSONArray ids = r.body.getJSONArray("ids");
            if (ids == null) throw new Refusal(BAD_REQUEST, "no ids");
            List<JSONObject> sorted = new ArrayList<>();
            for (Object id : ids)
                u.keywords.stream().filter(k -> k.getString("id").equals(String.valueOf(id)) && !sorted.contains(k))
                        .findFirst().ifPresent(sorted::add);
            for (JSONObject k : u.keywords) if (!sorted.contains(k)) sorted.add(k);
            for (int i = 0; i < sorted.size(); i++) sorted.get(i).put("sort", i);
            u.keywords.clear();
            u.keywords.addAll(sorted);
            return true;
        });

        // chat: stored items with their answers, newest first
        route("/api/ChartContent/Send", r -> {
            User u = user(r);
            Chat c;
            if (r.body.containsKey("id") && !r.body.containsKey("content")) {
                // answer a stored item again (the next rule variant)
                String id = String.valueOf(r.body.getString("id"));
                c = u.chats.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                        .orElseThrow(() -> new Refusal(NOT_FOUND, "no such item: " + id));
            } else {
                c = new Chat(nextChatId++, text(r.body, "content"),
                        r.body.getIntValue("type") == 1 ? text(r.body, "ExtraContent") : "");
                if (c.content.trim().isEmpty()) throw new Refusal(BAD_REQUEST, "no content");
            }
            aiUse(u, c.content, c.keyword);
            c.answer = c.keyword.isEmpty() ? TextRules.chat(c.content, c.tries) : TextRules.rewrite(c.content, c.keyword, c.tries);
            c.tries++;
            if (!u.chats.contains(c)) u.chats.add(c);
            return c.json(u.id);
        });
        route("/api/ChartContent/GetContentsList", r -> {
            User u = user(r);
            List<Chat> newest = new ArrayList<>(u.chats);
            Collections.reverse(newest);
            int index = Math.max(1, intQ(r, "pageindex", 1)), size = intQ(r, "pagesize", 30);
            if (size <= 0) size = 30;
            JSONArray page = new JSONArray();
            for (int i = (index - 1) * size; i < Math.min(newest.size(), index * size); i++) page.add(newest.get(i).json(u.id));
            return page;
        });

        // AI: each call by a non-member counts a use
        route("/api/AI/Generate", r -> {
            User u = user(r);
            String content = text(r.body, "Content"), keyword = text(r.body, "KeyWords");
            if (content.trim().isEmpty()) throw new Refusal(BAD_REQUEST, "no content");
            aiUse(u, content, keyword);
            return obj("content", TextRules.rewrite(content, keyword, 0), "useCount", u.useCount);
        });
        route("/api/AI/Translate", r -> {
            User u = user(r);
            String content = text(r.body, "content"), to = text(r.body, "to");
            if (content.trim().isEmpty()) throw new Refusal(BAD_REQUEST, "no content");
            aiUse(u, content, to);
            TextRules.Translation t = TextRules.translate(content, TextRules.langOf(to, -1));
            return obj("from", List.of(content, t.from), "to", List.of(t.text, t.to), "explain", t.explain,
                    "useCount", u.useCount);
        });
        route("/api/AI/WriteEmail", r -> {
            User u = user(r);
            List<String> c = contents(r);
            aiUse(u, String.join(" ", c), "");
            return obj("content", TextRules.email(TextRules.title(c.get(0), 6), null, c.get(0), c.get(1), c.get(2), c.get(3)),
                    "useCount", u.useCount);
        });
        route("/api/AI/ReplyEmail", r -> {
            User u = user(r);
            List<String> c = contents(r);
            aiUse(u, String.join(" ", c), "");
            String about = TextRules.sentences(c.get(0)).get(0);
            return obj("content", TextRules.email("Re: " + TextRules.title(c.get(0), 6),
                    "About your message \"" + about + "\":", c.get(1).isEmpty() ? c.get(0) : c.get(1), "", c.get(2), c.get(3)),
                    "useCount", u.useCount);
        });

        // purchase
        route("/api/GoodsTb/getlist", r -> {
            boolean zh = r.q("Lang").toLowerCase(Locale.ROOT).startsWith("zh");
            int weekly = GOODS.get(0).price;
            JSONArray list = new JSONArray();
            for (Goods g : GOODS) {
                int save = g.type == 2 ? 100 - Math.round(100f * g.price / (weekly * 52f)) : 0;
                list.add(obj("goodsId", g.id, "type", g.type,
                        "title", (zh ? new String[]{"包周", "包年", "终生"} : new String[]{"Weekly", "Yearly", "Lifetime"})[g.type - 1],
                        "subTxt", save > 0 ? save + "%" : "",
                        "remark", g.days > 0 ? g.days + " days" : "one payment, no end",
                        "oldPrice", g.type == 2 ? String.format(Locale.ROOT, "%.2f", weekly * 52 / 100f) : "",
                        "days", g.days, "freeDays", g.freeDays, "isDefault", g.isDefault, "price", (float) g.price,
                        "dayPrice", g.days > 0 ? (float) Math.round((float) g.price / g.days) : 0f));
            }
            return list;
        });
        route("/api/Orders/GetOrderId", r -> {
            User u = user(r);
            String goodsId = String.valueOf(r.body.getString("goodsid"));
            if (goods(goodsId) == null) throw new Refusal(BAD_REQUEST, "unknown goods: " + goodsId);
            Order o = new Order("SO" + (100000 + nextOrder++), goodsId, u.id);
            orders.put(o.id, o);
            return obj("orderId", o.id);
        });
        route("/api/Orders/ClientNotify", r -> {
            User u = user(r);
            Order o = orders.get(String.valueOf(r.body.getString("orderId")));
            if (o == null || !o.userId.equals(u.id)) throw new Refusal(BAD_REQUEST, "unknown order", false);
            JSONObject purchase;
            try {
                purchase = JSON.parseObject(String.valueOf(r.body.getString("Ticks")));
            } catch (RuntimeException e) {
                purchase = null;
            }
            if (purchase == null) throw new Refusal(BAD_REQUEST, "no purchase", false);
            JSONArray ids = purchase.getJSONArray("productIds");
            boolean names = o.goodsId.equals(purchase.getString("productId")) || ids != null && ids.contains(o.goodsId);
            if (!names) throw new Refusal(BAD_REQUEST, "purchase is not for " + o.goodsId, false);
            if (!acceptPurchases) throw new Refusal(BAD_REQUEST, "purchase could not be verified", false);
            if (!purchase.containsKey("purchaseState") || purchase.getIntValue("purchaseState") != 0)
                throw new Refusal(BAD_REQUEST, "purchase not completed", false);
            if (!o.granted) grant(u, goods(o.goodsId));
            o.granted = true;
            return true;
        });
    }

    // ---- rules ----

    /** The user a request names: its token, else the guest of its `did`; an unknown token is 777. */
    private User user(Req r) {
        if (!r.token.isEmpty()) {
            User u = tokens.get(r.token);
            if (u == null) throw new Refusal(TOKEN_UNKNOWN, "token unknown");
            return u;
        }
        if (r.q("did").isEmpty()) throw new Refusal(TOKEN_UNKNOWN, "no token");
        return guest(r.q("did"));
    }

    private User guest(String did) {
        String key = did.isEmpty() ? UUID.randomUUID().toString() : did;
        return guests.computeIfAbsent(key, d -> new User(String.valueOf(nextUserId++), null));
    }

    private String newToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    /** Refuses blocked content (-5022) and a non-member past the free limit (-5020); else counts a use. */
    private void aiUse(User u, String... texts) {
        Matcher m = Pattern.compile("\\p{L}+").matcher(String.join(" ", texts).toLowerCase(Locale.ROOT));
        while (m.find()) if (BLOCKED.contains(m.group())) throw new Refusal(CONTENT_REFUSED, "content refused");
        if (u.isMember()) return;
        if (u.useCount >= FREE_GPT_LIMIT) throw new Refusal(NO_FREE_USES, "no free uses left");
        u.useCount++;
    }

    private static void grant(User u, Goods g) {
        long now = System.currentTimeMillis();
        if (u.memberBegin == 0 || !u.isMember()) u.memberBegin = now;
        if (g.type == 3) {
            u.memberType = 3;
        } else {
            u.memberEnd = Math.max(now, u.memberEnd) + g.days * DAY;
            if (u.memberType != 3) u.memberType = g.type;
        }
        log("user " + u.id + " is a member: " + g.id);
    }

    private static JSONObject userJson(User u, String token) {
        return obj("userId", u.id, "authToken", token, "memberInfo", obj("type", u.memberType, "isMember", u.isMember(),
                        "endTimeTs", u.memberType == 3 ? 0L : u.memberEnd, "beginTimeTs", u.memberBegin),
                "isNew", !u.keywordsStored, "useCount", String.valueOf(u.useCount), "status", 1);
    }

    private static Goods goods(String id) {
        return GOODS.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    /** The four strings of "Contents": subject or mail, language or reply, length, tone. */
    private static List<String> contents(Req r) {
        JSONArray a = r.body.getJSONArray("Contents");
        if (a == null || a.isEmpty() || String.valueOf(a.get(0)).trim().isEmpty()) throw new Refusal(BAD_REQUEST, "no content");
        List<String> c = new ArrayList<>();
        for (int i = 0; i < 4; i++) c.add(i < a.size() && a.get(i) != null ? String.valueOf(a.get(i)) : "");
        return c;
    }

    private static String text(JSONObject body, String key) {
        String v = body.getString(key);
        return v == null ? "" : v;
    }

    private static int intQ(Req r, String name, int def) {
        try {
            return Integer.parseInt(r.q(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        return Instant.now().toString();
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
