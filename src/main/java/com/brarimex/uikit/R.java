package com.brarimex.uikit;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int bottom_in = 0x7f01000f;

    public static int bottom_out = 0x7f010010;

    public static int dialog_enter = 0x7f010021;

    public static int dialog_enter_anim = 0x7f010022;

    public static int dialog_exit = 0x7f010023;

    public static int dialog_exit_anim = 0x7f010024;

    public static int fade_in = 0x7f010025;

    public static int fade_out = 0x7f010026;

    public static int sky_tip_hide = 0x7f010056;

    public static int sky_tip_show = 0x7f010057;

    public static int toast_exit = 0x7f010062;
  }

  public static final class animator {
    private animator() {}

    public static int close_to_menu = 0x7f020000;

    public static int menu_to_close = 0x7f020016;

    public static int plus_to_cross = 0x7f020028;

    public static int rotate_cross_to_plus = 0x7f020029;

    public static int rotate_plus_to_cross = 0x7f02002a;
  }

  public static final class array {
    private array() {}

    public static int screen_scenario_type = 0x7f030001;

    public static int simple_menu_colors = 0x7f030002;

    public static int simple_menu_icons = 0x7f030003;

    public static int week = 0x7f030004;

    public static int wifi_p2p_status = 0x7f030005;
  }

  public static final class attr {
    private attr() {}

    public static int apv_arcBgColor = 0x7f040041;

    public static int apv_arcColor = 0x7f040042;

    public static int apv_arcWidth = 0x7f040043;

    public static int apv_circleColor = 0x7f040044;

    public static int apv_circleInnerColor = 0x7f040045;

    public static int apv_circleRadius = 0x7f040046;

    public static int apv_circleStroke = 0x7f040047;

    public static int apv_max = 0x7f040048;

    public static int apv_progress = 0x7f040049;

    public static int arcWidth = 0x7f04004b;

    public static int backColor = 0x7f04005d;

    public static int backWidth = 0x7f04005f;

    public static int blurRadius = 0x7f040090;

    public static int border_color = 0x7f040095;

    public static int border_overlay = 0x7f040096;

    public static int border_width = 0x7f040097;

    public static int buttonColors = 0x7f0400b1;

    public static int buttonIcons = 0x7f0400b8;

    public static int button_colors = 0x7f0400be;

    public static int button_icons = 0x7f0400bf;

    public static int centerButtonColor = 0x7f0400d3;

    public static int centerButtonIconColor = 0x7f0400d4;

    public static int centerTextColor = 0x7f0400d6;

    public static int centerTextSize = 0x7f0400d7;

    public static int circleColor = 0x7f0400fc;

    public static int distance = 0x7f0401ae;

    public static int distance_center = 0x7f0401af;

    public static int dotAngle = 0x7f0401bb;

    public static int dotSize = 0x7f0401bc;

    public static int downsampleFactor = 0x7f0401bd;

    public static int durationTime = 0x7f0401dc;

    public static int duration_close = 0x7f0401dd;

    public static int duration_open = 0x7f0401de;

    public static int duration_ring = 0x7f0401df;

    public static int icon_close = 0x7f040282;

    public static int icon_color = 0x7f040283;

    public static int icon_height = 0x7f040284;

    public static int icon_menu = 0x7f040285;

    public static int icon_width = 0x7f040286;

    public static int iconsColor = 0x7f040288;

    public static int loadingColor = 0x7f040333;

    public static int long_click_duration_ring = 0x7f040338;

    public static int maxAngle = 0x7f04036e;

    public static int menuIcon = 0x7f04037c;

    public static int openOnStart = 0x7f0403f7;

    public static int overlayColor = 0x7f0403fa;

    public static int progColor = 0x7f04042d;

    public static int progFirstColor = 0x7f04042e;

    public static int progStartColor = 0x7f04042f;

    public static int progWidth = 0x7f040430;

    public static int progress = 0x7f040431;

    public static int progressBgColor = 0x7f040434;

    public static int progressColor = 0x7f040435;

    public static int progressText = 0x7f040436;

    public static int progressTextColor = 0x7f040437;

    public static int progressTextSize = 0x7f040438;

    public static int progressWidth = 0x7f040439;

    public static int radiu = 0x7f040445;

    public static int radius = 0x7f040446;

    public static int showSelectAnimation = 0x7f04048c;

    public static int space = 0x7f0404a8;

    public static int startAngle = 0x7f0404bb;

    public static int state_encrypted = 0x7f0404c8;

    public static int textWeight = 0x7f040548;
  }

  public static final class color {
    private color() {}

    public static int alice_blue = 0x7f060020;

    public static int antique_white = 0x7f060023;

    public static int aqua = 0x7f060034;

    public static int aquamarine = 0x7f060035;

    public static int azure = 0x7f060036;

    public static int beige = 0x7f06003b;

    public static int bg_orange = 0x7f06003c;

    public static int bisque = 0x7f06003d;

    public static int black = 0x7f06003e;

    public static int black2 = 0x7f06003f;

    public static int black3 = 0x7f060040;

    public static int black4 = 0x7f060041;

    public static int black_semi_transparent = 0x7f060042;

    public static int blanched_almond = 0x7f060043;

    public static int blue = 0x7f060044;

    public static int blue_violet = 0x7f060045;

    public static int brown = 0x7f06004c;

    public static int burly_wood = 0x7f06004d;

    public static int button_gray = 0x7f06004e;

    public static int c_a_text1 = 0x7f060051;

    public static int c_a_text2 = 0x7f060052;

    public static int c_a_text3 = 0x7f060053;

    public static int c_a_text4 = 0x7f060054;

    public static int c_a_text5 = 0x7f060055;

    public static int c_a_text6 = 0x7f060056;

    public static int c_a_text7 = 0x7f060057;

    public static int c_a_vip_text1 = 0x7f060058;

    public static int c_a_vip_text2 = 0x7f060059;

    public static int c_a_vip_text3 = 0x7f06005a;

    public static int c_a_vip_text4 = 0x7f06005b;

    public static int c_a_vip_text5 = 0x7f06005c;

    public static int c_a_vip_text6 = 0x7f06005d;

    public static int c_a_vip_text7 = 0x7f06005e;

    public static int c_b_text1 = 0x7f06005f;

    public static int c_b_text2 = 0x7f060060;

    public static int c_b_text3 = 0x7f060061;

    public static int c_b_text4 = 0x7f060062;

    public static int c_b_text5 = 0x7f060063;

    public static int c_b_text6 = 0x7f060064;

    public static int c_b_text7 = 0x7f060065;

    public static int c_b_vip_text1 = 0x7f060066;

    public static int c_b_vip_text2 = 0x7f060067;

    public static int c_b_vip_text3 = 0x7f060068;

    public static int c_b_vip_text4 = 0x7f060069;

    public static int c_b_vip_text5 = 0x7f06006a;

    public static int c_b_vip_text6 = 0x7f06006b;

    public static int c_b_vip_text7 = 0x7f06006c;

    public static int c_dark_text1 = 0x7f06006d;

    public static int c_dark_text2 = 0x7f06006e;

    public static int c_dark_text3 = 0x7f06006f;

    public static int c_dark_text4 = 0x7f060070;

    public static int c_dark_text5 = 0x7f060071;

    public static int c_dark_text6 = 0x7f060072;

    public static int c_dark_text7 = 0x7f060073;

    public static int c_dark_vip_text1 = 0x7f060074;

    public static int c_dark_vip_text2 = 0x7f060075;

    public static int c_dark_vip_text3 = 0x7f060076;

    public static int c_dark_vip_text4 = 0x7f060077;

    public static int c_dark_vip_text5 = 0x7f060078;

    public static int c_dark_vip_text6 = 0x7f060079;

    public static int c_dark_vip_text7 = 0x7f06007a;

    public static int c_focus_text1 = 0x7f06007b;

    public static int c_focus_text2 = 0x7f06007c;

    public static int c_focus_text3 = 0x7f06007d;

    public static int c_focus_text4 = 0x7f06007e;

    public static int c_focus_text5 = 0x7f06007f;

    public static int c_focus_text6 = 0x7f060080;

    public static int c_focus_text7 = 0x7f060081;

    public static int c_ligh_vip_text1 = 0x7f060082;

    public static int c_ligh_vip_text2 = 0x7f060083;

    public static int c_ligh_vip_text3 = 0x7f060084;

    public static int c_ligh_vip_text4 = 0x7f060085;

    public static int c_ligh_vip_text5 = 0x7f060086;

    public static int c_ligh_vip_text6 = 0x7f060087;

    public static int c_ligh_vip_text7 = 0x7f060088;

    public static int c_light_text1 = 0x7f060089;

    public static int c_light_text2 = 0x7f06008a;

    public static int c_light_text3 = 0x7f06008b;

    public static int c_light_text4 = 0x7f06008c;

    public static int c_light_text5 = 0x7f06008d;

    public static int c_light_text6 = 0x7f06008e;

    public static int c_light_text7 = 0x7f06008f;

    public static int c_player_anti_text1 = 0x7f060090;

    public static int c_player_anti_text2 = 0x7f060091;

    public static int c_player_anti_text3 = 0x7f060092;

    public static int c_player_anti_text4 = 0x7f060093;

    public static int c_player_anti_text5 = 0x7f060094;

    public static int c_player_anti_text6 = 0x7f060095;

    public static int c_player_anti_text7 = 0x7f060096;

    public static int c_player_text1 = 0x7f060097;

    public static int c_player_text2 = 0x7f060098;

    public static int c_player_text3 = 0x7f060099;

    public static int c_player_text4 = 0x7f06009a;

    public static int c_player_text5 = 0x7f06009b;

    public static int c_player_text6 = 0x7f06009c;

    public static int c_player_text7 = 0x7f06009d;

    public static int c_setting_focus1_text1 = 0x7f06009e;

    public static int c_setting_focus1_text2 = 0x7f06009f;

    public static int c_setting_focus1_text3 = 0x7f0600a0;

    public static int c_setting_focus1_text4 = 0x7f0600a1;

    public static int c_setting_focus1_text5 = 0x7f0600a2;

    public static int c_setting_focus1_text6 = 0x7f0600a3;

    public static int c_setting_focus1_text7 = 0x7f0600a4;

    public static int c_setting_focus2_text1 = 0x7f0600a5;

    public static int c_setting_focus2_text2 = 0x7f0600a6;

    public static int c_setting_focus2_text3 = 0x7f0600a7;

    public static int c_setting_focus2_text4 = 0x7f0600a8;

    public static int c_setting_focus2_text5 = 0x7f0600a9;

    public static int c_setting_focus2_text6 = 0x7f0600aa;

    public static int c_setting_focus2_text7 = 0x7f0600ab;

    public static int c_setting_unfocus1_text1 = 0x7f0600ac;

    public static int c_setting_unfocus1_text2 = 0x7f0600ad;

    public static int c_setting_unfocus1_text3 = 0x7f0600ae;

    public static int c_setting_unfocus1_text4 = 0x7f0600af;

    public static int c_setting_unfocus1_text5 = 0x7f0600b0;

    public static int c_setting_unfocus1_text6 = 0x7f0600b1;

    public static int c_setting_unfocus1_text7 = 0x7f0600b2;

    public static int c_tag_text1 = 0x7f0600b3;

    public static int c_tag_text10 = 0x7f0600b4;

    public static int c_tag_text11 = 0x7f0600b5;

    public static int c_tag_text12 = 0x7f0600b6;

    public static int c_tag_text13 = 0x7f0600b7;

    public static int c_tag_text14 = 0x7f0600b8;

    public static int c_tag_text15 = 0x7f0600b9;

    public static int c_tag_text16 = 0x7f0600ba;

    public static int c_tag_text17 = 0x7f0600bb;

    public static int c_tag_text18 = 0x7f0600bc;

    public static int c_tag_text19 = 0x7f0600bd;

    public static int c_tag_text2 = 0x7f0600be;

    public static int c_tag_text20 = 0x7f0600bf;

    public static int c_tag_text3 = 0x7f0600c0;

    public static int c_tag_text4 = 0x7f0600c1;

    public static int c_tag_text5 = 0x7f0600c2;

    public static int c_tag_text6 = 0x7f0600c3;

    public static int c_tag_text7 = 0x7f0600c4;

    public static int c_tag_text8 = 0x7f0600c5;

    public static int c_tag_text9 = 0x7f0600c6;

    public static int c_up_focus_text1 = 0x7f0600c7;

    public static int c_up_focus_text2 = 0x7f0600c8;

    public static int c_up_focus_text3 = 0x7f0600c9;

    public static int c_up_focus_text4 = 0x7f0600ca;

    public static int c_up_focus_text5 = 0x7f0600cb;

    public static int c_up_focus_text6 = 0x7f0600cc;

    public static int c_up_focus_text7 = 0x7f0600cd;

    public static int c_vip3_text1 = 0x7f0600ce;

    public static int c_vip3_text2 = 0x7f0600cf;

    public static int cadet_blue = 0x7f0600d0;

    public static int chartreuse = 0x7f0600d7;

    public static int chocolate = 0x7f0600db;

    public static int circle_menu_button_icon_color = 0x7f0600dc;

    public static int circle_menu_center_button_color = 0x7f0600dd;

    public static int circle_menu_center_button_icon_color = 0x7f0600de;

    public static int colorAccent = 0x7f0600df;

    public static int colorPrimary = 0x7f0600e3;

    public static int colorPrimaryDark = 0x7f0600e4;

    public static int colorRed = 0x7f0600e5;

    public static int color_circle_bg = 0x7f0600ee;

    public static int color_circle_end = 0x7f0600ef;

    public static int color_circle_tart = 0x7f0600f0;

    public static int coral = 0x7f06010e;

    public static int corn_silk = 0x7f06010f;

    public static int cornflower_blue = 0x7f060110;

    public static int cover = 0x7f060111;

    public static int crimson = 0x7f060112;

    public static int cyan = 0x7f060113;

    public static int dark_blue = 0x7f060115;

    public static int dark_cyan = 0x7f060117;

    public static int dark_goldenrod = 0x7f060118;

    public static int dark_green = 0x7f060119;

    public static int dark_grey = 0x7f06011a;

    public static int dark_khaki = 0x7f06011b;

    public static int dark_magenta = 0x7f06011c;

    public static int dark_olive_green = 0x7f06011d;

    public static int dark_orange = 0x7f06011e;

    public static int dark_orchid = 0x7f06011f;

    public static int dark_red = 0x7f060120;

    public static int dark_salmon = 0x7f060121;

    public static int dark_sea_green = 0x7f060122;

    public static int dark_slate_blue = 0x7f060123;

    public static int dark_slate_grey = 0x7f060124;

    public static int dark_turquoise = 0x7f060125;

    public static int dark_violet = 0x7f060126;

    public static int darker_gray = 0x7f060127;

    public static int deep_pink = 0x7f060128;

    public static int deep_sky_blue = 0x7f060129;

    public static int dialog_bg = 0x7f060152;

    public static int dim_grey = 0x7f060158;

    public static int dodger_blue = 0x7f060159;

    public static int dotted_line_gray = 0x7f06015a;

    public static int edit_bg_gray = 0x7f06015b;

    public static int firebrick = 0x7f06016a;

    public static int floral_white = 0x7f06016b;

    public static int forest_green = 0x7f06016e;

    public static int fuchsia = 0x7f06016f;

    public static int gains_boro = 0x7f060170;

    public static int ghost_white = 0x7f060171;

    public static int gold = 0x7f060172;

    public static int goldenrod = 0x7f060173;

    public static int gray = 0x7f060176;

    public static int gray2 = 0x7f060177;

    public static int gray3 = 0x7f060178;

    public static int gray4 = 0x7f060179;

    public static int gray5 = 0x7f06017a;

    public static int gray_3e = 0x7f06017b;

    public static int gray_line = 0x7f06017c;

    public static int green = 0x7f06017d;

    public static int green_yellow = 0x7f06017e;

    public static int grey = 0x7f06017f;

    public static int honeydew = 0x7f060182;

    public static int hot_pink = 0x7f060183;

    public static int indian_red = 0x7f060184;

    public static int indigo = 0x7f060185;

    public static int input_orange = 0x7f060186;

    public static int ivory = 0x7f060187;

    public static int khaki = 0x7f060188;

    public static int kid_c_card_text1 = 0x7f060189;

    public static int kid_c_card_text2 = 0x7f06018a;

    public static int kid_c_card_text3 = 0x7f06018b;

    public static int kid_c_card_text4 = 0x7f06018c;

    public static int kid_c_card_text5 = 0x7f06018d;

    public static int kid_c_card_text6 = 0x7f06018e;

    public static int kid_c_etest_text1 = 0x7f06018f;

    public static int kid_c_etest_text2 = 0x7f060190;

    public static int kid_c_etest_text3 = 0x7f060191;

    public static int kid_c_focus_text1 = 0x7f060192;

    public static int kid_c_focus_text2 = 0x7f060193;

    public static int kid_c_focus_text3 = 0x7f060194;

    public static int kid_c_focus_text4 = 0x7f060195;

    public static int kid_c_focus_text5 = 0x7f060196;

    public static int kid_c_focus_text6 = 0x7f060197;

    public static int kid_c_negative_text1 = 0x7f060198;

    public static int kid_c_negative_text2 = 0x7f060199;

    public static int kid_c_negative_text3 = 0x7f06019a;

    public static int kid_c_positive_text1 = 0x7f06019b;

    public static int kid_c_positive_text2 = 0x7f06019c;

    public static int kid_c_positive_text3 = 0x7f06019d;

    public static int kid_c_schedule_text1 = 0x7f06019e;

    public static int kid_c_schedule_text2 = 0x7f06019f;

    public static int kid_c_text1 = 0x7f0601a0;

    public static int kid_c_text2 = 0x7f0601a1;

    public static int kid_c_text3 = 0x7f0601a2;

    public static int kid_c_text4 = 0x7f0601a3;

    public static int kid_c_text5 = 0x7f0601a4;

    public static int kid_c_text6 = 0x7f0601a5;

    public static int kid_c_warning_text1 = 0x7f0601a6;

    public static int kid_c_warning_text2 = 0x7f0601a7;

    public static int kid_c_warning_text3 = 0x7f0601a8;

    public static int lavender = 0x7f0601a9;

    public static int lavender_blush = 0x7f0601aa;

    public static int lawn_green = 0x7f0601ab;

    public static int lemon_chiffon = 0x7f0601ac;

    public static int light_blue = 0x7f0601b3;

    public static int light_coral = 0x7f0601b4;

    public static int light_cyan = 0x7f0601b5;

    public static int light_goldenrod_yellow = 0x7f0601b6;

    public static int light_gray = 0x7f0601b7;

    public static int light_green = 0x7f0601b8;

    public static int light_grey = 0x7f0601b9;

    public static int light_pink = 0x7f0601ba;

    public static int light_red = 0x7f0601bb;

    public static int light_salmon = 0x7f0601bc;

    public static int light_sea_green = 0x7f0601bd;

    public static int light_sky_blue = 0x7f0601be;

    public static int light_slate_grey = 0x7f0601bf;

    public static int light_steel_blue = 0x7f0601c0;

    public static int light_yellow = 0x7f0601c1;

    public static int lime = 0x7f0601c2;

    public static int lime_green = 0x7f0601c3;

    public static int line_black = 0x7f0601c4;

    public static int line_gray = 0x7f0601c5;

    public static int line_orange = 0x7f0601c6;

    public static int linen = 0x7f0601c7;

    public static int link_color = 0x7f0601c8;

    public static int location_bg = 0x7f0601c9;

    public static int mainBackground = 0x7f06037d;

    public static int maroon = 0x7f060380;

    public static int medium_aquamarine = 0x7f060425;

    public static int medium_blue = 0x7f060426;

    public static int medium_orchid = 0x7f060427;

    public static int medium_purple = 0x7f060428;

    public static int medium_sea_green = 0x7f060429;

    public static int medium_slate_blue = 0x7f06042a;

    public static int medium_spring_green = 0x7f06042b;

    public static int medium_turquoise = 0x7f06042c;

    public static int medium_violet_red = 0x7f06042d;

    public static int midnight_blue = 0x7f06042e;

    public static int mint_cream = 0x7f06042f;

    public static int misty_rose = 0x7f060430;

    public static int moccasin = 0x7f060431;

    public static int navajo_white = 0x7f060469;

    public static int navy = 0x7f06046a;

    public static int old_lace = 0x7f06046f;

    public static int olive = 0x7f060470;

    public static int olive_drab = 0x7f060471;

    public static int orange = 0x7f060472;

    public static int orange2 = 0x7f060473;

    public static int orange3 = 0x7f060474;

    public static int orange_red = 0x7f060475;

    public static int orchid = 0x7f060476;

    public static int pale_goldenrod = 0x7f060477;

    public static int pale_green = 0x7f060478;

    public static int pale_turquoise = 0x7f060479;

    public static int pale_violet_red = 0x7f06047a;

    public static int papaya_whip = 0x7f06047b;

    public static int peach_puff = 0x7f06047c;

    public static int peru = 0x7f06047d;

    public static int pink = 0x7f060488;

    public static int pinkRed = 0x7f060489;

    public static int plum = 0x7f06048a;

    public static int powder_blue = 0x7f06048c;

    public static int primary_black = 0x7f06048d;

    public static int primary_purple = 0x7f060492;

    public static int progressBgColor = 0x7f060497;

    public static int purple = 0x7f0604c3;

    public static int purple_200 = 0x7f0604c4;

    public static int purple_500 = 0x7f0604c5;

    public static int purple_700 = 0x7f0604c6;

    public static int red = 0x7f0604c7;

    public static int red2 = 0x7f0604c8;

    public static int red3 = 0x7f0604c9;

    public static int rosy_brown = 0x7f0604cd;

    public static int royal_blue = 0x7f0604ce;

    public static int saddle_brown = 0x7f0604cf;

    public static int salmon = 0x7f0604d0;

    public static int sandy_brown = 0x7f0604d1;

    public static int sea_green = 0x7f0604d2;

    public static int sea_shell = 0x7f0604d3;

    public static int search_blank_bg = 0x7f0604d4;

    public static int search_blank_bg2 = 0x7f0604d5;

    public static int shallow_gray = 0x7f0604da;

    public static int shallow_white = 0x7f0604db;

    public static int shallow_white2 = 0x7f0604dc;

    public static int shallow_white3 = 0x7f0604dd;

    public static int shallow_white4 = 0x7f0604de;

    public static int sienna = 0x7f0604df;

    public static int silver = 0x7f0604e0;

    public static int sky_blue = 0x7f0604e1;

    public static int slate_blue = 0x7f0604e2;

    public static int slate_grey = 0x7f0604e3;

    public static int smallCircle = 0x7f0604e4;

    public static int snow = 0x7f0604e5;

    public static int spring_green = 0x7f0604e6;

    public static int steel_blue = 0x7f0604e7;

    public static int tag_bg = 0x7f0604f4;

    public static int tan = 0x7f0604f5;

    public static int teal = 0x7f0604f6;

    public static int teal_200 = 0x7f0604f7;

    public static int teal_700 = 0x7f0604f8;

    public static int text_black = 0x7f0604f9;

    public static int text_black2 = 0x7f0604fa;

    public static int text_black3 = 0x7f0604fb;

    public static int text_black4 = 0x7f0604fc;

    public static int text_blue = 0x7f060506;

    public static int text_blue2 = 0x7f060507;

    public static int text_blue3 = 0x7f060508;

    public static int text_blue4 = 0x7f060509;

    public static int text_blue_color = 0x7f06050a;

    public static int text_color_selector = 0x7f06050b;

    public static int text_delete_gray = 0x7f06050e;

    public static int text_gold = 0x7f060510;

    public static int text_gray = 0x7f060511;

    public static int text_gray2 = 0x7f060512;

    public static int text_gray3 = 0x7f060513;

    public static int text_gray4 = 0x7f060514;

    public static int text_gray5 = 0x7f060515;

    public static int text_gray6 = 0x7f060516;

    public static int text_gray7 = 0x7f060517;

    public static int text_gray8 = 0x7f060518;

    public static int text_hint_gold = 0x7f06051a;

    public static int text_hint_gray = 0x7f06051b;

    public static int text_hint_orange = 0x7f06051c;

    public static int text_orange = 0x7f06051f;

    public static int text_red = 0x7f060520;

    public static int text_red2 = 0x7f060521;

    public static int theme_color = 0x7f060522;

    public static int thistle = 0x7f06052e;

    public static int titleColor = 0x7f06052f;

    public static int tomato = 0x7f060530;

    public static int translucent = 0x7f060533;

    public static int transparent = 0x7f060534;

    public static int transparent_50 = 0x7f060535;

    public static int transport_gray_3e = 0x7f060536;

    public static int turquoise = 0x7f060537;

    public static int violet = 0x7f060558;

    public static int wfd_device_name_color = 0x7f060561;

    public static int wfd_grid_item_state_color = 0x7f060562;

    public static int wfd_search_summary_color = 0x7f060563;

    public static int wfd_txt_color = 0x7f060564;

    public static int wfd_txt_press_color = 0x7f060565;

    public static int wfd_txt_select_color = 0x7f060566;

    public static int wheat = 0x7f060567;

    public static int white = 0x7f060568;

    public static int white_board_draw_text_back = 0x7f060569;

    public static int white_in = 0x7f06056b;

    public static int white_no = 0x7f06056c;

    public static int white_smoke = 0x7f06056d;

    public static int yellow = 0x7f06056f;
  }

  public static final class dimen {
    private dimen() {}

    public static int _sp_50 = 0x7f070000;

    public static int circle_menu_button_size = 0x7f070058;

    public static int circle_menu_distance = 0x7f070059;

    public static int dp_0 = 0x7f070095;

    public static int dp_0_1 = 0x7f070096;

    public static int dp_0_5 = 0x7f070097;

    public static int dp_1 = 0x7f070098;

    public static int dp_10 = 0x7f070099;

    public static int dp_100 = 0x7f07009a;

    public static int dp_101 = 0x7f07009b;

    public static int dp_102 = 0x7f07009c;

    public static int dp_103 = 0x7f07009d;

    public static int dp_104 = 0x7f07009e;

    public static int dp_105 = 0x7f07009f;

    public static int dp_106 = 0x7f0700a0;

    public static int dp_107 = 0x7f0700a1;

    public static int dp_108 = 0x7f0700a2;

    public static int dp_109 = 0x7f0700a3;

    public static int dp_11 = 0x7f0700a4;

    public static int dp_110 = 0x7f0700a5;

    public static int dp_111 = 0x7f0700a6;

    public static int dp_112 = 0x7f0700a7;

    public static int dp_113 = 0x7f0700a8;

    public static int dp_114 = 0x7f0700a9;

    public static int dp_115 = 0x7f0700aa;

    public static int dp_116 = 0x7f0700ab;

    public static int dp_117 = 0x7f0700ac;

    public static int dp_118 = 0x7f0700ad;

    public static int dp_119 = 0x7f0700ae;

    public static int dp_12 = 0x7f0700af;

    public static int dp_120 = 0x7f0700b0;

    public static int dp_121 = 0x7f0700b1;

    public static int dp_122 = 0x7f0700b2;

    public static int dp_123 = 0x7f0700b3;

    public static int dp_124 = 0x7f0700b4;

    public static int dp_125 = 0x7f0700b5;

    public static int dp_126 = 0x7f0700b6;

    public static int dp_127 = 0x7f0700b7;

    public static int dp_128 = 0x7f0700b8;

    public static int dp_129 = 0x7f0700b9;

    public static int dp_13 = 0x7f0700ba;

    public static int dp_130 = 0x7f0700bb;

    public static int dp_131 = 0x7f0700bc;

    public static int dp_132 = 0x7f0700bd;

    public static int dp_133 = 0x7f0700be;

    public static int dp_134 = 0x7f0700bf;

    public static int dp_135 = 0x7f0700c0;

    public static int dp_136 = 0x7f0700c1;

    public static int dp_137 = 0x7f0700c2;

    public static int dp_138 = 0x7f0700c3;

    public static int dp_139 = 0x7f0700c4;

    public static int dp_14 = 0x7f0700c5;

    public static int dp_140 = 0x7f0700c6;

    public static int dp_141 = 0x7f0700c7;

    public static int dp_142 = 0x7f0700c8;

    public static int dp_143 = 0x7f0700c9;

    public static int dp_144 = 0x7f0700ca;

    public static int dp_145 = 0x7f0700cb;

    public static int dp_146 = 0x7f0700cc;

    public static int dp_147 = 0x7f0700cd;

    public static int dp_148 = 0x7f0700ce;

    public static int dp_149 = 0x7f0700cf;

    public static int dp_15 = 0x7f0700d0;

    public static int dp_150 = 0x7f0700d1;

    public static int dp_151 = 0x7f0700d2;

    public static int dp_152 = 0x7f0700d3;

    public static int dp_153 = 0x7f0700d4;

    public static int dp_154 = 0x7f0700d5;

    public static int dp_155 = 0x7f0700d6;

    public static int dp_156 = 0x7f0700d7;

    public static int dp_157 = 0x7f0700d8;

    public static int dp_158 = 0x7f0700d9;

    public static int dp_159 = 0x7f0700da;

    public static int dp_16 = 0x7f0700db;

    public static int dp_160 = 0x7f0700dc;

    public static int dp_161 = 0x7f0700dd;

    public static int dp_162 = 0x7f0700de;

    public static int dp_163 = 0x7f0700df;

    public static int dp_164 = 0x7f0700e0;

    public static int dp_165 = 0x7f0700e1;

    public static int dp_166 = 0x7f0700e2;

    public static int dp_167 = 0x7f0700e3;

    public static int dp_168 = 0x7f0700e4;

    public static int dp_169 = 0x7f0700e5;

    public static int dp_17 = 0x7f0700e6;

    public static int dp_170 = 0x7f0700e7;

    public static int dp_171 = 0x7f0700e8;

    public static int dp_172 = 0x7f0700e9;

    public static int dp_173 = 0x7f0700ea;

    public static int dp_174 = 0x7f0700eb;

    public static int dp_175 = 0x7f0700ec;

    public static int dp_176 = 0x7f0700ed;

    public static int dp_177 = 0x7f0700ee;

    public static int dp_178 = 0x7f0700ef;

    public static int dp_179 = 0x7f0700f0;

    public static int dp_18 = 0x7f0700f1;

    public static int dp_180 = 0x7f0700f2;

    public static int dp_181 = 0x7f0700f3;

    public static int dp_182 = 0x7f0700f4;

    public static int dp_183 = 0x7f0700f5;

    public static int dp_184 = 0x7f0700f6;

    public static int dp_185 = 0x7f0700f7;

    public static int dp_186 = 0x7f0700f8;

    public static int dp_187 = 0x7f0700f9;

    public static int dp_188 = 0x7f0700fa;

    public static int dp_189 = 0x7f0700fb;

    public static int dp_19 = 0x7f0700fc;

    public static int dp_190 = 0x7f0700fd;

    public static int dp_191 = 0x7f0700fe;

    public static int dp_192 = 0x7f0700ff;

    public static int dp_193 = 0x7f070100;

    public static int dp_194 = 0x7f070101;

    public static int dp_195 = 0x7f070102;

    public static int dp_196 = 0x7f070103;

    public static int dp_197 = 0x7f070104;

    public static int dp_198 = 0x7f070105;

    public static int dp_199 = 0x7f070106;

    public static int dp_1_5 = 0x7f070107;

    public static int dp_2 = 0x7f070108;

    public static int dp_20 = 0x7f070109;

    public static int dp_200 = 0x7f07010a;

    public static int dp_201 = 0x7f07010b;

    public static int dp_202 = 0x7f07010c;

    public static int dp_203 = 0x7f07010d;

    public static int dp_204 = 0x7f07010e;

    public static int dp_205 = 0x7f07010f;

    public static int dp_206 = 0x7f070110;

    public static int dp_207 = 0x7f070111;

    public static int dp_208 = 0x7f070112;

    public static int dp_209 = 0x7f070113;

    public static int dp_21 = 0x7f070114;

    public static int dp_210 = 0x7f070115;

    public static int dp_211 = 0x7f070116;

    public static int dp_212 = 0x7f070117;

    public static int dp_213 = 0x7f070118;

    public static int dp_214 = 0x7f070119;

    public static int dp_215 = 0x7f07011a;

    public static int dp_216 = 0x7f07011b;

    public static int dp_217 = 0x7f07011c;

    public static int dp_218 = 0x7f07011d;

    public static int dp_219 = 0x7f07011e;

    public static int dp_22 = 0x7f07011f;

    public static int dp_220 = 0x7f070120;

    public static int dp_221 = 0x7f070121;

    public static int dp_222 = 0x7f070122;

    public static int dp_223 = 0x7f070123;

    public static int dp_224 = 0x7f070124;

    public static int dp_225 = 0x7f070125;

    public static int dp_226 = 0x7f070126;

    public static int dp_227 = 0x7f070127;

    public static int dp_228 = 0x7f070128;

    public static int dp_229 = 0x7f070129;

    public static int dp_23 = 0x7f07012a;

    public static int dp_230 = 0x7f07012b;

    public static int dp_231 = 0x7f07012c;

    public static int dp_232 = 0x7f07012d;

    public static int dp_233 = 0x7f07012e;

    public static int dp_234 = 0x7f07012f;

    public static int dp_235 = 0x7f070130;

    public static int dp_236 = 0x7f070131;

    public static int dp_237 = 0x7f070132;

    public static int dp_238 = 0x7f070133;

    public static int dp_239 = 0x7f070134;

    public static int dp_24 = 0x7f070135;

    public static int dp_240 = 0x7f070136;

    public static int dp_241 = 0x7f070137;

    public static int dp_242 = 0x7f070138;

    public static int dp_243 = 0x7f070139;

    public static int dp_244 = 0x7f07013a;

    public static int dp_245 = 0x7f07013b;

    public static int dp_246 = 0x7f07013c;

    public static int dp_247 = 0x7f07013d;

    public static int dp_248 = 0x7f07013e;

    public static int dp_249 = 0x7f07013f;

    public static int dp_25 = 0x7f070140;

    public static int dp_250 = 0x7f070141;

    public static int dp_251 = 0x7f070142;

    public static int dp_252 = 0x7f070143;

    public static int dp_253 = 0x7f070144;

    public static int dp_254 = 0x7f070145;

    public static int dp_255 = 0x7f070146;

    public static int dp_256 = 0x7f070147;

    public static int dp_257 = 0x7f070148;

    public static int dp_258 = 0x7f070149;

    public static int dp_259 = 0x7f07014a;

    public static int dp_26 = 0x7f07014b;

    public static int dp_260 = 0x7f07014c;

    public static int dp_261 = 0x7f07014d;

    public static int dp_262 = 0x7f07014e;

    public static int dp_263 = 0x7f07014f;

    public static int dp_264 = 0x7f070150;

    public static int dp_265 = 0x7f070151;

    public static int dp_266 = 0x7f070152;

    public static int dp_267 = 0x7f070153;

    public static int dp_268 = 0x7f070154;

    public static int dp_269 = 0x7f070155;

    public static int dp_27 = 0x7f070156;

    public static int dp_270 = 0x7f070157;

    public static int dp_271 = 0x7f070158;

    public static int dp_272 = 0x7f070159;

    public static int dp_273 = 0x7f07015a;

    public static int dp_274 = 0x7f07015b;

    public static int dp_275 = 0x7f07015c;

    public static int dp_276 = 0x7f07015d;

    public static int dp_277 = 0x7f07015e;

    public static int dp_278 = 0x7f07015f;

    public static int dp_279 = 0x7f070160;

    public static int dp_28 = 0x7f070161;

    public static int dp_280 = 0x7f070162;

    public static int dp_281 = 0x7f070163;

    public static int dp_282 = 0x7f070164;

    public static int dp_283 = 0x7f070165;

    public static int dp_284 = 0x7f070166;

    public static int dp_285 = 0x7f070167;

    public static int dp_286 = 0x7f070168;

    public static int dp_287 = 0x7f070169;

    public static int dp_288 = 0x7f07016a;

    public static int dp_289 = 0x7f07016b;

    public static int dp_29 = 0x7f07016c;

    public static int dp_290 = 0x7f07016d;

    public static int dp_291 = 0x7f07016e;

    public static int dp_292 = 0x7f07016f;

    public static int dp_293 = 0x7f070170;

    public static int dp_294 = 0x7f070171;

    public static int dp_295 = 0x7f070172;

    public static int dp_296 = 0x7f070173;

    public static int dp_297 = 0x7f070174;

    public static int dp_298 = 0x7f070175;

    public static int dp_299 = 0x7f070176;

    public static int dp_2_5 = 0x7f070177;

    public static int dp_3 = 0x7f070178;

    public static int dp_30 = 0x7f070179;

    public static int dp_300 = 0x7f07017a;

    public static int dp_301 = 0x7f07017b;

    public static int dp_302 = 0x7f07017c;

    public static int dp_303 = 0x7f07017d;

    public static int dp_304 = 0x7f07017e;

    public static int dp_305 = 0x7f07017f;

    public static int dp_306 = 0x7f070180;

    public static int dp_307 = 0x7f070181;

    public static int dp_308 = 0x7f070182;

    public static int dp_309 = 0x7f070183;

    public static int dp_31 = 0x7f070184;

    public static int dp_310 = 0x7f070185;

    public static int dp_311 = 0x7f070186;

    public static int dp_312 = 0x7f070187;

    public static int dp_313 = 0x7f070188;

    public static int dp_314 = 0x7f070189;

    public static int dp_315 = 0x7f07018a;

    public static int dp_316 = 0x7f07018b;

    public static int dp_317 = 0x7f07018c;

    public static int dp_318 = 0x7f07018d;

    public static int dp_319 = 0x7f07018e;

    public static int dp_32 = 0x7f07018f;

    public static int dp_320 = 0x7f070190;

    public static int dp_321 = 0x7f070191;

    public static int dp_322 = 0x7f070192;

    public static int dp_323 = 0x7f070193;

    public static int dp_324 = 0x7f070194;

    public static int dp_325 = 0x7f070195;

    public static int dp_326 = 0x7f070196;

    public static int dp_327 = 0x7f070197;

    public static int dp_328 = 0x7f070198;

    public static int dp_329 = 0x7f070199;

    public static int dp_33 = 0x7f07019a;

    public static int dp_330 = 0x7f07019b;

    public static int dp_331 = 0x7f07019c;

    public static int dp_332 = 0x7f07019d;

    public static int dp_333 = 0x7f07019e;

    public static int dp_334 = 0x7f07019f;

    public static int dp_335 = 0x7f0701a0;

    public static int dp_336 = 0x7f0701a1;

    public static int dp_337 = 0x7f0701a2;

    public static int dp_338 = 0x7f0701a3;

    public static int dp_339 = 0x7f0701a4;

    public static int dp_34 = 0x7f0701a5;

    public static int dp_340 = 0x7f0701a6;

    public static int dp_341 = 0x7f0701a7;

    public static int dp_342 = 0x7f0701a8;

    public static int dp_343 = 0x7f0701a9;

    public static int dp_344 = 0x7f0701aa;

    public static int dp_345 = 0x7f0701ab;

    public static int dp_346 = 0x7f0701ac;

    public static int dp_347 = 0x7f0701ad;

    public static int dp_348 = 0x7f0701ae;

    public static int dp_349 = 0x7f0701af;

    public static int dp_35 = 0x7f0701b0;

    public static int dp_350 = 0x7f0701b1;

    public static int dp_351 = 0x7f0701b2;

    public static int dp_352 = 0x7f0701b3;

    public static int dp_353 = 0x7f0701b4;

    public static int dp_354 = 0x7f0701b5;

    public static int dp_355 = 0x7f0701b6;

    public static int dp_356 = 0x7f0701b7;

    public static int dp_357 = 0x7f0701b8;

    public static int dp_358 = 0x7f0701b9;

    public static int dp_359 = 0x7f0701ba;

    public static int dp_36 = 0x7f0701bb;

    public static int dp_360 = 0x7f0701bc;

    public static int dp_365 = 0x7f0701bd;

    public static int dp_37 = 0x7f0701be;

    public static int dp_370 = 0x7f0701bf;

    public static int dp_38 = 0x7f0701c0;

    public static int dp_39 = 0x7f0701c1;

    public static int dp_3_5 = 0x7f0701c2;

    public static int dp_4 = 0x7f0701c3;

    public static int dp_40 = 0x7f0701c4;

    public static int dp_400 = 0x7f0701c5;

    public static int dp_41 = 0x7f0701c6;

    public static int dp_410 = 0x7f0701c7;

    public static int dp_42 = 0x7f0701c8;

    public static int dp_422 = 0x7f0701c9;

    public static int dp_43 = 0x7f0701ca;

    public static int dp_44 = 0x7f0701cb;

    public static int dp_45 = 0x7f0701cc;

    public static int dp_46 = 0x7f0701cd;

    public static int dp_47 = 0x7f0701ce;

    public static int dp_472 = 0x7f0701cf;

    public static int dp_48 = 0x7f0701d0;

    public static int dp_49 = 0x7f0701d1;

    public static int dp_4_5 = 0x7f0701d2;

    public static int dp_5 = 0x7f0701d3;

    public static int dp_50 = 0x7f0701d4;

    public static int dp_500 = 0x7f0701d5;

    public static int dp_51 = 0x7f0701d6;

    public static int dp_52 = 0x7f0701d7;

    public static int dp_53 = 0x7f0701d8;

    public static int dp_54 = 0x7f0701d9;

    public static int dp_55 = 0x7f0701da;

    public static int dp_56 = 0x7f0701db;

    public static int dp_57 = 0x7f0701dc;

    public static int dp_58 = 0x7f0701dd;

    public static int dp_59 = 0x7f0701de;

    public static int dp_6 = 0x7f0701df;

    public static int dp_60 = 0x7f0701e0;

    public static int dp_600 = 0x7f0701e1;

    public static int dp_61 = 0x7f0701e2;

    public static int dp_62 = 0x7f0701e3;

    public static int dp_63 = 0x7f0701e4;

    public static int dp_64 = 0x7f0701e5;

    public static int dp_640 = 0x7f0701e6;

    public static int dp_65 = 0x7f0701e7;

    public static int dp_66 = 0x7f0701e8;

    public static int dp_67 = 0x7f0701e9;

    public static int dp_68 = 0x7f0701ea;

    public static int dp_69 = 0x7f0701eb;

    public static int dp_7 = 0x7f0701ec;

    public static int dp_70 = 0x7f0701ed;

    public static int dp_71 = 0x7f0701ee;

    public static int dp_72 = 0x7f0701ef;

    public static int dp_720 = 0x7f0701f0;

    public static int dp_73 = 0x7f0701f1;

    public static int dp_74 = 0x7f0701f2;

    public static int dp_75 = 0x7f0701f3;

    public static int dp_76 = 0x7f0701f4;

    public static int dp_77 = 0x7f0701f5;

    public static int dp_78 = 0x7f0701f6;

    public static int dp_79 = 0x7f0701f7;

    public static int dp_8 = 0x7f0701f8;

    public static int dp_80 = 0x7f0701f9;

    public static int dp_81 = 0x7f0701fa;

    public static int dp_82 = 0x7f0701fb;

    public static int dp_83 = 0x7f0701fc;

    public static int dp_84 = 0x7f0701fd;

    public static int dp_85 = 0x7f0701fe;

    public static int dp_86 = 0x7f0701ff;

    public static int dp_87 = 0x7f070200;

    public static int dp_88 = 0x7f070201;

    public static int dp_89 = 0x7f070202;

    public static int dp_9 = 0x7f070203;

    public static int dp_90 = 0x7f070204;

    public static int dp_91 = 0x7f070205;

    public static int dp_92 = 0x7f070206;

    public static int dp_93 = 0x7f070207;

    public static int dp_94 = 0x7f070208;

    public static int dp_95 = 0x7f070209;

    public static int dp_96 = 0x7f07020a;

    public static int dp_97 = 0x7f07020b;

    public static int dp_98 = 0x7f07020c;

    public static int dp_99 = 0x7f07020d;

    public static int sp_1 = 0x7f0704c3;

    public static int sp_10 = 0x7f0704c4;

    public static int sp_11 = 0x7f0704c5;

    public static int sp_12 = 0x7f0704c6;

    public static int sp_13 = 0x7f0704c7;

    public static int sp_14 = 0x7f0704c8;

    public static int sp_15 = 0x7f0704c9;

    public static int sp_16 = 0x7f0704ca;

    public static int sp_17 = 0x7f0704cb;

    public static int sp_18 = 0x7f0704cc;

    public static int sp_19 = 0x7f0704cd;

    public static int sp_2 = 0x7f0704ce;

    public static int sp_20 = 0x7f0704cf;

    public static int sp_21 = 0x7f0704d0;

    public static int sp_22 = 0x7f0704d1;

    public static int sp_23 = 0x7f0704d2;

    public static int sp_24 = 0x7f0704d3;

    public static int sp_25 = 0x7f0704d4;

    public static int sp_28 = 0x7f0704d5;

    public static int sp_3 = 0x7f0704d6;

    public static int sp_30 = 0x7f0704d7;

    public static int sp_32 = 0x7f0704d8;

    public static int sp_34 = 0x7f0704d9;

    public static int sp_36 = 0x7f0704da;

    public static int sp_38 = 0x7f0704db;

    public static int sp_4 = 0x7f0704dc;

    public static int sp_40 = 0x7f0704dd;

    public static int sp_42 = 0x7f0704de;

    public static int sp_48 = 0x7f0704df;

    public static int sp_5 = 0x7f0704e0;

    public static int sp_50 = 0x7f0704e1;

    public static int sp_56 = 0x7f0704e2;

    public static int sp_6 = 0x7f0704e3;

    public static int sp_7 = 0x7f0704e4;

    public static int sp_8 = 0x7f0704e5;

    public static int sp_9 = 0x7f0704e6;

    public static int wfd_grid_item_spacing = 0x7f070505;

    public static int wfd_grid_item_width = 0x7f070506;
  }

  public static final class drawable {
    private drawable() {}

    public static int avd_cross_to_menu = 0x7f08009b;

    public static int avd_cross_to_plus = 0x7f08009c;

    public static int avd_menu_to_cross = 0x7f08009e;

    public static int avd_plus_to_cross = 0x7f08009f;

    public static int bg_dot_green = 0x7f0800d0;

    public static int bg_progress_bar = 0x7f08010c;

    public static int bg_seekbar_indeterminate = 0x7f08011f;

    public static int bg_seekbar_progress = 0x7f080120;

    public static int bg_white_board = 0x7f08014b;

    public static int bg_white_board_page = 0x7f08014c;

    public static int brand1 = 0x7f080154;

    public static int card_light = 0x7f08015d;

    public static int common_cancel_click = 0x7f0802eb;

    public static int common_cancel_normal = 0x7f0802ec;

    public static int common_cancel_selector = 0x7f0802ed;

    public static int common_confirm_click = 0x7f0802ee;

    public static int common_confirm_normal = 0x7f0802ef;

    public static int common_confirm_selector = 0x7f0802f0;

    public static int dialog_background = 0x7f0802f6;

    public static int dialog_bottom_background = 0x7f0802f7;

    public static int draw_text_border = 0x7f0802f8;

    public static int draw_text_delete = 0x7f0802f9;

    public static int draw_text_edit = 0x7f0802fa;

    public static int fab_bg_mini = 0x7f08034a;

    public static int fab_bg_normal = 0x7f08034b;

    public static int fab_label_background = 0x7f08034c;

    public static int focusable_background = 0x7f080350;

    public static int focusable_background_card = 0x7f080351;

    public static int focusable_background_corner = 0x7f080352;

    public static int focusable_background_corner_left = 0x7f080353;

    public static int focusable_background_corner_right = 0x7f080354;

    public static int ic_add = 0x7f080359;

    public static int ic_airplane = 0x7f080362;

    public static int ic_alert = 0x7f080363;

    public static int ic_android = 0x7f080365;

    public static int ic_arrow_left = 0x7f080367;

    public static int ic_arrow_right = 0x7f080368;

    public static int ic_back_normal = 0x7f08036f;

    public static int ic_back_pressed = 0x7f080370;

    public static int ic_back_selector = 0x7f080371;

    public static int ic_back_title = 0x7f080372;

    public static int ic_camera = 0x7f08037f;

    public static int ic_car = 0x7f080380;

    public static int ic_cb_check_default = 0x7f080381;

    public static int ic_cb_check_focus = 0x7f080382;

    public static int ic_cb_uncheck_default = 0x7f080383;

    public static int ic_cb_uncheck_focus = 0x7f080384;

    public static int ic_chevron_left = 0x7f080390;

    public static int ic_chevron_right = 0x7f080391;

    public static int ic_chevrons_left = 0x7f080392;

    public static int ic_chevrons_right = 0x7f080393;

    public static int ic_close = 0x7f08039a;

    public static int ic_directions = 0x7f0803a5;

    public static int ic_edit = 0x7f0803af;

    public static int ic_favorite = 0x7f0803b5;

    public static int ic_hdmi = 0x7f0803c1;

    public static int ic_home = 0x7f0803c5;

    public static int ic_image = 0x7f0803c8;

    public static int ic_menu_gray = 0x7f0803e3;

    public static int ic_menu_white = 0x7f0803e4;

    public static int ic_mirroring = 0x7f0803e5;

    public static int ic_ops = 0x7f0803f0;

    public static int ic_place = 0x7f0803f9;

    public static int ic_plus = 0x7f0803fb;

    public static int ic_qr = 0x7f0803ff;

    public static int ic_return = 0x7f08040c;

    public static int ic_screen = 0x7f080413;

    public static int ic_search = 0x7f080414;

    public static int ic_settings = 0x7f080416;

    public static int ic_source = 0x7f080419;

    public static int ic_wb_add = 0x7f080430;

    public static int ic_web = 0x7f080436;

    public static int icon_scale = 0x7f080442;

    public static int icon_x = 0x7f080443;

    public static int p_global6 = 0x7f08048f;

    public static int shape_arrow_left = 0x7f080543;

    public static int shape_arrow_right = 0x7f080544;

    public static int shape_panel_left = 0x7f08054a;

    public static int shape_panel_right = 0x7f08054b;
  }

  public static final class id {
    private id() {}

    public static int cctextview_single_line = 0x7f0a00b0;

    public static int disable_focus_anim = 0x7f0a0169;

    public static int hamburger = 0x7f0a021c;

    public static int iv_loading = 0x7f0a02ac;

    public static int navi_item_no_bg = 0x7f0a038d;

    public static int navi_item_remeasure = 0x7f0a038e;

    public static int navi_item_tag_index = 0x7f0a038f;

    public static int plus = 0x7f0a03e6;

    public static int sky_dialog_btn_1 = 0x7f0a0475;

    public static int sky_dialog_btn_2 = 0x7f0a0476;

    public static int t_strong_b = 0x7f0a04a9;

    public static int t_strong_m = 0x7f0a04aa;

    public static int t_strong_r = 0x7f0a04ab;
  }

  public static final class integer {
    private integer() {}

    public static int circle_menu_max_angle = 0x7f0b0006;

    public static int circle_menu_start_angle = 0x7f0b0007;

    public static int menu_icon_animation_duration = 0x7f0b0034;

    public static int stroke_width = 0x7f0b004c;

    public static int viewport_center_x = 0x7f0b004e;

    public static int viewport_center_y = 0x7f0b004f;

    public static int viewport_height = 0x7f0b0050;

    public static int viewport_width = 0x7f0b0051;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_loading = 0x7f0d0085;
  }

  public static final class string {
    private string() {}

    public static int Intelligent_sr = 0x7f140001;

    public static int _default = 0x7f140004;

    public static int _for_internal_shared_storage = 0x7f140005;

    public static int about_device = 0x7f140021;

    public static int add_network = 0x7f140027;

    public static int advance_display_mode = 0x7f14002a;

    public static int ai_pq = 0x7f140031;

    public static int all_prop_cover = 0x7f140039;

    public static int all_rights_reserved = 0x7f14003a;

    public static int already_largest = 0x7f14003c;

    public static int already_smallest = 0x7f14003e;

    public static int amc = 0x7f14003f;

    public static int android = 0x7f140041;

    public static int android_is_starting = 0x7f140042;

    public static int ap = 0x7f140045;

    public static int app_cache = 0x7f140046;

    public static int app_list = 0x7f140048;

    public static int app_list_loading = 0x7f140049;

    public static int app_logout = 0x7f14004a;

    public static int app_size = 0x7f14004d;

    public static int app_user_data = 0x7f14004e;

    public static int appearance = 0x7f140051;

    public static int application = 0x7f140052;

    public static int application_default = 0x7f140053;

    public static int application_detail = 0x7f140054;

    public static int application_information = 0x7f140055;

    public static int application_permission = 0x7f140056;

    public static int auto_date_time = 0x7f14005b;

    public static int auto_enable_hotspot = 0x7f14005c;

    public static int available_devices = 0x7f14005d;

    public static int back_key_warn = 0x7f140060;

    public static int battery = 0x7f140061;

    public static int big = 0x7f140063;

    public static int bluetooth = 0x7f140068;

    public static int bluetooth_enter_passkey_other_device = 0x7f140069;

    public static int bluetooth_enter_pin_other_device = 0x7f14006a;

    public static int bluetooth_pairing_key_msg = 0x7f14006b;

    public static int bluetooth_pairing_request = 0x7f14006c;

    public static int board_about = 0x7f14006d;

    public static int board_background = 0x7f14006e;

    public static int board_exit = 0x7f14006f;

    public static int board_move = 0x7f140070;

    public static int board_multi = 0x7f140071;

    public static int board_open = 0x7f140072;

    public static int board_save = 0x7f140073;

    public static int board_share = 0x7f140074;

    public static int board_single = 0x7f140075;

    public static int bond_bonded = 0x7f140077;

    public static int bond_bonding = 0x7f140078;

    public static int bond_none = 0x7f140079;

    public static int brightness = 0x7f140082;

    public static int brightness_level = 0x7f140083;

    public static int browser_app = 0x7f140084;

    public static int btn_calc_luma = 0x7f140085;

    public static int btn_calc_luma_start = 0x7f140086;

    public static int btn_calc_luma_stop = 0x7f140087;

    public static int btn_clean_log = 0x7f140088;

    public static int btn_lf_range = 0x7f140089;

    public static int btn_lf_range_start = 0x7f14008a;

    public static int btn_lf_range_stop = 0x7f14008b;

    public static int btn_pip = 0x7f14008c;

    public static int btn_pq = 0x7f14008d;

    public static int btn_pq_start = 0x7f14008e;

    public static int btn_pq_stop = 0x7f14008f;

    public static int btn_record = 0x7f140090;

    public static int btn_record_start = 0x7f140091;

    public static int btn_record_stop = 0x7f140092;

    public static int btn_screenshot = 0x7f140093;

    public static int btn_switch = 0x7f140094;

    public static int cancel = 0x7f14009f;

    public static int cancel_save = 0x7f1400a0;

    public static int channel = 0x7f1400a3;

    public static int channel_24_ghz = 0x7f1400a4;

    public static int channel_24_ghz_band = 0x7f1400a5;

    public static int channel_50_ghz = 0x7f1400a6;

    public static int channel_50_ghz_band = 0x7f1400a7;

    public static int channel_id = 0x7f1400a8;

    public static int channel_support_char = 0x7f1400a9;

    public static int choice = 0x7f1400ae;

    public static int choose_keyboard = 0x7f1400af;

    public static int choose_language = 0x7f1400b0;

    public static int clear = 0x7f1400b3;

    public static int clear_cache = 0x7f1400b4;

    public static int clear_data = 0x7f1400b5;

    public static int close = 0x7f1400b9;

    public static int color_temperature = 0x7f1400bc;

    public static int compile_time = 0x7f1400be;

    public static int computer_ap_scene_one = 0x7f1400c2;

    public static int computer_ap_scene_one_step_one = 0x7f1400c3;

    public static int computer_host_scene_one_step_one = 0x7f1400c4;

    public static int computer_host_scene_two = 0x7f1400c5;

    public static int computer_screen_projection_software = 0x7f1400c6;

    public static int computer_screen_projection_step_three = 0x7f1400c7;

    public static int computer_screen_projection_step_two = 0x7f1400c8;

    public static int confirm = 0x7f1400c9;

    public static int confirm_dialog_message = 0x7f1400ca;

    public static int confirm_dialog_title = 0x7f1400cb;

    public static int connect = 0x7f1400cf;

    public static int connect_failed = 0x7f1400d0;

    public static int connected = 0x7f1400d1;

    public static int connected_device = 0x7f1400d2;

    public static int connecting = 0x7f1400d3;

    public static int contrast = 0x7f1400d6;

    public static int contrast_offset_ratio = 0x7f1400d7;

    public static int control = 0x7f1400d9;

    public static int current_network = 0x7f1400df;

    public static int dark_mode_auto = 0x7f1400e3;

    public static int dark_mode_dark = 0x7f1400e4;

    public static int dark_mode_light = 0x7f1400e5;

    public static int data_usage = 0x7f1400e6;

    public static int dci = 0x7f1400e9;

    public static int default_address = 0x7f1400ec;

    public static int delete = 0x7f1400f0;

    public static int device_detail = 0x7f1400f5;

    public static int device_name = 0x7f1400f6;

    public static int device_name_ = 0x7f1400f7;

    public static int device_storage = 0x7f1400f8;

    public static int dialog_getting_screen_info = 0x7f1400f9;

    public static int dialog_update_resolution = 0x7f1400fa;

    public static int dialog_wait_screen_connect = 0x7f1400fb;

    public static int disconnect = 0x7f1400fd;

    public static int display = 0x7f140100;

    public static int display_size = 0x7f140101;

    public static int dlg_cancel = 0x7f140102;

    public static int dlg_msg_wlan = 0x7f140103;

    public static int dlg_ok = 0x7f140104;

    public static int dlg_prompt = 0x7f140105;

    public static int done = 0x7f140106;

    public static int doodle = 0x7f140107;

    public static int eap = 0x7f140109;

    public static int enable_developing_mode = 0x7f140111;

    public static int enter_pairing_code = 0x7f140112;

    public static int enter_ssid = 0x7f140113;

    public static int enter_valid_pairing_code = 0x7f140115;

    public static int eraser = 0x7f140116;

    public static int err_not_channel = 0x7f14011d;

    public static int ether_check_network_cable = 0x7f140122;

    public static int ethernet = 0x7f140123;

    public static int ethernet_detail_info = 0x7f140124;

    public static int ethernet_dns1 = 0x7f140125;

    public static int ethernet_dns2 = 0x7f140126;

    public static int ethernet_dynamic_configuration_protocol = 0x7f140127;

    public static int ethernet_gateway = 0x7f140128;

    public static int ethernet_info_getting = 0x7f140129;

    public static int ethernet_ip_address = 0x7f14012a;

    public static int ethernet_ip_mode = 0x7f14012b;

    public static int ethernet_mac = 0x7f14012c;

    public static int ethernet_mask = 0x7f14012d;

    public static int ethernet_static = 0x7f14012e;

    public static int everyday = 0x7f140130;

    public static int exit_the_whiteboard_software = 0x7f140131;

    public static int font_size = 0x7f140177;

    public static int forced_stop = 0x7f140178;

    public static int forget = 0x7f14017a;

    public static int forget_failed = 0x7f14017b;

    public static int format_date = 0x7f14017c;

    public static int format_time = 0x7f14017d;

    public static int format_time_am = 0x7f14017e;

    public static int format_time_pm = 0x7f14017f;

    public static int friday = 0x7f140184;

    public static int gprs = 0x7f14018b;

    public static int graph = 0x7f14018e;

    public static int groupPlusCross = 0x7f140190;

    public static int hdmi = 0x7f140196;

    public static int hdmi1 = 0x7f140197;

    public static int hdmi2 = 0x7f140198;

    public static int hdmi_input = 0x7f140199;

    public static int hdmi_max = 0x7f14019a;

    public static int hdmi_min = 0x7f14019b;

    public static int hdmi_volume = 0x7f14019c;

    public static int hide = 0x7f14019f;

    public static int hide_system_apps = 0x7f1401a1;

    public static int host_ap = 0x7f1401ac;

    public static int host_passphrase = 0x7f1401ad;

    public static int image_loading_failed = 0x7f1401b2;

    public static int incorrect_password = 0x7f1401b5;

    public static int input_bluetooth_name = 0x7f1401b8;

    public static int input_hotspot_name = 0x7f1401bb;

    public static int input_hotspot_password = 0x7f1401bc;

    public static int input_password = 0x7f1401c0;

    public static int input_ssid = 0x7f1401c2;

    public static int input_text = 0x7f1401c3;

    public static int install_apps = 0x7f1401c6;

    public static int installed_apps = 0x7f1401c7;

    public static int internal_shared_storage = 0x7f1401c8;

    public static int ip = 0x7f1401c9;

    public static int is_developing_mode = 0x7f1401ca;

    public static int join = 0x7f1401cc;

    public static int language_and_input = 0x7f1401cd;

    public static int language_chinese = 0x7f1401ce;

    public static int language_english = 0x7f1401cf;

    public static int language_follow_system = 0x7f1401d0;

    public static int later = 0x7f1401d1;

    public static int launcher_app = 0x7f1401d2;

    public static int layer_over_permission = 0x7f1401d3;

    public static int leave = 0x7f1401d5;

    public static int load_failure = 0x7f1401e6;

    public static int load_success = 0x7f1401e7;

    public static int loading = 0x7f1401e8;

    public static int media_volume = 0x7f14025e;

    public static int medium = 0x7f14025f;

    public static int memc = 0x7f140261;

    public static int menu = 0x7f140262;

    public static int minimize = 0x7f140265;

    public static int monday = 0x7f14026a;

    public static int more = 0x7f14026d;

    public static int more_app = 0x7f14026e;

    public static int move = 0x7f140270;

    public static int my_device = 0x7f1402b1;

    public static int network_and_internet = 0x7f1402b9;

    public static int network_detail = 0x7f1402ba;

    public static int network_name = 0x7f1402bb;

    public static int network_state = 0x7f1402bc;

    public static int network_time = 0x7f1402bd;

    public static int new_ = 0x7f1402c0;

    public static int next = 0x7f1402c1;

    public static int no_display_info = 0x7f1402c5;

    public static int no_more_than_10 = 0x7f1402c7;

    public static int no_save_paint = 0x7f1402c8;

    public static int no_signal = 0x7f1402c9;

    public static int none = 0x7f1402ca;

    public static int none_connect_device = 0x7f1402cb;

    public static int notification_screen_record = 0x7f1402cd;

    public static int once = 0x7f1402d2;

    public static int open = 0x7f1402d4;

    public static int ops_opening = 0x7f1402d7;

    public static int osd = 0x7f1402db;

    public static int other_display_controls = 0x7f1402dd;

    public static int other_equipment = 0x7f1402de;

    public static int pair = 0x7f1402e1;

    public static int password = 0x7f1402e2;

    public static int password1 = 0x7f1402e3;

    public static int pen = 0x7f1402f1;

    public static int plus = 0x7f14030f;

    public static int portable_hotspot = 0x7f140310;

    public static int portable_hotspot_name = 0x7f140311;

    public static int portable_storage = 0x7f140312;

    public static int pre = 0x7f140314;

    public static int professional_mode = 0x7f14031c;

    public static int recompute_size = 0x7f140373;

    public static int redo = 0x7f140375;

    public static int refresh = 0x7f140376;

    public static int repeat = 0x7f140379;

    public static int resetting = 0x7f14037b;

    public static int resolution_set = 0x7f14037c;

    public static int resolution_size = 0x7f14037d;

    public static int return_ = 0x7f14037f;

    public static int roam = 0x7f140381;

    public static int saturday = 0x7f140382;

    public static int save = 0x7f140383;

    public static int save_failed = 0x7f140384;

    public static int save_paint = 0x7f140385;

    public static int scale = 0x7f140387;

    public static int scan_code_login_control_page = 0x7f140389;

    public static int scan_code_login_three = 0x7f14038a;

    public static int scan_code_login_two = 0x7f14038b;

    public static int scan_qr_code = 0x7f14038c;

    public static int scanning_devices = 0x7f14038d;

    public static int scene_mode = 0x7f14038e;

    public static int screen_aux = 0x7f14038f;

    public static int screen_center_bottom = 0x7f140390;

    public static int screen_full = 0x7f140391;

    public static int screen_full_vh = 0x7f140392;

    public static int screen_left_bottom = 0x7f140393;

    public static int screen_main = 0x7f140394;

    public static int screen_resolution = 0x7f140395;

    public static int screen_right_bottom = 0x7f140396;

    public static int screen_rotation = 0x7f140397;

    public static int screen_scale = 0x7f140398;

    public static int screen_set = 0x7f140399;

    public static int screen_setting = 0x7f14039a;

    public static int screen_share = 0x7f14039b;

    public static int screen_share_audio = 0x7f14039c;

    public static int screen_share_preview = 0x7f14039d;

    public static int screen_share_video = 0x7f14039e;

    public static int screen_switch = 0x7f14039f;

    public static int screenshot = 0x7f1403a0;

    public static int screenshot_delay_setting = 0x7f1403a1;

    public static int screenshot_failed = 0x7f1403a2;

    public static int screenshot_settings = 0x7f1403a3;

    public static int screenshot_show_button = 0x7f1403a4;

    public static int security = 0x7f1403aa;

    public static int server_ip_error = 0x7f1403bb;

    public static int server_stop_succeed = 0x7f1403bc;

    public static int set_24h_format = 0x7f1403bd;

    public static int set_date = 0x7f1403be;

    public static int set_time = 0x7f1403bf;

    public static int set_timezone = 0x7f1403c0;

    public static int setting = 0x7f1403c1;

    public static int show_password = 0x7f1403c5;

    public static int show_system_apps = 0x7f1403c6;

    public static int slide_clear_screen = 0x7f1403ca;

    public static int slide_eraser_line_thickness = 0x7f1403cb;

    public static int slide_pen_line_thickness = 0x7f1403cc;

    public static int small = 0x7f1403cd;

    public static int software_version = 0x7f1403cf;

    public static int sound_build_in = 0x7f1403d0;

    public static int source = 0x7f1403d1;

    public static int source_switch = 0x7f1403d2;

    public static int split_screen = 0x7f1403d3;

    public static int split_screen_horizontal = 0x7f1403d4;

    public static int split_screen_quarter = 0x7f1403d5;

    public static int split_screen_selection = 0x7f1403d6;

    public static int split_screen_vertical = 0x7f1403d7;

    public static int sr = 0x7f1403d8;

    public static int sr_enhancement_rate = 0x7f1403d9;

    public static int start_browse = 0x7f1403db;

    public static int start_server = 0x7f1403dc;

    public static int startup_and_display = 0x7f1403de;

    public static int status_bar_notification_info_overflow = 0x7f1403e2;

    public static int stop_server = 0x7f1403e5;

    public static int storage = 0x7f1403e6;

    public static int storage_app = 0x7f1403e7;

    public static int storage_file = 0x7f1403e8;

    public static int storage_film = 0x7f1403e9;

    public static int storage_game = 0x7f1403ea;

    public static int storage_music = 0x7f1403eb;

    public static int storage_photo = 0x7f1403ec;

    public static int storage_system = 0x7f1403ed;

    public static int stroke_color = 0x7f1403ee;

    public static int stroke_size = 0x7f1403ef;

    public static int stroke_type = 0x7f1403f0;

    public static int strong = 0x7f1403f1;

    public static int sunday = 0x7f1403fa;

    public static int suspend_window = 0x7f1403fc;

    public static int system = 0x7f140400;

    public static int system_apps = 0x7f140401;

    public static int system_bluetooth_address = 0x7f140402;

    public static int system_bluetooth_name = 0x7f140403;

    public static int system_inner_version = 0x7f140405;

    public static int system_ip_address = 0x7f140406;

    public static int system_kernel_version = 0x7f140407;

    public static int system_mode = 0x7f140408;

    public static int system_rotation = 0x7f140409;

    public static int system_state = 0x7f14040a;

    public static int system_then_runtime = 0x7f14040b;

    public static int system_total_runtime = 0x7f14040c;

    public static int system_volume = 0x7f14040d;

    public static int system_wifi_mac_address = 0x7f14040e;

    public static int take_picture = 0x7f140410;

    public static int text_output = 0x7f14041e;

    public static int text_server_not_started = 0x7f14041f;

    public static int text_server_started = 0x7f140420;

    public static int the_most = 0x7f140424;

    public static int thursday = 0x7f140426;

    public static int time = 0x7f140427;

    public static int time_and_date = 0x7f140428;

    public static int timed_shutdown = 0x7f14042a;

    public static int timed_startup = 0x7f14042b;

    public static int timing = 0x7f14042c;

    public static int tips = 0x7f14042d;

    public static int title_help = 0x7f14042e;

    public static int to_open = 0x7f140430;

    public static int total_running_memory = 0x7f140437;

    public static int tuesday = 0x7f140438;

    public static int unconnected = 0x7f140445;

    public static int undo = 0x7f140446;

    public static int uninstall = 0x7f140447;

    public static int uninstall_the_app = 0x7f140448;

    public static int unreachable = 0x7f14044d;

    public static int used = 0x7f140452;

    public static int using_storage = 0x7f140458;

    public static int version_ = 0x7f140459;

    public static int voice = 0x7f14045d;

    public static int volume = 0x7f140463;

    public static int weak = 0x7f140466;

    public static int web = 0x7f140487;

    public static int wednesday = 0x7f14048c;

    public static int wep = 0x7f140495;

    public static int wfd_device_name = 0x7f140496;

    public static int wfd_search = 0x7f140497;

    public static int wfd_searching = 0x7f140498;

    public static int wfd_setting = 0x7f140499;

    public static int wfd_status_connected = 0x7f14049a;

    public static int wfd_status_connecting = 0x7f14049b;

    public static int wfd_status_waiting = 0x7f14049c;

    public static int white_board_eraser = 0x7f14049e;

    public static int white_board_eraser_clear = 0x7f14049f;

    public static int white_board_export = 0x7f1404a0;

    public static int white_board_export_fail = 0x7f1404a1;

    public static int white_board_export_tip = 0x7f1404a2;

    public static int white_board_name = 0x7f1404a3;

    public static int white_board_pen = 0x7f1404a4;

    public static int white_board_save = 0x7f1404a5;

    public static int white_board_save_fail = 0x7f1404a6;

    public static int white_board_save_success = 0x7f1404a7;

    public static int white_board_text = 0x7f1404a8;

    public static int white_board_text_hint = 0x7f1404a9;

    public static int wifi = 0x7f1404ab;

    public static int wifi_frequency = 0x7f1404ac;

    public static int wifi_gateway = 0x7f1404ad;

    public static int wifi_ip_address = 0x7f1404ae;

    public static int wifi_mac_address = 0x7f1404af;

    public static int wifi_netmask = 0x7f1404b0;

    public static int wifi_p2p_cancel_connect_message = 0x7f1404b1;

    public static int wifi_p2p_cancel_connect_title = 0x7f1404b2;

    public static int wifi_p2p_delete_group_message = 0x7f1404b3;

    public static int wifi_p2p_device_info = 0x7f1404b4;

    public static int wifi_p2p_disconnect_message = 0x7f1404b5;

    public static int wifi_p2p_disconnect_multiple_message = 0x7f1404b6;

    public static int wifi_p2p_disconnect_title = 0x7f1404b7;

    public static int wifi_p2p_failed_connect_message = 0x7f1404b8;

    public static int wifi_p2p_failed_init_name_message = 0x7f1404b9;

    public static int wifi_p2p_failed_rename_message = 0x7f1404ba;

    public static int wifi_p2p_menu_rename = 0x7f1404bb;

    public static int wifi_p2p_menu_search = 0x7f1404bc;

    public static int wifi_p2p_menu_searching = 0x7f1404bd;

    public static int wifi_p2p_peer_devices = 0x7f1404be;

    public static int wifi_p2p_persist_network = 0x7f1404bf;

    public static int wifi_p2p_remembered_groups = 0x7f1404c0;

    public static int wifi_p2p_settings_title = 0x7f1404c1;

    public static int wifi_security = 0x7f1404c2;

    public static int wifi_strength = 0x7f1404c3;

    public static int wireless_network = 0x7f1404c4;

    public static int wpa = 0x7f1404c5;

    public static int zoom_screen = 0x7f1404cf;
  }

  public static final class style {
    private style() {}

    public static int ActionSheetDialogStyle = 0x7f150000;

    public static int AppTheme_Fullscreen = 0x7f15000d;

    public static int AppTheme_TransparentTheme = 0x7f15000e;

    public static int BottomDialogAnimation = 0x7f150125;

    public static int BottomDialogStyle = 0x7f150126;

    public static int ConstraintCenter = 0x7f15012d;

    public static int ConstraintCenterH = 0x7f15012e;

    public static int ConstraintCenterV = 0x7f15012f;

    public static int CustomDialogTheme = 0x7f150131;

    public static int DialogFullScreen = 0x7f150137;

    public static int FallbackHome = 0x7f15015b;

    public static int FloatingActivityTheme = 0x7f15015c;

    public static int FullScreenDialog = 0x7f150161;

    public static int LgxAppBaseTheme = 0x7f150162;

    public static int LgxAppTheme = 0x7f150163;

    public static int Lgxdialog = 0x7f150164;

    public static int Lgxdialog_tran = 0x7f150165;

    public static int Lgxdialog_untran = 0x7f150166;

    public static int NoDimDialog = 0x7f15017b;

    public static int RoundedCorner19 = 0x7f150192;

    public static int ShareDialogStyle = 0x7f1501e5;

    public static int Theme_CommonDialog = 0x7f15027c;

    public static int TransparentActivityMaterialTheme = 0x7f150346;

    public static int TransparentActivityTheme = 0x7f150347;

    public static int dialogWindowAnim = 0x7f1504d2;

    public static int dialog_animation = 0x7f1504d0;

    public static int dialog_translucent_notitlebar_fullscreen = 0x7f1504d1;

    public static int header_text_view = 0x7f1504d3;

    public static int marquee_forever = 0x7f1504d4;

    public static int menu_labels_style = 0x7f1504d5;

    public static int none_animation = 0x7f1504d6;

    public static int none_enter_animation = 0x7f1504d7;

    public static int text_item_row = 0x7f1504da;

    public static int tip_animation = 0x7f1504db;

    public static int toast_animation = 0x7f1504dc;

    public static int toast_dim = 0x7f1504dd;

    public static int toast_tran = 0x7f1504de;

    public static int transparent_dialog = 0x7f1504df;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ArcProgressView = new int[]{
      0x7f040041,
      0x7f040042,
      0x7f040043,
      0x7f040044,
      0x7f040045,
      0x7f040046,
      0x7f040047,
      0x7f040048,
      0x7f040049
    };

    public static int ArcProgressView_apv_arcBgColor = 0;

    public static int ArcProgressView_apv_arcColor = 1;

    public static int ArcProgressView_apv_arcWidth = 2;

    public static int ArcProgressView_apv_circleColor = 3;

    public static int ArcProgressView_apv_circleInnerColor = 4;

    public static int ArcProgressView_apv_circleRadius = 5;

    public static int ArcProgressView_apv_circleStroke = 6;

    public static int ArcProgressView_apv_max = 7;

    public static int ArcProgressView_apv_progress = 8;

    public static int[] CCBackTitleButton = new int[]{
      0x0101014f
    };

    public static int CCBackTitleButton_android_text = 0;

    public static int[] CCIconButton = new int[]{
      0x01010095,
      0x01010098,
      0x01010119,
      0x0101014f,
      0x7f040284,
      0x7f040286,
      0x7f0404a8
    };

    public static int CCIconButton_android_src = 2;

    public static int CCIconButton_android_text = 3;

    public static int CCIconButton_android_textColor = 1;

    public static int CCIconButton_android_textSize = 0;

    public static int CCIconButton_icon_height = 4;

    public static int CCIconButton_icon_width = 5;

    public static int CCIconButton_space = 6;

    public static int[] CCTextView = new int[]{
      0x7f040548
    };

    public static int CCTextView_textWeight = 0;

    public static int[] CircleImageView = new int[]{
      0x7f040091,
      0x7f040094,
      0x7f040095,
      0x7f040096,
      0x7f040097,
      0x7f040445
    };

    public static int CircleImageView_borderColor = 0;

    public static int CircleImageView_borderWidth = 1;

    public static int CircleImageView_border_color = 2;

    public static int CircleImageView_border_overlay = 3;

    public static int CircleImageView_border_width = 4;

    public static int CircleImageView_radiu = 5;

    public static int[] CircleLoadingView = new int[]{
      0x7f04004b,
      0x7f0401bb,
      0x7f0401bc,
      0x7f0401dc,
      0x7f040333
    };

    public static int CircleLoadingView_arcWidth = 0;

    public static int CircleLoadingView_dotAngle = 1;

    public static int CircleLoadingView_dotSize = 2;

    public static int CircleLoadingView_durationTime = 3;

    public static int CircleLoadingView_loadingColor = 4;

    public static int[] CircleMenuView = new int[]{
      0x7f0400be,
      0x7f0400bf,
      0x7f0401af,
      0x7f0401dd,
      0x7f0401de,
      0x7f0401df,
      0x7f040282,
      0x7f040283,
      0x7f040285,
      0x7f040338
    };

    public static int CircleMenuView_button_colors = 0;

    public static int CircleMenuView_button_icons = 1;

    public static int CircleMenuView_distance_center = 2;

    public static int CircleMenuView_duration_close = 3;

    public static int CircleMenuView_duration_open = 4;

    public static int CircleMenuView_duration_ring = 5;

    public static int CircleMenuView_icon_close = 6;

    public static int CircleMenuView_icon_color = 7;

    public static int CircleMenuView_icon_menu = 8;

    public static int CircleMenuView_long_click_duration_ring = 9;

    public static int[] CircleMenu = new int[]{
      0x7f0400b1,
      0x7f0400b8,
      0x7f0400d3,
      0x7f0400d4,
      0x7f0401ae,
      0x7f040288,
      0x7f04036e,
      0x7f04037c,
      0x7f0403f7,
      0x7f04048c,
      0x7f0404bb
    };

    public static int CircleMenu_buttonColors = 0;

    public static int CircleMenu_buttonIcons = 1;

    public static int CircleMenu_centerButtonColor = 2;

    public static int CircleMenu_centerButtonIconColor = 3;

    public static int CircleMenu_distance = 4;

    public static int CircleMenu_iconsColor = 5;

    public static int CircleMenu_maxAngle = 6;

    public static int CircleMenu_menuIcon = 7;

    public static int CircleMenu_openOnStart = 8;

    public static int CircleMenu_showSelectAnimation = 9;

    public static int CircleMenu_startAngle = 10;

    public static int[] CircularProgressView = new int[]{
      0x7f04005d,
      0x7f04005f,
      0x7f0400d6,
      0x7f0400d7,
      0x7f04042d,
      0x7f04042e,
      0x7f04042f,
      0x7f040430,
      0x7f040431
    };

    public static int CircularProgressView_backColor = 0;

    public static int CircularProgressView_backWidth = 1;

    public static int CircularProgressView_centerTextColor = 2;

    public static int CircularProgressView_centerTextSize = 3;

    public static int CircularProgressView_progColor = 4;

    public static int CircularProgressView_progFirstColor = 5;

    public static int CircularProgressView_progStartColor = 6;

    public static int CircularProgressView_progWidth = 7;

    public static int CircularProgressView_progress = 8;

    public static int[] PxBlurringView = new int[]{
      0x7f040090,
      0x7f0401bd,
      0x7f0403fa
    };

    public static int PxBlurringView_blurRadius = 0;

    public static int PxBlurringView_downsampleFactor = 1;

    public static int PxBlurringView_overlayColor = 2;

    public static int[] TasksCompletedView = new int[]{
      0x7f0400fc,
      0x7f040434,
      0x7f040435,
      0x7f040436,
      0x7f040437,
      0x7f040438,
      0x7f040439,
      0x7f040446
    };

    public static int TasksCompletedView_circleColor = 0;

    public static int TasksCompletedView_progressBgColor = 1;

    public static int TasksCompletedView_progressColor = 2;

    public static int TasksCompletedView_progressText = 3;

    public static int TasksCompletedView_progressTextColor = 4;

    public static int TasksCompletedView_progressTextSize = 5;

    public static int TasksCompletedView_progressWidth = 6;

    public static int TasksCompletedView_radius = 7;

    public static int[] WifiEncryptionState = new int[]{
      0x7f0404c8
    };

    public static int WifiEncryptionState_state_encrypted = 0;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;

    public static int network_security_config = 0x7f170003;
  }
}
