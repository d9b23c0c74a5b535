package com.brarimex.lifescript;

/**
 * Holds one int id per name, all static, so code reads them as R$id.name and never through an
 * instance. The fields are public static but not final, so they are not compile-time constants.
 * They cannot be used as case labels in a switch, which must use if/else chains or a map instead.
 * The compiler also does not copy their values into the classes that read them, so every read goes
 * to this field at run time. Any assignment to a field here changes what every later lookup with
 * that name gets.
 */
public final class R$id {
    /**
     * The values are not contiguous, so the number of fields says nothing about the range they
     * cover. Here action_flag_to_target is 0x7f0a003e and action_live_to_flag is 0x7f0a0040, with
     * nothing at 0x7f0a003f. Across the class the lowest value is 0x7f0a003e and the highest is
     * year at 0x7f0a06b4, a span of 0x676 = 1654 steps. Only 955 fields fill it, so a loop from
     * one id to another by +1 would hit values that belong to no field. No field here is 0, so 0
     * can stand for "no id" wherever these values are stored.
     */
    public static int action_flag_to_target = 0x7f0a003e;
    public static int action_live_to_flag = 0x7f0a0040;
    public static int arc_progress = 0x7f0a0056;
    public static int big_preview_image = 0x7f0a0075;
    public static int bottom_card_content = 0x7f0a0078;
    public static int bottom_card_description = 0x7f0a0079;
    public static int bottom_card_recording_button = 0x7f0a007a;
    public static int bottom_card_title = 0x7f0a007b;
    public static int bottom_nar_bar = 0x7f0a007d;
    public static int bottom_sheet_card = 0x7f0a007e;
    public static int bt_complete = 0x7f0a0083;
    public static int bt_http = 0x7f0a0084;
    public static int bt_start = 0x7f0a0085;
    public static int bt_stop = 0x7f0a0086;
    public static int btnCheck = 0x7f0a0088;
    public static int btnClose = 0x7f0a0089;
    public static int btnConfirm = 0x7f0a008a;
    public static int btnInputMode = 0x7f0a008b;
    public static int btnSend = 0x7f0a008d;
    public static int btnVoice = 0x7f0a008f;
    /**
     * btn_1 and btn_2 are numbered ids next to each other (0x7f0a0090, 0x7f0a0091). They are still
     * separate fields looked up by name.
     */
    public static int btn_1 = 0x7f0a0090;
    public static int btn_2 = 0x7f0a0091;
    public static int btn_action = 0x7f0a0092;
    public static int btn_agree = 0x7f0a0093;
    public static int btn_confirm = 0x7f0a0096;
    public static int btn_delete = 0x7f0a0097;
    public static int btn_disagree = 0x7f0a0098;
    public static int btn_empty_action = 0x7f0a0099;
    public static int btn_generate = 0x7f0a009a;
    public static int bubbleContainer = 0x7f0a009c;
    public static int bubbleContent = 0x7f0a009d;
    public static int bubbleReceived = 0x7f0a009e;
    public static int cardContainer = 0x7f0a00a6;
    public static int card_inner_layer_view = 0x7f0a00a7;
    public static int card_layer_view = 0x7f0a00a8;
    public static int card_only = 0x7f0a00a9;
    public static int card_root = 0x7f0a00aa;
    public static int card_share = 0x7f0a00ab;
    public static int cb_ali_choose = 0x7f0a00ad;
    public static int cb_original = 0x7f0a00ae;
    public static int cb_wx_choose = 0x7f0a00af;
    public static int children_task = 0x7f0a00bb;
    public static int chip_bug = 0x7f0a00bc;
    public static int chip_business = 0x7f0a00bd;
    public static int chip_group = 0x7f0a00be;
    public static int chip_other = 0x7f0a00bf;
    public static int chip_payment = 0x7f0a00c0;
    public static int chip_product = 0x7f0a00c1;
    public static int chip_refund = 0x7f0a00c2;
    public static int civ_head = 0x7f0a00c5;
    public static int cl_account_manage = 0x7f0a00c6;
    public static int cl_action_input = 0x7f0a00c7;
    public static int cl_action_name = 0x7f0a00c8;
    public static int cl_ai_coach = 0x7f0a00c9;
    public static int cl_ai_desc = 0x7f0a00ca;
    public static int cl_ali_pay = 0x7f0a00cb;
    public static int cl_archives_rate = 0x7f0a00cc;
    public static int cl_assess_advise = 0x7f0a00cd;
    public static int cl_benefits_content = 0x7f0a00ce;
    /**
     * cl_birth (0x7f0a00cf) and cl_birthday (0x7f0a00d0) are adjacent but distinct ids, and
     * fl_birth and tv_birth are separate again.
     */
    public static int cl_birth = 0x7f0a00cf;
    public static int cl_birthday = 0x7f0a00d0;
    public static int cl_birthplace = 0x7f0a00d1;
    public static int cl_bottom_info = 0x7f0a00d2;
    public static int cl_career = 0x7f0a00d3;
    public static int cl_check_update = 0x7f0a00d4;
    public static int cl_children = 0x7f0a00d5;
    public static int cl_claim_vip = 0x7f0a00d6;
    public static int cl_clear_cache = 0x7f0a00d7;
    public static int cl_color_container = 0x7f0a00d8;
    public static int cl_comment = 0x7f0a00d9;
    public static int cl_container = 0x7f0a00da;
    public static int cl_content = 0x7f0a00db;
    public static int cl_data_state = 0x7f0a00dc;
    public static int cl_desc_container = 0x7f0a00dd;
    public static int cl_discount = 0x7f0a00de;
    public static int cl_discount_summary = 0x7f0a00df;
    public static int cl_edit = 0x7f0a00e0;
    public static int cl_empty_state = 0x7f0a00e1;
    public static int cl_female = 0x7f0a00e2;
    public static int cl_gender = 0x7f0a00e3;
    public static int cl_gradient_container = 0x7f0a00e4;
    public static int cl_growth_lens = 0x7f0a00e5;
    public static int cl_health_rate = 0x7f0a00e6;
    public static int cl_help_feedback = 0x7f0a00e7;
    public static int cl_hour_selector = 0x7f0a00e8;
    public static int cl_life_focus = 0x7f0a00e9;
    public static int cl_loading = 0x7f0a00ea;
    public static int cl_loading_overlay = 0x7f0a00eb;
    public static int cl_logoff = 0x7f0a00ec;
    public static int cl_logout = 0x7f0a00ed;
    public static int cl_major = 0x7f0a00ee;
    public static int cl_male = 0x7f0a00ef;
    public static int cl_marital = 0x7f0a00f0;
    public static int cl_member_star = 0x7f0a00f1;
    public static int cl_minute_selector = 0x7f0a00f2;
    public static int cl_nickname = 0x7f0a00f3;
    public static int cl_pay_member = 0x7f0a00f4;
    public static int cl_price_container = 0x7f0a00f5;
    public static int cl_privacy_regulations = 0x7f0a00f6;
    public static int cl_processing = 0x7f0a00f7;
    public static int cl_question = 0x7f0a00f8;
    public static int cl_reply = 0x7f0a00f9;
    public static int cl_root = 0x7f0a00fa;
    public static int cl_stage = 0x7f0a00fb;
    public static int cl_stage_input = 0x7f0a00fc;
    public static int cl_state = 0x7f0a00fd;
    public static int cl_suggestion = 0x7f0a00fe;
    public static int cl_suggestions = 0x7f0a00ff;
    public static int cl_target = 0x7f0a0100;
    public static int cl_target_complete = 0x7f0a0101;
    public static int cl_target_input = 0x7f0a0102;
    public static int cl_target_summary = 0x7f0a0103;
    public static int cl_task = 0x7f0a0104;
    public static int cl_task_list = 0x7f0a0105;
    public static int cl_task_name = 0x7f0a0106;
    public static int cl_time = 0x7f0a0107;
    public static int cl_time_selector = 0x7f0a0108;
    public static int cl_timer_button_container = 0x7f0a0109;
    public static int cl_timer_container = 0x7f0a010a;
    public static int cl_user_protocol = 0x7f0a010b;
    public static int cl_verify_code = 0x7f0a010c;
    public static int cl_vip = 0x7f0a010d;
    public static int cl_vip_false = 0x7f0a010e;
    public static int cl_vip_forever = 0x7f0a010f;
    public static int cl_vip_true = 0x7f0a0110;
    public static int cl_wealth = 0x7f0a0111;
    /**
     * cl_wealth (0x7f0a0111) and its five cl_wealth_ children are six separate ids, so finding the
     * parent does not find any child.
     */
    public static int cl_wealth_financial = 0x7f0a0112;
    public static int cl_wealth_physical = 0x7f0a0113;
    public static int cl_wealth_social = 0x7f0a0114;
    public static int cl_wealth_spiritual = 0x7f0a0115;
    public static int cl_wealth_time = 0x7f0a0116;
    public static int cl_wechat_pay = 0x7f0a0117;
    public static int cl_xiaohongshu = 0x7f0a0118;
    public static int colorIndicator = 0x7f0a0121;
    public static int container = 0x7f0a012a;
    /**
     * container1 through container7 follow container (0x7f0a012a). For example, container1 is
     * 0x7f0a012b and container7 is 0x7f0a0131, so container + n only lines up because no gap falls
     * inside this run.
     */
    public static int container1 = 0x7f0a012b;
    public static int container2 = 0x7f0a012c;
    public static int container3 = 0x7f0a012d;
    public static int container4 = 0x7f0a012e;
    public static int container5 = 0x7f0a012f;
    public static int container6 = 0x7f0a0130;
    public static int container7 = 0x7f0a0131;
    public static int containerSent = 0x7f0a0132;
    public static int container_user_message = 0x7f0a0133;
    public static int content_layout = 0x7f0a0137;
    public static int date_picker = 0x7f0a0148;
    public static int day = 0x7f0a014a;
    /**
     * day1 through day7 happen to be consecutive, from 0x7f0a014b to 0x7f0a0151, and day
     * (0x7f0a014a) sits just before day1. Nothing in this class keeps that so, because other runs
     * have gaps. Refer to each one by name rather than computing day1 + n.
     */
    public static int day1 = 0x7f0a014b;
    public static int day2 = 0x7f0a014c;
    public static int day3 = 0x7f0a014d;
    public static int day4 = 0x7f0a014e;
    public static int day5 = 0x7f0a014f;
    public static int day6 = 0x7f0a0150;
    public static int day7 = 0x7f0a0151;
    public static int dimBackground = 0x7f0a0162;
    public static int edt_contact = 0x7f0a017d;
    public static int edt_content = 0x7f0a017e;
    public static int edt_feedback = 0x7f0a017f;
    public static int edt_nickname = 0x7f0a0180;
    public static int edt_phone = 0x7f0a0181;
    public static int edt_target = 0x7f0a0182;
    public static int edt_task_name = 0x7f0a0183;
    public static int edt_verify_code = 0x7f0a0184;
    public static int et_action_desc = 0x7f0a018e;
    public static int et_action_name = 0x7f0a018f;
    public static int et_free_writing = 0x7f0a0190;
    public static int et_other_input = 0x7f0a0191;
    public static int et_stage_desc = 0x7f0a0192;
    public static int et_stage_prefix = 0x7f0a0193;
    public static int first_image = 0x7f0a01d0;
    public static int flContainer = 0x7f0a01da;
    public static int fl_birth = 0x7f0a01db;
    public static int fl_bubble = 0x7f0a01dc;
    public static int fl_checkbox = 0x7f0a01dd;
    public static int fl_container = 0x7f0a01de;
    public static int fl_countdown_container = 0x7f0a01df;
    public static int fl_delete = 0x7f0a01e0;
    public static int fl_description = 0x7f0a01e1;
    public static int fl_edit = 0x7f0a01e2;
    public static int fl_hint_container = 0x7f0a01e3;
    public static int fl_layer_view = 0x7f0a01e4;
    public static int fl_pay_member = 0x7f0a01e5;
    public static int fl_province = 0x7f0a01e6;
    public static int fl_recommend_container = 0x7f0a01e7;
    public static int fl_recording_container = 0x7f0a01e8;
    public static int fl_recording_overlay_container = 0x7f0a01e9;
    public static int fl_tooltip_container = 0x7f0a01ea;
    public static int fl_upload = 0x7f0a01eb;
    public static int fl_user_container = 0x7f0a01ec;
    public static int fragment_container = 0x7f0a01f4;
    public static int fragment_flag = 0x7f0a01f6;
    public static int fragment_live = 0x7f0a01f7;
    public static int fragment_target = 0x7f0a01f8;
    public static int full_screen_loading = 0x7f0a01fa;
    public static int gl_center = 0x7f0a01fe;
    public static int gl_discount = 0x7f0a01ff;
    public static int gl_female = 0x7f0a0200;
    public static int gl_male = 0x7f0a0201;
    public static int gl_stage = 0x7f0a0202;
    public static int gpb_progress = 0x7f0a0205;
    public static int green_corner_square = 0x7f0a0208;
    public static int green_tip_card = 0x7f0a0209;
    public static int green_tip_card_container = 0x7f0a020a;
    public static int group = 0x7f0a020b;
    public static int group_vip_upgrade = 0x7f0a020d;
    public static int gsk_progress = 0x7f0a0210;
    public static int guide_add_target = 0x7f0a0211;
    public static int guideline_goal_left = 0x7f0a0212;
    public static int guideline_goal_top = 0x7f0a0213;
    public static int guideline_hint_top = 0x7f0a0214;
    public static int guideline_left = 0x7f0a0215;
    public static int guideline_progress_bar = 0x7f0a0216;
    public static int guideline_rate_top = 0x7f0a0217;
    public static int guideline_right = 0x7f0a0218;
    public static int guideline_stage_left = 0x7f0a0219;
    public static int guideline_stage_right = 0x7f0a021a;
    public static int guideline_stage_top = 0x7f0a021b;
    public static int hbc_personality = 0x7f0a021d;
    public static int hour = 0x7f0a0228;
    public static int ic_logo = 0x7f0a0229;
    public static int imageReceived = 0x7f0a0230;
    public static int imageSent = 0x7f0a0231;
    public static int image_user_sent = 0x7f0a0234;
    public static int inputBar = 0x7f0a023e;
    public static int inputEdit = 0x7f0a023f;
    public static int ivArrowDown = 0x7f0a0246;
    public static int ivArrowUp = 0x7f0a0247;
    public static int ivBubbleArrow = 0x7f0a0248;
    /**
     * ivClose (0x7f0a0249) and iv_close (0x7f0a028b) are different ids, as are the other camelCase
     * and snake_case pairs in this class. ivClose, iv_close, iv_close_button and btnClose are four
     * separate lookups.
     */
    public static int ivClose = 0x7f0a0249;
    public static int ivEditor = 0x7f0a024a;
    public static int ivImage = 0x7f0a024b;
    public static int ivPicture = 0x7f0a024c;
    public static int ivPlay = 0x7f0a024d;
    public static int ivQuoteClose = 0x7f0a024e;
    public static int ivRecordIcon = 0x7f0a024f;
    public static int ivVoiceAnim = 0x7f0a0250;
    public static int iv_add = 0x7f0a0251;
    public static int iv_add_action = 0x7f0a0252;
    public static int iv_add_core_action = 0x7f0a0253;
    public static int iv_add_elastic_action = 0x7f0a0254;
    public static int iv_add_target = 0x7f0a0255;
    public static int iv_add_task = 0x7f0a0256;
    public static int iv_ai_coach_avatar = 0x7f0a0257;
    public static int iv_ali = 0x7f0a0258;
    public static int iv_anim = 0x7f0a0259;
    public static int iv_animation = 0x7f0a025a;
    public static int iv_app_icon = 0x7f0a025b;
    public static int iv_arrow = 0x7f0a025c;
    public static int iv_arrow_left = 0x7f0a025d;
    public static int iv_arrow_right = 0x7f0a025e;
    public static int iv_avatar = 0x7f0a025f;
    public static int iv_back = 0x7f0a0260;
    /**
     * iv_badge1 through iv_badge7 run 0x7f0a0261 to 0x7f0a0267 without a gap. An array of seven
     * fields in name order matches them one to one, but the values themselves should not be
     * computed.
     */
    public static int iv_badge1 = 0x7f0a0261;
    public static int iv_badge2 = 0x7f0a0262;
    public static int iv_badge3 = 0x7f0a0263;
    public static int iv_badge4 = 0x7f0a0264;
    public static int iv_badge5 = 0x7f0a0265;
    public static int iv_badge6 = 0x7f0a0266;
    public static int iv_badge7 = 0x7f0a0267;
    public static int iv_bg = 0x7f0a0268;
    public static int iv_book = 0x7f0a0269;
    public static int iv_calendar = 0x7f0a026a;
    public static int iv_car_icon = 0x7f0a026b;
    public static int iv_chat_anim = 0x7f0a026c;
    public static int iv_checkbox = 0x7f0a026d;
    /**
     * Each iv_checkbox_ id pairs by name with an ll_ row and a tv_ label, for example adult with
     * ll_adult and tv_adult. The three values are unrelated numbers, so each has to be looked up
     * on its own.
     */
    public static int iv_checkbox_adult = 0x7f0a026e;
    public static int iv_checkbox_art = 0x7f0a026f;
    public static int iv_checkbox_business = 0x7f0a0270;
    public static int iv_checkbox_career = 0x7f0a0271;
    public static int iv_checkbox_dating = 0x7f0a0272;
    public static int iv_checkbox_divorced = 0x7f0a0273;
    public static int iv_checkbox_education = 0x7f0a0274;
    public static int iv_checkbox_employed = 0x7f0a0275;
    public static int iv_checkbox_family = 0x7f0a0276;
    public static int iv_checkbox_finance = 0x7f0a0277;
    public static int iv_checkbox_freelance = 0x7f0a0278;
    public static int iv_checkbox_health = 0x7f0a0279;
    public static int iv_checkbox_hobby = 0x7f0a027a;
    public static int iv_checkbox_humanities = 0x7f0a027b;
    public static int iv_checkbox_law = 0x7f0a027c;
    public static int iv_checkbox_learning = 0x7f0a027d;
    public static int iv_checkbox_married = 0x7f0a027e;
    public static int iv_checkbox_medical = 0x7f0a027f;
    public static int iv_checkbox_none = 0x7f0a0280;
    public static int iv_checkbox_other = 0x7f0a0281;
    public static int iv_checkbox_private = 0x7f0a0282;
    public static int iv_checkbox_retired = 0x7f0a0283;
    public static int iv_checkbox_school = 0x7f0a0284;
    public static int iv_checkbox_science = 0x7f0a0285;
    public static int iv_checkbox_single = 0x7f0a0286;
    public static int iv_checkbox_student = 0x7f0a0287;
    public static int iv_checkbox_unemployed = 0x7f0a0288;
    public static int iv_checkbox_young = 0x7f0a0289;
    public static int iv_circle = 0x7f0a028a;
    public static int iv_close = 0x7f0a028b;
    public static int iv_close_button = 0x7f0a028c;
    public static int iv_close_recommend = 0x7f0a028d;
    public static int iv_complete_stage = 0x7f0a028e;
    public static int iv_completed = 0x7f0a028f;
    public static int iv_countdown = 0x7f0a0290;
    public static int iv_curve = 0x7f0a0291;
    public static int iv_delete = 0x7f0a0292;
    public static int iv_delete_icon = 0x7f0a0293;
    public static int iv_discount = 0x7f0a0294;
    public static int iv_discount_left = 0x7f0a0295;
    public static int iv_discount_right = 0x7f0a0296;
    public static int iv_dot = 0x7f0a0297;
    public static int iv_down = 0x7f0a0298;
    public static int iv_edit = 0x7f0a0299;
    public static int iv_empty_illustration = 0x7f0a029a;
    public static int iv_error_icon = 0x7f0a029b;
    public static int iv_female = 0x7f0a029c;
    public static int iv_finish = 0x7f0a029d;
    public static int iv_five_score = 0x7f0a029e;
    public static int iv_free_writing = 0x7f0a029f;
    public static int iv_gift_box = 0x7f0a02a0;
    public static int iv_goal_x = 0x7f0a02a1;
    public static int iv_guide = 0x7f0a02a2;
    public static int iv_header = 0x7f0a02a3;
    public static int iv_hint_corner_icon = 0x7f0a02a4;
    public static int iv_hint_icon = 0x7f0a02a5;
    public static int iv_hour_arrow = 0x7f0a02a6;
    public static int iv_icon = 0x7f0a02a7;
    public static int iv_img = 0x7f0a02a8;
    public static int iv_ip_image = 0x7f0a02a9;
    public static int iv_left = 0x7f0a02aa;
    public static int iv_line = 0x7f0a02ab;
    public static int iv_loading = 0x7f0a02ac;
    public static int iv_loading_anim = 0x7f0a02ad;
    public static int iv_logo = 0x7f0a02ae;
    public static int iv_male = 0x7f0a02af;
    public static int iv_mask = 0x7f0a02b0;
    public static int iv_minute_arrow = 0x7f0a02b1;
    public static int iv_mobile_next = 0x7f0a02b2;
    public static int iv_next_vip = 0x7f0a02b3;
    public static int iv_only = 0x7f0a02b4;
    public static int iv_pay_complete = 0x7f0a02b5;
    public static int iv_phone_login = 0x7f0a02b6;
    public static int iv_play_pause = 0x7f0a02ba;
    public static int iv_play_video = 0x7f0a02bb;
    public static int iv_progress_bar = 0x7f0a02bc;
    public static int iv_qrcode = 0x7f0a02bd;
    public static int iv_question = 0x7f0a02be;
    public static int iv_recommend = 0x7f0a02bf;
    public static int iv_record_picture = 0x7f0a02c0;
    public static int iv_recording = 0x7f0a02c1;
    public static int iv_refresh = 0x7f0a02c2;
    public static int iv_repeat = 0x7f0a02c3;
    public static int iv_right = 0x7f0a02c4;
    public static int iv_right_birthday = 0x7f0a02c5;
    /**
     * Each iv_right_ arrow pairs by name with a cl_ row and a tv_..._value field, for example
     * birthday with cl_birthday and tv_birthday_value. The pairing holds only by name.
     */
    public static int iv_right_birthplace = 0x7f0a02c6;
    public static int iv_right_career = 0x7f0a02c7;
    public static int iv_right_children = 0x7f0a02c8;
    public static int iv_right_life_focus = 0x7f0a02c9;
    public static int iv_right_major = 0x7f0a02ca;
    public static int iv_right_marital = 0x7f0a02cb;
    public static int iv_share = 0x7f0a02cc;
    public static int iv_stage = 0x7f0a02cd;
    public static int iv_stage_animation = 0x7f0a02ce;
    /**
     * The star ids start at 0 (iv_star0, iv_star1), while the badge, day and week runs start at 1.
     * An index carried over from one run to another is off by one.
     */
    public static int iv_star0 = 0x7f0a02cf;
    public static int iv_star1 = 0x7f0a02d0;
    public static int iv_start = 0x7f0a02d1;
    public static int iv_target = 0x7f0a02d2;
    public static int iv_target_next = 0x7f0a02d3;
    public static int iv_task = 0x7f0a02d4;
    public static int iv_tooltip_icon = 0x7f0a02d5;
    public static int iv_upload = 0x7f0a02d6;
    public static int iv_user_arrow_right = 0x7f0a02d7;
    /**
     * The iv_wealth_ ids cover the same five names as the tv_wealth_ groups and the cl_wealth_
     * containers, but each is its own value.
     */
    public static int iv_wealth_financial = 0x7f0a02d8;
    public static int iv_wealth_physical = 0x7f0a02d9;
    public static int iv_wealth_social = 0x7f0a02da;
    public static int iv_wealth_spiritual = 0x7f0a02db;
    public static int iv_wealth_time = 0x7f0a02dc;
    public static int iv_wechat = 0x7f0a02dd;
    public static int iv_wechat_login = 0x7f0a02de;
    public static int iv_x_mini = 0x7f0a02df;
    public static int layerView = 0x7f0a02e3;
    public static int layout_gradient_container_include = 0x7f0a02e6;
    public static int line_archive = 0x7f0a02ee;
    public static int line_chart = 0x7f0a02ef;
    public static int line_health = 0x7f0a02f0;
    public static int ll_action_header = 0x7f0a02f6;
    public static int ll_actions = 0x7f0a02f7;
    public static int ll_adult = 0x7f0a02f8;
    public static int ll_ai_content = 0x7f0a02f9;
    public static int ll_album = 0x7f0a02fa;
    public static int ll_art = 0x7f0a02fb;
    public static int ll_business = 0x7f0a02fc;
    public static int ll_calendar = 0x7f0a02fd;
    public static int ll_career = 0x7f0a02fe;
    public static int ll_children = 0x7f0a02ff;
    public static int ll_container = 0x7f0a0300;
    public static int ll_content = 0x7f0a0301;
    public static int ll_core_action = 0x7f0a0302;
    public static int ll_creation_assess_reason_row = 0x7f0a0303;
    public static int ll_creation_card = 0x7f0a0304;
    public static int ll_dating = 0x7f0a0305;
    public static int ll_divorced = 0x7f0a0306;
    public static int ll_education = 0x7f0a0307;
    public static int ll_elastic_action = 0x7f0a0308;
    public static int ll_employed = 0x7f0a0309;
    public static int ll_extra_options = 0x7f0a030a;
    public static int ll_factors = 0x7f0a030b;
    public static int ll_family = 0x7f0a030c;
    public static int ll_finance = 0x7f0a030d;
    public static int ll_freelance = 0x7f0a030e;
    public static int ll_header_icons = 0x7f0a030f;
    public static int ll_health = 0x7f0a0310;
    public static int ll_help = 0x7f0a0311;
    public static int ll_hobby = 0x7f0a0312;
    public static int ll_humanities = 0x7f0a0313;
    public static int ll_improvement = 0x7f0a0314;
    public static int ll_law = 0x7f0a0315;
    public static int ll_learning = 0x7f0a0316;
    public static int ll_life_score = 0x7f0a0317;
    public static int ll_life_trajectory = 0x7f0a0318;
    public static int ll_major = 0x7f0a0319;
    public static int ll_married = 0x7f0a031a;
    public static int ll_medical = 0x7f0a031b;
    public static int ll_more = 0x7f0a031c;
    public static int ll_no_action = 0x7f0a031d;
    public static int ll_none = 0x7f0a031e;
    public static int ll_occupation = 0x7f0a031f;
    public static int ll_option_row = 0x7f0a0320;
    public static int ll_options = 0x7f0a0321;
    public static int ll_other = 0x7f0a0322;
    /**
     * ll_private is 0x7f0a0324 right after ll_other at 0x7f0a0322. The skipped value shows that
     * neighbours in name order need not differ by one.
     */
    public static int ll_private = 0x7f0a0324;
    public static int ll_question = 0x7f0a0325;
    public static int ll_questions = 0x7f0a0326;
    public static int ll_red_book = 0x7f0a0327;
    public static int ll_relationship = 0x7f0a0328;
    public static int ll_retired = 0x7f0a0329;
    public static int ll_school = 0x7f0a032a;
    public static int ll_science = 0x7f0a032b;
    public static int ll_score = 0x7f0a032c;
    public static int ll_share_items = 0x7f0a032d;
    public static int ll_single = 0x7f0a032e;
    public static int ll_stats = 0x7f0a032f;
    public static int ll_status_input = 0x7f0a0330;
    public static int ll_student = 0x7f0a0331;
    public static int ll_suggestions = 0x7f0a0332;
    public static int ll_target = 0x7f0a0333;
    public static int ll_target_archive_predict = 0x7f0a0334;
    public static int ll_target_execution_health = 0x7f0a0335;
    public static int ll_the_five_score = 0x7f0a0336;
    public static int ll_time_picker = 0x7f0a0337;
    public static int ll_timeline_title = 0x7f0a0338;
    public static int ll_title = 0x7f0a0339;
    public static int ll_tooltip = 0x7f0a033a;
    public static int ll_unemployed = 0x7f0a033b;
    public static int ll_young = 0x7f0a033c;
    public static int loading_overlay = 0x7f0a033e;
    public static int lock_overlay = 0x7f0a0340;
    public static int magical = 0x7f0a0343;
    public static int mask_view = 0x7f0a0347;
    public static int min = 0x7f0a0366;
    public static int month = 0x7f0a0368;
    public static int navBarSpacer = 0x7f0a0389;
    public static int nav_host_fragment = 0x7f0a038b;
    public static int navigation_userinfo_graph = 0x7f0a0397;
    public static int nestedScrollView = 0x7f0a0398;
    public static int notification_large_icon = 0x7f0a03a2;
    public static int notification_small_icon = 0x7f0a03a5;
    public static int notification_text = 0x7f0a03a6;
    public static int notification_title = 0x7f0a03a7;
    /**
     * np_datetime_year is 0x7f0a03b0 while np_datetime_month is 0x7f0a03ae, so the gap at
     * 0x7f0a03af means these ids are not a dense run.
     */
    public static int np_datetime_day = 0x7f0a03ab;
    public static int np_datetime_hour = 0x7f0a03ac;
    public static int np_datetime_minute = 0x7f0a03ad;
    public static int np_datetime_month = 0x7f0a03ae;
    public static int np_datetime_year = 0x7f0a03b0;
    public static int nsv_content = 0x7f0a03b2;
    /**
     * options1 to options3 (0x7f0a03c7 to 0x7f0a03c9) are three separate ids, and optionspicker is
     * a fourth with no suffix.
     */
    public static int options1 = 0x7f0a03c7;
    public static int options2 = 0x7f0a03c8;
    public static int options3 = 0x7f0a03c9;
    public static int optionspicker = 0x7f0a03ca;
    public static int pb_bottom = 0x7f0a03d8;
    public static int pb_center = 0x7f0a03d9;
    public static int pb_loading = 0x7f0a03da;
    public static int pb_progress = 0x7f0a03db;
    public static int pb_storage = 0x7f0a03dc;
    public static int pb_summary = 0x7f0a03dd;
    public static int pb_top = 0x7f0a03de;
    public static int photoView = 0x7f0a03e2;
    public static int picker = 0x7f0a03e3;
    public static int playerView = 0x7f0a03e5;
    public static int preview_image = 0x7f0a03f0;
    /**
     * progress, progressBar and progress_bar are three different ids (0x7f0a03f1, 0x7f0a03f2,
     * 0x7f0a03f3). They are not aliases, so a lookup must use the exact spelling the layout
     * declares.
     */
    public static int progress = 0x7f0a03f1;
    public static int progressBar = 0x7f0a03f2;
    public static int progress_bar = 0x7f0a03f3;
    public static int ps_complete_select = 0x7f0a03f6;
    public static int ps_iv_arrow = 0x7f0a03f7;
    public static int ps_iv_delete = 0x7f0a03f8;
    public static int ps_iv_left_back = 0x7f0a03f9;
    public static int ps_rl_album_bg = 0x7f0a03fa;
    public static int ps_rl_album_click = 0x7f0a03fb;
    public static int ps_tv_cancel = 0x7f0a03fc;
    public static int ps_tv_complete = 0x7f0a03fd;
    public static int ps_tv_editor = 0x7f0a03fe;
    /**
     * ps_tv_preview (0x7f0a0400) follows ps_tv_editor (0x7f0a03fe) with a gap, so the ps_ ids
     * cannot be walked by step either.
     */
    public static int ps_tv_preview = 0x7f0a0400;
    public static int ps_tv_select_num = 0x7f0a0401;
    public static int ps_tv_selected = 0x7f0a0402;
    public static int ps_tv_selected_word = 0x7f0a0403;
    public static int ps_tv_title = 0x7f0a0404;
    public static int quoteContainer = 0x7f0a0406;
    public static int quotePreview = 0x7f0a0407;
    public static int quote_user_container = 0x7f0a0408;
    public static int rating_bar = 0x7f0a040a;
    public static int rb_action = 0x7f0a040c;
    public static int rb_female = 0x7f0a040d;
    public static int rb_home = 0x7f0a040e;
    public static int rb_lunar = 0x7f0a040f;
    public static int rb_male = 0x7f0a0410;
    public static int rb_me = 0x7f0a0411;
    public static int rb_solar = 0x7f0a0412;
    public static int rcv_analyze = 0x7f0a0413;
    public static int rcv_comment = 0x7f0a0414;
    public static int rcv_completed_target = 0x7f0a0415;
    public static int rcv_feedback_history = 0x7f0a0416;
    public static int rcv_five_score = 0x7f0a0417;
    public static int rcv_growth_list = 0x7f0a0418;
    public static int rcv_history = 0x7f0a0419;
    public static int rcv_image = 0x7f0a041a;
    public static int rcv_member = 0x7f0a041b;
    public static int rcv_profile_items = 0x7f0a041c;
    public static int rcv_question = 0x7f0a041d;
    public static int rcv_stage = 0x7f0a041e;
    public static int rcv_stage_data = 0x7f0a041f;
    public static int rcv_stage_event = 0x7f0a0420;
    public static int rcv_suggestion = 0x7f0a0421;
    public static int rcv_target = 0x7f0a0422;
    public static int rcv_task = 0x7f0a0423;
    public static int recordingContainer = 0x7f0a0424;
    /**
     * recycler (0x7f0a0426) and recyclerView (0x7f0a0427) are separate ids, and rv_items and the
     * rcv_ names are separate again.
     */
    public static int recycler = 0x7f0a0426;
    public static int recyclerView = 0x7f0a0427;
    public static int rg_calendarType = 0x7f0a042b;
    public static int rg_gender = 0x7f0a042c;
    public static int rg_main = 0x7f0a042d;
    public static int rl_title_bar = 0x7f0a0432;
    public static int rootContainer = 0x7f0a0433;
    public static int roundedChart = 0x7f0a0439;
    public static int rv_action_list = 0x7f0a043e;
    public static int rv_body = 0x7f0a043f;
    public static int rv_color_picker = 0x7f0a0440;
    public static int rv_core_action = 0x7f0a0441;
    public static int rv_elastic_action = 0x7f0a0442;
    public static int rv_emotion = 0x7f0a0443;
    public static int rv_items = 0x7f0a0444;
    public static int rv_status_icons = 0x7f0a0445;
    public static int scroll_content = 0x7f0a0452;
    public static int scroll_view = 0x7f0a0453;
    public static int second = 0x7f0a045f;
    public static int seekBar = 0x7f0a0460;
    public static int select_click_area = 0x7f0a0461;
    public static int sivAvatar = 0x7f0a0470;
    public static int sivUserAvatar = 0x7f0a0471;
    public static int siv_image = 0x7f0a0472;
    public static int stageListContainer = 0x7f0a048e;
    /**
     * statusBarSpacer (0x7f0a0499) and status_bar_space (0x7f0a049b) are different ids, with
     * top_status_bar unrelated to either.
     */
    public static int statusBarSpacer = 0x7f0a0499;
    public static int status_bar_space = 0x7f0a049b;
    public static int surface_view = 0x7f0a04a2;
    /**
     * swipeLayout, swipe_dismiss_layout and swipe_layout are three separate ids (0x7f0a04a3 to
     * 0x7f0a04a5), despite the near-identical names.
     */
    public static int swipeLayout = 0x7f0a04a3;
    public static int swipe_dismiss_layout = 0x7f0a04a4;
    public static int swipe_layout = 0x7f0a04a5;
    public static int switch_core_goal = 0x7f0a04a6;
    public static int switch_thumb = 0x7f0a04a7;
    public static int switch_track = 0x7f0a04a8;
    public static int textReceived = 0x7f0a04c0;
    public static int textSent = 0x7f0a04c1;
    public static int textTitle = 0x7f0a04c5;
    public static int text_user_sent = 0x7f0a04cb;
    public static int til_action_desc = 0x7f0a04d6;
    public static int til_stage_desc = 0x7f0a04d7;
    public static int til_stage_prefix = 0x7f0a04d8;
    public static int timepicker = 0x7f0a04da;
    public static int title = 0x7f0a04db;
    public static int title_bar = 0x7f0a04dd;
    public static int title_bar_line = 0x7f0a04de;
    public static int top_status_bar = 0x7f0a04e6;
    public static int tv = 0x7f0a04f3;
    public static int tvCheck = 0x7f0a04f5;
    public static int tvClose = 0x7f0a04f6;
    public static int tvContent = 0x7f0a04f7;
    public static int tvCopy = 0x7f0a04f8;
    public static int tvEditHint = 0x7f0a04f9;
    public static int tvQuote = 0x7f0a04fa;
    public static int tvQuoteText = 0x7f0a04fb;
    public static int tvRecognizedText = 0x7f0a04fc;
    public static int tvRecordTip = 0x7f0a04fd;
    public static int tvStageName = 0x7f0a04fe;
    /**
     * tvTitle, tv_title, title and textTitle are four distinct ids. Matching on one of them never
     * finds a view declared with another.
     */
    public static int tvTitle = 0x7f0a04ff;
    public static int tv_account_manage = 0x7f0a0500;
    public static int tv_achieve_rate = 0x7f0a0501;
    public static int tv_achievement_health_rate = 0x7f0a0502;
    public static int tv_action_date_info = 0x7f0a0503;
    public static int tv_action_name = 0x7f0a0504;
    public static int tv_add_target_title = 0x7f0a0505;
    public static int tv_adult = 0x7f0a0506;
    public static int tv_advise_more = 0x7f0a0507;
    public static int tv_agree = 0x7f0a0508;
    public static int tv_ai = 0x7f0a0509;
    public static int tv_ai_change_reason = 0x7f0a050a;
    public static int tv_ai_coach = 0x7f0a050b;
    public static int tv_ai_generated = 0x7f0a050c;
    public static int tv_ai_notes = 0x7f0a050d;
    public static int tv_ai_summary = 0x7f0a050e;
    public static int tv_all_plan = 0x7f0a050f;
    public static int tv_amount = 0x7f0a0510;
    public static int tv_app_desc_1 = 0x7f0a0511;
    public static int tv_app_desc_2 = 0x7f0a0512;
    public static int tv_app_name = 0x7f0a0513;
    public static int tv_app_version = 0x7f0a0514;
    public static int tv_archive = 0x7f0a0515;
    public static int tv_art = 0x7f0a0516;
    public static int tv_assess = 0x7f0a0517;
    public static int tv_assess_advise = 0x7f0a0518;
    public static int tv_audio_duration = 0x7f0a0519;
    public static int tv_auto = 0x7f0a051b;
    public static int tv_average = 0x7f0a051c;
    public static int tv_average_archive = 0x7f0a051d;
    public static int tv_average_health = 0x7f0a051e;
    public static int tv_avg_label = 0x7f0a051f;
    public static int tv_avg_value = 0x7f0a0520;
    public static int tv_bind_now = 0x7f0a0521;
    public static int tv_birth = 0x7f0a0522;
    public static int tv_birth_place = 0x7f0a0523;
    public static int tv_birthday = 0x7f0a0524;
    public static int tv_birthday_value = 0x7f0a0525;
    public static int tv_birthplace = 0x7f0a0526;
    public static int tv_birthplace_value = 0x7f0a0527;
    public static int tv_bottom_hint = 0x7f0a0528;
    public static int tv_business = 0x7f0a0529;
    public static int tv_button_text = 0x7f0a052a;
    public static int tv_calibrate = 0x7f0a052b;
    public static int tv_cancel = 0x7f0a052c;
    public static int tv_career = 0x7f0a052d;
    public static int tv_career_value = 0x7f0a052e;
    public static int tv_celebrate = 0x7f0a052f;
    public static int tv_char_count = 0x7f0a0530;
    public static int tv_children = 0x7f0a0531;
    public static int tv_children_value = 0x7f0a0532;
    /**
     * tv_claim_discount is 0x7f0a0534 after tv_children_value at 0x7f0a0532, another gap in the
     * middle of the tv_ run.
     */
    public static int tv_claim_discount = 0x7f0a0534;
    public static int tv_coin_number = 0x7f0a0535;
    /**
     * tv_colon, tv_colon1 and tv_colon2 are three distinct ids, so a layout that shows two colons
     * uses the suffixed pair or the plain one depending on which it declares.
     */
    public static int tv_colon = 0x7f0a0536;
    public static int tv_colon1 = 0x7f0a0537;
    public static int tv_colon2 = 0x7f0a0538;
    public static int tv_color_label = 0x7f0a0539;
    public static int tv_complete = 0x7f0a053a;
    public static int tv_complete_time = 0x7f0a053b;
    public static int tv_completed_name = 0x7f0a053c;
    public static int tv_confirm = 0x7f0a053d;
    /**
     * This numbered run has no "_1" entry. The first item is tv_congrats_text (0x7f0a053e),
     * followed by tv_congrats_text_2 through _7 (0x7f0a053f to 0x7f0a0544). Code that builds the
     * list by index has to treat the first one apart.
     */
    public static int tv_congrats_text = 0x7f0a053e;
    public static int tv_congrats_text_2 = 0x7f0a053f;
    public static int tv_congrats_text_3 = 0x7f0a0540;
    public static int tv_congrats_text_4 = 0x7f0a0541;
    public static int tv_congrats_text_5 = 0x7f0a0542;
    public static int tv_congrats_text_6 = 0x7f0a0543;
    public static int tv_congrats_text_7 = 0x7f0a0544;
    public static int tv_contact_label = 0x7f0a0545;
    public static int tv_content = 0x7f0a0546;
    public static int tv_continue = 0x7f0a0547;
    public static int tv_copyright = 0x7f0a0548;
    public static int tv_core_goal = 0x7f0a0549;
    public static int tv_cost_time = 0x7f0a054a;
    public static int tv_countdown_hour = 0x7f0a054b;
    public static int tv_countdown_hour_unit = 0x7f0a054c;
    public static int tv_countdown_minute = 0x7f0a054d;
    public static int tv_countdown_minute_unit = 0x7f0a054e;
    public static int tv_countdown_second = 0x7f0a054f;
    public static int tv_countdown_second_unit = 0x7f0a0550;
    public static int tv_countdown_title = 0x7f0a0551;
    public static int tv_create_time = 0x7f0a0552;
    public static int tv_creation_assess_reason = 0x7f0a0553;
    public static int tv_creation_cycle = 0x7f0a0554;
    public static int tv_creation_goal_name = 0x7f0a0555;
    public static int tv_creation_rate = 0x7f0a0556;
    public static int tv_creation_stage = 0x7f0a0557;
    public static int tv_current_data_time = 0x7f0a0558;
    public static int tv_current_price = 0x7f0a0559;
    public static int tv_current_score = 0x7f0a055a;
    public static int tv_current_task = 0x7f0a055b;
    public static int tv_data_empty = 0x7f0a055d;
    public static int tv_date = 0x7f0a055e;
    public static int tv_date_info = 0x7f0a055f;
    public static int tv_date_prefix = 0x7f0a0560;
    public static int tv_dating = 0x7f0a0561;
    /**
     * tv_day1 through tv_day7 (0x7f0a0562 to 0x7f0a0568) are separate from day1 through day7
     * above, so the two runs must not be mixed.
     */
    public static int tv_day1 = 0x7f0a0562;
    public static int tv_day2 = 0x7f0a0563;
    public static int tv_day3 = 0x7f0a0564;
    public static int tv_day4 = 0x7f0a0565;
    public static int tv_day5 = 0x7f0a0566;
    public static int tv_day6 = 0x7f0a0567;
    public static int tv_day7 = 0x7f0a0568;
    public static int tv_delete_text = 0x7f0a0569;
    public static int tv_delta_badge = 0x7f0a056a;
    public static int tv_desc = 0x7f0a056b;
    public static int tv_description = 0x7f0a056c;
    public static int tv_detail = 0x7f0a056d;
    public static int tv_difference = 0x7f0a056e;
    public static int tv_discount = 0x7f0a056f;
    public static int tv_discount_name = 0x7f0a0570;
    public static int tv_discount_num = 0x7f0a0571;
    public static int tv_divorced = 0x7f0a0572;
    public static int tv_duration = 0x7f0a0573;
    public static int tv_edit_subtitle = 0x7f0a0574;
    public static int tv_edit_target_title = 0x7f0a0575;
    public static int tv_edit_title = 0x7f0a0576;
    public static int tv_education = 0x7f0a0577;
    public static int tv_effect = 0x7f0a0578;
    public static int tv_employed = 0x7f0a0579;
    public static int tv_empty = 0x7f0a057a;
    public static int tv_empty_description = 0x7f0a057b;
    public static int tv_empty_subtitle = 0x7f0a057c;
    public static int tv_empty_title = 0x7f0a057d;
    public static int tv_error_btn = 0x7f0a057e;
    public static int tv_error_msg = 0x7f0a057f;
    public static int tv_error_title = 0x7f0a0580;
    public static int tv_estimate = 0x7f0a0581;
    public static int tv_event_label = 0x7f0a0582;
    public static int tv_event_time = 0x7f0a0583;
    public static int tv_exit = 0x7f0a0584;
    public static int tv_explain = 0x7f0a0585;
    public static int tv_factor = 0x7f0a0586;
    public static int tv_family = 0x7f0a0587;
    public static int tv_feedback_type = 0x7f0a0588;
    public static int tv_feel_content = 0x7f0a0589;
    public static int tv_female = 0x7f0a058a;
    public static int tv_finance = 0x7f0a058b;
    public static int tv_flag = 0x7f0a058c;
    public static int tv_folder_name = 0x7f0a058d;
    public static int tv_formula = 0x7f0a058e;
    public static int tv_free_use = 0x7f0a058f;
    public static int tv_freelance = 0x7f0a0590;
    public static int tv_gender = 0x7f0a0591;
    public static int tv_gene = 0x7f0a0592;
    public static int tv_goal_name = 0x7f0a0594;
    public static int tv_gradient_label = 0x7f0a0595;
    public static int tv_growth_lens = 0x7f0a0596;
    public static int tv_health = 0x7f0a0597;
    public static int tv_health_degree = 0x7f0a0598;
    public static int tv_help = 0x7f0a0599;
    public static int tv_hint = 0x7f0a059a;
    public static int tv_hint_text = 0x7f0a059b;
    public static int tv_history_date = 0x7f0a059c;
    public static int tv_history_description = 0x7f0a059d;
    public static int tv_history_label = 0x7f0a059e;
    public static int tv_history_score = 0x7f0a059f;
    public static int tv_history_title = 0x7f0a05a0;
    public static int tv_hobby = 0x7f0a05a1;
    public static int tv_hour_label = 0x7f0a05a2;
    public static int tv_hour_value = 0x7f0a05a3;
    public static int tv_hours = 0x7f0a05a4;
    public static int tv_humanities = 0x7f0a05a5;
    public static int tv_id = 0x7f0a05a6;
    public static int tv_instruction = 0x7f0a05a7;
    public static int tv_interpretation_text = 0x7f0a05a8;
    public static int tv_interpretation_title = 0x7f0a05a9;
    public static int tv_item = 0x7f0a05aa;
    public static int tv_label = 0x7f0a05ab;
    public static int tv_later = 0x7f0a05ac;
    public static int tv_law = 0x7f0a05ad;
    public static int tv_learning = 0x7f0a05ae;
    public static int tv_let_go = 0x7f0a05af;
    public static int tv_level = 0x7f0a05b0;
    public static int tv_life = 0x7f0a05b1;
    public static int tv_life_download = 0x7f0a05b2;
    public static int tv_life_focus = 0x7f0a05b3;
    public static int tv_life_focus_value = 0x7f0a05b4;
    public static int tv_life_script = 0x7f0a05b5;
    public static int tv_lifescript = 0x7f0a05b6;
    public static int tv_loading = 0x7f0a05b7;
    public static int tv_loading_hint = 0x7f0a05b8;
    public static int tv_loading_stage = 0x7f0a05b9;
    public static int tv_lock_hint = 0x7f0a05ba;
    public static int tv_lock_target = 0x7f0a05bb;
    public static int tv_login_register = 0x7f0a05bc;
    public static int tv_major = 0x7f0a05bd;
    public static int tv_major_value = 0x7f0a05be;
    public static int tv_male = 0x7f0a05bf;
    public static int tv_marital = 0x7f0a05c0;
    public static int tv_marital_value = 0x7f0a05c1;
    public static int tv_markdown_content = 0x7f0a05c2;
    public static int tv_married = 0x7f0a05c3;
    public static int tv_max_label = 0x7f0a05c4;
    public static int tv_max_value = 0x7f0a05c5;
    public static int tv_medal = 0x7f0a05c6;
    public static int tv_media_tag = 0x7f0a05c7;
    public static int tv_medical = 0x7f0a05c8;
    public static int tv_member_content = 0x7f0a05c9;
    public static int tv_member_name = 0x7f0a05ca;
    public static int tv_member_title = 0x7f0a05cb;
    public static int tv_membership_benefits = 0x7f0a05cc;
    public static int tv_message = 0x7f0a05cd;
    public static int tv_method = 0x7f0a05ce;
    public static int tv_min_label = 0x7f0a05cf;
    public static int tv_min_value = 0x7f0a05d0;
    public static int tv_minute_label = 0x7f0a05d1;
    public static int tv_minute_value = 0x7f0a05d2;
    public static int tv_minutes = 0x7f0a05d3;
    public static int tv_more = 0x7f0a05d4;
    public static int tv_my_feedback = 0x7f0a05d5;
    public static int tv_name = 0x7f0a05d6;
    public static int tv_nickname = 0x7f0a05d7;
    public static int tv_none = 0x7f0a05d8;
    public static int tv_number = 0x7f0a05d9;
    public static int tv_obtain_verify_code = 0x7f0a05da;
    public static int tv_only_text = 0x7f0a05db;
    public static int tv_option = 0x7f0a05dc;
    public static int tv_order_name = 0x7f0a05dd;
    public static int tv_original_price = 0x7f0a05de;
    public static int tv_other = 0x7f0a05df;
    public static int tv_other_login_divider = 0x7f0a05e0;
    public static int tv_pay = 0x7f0a05e1;
    public static int tv_percent = 0x7f0a05e2;
    public static int tv_period = 0x7f0a05e3;
    public static int tv_phone = 0x7f0a05e4;
    public static int tv_prince = 0x7f0a05e5;
    public static int tv_private = 0x7f0a05e6;
    public static int tv_progress_bubble = 0x7f0a05e7;
    public static int tv_purchase_time = 0x7f0a05e8;
    public static int tv_question = 0x7f0a05e9;
    public static int tv_quote = 0x7f0a05ea;
    public static int tv_range = 0x7f0a05eb;
    public static int tv_recognized_text = 0x7f0a05ec;
    public static int tv_reference = 0x7f0a05ed;
    public static int tv_repair = 0x7f0a05ee;
    public static int tv_reply_content = 0x7f0a05ef;
    public static int tv_reply_label = 0x7f0a05f0;
    public static int tv_reply_time = 0x7f0a05f1;
    public static int tv_report = 0x7f0a05f2;
    public static int tv_restore_price_text = 0x7f0a05f3;
    public static int tv_retired = 0x7f0a05f4;
    public static int tv_save = 0x7f0a05f5;
    public static int tv_say = 0x7f0a05f6;
    public static int tv_school = 0x7f0a05f7;
    public static int tv_science = 0x7f0a05f8;
    public static int tv_score = 0x7f0a05f9;
    public static int tv_score_divider = 0x7f0a05fa;
    public static int tv_score_unit = 0x7f0a05fb;
    public static int tv_seconds = 0x7f0a05fc;
    public static int tv_select = 0x7f0a05fd;
    public static int tv_select_tag = 0x7f0a05fe;
    public static int tv_select_target = 0x7f0a05ff;
    public static int tv_share = 0x7f0a0600;
    public static int tv_single = 0x7f0a0601;
    public static int tv_size = 0x7f0a0602;
    public static int tv_skip = 0x7f0a0603;
    public static int tv_slash = 0x7f0a0604;
    public static int tv_stage = 0x7f0a0605;
    public static int tv_stage_def = 0x7f0a0606;
    public static int tv_stage_desc = 0x7f0a0607;
    public static int tv_stage_info = 0x7f0a0608;
    public static int tv_stage_name = 0x7f0a0609;
    public static int tv_stage_value = 0x7f0a060a;
    public static int tv_start_trip = 0x7f0a060b;
    public static int tv_state = 0x7f0a060c;
    public static int tv_status = 0x7f0a060d;
    public static int tv_status_label = 0x7f0a060e;
    public static int tv_step = 0x7f0a060f;
    public static int tv_student = 0x7f0a0610;
    public static int tv_submit = 0x7f0a0611;
    public static int tv_suggestion = 0x7f0a0612;
    public static int tv_switch = 0x7f0a0613;
    public static int tv_target = 0x7f0a0614;
    public static int tv_target_archive_predict = 0x7f0a0615;
    public static int tv_target_archive_predict_value = 0x7f0a0616;
    public static int tv_target_decrease = 0x7f0a0617;
    public static int tv_target_execution_health = 0x7f0a0618;
    public static int tv_target_execution_health_value = 0x7f0a0619;
    public static int tv_target_increase = 0x7f0a061a;
    public static int tv_target_name = 0x7f0a061b;
    public static int tv_target_num = 0x7f0a061c;
    public static int tv_task_name = 0x7f0a061d;
    public static int tv_time = 0x7f0a061e;
    public static int tv_tips = 0x7f0a061f;
    public static int tv_title = 0x7f0a0620;
    public static int tv_title_en = 0x7f0a0621;
    public static int tv_today_status = 0x7f0a0622;
    public static int tv_two_star = 0x7f0a0624;
    public static int tv_type_badge = 0x7f0a0625;
    public static int tv_unemployed = 0x7f0a0626;
    public static int tv_unlock = 0x7f0a0627;
    public static int tv_update_log = 0x7f0a0628;
    public static int tv_update_now = 0x7f0a0629;
    public static int tv_upload_label = 0x7f0a062a;
    public static int tv_user_goal = 0x7f0a062b;
    public static int tv_user_quote_text = 0x7f0a062c;
    public static int tv_user_recommend = 0x7f0a062d;
    public static int tv_valid_time = 0x7f0a062e;
    public static int tv_value = 0x7f0a062f;
    public static int tv_version = 0x7f0a0630;
    public static int tv_vip_difference = 0x7f0a0631;
    public static int tv_vip_hint = 0x7f0a0632;
    public static int tv_vip_level = 0x7f0a0633;
    public static int tv_vip_service = 0x7f0a0634;
    public static int tv_vip_upgrade = 0x7f0a0635;
    /**
     * Each of the five wealth groups has three ids in the order _en, _name, _score, for example
     * financial at 0x7f0a0636, 0x7f0a0637 and 0x7f0a0638. The groups follow each other in name
     * order, not in any order used on screen.
     */
    public static int tv_wealth_financial_en = 0x7f0a0636;
    public static int tv_wealth_financial_name = 0x7f0a0637;
    public static int tv_wealth_financial_score = 0x7f0a0638;
    public static int tv_wealth_physical_en = 0x7f0a0639;
    public static int tv_wealth_physical_name = 0x7f0a063a;
    public static int tv_wealth_physical_score = 0x7f0a063b;
    public static int tv_wealth_social_en = 0x7f0a063c;
    public static int tv_wealth_social_name = 0x7f0a063d;
    public static int tv_wealth_social_score = 0x7f0a063e;
    public static int tv_wealth_spiritual_en = 0x7f0a063f;
    public static int tv_wealth_spiritual_name = 0x7f0a0640;
    public static int tv_wealth_spiritual_score = 0x7f0a0641;
    public static int tv_wealth_time_en = 0x7f0a0642;
    public static int tv_wealth_time_name = 0x7f0a0643;
    public static int tv_wealth_time_score = 0x7f0a0644;
    public static int tv_wealth_title = 0x7f0a0645;
    /**
     * tv_week1 through tv_week7 run 0x7f0a0646 to 0x7f0a064c. Seven entries, the same count as the
     * day runs, so one index 0..6 can select from each.
     */
    public static int tv_week1 = 0x7f0a0646;
    public static int tv_week2 = 0x7f0a0647;
    public static int tv_week3 = 0x7f0a0648;
    public static int tv_week4 = 0x7f0a0649;
    public static int tv_week5 = 0x7f0a064a;
    public static int tv_week6 = 0x7f0a064b;
    public static int tv_week7 = 0x7f0a064c;
    public static int tv_welfare_title = 0x7f0a064d;
    public static int tv_young = 0x7f0a064e;
    public static int userMessageHeader = 0x7f0a066f;
    public static int v_color_block = 0x7f0a0674;
    public static int v_current_color = 0x7f0a0675;
    public static int v_selected_border = 0x7f0a0676;
    public static int viewBorder = 0x7f0a067c;
    public static int view_bubble_arrow = 0x7f0a067d;
    public static int view_coach_red_dot = 0x7f0a067e;
    public static int view_dim = 0x7f0a0680;
    public static int view_divider = 0x7f0a0681;
    public static int view_dot = 0x7f0a0682;
    public static int view_goal_badge = 0x7f0a0683;
    public static int view_gradient_bg = 0x7f0a0684;
    public static int view_indicator = 0x7f0a0685;
    public static int view_inner_gradient_bg = 0x7f0a0686;
    public static int view_line = 0x7f0a0687;
    public static int view_line1 = 0x7f0a0688;
    /**
     * view_line1..view_line3 (0x7f0a0688 to 0x7f0a068a) are not the same as view_line_1 and
     * view_line_2 (0x7f0a068b, 0x7f0a068c). The underscore before the digit makes a different name
     * and a different value.
     */
    public static int view_line2 = 0x7f0a0689;
    public static int view_line3 = 0x7f0a068a;
    public static int view_line_1 = 0x7f0a068b;
    public static int view_line_2 = 0x7f0a068c;
    public static int view_line_bottom = 0x7f0a068d;
    public static int view_line_top = 0x7f0a068e;
    public static int view_line_under = 0x7f0a068f;
    public static int view_mask = 0x7f0a0690;
    public static int view_progress_indicator = 0x7f0a0693;
    public static int view_recording_mask = 0x7f0a0694;
    public static int view_status_divider = 0x7f0a0695;
    public static int view_strike_line = 0x7f0a0696;
    public static int view_welfare_dim = 0x7f0a069c;
    public static int vm_advice = 0x7f0a069f;
    public static int vp_date = 0x7f0a06a0;
    public static int warningContainer = 0x7f0a06a1;
    /**
     * webView (0x7f0a06a2) and web_view (0x7f0a06a3) are two separate ids that differ by one. A
     * layout declares only the one it uses, so findViewById with the other returns null.
     */
    public static int webView = 0x7f0a06a2;
    public static int web_view = 0x7f0a06a3;
    public static int year = 0x7f0a06b4;

    /**
     * This is the only constructor and it is private, so no instance is created from outside. The
     * shown code never calls it either, which leaves the class as a holder of static fields
     * reached by class name.
     */
    private R$id() {
    }
}
