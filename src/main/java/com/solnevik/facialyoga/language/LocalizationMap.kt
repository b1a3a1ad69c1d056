/*
 * Builds the user-interface texts for one language from a fastjson JSONObject of translations.
 * Each map-backed property reads its key once, while the object is constructed, and falls back to
 * a built-in default when the map is null or the lookup yields null. Reassigning one of these vars
 * later changes only that instance. A few getters and functions work on each call instead: some
 * return fixed text, some forward to another property, and the detection and day helpers fetch a
 * template from the map and fill in a placeholder. Properties initialize top to bottom, so a field
 * that copies another must stay below it.
 */
package com.solnevik.facialyoga.language

import com.alibaba.fastjson.JSONObject

/**
 * Only the constructor parameter map takes part in the generated equals, hashCode, toString and
 * copy. Two instances built from equal maps compare equal even if a var was reassigned on one of
 * them. copy(map = other) runs every initializer again against the new map, so reassigned values
 * are not carried over. A null map makes every map?.getString call yield null, which leaves the
 * object holding only its defaults.
 */
data class LocalizationMap(private val map: JSONObject?) {

    /**
     * The getter returns the same literal on every call and never consults map, so this text is
     * identical for every language.
     */
    val homeValue: String
        get() = "Home"

    /**
     * Fixed literal returned by a getter, independent of map; the translated log-out text lives
     * separately in settingOut under the key "setting_out".
     */
    val logOutText: String
        get() = "退出"


