package com.brarimex.lifescript;

/**
 * Resource IDs for the app's drawables, one static int per drawable name. Every value has the same
 * top 16 bits, 0x7F08. For example, 2131230861 is 0x7F08008D: the high byte 0x7F is the
 * application package, the next byte is the resource type, and the low 16 bits are the entry index
 * within that type. The numbers are assigned anew on each build and move whenever a drawable is
 * added, removed or renamed. Use them only through these fields during a single run, and never
 * persist them, send them elsewhere, or compare them with values from another build.
 */
public final class R$drawable {
    /**
     * The constructor is private, so the class cannot be instantiated. It exists only to group
     * these static fields, and nothing here depends on an instance.
     */
    private R$drawable() {}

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
