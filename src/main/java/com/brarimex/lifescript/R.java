package com.brarimex.lifescript;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static int activity_bottom_in = 2130771980;
        public static int activity_top_out = 2130771981;
        public static int bottom_in = 2130771983;
        public static int bottom_out = 2130771984;
        public static int fade_in = 2130772005;
        public static int fade_out = 2130772006;
        public static int in_from_bottom = 2130772009;
        public static int in_from_top = 2130772010;
        public static int no_anim = 2130772030;
        public static int out_to_bottom = 2130772031;
        public static int out_to_top = 2130772032;
        public static int protocol_shake = 2130772037;
        public static int slide_in_bottom = 2130772056;
        public static int slide_in_left = 2130772057;
        public static int slide_in_none = 2130772058;
        public static int slide_in_right = 2130772059;
        public static int slide_in_up = 2130772060;
        public static int slide_out_bottom = 2130772061;
        public static int slide_out_down = 2130772062;
        public static int slide_out_left = 2130772063;
        public static int slide_out_none = 2130772064;
        public static int slide_out_right = 2130772065;
    }

    public static final class attr {
        private attr() {}

        public static int borderColor = 2130968721;
        public static int borderWidth = 2130968724;
    }

    public static final class color {
        private color() {}

        public static int action_calendar_bg_selected = 2131099675;
        public static int action_calendar_text = 2131099676;
        public static int action_calendar_text_selected = 2131099677;
        public static int action_calendar_text_selector = 2131099678;
        public static int action_status_hint = 2131099679;
        public static int app_color_53575e = 2131099684;
        public static int app_color_9b = 2131099685;
        public static int app_color_black = 2131099686;
        public static int app_color_blue = 2131099687;
        public static int app_color_c51 = 2131099688;
        public static int app_color_cc_red = 2131099689;
        public static int app_color_divider = 2131099690;
        public static int app_color_e0ff6100 = 2131099691;
        public static int app_color_f6 = 2131099692;
        public static int app_color_fa = 2131099693;
        public static int app_color_green = 2131099694;
        public static int app_color_grey = 2131099695;
        public static int app_color_red = 2131099696;
        public static int app_color_transparent = 2131099697;
        public static int app_color_white = 2131099698;
        public static int app_color_white_transparent = 2131099699;
        public static int black = 2131099710;
        public static int chip_background_color = 2131099864;
        public static int chip_stroke_color = 2131099865;
        public static int chip_text_color = 2131099866;
        public static int color_black_1b1a1f = 2131099885;
        public static int color_deep_blue = 2131099889;
        public static int color_gray_55 = 2131099890;
        public static int color_gray_5c = 2131099891;
        public static int color_gray_65 = 2131099892;
        public static int color_gray_66 = 2131099893;
        public static int color_gray_71 = 2131099894;
        public static int color_gray_7e = 2131099895;
        public static int color_gray_7f = 2131099896;
        public static int color_gray_8b = 2131099897;
        public static int color_gray_99 = 2131099898;
        public static int color_gray_a6 = 2131099899;
        public static int color_gray_b0 = 2131099900;
        public static int color_gray_ba = 2131099901;
        public static int color_gray_c1 = 2131099902;
        public static int color_gray_d9 = 2131099903;
        public static int color_gray_e2 = 2131099904;
        public static int color_gray_e7 = 2131099905;
        public static int color_gray_e8 = 2131099906;
        public static int color_gray_eb = 2131099907;
        public static int color_gray_ec = 2131099908;
        public static int color_gray_f0 = 2131099909;
        public static int color_gray_f6 = 2131099910;
        public static int color_gray_f7 = 2131099911;
        public static int color_gray_f7faf8 = 2131099912;
        public static int color_light_blue = 2131099913;
        public static int color_light_gray = 2131099914;
        public static int color_orange = 2131099915;
        public static int color_pink = 2131099916;
        public static int color_red_pick_f6 = 2131099917;
        public static int dark_bg = 2131099924;
        public static int dark_card_bg = 2131099926;
        public static int delta_down_bg = 2131099946;
        public static int delta_up_bg = 2131099947;
        public static int dim_background = 2131099987;
        public static int female_text_color = 2131100009;
        public static int gradient_green_end = 2131100020;
        public static int gradient_green_start = 2131100021;
        public static int level_blue = 2131100077;
        public static int level_orange = 2131100078;
        public static int level_orange_ffb691 = 2131100079;
        public static int level_red = 2131100080;
        public static int level_red_f56078 = 2131100081;
        public static int level_yellow = 2131100082;
        public static int male_text_color = 2131100542;
        public static int man_text_color = 2131100543;
        public static int occupation_text_color = 2131100782;
        public static int purple_200 = 2131100868;
        public static int purple_500 = 2131100869;
        public static int purple_700 = 2131100870;
        public static int red_500 = 2131100874;
        public static int switch_thumb_color = 2131100904;
        public static int switch_track_color = 2131100911;
        public static int tab_calender_selector = 2131100912;
        public static int tab_checked = 2131100913;
        public static int tab_text_color = 2131100914;
        public static int tab_uncheck = 2131100915;
        public static int teal_200 = 2131100919;
        public static int teal_700 = 2131100920;
        public static int text_black_color = 2131100925;
        public static int text_black_color_0e = 2131100926;
        public static int text_black_color_17 = 2131100927;
        public static int text_black_color_2a = 2131100928;
        public static int text_black_color_2d = 2131100929;
        public static int text_black_color_2e = 2131100930;
        public static int text_black_color_666 = 2131100931;
        public static int text_black_color_6e = 2131100932;
        public static int text_black_color_6e6e = 2131100933;
        public static int text_deep_black_color = 2131100940;
        public static int text_deep_gray_color = 2131100941;
        public static int text_enable_selector = 2131100943;
        public static int text_gray_color = 2131100953;
        public static int text_light_gray = 2131100957;
        public static int text_light_gray_color = 2131100958;
        public static int theme_color = 2131100962;
        public static int theme_gray = 2131100963;
        public static int theme_green = 2131100964;
        public static int theme_green_40 = 2131100965;
        public static int theme_green_d1 = 2131100966;
        public static int theme_light_green = 2131100967;
        public static int theme_light_green_67 = 2131100968;
        public static int theme_light_green_69 = 2131100969;
        public static int theme_light_green_da = 2131100970;
        public static int theme_light_green_de = 2131100971;
        public static int theme_light_green_e8 = 2131100972;
        public static int theme_light_green_f6 = 2131100973;
        public static int transparent = 2131100980;
        public static int wealth_financial = 2131101017;
        public static int wealth_level_high = 2131101018;
        public static int wealth_level_low = 2131101019;
        public static int wealth_no_data_gray = 2131101020;
        public static int wealth_physical = 2131101021;
        public static int wealth_social = 2131101022;
        public static int wealth_spiritual = 2131101023;
        public static int wealth_time = 2131101024;
        public static int white = 2131101032;
        public static int white_fe = 2131101034;
        public static int woman_text_color = 2131101038;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
    }

    public static final class font {
        private font() {}

        public static int simple = 2131296257;
    }

    public static final class layout {
        private layout() {}

        public static int activity_ai_chat = 2131558428;
        public static int activity_all_pay_plan = 2131558429;
        public static int activity_bound_phone_number = 2131558430;
        public static int activity_completed_target = 2131558431;
        public static int activity_edit_target = 2131558432;
        public static int activity_edit_user_info = 2131558433;
        public static int activity_feedback = 2131558435;
        public static int activity_feedback_history = 2131558436;
        public static int activity_growth_lens = 2131558437;
        public static int activity_growth_lens_detail = 2131558438;
        public static int activity_launcher = 2131558439;
        public static int activity_login_register = 2131558440;
        public static int activity_main = 2131558441;
        public static int activity_new_phone_number = 2131558442;
        public static int activity_order_record = 2131558443;
        public static int activity_permanent_member = 2131558444;
        public static int activity_photo_viewer = 2131558445;
        public static int activity_profile = 2131558446;
        public static int activity_profile_questionnaire = 2131558447;
        public static int activity_reprt_generating = 2131558448;
        public static int activity_reward_animation = 2131558449;
        public static int activity_select_stage = 2131558450;
        public static int activity_share_picker = 2131558451;
        public static int activity_share_target = 2131558452;
        public static int activity_stage_upgrade_animation = 2131558453;
        public static int activity_start_login = 2131558454;
        public static int activity_target_detail = 2131558455;
        public static int activity_target_detail_more = 2131558456;
        public static int activity_testing = 2131558458;
        public static int activity_testing_webview = 2131558459;
        public static int activity_userinfo = 2131558460;
        public static int activity_userinfo_target = 2131558461;
        public static int activity_wealth_calibrate = 2131558462;
        public static int activity_wealth_detail = 2131558463;
        public static int activity_webview = 2131558464;
        public static int adapter_item_comment = 2131558466;
        public static int adapter_item_completed_target = 2131558467;
        public static int adapter_item_content_received = 2131558468;
        public static int adapter_item_feedback_history = 2131558469;
        public static int adapter_item_first_received = 2131558470;
        public static int adapter_item_five_factor = 2131558471;
        public static int adapter_item_growth = 2131558472;
        public static int adapter_item_image = 2131558473;
        public static int adapter_item_image_detail = 2131558474;
        public static int adapter_item_image_upload = 2131558475;
        public static int adapter_item_message_loading = 2131558476;
        public static int adapter_item_message_sent = 2131558477;
        public static int adapter_item_message_time = 2131558478;
        public static int adapter_item_order_record = 2131558479;
        public static int adapter_item_pay_final = 2131558480;
        public static int adapter_item_pay_member = 2131558481;
        public static int adapter_item_profile = 2131558482;
        public static int adapter_item_question = 2131558483;
        public static int adapter_item_questionnaire_option = 2131558484;
        public static int adapter_item_select_stage = 2131558485;
        public static int adapter_item_stage_event = 2131558486;
        public static int adapter_item_suggestion_item = 2131558487;
        public static int adapter_item_sugguestion_received = 2131558488;
        public static int adapter_item_target = 2131558489;
        public static int adapter_item_target_stage_data = 2131558490;
        public static int adapter_item_target_stage_loading = 2131558491;
        public static int adapter_item_target_status = 2131558492;
        public static int adapter_item_task = 2131558493;
        public static int adapter_item_task_first_received = 2131558494;
        public static int adapter_item_user_message_only = 2131558495;
        public static int adapter_item_user_sent = 2131558496;
        public static int adapter_item_vip_received = 2131558497;
        public static int adapter_item_wealth_history = 2131558498;
        public static int dialog_add_action = 2131558517;
        public static int dialog_add_action_with_time = 2131558518;
        public static int dialog_add_stage = 2131558519;
        public static int dialog_add_task = 2131558520;
        public static int dialog_advice = 2131558521;
        public static int dialog_color_picker = 2131558522;
        public static int dialog_common_confirm = 2131558523;
        public static int dialog_confirm = 2131558524;
        public static int dialog_date_picker = 2131558525;
        public static int dialog_download_progress = 2131558526;
        public static int dialog_edit_action = 2131558527;
        public static int dialog_edit_stage = 2131558528;
        public static int dialog_edit_task = 2131558529;
        public static int dialog_exception = 2131558530;
        public static int dialog_full_bottom = 2131558531;
        public static int dialog_goal_tips = 2131558532;
        public static int dialog_logout = 2131558534;
        public static int dialog_markdown_view = 2131558535;
        public static int dialog_pay_complete = 2131558536;
        public static int dialog_pay_platform = 2131558537;
        public static int dialog_permission_rationale = 2131558538;
        public static int dialog_photo_picker = 2131558539;
        public static int dialog_place_picker = 2131558540;
        public static int dialog_privacy_policy = 2131558541;
        public static int dialog_profile_edit = 2131558542;
        public static int dialog_progress_detail = 2131558543;
        public static int dialog_prompt = 2131558544;
        public static int dialog_questionnaire = 2131558545;
        public static int dialog_questionnaire_prompt = 2131558546;
        public static int dialog_quote_preview = 2131558547;
        public static int dialog_reward_video = 2131558548;
        public static int dialog_share = 2131558549;
        public static int dialog_share_picker = 2131558550;
        public static int dialog_stage_changed = 2131558551;
        public static int dialog_stage_list = 2131558552;
        public static int dialog_target_candiate = 2131558553;
        public static int dialog_target_complete = 2131558554;
        public static int dialog_target_list = 2131558555;
        public static int dialog_time_picker = 2131558556;
        public static int dialog_tool_tip = 2131558557;
        public static int dialog_update = 2131558558;
        public static int dialog_voice_recording = 2131558559;
        public static int dialog_wealth_calibrate_result = 2131558560;
        public static int dialog_wealth_interpretation = 2131558561;
        public static int dialog_web_view = 2131558562;
        public static int fragment_action = 2131558578;
        public static int fragment_ai = 2131558579;
        public static int fragment_home = 2131558580;
        public static int fragment_me = 2131558581;
        public static int fragment_profile = 2131558582;
        public static int fragment_profile_questionnaire = 2131558583;
        public static int fragment_recording = 2131558584;
        public static int fragment_userinfo_birth = 2131558585;
        public static int fragment_userinfo_children = 2131558586;
        public static int fragment_userinfo_flag = 2131558587;
        public static int fragment_userinfo_gender = 2131558588;
        public static int fragment_userinfo_improvement = 2131558589;
        public static int fragment_userinfo_live = 2131558590;
        public static int fragment_userinfo_major = 2131558591;
        public static int fragment_userinfo_occupation = 2131558592;
        public static int fragment_userinfo_place = 2131558593;
        public static int fragment_userinfo_relationship = 2131558594;
        public static int fragment_userinfo_target = 2131558595;
        public static int fragment_web_bottom = 2131558596;
        public static int item_action_list = 2131558601;
        public static int item_action_week = 2131558602;
        public static int item_color_picker_grid = 2131558603;
        public static int item_emotion_group = 2131558604;
        public static int item_emotion_status = 2131558605;
        public static int item_stage_detail = 2131558606;
        public static int item_status_icon = 2131558607;
        public static int item_user_action = 2131558608;
        public static int layout_action_loading_overlay = 2131558609;
        public static int layout_action_swipe_guide = 2131558610;
        public static int layout_add_target_guide = 2131558611;
        public static int layout_add_task_guide = 2131558612;
        public static int layout_date_picker_globalization = 2131558614;
        public static int layout_feel_tooltip = 2131558615;
        public static int layout_fullscreen_loading = 2131558616;
        public static int layout_gradient_container = 2131558617;
        public static int layout_home_subtask_guide = 2131558618;
        public static int layout_item_list_popup = 2131558619;
        public static int layout_layer_view = 2131558620;
        public static int layout_member_benefits = 2131558621;
        public static int layout_pickerview_province = 2131558622;
        public static int layout_pickerview_time = 2131558623;
        public static int layout_recording_overlay = 2131558624;
        public static int layout_target_curve_guide = 2131558625;
        public static int layout_time_picker_hour_minute = 2131558626;
        public static int marker_chart = 2131558632;
        public static int mfr_message_layout = 2131558647;
        public static int notification_view = 2131558695;
        public static int popup_message_menu = 2131558699;
        public static int ps_custom_album_folder_item = 2131558706;
        public static int ps_custom_bottom_nav_bar = 2131558707;
        public static int ps_custom_complete_selected_layout = 2131558708;
        public static int ps_custom_fragment_preview = 2131558709;
        public static int ps_custom_fragment_selector = 2131558710;
        public static int ps_custom_item_grid_audio = 2131558711;
        public static int ps_custom_item_grid_image = 2131558712;
        public static int ps_custom_item_grid_video = 2131558713;
        public static int ps_custom_preview_gallery_item = 2131558714;
        public static int ps_custom_preview_image = 2131558715;
        public static int ps_custom_preview_video = 2131558716;
        public static int ps_custom_title_bar = 2131558717;
        public static int view_custom_switch = 2131558752;
        public static int view_date_picker_questionnaire = 2131558753;
        public static int view_item_progress_overlay = 2131558754;
        public static int dialog_quick_add_shortcut = 2131558755;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_action_empty = 2131755008;
        public static int ic_assess_edit_frequent = 2131755009;
        public static int ic_assess_no_more_goal = 2131755010;
        public static int ic_assess_wait_days = 2131755011;
        public static int ic_body_allergy = 2131755012;
        public static int ic_body_allergy_selected = 2131755013;
        public static int ic_body_appetite = 2131755014;
        public static int ic_body_appetite_selected = 2131755015;
        public static int ic_body_cold = 2131755016;
        public static int ic_body_cold_selected = 2131755017;
        public static int ic_body_comfortable = 2131755018;
        public static int ic_body_comfortable_selected = 2131755019;
        public static int ic_body_drained = 2131755020;
        public static int ic_body_drained_selected = 2131755021;
        public static int ic_body_energetic = 2131755022;
        public static int ic_body_energetic_selected = 2131755023;
        public static int ic_body_fever = 2131755024;
        public static int ic_body_fever_selected = 2131755025;
        public static int ic_body_headache = 2131755026;
        public static int ic_body_headache_selected = 2131755027;
        public static int ic_body_healthy = 2131755028;
        public static int ic_body_healthy_selected = 2131755029;
        public static int ic_body_hot = 2131755030;
        public static int ic_body_hot_selected = 2131755031;
        public static int ic_body_injured = 2131755032;
        public static int ic_body_injured_selected = 2131755033;
        public static int ic_body_insomnia = 2131755034;
        public static int ic_body_insomnia_selected = 2131755035;
        public static int ic_body_normal = 2131755036;
        public static int ic_body_normal_selected = 2131755037;
        public static int ic_body_okay = 2131755038;
        public static int ic_body_okay_selected = 2131755039;
        public static int ic_body_pain = 2131755040;
        public static int ic_body_pain_selected = 2131755041;
        public static int ic_body_powerful = 2131755042;
        public static int ic_body_powerful_selected = 2131755043;
        public static int ic_body_relaxed = 2131755044;
        public static int ic_body_relaxed_selected = 2131755045;
        public static int ic_body_sick = 2131755046;
        public static int ic_body_sick_selected = 2131755047;
        public static int ic_body_sleepy = 2131755048;
        public static int ic_body_sleepy_selected = 2131755049;
        public static int ic_body_stomachache = 2131755050;
        public static int ic_body_stomachache_selected = 2131755051;
        public static int ic_body_tired = 2131755052;
        public static int ic_body_tired_selected = 2131755053;
        public static int ic_body_weak = 2131755054;
        public static int ic_body_weak_selected = 2131755055;
        public static int ic_chat_arrow_green = 2131755056;
        public static int ic_chat_star = 2131755057;
        public static int ic_click_4 = 2131755058;
        public static int ic_default_avatar = 2131755059;
        public static int ic_default_head_icon = 2131755060;
        public static int ic_edit_goal = 2131755061;
        public static int ic_emotion_angry = 2131755062;
        public static int ic_emotion_angry_selected = 2131755063;
        public static int ic_emotion_anxious = 2131755064;
        public static int ic_emotion_anxious_selected = 2131755065;
        public static int ic_emotion_ashamed = 2131755066;
        public static int ic_emotion_ashamed_selected = 2131755067;
        public static int ic_emotion_calm = 2131755068;
        public static int ic_emotion_calm_selected = 2131755069;
        public static int ic_emotion_confused = 2131755070;
        public static int ic_emotion_confused_selected = 2131755071;
        public static int ic_emotion_content = 2131755072;
        public static int ic_emotion_content_selected = 2131755073;
        public static int ic_emotion_desperate = 2131755074;
        public static int ic_emotion_desperate_selected = 2131755075;
        public static int ic_emotion_disappointed = 2131755076;
        public static int ic_emotion_disappointed_selected = 2131755077;
        public static int ic_emotion_excited = 2131755078;
        public static int ic_emotion_excited_selected = 2131755079;
        public static int ic_emotion_frustrated = 2131755080;
        public static int ic_emotion_frustrated_selected = 2131755081;
        public static int ic_emotion_fun = 2131755082;
        public static int ic_emotion_fun_selected = 2131755083;
        public static int ic_emotion_grateful = 2131755084;
        public static int ic_emotion_grateful_selected = 2131755085;
        public static int ic_emotion_guilty = 2131755086;
        public static int ic_emotion_guilty_selected = 2131755087;
        public static int ic_emotion_heartbeat = 2131755088;
        public static int ic_emotion_heartbeat_selected = 2131755089;
        public static int ic_emotion_hopeful = 2131755090;
        public static int ic_emotion_hopeful_selected = 2131755091;
        public static int ic_emotion_jealous = 2131755092;
        public static int ic_emotion_jealous_selected = 2131755093;
        public static int ic_emotion_joyful = 2131755094;
        public static int ic_emotion_joyful_selected = 2131755095;
        public static int ic_emotion_lonely = 2131755096;
        public static int ic_emotion_lonely_selected = 2131755097;
        public static int ic_emotion_numb = 2131755098;
        public static int ic_emotion_numb_selected = 2131755099;
        public static int ic_emotion_relaxed = 2131755100;
        public static int ic_emotion_relaxed_selected = 2131755101;
        public static int ic_emotion_sad = 2131755102;
        public static int ic_emotion_sad_selected = 2131755103;
        public static int ic_emotion_scared = 2131755104;
        public static int ic_emotion_scared_selected = 2131755105;
        public static int ic_emotion_stressed = 2131755106;
        public static int ic_emotion_stressed_selected = 2131755107;
        public static int ic_emotion_surprise = 2131755108;
        public static int ic_emotion_surprise_selected = 2131755109;
        public static int ic_emotion_surprised = 2131755110;
        public static int ic_emotion_surprised_selected = 2131755111;
        public static int ic_emotion_thinking = 2131755112;
        public static int ic_emotion_thinking_selected = 2131755113;
        public static int ic_five_score_curve = 2131755114;
        public static int ic_free_writing = 2131755115;
        public static int ic_head_mask = 2131755116;
        public static int ic_keyboard = 2131755117;
        public static int ic_launcher = 2131755118;
        public static int ic_launcher_white = 2131755119;
        public static int ic_login_header = 2131755120;
        public static int ic_red_book_share = 2131755121;
        public static int ic_save_to_album = 2131755122;
        public static int ic_share_more = 2131755123;
        public static int ic_target_add_bg = 2131755124;
        public static int ic_target_share_bg = 2131755125;
        public static int ic_tooltip = 2131755126;
        public static int ic_voice = 2131755127;
        public static int ic_voice_input = 2131755128;
        public static int icon = 2131755129;
        public static int img_wealth_financial = 2131755130;
        public static int img_wealth_physical = 2131755131;
        public static int img_wealth_social = 2131755132;
        public static int img_wealth_spiritual = 2131755133;
        public static int img_wealth_time = 2131755134;
        public static int ps_select_check = 2131755135;
    }

    public static final class navigation {
        private navigation() {}

        public static int navigation_userinfo_graph = 2131820544;
    }



    public static final class string {
      private string() {}

      public static int Conflict_analysis_with_existing_objectives = 2132017152;

      public static int Unable_to_make_payment = 2132017154;

      public static int Unlocking_for_you = 2132017155;

      public static int action = 2132017186;

      public static int action_advice = 2132017187;

      public static int action_quality_inspection = 2132017188;

      public static int action_status_completed = 2132017189;

      public static int action_status_pending = 2132017190;

      public static int add_new_target = 2132017192;

      public static int add_task = 2132017193;

      public static int agree = 2132017195;

      public static int agree_privacy = 2132017196;

      public static int ai_coach = 2132017197;

      public static int ai_coach_setting = 2132017198;

      public static int ai_generate = 2132017199;

      public static int ai_intelligence_balances = 2132017200;

      public static int ai_sample_received = 2132017202;

      public static int ai_sample_sent = 2132017203;

      public static int ai_suggestion_1 = 2132017204;

      public static int ai_suggestion_2 = 2132017205;

      public static int ai_suggestion_3 = 2132017206;

      public static int alipay = 2132017207;

      public static int all_plans = 2132017208;

      public static int already_a_permanent_member = 2132017211;

      public static int already_member = 2132017213;

      public static int amount_paid = 2132017216;

      public static int answer_target_questions = 2132017220;

      public static int app_instructions = 2132017223;

      public static int app_name = 2132017227;

      public static int app_name_short = 2132017228;

      public static int app_version = 2132017231;

      public static int are_sure_delete_item = 2132017239;

      public static int are_you_sure_target_complete = 2132017240;

      public static int assess_timeout = 2132017241;

      public static int average_archive = 2132017246;

      public static int average_health = 2132017247;

      public static int beat_num = 2132017250;

      public static int big_five_assess = 2132017252;

      public static int bind_now = 2132017253;

      public static int birthday = 2132017254;

      public static int birthplace = 2132017255;

      public static int body_status = 2132017270;

      public static int bonded = 2132017274;

      public static int break_down_long_term_goals = 2132017281;

      public static int bug_feedback = 2132017301;

      public static int business_cooperation = 2132017302;

      public static int buy_now_text = 2132017303;

      public static int cancel = 2132017311;

      public static int cannot_skip_required_question = 2132017313;

      public static int celebrity_thinking_and_wisdom_duel = 2132017314;

      public static int children_task = 2132017325;

      public static int claim_discount = 2132017329;

      public static int claim_vip = 2132017330;

      public static int clear_cache = 2132017332;

      public static int clear_life = 2132017334;

      public static int click_to_add_goal = 2132017336;

      public static int common_question = 2132017341;

      public static int complete = 2132017343;

      public static int complete_time = 2132017344;

      public static int completed_target = 2132017345;

      public static int confirm = 2132017353;

      public static int confirmation = 2132017356;

      public static int conflict_analysis_with_existing_objectives = 2132017357;

      public static int congrats_limited_time_offer = 2132017358;

      public static int contact_information = 2132017364;

      public static int continue_ = 2132017365;

      public static int contribution = 2132017368;

      public static int copyright = 2132017370;

      public static int core_action = 2132017371;

      public static int core_action_subtitle = 2132017372;

      public static int create_long_term_results = 2132017373;

      public static int create_time = 2132017374;

      public static int current_price = 2132017376;

      public static int current_price_text = 2132017377;

      public static int current_task = 2132017378;

      public static int day = 2132017383;

      public static int day_format = 2132017384;

      public static int decision_thinking_methodology = 2132017386;

      public static int decrease_in_the_past_seven_days = 2132017387;

      public static int delete_fail = 2132017393;

      public static int delete_success = 2132017394;

      public static int detailed_interpretation = 2132017396;

      public static int disagree = 2132017404;

      public static int discount = 2132017406;

      public static int discount_number_text = 2132017407;

      public static int edit_info = 2132017418;

      public static int edit_task = 2132017419;

      public static int edit_user_info = 2132017420;

      public static int effect_decision_marking = 2132017421;

      public static int elastic_action = 2132017422;

      public static int elastic_action_subtitle = 2132017423;

      public static int emotion_status = 2132017424;

      public static int enter_the_correct_phone_number = 2132017428;

      public static int err_code_cancel = 2132017431;

      public static int err_code_deny = 2132017432;

      public static int err_code_not_installed = 2132017433;

      public static int err_code_success = 2132017434;

      public static int err_code_unknown = 2132017435;

      public static int err_code_unsupported = 2132017436;

      public static int error = 2132017438;

      public static int error_missing_h5_pay_url = 2132017441;

      public static int event_details = 2132017455;

      public static int external_information_judgment = 2132017512;

      public static int fate_relevance = 2132017515;

      public static int feedback = 2132017516;

      public static int feedback_hint = 2132017517;

      public static int feedback_history_empty = 2132017518;

      public static int feedback_status_handled = 2132017519;

      public static int feedback_status_pending = 2132017520;

      public static int female = 2132017521;

      public static int first_login_account = 2132017522;

      public static int first_meet = 2132017523;

      public static int first_meet_detection = 2132017524;

      public static int first_meet_message = 2132017525;

      public static int first_meet_message_bold = 2132017526;

      public static int forever_vip = 2132017529;

      public static int free_n_day = 2132017536;

      public static int free_writing = 2132017537;

      public static int free_writing_hint = 2132017538;

      public static int frequent_adjustments_will_reduce_execution_efficiency = 2132017539;

      public static int full_format = 2132017541;

      public static int gallery_permission = 2132017542;

      public static int gender = 2132017543;

      public static int generate_today_action = 2132017544;

      public static int get_sim_card_failed = 2132017545;

      public static int go_to_settings = 2132017546;

      public static int gradient_button_text = 2132017548;

      public static int gradient_text = 2132017549;

      public static int gregorian_calendar = 2132017551;

      public static int growth_hint = 2132017553;

      public static int growth_lens = 2132017554;

      public static int growth_lens_help = 2132017555;

      public static int guide_task = 2132017556;

      public static int has_account_login = 2132017557;

      public static int health_score_help = 2132017565;

      public static int help_feedback = 2132017566;

      public static int high = 2132017570;

      public static int hold_to_talk = 2132017578;

      public static int home = 2132017579;

      public static int hour_ai_life_coach = 2132017582;

      public static int i_agree = 2132017583;

      public static int id_string = 2132017585;

      public static int immediately_evaluate = 2132017587;

      public static int info_analysis = 2132017591;

      public static int input_content = 2132017593;

      public static int input_content_is_not_empty = 2132017594;

      public static int input_message = 2132017597;

      public static int input_mobile = 2132017598;

      public static int input_nickname_please = 2132017599;

      public static int input_phone_number = 2132017601;

      public static int input_verify_code = 2132017604;

      public static int input_your_target = 2132017605;

      public static int learn_more = 2132017620;

      public static int let_us_go = 2132017622;

      public static int lifeScript_title = 2132017632;

      public static int life_download_num = 2132017633;

      public static int life_script_privacy_policy = 2132017634;

      public static int life_script_user_protocol = 2132017635;

      public static int life_trajectory = 2132017636;

      public static int lifetime_subscription_text = 2132017637;

      public static int loading_your_report = 2132017643;

      public static int local_one_key_click = 2132017644;

      public static int lock_in_my_target = 2132017645;

      public static int login = 2132017646;

      public static int login_privacy_policy = 2132017647;

      public static int login_register = 2132017648;

      public static int login_success = 2132017649;

      public static int logoff = 2132017650;

      public static int logoff_confirm = 2132017651;

      public static int logoff_confirm_content = 2132017652;

      public static int logout = 2132017653;

      public static int long_term_explain = 2132017654;

      public static int low = 2132017655;

      public static int lunar_calendar = 2132017656;

      public static int lunar_date_format = 2132017657;

      public static int lunar_date_sample = 2132017658;

      public static int male = 2132017732;

      public static int master_s_mental_model = 2132017733;

      public static int matching_degree_of_core_values = 2132017734;

      public static int me = 2132017757;

      public static int medium = 2132017759;

      public static int membership_benefits = 2132017760;

      public static int merge_target = 2132017763;

      public static int milestone_navigation = 2132017764;

      public static int minute = 2132017766;

      public static int mobile_auth_service = 2132017767;

      public static int mobile_not_bind = 2132017768;

      public static int modify_binding_number = 2132017769;

      public static int money_icon_text = 2132017771;

      public static int month = 2132017772;

      public static int more = 2132017773;

      public static int more_function_developing = 2132017775;

      public static int multi_objective_priority = 2132017839;

      public static int my_account_manager = 2132017840;

      public static int my_feedback = 2132017842;

      public static int my_wealth = 2132017843;

      public static int n_second_retry = 2132017844;

      public static int negative = 2132017848;

      public static int neutral = 2132017854;

      public static int never_expires = 2132017855;

      public static int nickname = 2132017858;

      public static int no_action_hint = 2132017859;

      public static int no_bind_sure_exit = 2132017860;

      public static int no_historical_data_available = 2132017862;

      public static int obtain_ai_evaluation_report = 2132017870;

      public static int obtain_verify_code = 2132017871;

      public static int official_reply = 2132017872;

      public static int okay = 2132017873;

      public static int one_key_login_fail = 2132017875;

      public static int open_vip = 2132017877;

      public static int operate_complete = 2132017878;

      public static int order_record = 2132017880;

      public static int origin_price = 2132017881;

      public static int original_price_text = 2132017882;

      public static int other = 2132017884;

      public static int other_login_methods = 2132017887;

      public static int other_number = 2132017888;

      public static int pay_complete_celebrate = 2132017897;

      public static int pay_error = 2132017898;

      public static int pay_failed = 2132017899;

      public static int pay_now = 2132017900;

      public static int pay_success = 2132017901;

      public static int pay_unlock_vip = 2132017902;

      public static int pay_user_cancel = 2132017903;

      public static int pay_vip_difference = 2132017904;

      public static int periodic_focus = 2132017906;

      public static int permission_rationale_message = 2132017907;

      public static int permission_required = 2132017908;

      public static int permission_required_message = 2132017909;

      public static int phone_login = 2132017910;

      public static int phone_number = 2132017911;

      public static int photo_permission_rationale = 2132017912;

      public static int photo_permission_title = 2132017913;

      public static int please_agree_privacy = 2132017926;

      public static int please_answer_required_question = 2132017927;

      public static int please_input = 2132017928;

      public static int please_leave_your_wechat = 2132017929;

      public static int please_pay_method = 2132017930;

      public static int please_select_date = 2132017931;

      public static int please_select_input_task_name = 2132017932;

      public static int please_select_stage = 2132017933;

      public static int please_wait_last_question_complete = 2132017934;

      public static int positive = 2132017939;

      public static int privacyPolicy = 2132017941;

      public static int privacy_detail = 2132017942;

      public static int privacy_policy = 2132017943;

      public static int privacy_regulations = 2132017944;

      public static int privacy_title = 2132017945;

      public static int privacy_title1 = 2132017946;

      public static int product_advice = 2132017947;

      public static int purchase_instructions = 2132018025;

      public static int purchase_time = 2132018026;

      public static int questionnaire_prompt_content = 2132018029;

      public static int questionnaire_prompt_title = 2132018030;

      public static int questionnaire_title = 2132018031;

      public static int real_time_calculation = 2132018034;

      public static int red_book = 2132018036;

      public static int refund_related = 2132018039;

      public static int repair = 2132018040;

      public static int report_reference_paper = 2132018042;

      public static int restore_purchase = 2132018046;

      public static int rising_in_the_past_seven_days = 2132018048;

      public static int save = 2132018051;

      public static int save_to_album = 2132018054;

      public static int scan_action_path = 2132018056;

      public static int second = 2132018089;

      public static int select_area_address = 2132018092;

      public static int select_birthday = 2132018093;

      public static int select_birthday_title = 2132018094;

      public static int select_from_the_album = 2132018095;

      public static int select_gender = 2132018096;

      public static int select_place = 2132018097;

      public static int select_please = 2132018098;

      public static int select_stage = 2132018099;

      public static int select_target = 2132018100;

      public static int select_your_goal = 2132018101;

      public static int select_your_stage = 2132018102;

      public static int select_your_target = 2132018103;

      public static int select_your_task = 2132018104;

      public static int send = 2132018106;

      public static int seven_dimensional_win_rate_prediction = 2132018114;

      public static int share = 2132018115;

      public static int share_where = 2132018116;

      public static int skip = 2132018121;

      public static int smart_specificity_analysis = 2132018126;

      public static int stage_focus = 2132018138;

      public static int start_trip = 2132018141;

      public static int status_label = 2132018147;

      public static int still_quiting = 2132018148;

      public static int submit = 2132018162;

      public static int submit_failed = 2132018163;

      public static int submit_feedback = 2132018164;

      public static int submit_feedback_fail = 2132018165;

      public static int submit_feedback_success = 2132018166;

      public static int submit_success = 2132018167;

      public static int subscription_discount_text = 2132018168;

      public static int subscription_vip = 2132018169;

      public static int sure_exit = 2132018171;

      public static int switch_account = 2132018173;

      public static int switch_other_account = 2132018174;

      public static int talent_gene_map = 2132018193;

      public static int target_archive_predict = 2132018194;

      public static int target_archives_hint = 2132018195;

      public static int target_complete_after_no_recover = 2132018196;

      public static int target_error = 2132018197;

      public static int target_error_hint = 2132018198;

      public static int target_execution_health = 2132018199;

      public static int target_health = 2132018200;

      public static int target_health_execution_hint = 2132018201;

      public static int target_health_set_hint = 2132018202;

      public static int target_set_health = 2132018203;

      public static int target_similarity_analysis = 2132018204;

      public static int thank_you_life_member = 2132018209;

      public static int the_five_major_factors_of_personality = 2132018210;

      public static int the_mobile_has_exist = 2132018211;

      public static int the_number_of_free_chats_today_has_been_used_up = 2132018213;

      public static int time = 2132018215;

      public static int time_format = 2132018217;

      public static int title_warm = 2132018223;

      public static int today = 2132018225;

      public static int today_status = 2132018226;

      public static int today_status_hint = 2132018227;

      public static int too_frequent_modifications = 2132018228;

      public static int unbind = 2132018244;

      public static int unlock_for_more = 2132018249;

      public static int unlock_now = 2132018250;

      public static int unlock_professional_edition = 2132018251;

      public static int unlock_success_message = 2132018252;

      public static int update_fail = 2132018254;

      public static int update_success = 2132018255;

      public static int update_to = 2132018256;

      public static int upload_snap = 2132018257;

      public static int user_message_content = 2132018259;

      public static int user_message_title = 2132018260;

      public static int user_privacy = 2132018261;

      public static int user_protocol = 2132018262;

      public static int user_recommendation = 2132018263;

      public static int vip_service = 2132018266;

      public static int vip_valid_date = 2132018267;

      public static int vip_watch_content = 2132018268;

      public static int voice_recording = 2132018270;

      public static int voice_release_to_cancel = 2132018271;

      public static int voice_release_to_send = 2132018272;

      public static int voice_slide_to_cancel = 2132018273;

      public static int voice_too_short = 2132018274;

      public static int waiting_for = 2132018276;

      public static int we_cannot_add_any_more_targets = 2132018277;

      public static int wealth_calibrate_coming_soon = 2132018279;

      public static int wealth_calibrate_confirm = 2132018280;

      public static int wealth_calibrate_initial = 2132018281;

      public static int wealth_calibrate_result_title = 2132018282;

      public static int wealth_calibrate_standardize = 2132018283;

      public static int wealth_calibrate_title = 2132018284;

      public static int wealth_detail_calibrate = 2132018285;

      public static int wealth_detail_help = 2132018286;

      public static int wealth_empty_subtitle = 2132018287;

      public static int wealth_empty_title = 2132018288;

      public static int wealth_financial = 2132018289;

      public static int wealth_financial_en = 2132018290;

      public static int wealth_history_title = 2132018291;

      public static int wealth_no_data = 2132018292;

      public static int wealth_physical = 2132018293;

      public static int wealth_physical_en = 2132018294;

      public static int wealth_score_decimal_format = 2132018295;

      public static int wealth_score_divider = 2132018296;

      public static int wealth_score_format = 2132018297;

      public static int wealth_social = 2132018298;

      public static int wealth_social_en = 2132018299;

      public static int wealth_source_ai = 2132018300;

      public static int wealth_source_in_progress = 2132018301;

      public static int wealth_source_initial = 2132018302;

      public static int wealth_source_standardize = 2132018303;

      public static int wealth_spiritual = 2132018304;

      public static int wealth_spiritual_en = 2132018305;

      public static int wealth_stat_avg = 2132018306;

      public static int wealth_stat_max = 2132018307;

      public static int wealth_stat_min = 2132018308;

      public static int wealth_time = 2132018309;

      public static int wealth_time_en = 2132018310;

      public static int wechat = 2132018312;

      public static int wechat_login = 2132018313;

      public static int wechat_login_code_expired = 2132018314;

      public static int wechat_login_failed = 2132018315;

      public static int week_fri = 2132018317;

      public static int week_mon = 2132018318;

      public static int week_sat = 2132018319;

      public static int week_sun = 2132018320;

      public static int week_thu = 2132018321;

      public static int week_tue = 2132018322;

      public static int week_wed = 2132018323;

      public static int welfare_title = 2132018324;

      public static int when_multiple_targets_are_parallel = 2132018333;

      public static int why_top_scientific_institutions = 2132018346;

      public static int write_down_the_thing_you_most_want_to_achieve = 2132018374;

      public static int xiaohongshu = 2132018375;

      public static int year = 2132018376;

      public static int year_annual_member_discount = 2132018377;

      public static int you_can_try_say = 2132018378;

      public static int you_complete_purchase = 2132018379;

      public static int you_were_month_vip = 2132018380;

      public static int you_were_year_vip = 2132018381;

      public static int your_target_more_than = 2132018382;
    }

    public static final class style {
      private style() {}

      public static int BottomSheetNoRadius = 2132082983;

      public static int BottomSlideAnimation = 2132082984;

      public static int ButtonStyle = 2132082985;

      public static int CustomChip = 2132082992;

      public static int CustomErrorTextAppearance = 2132082994;

      public static int CustomHintTextAppearance = 2132082995;

      public static int CustomTextInputLayout = 2132082996;

      public static int DefaultActivityAnimation = 2132082998;

      public static int FullBottomSheetStyle = 2132083039;

      public static int FullScreenBottomSheetDialog = 2132083040;

      public static int RatingBar_CustomColor = 2132083089;

      public static int RoundedImageView = 2132083091;

      public static int RoundedImageView19 = 2132083092;

      public static int ShapeAppearanceOverlayCircle = 2132083172;

      public static int Theme_AIChatLifeScript = 2132083299;

      public static int Theme_App_BottomSlideActivity = 2132083300;

      public static int Theme_App_TransparentOverlay = 2132083301;

      public static int Theme_LifeScript = 2132083331;

      public static int Theme_LifeScript_Launcher = 2132083332;

      public static int Theme_LifeScript_Main = 2132083333;

      public static int TopRound = 2132083525;

      public static int WebBottomSheetDialogTheme = 2132083528;

      public static int WebBottomSheetStyle = 2132083529;
    }

    public static final class xml {
      private xml() {}

      public static int backup_rules = 2132213760;

      public static int data_extraction_rules = 2132213761;

      public static int file_paths = 2132213762;
    }

    public static final class styleable {
      private styleable() {}

      public static int[] CircleImageView = {2130968721, 2130968724, 2130968725, 2130968726, 2130968727, 2130969669};

      public static int CircleImageView_borderColor = 0;

      public static int CircleImageView_borderWidth = 1;

      public static int CircleImageView_border_color = 2;

      public static int CircleImageView_border_overlay = 3;

      public static int CircleImageView_border_width = 4;

      public static int CircleImageView_radiu = 5;
    }

    /**
     * Holds one int id per name, all static, so code reads them as R$id.name and never through an
     * instance. The fields are public static but not final, so they are not compile-time constants.
     * They cannot be used as case labels in a switch, which must use if/else chains or a map instead.
     * The compiler also does not copy their values into the classes that read them, so every read goes
     * to this field at run time. Any assignment to a field here changes what every later lookup with
     * that name gets.
     */
    public static final class id {
        /**
         * The values are not contiguous, so the number of fields says nothing about the range they
         * cover. Here action_flag_to_target is 0x7f0a003e and action_live_to_flag is 0x7f0a0040, with
         * nothing at 0x7f0a003f. Across the class the lowest value is 0x7f0a003e and the highest is
         * year at 0x7f0a06b4, a span of 0x676 = 1654 steps. Only 956 fields fill it, so a loop from
         * one id to another by +1 would hit values that belong to no field. No field here is 0, so 0
         * can stand for "no id" wherever these values are stored.
         */
        public static int action_flag_to_target = 0x7f0a003e;
        public static int action_live_to_flag = 0x7f0a0040;
        public static int gridContainer = 0x7f0a0041;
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
        private id() {
        }
    }

    /**
     * Resource IDs for the app's drawables, one static int per drawable name. Every value has the same
     * top 16 bits, 0x7F08. For example, 2131230861 is 0x7F08008D: the high byte 0x7F is the
     * application package, the next byte is the resource type, and the low 16 bits are the entry index
     * within that type. The numbers are assigned anew on each build and move whenever a drawable is
     * added, removed or renamed. Use them only through these fields during a single run, and never
     * persist them, send them elsewhere, or compare them with values from another build.
     */
    public static final class drawable {
        /**
         * The constructor is private, so the class cannot be instantiated. It exists only to group
         * these static fields, and nothing here depends on an instance.
         */
        private drawable() {}

        /**
         * The fields are public static but not final. The compiler therefore does not inline them into
         * callers as constants, and they cannot be used as case labels in a switch statement; use
         * if/else chains or a map keyed by the field values instead. Because they are not final, any
         * assignment anywhere in the program would change the ID for every reader. Treat all fields as
         * read-only. Within this class, IDs increase in the alphabetical order of the names:
         * bg_action_item is 2131230881 and bg_action_item_completed is 2131230882.
         */
        public static int anim_record_wave = 2131230861;
        public static int anim_voice_recognition = 2131230862;
        /**
         * No value in this class is 0. That matters because framework setters such as
         * View.setBackgroundResource take 0 to mean "no drawable", so a field here can never be
         * confused with that sentinel. If a lookup needs a "none" result, 0 is free to carry that
         * meaning.
         */
        public static int bg_action_item = 2131230881;
        public static int bg_action_item_completed = 2131230882;
        public static int bg_action_item_today = 2131230883;
        public static int bg_avatar = 2131230884;
        public static int bg_bottom_rect = 2131230885;
        public static int bg_bottom_sheet = 2131230886;
        public static int bg_bottom_sheet_gradient = 2131230887;
        public static int bg_bottom_sheet_green = 2131230888;
        public static int bg_btn_green = 2131230889;
        public static int bg_bubble_arrow = 2131230890;
        public static int bg_bubble_received = 2131230891;
        public static int bg_bubble_sent = 2131230892;
        public static int bg_button82_selector = 2131230893;
        public static int bg_button_green = 2131230894;
        public static int bg_button_outline = 2131230895;
        public static int bg_button_outline_rect = 2131230896;
        public static int bg_button_rounded = 2131230897;
        public static int bg_button_selector = 2131230898;
        public static int bg_calendar_left_selector = 2131230899;
        public static int bg_calendar_right_selector = 2131230900;
        public static int bg_card_shadow = 2131230901;
        public static int bg_card_white = 2131230902;
        public static int bg_center_rect = 2131230903;
        public static int bg_circle_black_alpha = 2131230904;
        public static int bg_circle_blue = 2131230905;
        public static int bg_circle_button_delete = 2131230906;
        public static int bg_circle_button_edit = 2131230907;
        public static int bg_circle_delete = 2131230908;
        public static int bg_circle_edit = 2131230909;
        public static int bg_circle_gray = 2131230910;
        public static int bg_circle_green = 2131230911;
        public static int bg_circle_hollow = 2131230912;
        public static int bg_circle_orange = 2131230913;
        public static int bg_circle_purple = 2131230914;
        public static int bg_circle_red = 2131230915;
        public static int bg_circle_solid = 2131230916;
        public static int bg_close_button = 2131230917;
        public static int bg_color_block = 2131230918;
        public static int bg_color_circle = 2131230919;
        public static int bg_color_indicator_rounded = 2131230920;
        public static int bg_color_rounded_square = 2131230921;
        public static int bg_color_selected_border = 2131230922;
        public static int bg_comment = 2131230923;
        public static int bg_date_selector = 2131230924;
        public static int bg_delete_button = 2131230925;
        public static int bg_delete_button_rounded = 2131230926;
        public static int bg_dialog_white = 2131230927;
        public static int bg_drag_indicator = 2131230929;
        public static int bg_edit_feedback = 2131230930;
        public static int bg_edittext_underline = 2131230931;
        public static int bg_error_tooltip = 2131230932;
        public static int bg_female_selector = 2131230933;
        public static int bg_five_factor_progress = 2131230934;
        public static int bg_five_factor_thumbnail = 2131230935;
        public static int bg_gender_female_selector = 2131230936;
        public static int bg_gender_male_selector = 2131230937;
        public static int bg_goal_badge = 2131230938;
        public static int bg_goal_x = 2131230939;
        public static int bg_gradient_button = 2131230940;
        public static int bg_gradient_green_white = 2131230941;
        public static int bg_gray_box_rounded = 2131230942;
        public static int bg_gray_box_rounded_green_border = 2131230943;
        public static int bg_gray_rect = 2131230944;
        public static int bg_green_button_pause = 2131230945;
        public static int bg_green_button_play = 2131230946;
        public static int bg_green_button_rounded = 2131230947;
        public static int bg_green_button_selector = 2131230948;
        public static int bg_green_button_simple = 2131230949;
        public static int bg_green_button_with_shadow = 2131230950;
        public static int bg_green_rect = 2131230951;
        public static int bg_green_rect_small_radius = 2131230952;
        public static int bg_green_square = 2131230953;
        public static int bg_green_stroke_rect = 2131230954;
        public static int bg_green_tip_card = 2131230955;
        public static int bg_header_mask = 2131230956;
        public static int bg_image_delete = 2131230957;
        public static int bg_inner_layer_gradient = 2131230958;
        public static int bg_input = 2131230959;
        public static int bg_input_bubble = 2131230960;
        public static int bg_input_container = 2131230961;
        public static int bg_input_gray = 2131230962;
        public static int bg_item = 2131230963;
        public static int bg_layer_gradient = 2131230964;
        public static int bg_login_icon_circle = 2131230965;
        public static int bg_male_selector = 2131230966;
        public static int bg_marker = 2131230967;
        public static int bg_member_left = 2131230968;
        public static int bg_member_rights = 2131230969;
        public static int bg_member_star = 2131230970;
        public static int bg_occupation_bottom_normal = 2131230971;
        public static int bg_occupation_bottom_selected = 2131230972;
        public static int bg_occupation_bottom_selector = 2131230973;
        public static int bg_occupation_middle_normal = 2131230974;
        public static int bg_occupation_middle_selected = 2131230975;
        public static int bg_occupation_middle_selector = 2131230976;
        public static int bg_occupation_normal = 2131230977;
        public static int bg_occupation_selected = 2131230978;
        public static int bg_occupation_selector = 2131230979;
        public static int bg_occupation_top_normal = 2131230980;
        public static int bg_occupation_top_selected = 2131230981;
        public static int bg_occupation_top_selector = 2131230982;
        public static int bg_one_click_login = 2131230983;
        public static int bg_panel_rounded = 2131230984;
        public static int bg_pay_member_selector = 2131230985;
        public static int bg_popup_menu = 2131230986;
        public static int bg_price_gradient_box = 2131230987;
        public static int bg_progress_bar = 2131230988;
        public static int bg_progress_bubble = 2131230989;
        public static int bg_progress_card = 2131230990;
        public static int bg_progress_green = 2131230991;
        public static int bg_progress_indicator = 2131230992;
        public static int bg_qrcode_border = 2131230993;
        public static int bg_questionnaire_dialog = 2131230994;
        public static int bg_quote_bubble = 2131230995;
        public static int bg_quote_close = 2131230996;
        public static int bg_quote_preview = 2131230997;
        public static int bg_rect_green_stroke = 2131230998;
        public static int bg_rect_item = 2131230999;
        public static int bg_rect_line = 2131231000;
        public static int bg_rect_login = 2131231001;
        public static int bg_rect_stroke_green = 2131231002;
        public static int bg_red_square = 2131231003;
        public static int bg_red_tip_card = 2131231004;
        public static int bg_rounded_top_corners = 2131231005;
        public static int bg_score = 2131231006;
        public static int bg_seekbar_indeterminate = 2131231007;
        public static int bg_seekbar_progress = 2131231008;
        public static int bg_stage_ai_blue = 2131231009;
        public static int bg_stage_ai_locked = 2131231010;
        public static int bg_stage_ai_red = 2131231011;
        /**
         * The four bg_stage_rect entries are numbered 0 to 3, and their IDs are consecutive in this
         * build: bg_stage_rect_0 + 2 = 2131231014 = bg_stage_rect_2. Code that picks a stage
         * background by index should select one of the four named fields, such as through an array
         * built from them, rather than add the index to the first ID. A new drawable whose name sorts
         * between these would shift the numbers, and the arithmetic would then silently return the
         * wrong image instead of failing.
         */
        public static int bg_stage_rect_0 = 2131231012;
        public static int bg_stage_rect_1 = 2131231013;
        public static int bg_stage_rect_2 = 2131231014;
        public static int bg_stage_rect_3 = 2131231015;
        public static int bg_suggestion = 2131231016;
        public static int bg_swipe_actions = 2131231017;
        public static int bg_target_blue = 2131231018;
        public static int bg_target_green = 2131231019;
        public static int bg_target_orange = 2131231020;
        public static int bg_target_red = 2131231021;
        public static int bg_text_light_green = 2131231022;
        public static int bg_theme_top_round = 2131231023;
        public static int bg_timer_button_rounded = 2131231024;
        public static int bg_timer_button_white = 2131231025;
        public static int bg_tips_card = 2131231026;
        public static int bg_tooltip = 2131231027;
        public static int bg_top_green_rect = 2131231028;
        public static int bg_top_rect = 2131231029;
        public static int bg_top_rect_share = 2131231030;
        public static int bg_top_rounded_only = 2131231031;
        public static int bg_upload_file = 2131231032;
        public static int bg_voice_bubble = 2131231033;
        public static int bg_voice_bubble_cancel = 2131231034;
        public static int bg_voice_panel = 2131231035;
        public static int bg_voice_recording = 2131231036;
        public static int bg_voice_warning = 2131231037;
        public static int bg_wealth_container = 2131231038;
        public static int bg_wealth_financial = 2131231039;
        public static int bg_wealth_header = 2131231040;
        public static int bg_wealth_header_btn = 2131231041;
        public static int bg_wealth_item = 2131231042;
        public static int bg_wealth_lock_overlay = 2131231043;
        public static int bg_wealth_physical = 2131231044;
        public static int bg_wealth_social = 2131231045;
        public static int bg_wealth_spiritual = 2131231046;
        public static int bg_wealth_time = 2131231047;
        public static int bg_wealth_timeline_dot = 2131231048;
        public static int bg_webview_top_round = 2131231049;
        public static int bg_white = 2131231050;
        public static int bg_white_bottom_round = 2131231053;
        public static int bg_white_rect = 2131231054;
        public static int bg_white_rect82 = 2131231055;
        public static int bg_white_rounded_6dp = 2131231056;
        public static int bg_xiaohongshu_left = 2131231057;
        public static int bottom_card_indicator = 2131231059;
        /**
         * chat_answer_000 through chat_answer_229 are 230 frames with three-digit, zero-padded
         * suffixes. Their IDs are contiguous here, from 2131231070 to 2131231299, so chat_answer_000 +
         * n equals chat_answer_n for n from 0 to 229. For example, 2131231070 + 42 = 2131231112, which
         * is chat_answer_042. That property exists only because no other drawable name sorts inside
         * this block today. Building the frame list from the fields themselves, or from names resolved
         * at run time, avoids relying on it. An index outside 0..229 added to the base ID lands on an
         * unrelated drawable, not on an error.
         */
        public static int chat_answer_000 = 2131231070;
        public static int chat_answer_001 = 2131231071;
        public static int chat_answer_002 = 2131231072;
        public static int chat_answer_003 = 2131231073;
        public static int chat_answer_004 = 2131231074;
        public static int chat_answer_005 = 2131231075;
        public static int chat_answer_006 = 2131231076;
        public static int chat_answer_007 = 2131231077;
        public static int chat_answer_008 = 2131231078;
        public static int chat_answer_009 = 2131231079;
        public static int chat_answer_010 = 2131231080;
        public static int chat_answer_011 = 2131231081;
        public static int chat_answer_012 = 2131231082;
        public static int chat_answer_013 = 2131231083;
        public static int chat_answer_014 = 2131231084;
        public static int chat_answer_015 = 2131231085;
        public static int chat_answer_016 = 2131231086;
        public static int chat_answer_017 = 2131231087;
        public static int chat_answer_018 = 2131231088;
        public static int chat_answer_019 = 2131231089;
        public static int chat_answer_020 = 2131231090;
        public static int chat_answer_021 = 2131231091;
        public static int chat_answer_022 = 2131231092;
        public static int chat_answer_023 = 2131231093;
        public static int chat_answer_024 = 2131231094;
        public static int chat_answer_025 = 2131231095;
        public static int chat_answer_026 = 2131231096;
        public static int chat_answer_027 = 2131231097;
        public static int chat_answer_028 = 2131231098;
        public static int chat_answer_029 = 2131231099;
        public static int chat_answer_030 = 2131231100;
        public static int chat_answer_031 = 2131231101;
        public static int chat_answer_032 = 2131231102;
        public static int chat_answer_033 = 2131231103;
        public static int chat_answer_034 = 2131231104;
        public static int chat_answer_035 = 2131231105;
        public static int chat_answer_036 = 2131231106;
        public static int chat_answer_037 = 2131231107;
        public static int chat_answer_038 = 2131231108;
        public static int chat_answer_039 = 2131231109;
        public static int chat_answer_040 = 2131231110;
        public static int chat_answer_041 = 2131231111;
        public static int chat_answer_042 = 2131231112;
        public static int chat_answer_043 = 2131231113;
        public static int chat_answer_044 = 2131231114;
        public static int chat_answer_045 = 2131231115;
        public static int chat_answer_046 = 2131231116;
        public static int chat_answer_047 = 2131231117;
        public static int chat_answer_048 = 2131231118;
        public static int chat_answer_049 = 2131231119;
        public static int chat_answer_050 = 2131231120;
        public static int chat_answer_051 = 2131231121;
        public static int chat_answer_052 = 2131231122;
        public static int chat_answer_053 = 2131231123;
        public static int chat_answer_054 = 2131231124;
        public static int chat_answer_055 = 2131231125;
        public static int chat_answer_056 = 2131231126;
        public static int chat_answer_057 = 2131231127;
        public static int chat_answer_058 = 2131231128;
        public static int chat_answer_059 = 2131231129;
        public static int chat_answer_060 = 2131231130;
        public static int chat_answer_061 = 2131231131;
        public static int chat_answer_062 = 2131231132;
        public static int chat_answer_063 = 2131231133;
        public static int chat_answer_064 = 2131231134;
        public static int chat_answer_065 = 2131231135;
        public static int chat_answer_066 = 2131231136;
        public static int chat_answer_067 = 2131231137;
        public static int chat_answer_068 = 2131231138;
        public static int chat_answer_069 = 2131231139;
        public static int chat_answer_070 = 2131231140;
        public static int chat_answer_071 = 2131231141;
        public static int chat_answer_072 = 2131231142;
        public static int chat_answer_073 = 2131231143;
        public static int chat_answer_074 = 2131231144;
        public static int chat_answer_075 = 2131231145;
        public static int chat_answer_076 = 2131231146;
        public static int chat_answer_077 = 2131231147;
        public static int chat_answer_078 = 2131231148;
        public static int chat_answer_079 = 2131231149;
        public static int chat_answer_080 = 2131231150;
        public static int chat_answer_081 = 2131231151;
        public static int chat_answer_082 = 2131231152;
        public static int chat_answer_083 = 2131231153;
        public static int chat_answer_084 = 2131231154;
        public static int chat_answer_085 = 2131231155;
        public static int chat_answer_086 = 2131231156;
        public static int chat_answer_087 = 2131231157;
        public static int chat_answer_088 = 2131231158;
        public static int chat_answer_089 = 2131231159;
        public static int chat_answer_090 = 2131231160;
        public static int chat_answer_091 = 2131231161;
        public static int chat_answer_092 = 2131231162;
        public static int chat_answer_093 = 2131231163;
        public static int chat_answer_094 = 2131231164;
        public static int chat_answer_095 = 2131231165;
        public static int chat_answer_096 = 2131231166;
        public static int chat_answer_097 = 2131231167;
        public static int chat_answer_098 = 2131231168;
        public static int chat_answer_099 = 2131231169;
        public static int chat_answer_100 = 2131231170;
        public static int chat_answer_101 = 2131231171;
        public static int chat_answer_102 = 2131231172;
        public static int chat_answer_103 = 2131231173;
        public static int chat_answer_104 = 2131231174;
        public static int chat_answer_105 = 2131231175;
        public static int chat_answer_106 = 2131231176;
        public static int chat_answer_107 = 2131231177;
        public static int chat_answer_108 = 2131231178;
        public static int chat_answer_109 = 2131231179;
        public static int chat_answer_110 = 2131231180;
        public static int chat_answer_111 = 2131231181;
        public static int chat_answer_112 = 2131231182;
        public static int chat_answer_113 = 2131231183;
        public static int chat_answer_114 = 2131231184;
        public static int chat_answer_115 = 2131231185;
        public static int chat_answer_116 = 2131231186;
        public static int chat_answer_117 = 2131231187;
        public static int chat_answer_118 = 2131231188;
        public static int chat_answer_119 = 2131231189;
        public static int chat_answer_120 = 2131231190;
        public static int chat_answer_121 = 2131231191;
        public static int chat_answer_122 = 2131231192;
        public static int chat_answer_123 = 2131231193;
        public static int chat_answer_124 = 2131231194;
        public static int chat_answer_125 = 2131231195;
        public static int chat_answer_126 = 2131231196;
        public static int chat_answer_127 = 2131231197;
        public static int chat_answer_128 = 2131231198;
        public static int chat_answer_129 = 2131231199;
        public static int chat_answer_130 = 2131231200;
        public static int chat_answer_131 = 2131231201;
        public static int chat_answer_132 = 2131231202;
        public static int chat_answer_133 = 2131231203;
        public static int chat_answer_134 = 2131231204;
        public static int chat_answer_135 = 2131231205;
        public static int chat_answer_136 = 2131231206;
        public static int chat_answer_137 = 2131231207;
        public static int chat_answer_138 = 2131231208;
        public static int chat_answer_139 = 2131231209;
        public static int chat_answer_140 = 2131231210;
        public static int chat_answer_141 = 2131231211;
        public static int chat_answer_142 = 2131231212;
        public static int chat_answer_143 = 2131231213;
        public static int chat_answer_144 = 2131231214;
        public static int chat_answer_145 = 2131231215;
        public static int chat_answer_146 = 2131231216;
        public static int chat_answer_147 = 2131231217;
        public static int chat_answer_148 = 2131231218;
        public static int chat_answer_149 = 2131231219;
        public static int chat_answer_150 = 2131231220;
        public static int chat_answer_151 = 2131231221;
        public static int chat_answer_152 = 2131231222;
        public static int chat_answer_153 = 2131231223;
        public static int chat_answer_154 = 2131231224;
        public static int chat_answer_155 = 2131231225;
        public static int chat_answer_156 = 2131231226;
        public static int chat_answer_157 = 2131231227;
        public static int chat_answer_158 = 2131231228;
        public static int chat_answer_159 = 2131231229;
        public static int chat_answer_160 = 2131231230;
        public static int chat_answer_161 = 2131231231;
        public static int chat_answer_162 = 2131231232;
        public static int chat_answer_163 = 2131231233;
        public static int chat_answer_164 = 2131231234;
        public static int chat_answer_165 = 2131231235;
        public static int chat_answer_166 = 2131231236;
        public static int chat_answer_167 = 2131231237;
        public static int chat_answer_168 = 2131231238;
        public static int chat_answer_169 = 2131231239;
        public static int chat_answer_170 = 2131231240;
        public static int chat_answer_171 = 2131231241;
        public static int chat_answer_172 = 2131231242;
        public static int chat_answer_173 = 2131231243;
        public static int chat_answer_174 = 2131231244;
        public static int chat_answer_175 = 2131231245;
        public static int chat_answer_176 = 2131231246;
        public static int chat_answer_177 = 2131231247;
        public static int chat_answer_178 = 2131231248;
        public static int chat_answer_179 = 2131231249;
        public static int chat_answer_180 = 2131231250;
        public static int chat_answer_181 = 2131231251;
        public static int chat_answer_182 = 2131231252;
        public static int chat_answer_183 = 2131231253;
        public static int chat_answer_184 = 2131231254;
        public static int chat_answer_185 = 2131231255;
        public static int chat_answer_186 = 2131231256;
        public static int chat_answer_187 = 2131231257;
        public static int chat_answer_188 = 2131231258;
        public static int chat_answer_189 = 2131231259;
        public static int chat_answer_190 = 2131231260;
        public static int chat_answer_191 = 2131231261;
        public static int chat_answer_192 = 2131231262;
        public static int chat_answer_193 = 2131231263;
        public static int chat_answer_194 = 2131231264;
        public static int chat_answer_195 = 2131231265;
        public static int chat_answer_196 = 2131231266;
        public static int chat_answer_197 = 2131231267;
        public static int chat_answer_198 = 2131231268;
        public static int chat_answer_199 = 2131231269;
        public static int chat_answer_200 = 2131231270;
        public static int chat_answer_201 = 2131231271;
        public static int chat_answer_202 = 2131231272;
        public static int chat_answer_203 = 2131231273;
        public static int chat_answer_204 = 2131231274;
        public static int chat_answer_205 = 2131231275;
        public static int chat_answer_206 = 2131231276;
        public static int chat_answer_207 = 2131231277;
        public static int chat_answer_208 = 2131231278;
        public static int chat_answer_209 = 2131231279;
        public static int chat_answer_210 = 2131231280;
        public static int chat_answer_211 = 2131231281;
        public static int chat_answer_212 = 2131231282;
        public static int chat_answer_213 = 2131231283;
        public static int chat_answer_214 = 2131231284;
        public static int chat_answer_215 = 2131231285;
        public static int chat_answer_216 = 2131231286;
        public static int chat_answer_217 = 2131231287;
        public static int chat_answer_218 = 2131231288;
        public static int chat_answer_219 = 2131231289;
        public static int chat_answer_220 = 2131231290;
        public static int chat_answer_221 = 2131231291;
        public static int chat_answer_222 = 2131231292;
        public static int chat_answer_223 = 2131231293;
        public static int chat_answer_224 = 2131231294;
        public static int chat_answer_225 = 2131231295;
        public static int chat_answer_226 = 2131231296;
        public static int chat_answer_227 = 2131231297;
        public static int chat_answer_228 = 2131231298;
        public static int chat_answer_229 = 2131231299;
        /**
         * chat_query_loading_anim and chat_reply_loading_anim sit alphabetically between the
         * chat_answer and chat_wait frame blocks. That is why the chat_wait IDs begin at 2131231302
         * rather than directly after chat_answer_229 at 2131231299. Any rule of the form "next block
         * starts where the last ended" already fails here.
         */
        public static int chat_query_loading_anim = 2131231300;
        public static int chat_reply_loading_anim = 2131231301;
        /**
         * chat_wait_000 through chat_wait_164 are 165 frames, also with three-digit suffixes, and
         * their IDs run from 2131231302 to 2131231466. That makes chat_wait_000 + 164 = chat_wait_164.
         * The highest valid index is 164, not 165 and not 229, so a loop that shares its bound with
         * the chat_answer sequence would run past the end into unrelated drawables. Keep separate
         * frame counts for the two sequences.
         */
        public static int chat_wait_000 = 2131231302;
        public static int chat_wait_001 = 2131231303;
        public static int chat_wait_002 = 2131231304;
        public static int chat_wait_003 = 2131231305;
        public static int chat_wait_004 = 2131231306;
        public static int chat_wait_005 = 2131231307;
        public static int chat_wait_006 = 2131231308;
        public static int chat_wait_007 = 2131231309;
        public static int chat_wait_008 = 2131231310;
        public static int chat_wait_009 = 2131231311;
        public static int chat_wait_010 = 2131231312;
        public static int chat_wait_011 = 2131231313;
        public static int chat_wait_012 = 2131231314;
        public static int chat_wait_013 = 2131231315;
        public static int chat_wait_014 = 2131231316;
        public static int chat_wait_015 = 2131231317;
        public static int chat_wait_016 = 2131231318;
        public static int chat_wait_017 = 2131231319;
        public static int chat_wait_018 = 2131231320;
        public static int chat_wait_019 = 2131231321;
        public static int chat_wait_020 = 2131231322;
        public static int chat_wait_021 = 2131231323;
        public static int chat_wait_022 = 2131231324;
        public static int chat_wait_023 = 2131231325;
        public static int chat_wait_024 = 2131231326;
        public static int chat_wait_025 = 2131231327;
        public static int chat_wait_026 = 2131231328;
        public static int chat_wait_027 = 2131231329;
        public static int chat_wait_028 = 2131231330;
        public static int chat_wait_029 = 2131231331;
        public static int chat_wait_030 = 2131231332;
        public static int chat_wait_031 = 2131231333;
        public static int chat_wait_032 = 2131231334;
        public static int chat_wait_033 = 2131231335;
        public static int chat_wait_034 = 2131231336;
        public static int chat_wait_035 = 2131231337;
        public static int chat_wait_036 = 2131231338;
        public static int chat_wait_037 = 2131231339;
        public static int chat_wait_038 = 2131231340;
        public static int chat_wait_039 = 2131231341;
        public static int chat_wait_040 = 2131231342;
        public static int chat_wait_041 = 2131231343;
        public static int chat_wait_042 = 2131231344;
        public static int chat_wait_043 = 2131231345;
        public static int chat_wait_044 = 2131231346;
        public static int chat_wait_045 = 2131231347;
        public static int chat_wait_046 = 2131231348;
        public static int chat_wait_047 = 2131231349;
        public static int chat_wait_048 = 2131231350;
        public static int chat_wait_049 = 2131231351;
        public static int chat_wait_050 = 2131231352;
        public static int chat_wait_051 = 2131231353;
        public static int chat_wait_052 = 2131231354;
        public static int chat_wait_053 = 2131231355;
        public static int chat_wait_054 = 2131231356;
        public static int chat_wait_055 = 2131231357;
        public static int chat_wait_056 = 2131231358;
        public static int chat_wait_057 = 2131231359;
        public static int chat_wait_058 = 2131231360;
        public static int chat_wait_059 = 2131231361;
        public static int chat_wait_060 = 2131231362;
        public static int chat_wait_061 = 2131231363;
        public static int chat_wait_062 = 2131231364;
        public static int chat_wait_063 = 2131231365;
        public static int chat_wait_064 = 2131231366;
        public static int chat_wait_065 = 2131231367;
        public static int chat_wait_066 = 2131231368;
        public static int chat_wait_067 = 2131231369;
        public static int chat_wait_068 = 2131231370;
        public static int chat_wait_069 = 2131231371;
        public static int chat_wait_070 = 2131231372;
        public static int chat_wait_071 = 2131231373;
        public static int chat_wait_072 = 2131231374;
        public static int chat_wait_073 = 2131231375;
        public static int chat_wait_074 = 2131231376;
        public static int chat_wait_075 = 2131231377;
        public static int chat_wait_076 = 2131231378;
        public static int chat_wait_077 = 2131231379;
        public static int chat_wait_078 = 2131231380;
        public static int chat_wait_079 = 2131231381;
        public static int chat_wait_080 = 2131231382;
        public static int chat_wait_081 = 2131231383;
        public static int chat_wait_082 = 2131231384;
        public static int chat_wait_083 = 2131231385;
        public static int chat_wait_084 = 2131231386;
        public static int chat_wait_085 = 2131231387;
        public static int chat_wait_086 = 2131231388;
        public static int chat_wait_087 = 2131231389;
        public static int chat_wait_088 = 2131231390;
        public static int chat_wait_089 = 2131231391;
        public static int chat_wait_090 = 2131231392;
        public static int chat_wait_091 = 2131231393;
        public static int chat_wait_092 = 2131231394;
        public static int chat_wait_093 = 2131231395;
        public static int chat_wait_094 = 2131231396;
        public static int chat_wait_095 = 2131231397;
        public static int chat_wait_096 = 2131231398;
        public static int chat_wait_097 = 2131231399;
        public static int chat_wait_098 = 2131231400;
        public static int chat_wait_099 = 2131231401;
        public static int chat_wait_100 = 2131231402;
        public static int chat_wait_101 = 2131231403;
        public static int chat_wait_102 = 2131231404;
        public static int chat_wait_103 = 2131231405;
        public static int chat_wait_104 = 2131231406;
        public static int chat_wait_105 = 2131231407;
        public static int chat_wait_106 = 2131231408;
        public static int chat_wait_107 = 2131231409;
        public static int chat_wait_108 = 2131231410;
        public static int chat_wait_109 = 2131231411;
        public static int chat_wait_110 = 2131231412;
        public static int chat_wait_111 = 2131231413;
        public static int chat_wait_112 = 2131231414;
        public static int chat_wait_113 = 2131231415;
        public static int chat_wait_114 = 2131231416;
        public static int chat_wait_115 = 2131231417;
        public static int chat_wait_116 = 2131231418;
        public static int chat_wait_117 = 2131231419;
        public static int chat_wait_118 = 2131231420;
        public static int chat_wait_119 = 2131231421;
        public static int chat_wait_120 = 2131231422;
        public static int chat_wait_121 = 2131231423;
        public static int chat_wait_122 = 2131231424;
        public static int chat_wait_123 = 2131231425;
        public static int chat_wait_124 = 2131231426;
        public static int chat_wait_125 = 2131231427;
        public static int chat_wait_126 = 2131231428;
        public static int chat_wait_127 = 2131231429;
        public static int chat_wait_128 = 2131231430;
        public static int chat_wait_129 = 2131231431;
        public static int chat_wait_130 = 2131231432;
        public static int chat_wait_131 = 2131231433;
        public static int chat_wait_132 = 2131231434;
        public static int chat_wait_133 = 2131231435;
        public static int chat_wait_134 = 2131231436;
        public static int chat_wait_135 = 2131231437;
        public static int chat_wait_136 = 2131231438;
        public static int chat_wait_137 = 2131231439;
        public static int chat_wait_138 = 2131231440;
        public static int chat_wait_139 = 2131231441;
        public static int chat_wait_140 = 2131231442;
        public static int chat_wait_141 = 2131231443;
        public static int chat_wait_142 = 2131231444;
        public static int chat_wait_143 = 2131231445;
        public static int chat_wait_144 = 2131231446;
        public static int chat_wait_145 = 2131231447;
        public static int chat_wait_146 = 2131231448;
        public static int chat_wait_147 = 2131231449;
        public static int chat_wait_148 = 2131231450;
        public static int chat_wait_149 = 2131231451;
        public static int chat_wait_150 = 2131231452;
        public static int chat_wait_151 = 2131231453;
        public static int chat_wait_152 = 2131231454;
        public static int chat_wait_153 = 2131231455;
        public static int chat_wait_154 = 2131231456;
        public static int chat_wait_155 = 2131231457;
        public static int chat_wait_156 = 2131231458;
        public static int chat_wait_157 = 2131231459;
        public static int chat_wait_158 = 2131231460;
        public static int chat_wait_159 = 2131231461;
        public static int chat_wait_160 = 2131231462;
        public static int chat_wait_161 = 2131231463;
        public static int chat_wait_162 = 2131231464;
        public static int chat_wait_163 = 2131231465;
        public static int chat_wait_164 = 2131231466;
        /**
         * From homepage_status_01 onward, the icon names start a new alphabetical run. Nothing here
         * relies on the offset between two unrelated names, and code outside should not either.
         */
        public static int homepage_status_01 = 2131231573;
        public static int ic_action_checked = 2131231574;
        public static int ic_action_today = 2131231575;
        public static int ic_action_uncheck = 2131231576;
        public static int ic_add_close_style = 2131231578;
        public static int ic_add_gray = 2131231579;
        public static int ic_add_gray_bg = 2131231580;
        public static int ic_add_green = 2131231581;
        public static int ic_add_green_bg = 2131231582;
        public static int ic_add_upload = 2131231583;
        public static int ic_ai_checked = 2131231584;
        public static int ic_ai_uncheck = 2131231585;
        public static int ic_alipay = 2131231588;
        public static int ic_arrow_right = 2131231592;
        public static int ic_arrow_right_black = 2131231593;
        public static int ic_arrow_right_circle = 2131231594;
        public static int ic_arrow_right_gray = 2131231595;
        public static int ic_arrow_right_green = 2131231596;
        public static int ic_back = 2131231597;
        public static int ic_back_green = 2131231598;
        public static int ic_background_gradient = 2131231603;
        public static int ic_badge = 2131231604;
        public static int ic_bg_add_goal = 2131231605;
        public static int ic_book = 2131231606;
        public static int ic_bubble_arrow = 2131231607;
        public static int ic_bubble_arrow_cancel = 2131231608;
        public static int ic_chat_arrow_white = 2131231621;
        public static int ic_chat_bg = 2131231622;
        public static int ic_chat_header = 2131231623;
        public static int ic_checkbox_checked = 2131231624;
        public static int ic_checkbox_circle_checked = 2131231625;
        public static int ic_checkbox_circle_unchecked = 2131231626;
        public static int ic_checkbox_selector = 2131231627;
        public static int ic_checkbox_unchecked = 2131231628;
        public static int ic_checked = 2131231629;
        public static int ic_checked_1 = 2131231630;
        public static int ic_checked_status = 2131231631;
        public static int ic_choose = 2131231636;
        public static int ic_circle_choose = 2131231637;
        public static int ic_circle_nor = 2131231638;
        public static int ic_claim_vip = 2131231639;
        public static int ic_close = 2131231642;
        public static int ic_close_compact = 2131231643;
        public static int ic_close_green = 2131231644;
        public static int ic_close_two = 2131231645;
        public static int ic_close_white = 2131231646;
        public static int ic_complete_goal = 2131231647;
        public static int ic_countdown = 2131231648;
        public static int ic_daytime = 2131231649;
        public static int ic_decline = 2131231650;
        public static int ic_delete_enable = 2131231651;
        public static int ic_delete_gray = 2131231652;
        public static int ic_discount = 2131231654;
        public static int ic_discount_blue = 2131231655;
        public static int ic_discount_green = 2131231656;
        public static int ic_discount_orange = 2131231657;
        public static int ic_discount_red = 2131231658;
        public static int ic_down_arrow_gray = 2131231659;
        public static int ic_down_arrow_green = 2131231660;
        public static int ic_down_green = 2131231661;
        public static int ic_drag_handle = 2131231662;
        public static int ic_edit = 2131231663;
        public static int ic_edit_blue = 2131231664;
        public static int ic_edit_target = 2131231665;
        public static int ic_emotion_neutral = 2131231666;
        public static int ic_emotion_positive = 2131231667;
        public static int ic_execution_health_score = 2131231668;
        public static int ic_female_gray = 2131231670;
        public static int ic_female_pink = 2131231671;
        public static int ic_female_selector = 2131231672;
        public static int ic_five_score = 2131231673;
        public static int ic_flag = 2131231674;
        public static int ic_forever_vip = 2131231675;
        public static int ic_gift_box = 2131231676;
        /**
         * The three ic_group_ names differ only in their numeric suffix. They are distinct drawables
         * with distinct IDs and must not be treated as a numbered series. Their suffixes are not
         * consecutive, and neither are their IDs once you account for the names around them.
         */
        public static int ic_group_1321317366 = 2131231677;
        public static int ic_group_1321317369 = 2131231678;
        public static int ic_group_1321317370 = 2131231679;
        public static int ic_growth_curve = 2131231680;
        public static int ic_header = 2131231682;
        public static int ic_header_deep = 2131231683;
        public static int ic_health_score = 2131231684;
        public static int ic_home_checked = 2131231686;
        public static int ic_home_uncheck = 2131231687;
        public static int ic_ip = 2131231689;
        public static int ic_left_add = 2131231691;
        public static int ic_left_arc = 2131231692;
        public static int ic_limit_time_offer = 2131231693;
        public static int ic_line = 2131231694;
        public static int ic_line_orangle = 2131231695;
        public static int ic_list_no = 2131231696;
        public static int ic_lock = 2131231697;
        public static int ic_lock_white = 2131231698;
        public static int ic_login_header = 2131231699;
        public static int ic_logo = 2131231700;
        public static int ic_male_blue = 2131231704;
        public static int ic_male_gray = 2131231705;
        public static int ic_male_selector = 2131231706;
        public static int ic_man_no_blue = 2131231707;
        public static int ic_man_no_gray = 2131231708;
        public static int ic_man_selector = 2131231709;
        public static int ic_me_checked = 2131231710;
        public static int ic_me_uncheck = 2131231711;
        public static int ic_medal = 2131231712;
        public static int ic_member_star = 2131231713;
        public static int ic_menu = 2131231714;
        public static int ic_more = 2131231718;
        public static int ic_more_gray = 2131231719;
        public static int ic_more_green = 2131231720;
        public static int ic_network_error = 2131231725;
        public static int ic_night = 2131231726;
        public static int ic_only = 2131231727;
        public static int ic_other_question = 2131231729;
        public static int ic_pause_double = 2131231730;
        public static int ic_pay_complete = 2131231731;
        public static int ic_pay_complete_dialog = 2131231732;
        public static int ic_pen = 2131231733;
        public static int ic_percent = 2131231734;
        public static int ic_phone = 2131231735;
        public static int ic_phone_login = 2131231736;
        public static int ic_play_triangle = 2131231738;
        public static int ic_popup_arrow_down = 2131231740;
        public static int ic_popup_arrow_up = 2131231741;
        public static int ic_pull_down = 2131231742;
        public static int ic_qrcode = 2131231744;
        public static int ic_r_pause = 2131231745;
        public static int ic_r_play = 2131231746;
        public static int ic_recommend = 2131231747;
        public static int ic_record_picture = 2131231748;
        public static int ic_record_wen = 2131231749;
        public static int ic_recording = 2131231750;
        public static int ic_recording_penetrate = 2131231751;
        public static int ic_recording_two = 2131231752;
        public static int ic_red_book = 2131231753;
        public static int ic_redbook = 2131231754;
        public static int ic_refresh = 2131231755;
        public static int ic_right_arc = 2131231757;
        public static int ic_right_arrow_gray = 2131231758;
        public static int ic_right_vip = 2131231759;
        public static int ic_rise = 2131231760;
        public static int ic_save = 2131231761;
        public static int ic_save_album = 2131231762;
        public static int ic_share = 2131231767;
        public static int ic_share_end = 2131231768;
        public static int ic_star = 2131231770;
        public static int ic_star_gray = 2131231771;
        public static int ic_star_mix_blue = 2131231772;
        public static int ic_star_mix_green = 2131231773;
        public static int ic_star_mix_red = 2131231774;
        public static int ic_start_mix_yellow = 2131231775;
        public static int ic_target = 2131231776;
        public static int ic_target_achievement_rate = 2131231777;
        public static int ic_target_health = 2131231778;
        public static int ic_target_stage = 2131231779;
        public static int ic_task_contribution_degree = 2131231780;
        public static int ic_tooltip_arrow = 2131231781;
        public static int ic_trend = 2131231782;
        public static int ic_triangle_green = 2131231783;
        public static int ic_triangle_red = 2131231784;
        public static int ic_trophy = 2131231785;
        public static int ic_two_stars = 2131231786;
        public static int ic_uncheck = 2131231787;
        /**
         * ic_voice_wave_1 through ic_voice_wave_3 are numbered from 1, unlike the frame sequences that
         * start at 0. Their IDs, 2131231788 to 2131231790, are consecutive in this build. An index
         * taken from a zero-based counter needs +1 before it matches a name. Choosing among the three
         * fields directly avoids depending on the ID spacing.
         */
        public static int ic_voice_wave_1 = 2131231788;
        public static int ic_voice_wave_2 = 2131231789;
        public static int ic_voice_wave_3 = 2131231790;
        public static int ic_warning = 2131231791;
        public static int ic_wealth_financial = 2131231793;
        public static int ic_wealth_physical = 2131231794;
        public static int ic_wealth_social = 2131231795;
        public static int ic_wealth_spiritual = 2131231796;
        public static int ic_wealth_time = 2131231797;
        public static int ic_wechat = 2131231799;
        public static int ic_woman_no_gray = 2131231800;
        public static int ic_woman_no_red = 2131231801;
        public static int ic_woman_selector = 2131231802;
        public static int ic_wxpay = 2131231803;
        public static int ic_x = 2131231804;
        public static int ic_x_mini = 2131231805;
        public static int ic_yes_green = 2131231806;
        public static int ic_yes_green_hollow = 2131231807;
        public static int ic_yes_red = 2131231808;
        public static int ic_yes_yellow = 2131231809;
        public static int occupation_checkbox_selector = 2131231885;
        public static int occupation_checkbox_square_selector = 2131231886;
        public static int page_background_color = 2131231888;
        /**
         * pay_complete_00000 through pay_complete_00099 are 100 frames with five-digit padding, not
         * the three digits used by the chat sequences. Their IDs run from 2131231889 to 2131231988, so
         * pay_complete_00000 + 99 = pay_complete_00099. Code that builds a frame name from an index at
         * run time must pad to five digits for this set and three for the others, or the name lookup
         * finds nothing. A failed lookup through Resources.getIdentifier returns 0 rather than
         * throwing, so the mismatch shows up only as a missing frame.
         */
        public static int pay_complete_00000 = 2131231889;
        public static int pay_complete_00001 = 2131231890;
        public static int pay_complete_00002 = 2131231891;
        public static int pay_complete_00003 = 2131231892;
        public static int pay_complete_00004 = 2131231893;
        public static int pay_complete_00005 = 2131231894;
        public static int pay_complete_00006 = 2131231895;
        public static int pay_complete_00007 = 2131231896;
        public static int pay_complete_00008 = 2131231897;
        public static int pay_complete_00009 = 2131231898;
        public static int pay_complete_00010 = 2131231899;
        public static int pay_complete_00011 = 2131231900;
        public static int pay_complete_00012 = 2131231901;
        public static int pay_complete_00013 = 2131231902;
        public static int pay_complete_00014 = 2131231903;
        public static int pay_complete_00015 = 2131231904;
        public static int pay_complete_00016 = 2131231905;
        public static int pay_complete_00017 = 2131231906;
        public static int pay_complete_00018 = 2131231907;
        public static int pay_complete_00019 = 2131231908;
        public static int pay_complete_00020 = 2131231909;
        public static int pay_complete_00021 = 2131231910;
        public static int pay_complete_00022 = 2131231911;
        public static int pay_complete_00023 = 2131231912;
        public static int pay_complete_00024 = 2131231913;
        public static int pay_complete_00025 = 2131231914;
        public static int pay_complete_00026 = 2131231915;
        public static int pay_complete_00027 = 2131231916;
        public static int pay_complete_00028 = 2131231917;
        public static int pay_complete_00029 = 2131231918;
        public static int pay_complete_00030 = 2131231919;
        public static int pay_complete_00031 = 2131231920;
        public static int pay_complete_00032 = 2131231921;
        public static int pay_complete_00033 = 2131231922;
        public static int pay_complete_00034 = 2131231923;
        public static int pay_complete_00035 = 2131231924;
        public static int pay_complete_00036 = 2131231925;
        public static int pay_complete_00037 = 2131231926;
        public static int pay_complete_00038 = 2131231927;
        public static int pay_complete_00039 = 2131231928;
        public static int pay_complete_00040 = 2131231929;
        public static int pay_complete_00041 = 2131231930;
        public static int pay_complete_00042 = 2131231931;
        public static int pay_complete_00043 = 2131231932;
        public static int pay_complete_00044 = 2131231933;
        public static int pay_complete_00045 = 2131231934;
        public static int pay_complete_00046 = 2131231935;
        public static int pay_complete_00047 = 2131231936;
        public static int pay_complete_00048 = 2131231937;
        public static int pay_complete_00049 = 2131231938;
        public static int pay_complete_00050 = 2131231939;
        public static int pay_complete_00051 = 2131231940;
        public static int pay_complete_00052 = 2131231941;
        public static int pay_complete_00053 = 2131231942;
        public static int pay_complete_00054 = 2131231943;
        public static int pay_complete_00055 = 2131231944;
        public static int pay_complete_00056 = 2131231945;
        public static int pay_complete_00057 = 2131231946;
        public static int pay_complete_00058 = 2131231947;
        public static int pay_complete_00059 = 2131231948;
        public static int pay_complete_00060 = 2131231949;
        public static int pay_complete_00061 = 2131231950;
        public static int pay_complete_00062 = 2131231951;
        public static int pay_complete_00063 = 2131231952;
        public static int pay_complete_00064 = 2131231953;
        public static int pay_complete_00065 = 2131231954;
        public static int pay_complete_00066 = 2131231955;
        public static int pay_complete_00067 = 2131231956;
        public static int pay_complete_00068 = 2131231957;
        public static int pay_complete_00069 = 2131231958;
        public static int pay_complete_00070 = 2131231959;
        public static int pay_complete_00071 = 2131231960;
        public static int pay_complete_00072 = 2131231961;
        public static int pay_complete_00073 = 2131231962;
        public static int pay_complete_00074 = 2131231963;
        public static int pay_complete_00075 = 2131231964;
        public static int pay_complete_00076 = 2131231965;
        public static int pay_complete_00077 = 2131231966;
        public static int pay_complete_00078 = 2131231967;
        public static int pay_complete_00079 = 2131231968;
        public static int pay_complete_00080 = 2131231969;
        public static int pay_complete_00081 = 2131231970;
        public static int pay_complete_00082 = 2131231971;
        public static int pay_complete_00083 = 2131231972;
        public static int pay_complete_00084 = 2131231973;
        public static int pay_complete_00085 = 2131231974;
        public static int pay_complete_00086 = 2131231975;
        public static int pay_complete_00087 = 2131231976;
        public static int pay_complete_00088 = 2131231977;
        public static int pay_complete_00089 = 2131231978;
        public static int pay_complete_00090 = 2131231979;
        public static int pay_complete_00091 = 2131231980;
        public static int pay_complete_00092 = 2131231981;
        public static int pay_complete_00093 = 2131231982;
        public static int pay_complete_00094 = 2131231983;
        public static int pay_complete_00095 = 2131231984;
        public static int pay_complete_00096 = 2131231985;
        public static int pay_complete_00097 = 2131231986;
        public static int pay_complete_00098 = 2131231987;
        public static int pay_complete_00099 = 2131231988;
        /**
         * The ps_demo_ entries are ordinary drawables in this table and are numbered like the rest.
         * Their IDs run from 2131232008 to 2131232018, in alphabetical order of the names.
         */
        public static int ps_demo_blue_num_normal = 2131232008;
        public static int ps_demo_blue_num_selected = 2131232009;
        public static int ps_demo_blue_num_selector = 2131232010;
        public static int ps_demo_custom_selector = 2131232011;
        public static int ps_demo_only_album_bg = 2131232012;
        public static int ps_demo_permission_desc_bg = 2131232013;
        public static int ps_demo_preview_blue_num_selected = 2131232014;
        public static int ps_demo_preview_blue_num_selector = 2131232015;
        public static int ps_demo_preview_grey_oval_normal = 2131232016;
        public static int ps_demo_transparent_bg = 2131232017;
        public static int ps_demo_white_preview_selector = 2131232018;
        /**
         * shape_badge_dot and shape_oval are not consecutive: 2131232069 versus 2131232073. Only the
         * alphabetical order of the names is guaranteed by the way these IDs are assigned, not the
         * distance between two of them.
         */
        public static int shape_badge_dot = 2131232069;
        public static int shape_oval = 2131232073;
        /**
         * The switch_thumb_ and switch_track_ entries come in matching pairs (core_goal, custom,
         * ios_style). A thumb and its track are separate IDs and are set separately, so renaming one
         * side of a pair does not rename the other.
         */
        public static int switch_thumb_core_goal = 2131232076;
        public static int switch_thumb_custom = 2131232077;
        public static int switch_thumb_ios_style = 2131232078;
        public static int switch_track_core_goal = 2131232079;
        public static int switch_track_custom = 2131232080;
        public static int switch_track_ios_style = 2131232081;
        /**
         * The four tab_ entries are separate IDs with no shared base. Choose among them through the
         * fields, not by adding a tab position to any one of them.
         */
        public static int tab_action_selector = 2131232082;
        public static int tab_ai_selector = 2131232083;
        public static int tab_home_selector = 2131232084;
        public static int tab_me_selector = 2131232085;
        public static int top_corner = 2131232089;
        /**
         * These two entries, like every field here, carry the exact file names of their drawables.
         * Code that finds a drawable by its name string, rather than through this field, compiles even
         * after the file is renamed and then gets 0 at run time. A rename must be matched wherever
         * such a name string is used.
         */
        public static int umeng_push_notification_default_large_icon = 2131232119;
        public static int umeng_push_notification_default_small_icon = 2131232120;
    }
}