    /**
     * Pattern for every field that follows: getString gives null for an absent key, and the Elvis
     * operator then substitutes the default. Only null triggers the default; any other value the
     * map holds is used as it stands. The lookup happens once, at construction, so later changes
     * to the JSONObject do not reach these fields.
     */
    var typeAI: String = map?.getString("type_AI") ?: "Artificial Intelligence Phrase Assist"
    var typeChoose: String = map?.getString("type_Choose") ?: "choose how you want your text to be phrased"
    var typeGenerate: String = map?.getString("type_Generate") ?: "Generate"
    var typeReturn: String = map?.getString("type_return") ?: "return"
    var typeAdd: String = map?.getString("type_Add") ?: "Add"
    var typeNoContent: String=map?.getString("type_NoContent")?:"No Content Found"
    var typeWrite: String= map?.getString("type_Write")?:"Write a paragraph before using"
    var typeNoNet: String = map?.getString("type_NoNet")?:"Network Not Found"
    var typeCheckNet: String=map?.getString("type_CheckNet")?:"Please check your network settings"
    var typeNoQuota: String=map?.getString("type_NoQuota")?:"Not Enough Quota"
    var typeBuyVIP: String=map?.getString("type_BuyVIP")?:"Enter Application to Add more Quota"
    var typeWarning: String=map?.getString("type_Warning")?:"Policy Agreement Warnin"
    var typeRequest: String=map?.getString("type_Request")?:"Request may be against our policy"
    var typeWord: String=map?.getString("type_Word")?:"Word Limit"
    /**
     * The count in the default text is display wording only; nothing in this class checks or
     * enforces an input length.
     */
    var typeLimit: String=map?.getString("type_Limit")?:"Input only 4000 letters or less"
    var typeNew: String=map?.getString("type_New")?:"New Phrase"
    /**
     * This and the setting group below read keys that join a prefix and a suffix in mixed case.
     * JSONObject lookups match the key exactly, case included, so "setting_Free" and
     * "setting_free" would be different entries.
     */
    var premium: String= map?.getString("premium")?:"Go Premium"
    var settingFree: String = map?.getString("setting_Free")?:"Free Account"
    var settingMember: String = map?.getString("setting_Member")?: "Premium Member"
    var settingBecomeVIP: String = map?.getString("setting_BecomeVIP")?:"Become a VIP Member"
    var settingEnjoy: String = map?.getString("setting_Enjoy")?:"Enjoy the vast amount of quotas for your text inputs and use cases"
    var settingGetPremium: String=map?.getString("setting_GetPremium")?:"Get Premium"
    var settingAllowance: String=map?.getString("setting_Allowance")?:"Quota Allowance"
    var settingQuota: String=map?.getString("setting_Quota")?:"Quota"
    var settingUsePer: String=map?.getString("setting_UsePer")?:"This is the amount of rephrase requests you can use"
    var settingMore: String=map?.getString("setting_More")?:"Get Premium to get more"
    var settingUse: String=map?.getString("setting_Use")?:"How to Use"
    var settingRate: String=map?.getString("setting_Rate")?:"Rate Us"
    var settingContact: String =map?.getString("setting_Contact")?:"Contact Us"
    var settingTerms: String=map?.getString("setting_Terms")?:"Terms of Agreement"
    var settingPrivacy: String=map?.getString("setting_Privacy")?:"Privacy Policy"
    var settingUnlock: String=map?.getString("setting_Unlock")?:"Unlock unlimited Quota and Phrases"
    var settingVersion: String=map?.getString("setting_Version")?:"Version"
    /**
     * These eight entries hold preset instruction texts. A translation replaces the instruction
     * shown to the user, and the defaults supply the instructions when no map is given.
     */
    var phrasesTone: String=map?.getString("phrases_Tone")?:"Rephrase in a professional tone"
    var phrasesGrammar: String=map?.getString("phrases_Grammar")?:"Fix grammar mistakes"
    var phrasesTranslate: String=map?.getString("phrases_Translate")?:"Translate to casual Spanish"
    var phrasesEmoji: String=map?.getString("phrases_Emoji")?:"Express this using only emojis"
    var phrasesRewrite: String=map?.getString("phrases_Rewrite")?:"Rewrite to sound more formal"
    var phrasesHumor: String=map?.getString("phrases_Humor")?:"Add a touch of humor"
    var phrasesYoda: String=map?.getString("phrases_Yoda")?:"Change it to how yoda would say it"
    var phrasesDetail: String=map?.getString("phrases_Detail")?:"Elaborate with more detail"
    /**
     * Membership and paywall texts. Here memberYearly, memberMonthly and memberWeekly read
     * different keys from memberYear, memberMonth and memberWeek, so each pair can be translated
     * independently.
     */
    var memberUnlock: String=map?.getString("member_Unlock")?:"Unlock the Power with Premium"
    var memberTransform: String=map?.getString("member_Transform")?:"Transform Your Texts, Your Way"
    var memberGeneration: String=map?.getString("member_Generation")?:"Unlimited AI Text Generation"
    var memberLimitless: String=map?.getString("member_Limitless")?:"Limitless Phrases"
    var memberYearly: String=map?.getString("member_Yearly")?:"Yearly"
    var memberMonthly: String=map?.getString("member_Monthly")?:"Monthly"
    var memberWeekly: String=map?.getString("member_Weekly")?:"Weekly"
    /**
     * forFree cuts this text at its first space, dropping the leading count. With the fallback
     * "3 days for free" it returns " days for free", leading space included. A text with no space
     * is returned whole.
     */
    var memberFree: String=map?.getString("member_free")?:"3 days for free"

    // Text of memberFree from its first space on, dropping the leading count
    fun forFree(): String = memberFree.substring(memberFree.indexOf(" ").coerceAtLeast(0), memberFree.length)

