package com.bradezo.halloween.words;

public final class R {
    public static final class anim {
        public static final int cycle_7 = 0x7f040000;
        public static final int layout_animation_row1_left_slide = 0x7f040001;
        public static final int layout_animation_row2_left_slide = 0x7f040002;
        public static final int scale = 0x7f040003;
        public static final int shake = 0x7f040004;
        public static final int slide_down = 0x7f040005;
        public static final int slide_left = 0x7f040006;
        public static final int slide_left_row1 = 0x7f040007;
        public static final int slide_right = 0x7f040008;
        public static final int slide_right2 = 0x7f040009;
        public static final int slide_up = 0x7f04000a;
    }

    public static final class array {
        public static final int language = 0x7f080000;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;
    }

    public static final class bool {
        public static final int isTablet = 0x7f070000;
    }

    public static final class color {
        public static final int background_color = 0x7f090000;
        public static final int background_color_boy_item = 0x7f090001;
        public static final int background_game = 0x7f090002;
        public static final int background_letters = 0x7f090003;
        public static final int background_main_end = 0x7f090004;
        public static final int background_main_start = 0x7f090005;
        public static final int background_word = 0x7f090006;
        public static final int button_action = 0x7f090007;
        public static final int button_color_attempt = 0x7f090008;
        public static final int button_color_end = 0x7f090009;
        public static final int button_color_start = 0x7f09000a;
        public static final int color_red = 0x7f09000b;
        public static final int common_google_signin_btn_text_dark = 0x7f09001e;
        public static final int common_google_signin_btn_text_dark_default = 0x7f09000c;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f09000d;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f09000e;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f09000f;
        public static final int common_google_signin_btn_text_light = 0x7f09001f;
        public static final int common_google_signin_btn_text_light_default = 0x7f090010;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090011;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090012;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090013;
        public static final int common_plus_signin_btn_text_dark = 0x7f090020;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f090014;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f090015;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f090016;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f090017;
        public static final int common_plus_signin_btn_text_light = 0x7f090021;
        public static final int common_plus_signin_btn_text_light_default = 0x7f090018;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f090019;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f09001a;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f09001b;
        public static final int txt_color_adress = 0x7f09001c;
        public static final int txt_color_white = 0x7f09001d;
    }

