package com.solnevik.rephrase;

public final class R {

    public static final class array {
        public static int emailTone = 2130903040;
        public static int languages = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int awv_centerTextColor = 2130772039;
        public static int awv_dividerTextColor = 2130772040;
        public static int awv_initialPosition = 2130772041;
        public static int awv_isLoop = 2130772042;
        public static int awv_itemsVisibleCount = 2130772043;
        public static int awv_lineSpace = 2130772044;
        public static int awv_outerTextColor = 2130772045;
        public static int awv_scaleX = 2130772046;
        public static int awv_textsize = 2130772047;
        public static int ios = 2130772634;
        public static int kkbCancelDrawable = 2130772672;
        public static int kkbCapitalDrawable = 2130772673;
        public static int kkbCapitalLockDrawable = 2130772674;
        public static int kkbDeleteDrawable = 2130772675;
        public static int kkbDoneKeyBackground = 2130772676;
        public static int kkbKeyDoneText = 2130772677;
        public static int kkbKeyDoneTextColor = 2130772678;
        public static int kkbKeyDoneTextSize = 2130772679;
        public static int kkbKeyIconColor = 2130772680;
        public static int kkbKeyNoneTextColor = 2130772681;
        public static int kkbKeySpecialTextColor = 2130772682;
        public static int kkbNoneKeyBackground = 2130772683;
        public static int kkbSpaceDrawable = 2130772684;
        public static int kkbSpecialKeyBackground = 2130772685;
        public static int leftSwipe = 2130772766;
        public static int swipeEnable = 2130773183;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099689;
        public static int email_drag_bg = 2131099781;
        public static int email_drag_bg_stroke = 2131099782;
        public static int email_drag_solid = 2131099783;
        public static int email_drag_stroke = 2131099784;
        public static int email_item_select = 2131099785;
        public static int email_item_unselect = 2131099786;
        public static int email_line = 2131099787;
        public static int email_segment_bg = 2131099788;
        public static int email_selected = 2131099789;
        public static int email_unselected = 2131099790;
        public static int go_premium = 2131099795;
        public static int guide_title = 2131099796;
        public static int kb_bg = 2131099799;
        public static int kb_cancel_bg = 2131099800;
        public static int kb_cancel_return = 2131099801;
        public static int kb_cancel_roback = 2131099802;
        public static int kb_chat_bg = 2131099803;
        public static int kb_chat_send = 2131099804;
        public static int kb_chat_send_action = 2131099805;
        public static int kb_generate = 2131099806;
        public static int kb_home_content_bg = 2131099807;
        public static int kb_home_top_bg = 2131099808;
        public static int kb_item_bg = 2131099809;
        public static int kb_item_send_line = 2131099810;
        public static int kb_item_send_shape_bg = 2131099811;
        public static int kb_item_send_shape_line = 2131099812;
        public static int kb_left_menu_ci = 2131099813;
        public static int kb_left_menu_preview = 2131099814;
        public static int kb_left_vip_come = 2131099815;
        public static int kb_setting_upgrade = 2131099816;
        public static int kb_setting_vip = 2131099817;
        public static int kb_status_bg = 2131099818;
        public static int kb_status_tip = 2131099819;
        public static int kb_text_directory = 2131099820;
        public static int kb_text_normal = 2131099821;
        public static int kb_tip = 2131099822;
        public static int kb_translate_bg = 2131099823;
        public static int kb_vip_navi_bg = 2131099824;
        public static int kb_words_delete_bg = 2131099825;
        public static int keyboard_ai_bg = 2131099826;
        public static int keyboard_background_color = 2131099827;
        public static int keyboard_bg = 2131099828;
        public static int keyboard_divider = 2131099829;
        public static int keyboard_generate = 2131099830;
        public static int keyboard_header_bg = 2131099831;
        public static int keyboard_last_select_color = 2131099832;
        public static int keyboard_line = 2131099833;
        public static int keyboard_pressed = 2131099834;
        public static int keyboard_select_item = 2131099835;
        public static int keyboard_selected_item = 2131099836;
        public static int keyboard_wheel_error_content = 2131099837;
        public static int keyboard_wheel_error_title = 2131099838;
        public static int keyboard_wheel_selecttextcolor = 2131099839;
        public static int keyboard_wheel_textcolor = 2131099840;
        public static int keyboard_wordsinput_bg = 2131099841;
        public static int king_keyboard_done_key_bg_normal = 2131099842;
        public static int king_keyboard_done_key_bg_pressed = 2131099843;
        public static int king_keyboard_key_bg_normal = 2131099844;
        public static int king_keyboard_key_bg_pressed = 2131099845;
        public static int king_keyboard_key_done_text_color = 2131099846;
        public static int king_keyboard_key_icon_color = 2131099847;
        public static int king_keyboard_key_none_text_color = 2131099848;
        public static int king_keyboard_key_special_text_color = 2131099849;
        public static int king_keyboard_key_text_color = 2131099850;
        public static int king_keyboard_none_key_bg_normal = 2131099851;
        public static int king_keyboard_none_key_bg_pressed = 2131099852;
        public static int king_keyboard_special_key_bg_normal = 2131099853;
        public static int king_keyboard_special_key_bg_pressed = 2131099854;
        public static int left_item_bg = 2131099855;
        public static int left_menu_bg = 2131099856;
        public static int left_menu_gray = 2131099857;
        public static int left_menu_title = 2131099858;
        public static int left_menu_title_hint = 2131099859;
        public static int login_bg = 2131099860;
        public static int login_confirm = 2131099861;
        public static int login_email_hint = 2131099862;
        public static int login_tip = 2131099863;
        public static int primary = 2131100527;
        public static int purple_200 = 2131100536;
        public static int purple_500 = 2131100537;
        public static int purple_700 = 2131100538;
        public static int setting_bg = 2131100545;
        public static int setting_get_vip = 2131100546;
        public static int setting_gptcount = 2131100547;
        public static int setting_title_bg = 2131100548;
        public static int teal_200 = 2131100555;
        public static int teal_700 = 2131100556;
        public static int title_choose_lg_bg = 2131100560;
        public static int title_choose_lg_content = 2131100561;
        public static int title_search_lg_bg = 2131100562;
        public static int title_search_lg_content = 2131100563;
        public static int traslate_line = 2131100566;
        public static int traslate_py = 2131100567;
        public static int trasparent = 2131100568;
        public static int vip_bottom_bgi = 2131100569;
        public static int vip_star = 2131100570;
        public static int vip_trial = 2131100571;
        public static int vip_unless = 2131100572;
        public static int white = 2131100576;
        public static int words_bg = 2131100577;
        public static int words_content_bg = 2131100578;
        public static int words_free_talk = 2131100579;
        public static int words_menu = 2131100580;
        public static int words_title_bg = 2131100581;