    var memberUnlimited: String=map?.getString("member_Unlimited")?:"Unlimited"
    var memberCancel: String=map?.getString("member_Cancel")?:"Cancel Anytime"
    var memberAgree: String=map?.getString("member_Agree")?:"By installing, you are agreeing to Rephrase's"
    var memberPolicy: String=map?.getString("member_Policy")?:"Privacy Policy"
    var memberTrial: String=map?.getString("member_Trial")?:"Start Free Trial"
    var memberRestore: String=map?.getString("member_Restore")?:"Restore Purchase"
    /**
     * The use group continues at useChoose further down. Its keys share the "use_" prefix, but the
     * fields are not stored together.
     */
    var useHow: String=map?.getString("use_How")?:"How to use Rephrase"
    var useChang: String=map?.getString("use_Chang")?:"Change your text to express the attitude you want your statement expresses"
    var useSetting: String=map?.getString("use_Setting")?:"Go to Keyboard Settings"
    /**
     * The default contains two spaces between the words, and the getter below has its own separate
     * text.
     */
    var settingPhrase: String=map?.getString("setting_Phrase")?:"Phrase  List"
    /**
     * The getter returns a fixed literal on each call, ignoring both map and any reassignment of
     * settingPhrase.
     */
    val settingPhraseList: String
        get(){
            return "Phrase List"
        }
    var settingInformation: String=map?.getString("setting_Information")?:"Information"
    var settingInfinite: String=map?.getString("setting_Infinite")?:"Infinite"
    var settingSubscribe: String=map?.getString("setting_subscribe")?:"subscribe to Premium to get unlimited quota."
    var settingUpgrade: String=map?.getString("setting_Upgrade")?:"Upgrade Account"
    var settingPremium: String=map?.getString("setting_Premium")?:"Premium Account"
    var memberYear: String=map?.getString("member_year")?:"year"
    var memberMonth: String=map?.getString("member_month")?:"month"
    var memberWeek: String=map?.getString("member_week")?:"week"
    var memberTerms: String=map?.getString("member_Terms")?:"Terms of Service"
    var memberAnd: String=map?.getString("member_and")?:"and"
    var memberContinue: String=map?.getString("member_continue")?:"continue"
    var memberLess: String=map?.getString("member_less")?:"less than"
    var memberPer: String=map?.getString("member_per")?:"per day"
    /**
     * These keys belong to the "use_" group that starts at useHow. Order among fields matters only
     * for fields that copy others, which none of these do.
     */
    var useChoose: String=map?.getString("use_Choose")?:"Choose the Way You Want to Convey Your Text and Express Yourself"
    var useManage: String=map?.getString("use_Manage")?:"Manage, Add and Customize Your Custom Phrases Without Any Hassle"
    var usePermissions: String=map?.getString("use_Permissions")?:"Activate Permissions in Settings"
    var useActivated: String=map?.getString("use_Activated")?:"Activated"
    /**
     * The "type_" keys here mix lower-case and capitalized suffixes, for example "type_here"
     * beside "type_Proceed". Each must be spelled exactly as written.
     */
    var typeHere: String=map?.getString("type_here")?:"type here"
    var typeSend: String=map?.getString("type_send")?:"send"
    var typeProceed: String= map?.getString("type_Proceed")?:"Copy Your Text to Proceed"
    var typeSelected: String=map?.getString("type_selected")?:"Please copy the selected text to enable Rephrase to generate your desired adjustments."
    var typeCopy: String=map?.getString("type_copy")?:"Copy"
    var typeEnable: String=map?.getString("type_Enable")?:"Enable Keyboard Access"
    var typeDevice: String=map?.getString("type_device")?:"To start using Rephrase, please go to your device settings and allow full access for the keyboard."
    var typeSettings: String=map?.getString("type_Settings")?:"Go to Settings"
    var memberInternet: String=map?.getString("member_internet")?:"Connect to the internet to access pricing details."
    var memberRenewal: String =map?.getString("member_Renewal")?:"Automatic Renewal Agreement"
    var memberCancel2: String=map?.getString("member_Cancel2")?:"Cancel anytime before the trial ends to avoid charges."
    var settingManage: String=map?.getString("setting_Manage")?:"Manage subscription"
    /**
     * A long paragraph default. A translated value replaces it as one whole string, with no
     * splitting or formatting applied here.
     */
    var memberContent: String=map?.getString("member_content")?:"After subscribing, you can enjoy unlimited access to our content library during the validity period. If not canceled before the end of the trial, the weekly or yearly fee will be automatically charged. The lifetime package only requires a one-time purchase to permanently unlock all app features."
    /**
     * The escaped quotes become literal quote characters inside the text.
     */
    var memberPurchase: String=map?.getString("member_purchase")?:"After purchase, manage your subscription in the \"Account Settings\" of the Google Play app. Subscriptions can be canceled at any time."
    /**
     * Menu entries come in pairs: a short title such as menuChat, followed by a longer description
     * such as menuRefine.
     */
    var menuChat: String= map?.getString("menu_chat")?:"Rephrase Chat"
    var menuRefine: String=map?.getString("menu_refine")?:"Chat with AI or refine text using Rephrase List and Toggle between free chat."
    var menuTranslate: String=map?.getString("menu_Translate")?:"Translate"
    var menuPhonetics: String=map?.getString("menu_phonetics")?:"Translate text with AI, including phonetics and contextual meanings for clarity."
    var menuComposeMail: String=map?.getString("menu_ComposeMail")?:"Compose Mail"
    var menuGrammar: String=map?.getString("menu_grammar")?:"Write better emails with AI. Improve tone, grammar, and structure instantly."
    var menuRephraseList: String=map?.getString("menu_RephraseList")?:"Rephrase List"
    var menuTemplates: String=map?.getString("menu_templates")?:"Access and manage your saved rephrasing templates. Select, edit, or add new ones."
    /**
     * The key ends in a trailing underscore, "setting_setting_", and the lookup only matches a
     * JSON key spelled the same way.
     */
    var settingSetting: String=map?.getString("setting_setting_")?:"Guest"
    var settingTurnsRemaining: String=map?.getString("setting_TurnsRemaining")?:"Turns Remaining"
    var settingFullAccess: String=map?.getString("setting_FullAccess")?:"Full Access"
    var settingFreeAccuont: String=map?.getString("setting_FreeAccuont")?:"Free Accuont"
    var settingLogin: String=map?.getString("setting_Login")?:"Sign Up/Login"
    var settingKeyboardSettings: String=map?.getString("setting_KeyboardSettings")?:"Keyboard Settings"
    var settingClassic: String=map?.getString("setting_classic")?:"classic"
    var settingWithKeyboard: String=map?.getString("setting_WithKeyboard")?:"With Keyboard"
    var settingEffect: String=map?.getString("setting_effect")?:"You can change the Keyboard Style anytime in the settings. this will effect your keyboard."
    var settingMac: String=map?.getString("setting_Mac")?:"Mac Version Coming Soon"
    var settingFollow: String=map?.getString("setting_Follow")?:"Follow us on social media to stay updated on the release of our desktop version"
    var settingOut: String =map?.getString("setting_out")?:"log out"
    var settingBecome: String=map?.getString("setting_become")?:"Become"
    var settingFeatures: String=map?.getString("setting_features")?:"Unlock full access to all app features Unlock full access to all app features"
    var settingCreate: String=map?.getString("setting_Create")?:"Create an account to sync your phrases across multiple devices"
    var settingPredictive: String=map?.getString("setting_Predictive")?:"Predictive Text"
    /**
     * Texts for the chat screen, read under the "chat_" prefix.
     */
    var chatWrite: String=map?.getString("chat_Write")?:"Write what your want to rephrase"
    var chatMenu: String=map?.getString("chat_Menu")?:"Menu"
    var chatTyping: String=map?.getString("chat_Typing")?:"Start Typing"
    var chatAction: String =map?.getString("chat_Action")?:"Action Field"
    var chatFree: String=map?.getString("chat_Free")?:"Free Talk"
    var chatRephrase: String=map?.getString("chat_Rephrase")?:"Rephrase"
    /**
     * Texts for the translate screen, read under the "translate_" prefix.
     */
    var translateAuto: String =map?.getString("translate_Auto")?:"Auto Detect"
    var translateWrite: String=map?.getString("translate_Write")?:"Write what you want to translate"
    var translateSelect: String=map?.getString("translate_Select")?:"Select Language"
    var translateSearch: String =map?.getString("translate_Search")?:"Search"
    var translateRecently: String=map?.getString("translate_Recently")?:"Recently Used"
    var translateLanguages: String=map?.getString("translate_Languages")?:"Languages"
    var translateTool: String =map?.getString("translate_Tool")?:"Translate Tool"
    var translatePaste: String=map?.getString("translate_Paste")?:"Paste"
    /**
     * Mail-composer texts. mailNone through mailLong are length choices, and mailProfessional
     * through mailWitty are tone choices, each translated by its own key.
     */
    var mailTool: String=map?.getString("mail_Tool")?:"Mail Composing Tool"
    var mailPerfect: String =map?.getString("mail_Perfect")?:"Compose your Perfect Email"


