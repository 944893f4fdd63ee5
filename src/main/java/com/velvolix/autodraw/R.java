package com.velvolix.autodraw;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int pop_bottom_in = 2130772004;

        public static final int pop_bottom_out = 2130772005;
    }

    public static final class array {
        private array() {}

        public static final int delegate_spinner_titles = 2130903040;

        public static final int model_name_array = 2130903041;

        public static final int models_spinner_titles = 2130903042;
    }

    public static final class attr {
        private attr() {}

        public static final int drawableBottomHeight = 2130968869;

        public static final int drawableBottomWidth = 2130968870;

        public static final int drawableLeftHeight = 2130968873;

        public static final int drawableLeftWidth = 2130968874;

        public static final int drawableRightHeight = 2130968876;

        public static final int drawableRightWidth = 2130968877;

        public static final int drawableTopHeight = 2130968883;

        public static final int drawableTopWidth = 2130968884;

        public static final int progress_border_color = 2130969285;

        public static final int progress_border_enable = 2130969286;

        public static final int progress_border_width = 2130969287;

        public static final int progress_end_color = 2130969288;

        public static final int progress_gradient_enable = 2130969289;

        public static final int progress_radius = 2130969290;

        public static final int progress_solid_color = 2130969291;

        public static final int progress_start_color = 2130969292;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099681;

        public static final int blue_green = 2131099682;

        public static final int border_line_color = 2131099683;

        public static final int bottom_sheet_background = 2131099684;

        public static final int bottom_sheet_text_color = 2131099685;

        public static final int colorAccent = 2131099699;

        public static final int colorPrimary = 2131099700;

        public static final int colorPrimaryDark = 2131099701;

        public static final int color_23 = 2131099702;

        public static final int color_333 = 2131099703;

        public static final int color_777 = 2131099704;

        public static final int color_aaa = 2131099705;

        public static final int color_da241a = 2131099706;

        public static final int color_dedede = 2131099707;

        public static final int color_f0 = 2131099708;

        public static final int color_f5 = 2131099709;

        public static final int color_f5f5f5 = 2131099710;

        public static final int color_gray = 2131099711;

        public static final int control_ui_text_color = 2131099712;

        public static final int dark_line = 2131099713;

        public static final int f6f6f6 = 2131099758;

        public static final int half_black = 2131099761;

        public static final int half_tran_white = 2131099762;

        public static final int icActive = 2131099765;

        public static final int icFocused = 2131099766;

        public static final int icPressed = 2131099767;

        public static final int ic_launcher_background = 2131099768;

        public static final int mp_color_error = 2131099803;

        public static final int mp_color_primary = 2131099804;

        public static final int mp_color_primary_dark = 2131099805;

        public static final int mp_color_primary_variant = 2131099806;

        public static final int mp_color_secondary = 2131099807;

        public static final int mp_color_secondary_variant = 2131099808;

        public static final int my_gray = 2131099860;

        public static final int purple_200 = 2131099871;

        public static final int purple_500 = 2131099872;

        public static final int purple_700 = 2131099873;

        public static final int teal_200 = 2131099887;

        public static final int teal_700 = 2131099888;

        public static final int text_color_333 = 2131099891;

        public static final int text_color_666 = 2131099892;

        public static final int text_color_999 = 2131099893;

        public static final int tflite_orange_color = 2131099894;

        public static final int toolbar_background = 2131099895;

        public static final int tran = 2131099898;

        public static final int transparent = 2131099899;

        public static final int white = 2131099900;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131165266;

        public static final int activity_vertical_margin = 2131165267;

        public static final int bottom_sheet_control_btn_size = 2131165269;

        public static final int bottom_sheet_control_text_side_margin = 2131165270;

        public static final int bottom_sheet_default_row_margin = 2131165271;

        public static final int bottom_sheet_padding = 2131165272;

        public static final int bottom_sheet_peek_height = 2131165273;

        public static final int bottom_sheet_spinner_delegate_min_width = 2131165274;

        public static final int bottom_sheet_spinner_model_min_width = 2131165275;

        public static final int bottom_sheet_text_size = 2131165276;

        public static final int controller_control_btn_size = 2131165288;

        public static final int controller_control_text_side_margin = 2131165289;

        public static final int controller_default_row_margin = 2131165290;

        public static final int controller_padding = 2131165291;

        public static final int controller_spinner_delegate_min_width = 2131165292;

        public static final int controller_text_size = 2131165293;

        public static final int dimen_10dp = 2131165343;

        public static final int dimen_12dp = 2131165344;

        public static final int dimen_150dp = 2131165345;

        public static final int dimen_15dp = 2131165346;

        public static final int dimen_16dp = 2131165347;

        public static final int dimen_20dp = 2131165348;

        public static final int dimen_25dp = 2131165349;

        public static final int dimen_30dp = 2131165350;

        public static final int dimen_35dp = 2131165351;

        public static final int dimen_3dp = 2131165352;

        public static final int dimen_40dp = 2131165353;

        public static final int dimen_50dp = 2131165354;

        public static final int dimen_5dp = 2131165355;

        public static final int dimen_60dp = 2131165356;

        public static final int dimen_6dp = 2131165357;

        public static final int dimen_70dp = 2131165358;

        public static final int dimen_7dp = 2131165359;

        public static final int dimen_80dp = 2131165360;

        public static final int dimen_8dp = 2131165361;

        public static final int dimen_90dp = 2131165362;

        public static final int fab_margin = 2131165365;

        public static final int fr_camera_btn_take_picture_margin = 2131165369;

        public static final int item_style_width = 2131165377;

        public static final int paint_padding = 2131165626;

        public static final int paint_size = 2131165627;

        public static final int round_button_medium = 2131165628;

        public static final int spinner_model_height = 2131165630;

        public static final int spinner_model_padding = 2131165631;

        public static final int stroke_small = 2131165632;
    }

    public static final class drawable {
        private drawable() {}

        public static final int about_us = 2131230806;

        public static final int apprecommend = 2131230807;

        public static final int auto_back = 2131230808;

        public static final int auto_draw_guide = 2131230809;

        public static final int bg = 2131230812;

        public static final int bg_item_style = 2131230813;

        public static final int bg_item_style_selected = 2131230814;

        public static final int btn_board = 2131230815;

        public static final int btn_select = 2131230824;

        public static final int btn_unselect = 2131230825;

        public static final int change_bgcolor_bg = 2131230826;

        public static final int change_color_block = 2131230827;

        public static final int change_color_block_bg = 2131230828;

        public static final int char_btn_selector = 2131230829;

        public static final int check_text_selector = 2131230830;

        public static final int color_picker_bg = 2131230831;

        public static final int color_picker_mask = 2131230832;

        public static final int common_dialog_list_bg = 2131230833;

        public static final int common_dialog_title_bg = 2131230834;

        public static final int decoration_divider = 2131230835;

        public static final int draw_bj = 2131230841;

        public static final int draw_item_bg = 2131230842;

        public static final int draw_self = 2131230843;

        public static final int draw_stop_video = 2131230844;

        public static final int draw_videoing = 2131230845;

        public static final int eraser = 2131230846;

        public static final int feedback_phone = 2131230847;

        public static final int feedback_qq = 2131230848;

        public static final int filter_00001 = 2131230849;

        public static final int filter_00002 = 2131230850;

        public static final int filter_00003 = 2131230851;

        public static final int first_bg = 2131230852;

        public static final int first_check_on = 2131230853;

        public static final int first_slogan = 2131230854;

        public static final int guide_text = 2131230855;

        public static final int ic_baseline_camera_enhance = 2131230856;

        public static final int ic_launcher_background = 2131230859;

        public static final int ic_launcher_foreground = 2131230860;

        public static final int ic_minus = 2131230861;

        public static final int ic_plus = 2131230866;

        public static final int icn_chevron_up = 2131230867;

        public static final int icon_360 = 2131230868;

        public static final int icon_bottom_btn = 2131230869;

        public static final int icon_close = 2131230870;

        public static final int icon_confirm = 2131230871;

        public static final int icon_delete = 2131230872;

        public static final int icon_draw_back = 2131230873;

        public static final int icon_draw_delete = 2131230874;

        public static final int icon_draw_eraser = 2131230875;

        public static final int icon_draw_image = 2131230876;

        public static final int icon_draw_pattal = 2131230877;

        public static final int icon_draw_pen = 2131230878;

        public static final int icon_draw_redo = 2131230879;

        public static final int icon_draw_save = 2131230880;

        public static final int icon_draw_share = 2131230881;

        public static final int icon_draw_size = 2131230882;

        public static final int icon_draw_text = 2131230883;

        public static final int icon_draw_tran = 2131230884;

        public static final int icon_draw_undo = 2131230885;

        public static final int icon_item_black = 2131230886;

        public static final int icon_item_cartoon = 2131230887;

        public static final int icon_item_char = 2131230888;

        public static final int icon_item_circle = 2131230889;

        public static final int icon_item_fudiao = 2131230890;

        public static final int icon_item_grid = 2131230891;

        public static final int icon_item_horizal = 2131230892;

        public static final int icon_item_line = 2131230893;

        public static final int icon_item_oil = 2131230894;

        public static final int icon_item_oil1 = 2131230895;

        public static final int icon_item_pixel = 2131230896;

        public static final int icon_item_point = 2131230897;

        public static final int icon_item_scan = 2131230898;

        public static final int icon_item_sketch = 2131230899;

        public static final int icon_item_triangle = 2131230900;

        public static final int icon_item_vertical = 2131230901;

        public static final int icon_list_delete = 2131230902;

        public static final int icon_palette = 2131230903;

        public static final int icon_photo = 2131230904;

        public static final int icon_pickcolor = 2131230905;

        public static final int icon_setting = 2131230906;

        public static final int img_clear = 2131230907;

        public static final int img_close = 2131230908;

        public static final int img_dismiss = 2131230909;

        public static final int img_down = 2131230910;

        public static final int img_edit = 2131230911;

        public static final int img_pause = 2131230912;

        public static final int img_play = 2131230913;

        public static final int img_quick = 2131230914;

        public static final int img_save = 2131230915;

        public static final int img_save_hand = 2131230916;

        public static final int img_select_pic = 2131230917;

        public static final int img_setting = 2131230918;

        public static final int img_share = 2131230919;

        public static final int img_share_hand = 2131230920;

        public static final int img_show = 2131230921;

        public static final int line0 = 2131230922;

        public static final int line1 = 2131230923;

        public static final int line10 = 2131230924;

        public static final int line11 = 2131230925;

        public static final int line12 = 2131230926;

        public static final int line13 = 2131230927;

        public static final int line14 = 2131230928;

        public static final int line15 = 2131230929;

        public static final int line16 = 2131230930;

        public static final int line17 = 2131230931;

        public static final int line18 = 2131230932;

        public static final int line19 = 2131230933;

        public static final int line2 = 2131230934;

        public static final int line20 = 2131230935;

        public static final int line21 = 2131230936;

        public static final int line22 = 2131230937;

        public static final int line23 = 2131230938;

        public static final int line24 = 2131230939;

        public static final int line25 = 2131230940;

        public static final int line26 = 2131230941;

        public static final int line27 = 2131230942;

        public static final int line28 = 2131230943;

        public static final int line29 = 2131230944;

        public static final int line3 = 2131230945;

        public static final int line4 = 2131230946;

        public static final int line5 = 2131230947;

        public static final int line6 = 2131230948;

        public static final int line7 = 2131230949;

        public static final int line8 = 2131230950;

        public static final int line9 = 2131230951;

        public static final int list_item_bg_selector = 2131230952;

        public static final int login_timer_bg = 2131230953;

        public static final int off_btn = 2131230987;

        public static final int on_btn = 2131230988;

        public static final int paint = 2131230989;

        public static final int paint_blur_inner = 2131230990;

        public static final int paint_blur_normal = 2131230991;

        public static final int paint_blur_out = 2131230992;

        public static final int paint_emboss = 2131230993;

        public static final int paint_normal = 2131230994;

        public static final int paint_pickcolor_color_cursor = 2131230995;

        public static final int paint_pickcolor_track = 2131230996;

        public static final int paint_track = 2131230997;

        public static final int player_seekbar_style = 2131230998;

        public static final int pop_bg = 2131230999;

        public static final int shape_phone_bg = 2131231000;

        public static final int shape_pickcolor_bg = 2131231001;

        public static final int shape_qq_bg = 2131231002;

        public static final int shape_setting_bg_blue = 2131231003;

        public static final int shape_setting_bg_gray = 2131231004;

        public static final int shape_setting_bg_tran = 2131231005;

        public static final int shape_textpop_editbg = 2131231006;

        public static final int shape_textpop_moban_bg = 2131231007;

        public static final int shape_vip_bg = 2131231008;

        public static final int shape_vip_circle_bg = 2131231009;

        public static final int shape_vip_select_bg = 2131231010;

        public static final int share_douyin = 2131231011;

        public static final int share_kuaishou = 2131231012;

        public static final int share_meipai = 2131231013;

        public static final int share_moment = 2131231014;

        public static final int share_qq = 2131231015;

        public static final int share_qzone = 2131231016;

        public static final int share_sina = 2131231017;

        public static final int share_wechat = 2131231018;

        public static final int text_opt_seekbar_style = 2131231021;

        public static final int tfl_logo = 2131231022;

        public static final int top_image = 2131231025;

        public static final int top_return = 2131231026;

        public static final int top_share = 2131231027;

        public static final int two_button_dialog_bg = 2131231028;

        public static final int unselect_icon = 2131231029;

        public static final int video_list_icon = 2131231030;

        public static final int video_preview = 2131231031;

        public static final int vip_icon = 2131231032;

        public static final int vip_title_icon = 2131231033;

        public static final int wallpaper = 2131231034;

        public static final int water = 2131231035;

        public static final int water1 = 2131231036;

        public static final int water2 = 2131231037;

        public static final int water3 = 2131231038;

        public static final int water4 = 2131231039;

        public static final int wechar_pay = 2131231040;

        public static final int wechar_select = 2131231041;

        public static final int white_btn = 2131231042;

        public static final int white_corner = 2131231043;
    }

    public static final class id {
        private id() {}

        public static final int aboutus = 2131296270;

        public static final int action_camera_fragment_to_transformation_fragment = 2131296312;

        public static final int action_camera_to_permissions = 2131296313;

        public static final int action_permissions_to_camera = 2131296323;

        public static final int action_transformation_fragment_to_camera_fragment = 2131296325;

        public static final int ad_pb = 2131296328;

        public static final int ad_root = 2131296329;

        public static final int app_btn = 2131296339;

        public static final int app_icon = 2131296340;

        public static final int app_recommend = 2131296341;

        public static final int app_text = 2131296342;

        public static final int auto_bottom_root = 2131296350;

        public static final int auto_img_root = 2131296351;

        public static final int auto_record_layout = 2131296352;

        public static final int auto_top_root = 2131296353;

        public static final int bg_color = 2131296359;

        public static final int bg_gridcolor = 2131296360;

        public static final int bg_layout = 2131296361;

        public static final int bottom_opus_btn = 2131296364;

        public static final int bottom_sheet_layout = 2131296365;

        public static final int btnTransfer = 2131296367;

        public static final int camera_container = 2131296369;

        public static final int camera_fragment = 2131296370;

        public static final int cancel_button = 2131296371;

        public static final int card_back = 2131296372;

        public static final int card_camera = 2131296373;

        public static final int card_delete = 2131296374;

        public static final int card_item_delete = 2131296375;

        public static final int card_item_img = 2131296376;

        public static final int card_item_text = 2131296377;

        public static final int card_play = 2131296378;

        public static final int card_save = 2131296379;

        public static final int card_share = 2131296380;

        public static final int card_share_layout = 2131296381;

        public static final int card_wallpaper = 2131296382;

        public static final int center_line = 2131296385;

        public static final int char_btn1 = 2131296389;

        public static final int char_btn2 = 2131296390;

        public static final int char_select_group = 2131296391;

        public static final int char_select_group_root = 2131296392;

        public static final int close = 2131296406;

        public static final int color_block = 2131296408;

        public static final int color_item = 2131296409;

        public static final int color_picker_view = 2131296410;

        public static final int color_select = 2131296411;

        public static final int color_select_layout = 2131296412;

        public static final int common_content = 2131296413;

        public static final int common_title = 2131296414;

        public static final int confirm_button = 2131296416;

        public static final int content_root = 2131296420;

        public static final int cusom_swipe_view = 2131296425;

        public static final int dialog_head = 2131296442;

        public static final int dialog_list = 2131296443;

        public static final int dialog_second_title = 2131296444;

        public static final int draft_grid = 2131296451;

        public static final int draw_back = 2131296458;

        public static final int draw_down = 2131296459;

        public static final int draw_edit = 2131296460;

        public static final int draw_img_grid = 2131296461;

        public static final int draw_play = 2131296462;

        public static final int draw_quick = 2131296463;

        public static final int draw_quick_text = 2131296464;

        public static final int draw_save = 2131296465;

        public static final int draw_setting = 2131296466;

        public static final int draw_setting_top = 2131296467;

        public static final int draw_share = 2131296468;

        public static final int draw_video = 2131296469;

        public static final int drawcard_relative = 2131296470;

        public static final int fabCapture = 2131296484;

        public static final int first_slogan = 2131296493;

        public static final int fragment_container = 2131296502;

        public static final int getcolor_color = 2131296505;

        public static final int guide = 2131296514;

        public static final int guide_bg = 2131296515;

        public static final int head_relative = 2131296517;

        public static final int hex_val = 2131296519;

        public static final int imageView = 2131296530;

        public static final int image_list = 2131296531;

        public static final int imgStyle = 2131296532;

        public static final int imgStyled = 2131296533;

        public static final int img_close = 2131296534;

        public static final int img_item = 2131296535;

        public static final int img_root = 2131296536;

        public static final int indicator = 2131296537;

        public static final int inference_time_label = 2131296538;

        public static final int inference_time_val = 2131296539;

        public static final int item_image = 2131296544;

        public static final int item_img = 2131296545;

        public static final int item_root = 2131296546;

        public static final int item_text = 2131296547;

        public static final int item_video = 2131296549;

        public static final int item_vip = 2131296550;

        public static final int line = 2131296557;

        public static final int line1 = 2131296558;

        public static final int line2 = 2131296559;

        public static final int line7 = 2131296561;

        public static final int line8 = 2131296562;

        public static final int linearLayout = 2131296564;

        public static final int llSetting = 2131296567;

        public static final int m_360 = 2131296570;

        public static final int main_text = 2131296571;

        public static final int model_spinner = 2131296595;

        public static final int model_type = 2131296596;

        public static final int my_progressbar = 2131296628;

        public static final int my_text = 2131296629;

        public static final int nav_graph = 2131296631;

        public static final int new_color_panel = 2131296639;

        public static final int not_toast = 2131296643;

        public static final int note_alpha = 2131296644;

        public static final int note_bottom_bar = 2131296645;

        public static final int note_color = 2131296646;

        public static final int note_eraser = 2131296647;

        public static final int note_pen = 2131296648;

        public static final int note_print_iv = 2131296649;

        public static final int note_redo = 2131296650;

        public static final int note_size = 2131296651;

        public static final int note_text = 2131296652;

        public static final int note_top_bar = 2131296653;

        public static final int note_undo = 2131296654;

        public static final int old_color_panel = 2131296659;

        public static final int opt_layout = 2131296663;

        public static final int outline = 2131296664;

        public static final int paint_alpha_layout = 2131296667;

        public static final int paint_color = 2131296668;

        public static final int paint_color_layout = 2131296669;

        public static final int paint_color_str = 2131296670;

        public static final int paint_gridcolor = 2131296671;

        public static final int paint_leaf = 2131296672;

        public static final int paint_margin_layout = 2131296673;

        public static final int paint_param_layout = 2131296674;

        public static final int paint_pickcolor = 2131296675;

        public static final int paint_size_layout = 2131296676;

        public static final int paint_type = 2131296677;

        public static final int pay_root = 2131296686;

        public static final int permissions_fragment = 2131296690;

        public static final int progress = 2131296694;

        public static final int progress_message = 2131296697;

        public static final int recommend_layout = 2131296700;

        public static final int record_select = 2131296701;

        public static final int recyclerViewStyle = 2131296703;

        public static final int root = 2131296709;

        public static final int seekbar = 2131296733;

        public static final int seekbar_num = 2131296734;

        public static final int seekbar_text = 2131296735;

        public static final int select_color_gridview = 2131296736;

        public static final int select_listview = 2131296738;

        public static final int select_pic = 2131296739;

        public static final int share_close = 2131296742;

        public static final int share_girdview = 2131296743;

        public static final int share_text = 2131296744;

        public static final int show_block = 2131296749;

        public static final int show_line = 2131296750;

        public static final int show_line_block = 2131296751;

        public static final int show_line_group = 2131296752;

        public static final int simple_web = 2131296753;

        public static final int spinner_delegate = 2131296765;

        public static final int spinner_model = 2131296766;

        public static final int symmetry_count = 2131296786;

        public static final int text = 2131296805;

        public static final int text_cancel = 2131296813;

        public static final int text_close = 2131296814;

        public static final int text_confirm = 2131296815;

        public static final int text_edit = 2131296816;

        public static final int text_form_grid = 2131296817;

        public static final int text_hex_wrapper = 2131296818;

        public static final int text_ok = 2131296822;

        public static final int text_opt = 2131296823;

        public static final int text_seek = 2131296824;

        public static final int text_title = 2131296825;

        public static final int threads_minus = 2131296832;

        public static final int threads_plus = 2131296833;

        public static final int threads_value = 2131296834;

        public static final int titleTxt = 2131296838;

        public static final int toolbar = 2131296841;

        public static final int top_layout = 2131296844;

        public static final int top_navigation = 2131296845;

        public static final int top_return = 2131296846;

        public static final int top_right_img = 2131296847;

        public static final int top_right_img1 = 2131296848;

        public static final int top_right_img2 = 2131296849;

        public static final int top_right_text = 2131296850;

        public static final int top_root = 2131296851;

        public static final int top_share = 2131296852;

        public static final int top_title = 2131296853;

        public static final int transformation_fragment = 2131296855;

        public static final int two_button_input = 2131296864;

        public static final int two_button_text = 2131296865;

        public static final int two_button_title = 2131296866;

        public static final int view_finder = 2131296872;

        public static final int viewpager = 2131296878;

        public static final int vip_content_root = 2131296879;

        public static final int vip_cost = 2131296880;

        public static final int vip_favour = 2131296881;

        public static final int vip_img_title = 2131296882;

        public static final int vip_intro = 2131296883;

        public static final int vip_item_pay = 2131296884;

        public static final int vip_item_pay_fuhao = 2131296885;

        public static final int vip_item_pay_old = 2131296886;

        public static final int vip_item_time = 2131296887;

        public static final int vip_last_time = 2131296888;

        public static final int vip_last_title = 2131296889;

        public static final int vip_last_title1 = 2131296890;

        public static final int vip_layout = 2131296891;

        public static final int vip_money_str = 2131296892;

        public static final int vip_pay_type = 2131296893;

        public static final int vip_protoco = 2131296894;

        public static final int vip_protoco1 = 2131296895;

        public static final int vip_protoco2 = 2131296896;

        public static final int vip_root = 2131296897;

        public static final int vip_time_root = 2131296898;

        public static final int vip_total_str = 2131296899;

        public static final int vip_type_grid = 2131296900;

        public static final int wechat_icon = 2131296903;
    }

    public static final class integer {
        private integer() {}

        public static final int bottom_sheet_control_text_min_ems = 2131361795;

        public static final int controller_control_text_min_ems = 2131361800;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131492892;

        public static final int activity_main1 = 2131492893;

        public static final int ad_load_layout = 2131492894;

        public static final int app_recommend_item = 2131492895;

        public static final int app_recommend_layout = 2131492896;

        public static final int auto_draw_layout = 2131492897;

        public static final int beautity_item_layout = 2131492898;

        public static final int card_grid_item = 2131492899;

        public static final int check_mode_item = 2131492900;

        public static final int check_paint_layout = 2131492901;

        public static final int color_item_layout = 2131492902;

        public static final int common_dialog = 2131492903;

        public static final int common_list_dialog = 2131492904;

        public static final int common_list_item = 2131492905;

        public static final int dialog_color_picker_new = 2131492922;

        public static final int draft_gather_layout = 2131492923;

        public static final int draft_layout = 2131492924;

        public static final int draw_text_opt = 2131492925;

        public static final int drawcard_layout = 2131492926;

        public static final int drawimg_layout1 = 2131492927;

        public static final int feedback_layout = 2131492928;

        public static final int first_layout = 2131492929;

        public static final int fragment_camera = 2131492930;

        public static final int fragment_color_picker_new = 2131492931;

        public static final int fragment_transformation = 2131492932;

        public static final int get_color_pop = 2131492933;

        public static final int iknow_layout = 2131492934;

        public static final int image_list_item = 2131492935;

        public static final int image_text_item = 2131492936;

        public static final int img_item_layout = 2131492937;

        public static final int info_bottom_sheet = 2131492938;

        public static final int item_style = 2131492939;

        public static final int morefunc_layout = 2131492954;

        public static final int my_progress_layout = 2131492984;

        public static final int paint_bar = 2131492991;

        public static final int paint_info_layout = 2131492992;

        public static final int paint_top_bar = 2131492993;

        public static final int progress_layout = 2131492994;

        public static final int seekbar_layout = 2131492995;

        public static final int select_color_dialog = 2131492996;

        public static final int select_color_item = 2131492997;

        public static final int select_layout = 2131493001;

        public static final int setting_dialog = 2131493002;

        public static final int setting_layout = 2131493003;

        public static final int share_pop_layout = 2131493004;

        public static final int share_pop_layout1 = 2131493005;

        public static final int simple_setting_dialog = 2131493006;

        public static final int simple_webview = 2131493007;

        public static final int text_layout = 2131493019;

        public static final int text_pop_layout = 2131493020;

        public static final int top_layout = 2131493026;

        public static final int two_button = 2131493027;

        public static final int two_button_dialog = 2131493028;

        public static final int two_button_layout = 2131493029;

        public static final int vip_item_layout = 2131493030;

        public static final int vip_layout = 2131493031;

        public static final int window_layout = 2131493032;
    }

    public static final class menu {
        private menu() {}

        public static final int bottom_menu = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131623936;

        public static final int ic_launcher_background = 2131623937;

        public static final int ic_launcher_foreground = 2131623938;

        public static final int ic_launcher_round = 2131623939;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_graph = 2131689472;
    }

    public static final class string {
        private string() {}

        public static final int CancelButton = 2131820544;

        public static final int OkButton = 2131820545;

        public static final int ad_toast = 2131820573;

        public static final int ad_toast1 = 2131820574;

        public static final int ad_toast2 = 2131820575;

        public static final int add_moban = 2131820576;

        public static final int alt_bottom_sheet_chevron = 2131820577;

        public static final int alt_bottom_sheet_thread_button_minus = 2131820578;

        public static final int alt_bottom_sheet_thread_button_plus = 2131820579;

        public static final int app_name = 2131820581;

        public static final int app_name1 = 2131820582;

        public static final int ar_toast_str = 2131820584;

        public static final int auto_record_str = 2131820585;

        public static final int background_str = 2131820586;

        public static final int btn_stylize = 2131820589;

        public static final int btn_transfer = 2131820590;

        public static final int char_01 = 2131820591;

        public static final int char_other = 2131820592;

        public static final int clear_toast_str = 2131820598;

        public static final int close_recommend = 2131820599;

        public static final int color_str = 2131820600;

        public static final int create_camera_failed = 2131820601;

        public static final int create_camera_failed1 = 2131820602;

        public static final int create_failed = 2131820603;

        public static final int data_loading = 2131820604;

        public static final int default_inference_time = 2131820605;

        public static final int default_max_results = 2131820606;

        public static final int default_threshold = 2131820607;

        public static final int dismiss_rec = 2131820608;

        public static final int draft_title_str = 2131820609;

        public static final int eraser_mode = 2131820610;

        public static final int fill_str = 2131820615;

        public static final int fr_camera_btn_take_picture = 2131820616;

        public static final int get_path_failed = 2131820617;

        public static final int i_agree = 2131820619;

        public static final int i_not_agree = 2131820620;

        public static final int iknow_str = 2131820622;

        public static final int image_base_color_str = 2131820623;

        public static final int image_black_str = 2131820624;

        public static final int image_cartoon_str = 2131820625;

        public static final int image_char_str = 2131820626;

        public static final int image_circle_str = 2131820627;

        public static final int image_draw_self_str = 2131820628;

        public static final int image_fudiao_str = 2131820629;

        public static final int image_grid_str = 2131820630;

        public static final int image_horizal_str = 2131820631;

        public static final int image_line_str = 2131820632;

        public static final int image_more_str = 2131820633;

        public static final int image_oil_str = 2131820634;

        public static final int image_oil_str2 = 2131820635;

        public static final int image_oil_str3 = 2131820636;

        public static final int image_pixel_str = 2131820637;

        public static final int image_point_str = 2131820638;

        public static final int image_scan_str = 2131820639;

        public static final int image_sketch_str = 2131820640;

        public static final int image_triangle_str = 2131820641;

        public static final int image_vertical_str = 2131820642;

        public static final int img_str = 2131820643;

        public static final int input_string = 2131820644;

        public static final int install_wechat = 2131820645;

        public static final int label_delegate = 2131820647;

        public static final int label_fps = 2131820648;

        public static final int label_inference_time = 2131820649;

        public static final int label_models = 2131820650;

        public static final int label_threads = 2131820651;

        public static final int library_select = 2131820652;

        public static final int line_color_str = 2131820653;

        public static final int line_str = 2131820654;

        public static final int load_image_toast = 2131820655;

        public static final int loading = 2131820656;

        public static final int look_ad = 2131820657;

        public static final int media_pipe = 2131820678;

        public static final int moban_str = 2131820679;

        public static final int mode_select_man = 2131820680;

        public static final int mode_select_thing = 2131820681;

        public static final int muti_add_str = 2131820717;

        public static final int muti_add_str1 = 2131820718;

        public static final int my_progress_str = 2131820719;

        public static final int no_camera_str = 2131820722;

        public static final int no_content_to_delete = 2131820723;

        public static final int no_redo_str = 2131820724;

        public static final int no_sdcard_permission = 2131820725;

        public static final int no_space = 2131820726;

        public static final int no_undo_str = 2131820727;

        public static final int not_show_str = 2131820728;

        public static final int note_camera_str = 2131820729;

        public static final int opus_btn_str = 2131820730;

        public static final int pac_douyin = 2131820731;

        public static final int pac_kuaishou = 2131820732;

        public static final int pac_qq = 2131820733;

        public static final int pac_wechat = 2131820734;

        public static final int paint_alpha_str = 2131820735;

        public static final int paint_circle_margin_str = 2131820736;

        public static final int paint_circle_size_str = 2131820737;

        public static final int paint_color_nospace_str = 2131820738;

        public static final int paint_color_str = 2131820739;

        public static final int paint_line_size_str = 2131820740;

        public static final int paint_margin_str = 2131820741;

        public static final int paint_pixel_size_str = 2131820742;

        public static final int paint_point_margin_str = 2131820743;

        public static final int paint_point_size_str = 2131820744;

        public static final int paint_size_str = 2131820745;

        public static final int paint_str = 2131820746;

        public static final int paint_triangle_size_str = 2131820747;

        public static final int paint_type_str = 2131820748;

        public static final int per_palette = 2131820754;

        public static final int permission_str1 = 2131820755;

        public static final int permission_str10 = 2131820756;

        public static final int permission_str2 = 2131820757;

        public static final int permission_str3 = 2131820758;

        public static final int permission_str4 = 2131820759;

        public static final int permission_str5 = 2131820760;

        public static final int permission_str6 = 2131820761;

        public static final int permission_str7 = 2131820762;

        public static final int permission_str8 = 2131820763;

        public static final int permission_str9 = 2131820764;

        public static final int pixel_str = 2131820765;

        public static final int point_str = 2131820766;

        public static final int protoco_secret_content = 2131820767;

        public static final int redo_failed = 2131820768;

        public static final int save_failed_str = 2131820769;

        public static final int save_success_str = 2131820770;

        public static final int save_success_str_video = 2131820771;

        public static final int save_to_draft = 2131820772;

        public static final int sdcard_per_str = 2131820773;

        public static final int sdcard_per_str1 = 2131820774;

        public static final int second = 2131820776;

        public static final int secret_text = 2131820777;

        public static final int send_str = 2131820778;

        public static final int set_color_str = 2131820779;

        public static final int setwallpaper_toast = 2131820780;

        public static final int share_douyin_str = 2131820781;

        public static final int share_img = 2131820782;

        public static final int share_img_title = 2131820783;

        public static final int share_kuaishou_str = 2131820784;

        public static final int share_meipai_str = 2131820785;

        public static final int share_moment_str = 2131820786;

        public static final int share_preview = 2131820787;

        public static final int share_qq_str = 2131820788;

        public static final int share_qzone_str = 2131820789;

        public static final int share_sina_str = 2131820790;

        public static final int share_str = 2131820791;

        public static final int share_video = 2131820792;

        public static final int share_video_title = 2131820793;

        public static final int share_wechat_str = 2131820794;

        public static final int show_block_str = 2131820795;

        public static final int show_line_block_str = 2131820796;

        public static final int show_line_str = 2131820797;

        public static final int show_rec = 2131820798;

        public static final int show_recommend = 2131820799;

        public static final int str_apprecommend = 2131820801;

        public static final int str_cancel = 2131820802;

        public static final int str_confirm = 2131820803;

        public static final int str_download = 2131820804;

        public static final int str_feedback = 2131820805;

        public static final int str_permission = 2131820806;

        public static final int str_recommend = 2131820807;

        public static final int str_setting = 2131820808;

        public static final int str_user_protoco = 2131820809;

        public static final int str_user_secret = 2131820810;

        public static final int str_vip = 2131820811;

        public static final int string_not_null = 2131820812;

        public static final int sure_pay = 2131820813;

        public static final int text_caoshu = 2131820814;

        public static final int text_china = 2131820815;

        public static final int text_form = 2131820816;

        public static final int text_name = 2131820817;

        public static final int text_pen = 2131820818;

        public static final int text_sign = 2131820819;

        public static final int text_system = 2131820820;

        public static final int text_tuya = 2131820821;

        public static final int text_xiangsu = 2131820822;

        public static final int text_zuan = 2131820823;

        public static final int toast_str = 2131820824;

        public static final int total_str = 2131820825;

        public static final int tv_first_image_description = 2131820826;

        public static final int tv_model = 2131820827;

        public static final int tv_second_image_description = 2131820828;

        public static final int tv_stylize = 2131820829;

        public static final int tv_title = 2131820830;

        public static final int undo_failed = 2131820831;

        public static final int video_str = 2131820832;

        public static final int vip_last_title = 2131820833;

        public static final int vip_last_title1 = 2131820834;

        public static final int vip_pro_agree = 2131820835;

        public static final int vip_protoco = 2131820836;

        public static final int vip_protoco1 = 2131820837;

        public static final int vip_protoco2 = 2131820838;

        public static final int vip_title_str = 2131820839;

        public static final int vip_toast = 2131820840;

        public static final int wechat_pay_str = 2131820841;

        public static final int youhui_str = 2131820842;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131886088;

        public static final int AppTheme_NoActionBar = 2131886089;

        public static final int BottomSheetSpinnerItemStyle = 2131886310;

        public static final int StyleBarTitle = 2131886377;

        public static final int Theme_AutoDrawNew = 2131886495;

        public static final int Theme_StyleTransfer = 2131886551;

        public static final int change_paint_ok_text_shadow = 2131886807;

        public static final int dialogstyle = 2131886808;

        public static final int pop_animation = 2131886809;

        public static final int theme_dialog_alert = 2131886810;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] TextImageView = new int[] {
            2130968869,
            2130968870,
            2130968873,
            2130968874,
            2130968876,
            2130968877,
            2130968883,
            2130968884
        };

        public static final int TextImageView_drawableBottomHeight = 0;

        public static final int TextImageView_drawableBottomWidth = 1;

        public static final int TextImageView_drawableLeftHeight = 2;

        public static final int TextImageView_drawableLeftWidth = 3;

        public static final int TextImageView_drawableRightHeight = 4;

        public static final int TextImageView_drawableRightWidth = 5;

        public static final int TextImageView_drawableTopHeight = 6;

        public static final int TextImageView_drawableTopWidth = 7;

        public static final int[] verticalProgress = new int[] {
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292
        };

        public static final int verticalProgress_progress_border_color = 0;

        public static final int verticalProgress_progress_border_enable = 1;

        public static final int verticalProgress_progress_border_width = 2;

        public static final int verticalProgress_progress_end_color = 3;

        public static final int verticalProgress_progress_gradient_enable = 4;

        public static final int verticalProgress_progress_radius = 5;

        public static final int verticalProgress_progress_solid_color = 6;

        public static final int verticalProgress_progress_start_color = 7;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132017152;

        public static final int data_extraction_rules = 2132017153;

        public static final int file_paths = 2132017154;

        public static final int network_security_config = 2132017155;
    }
}