        private color() {
        }
    }

    public static final class dimen {
        public static int custom_wheel_picker_item_height = 2131165295;
        public static int dialogBase_width = 2131165345;
        public static int king_keyboard_done_text_size = 2131165365;
        public static int king_keyboard_horizontal_gap = 2131165366;
        public static int king_keyboard_key_height = 2131165367;
        public static int king_keyboard_key_height2 = 2131165368;
        public static int king_keyboard_key_height3 = 2131165369;
        public static int king_keyboard_label_text_size = 2131165370;
        public static int king_keyboard_preview_height = 2131165371;
        public static int king_keyboard_text_size = 2131165372;
        public static int king_keyboard_vertical_gap = 2131165373;
        public static int king_keyboard_view_padding_bottom = 2131165374;
        public static int king_keyboard_view_padding_top = 2131165375;
        public static int pickerview_textsize_default = 2131166008;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_dialog_bottom_common = 2131230846;
        public static int bg_mail_drag = 2131230848;
        public static int bg_mail_write = 2131230849;
        public static int bg_section = 2131230850;
        public static int bg_segmented_control = 2131230851;
        public static int custom_wheel_highlight_bg = 2131230905;
        public static int emoji_long = 2131230920;
        public static int emoji_medium = 2131230921;
        public static int emoji_none = 2131230922;
        public static int emoji_short = 2131230924;
        public static int ic_backspace = 2131230928;
        public static int ic_launcher_background = 2131230938;
        public static int ic_launcher_foreground = 2131230939;
        public static int kb_bgs = 2131230949;
        public static int kb_item_setting = 2131230950;
        public static int kb_item_setting_select = 2131230951;
        public static int kb_sb_cancle = 2131230952;
        public static int kb_sb_return = 2131230953;
        public static int kb_sb_roback = 2131230954;
        public static int key_background = 2131230955;
        public static int key_background_custom = 2131230956;
        public static int key_background_selector = 2131230957;
        public static int key_preview_background = 2131230958;
        public static int keyboard_menu_generate = 2131230959;
        public static int keyboard_return = 2131230960;
        public static int king_keyboard_done_key_bg = 2131230961;
        public static int king_keyboard_key_all_caps = 2131230962;
        public static int king_keyboard_key_bg = 2131230963;
        public static int king_keyboard_key_cancel = 2131230964;
        public static int king_keyboard_key_cap = 2131230965;
        public static int king_keyboard_key_delete = 2131230966;
        public static int king_keyboard_key_license_plate = 2131230967;
        public static int king_keyboard_key_license_plate_number = 2131230968;
        public static int king_keyboard_key_lower = 2131230969;
        public static int king_keyboard_key_space = 2131230970;
        public static int king_keyboard_none_key_bg = 2131230971;
        public static int king_keyboard_special_key_bg = 2131230972;
        public static int king_keyboard_view_bg = 2131230973;
        public static int normal = 2131231042;
        public static int pressed = 2131231057;
        public static int rectangle_3 = 2131231058;
        public static int rectangle_graident = 2131231059;
        public static int setting = 2131231060;
        public static int shape_action_send = 2131231061;
        public static int shape_ai = 2131231062;
        public static int shape_bg_translate = 2131231063;
        public static int shape_chat_paste = 2131231064;
        public static int shape_chat_send = 2131231065;
        public static int shape_chat_send_action = 2131231066;
        public static int shape_chat_send_normal = 2131231067;
        public static int shape_ci = 2131231068;
        public static int shape_dialog_confirm = 2131231069;
        public static int shape_dialog_words_input = 2131231070;
        public static int shape_email_compose = 2131231071;
        public static int shape_email_compose_gray = 2131231072;
        public static int shape_email_drag = 2131231073;
        public static int shape_email_drag_menu = 2131231074;
        public static int shape_generate = 2131231075;
        public static int shape_guide = 2131231076;
        public static int shape_item = 2131231077;
        public static int shape_item_login = 2131231078;
        public static int shape_item_login_confirm = 2131231079;
        public static int shape_item_login_email = 2131231080;
        public static int shape_itemvip = 2131231081;
        public static int shape_itemvip_normal = 2131231082;
        public static int shape_keyboard_line = 2131231083;
        public static int shape_upgrade = 2131231084;
        public static int sp_guide_indicator_normal = 2131231085;
        public static int sp_guide_indicator_selected = 2131231086;
        public static int sp_guideinput_enable = 2131231087;
        public static int sp_vip_buy = 2131231088;
        public static int translate_ai_menu = 2131231096;
        public static int up_arrow = 2131231097;
        public static int web_progressbar_horizaontal = 2131231098;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnConfirm = 2131296377;
        public static int btnEmail = 2131296378;
        public static int btnGoogle = 2131296379;
        public static int btnLayout = 2131296380;
        public static int btnNext = 2131296381;
        public static int clTop = 2131296407;
        public static int cl_content = 2131296408;
        public static int conBottomView = 2131296428;
        public static int content_ground = 2131296436;
        public static int content_view = 2131296437;
        public static int dialogDivider = 2131296466;
        public static int dialogRoot = 2131296467;
        public static int dialogTitle = 2131296468;
        public static int dragLayout = 2131296483;
        public static int drag_view = 2131296488;
        public static int drawerLayout = 2131296490;
        public static int drawerLayoutLeftMenu = 2131296491;
        public static int edit = 2131296498;
        public static int etCode = 2131296510;
        public static int etContent = 2131296511;
        public static int etEmail = 2131296512;
        public static int etEmalContent = 2131296513;
        public static int etEmalReplyContent = 2131296514;
        public static int etSearch = 2131296515;
        public static int frameContent = 2131296535;
        public static int icon_image_ivew = 2131296560;
        public static int itemViews = 2131296575;
        public static int ivAction = 2131296577;
        public static int ivAddWords = 2131296578;
        public static int ivBoardShowTranslateView = 2131296579;
        public static int ivCancle = 2131296580;
        public static int ivCancles = 2131296581;
        public static int ivChat = 2131296582;
        public static int ivClassic = 2131296583;
        public static int ivClose = 2131296584;
        public static int ivCopy = 2131296585;
        public static int ivDelte = 2131296586;
        public static int ivEmailTip = 2131296587;
        public static int ivEmpty = 2131296588;
        public static int ivError = 2131296589;
        public static int ivKeyboard = 2131296590;
        public static int ivLeftBack = 2131296591;
        public static int ivLegnth = 2131296592;
        public static int ivMenu = 2131296593;
        public static int ivMenuClsoe = 2131296594;
        public static int ivPaste = 2131296595;
        public static int ivRefresh = 2131296596;
        public static int ivResultCopy = 2131296597;
        public static int ivReturn = 2131296598;
        public static int ivRight = 2131296599;
        public static int ivSearch = 2131296600;
        public static int ivSelect = 2131296601;
        public static int ivSelf = 2131296602;
        public static int ivSend = 2131296603;
        public static int ivSendCopy = 2131296604;
        public static int ivShowTranslateView = 2131296605;
        public static int ivTTone = 2131296606;
        public static int ivTagLeft = 2131296607;
        public static int ivTagRight = 2131296608;
        public static int ivTemp = 2131296609;
        public static int ivTranslate = 2131296610;
        public static int ivTranslateCancel = 2131296611;
        public static int ivUpdate = 2131296612;
        public static int keyboard = 2131296623;
        public static int keyboardParent = 2131296624;
        public static int keyboard_view = 2131296625;
        public static int kkeyboard = 2131296626;
        public static int llAI = 2131296641;
        public static int llAction = 2131296642;
        public static int llBottom = 2131296643;
        public static int llBottomTip = 2131296644;
        public static int llCancel = 2131296645;
        public static int llCancels = 2131296646;
        public static int llCenter = 2131296647;
        public static int llContent = 2131296648;
        public static int llContentView = 2131296649;
        public static int llEmoji = 2131296650;
        public static int llError = 2131296651;
        public static int llFail = 2131296652;
        public static int llGenerte = 2131296653;
        public static int llGoVip = 2131296654;
        public static int llHomeFail = 2131296655;
        public static int llKb = 2131296656;
        public static int llKeyBoardLoading = 2131296657;
        public static int llKeyBoardView = 2131296658;
        public static int llLoading = 2131296659;
        public static int llNomal = 2131296660;
        public static int llPrium = 2131296661;
        public static int llReply = 2131296662;
        public static int llReturn = 2131296663;
        public static int llSlideView = 2131296664;
        public static int ll_bg = 2131296665;
        public static int llchat = 2131296666;
        public static int llchats = 2131296667;
        public static int lottianimationview = 2131296676;
        public static int lottieView = 2131296677;
        public static int lottieViewKeyBoard = 2131296678;
        public static int mailLine = 2131296681;
        public static int mask_view = 2131296683;
        public static int nestedView = 2131296754;
        public static int nested_scroll_view = 2131296755;
        public static int premium = 2131296814;
        public static int progress = 2131296816;
        public static int rlBoard = 2131296834;
        public static int rlClass = 2131296835;
        public static int rlContent = 2131296836;
        public static int rlPaste = 2131296837;
        public static int rlTop = 2131296838;
        public static int rlVip = 2131296839;
        public static int rootView = 2131296840;
        public static int rootViews = 2131296841;
        public static int rvBuild = 2131296846;
        public static int rvChat = 2131296847;
        public static int rvKeyboardwords = 2131296848;
        public static int rvLength = 2131296849;
        public static int rvList = 2131296850;
        public static int rvListKeyWords = 2131296851;
        public static int rvTone = 2131296852;
        public static int rv_product = 2131296853;
        public static int search_container = 2131296868;
        public static int segment = 2131296876;
        public static int selection_background = 2131296882;
        public static int state_bar_back = 2131296920;
        public static int state_bar_name = 2131296921;
        public static int statusBar = 2131296924;
        public static int surfaceView = 2131296931;
        public static int text_left = 2131296960;
        public static int text_right = 2131296961;
        public static int text_view = 2131296962;
        public static int title_group = 2131296979;
        public static int tvAiType = 2131296993;
        public static int tvBack = 2131296994;
        public static int tvBottomTip = 2131296995;
        public static int tvCan = 2131296996;
        public static int tvCancel = 2131296997;
        public static int tvChangeBoard = 2131296998;
        public static int tvCompose = 2131296999;
        public static int tvConfirm = 2131297000;
        public static int tvContinue = 2131297001;
        public static int tvEmail = 2131297002;
        public static int tvErrorTip = 2131297003;
        public static int tvErrorType = 2131297004;
        public static int tvField = 2131297005;
        public static int tvFreeTalk = 2131297006;
        public static int tvGenerate = 2131297007;
        public static int tvHomeErrorType = 2131297008;
        public static int tvHomeTitle = 2131297009;
        public static int tvImprove = 2131297010;
        public static int tvJoin = 2131297011;
        public static int tvLangguage = 2131297012;
        public static int tvLength = 2131297013;
        public static int tvLoading = 2131297014;
        public static int tvMember = 2131297015;
        public static int tvMenuName = 2131297016;
        public static int tvName = 2131297017;
        public static int tvNameTip = 2131297018;
        public static int tvNameTipss = 2131297019;
        public static int tvNames = 2131297020;
        public static int tvNetError = 2131297021;
        public static int tvPase = 2131297022;
        public static int tvPreMember = 2131297023;
        public static int tvPremium = 2131297024;
        public static int tvPrivaty = 2131297025;
        public static int tvPy = 2131297026;
        public static int tvResult = 2131297027;
        public static int tvResultExplain = 2131297028;
        public static int tvResultPy = 2131297029;
        public static int tvSaveValue = 2131297030;
        public static int tvSend = 2131297031;
        public static int tvSendAction = 2131297032;
        public static int tvSign = 2131297033;
        public static int tvSkip = 2131297034;
        public static int tvSlide = 2131297035;
        public static int tvTip = 2131297036;
        public static int tvTipTop = 2131297037;
        public static int tvTitle = 2131297038;
        public static int tvTone = 2131297039;
        public static int tvTopTip = 2131297040;
        public static int tvTrans = 2131297041;
        public static int tvUnless = 2131297042;
        public static int tvVersion = 2131297043;
        public static int tvVip = 2131297044;
        public static int tvVipTip = 2131297045;
        public static int tvWhy = 2131297046;
        public static int tvWordsName = 2131297047;
        public static int tvWordsTip = 2131297048;
        public static int tvWriteReplay = 2131297049;
        public static int tvWritecontent = 2131297050;
        public static int tv_name = 2131297055;
        public static int tv_name_tip = 2131297056;
        public static int tv_price = 2131297058;
        public static int tv_price_day = 2131297059;
        public static int tv_tips = 2131297062;
        public static int tv_title = 2131297063;
        public static int tv_top_text = 2131297064;
        public static int tv_top_text1 = 2131297065;
        public static int video_container = 2131297075;
        public static int viewGroup = 2131297076;
        public static int viewLine = 2131297077;
        public static int viewLine2 = 2131297078;
        public static int viewPager = 2131297079;
        public static int viewRoot = 2131297080;
        public static int web_container = 2131297090;
        public static int wheelView = 2131297092;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_guide = 2131492912;
        public static int activity_keybaord_all_right_setting = 2131492913;
        public static int activity_keybaord_select = 2131492914;
        public static int activity_keywords = 2131492915;
        public static int activity_launcher = 2131492916;
        public static int activity_login_code = 2131492917;
        public static int activity_login_email = 2131492918;
        public static int activity_main = 2131492919;
        public static int activity_test = 2131492920;
        public static int activity_vip = 2131492921;
        public static int activity_web = 2131492922;
        public static int custom_wheel_picker_item = 2131492934;
        public static int custom_wheel_picker_item_guide = 2131492935;
        public static int dialog_choose_langguage = 2131492951;
        public static int dialog_confirm = 2131492952;
        public static int dialog_guide_tip = 2131492953;
        public static int dialog_keywords_input = 2131492954;
        public static int dialog_login = 2131492955;
        public static int dialog_search_langguage = 2131492957;
        public static int dialog_setting = 2131492958;
        public static int fragment_chat = 2131492961;
        public static int fragment_email = 2131492962;
        public static int fragment_guide = 2131492963;
        public static int fragment_guide_first = 2131492964;
        public static int fragment_guide_second = 2131492965;
        public static int fragment_translate = 2131492966;
        public static int item_action_other_normal = 2131492969;
        public static int item_action_send_normal = 2131492970;
        public static int item_chat_emaill = 2131492971;
        public static int item_chat_lg = 2131492972;
        public static int item_chat_lg_title = 2131492973;
        public static int item_chat_other_normal = 2131492974;
        public static int item_chat_send_normal = 2131492975;
        public static int item_chat_translate = 2131492976;
        public static int item_directory = 2131492977;
        public static int item_empty = 2131492978;
        public static int item_go_preium = 2131492979;
        public static int item_header = 2131492980;
        public static int item_home_words = 2131492981;
        public static int item_kb_translate = 2131492982;
        public static int item_keyboard_setting = 2131492983;
        public static int item_left_gray = 2131492984;
        public static int item_left_title = 2131492985;
        public static int item_left_title_bg = 2131492986;
        public static int item_left_title_header = 2131492987;
        public static int item_left_title_item = 2131492988;
        public static int item_select_length = 2131492989;
        public static int item_setting_account_setting = 2131492990;
        public static int item_setting_follow = 2131492991;
        public static int item_setting_menu = 2131492992;
        public static int item_setting_tip = 2131492993;
        public static int item_setting_upgrade = 2131492994;
        public static int item_setting_vip = 2131492995;
        public static int item_version = 2131492996;
        public static int item_vip_product = 2131492997;
        public static int item_wheel_words = 2131492998;
        public static int item_wheel_words_top = 2131492999;
        public static int key_preview = 2131493000;
        public static int keyboard = 2131493001;
        public static int keyboard_view = 2131493002;
        public static int king_keyboard_container = 2131493003;
        public static int king_keyboard_wraper = 2131493004;
        public static int main_keyboard_ai = 2131493010;
        public static int main_keyboard_frame = 2131493011;
        public static int view_segment = 2131493087;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int abc_add_keywords = 2131623936;
        public static int abc_profile = 2131623937;
        public static int abc_words_menus = 2131623938;
        public static int abc_words_more = 2131623939;
        public static int action_copy = 2131623940;
        public static int action_receive = 2131623941;
        public static int action_refresh = 2131623942;
        public static int action_send = 2131623943;
        public static int action_send_grey = 2131623944;
        public static int chat_menu = 2131623945;
        public static int chat_off = 2131623946;
        public static int chat_on = 2131623947;
        public static int chat_send = 2131623948;
        public static int chat_send_field = 2131623949;
        public static int choose_close = 2131623950;
        public static int copyed = 2131623951;
        public static int dialog_close = 2131623952;
        public static int email_empty = 2131623953;
        public static int email_paste = 2131623954;
        public static int email_reply = 2131623955;
        public static int email_slide = 2131623956;
        public static int email_tip = 2131623957;
        public static int email_write = 2131623958;
        public static int empty_home = 2131623959;
        public static int get_vip = 2131623960;
        public static int guide_kb = 2131623961;
        public static int guide_setting = 2131623962;
        public static int guide_temp = 2131623963;
        public static int guide_tip_one = 2131623964;
        public static int ic_black_back = 2131623965;
        public static int ic_launcher = 2131623966;
        public static int ic_launcher_new = 2131623967;
        public static int ic_launcher_round = 2131623968;
        public static int ic_shift_locked = 2131623970;
        public static int ic_shift_normal = 2131623971;
        public static int ic_state_bar_back = 2131623972;
        public static int item_translate = 2131623973;
        public static int kb_ai = 2131623974;
        public static int kb_arrow_down = 2131623975;
        public static int kb_arrow_right = 2131623976;
        public static int kb_backs = 2131623977;
        public static int kb_change_board = 2131623978;
        public static int kb_change_boardss = 2131623979;
        public static int kb_contact = 2131623980;
        public static int kb_generate_fail = 2131623981;
        public static int kb_generate_loading = 2131623982;
        public static int kb_guide_back = 2131623983;
        public static int kb_img = 2131623984;
        public static int kb_menu_chat = 2131623985;
        public static int kb_menu_compose = 2131623986;
        public static int kb_menu_header = 2131623987;
        public static int kb_menu_list = 2131623988;
        public static int kb_menu_translate = 2131623989;
        public static int kb_networ_error = 2131623990;
        public static int kb_privacy = 2131623991;
        public static int kb_quato = 2131623992;
        public static int kb_quota = 2131623993;
        public static int kb_rate = 2131623994;
        public static int kb_rephrase = 2131623995;
        public static int kb_retuns = 2131623996;
        public static int kb_returns = 2131623997;
        public static int kb_robacks = 2131623998;
        public static int kb_subscribtion = 2131623999;
        public static int kb_terms = 2131624000;
        public static int kb_translate = 2131624001;
        public static int kb_translate_cancel = 2131624002;
        public static int kb_upgrade = 2131624003;
        public static int kb_use = 2131624004;
        public static int kb_vip_limit = 2131624005;
        public static int kb_vip_tpp = 2131624006;
        public static int kb_vip_write = 2131624007;
        public static int kb_words_send = 2131624008;
        public static int key_bg_normal = 2131624009;
        public static int key_bg_selected = 2131624010;
        public static int keyboard__nornal = 2131624011;
        public static int keyboard__nornal_grey = 2131624012;
        public static int keyboard_ai = 2131624013;
        public static int keyboard_cancel = 2131624014;
        public static int keyboard_classic = 2131624015;
        public static int keyboard_classic_grey = 2131624016;
        public static int keyboard_enter = 2131624017;
        public static int keyboard_return_new = 2131624018;
        public static int keyboard_smile = 2131624019;
        public static int keyboards = 2131624020;
        public static int keywors_commit = 2131624021;
        public static int king_keyboard_key_delete = 2131624022;
        public static int left_header = 2131624023;
        public static int length_short = 2131624024;
        public static int lg_back = 2131624025;
        public static int lg_choose = 2131624026;
        public static int lg_choose_search = 2131624027;
        public static int login_confirm_arrow_right = 2131624028;
        public static int login_email = 2131624029;
        public static int login_google = 2131624030;
        public static int login_icon = 2131624031;
        public static int select_length = 2131624032;
        public static int setting_follow_close = 2131624033;
        public static int setting_follow_right = 2131624034;
        public static int setting_upgrade_apple = 2131624035;
        public static int setting_upgrade_vip = 2131624036;
        public static int setting_vip_close = 2131624037;
        public static int translate_empty = 2131624038;
        public static int translate_menu = 2131624039;
        public static int translate_send = 2131624040;
        public static int translate_send_grey = 2131624041;
        public static int traslate_clip = 2131624042;
        public static int words_delete = 2131624043;
        public static int words_update = 2131624044;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int buy = 2131755008;
        public static int ge = 2131755012;
        public static int loading = 2131755013;
        public static int tutorial1 = 2131755014;
        public static int tutorial2 = 2131755015;
        public static int tutorial3 = 2131755016;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820578;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820602;
        public static int default_web_client_id = 2131820646;
        public static int gcm_defaultSenderId = 2131820655;
        public static int google_api_key = 2131820656;
        public static int google_app_id = 2131820657;
        public static int google_crash_reporting_api_key = 2131820658;
        public static int google_storage_bucket = 2131820659;
        public static int king_keyboard_key_back_text = 2131820664;
        public static int king_keyboard_key_done_text = 2131820665;
        public static int king_keyboard_key_more_text = 2131820666;
        public static int project_id = 2131820774;
        public static int stringlarge = 2131820782;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_KeyBoard = 2131886169;
        public static int Theme_Faceyoga = 2131886658;
        public static int Theme_KeyBoard = 2131886659;
        public static int style_action_bar = 2131887238;