    var mailNew: String=map?.getString("mail_New")?:"Compose New Mail"
    var mailReply: String=map?.getString("mail_Reply")?:"Reply Mail"
    var mailWrite: String=map?.getString("mail_Write")?:"Write Mail Content"
    var mailLanguage: String =map?.getString("mail_Language")?:"Language"
    var mailSelect: String=map?.getString("mail_Select")?:"Select Length"
    var mailNone: String=map?.getString("mail_None")?:"None"
    var mailShort: String=map?.getString("mail_Short")?:"Short"
    var mailMedium: String=map?.getString("mail_medium")?:"Medium"
    var mailLong: String=map?.getString("mail_Long")?:"Long"
    var mailProfessional: String=map?.getString("mail_Professional")?:"Professional"
    var mailBusiness: String=map?.getString("mail_Business")?:"Business"
    var mailAcademic: String=map?.getString("mail_Academic")?:"Academic"
    var mailConfident: String=map?.getString("mail_Confident")?:"Confident"
    var mailFriendly: String=map?.getString("mail_Friendly")?:"Friendly"
    var mailHappy: String=map?.getString("mail_Happy")?:"Happy"
    var mailFlirty: String=map?.getString("mail_Flirty")?:"Flirty"
    var mailRomantic: String =map?.getString("mail_Romantic")?:"Romântico"
    var mailSad: String=map?.getString("mail_Sad")?:"Sad"
    var mailAngry: String=map?.getString("mail_Angry")?:"Angry"
    var mailSarcastic: String=map?.getString("mail_Sarcastic")?:"Sarcastic"
    var mailWitty: String=map?.getString("mail_Witty")?:"Witty"
    var mailSuccessful: String=map?.getString("mail_Successful")?:"Successful replication"
    /**
     * The vip group holds subscription terms. Its defaults state the trial length and cancellation
     * window as plain text, with no value computed here.
     */
    var vipFeatures: String =map?.getString("vip_Features")?:"Unlimited Access to All Features"
    var vipEnjoy: String=map?.getString("vip_Enjoy")?:"Enjoy unlimited rephrasing with seamless syncing across all your devices with Premium account"
    var vipTrial: String=map?.getString("vip_Trial")?:"Start your Trial Now"
    var vipUnless: String =map?.getString("vip_Unless")?:"Unless you cancel at least 24 hours before the end of the 3-day free trial, you will be automatically charged"
    var vipSubscription: String=map?.getString("vip_Subscription")?:"Subscription renews automatically until you cancel prior to the end of current period"
    /**
     * Texts for the sign-in flow, read under the "log_" prefix, with mixed-case suffixes such as
     * "log_agree" and "log_Terms".
     */
    var logSelect: String=map?.getString("log_Select")?:"Select your Sign In Method"
    var logApple: String =map?.getString("log_Apple")?:"Continue with Apple"
    var logGoogle: String=map?.getString("log_Google")?:"Continue with Google"
    var logMail: String =map?.getString("log_Mail")?:"Continue with Mail"
    var logAgree: String=map?.getString("log_agree")?:"By continuing you agree to the"
    var logTerms: String=map?.getString("log_Terms")?:"Terms of Conditions and Privacy Policy"
    var logBack: String=map?.getString("log_Back")?:"Back"
    var logEnter: String =map?.getString("log_enter")?:"Please enter your"
    var logAddress: String=map?.getString("log_Address")?:"Email Address"
    var logWelcome: String=map?.getString("log_Welcome")?:"Welcome"
    var logSent: String =map?.getString("log_sent")?:"We sent a Verification Code to the Email Address"
    var logCode: String=map?.getString("log_Code")?:"Verification Code"
    var logResend: String=map?.getString("log_Resend")?:"Resend Verification Code"
    var logConfirm: String = map?.getString("log_Confirm")?:"Confirm"
    /**
     * The lead texts are stored as separate fragments, so one sentence can span several fields.
     * For example, leadAllowing through leadOther each hold a piece of one explanation, and each
     * piece is translated on its own.
     */
    var leadHey: String=map?.getString("lead_Hey")?:"Hey there"
    /**
     * The default ends with a space, and that space is part of the stored value.
     */
    var leadWriting: String=map?.getString("lead_writing")?:"I'm your new "
    var leadAssistant: String = map?.getString("lead_assistant")?:"writing assistant"
    var leadSave: String=map?.getString("lead_Save")?:"I can Save your favorite prompts and tweak your text effortlessly,"
    var leadRight: String=map?.getString("lead_right")?:"right from your keyboard, as well as:"
    var leadCompose: String=map?.getString("lead_Compose")?:"Compose"
    var leadGet: String=map?.getString("lead_get")?:"Lets get started!"
    var leadEnable: String=map?.getString("lead_Enable")?:"Enable Rephrase keyboard permissions in your"
    var leadAccess: String=map?.getString("lead_access")?:"Settings to access Keyboard"
    var leadWhy: String=map?.getString("lead_Why")?:"Why ask this?"
    var leadGreat: String=map?.getString("lead_Great")?:"Great"
    var leadSkip: String=map?.getString("lead_Skip")?:"Skip"
    var leadTap: String= map?.getString("lead_Tap")?:"Tap to Rephrase"
    var leadClick: String=map?.getString("lead_Click")?:"Click on"
    var leadIcon: String=map?.getString("lead_icon")?:"icon and select Rephrase to access your rephrase list in any app"
    var leadAll: String=map?.getString("lead_all")?:"You’re all Set"
    var leadNow: String=map?.getString("lead_Now")?:"Now enjoy using Rephrase"
    var leadFull: String=map?.getString("lead_full")?:"What is full access?"
    var leadAllowing: String =map?.getString("lead_Allowing")?:"Allowing full access means permitting the keyboard to connect to the internet. Without allowing full access,"
    var leadUse: String=map?.getString("lead_use")?:"you won't be able to use Rephrase's grammar suggestions,"
    var leadTone: String = map?.getString("lead_tone")?:"Ask AI, tone adjustment,"
    var leadParaphrasing: String=map?.getString("lead_paraphrasing")?:"paraphrasing,"
    var leadOther: String=map?.getString("lead_other")?:"or other writing features on the keyboard."
    /**
     * Two keyboard texts. keyPolicy reads its own key, separate from typeWarning.
     */
    var keySelect: String=map?.getString("key_Select")?:"Select All"
    var keyPolicy: String=map?.getString("key_Policy")?:"Policy Agreement Warning"
    /**
     * Returns whatever typeLimit holds at the time of the call, so a reassignment of typeLimit
     * shows up here.
     */
    fun getTypeLimitText(limitCount:String): String {
        return typeLimit
    }

