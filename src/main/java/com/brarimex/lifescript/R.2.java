package com.brarimex.lifescript;

public final class R {
  private R() {}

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
}