        private style() {
        }
    }

    public static final class styleable {
        public static int KingKeyboardView_android_keyBackground = 0;
        public static int KingKeyboardView_android_keyTextColor = 3;
        public static int KingKeyboardView_android_keyTextSize = 1;
        public static int KingKeyboardView_android_labelTextSize = 2;
        public static int KingKeyboardView_kkbCancelDrawable = 4;
        public static int KingKeyboardView_kkbCapitalDrawable = 5;
        public static int KingKeyboardView_kkbCapitalLockDrawable = 6;
        public static int KingKeyboardView_kkbDeleteDrawable = 7;
        public static int KingKeyboardView_kkbDoneKeyBackground = 8;
        public static int KingKeyboardView_kkbKeyDoneText = 9;
        public static int KingKeyboardView_kkbKeyDoneTextColor = 10;
        public static int KingKeyboardView_kkbKeyDoneTextSize = 11;
        public static int KingKeyboardView_kkbKeyIconColor = 12;
        public static int KingKeyboardView_kkbKeyNoneTextColor = 13;
        public static int KingKeyboardView_kkbKeySpecialTextColor = 14;
        public static int KingKeyboardView_kkbNoneKeyBackground = 15;
        public static int KingKeyboardView_kkbSpaceDrawable = 16;
        public static int KingKeyboardView_kkbSpecialKeyBackground = 17;
        public static int King_KeyboardViewPreviewState_android_state_long_pressable = 0;
        public static int King_KeyboardView_android_keyBackground = 2;
        public static int King_KeyboardView_android_keyPreviewHeight = 8;
        public static int King_KeyboardView_android_keyPreviewLayout = 6;
        public static int King_KeyboardView_android_keyPreviewOffset = 7;
        public static int King_KeyboardView_android_keyTextColor = 5;
        public static int King_KeyboardView_android_keyTextSize = 3;
        public static int King_KeyboardView_android_labelTextSize = 4;
        public static int King_KeyboardView_android_popupLayout = 10;
        public static int King_KeyboardView_android_shadowColor = 0;
        public static int King_KeyboardView_android_shadowRadius = 1;
        public static int King_KeyboardView_android_verticalCorrection = 9;
        public static int King_Keyboard_Key_android_codes = 0;
        public static int King_Keyboard_Key_android_iconPreview = 7;
        public static int King_Keyboard_Key_android_isModifier = 4;
        public static int King_Keyboard_Key_android_isRepeatable = 6;
        public static int King_Keyboard_Key_android_isSticky = 5;
        public static int King_Keyboard_Key_android_keyEdgeFlags = 3;
        public static int King_Keyboard_Key_android_keyIcon = 10;
        public static int King_Keyboard_Key_android_keyLabel = 9;
        public static int King_Keyboard_Key_android_keyOutputText = 8;
        public static int King_Keyboard_Key_android_keyboardMode = 11;
        public static int King_Keyboard_Key_android_popupCharacters = 2;
        public static int King_Keyboard_Key_android_popupKeyboard = 1;
        public static int King_Keyboard_Row_android_keyboardMode = 1;
        public static int King_Keyboard_Row_android_rowEdgeFlags = 0;
        public static int King_Keyboard_android_horizontalGap = 2;
        public static int King_Keyboard_android_keyHeight = 1;
        public static int King_Keyboard_android_keyWidth = 0;
        public static int King_Keyboard_android_verticalGap = 3;
        public static int MyLoopView_awv_centerTextColor = 0;
        public static int MyLoopView_awv_dividerTextColor = 1;
        public static int MyLoopView_awv_initialPosition = 2;
        public static int MyLoopView_awv_isLoop = 3;
        public static int MyLoopView_awv_itemsVisibleCount = 4;
        public static int MyLoopView_awv_lineSpace = 5;
        public static int MyLoopView_awv_outerTextColor = 6;
        public static int MyLoopView_awv_scaleX = 7;
        public static int MyLoopView_awv_textsize = 8;
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        public static int[] KingKeyboardView = {android.R.attr.keyBackground, android.R.attr.keyTextSize, android.R.attr.labelTextSize, android.R.attr.keyTextColor, R.attr.kkbCancelDrawable, R.attr.kkbCapitalDrawable, R.attr.kkbCapitalLockDrawable, R.attr.kkbDeleteDrawable, R.attr.kkbDoneKeyBackground, R.attr.kkbKeyDoneText, R.attr.kkbKeyDoneTextColor, R.attr.kkbKeyDoneTextSize, R.attr.kkbKeyIconColor, R.attr.kkbKeyNoneTextColor, R.attr.kkbKeySpecialTextColor, R.attr.kkbNoneKeyBackground, R.attr.kkbSpaceDrawable, R.attr.kkbSpecialKeyBackground};
        public static int[] King_Keyboard = {android.R.attr.keyWidth, android.R.attr.keyHeight, android.R.attr.horizontalGap, android.R.attr.verticalGap};
        public static int[] King_KeyboardView = {android.R.attr.shadowColor, android.R.attr.shadowRadius, android.R.attr.keyBackground, android.R.attr.keyTextSize, android.R.attr.labelTextSize, android.R.attr.keyTextColor, android.R.attr.keyPreviewLayout, android.R.attr.keyPreviewOffset, android.R.attr.keyPreviewHeight, android.R.attr.verticalCorrection, android.R.attr.popupLayout};
        public static int[] King_KeyboardViewPreviewState = {android.R.attr.state_long_pressable};
        public static int[] King_Keyboard_Key = {android.R.attr.codes, android.R.attr.popupKeyboard, android.R.attr.popupCharacters, android.R.attr.keyEdgeFlags, android.R.attr.isModifier, android.R.attr.isSticky, android.R.attr.isRepeatable, android.R.attr.iconPreview, android.R.attr.keyOutputText, android.R.attr.keyLabel, android.R.attr.keyIcon, android.R.attr.keyboardMode};
        public static int[] King_Keyboard_Row = {android.R.attr.rowEdgeFlags, android.R.attr.keyboardMode};
        public static int[] MyLoopView = {R.attr.awv_centerTextColor, R.attr.awv_dividerTextColor, R.attr.awv_initialPosition, R.attr.awv_isLoop, R.attr.awv_itemsVisibleCount, R.attr.awv_lineSpace, R.attr.awv_outerTextColor, R.attr.awv_scaleX, R.attr.awv_textsize};
        public static int[] SwipeMenuLayout = {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017154;
        public static int data_extraction_rules = 2132017156;
        public static int emojis = 2132017157;
        public static int king_keyboard_lowercase_letter_only = 2132017159;
        public static int king_keyboard_normal = 2132017160;
        public static int king_keyboard_normal_mode_change = 2132017161;
        public static int king_keyboard_normal_more_symbol = 2132017162;
        public static int method = 2132017163;
        public static int network_security_config = 2132017164;
        public static int qwert = 2132017165;
        public static int symbols = 2132017166;

        private xml() {
        }
    }

    private R() {
    }
}