    /**
     * Forwards to settingManage on every read, so reassigning settingManage changes this value
     * too.
     */
    val subscriptionValue: String
        get() = settingManage

    /**
     * Read under its own key with its own default, independent of the other setting_ entries
     * above.
     */
    var settingUpgradeauf: String = map?.getString("setting_Upgradeauf")?:"Upgrade to Premium"
    var settingEntsperren: String = map?.getString("setting_Entsperren")?:"Unlock full access to all app features"

    /**
     * Unlike the fields, the template is fetched from map on every call. Every "{figure}" in it is
     * replaced, so with the default, detectionHigh("80") returns "High risk 80". A translated
     * template without the placeholder is returned unchanged.
     */
    fun detectionHigh(figure: String): String =
            (map?.getString("detection_high") ?: "High risk {figure}")
                    .replace(oldValue = "{figure}", newValue = figure)

    /**
     * Same scheme as detectionHigh: detectionMedium("45") with the default gives "Medium risk 45",
     * and with a null map the default template is used.
     */
    fun detectionMedium(figure: String): String =
            (map?.getString("detection_medium") ?: "Medium risk {figure}")
                    .replace("{figure}", figure)

    /**
     * Same scheme again: detectionLow("12") with the default gives "Low risk 12".
     */
    fun detectionLow(figure: String): String =
            (map?.getString("detection_low") ?: "Low risk {figure}")
                    .replace("{figure}", figure)