    public static final class dimen {
        public static final int horizontal_page_margin = 0x7f0a0000;
        public static final int image_thumbnail_size = 0x7f0a0001;
        public static final int image_thumbnail_spacing = 0x7f0a0002;
        public static final int margin_huge = 0x7f0a0003;
        public static final int margin_large = 0x7f0a0004;
        public static final int margin_medium = 0x7f0a0005;
        public static final int margin_small = 0x7f0a0006;
        public static final int margin_tiny = 0x7f0a0007;
        public static final int page_margin = 0x7f0a0008;
        public static final int vertical_page_margin = 0x7f0a0009;
    }

    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int background_main = 0x7f020001;
        public static final int button_shape = 0x7f020002;
        public static final int button_shape_attempt = 0x7f020003;
        public static final int button_shape_font = 0x7f020004;
        public static final int button_shape_leader = 0x7f020005;
        public static final int button_shape_letter = 0x7f020006;
        public static final int button_shape_pressed = 0x7f020007;
        public static final int button_shape_sound_off = 0x7f020008;
        public static final int button_shape_sound_on = 0x7f020009;
        public static final int button_shape_space = 0x7f02000a;
        public static final int common_full_open_on_phone = 0x7f02000b;
        public static final int common_google_signin_btn_icon_dark = 0x7f02000c;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02000d;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020010;
        public static final int common_google_signin_btn_icon_light = 0x7f020011;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020012;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020013;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020014;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020015;
        public static final int common_google_signin_btn_text_dark = 0x7f020016;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020017;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020018;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020019;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02001a;
        public static final int common_google_signin_btn_text_light = 0x7f02001b;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02001c;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02001d;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02001e;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02001f;
        public static final int common_ic_googleplayservices = 0x7f020020;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020021;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020022;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020023;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020024;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020025;
        public static final int common_plus_signin_btn_icon_light = 0x7f020026;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020027;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020028;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020029;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02002a;
        public static final int common_plus_signin_btn_text_dark = 0x7f02002b;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f02002c;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f02002d;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f02002e;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f02002f;
        public static final int common_plus_signin_btn_text_light = 0x7f020030;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020031;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020032;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020033;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020034;
        public static final int custom_progressbar = 0x7f020035;
        public static final int font = 0x7f020036;
        public static final int home_screen_en = 0x7f020037;
        public static final int icon = 0x7f020038;
        public static final int language = 0x7f020039;
        public static final int leaderboard = 0x7f02003a;
        public static final int leaderboard_shape = 0x7f02003b;
        public static final int lock = 0x7f02003c;
        public static final int more_games = 0x7f02003d;
        public static final int no = 0x7f02003e;
        public static final int no_ads = 0x7f02003f;
        public static final int place = 0x7f020040;
        public static final int play_button_de = 0x7f020041;
        public static final int play_button_en_spell = 0x7f020042;
        public static final int play_button_en_yesno = 0x7f020043;
        public static final int play_button_es = 0x7f020044;
        public static final int play_button_fr = 0x7f020045;
        public static final int play_button_it = 0x7f020046;
        public static final int play_button_pt = 0x7f020047;
        public static final int repeat = 0x7f020048;
        public static final int shape = 0x7f020049;
        public static final int sound_off = 0x7f02004a;
        public static final int sound_on = 0x7f02004b;
        public static final int star_blue = 0x7f02004c;
        public static final int star_green = 0x7f02004d;
        public static final int star_pink = 0x7f02004e;
        public static final int star_red = 0x7f02004f;
        public static final int star_white = 0x7f020050;
        public static final int star_yellow = 0x7f020051;
        public static final int unlock = 0x7f020052;
        public static final int win = 0x7f020053;
        public static final int yes = 0x7f020054;
    }

    public static final class id {
        public static final int LinearLayout01 = 0x7f0b0016;
        public static final int ad = 0x7f0b0018;
        public static final int adjust_height = 0x7f0b0001;
        public static final int adjust_width = 0x7f0b0002;
        public static final int auto = 0x7f0b0007;
        public static final int best_score = 0x7f0b001d;
        public static final int btn_no = 0x7f0b0022;
        public static final int btn_success_next = 0x7f0b0015;
        public static final int btn_yes = 0x7f0b0021;
        public static final int crash_reporting_present = 0x7f0b0000;
        public static final int cur_score = 0x7f0b001c;
        public static final int dark = 0x7f0b0008;
        public static final int font = 0x7f0b000f;
        public static final int gridview = 0x7f0b0017;
        public static final int icon_only = 0x7f0b0004;
        public static final int image_view = 0x7f0b0012;
        public static final int imgBack = 0x7f0b000b;
        public static final int layout_image = 0x7f0b0011;
        public static final int layout_progress = 0x7f0b001e;
        public static final int light = 0x7f0b0009;
        public static final int music = 0x7f0b000e;
        public static final int myLayout = 0x7f0b000a;
        public static final int name = 0x7f0b001a;
        public static final int none = 0x7f0b0003;
        public static final int play_button1 = 0x7f0b000c;
        public static final int play_button2 = 0x7f0b000d;
        public static final int play_process = 0x7f0b001f;
        public static final int poollayout = 0x7f0b0014;
        public static final int score = 0x7f0b001b;
        public static final int show_leaderboard = 0x7f0b0010;
        public static final int standard = 0x7f0b0005;
        public static final int text_num = 0x7f0b0019;
        public static final int wide = 0x7f0b0006;
        public static final int wordlayout = 0x7f0b0013;
        public static final int wordtext = 0x7f0b0020;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0c0000;
    }

    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int activity_scene = 0x7f030001;
        public static final int activity_success = 0x7f030002;
        public static final int choose_book = 0x7f030003;
        public static final int choose_font = 0x7f030004;
        public static final int list_item = 0x7f030005;
        public static final int sample_main = 0x7f030006;
        public static final int yes_no_scene = 0x7f030007;
    }

    public static final class raw {
        public static final int fail = 0x7f050000;
        public static final int success = 0x7f050001;
    }

    public static final class string {
        public static final int accept = 0x7f060019;
        public static final int app_name = 0x7f06001a;
        public static final int common_google_play_services_enable_button = 0x7f060000;
        public static final int common_google_play_services_enable_text = 0x7f060001;
        public static final int common_google_play_services_enable_title = 0x7f060002;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060004;
        public static final int common_google_play_services_install_text_tablet = 0x7f060005;
        public static final int common_google_play_services_install_title = 0x7f060006;
        public static final int common_google_play_services_notification_ticker = 0x7f060007;
        public static final int common_google_play_services_unknown_issue = 0x7f060008;
        public static final int common_google_play_services_unsupported_text = 0x7f060009;
        public static final int common_google_play_services_unsupported_title = 0x7f06000a;
        public static final int common_google_play_services_update_button = 0x7f06000b;
        public static final int common_google_play_services_update_text = 0x7f06000c;
        public static final int common_google_play_services_update_title = 0x7f06000d;
        public static final int common_google_play_services_updating_text = 0x7f06000e;
        public static final int common_google_play_services_updating_title = 0x7f06000f;
        public static final int common_google_play_services_wear_update_text = 0x7f060010;
        public static final int common_open_on_phone = 0x7f060011;
        public static final int common_signin_button_text = 0x7f060012;
        public static final int common_signin_button_text_long = 0x7f060013;
        public static final int create_calendar_message = 0x7f06001b;
        public static final int create_calendar_title = 0x7f06001c;
        public static final int czech_label = 0x7f06001d;
        public static final int danish_label = 0x7f06001e;
        public static final int decline = 0x7f06001f;
        public static final int default_web_client_id = 0x7f060020;
        public static final int dialog_title = 0x7f060014;
        public static final int dutch_label = 0x7f060021;
        public static final int english_label = 0x7f060022;
        public static final int finnish_label = 0x7f060023;
        public static final int firebase_database_url = 0x7f060024;
        public static final int french_label = 0x7f060025;
        public static final int gcm_defaultSenderId = 0x7f060026;
        public static final int german_label = 0x7f060027;
        public static final int google_api_key = 0x7f060028;
        public static final int google_app_id = 0x7f060029;
        public static final int google_crash_reporting_api_key = 0x7f06002a;
        public static final int google_storage_bucket = 0x7f06002b;
        public static final int hebrew_label = 0x7f06002c;
        public static final int hungarian_label = 0x7f06002d;
        public static final int italian_label = 0x7f06002e;
        public static final int later = 0x7f060015;
        public static final int no_thanks = 0x7f060016;
        public static final int norwegian_label = 0x7f06002f;
        public static final int polish_label = 0x7f060030;
        public static final int portuguese_label = 0x7f060031;
        public static final int rate = 0x7f060017;
        public static final int rate_message = 0x7f060018;
        public static final int russian_label = 0x7f060032;
        public static final int slovenian_label = 0x7f060033;
        public static final int spanish_label = 0x7f060034;
        public static final int store_picture_message = 0x7f060035;
        public static final int store_picture_title = 0x7f060036;
        public static final int swedish_label = 0x7f060037;
        public static final int title_activity_scene = 0x7f060038;
        public static final int title_activity_success = 0x7f060039;
        public static final int ukrainian_label = 0x7f06003a;
    }

    public static final class style {
        public static final int AppDialogTheme = 0x7f0d0000;
        public static final int Theme_IAPTheme = 0x7f0d0001;
        public static final int txt_success_button_style = 0x7f0d0002;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {com.bradezo.halloween.words.R.attr.adSize, com.bradezo.halloween.words.R.attr.adSizes, com.bradezo.halloween.words.R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0x00000000;
        public static final int AdsAttrs_adSizes = 0x00000001;
        public static final int AdsAttrs_adUnitId = 0x00000002;
        public static final int[] LoadingImageView = {com.bradezo.halloween.words.R.attr.imageAspectRatioAdjust, com.bradezo.halloween.words.R.attr.imageAspectRatio, com.bradezo.halloween.words.R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 0x00000002;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;
        public static final int[] SignInButton = {com.bradezo.halloween.words.R.attr.buttonSize, com.bradezo.halloween.words.R.attr.colorScheme, com.bradezo.halloween.words.R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;
    }
}