    /**
     * The default puts the score straight before the word with no space: detectionScore1("92")
     * gives "92Score". The placeholder here is "{score}", not "{figure}".
     */
    fun detectionScore1(score: String): String =
            (map?.getString("detection_score1") ?: "{score}Score")
                    .replace("{score}", score)

    /**
     * The template is read on each call, and every "{figure}" is replaced: customDays("3") with
     * the default gives "Day 3".
     */
    fun customDays(figure: String): String =
            (map?.getString("custom_days") ?: "Day {figure}")
                    .replace("{figure}", figure)

    /**
     * More mail texts, read once at construction like the other fields. The parentheses around the
     * defaults do not change the values.
     */
    var mailSelecttone: String = map?.getString("mail_selecttone")?:"Select Tone"
    var mailContent: String = map?.getString("mail_content")?:("Write Received Mail Content")
    var mailYourreply: String = map?.getString("mail_yourreply")?:("Write Your Reply")
    var mailSlideup: String = map?.getString("mail_slideup")?:("Slide Up to Create New Mail")
    var typeSelection: String = map?.getString("type_selection")?:("Make a \"copy\" of selection")
    var typeBusy: String = map?.getString("type_busy")?:("The server is busy, please try again later")
    /**
     * Confirmation text for logging out, paired with settingCancel just below it as the other
     * option.
     */
    var settingWantout: String = map?.getString("setting_wantout")?:"Are you sure you want to log out of the current account?"
    var settingCancel: String = map?.getString("setting_Cancel")?:"Cancel"
    /**
     * The key contains a space after the underscore, "type_ tryagain", and is matched exactly as
     * written.
     */
    var typetryagain: String = map?.getString("type_ tryagain")?:"Please try again later"
    var menuInfo: String = map?.getString("menu_info")?:"Account Info"
    var menuRephrasemode: String = map?.getString("menu_rephrasemode")?:"Rephrase Mode"
    var menuTranslatemode: String = map?.getString("menu_translatemode")?:"Translate Mode"
    var menuMailmode: String = map?.getString("menu_mailmode")?:"Mail Composer Mode"
    var menuRelist: String = map?.getString("menu_relist")?:"Rephrase List"
    var settingAcc: String = map?.getString("setting_acc")?:"Account Settings"
    var settingAnytime: String = map?.getString("setting_anytime")?:"You can change the Keyboard Style anytime in the settings."
    var settingWilleffect: String = map?.getString("setting_willeffect")?:"this will effect your keyboard."
    var settingAccinformation: String = map?.getString("setting_accinformation")?:"Account Information"
    var settingGetpre: String = map?.getString("setting_getpre")?:"Get"
    var settingPremi: String = map?.getString("setting_premi")?:"Premium"
    var settingUnlimited: String = map?.getString("setting_unlimited")?:"Gain unlimited access to every feature in the app and enjoy the full experience without quota restrictions"
    /**
     * A plain initializer that never reads map, so this text stays the same for every language
     * unless it is reassigned.
     */
    var languageFollowSystem:String = "Follow system"


    /**
     * The keys from here on use lower-case snake_case, such as "course_tips4", unlike the
     * mixed-case keys above.
     */
    var courseTips4: String = map?.getString("course_tips4")  ?: "Relax and you can begin practicing along"
    var statisticsTips2 :String = map?.getString("statistics_tips2") ?: "Record it 2 times, then you can start playing"
    var statisticsNoPhoto :String = map?.getString("statistics_no_photo") ?: "No photo"
    var commonDownloadSuccessful :String = map?.getString("common_download_successful") ?: "Download successful"
    var commonDownloadFailed :String = map?.getString("common_download_failed") ?: "Download failed"
    var commonExitTips  :String = map?.getString("common_exit_tips") ?: "Press again to exit the program"
    var customTips9  :String = map?.getString("custom_tips9") ?: "Click \"Experience\" to practice along"
    var commonScore  :String = map?.getString("common_score") ?: "Score"
    var  doexercisesConfigMusic4  :String = map?.getString("doexercises_config_music4") ?: "Comfort"
    var  doexercisesConfigMusic5  :String = map?.getString("doexercises_config_music5") ?: "Time"
    /**
     * The default wording is fixed text; nothing in this class computes the number it mentions.
     */
    var  vipRetrieveTips5  :String = map?.getString("vip_retrieve_tips5") ?: "3 points higher"
    var doexercisesConfigGuide1 :String = map?.getString("doexercises_config_guide1") ?: "Yellow"
    var doexercisesConfigGuide2 :String = map?.getString("doexercises_config_guide2") ?: "purple"
    var doexercisesConfigGuide3 :String = map?.getString("doexercises_config_guide3") ?: "Rose red"
    var doexercisesConfigGuide4 :String = map?.getString("doexercises_config_guide4") ?: "Dark green"
    var doexercisesConfigGuide5 :String = map?.getString("doexercises_config_guide5") ?: "Fluorescent green"

    var mainFind :String = map?.getString("main_find") ?: "Find"
    var mainReport :String = map?.getString("main_report") ?: "Report"
    var customTips10 :String = map?.getString("custom_tips10") ?: "The state of the face will be\u00a0improved\u00a0\u00a0rapidly!"
    var reportState1 :String = map?.getString("report_state1") ?: "Regular User"
    var reportState2 :String = map?.getString("report_state2") ?: "Member User"
    var reportAd :String = map?.getString("report_ad") ?: "Join to enjoy the premium version"
    var commonView :String = map?.getString("common_view") ?: "View"
    /**
     * The key has a double underscore, "report__tips1", and must be matched exactly. The
     * non-breaking spaces keep "record" and "the" on one line.
     */
    var reportTips1 :String = map?.getString("report__tips1") ?: "Only record\u00a0\u00a0the data of the last 30 days"
    /**
     * Read under "report__tips2", which also has a double underscore.
     */
    var reportTips2  :String = map?.getString("report__tips2") ?: "If you complete 2 of more times of follow-up training and take photos within 30 days, a transformation video will be automatically generated."
    var reportName  :String = map?.getString("report_name") ?: "Your name"

    var commonBindTips  :String = map?.getString("common_bind_tips") ?: "Non-binding membership account"
    var setTitle  :String = map?.getString("set_title") ?: "Settings"


    /**
     * In this group the JSON keys are spelled the same as the property names.
     */
    var leftMenuHeader :String = map?.getString("leftMenuHeader") ?: "Settings"
    var leftMenuRepraseChat :String = map?.getString("leftMenuRepraseChat") ?: "Rephrase Chat"
    /**
     * The \n in the default forces a line break inside the displayed text.
     */
    var leftMenuRepraseChatTip :String = map?.getString("leftMenuRepraseChatTip") ?: "Chat with AI or refine text using Rephrase \n List and Toggle between free chat."
    var leftMenuTranslate :String = map?.getString("leftMenuTranslate") ?: "Translate"
    /**
     * Copies the value leftMenuRepraseChatTip holds at construction and never reads map. Because
     * it is a separate var, a later reassignment of leftMenuRepraseChatTip does not reach it. It
     * relies on initializers running top to bottom, so it has to stay below that field.
     */
    var leftMenuTranslateTip :String = leftMenuRepraseChatTip
    var leftMenuComposeMail :String = map?.getString("leftMenuComposeMail") ?: "Compose Mail"

    /**
     * Also a copy of leftMenuRepraseChatTip taken at construction, with the same dependence on
     * declaration order.
     */
    var leftMenuComposeMailTip :String = leftMenuRepraseChatTip
    var leftMenuRepraseList :String = map?.getString("leftMenuRepraseList") ?: "Rephrase List"
    /**
     * A third copy of leftMenuRepraseChatTip. It can be reassigned independently of the field it
     * was copied from.
     */
    var leftMenuRepraseListTip :String = leftMenuRepraseChatTip


}
