package net.velralor.app;

public final class R {
  private R() {}

  public static final class anim {
    public static int activity_hide = 0x7f01000c;

    public static int activity_show = 0x7f01000d;

    public static int appear = 0x7f01000e;

    public static int bottom_anim = 0x7f01000f;

    public static int dialog_slide_in_top = 0x7f010020;

    public static int dialog_slide_out_top = 0x7f010021;

    public static int disapearing = 0x7f010022;

    public static int enter1 = 0x7f010023;

    public static int exit1 = 0x7f010024;

    public static int fade_in = 0x7f010025;

    public static int fade_out = 0x7f010026;

    public static int fadein = 0x7f010027;

    public static int fadeout = 0x7f010028;

    public static int fly_in_from_center = 0x7f010029;

    public static int fly_in_from_top_corner = 0x7f01002a;

    public static int move = 0x7f010036;

    public static int overshoot_1 = 0x7f01003a;

    public static int overshoot_2 = 0x7f01003b;

    public static int overshoot_3 = 0x7f01003c;

    public static int pop_enter1 = 0x7f01003d;

    public static int pop_exit1 = 0x7f01003e;

    public static int push_down_in = 0x7f01003f;

    public static int push_down_out = 0x7f010040;

    public static int push_left_in = 0x7f010041;

    public static int push_left_out = 0x7f010042;

    public static int push_right_in = 0x7f010043;

    public static int push_right_out = 0x7f010044;

    public static int push_up_in = 0x7f010045;

    public static int push_up_out = 0x7f010046;

    public static int rotation = 0x7f010047;

    public static int scale_1 = 0x7f010048;

    public static int scale_2 = 0x7f010049;

    public static int scale_3 = 0x7f01004a;

    public static int scale_4 = 0x7f01004b;

    public static int scale_down = 0x7f01004c;

    public static int slide_down = 0x7f01004d;

    public static int slide_in_left = 0x7f01004e;

    public static int slide_in_right = 0x7f01004f;

    public static int slide_in_right1 = 0x7f010050;

    public static int slide_left_in = 0x7f010051;

    public static int slide_left_out = 0x7f010052;

    public static int slide_main_in = 0x7f010053;

    public static int slide_main_out = 0x7f010054;

    public static int slide_out_left = 0x7f010055;

    public static int slide_out_right = 0x7f010056;

    public static int slide_out_right_1 = 0x7f010057;

    public static int slide_out_to_bottom = 0x7f010058;

    public static int slide_up = 0x7f010059;

    public static int timeline_like_scale = 0x7f01005a;

    public static int translate1 = 0x7f01005b;

    private anim() {}
  }

  public static final class attr {
    public static int custom_component_title = 0x7f03016e;

    public static int hint = 0x7f03021e;

    public static int icon = 0x7f030228;

    public static int iconStart = 0x7f03022d;

    public static int inputType = 0x7f030243;

    public static int isDropdown = 0x7f030245;

    public static int isSearch = 0x7f03024a;

    public static int length = 0x7f0302be;

    public static int removeBg = 0x7f0303a4;

    public static int text = 0x7f030435;

    public static int unit = 0x7f0304d8;

    private attr() {}
  }

  public static final class color {
    public static int bgColor = 0x7f050021;

    public static int black = 0x7f050022;

    public static int cellsGreen = 0x7f050035;

    public static int colorAccent = 0x7f050036;

    public static int colorAccent2 = 0x7f050037;

    public static int colorPrimary = 0x7f050039;

    public static int colorPrimaryDark = 0x7f05003a;

    public static int color_003567 = 0x7f05003d;

    public static int color_515C6F = 0x7f05003e;

    public static int color_727C8E = 0x7f05003f;

    public static int color_D5D5D5 = 0x7f050040;

    public static int colorgray = 0x7f050041;

    public static int colortext = 0x7f050042;

    public static int hintColor = 0x7f05008b;

    public static int textColorGray = 0x7f0502ab;

    public static int transparent = 0x7f0502ae;

    public static int white = 0x7f0502c8;

    private color() {}
  }

  public static final class dimen {
    public static int bottomMargin = 0x7f0602e6;

    public static int pageSidePadding = 0x7f060565;

    public static int pageTopPadding = 0x7f060566;

    public static int prodDetailPageSidePadding = 0x7f060567;

    private dimen() {}
  }

  public static final class drawable {
    public static int account_list_ic = 0x7f070078;

    public static int account_location_ic = 0x7f070079;

    public static int account_lock_ic = 0x7f07007a;

    public static int account_logout_ic = 0x7f07007b;

    public static int account_service_ic = 0x7f07007c;

    public static int account_trans_ic = 0x7f07007d;

    public static int account_user_ic = 0x7f07007e;

    public static int add_address_bg = 0x7f07007f;

    public static int add_address_ic = 0x7f070080;

    public static int addess_input_sel = 0x7f070081;

    public static int addess_input_unsel = 0x7f070082;

    public static int apply_btn = 0x7f070083;

    public static int average_icon = 0x7f070086;

    public static int back = 0x7f070087;

    public static int bar_dash = 0x7f070088;

    public static int bottom_bar = 0x7f07008c;

    public static int btn_blue_round = 0x7f07008d;

    public static int btn_border_blue = 0x7f07008e;

    public static int btn_border_green = 0x7f07008f;

    public static int btn_dark_round = 0x7f070094;

    public static int btn_red_round = 0x7f070099;

    public static int btn_rounded_gray = 0x7f07009a;

    public static int calendar_ic = 0x7f07009b;

    public static int call = 0x7f07009c;

    public static int cam_ic = 0x7f07009d;

    public static int check_sel = 0x7f07009e;

    public static int check_unsel = 0x7f07009f;

    public static int circle_check_sel = 0x7f0700a0;

    public static int circle_check_unsel = 0x7f0700a1;

    public static int company_list_noimg = 0x7f0700c8;

    public static int company_logo_noimg = 0x7f0700c9;

    public static int company_raw_line = 0x7f0700ca;

    public static int company_top_raw = 0x7f0700cb;

    public static int contact_box = 0x7f0700cc;

    public static int contact_logo = 0x7f0700cd;

    public static int custom_checkbox = 0x7f0700ce;

    public static int custom_radio = 0x7f0700cf;

    public static int delete_ic = 0x7f0700d0;

    public static int delivery_bg = 0x7f0700d1;

    public static int delivery_ic = 0x7f0700d2;

    public static int details_top_box = 0x7f0700d8;

    public static int dowen_arrow = 0x7f0700d9;

    public static int facebook = 0x7f0700da;

    public static int facebook_ic = 0x7f0700db;

    public static int filter_bg = 0x7f0700dc;

    public static int forrward_arrow = 0x7f0700dd;

    public static int glass_ic = 0x7f0700de;

    public static int home_boat_ic = 0x7f0700e1;

    public static int home_car_ic = 0x7f0700e2;

    public static int home_grid_bg = 0x7f0700e3;

    public static int home_logo = 0x7f0700e4;

    public static int home_sel = 0x7f0700e5;

    public static int home_service_ic = 0x7f0700e6;

    public static int home_slider = 0x7f0700e7;

    public static int home_travel_ic = 0x7f0700e8;

    public static int home_unsel = 0x7f0700e9;

    public static int ic_launcher_background = 0x7f0700f8;

    public static int ic_launcher_foreground = 0x7f0700f9;

    public static int icon_512 = 0x7f070104;

    public static int info_ic = 0x7f070105;

    public static int insta = 0x7f070106;

    public static int insta_ic = 0x7f070107;

    public static int invoice_btn = 0x7f070108;

    public static int invoice_ic = 0x7f070109;

    public static int knet_ic = 0x7f07010a;

    public static int location_ic = 0x7f07010b;

    public static int login_apple = 0x7f07010c;

    public static int login_btn = 0x7f07010d;

    public static int login_face = 0x7f07010e;

    public static int login_google = 0x7f07010f;

    public static int login_input = 0x7f070110;

    public static int login_language_ic = 0x7f070111;

    public static int login_line = 0x7f070112;

    public static int login_logo = 0x7f070113;

    public static int map_box = 0x7f07011f;

    public static int map_noimg = 0x7f070120;

    public static int map_pin = 0x7f070121;

    public static int member_file_box = 0x7f07012c;

    public static int member_file_noimg = 0x7f07012d;

    public static int member_pdf_ic = 0x7f07012e;

    public static int more_book_ic = 0x7f07012f;

    public static int more_company_ic = 0x7f070130;

    public static int more_contact_ic = 0x7f070131;

    public static int more_faq_ic = 0x7f070132;

    public static int more_language_ic = 0x7f070133;

    public static int more_notifications_ic = 0x7f070134;

    public static int more_req_ic = 0x7f070135;

    public static int more_sel = 0x7f070136;

    public static int more_tutorial_ic = 0x7f070137;

    public static int more_unsel = 0x7f070138;

    public static int more_whats_ic = 0x7f070139;

    public static int next_arrow = 0x7f070160;

    public static int notes_ic = 0x7f070161;

    public static int noti_base = 0x7f070162;

    public static int noti_ic = 0x7f070163;

    public static int number_input_sel = 0x7f070171;

    public static int number_input_unsel = 0x7f070172;

    public static int pay_card_sel = 0x7f070173;

    public static int pay_tick = 0x7f070174;

    public static int payment_bg = 0x7f070175;

    public static int policy_sel = 0x7f070176;

    public static int policy_unsel = 0x7f070177;

    public static int popup = 0x7f070178;

    public static int popup_bg = 0x7f070179;

    public static int popup_bg1 = 0x7f07017a;

    public static int popup_line = 0x7f07017b;

    public static int price_border = 0x7f07017c;

    public static int price_box = 0x7f07017d;

    public static int private_ic = 0x7f07017e;

    public static int profile_sel = 0x7f07017f;

    public static int profile_unsel = 0x7f070180;

    public static int progress_logo = 0x7f070181;

    public static int public_ic = 0x7f070182;

    public static int radio_btn_sel = 0x7f070183;

    public static int radio_btn_unsel = 0x7f070184;

    public static int register_btn = 0x7f070185;

    public static int register_input = 0x7f070186;

    public static int renew_list = 0x7f070187;

    public static int renew_list_large = 0x7f070188;

    public static int renew_tap_sel = 0x7f070189;

    public static int renew_tap_unsel = 0x7f07018a;

    public static int req_list = 0x7f07018b;

    public static int req_noimg = 0x7f07018c;

    public static int round_border = 0x7f07018d;

    public static int round_shape = 0x7f07018e;

    public static int sad_icon = 0x7f07018f;

    public static int screen_shadow = 0x7f070190;

    public static int selection = 0x7f070191;

    public static int share_ic = 0x7f070192;

    public static int smile_icon = 0x7f070193;

    public static int snapchat = 0x7f070194;

    public static int splash = 0x7f070195;

    public static int splash_logo = 0x7f070196;

    public static int t1 = 0x7f070197;

    public static int t2 = 0x7f070198;

    public static int t3 = 0x7f070199;

    public static int t4 = 0x7f07019a;

    public static int t5 = 0x7f07019b;

    public static int t6 = 0x7f07019c;

    public static int tab_indicator_default = 0x7f07019d;

    public static int tab_indicator_selected = 0x7f07019e;

    public static int tab_selector = 0x7f07019f;

    public static int tamara_ic = 0x7f0701a0;

    public static int tameen_logo = 0x7f0701a1;

    public static int transaction_list = 0x7f0701a5;

    public static int twitter = 0x7f0701a6;

    public static int uploaded_noimg = 0x7f0701ba;

    public static int whats_ic = 0x7f0701bb;

    public static int whatsapp_ic = 0x7f0701bc;

    public static int x_ic = 0x7f0701be;

    public static int year_input_sel = 0x7f0701bf;

    public static int year_input_unsel = 0x7f0701c0;

    public static int youtupe = 0x7f0701c1;

    public static int youtupe_ic = 0x7f0701c2;

    private drawable() {}
  }

  public static final class id {
    public static int accident_content = 0x7f080030;

    public static int account_btn = 0x7f080031;

    public static int address = 0x7f08004a;

    public static int ages_rv = 0x7f08004d;

    public static int amount = 0x7f080053;

    public static int anim_dropArrow = 0x7f080054;

    public static int anim_et1 = 0x7f080055;

    public static int anim_text_input_layout1 = 0x7f080056;

    public static int animation_et = 0x7f080059;

    public static int app_bar_home = 0x7f08005c;

    public static int appbar = 0x7f08005d;

    public static int apply_btn = 0x7f08005e;

    public static int arrow = 0x7f080060;

    public static int average = 0x7f080068;

    public static int back = 0x7f080069;

    public static int bad = 0x7f08006a;

    public static int boat_book = 0x7f080071;

    public static int boat_model = 0x7f080072;

    public static int bottom_bar = 0x7f080074;

    public static int call = 0x7f080082;

    public static int cancel = 0x7f080084;

    public static int car_model = 0x7f080087;

    public static int car_photos = 0x7f080088;

    public static int car_price = 0x7f080089;

    public static int car_seat = 0x7f08008a;

    public static int car_shape = 0x7f08008b;

    public static int card_change_password = 0x7f08008c;

    public static int card_company = 0x7f08008d;

    public static int card_coupon = 0x7f08008e;

    public static int card_delivery = 0x7f08008f;

    public static int card_documents = 0x7f080090;

    public static int card_edit = 0x7f080091;

    public static int card_knet = 0x7f080092;

    public static int card_logout = 0x7f080093;

    public static int card_my_services = 0x7f080094;

    public static int card_tamara = 0x7f080095;

    public static int card_transaction = 0x7f080096;

    public static int card_view = 0x7f080097;

    public static int card_view1 = 0x7f080098;

    public static int card_view2 = 0x7f080099;

    public static int card_view3 = 0x7f08009a;

    public static int card_view_about = 0x7f08009b;

    public static int card_view_add_policy = 0x7f08009c;

    public static int card_view_admin = 0x7f08009d;

    public static int card_view_details = 0x7f08009e;

    public static int card_view_map = 0x7f08009f;

    public static int card_view_mobile = 0x7f0800a0;

    public static int card_view_no_policy = 0x7f0800a1;

    public static int card_view_product = 0x7f0800a2;

    public static int card_view_total = 0x7f0800a3;

    public static int charge = 0x7f0800ad;

    public static int check_injuiry = 0x7f0800ae;

    public static int check_terms = 0x7f0800af;

    public static int checkbox_password = 0x7f0800b1;

    public static int civil_id = 0x7f0800b5;

    public static int close = 0x7f0800ba;

    public static int code = 0x7f0800bc;

    public static int color = 0x7f0800be;

    public static int company_name = 0x7f0800c9;

    public static int comprehensive_content = 0x7f0800ca;

    public static int container = 0x7f0800cf;

    public static int content_home = 0x7f0800d2;

    public static int content_layout = 0x7f0800d3;

    public static int countryCode = 0x7f0800db;

    public static int date = 0x7f0800e3;

    public static int days_rv = 0x7f0800e5;

    public static int delivery_price = 0x7f0800ea;

    public static int desc = 0x7f0800ed;

    public static int description = 0x7f0800ee;

    public static int description1 = 0x7f0800ef;

    public static int description2 = 0x7f0800f0;

    public static int details = 0x7f0800f6;

    public static int discount_desc = 0x7f0800fe;

    public static int done_btn = 0x7f080101;

    public static int email = 0x7f080112;

    public static int et_company = 0x7f080119;

    public static int et_confirm_password = 0x7f08011a;

    public static int et_day = 0x7f08011b;

    public static int et_discount = 0x7f08011c;

    public static int et_email = 0x7f08011d;

    public static int et_injuiry = 0x7f08011e;

    public static int et_message = 0x7f08011f;

    public static int et_mobile = 0x7f080120;

    public static int et_month = 0x7f080121;

    public static int et_name = 0x7f080122;

    public static int et_new_password = 0x7f080123;

    public static int et_old_password = 0x7f080124;

    public static int et_password = 0x7f080125;

    public static int et_year = 0x7f080126;

    public static int expire_date = 0x7f08012a;

    public static int facebook = 0x7f08012b;

    public static int facebook_btn = 0x7f08012c;

    public static int fixed_et = 0x7f080138;

    public static int fixed_et1 = 0x7f080139;

    public static int fixed_tv_label = 0x7f08013a;

    public static int fixed_tv_title = 0x7f08013b;

    public static int footer1 = 0x7f08013e;

    public static int fuel = 0x7f080142;

    public static int gender_tv = 0x7f080144;

    public static int good = 0x7f08014c;

    public static int googe_btn = 0x7f08014d;

    public static int heading1 = 0x7f080154;

    public static int heading2 = 0x7f080155;

    public static int home_btn = 0x7f08015a;

    public static int horizontalScrollView = 0x7f08015d;

    public static int horizontalScrollView0 = 0x7f08015e;

    public static int horizontalScrollView1 = 0x7f08015f;

    public static int horizontalScrollView3 = 0x7f080160;

    public static int horizontalScrollView4 = 0x7f080161;

    public static int horizontalScrollView5 = 0x7f080162;

    public static int how = 0x7f080164;

    public static int image = 0x7f08016c;

    public static int imageView = 0x7f08016d;

    public static int imageView1 = 0x7f08016e;

    public static int imageView10 = 0x7f08016f;

    public static int imageView2 = 0x7f080170;

    public static int imageView3 = 0x7f080171;

    public static int imageView4 = 0x7f080172;

    public static int imageView5 = 0x7f080173;

    public static int img = 0x7f080179;

    public static int img_bg = 0x7f08017a;

    public static int img_close = 0x7f08017b;

    public static int img_com = 0x7f08017c;

    public static int img_custom = 0x7f08017d;

    public static int img_delete = 0x7f08017e;

    public static int img_facebook = 0x7f08017f;

    public static int img_instagram = 0x7f080180;

    public static int img_lang = 0x7f080181;

    public static int img_map = 0x7f080182;

    public static int img_more = 0x7f080183;

    public static int img_passport = 0x7f080184;

    public static int img_pin = 0x7f080185;

    public static int img_play = 0x7f080186;

    public static int img_policy_paper = 0x7f080187;

    public static int img_post = 0x7f080188;

    public static int img_select = 0x7f080189;

    public static int img_shadow = 0x7f08018a;

    public static int img_share = 0x7f08018b;

    public static int img_show = 0x7f08018c;

    public static int img_slider = 0x7f08018d;

    public static int img_twitter = 0x7f08018e;

    public static int img_whats = 0x7f08018f;

    public static int img_youtube = 0x7f080190;

    public static int info = 0x7f080194;

    public static int injuiry = 0x7f080195;

    public static int insta = 0x7f080197;

    public static int insurance_type = 0x7f080198;

    public static int insurance_type_rv = 0x7f080199;

    public static int iv_end = 0x7f08019f;

    public static int iv_end1 = 0x7f0801a0;

    public static int iv_knet_tick = 0x7f0801a1;

    public static int iv_line = 0x7f0801a2;

    public static int iv_logo = 0x7f0801a3;

    public static int iv_logo_tamara = 0x7f0801a4;

    public static int iv_start = 0x7f0801a5;

    public static int iv_tamara_tick = 0x7f0801a6;

    public static int license_photos = 0x7f0801b2;

    public static int limit_rv = 0x7f0801b4;

    public static int limo_img = 0x7f0801b5;

    public static int limo_rv = 0x7f0801b6;

    public static int line = 0x7f0801b7;

    public static int linear = 0x7f0801ba;

    public static int linear1 = 0x7f0801bb;

    public static int linear2 = 0x7f0801bc;

    public static int linear_boat = 0x7f0801bd;

    public static int linear_boatFields = 0x7f0801be;

    public static int linear_bottom = 0x7f0801bf;

    public static int linear_car = 0x7f0801c0;

    public static int linear_carFields = 0x7f0801c1;

    public static int linear_check_injuiry = 0x7f0801c2;

    public static int linear_discount = 0x7f0801c3;

    public static int linear_et = 0x7f0801c4;

    public static int linear_header = 0x7f0801c5;

    public static int linear_limo = 0x7f0801c6;

    public static int linear_payment = 0x7f0801c7;

    public static int linear_services = 0x7f0801c8;

    public static int linear_terms = 0x7f0801c9;

    public static int linear_top_bar = 0x7f0801ca;

    public static int linear_travel = 0x7f0801cb;

    public static int list_rv = 0x7f0801ce;

    public static int location = 0x7f0801cf;

    public static int login_face = 0x7f0801d0;

    public static int logo = 0x7f0801d1;

    public static int make = 0x7f0801d3;

    public static int map = 0x7f0801d4;

    public static int members_num = 0x7f0801ef;

    public static int members_rv = 0x7f0801f0;

    public static int mloading = 0x7f0801f6;

    public static int model = 0x7f0801f7;

    public static int more_btn = 0x7f0801fe;

    public static int multiLine = 0x7f080217;

    public static int my_recycler_view_list_dialog = 0x7f080219;

    public static int my_recyclerview = 0x7f08021a;

    public static int my_recyclerview1 = 0x7f08021b;

    public static int my_recyclerview2 = 0x7f08021c;

    public static int my_recyclerview3 = 0x7f08021d;

    public static int my_recyclerview_garage = 0x7f08021e;

    public static int my_recyclerview_insurance = 0x7f08021f;

    public static int my_recyclerview_members = 0x7f080220;

    public static int my_recyclerview_options = 0x7f080221;

    public static int my_recyclerview_policy = 0x7f080222;

    public static int name = 0x7f080223;

    public static int nested_scroll = 0x7f08022b;

    public static int next_btn = 0x7f080230;

    public static int no_btn = 0x7f080233;

    public static int note = 0x7f080237;

    public static int notes = 0x7f080238;

    public static int notifications_count = 0x7f08023c;

    public static int notifications_layout = 0x7f08023d;

    public static int num_days = 0x7f08023e;

    public static int number = 0x7f08023f;

    public static int package1 = 0x7f080247;

    public static int package_rv = 0x7f080248;

    public static int package_sp = 0x7f080249;

    public static int pageIndicatorView = 0x7f08024c;

    public static int page_indicator = 0x7f08024d;

    public static int passport = 0x7f080253;

    public static int password = 0x7f080254;

    public static int phone = 0x7f08025a;

    public static int photo = 0x7f08025b;

    public static int pickup_date = 0x7f08025c;

    public static int plate_num = 0x7f08025e;

    public static int police_paper = 0x7f08025f;

    public static int policy_btn = 0x7f080260;

    public static int policy_num = 0x7f080261;

    public static int policy_title = 0x7f080262;

    public static int price = 0x7f080266;

    public static int radio_female = 0x7f08026b;

    public static int radio_group = 0x7f08026c;

    public static int radio_male = 0x7f08026d;

    public static int relative = 0x7f080270;

    public static int relative1 = 0x7f080271;

    public static int relative_ads = 0x7f080272;

    public static int relative_content = 0x7f080273;

    public static int relative_fixed = 0x7f080274;

    public static int relative_knet = 0x7f080275;

    public static int relative_knet_parent = 0x7f080276;

    public static int relative_list_dialog = 0x7f080277;

    public static int relative_map = 0x7f080278;

    public static int relative_option_dialog = 0x7f080279;

    public static int relative_parent = 0x7f08027a;

    public static int relative_share_location_dialog = 0x7f08027b;

    public static int relative_tamara = 0x7f08027c;

    public static int relative_tamara_parent = 0x7f08027d;

    public static int remove_btn = 0x7f08027e;

    public static int renew = 0x7f08027f;

    public static int renew_content = 0x7f080280;

    public static int rv_boatImages = 0x7f08028a;

    public static int rv_bookImages = 0x7f08028b;

    public static int rv_carImages = 0x7f08028c;

    public static int rv_civilImages = 0x7f08028d;

    public static int rv_injuiryImages = 0x7f08028e;

    public static int rv_licenseImages = 0x7f08028f;

    public static int rv_passImages = 0x7f080290;

    public static int rv_policeImages = 0x7f080291;

    public static int scroll_view = 0x7f08029d;

    public static int select_rv = 0x7f0802b8;

    public static int send_btn = 0x7f0802bb;

    public static int shadow = 0x7f0802bc;

    public static int show = 0x7f0802c0;

    public static int singleLine = 0x7f0802c5;

    public static int snapchat = 0x7f0802ce;

    public static int start_date = 0x7f0802e0;

    public static int status = 0x7f0802e6;

    public static int submit = 0x7f0802eb;

    public static int terms1 = 0x7f0802fc;

    public static int terms2 = 0x7f0802fd;

    public static int text = 0x7f0802ff;

    public static int text0 = 0x7f080300;

    public static int text1 = 0x7f080301;

    public static int text2 = 0x7f080302;

    public static int text3 = 0x7f080303;

    public static int text4 = 0x7f080304;

    public static int text5 = 0x7f080305;

    public static int textView = 0x7f08030b;

    public static int text_payment_method = 0x7f08030f;

    public static int title = 0x7f08031a;

    public static int toolbar = 0x7f08031e;

    public static int tpl_content = 0x7f080323;

    public static int tv = 0x7f08032c;

    public static int tv1 = 0x7f08032d;

    public static int tv2 = 0x7f08032e;

    public static int tv3 = 0x7f08032f;

    public static int tv_about = 0x7f080332;

    public static int tv_about_label = 0x7f080333;

    public static int tv_add_policy = 0x7f080334;

    public static int tv_address = 0x7f080335;

    public static int tv_admin_note = 0x7f080336;

    public static int tv_ages = 0x7f080337;

    public static int tv_anim_onClick = 0x7f080338;

    public static int tv_cancel = 0x7f080339;

    public static int tv_close = 0x7f08033a;

    public static int tv_confirm = 0x7f08033b;

    public static int tv_date = 0x7f08033c;

    public static int tv_desc = 0x7f08033d;

    public static int tv_done = 0x7f08033e;

    public static int tv_fixed_onClick = 0x7f08033f;

    public static int tv_forgotPassword = 0x7f080340;

    public static int tv_garage_name = 0x7f080341;

    public static int tv_invoice = 0x7f080342;

    public static int tv_knet = 0x7f080343;

    public static int tv_line = 0x7f080344;

    public static int tv_login = 0x7f080345;

    public static int tv_mobile = 0x7f080346;

    public static int tv_mobile_label = 0x7f080347;

    public static int tv_msg = 0x7f080348;

    public static int tv_name = 0x7f080349;

    public static int tv_next = 0x7f08034a;

    public static int tv_no = 0x7f08034b;

    public static int tv_no_data = 0x7f08034c;

    public static int tv_note = 0x7f08034d;

    public static int tv_option_title = 0x7f08034e;

    public static int tv_order_no = 0x7f08034f;

    public static int tv_passport = 0x7f080350;

    public static int tv_pay = 0x7f080351;

    public static int tv_policy_paper = 0x7f080352;

    public static int tv_prev = 0x7f080353;

    public static int tv_price = 0x7f080354;

    public static int tv_register = 0x7f080355;

    public static int tv_save = 0x7f080356;

    public static int tv_send = 0x7f080357;

    public static int tv_service_details = 0x7f080358;

    public static int tv_service_name = 0x7f080359;

    public static int tv_share_location_label = 0x7f08035a;

    public static int tv_skip = 0x7f08035b;

    public static int tv_status = 0x7f08035c;

    public static int tv_submit = 0x7f08035d;

    public static int tv_tamara = 0x7f08035e;

    public static int tv_terms = 0x7f08035f;

    public static int tv_test = 0x7f080360;

    public static int tv_title = 0x7f080361;

    public static int tv_title_list_dialog = 0x7f080362;

    public static int tv_total = 0x7f080363;

    public static int tv_yes = 0x7f080364;

    public static int twitter = 0x7f080365;

    public static int type_policy_rv = 0x7f080366;

    public static int type_rv = 0x7f080367;

    public static int valid_from = 0x7f080371;

    public static int valid_to = 0x7f080372;

    public static int view_benefit = 0x7f080375;

    public static int view_pager = 0x7f080378;

    public static int vp_slider = 0x7f080380;

    public static int webView = 0x7f080381;

    public static int web_view = 0x7f080382;

    public static int where = 0x7f080384;

    public static int yes_btn = 0x7f080392;

    public static int youtube = 0x7f080393;

    private id() {}
  }

  public static final class layout {
    public static int activity_document_picker = 0x7f0b001c;

    public static int activity_main = 0x7f0b001d;

    public static int activity_splash = 0x7f0b001e;

    public static int app_bar_main = 0x7f0b001f;

    public static int bottom_sheet_alert_dialog_login = 0x7f0b0020;

    public static int car_dialog = 0x7f0b0023;

    public static int custom_edit_text = 0x7f0b002a;

    public static int custom_list_dialog = 0x7f0b002b;

    public static int fragment_accident = 0x7f0b003d;

    public static int fragment_add_document = 0x7f0b003e;

    public static int fragment_add_members = 0x7f0b003f;

    public static int fragment_add_policy = 0x7f0b0040;

    public static int fragment_boat = 0x7f0b0041;

    public static int fragment_change_password = 0x7f0b0042;

    public static int fragment_companies = 0x7f0b0043;

    public static int fragment_company_details = 0x7f0b0044;

    public static int fragment_comprehensive = 0x7f0b0045;

    public static int fragment_contact_us = 0x7f0b0046;

    public static int fragment_documents = 0x7f0b0047;

    public static int fragment_forget_password = 0x7f0b0048;

    public static int fragment_home = 0x7f0b0049;

    public static int fragment_login = 0x7f0b004a;

    public static int fragment_map = 0x7f0b004b;

    public static int fragment_more = 0x7f0b004c;

    public static int fragment_my_policy = 0x7f0b004d;

    public static int fragment_my_policy_details = 0x7f0b004e;

    public static int fragment_myaccount = 0x7f0b004f;

    public static int fragment_myservice_details = 0x7f0b0050;

    public static int fragment_notifications_details = 0x7f0b0051;

    public static int fragment_policy_details = 0x7f0b0052;

    public static int fragment_prescription_view = 0x7f0b0053;

    public static int fragment_rating = 0x7f0b0054;

    public static int fragment_register = 0x7f0b0055;

    public static int fragment_service_request = 0x7f0b0056;

    public static int fragment_third_party = 0x7f0b0057;

    public static int fragment_tpl_service = 0x7f0b0058;

    public static int fragment_transactions = 0x7f0b0059;

    public static int fragment_travel_insurace = 0x7f0b005a;

    public static int fragment_tutorial = 0x7f0b005b;

    public static int fragment_web_view = 0x7f0b005c;

    public static int image_row = 0x7f0b005d;

    public static int row_add_member = 0x7f0b00a4;

    public static int row_company = 0x7f0b00a5;

    public static int row_country_dialog = 0x7f0b00a6;

    public static int row_document = 0x7f0b00a7;

    public static int row_garage = 0x7f0b00a8;

    public static int row_insurance_filter = 0x7f0b00a9;

    public static int row_member = 0x7f0b00aa;

    public static int row_more = 0x7f0b00ab;

    public static int row_multi_select = 0x7f0b00ac;

    public static int row_my_policy = 0x7f0b00ad;

    public static int row_my_srevices = 0x7f0b00ae;

    public static int row_notification = 0x7f0b00af;

    public static int row_services_cat = 0x7f0b00b0;

    public static int row_slider = 0x7f0b00b1;

    public static int row_tab = 0x7f0b00b2;

    public static int row_transaction = 0x7f0b00b3;

    public static int row_travel_list = 0x7f0b00b4;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class string {
    public static int Address = 0x7f110000;

    public static int AddressJetSki = 0x7f110001;

    public static int AreYouSureLogout = 0x7f110002;

    public static int BoatRestrictionDisposal = 0x7f110003;

    public static int Career = 0x7f110004;

    public static int Color = 0x7f110005;

    public static int CompanyNameJetSki = 0x7f110006;

    public static int Confirm = 0x7f110007;

    public static int Confirm1 = 0x7f110008;

    public static int ConstructionPlace = 0x7f110009;

    public static int DataMissing = 0x7f11000a;

    public static int Depth = 0x7f11000b;

    public static int DocumentNo = 0x7f11000c;

    public static int EmailExists = 0x7f11000d;

    public static int EmailIsWrongLabel = 0x7f11000e;

    public static int EmailLabel = 0x7f11000f;

    public static int EngineNo = 0x7f110010;

    public static int EnginePower = 0x7f110011;

    public static int EngineType = 0x7f110012;

    public static int ErrorPage = 0x7f110013;

    public static int ExpirationDate = 0x7f110014;

    public static int ExtraLoad = 0x7f110015;

    public static int FillAllFields = 0x7f110016;

    public static int InspectionDate = 0x7f110017;

    public static int InsuranceCompany = 0x7f110018;

    public static int JetSkiData = 0x7f110019;

    public static int JetSkiOwnerInformation = 0x7f11001a;

    public static int Length = 0x7f11001b;

    public static int LicenceExpirationJetSki = 0x7f11001c;

    public static int Made = 0x7f11001d;

    public static int ManufacturingYear = 0x7f11001e;

    public static int MaximumSpeed = 0x7f11001f;

    public static int MaxmimumAllowedPeopleNo = 0x7f110020;

    public static int MessageLabel = 0x7f110021;

    public static int MessageSentLabel = 0x7f110022;

    public static int MobileImportantError = 0x7f110023;

    public static int More = 0x7f110024;

    public static int MustAgreeFirst = 0x7f110025;

    public static int Must_age = 0x7f110026;

    public static int Must_pass = 0x7f110027;

    public static int NameLabel = 0x7f110028;

    public static int Nationality = 0x7f110029;

    public static int NoDataFoundLabel = 0x7f11002a;

    public static int OfficialNo = 0x7f11002b;

    public static int OfficialNoJetSki = 0x7f11002c;

    public static int OperationFailed = 0x7f11002d;

    public static int OwnerName = 0x7f11002e;

    public static int PasswordIsWrongLabel = 0x7f11002f;

    public static int PhoneExists = 0x7f110030;

    public static int Police_paper = 0x7f110031;

    public static int Police_paper_desc = 0x7f110032;

    public static int PolicyNumberJetSki = 0x7f110033;

    public static int Policy_paper = 0x7f110034;

    public static int RegistrationDate = 0x7f110035;

    public static int SelectPaymentMethod = 0x7f110036;

    public static int SendLabel = 0x7f110037;

    public static int SerialNo = 0x7f110038;

    public static int SerialNoJetSki = 0x7f110039;

    public static int ShipData = 0x7f11003a;

    public static int ShipName = 0x7f11003b;

    public static int ShipOwnerInformation = 0x7f11003c;

    public static int StructureNo = 0x7f11003d;

    public static int SuccessPage = 0x7f11003e;

    public static int TakeMeBackLabel = 0x7f11003f;

    public static int Tamara = 0x7f110040;

    public static int ThankYoForDonating = 0x7f110041;

    public static int TotalPayload = 0x7f110042;

    public static int Type = 0x7f110043;

    public static int UserNameExists = 0x7f110044;

    public static int UserNameOrEmailLabel = 0x7f110045;

    public static int UserNotExistsLabel = 0x7f110046;

    public static int Width = 0x7f110047;

    public static int WorkNature = 0x7f110048;

    public static int WrongPasswordLabel = 0x7f110049;

    public static int about = 0x7f110065;

    public static int accident = 0x7f110066;

    public static int accident_done = 0x7f110067;

    public static int account_num = 0x7f110068;

    public static int add_docs = 0x7f110069;

    public static int add_extra_services = 0x7f11006a;

    public static int add_photo = 0x7f11006b;

    public static int add_policy = 0x7f11006c;

    public static int added_done = 0x7f11006d;

    public static int address = 0x7f11006e;

    public static int admin = 0x7f11006f;

    public static int admin_notes = 0x7f110070;

    public static int age_desc = 0x7f110072;

    public static int airport_limo = 0x7f110073;

    public static int amount = 0x7f110074;

    public static int app_name = 0x7f110076;

    public static int apply = 0x7f110078;

    public static int arabic = 0x7f110079;

    public static int areYSAaccWL = 0x7f11007a;

    public static int at = 0x7f11007b;

    public static int average = 0x7f11007c;

    public static int back = 0x7f11007d;

    public static int bad = 0x7f11007e;

    public static int birth_date = 0x7f11007f;

    public static int boat_amount = 0x7f110080;

    public static int boat_book = 0x7f110081;

    public static int boat_book_desc = 0x7f110082;

    public static int boat_civil_id_desc1 = 0x7f110083;

    public static int boat_insurance = 0x7f110084;

    public static int boat_insurance1 = 0x7f110085;

    public static int boat_model = 0x7f110086;

    public static int boat_ownership = 0x7f110087;

    public static int boat_responsibility = 0x7f110088;

    public static int boat_type = 0x7f110089;

    public static int buy_full = 0x7f110090;

    public static int buy_new_policy = 0x7f110091;

    public static int buy_third = 0x7f110092;

    public static int call = 0x7f110093;

    public static int cancel = 0x7f11009b;

    public static int car_amount = 0x7f11009c;

    public static int car_book = 0x7f11009d;

    public static int car_book_desc = 0x7f11009e;

    public static int car_cost = 0x7f11009f;

    public static int car_insurance = 0x7f1100a0;

    public static int car_insurance1 = 0x7f1100a1;

    public static int car_location = 0x7f1100a2;

    public static int car_model = 0x7f1100a3;

    public static int car_ownership = 0x7f1100a4;

    public static int car_photos = 0x7f1100a5;

    public static int car_photos_desc = 0x7f1100a6;

    public static int car_photos_desc1 = 0x7f1100a7;

    public static int car_price = 0x7f1100a8;

    public static int car_seat = 0x7f1100a9;

    public static int car_shape = 0x7f1100aa;

    public static int change_pass = 0x7f1100ab;

    public static int chasis_num = 0x7f1100af;

    public static int chat = 0x7f1100b0;

    public static int check_injuiry = 0x7f1100b1;

    public static int check_internet_conection = 0x7f1100b2;

    public static int check_terms = 0x7f1100b3;

    public static int choose_photo = 0x7f1100b4;

    public static int civil_id = 0x7f1100b5;

    public static int civil_id_desc = 0x7f1100b6;

    public static int civil_id_desc1 = 0x7f1100b7;

    public static int code = 0x7f1100b9;

    public static int codeSucc = 0x7f1100ba;

    public static int code_2 = 0x7f1100bb;

    public static int code_3 = 0x7f1100bc;

    public static int code_4 = 0x7f1100bd;

    public static int color = 0x7f1100be;

    public static int companies = 0x7f1100e8;

    public static int company_name = 0x7f1100e9;

    public static int comprehensive = 0x7f1100ea;

    public static int confirm = 0x7f1100eb;

    public static int confirm_password = 0x7f1100ec;

    public static int contact = 0x7f1100ed;

    public static int couponCode = 0x7f1100ee;

    public static int crain = 0x7f1100ef;

    public static int crain_desc = 0x7f1100f0;

    public static int crain_desc2 = 0x7f1100f1;

    public static int current_price = 0x7f1100f2;

    public static int date = 0x7f1100f3;

    public static int dd = 0x7f1100f4;

    public static int default_web_client_id = 0x7f1100f5;

    public static int delivery_charge = 0x7f1100f6;

    public static int delivery_date = 0x7f1100f7;

    public static int details = 0x7f1100f8;

    public static int details1 = 0x7f1100f9;

    public static int details2 = 0x7f1100fa;

    public static int dialog_permission_message = 0x7f1100fb;

    public static int dialog_permission_title = 0x7f1100fc;

    public static int disAmt = 0x7f1100fd;

    public static int discountCoupon = 0x7f1100fe;

    public static int docs = 0x7f1100ff;

    public static int done_label = 0x7f110101;

    public static int each_member = 0x7f110102;

    public static int edit_profile = 0x7f110103;

    public static int english = 0x7f110104;

    public static int enter_car_price = 0x7f110105;

    public static int expire = 0x7f110108;

    public static int expiry_date = 0x7f110109;

    public static int facebook_app_id = 0x7f11010d;

    public static int facebook_client_token = 0x7f11010e;

    public static int faq = 0x7f11010f;

    public static int fb_login_protocol_scheme = 0x7f110110;

    public static int fb_no_email = 0x7f110111;

    public static int female = 0x7f110113;

    public static int fill_data = 0x7f110115;

    public static int firebase_database_url = 0x7f110116;

    public static int forget_pass = 0x7f110117;

    public static int fuel = 0x7f110118;

    public static int full_address = 0x7f110119;

    public static int full_insurance = 0x7f11011a;

    public static int garage_company = 0x7f11011c;

    public static int garage_contact = 0x7f11011d;

    public static int garages = 0x7f11011e;

    public static int gcm_defaultSenderId = 0x7f11011f;

    public static int gender = 0x7f110120;

    public static int gender1 = 0x7f110121;

    public static int go_to_settings = 0x7f110122;

    public static int good = 0x7f110123;

    public static int google_api_key = 0x7f110124;

    public static int google_app_id = 0x7f110125;

    public static int google_crash_reporting_api_key = 0x7f110126;

    public static int google_storage_bucket = 0x7f110127;

    public static int home = 0x7f110129;

    public static int home_desc = 0x7f11012a;

    public static int home_title = 0x7f11012b;

    public static int how = 0x7f11012c;

    public static int how1 = 0x7f11012d;

    public static int how_many_members = 0x7f11012e;

    public static int individual_family = 0x7f110130;

    public static int injuiry_desc = 0x7f110131;

    public static int injuiry_details = 0x7f110132;

    public static int injuiry_details1 = 0x7f110133;

    public static int injuiry_photos = 0x7f110134;

    public static int insurance_type = 0x7f110135;

    public static int invoice = 0x7f110136;

    public static int khususi = 0x7f110138;

    public static int knet = 0x7f110139;

    public static int lang = 0x7f11013a;

    public static int language = 0x7f11013b;

    public static int lbl_choose_from_gallery = 0x7f11013c;

    public static int lbl_set_profile_photo = 0x7f11013d;

    public static int lbl_take_camera_picture = 0x7f11013e;

    public static int least_service = 0x7f11013f;

    public static int license = 0x7f110140;

    public static int license_desc = 0x7f110141;

    public static int limo_service = 0x7f110142;

    public static int location = 0x7f110143;

    public static int login = 0x7f110144;

    public static int login_text = 0x7f110145;

    public static int login_with = 0x7f110146;

    public static int logout = 0x7f110147;

    public static int make = 0x7f110153;

    public static int male = 0x7f110154;

    public static int manufacturing_year = 0x7f110155;

    public static int max_photo = 0x7f11016c;

    public static int member = 0x7f11016d;

    public static int members = 0x7f11016e;

    public static int mm = 0x7f11016f;

    public static int mobile_num = 0x7f110170;

    public static int model = 0x7f110171;

    public static int my_docs = 0x7f1101b0;

    public static int my_policies = 0x7f1101b1;

    public static int my_services = 0x7f1101b2;

    public static int myaccount = 0x7f1101b3;

    public static int mycompany = 0x7f1101b4;

    public static int nakl_khas = 0x7f1101b5;

    public static int navigation_drawer_close = 0x7f1101b6;

    public static int navigation_drawer_open = 0x7f1101b7;

    public static int need_docs = 0x7f1101b8;

    public static int new_password = 0x7f1101b9;

    public static int next = 0x7f1101ba;

    public static int nextLabel = 0x7f1101bb;

    public static int no = 0x7f1101bc;

    public static int no_company = 0x7f1101bd;

    public static int no_net = 0x7f1101be;

    public static int note_senior = 0x7f1101bf;

    public static int notes = 0x7f1101c0;

    public static int notes1 = 0x7f1101c1;

    public static int notifications = 0x7f1101c2;

    public static int num_days = 0x7f1101c3;

    public static int ok = 0x7f1101c4;

    public static int old_pass = 0x7f1101c5;

    public static int one_year = 0x7f1101c6;

    public static int or = 0x7f1101c7;

    public static int order_num = 0x7f1101c8;

    public static int order_num1 = 0x7f1101c9;

    public static int packages = 0x7f1101ca;

    public static int paid = 0x7f1101cb;

    public static int pass_desc = 0x7f1101cc;

    public static int pass_photos = 0x7f1101cd;

    public static int passport_copy = 0x7f1101ce;

    public static int password = 0x7f1101cf;

    public static int password_not_match = 0x7f1101d0;

    public static int pay = 0x7f1101d6;

    public static int pay_date = 0x7f1101d7;

    public static int payment = 0x7f1101d8;

    public static int payment_status = 0x7f1101d9;

    public static int pickup_date = 0x7f1101db;

    public static int pickup_date1 = 0x7f1101dc;

    public static int pickup_loc = 0x7f1101dd;

    public static int pickup_loc1 = 0x7f1101de;

    public static int plate_no = 0x7f1101df;

    public static int policies = 0x7f1101e0;

    public static int policies_desc = 0x7f1101e1;

    public static int policies_desc1 = 0x7f1101e2;

    public static int policy_exp = 0x7f1101e3;

    public static int policy_num = 0x7f1101e4;

    public static int policy_photos = 0x7f1101e5;

    public static int policy_title = 0x7f1101e6;

    public static int price_unit = 0x7f1101e7;

    public static int project_id = 0x7f1101e8;

    public static int rating = 0x7f1101e9;

    public static int rating_done = 0x7f1101ea;

    public static int register = 0x7f1101eb;

    public static int remove = 0x7f1101ec;

    public static int renewPolicyRequestSucc = 0x7f1101ed;

    public static int renew_policy = 0x7f1101ee;

    public static int replacement = 0x7f1101ef;

    public static int request = 0x7f1101f0;

    public static int request_date = 0x7f1101f1;

    public static int request_details = 0x7f1101f2;

    public static int request_done = 0x7f1101f3;

    public static int request_done1 = 0x7f1101f4;

    public static int request_done2 = 0x7f1101f5;

    public static int request_done3 = 0x7f1101f6;

    public static int request_policy_renewal = 0x7f1101f7;

    public static int request_renew = 0x7f1101f8;

    public static int save = 0x7f1101f9;

    public static int select = 0x7f1101fe;

    public static int select_age = 0x7f1101ff;

    public static int select_car = 0x7f110200;

    public static int select_company = 0x7f110201;

    public static int select_company1 = 0x7f110202;

    public static int select_company2 = 0x7f110203;

    public static int select_country = 0x7f110204;

    public static int select_garage = 0x7f110205;

    public static int select_governorate = 0x7f110206;

    public static int select_insurance_type = 0x7f110207;

    public static int select_loc = 0x7f110208;

    public static int select_policy = 0x7f110209;

    public static int select_rate = 0x7f11020a;

    public static int select_time = 0x7f11020b;

    public static int select_vehicle_make = 0x7f11020c;

    public static int select_vehicle_model = 0x7f11020d;

    public static int select_vehicle_type = 0x7f11020e;

    public static int send_request = 0x7f11020f;

    public static int server_not_avaliable = 0x7f110210;

    public static int service_cat = 0x7f110211;

    public static int service_charge = 0x7f110212;

    public static int service_desc = 0x7f110213;

    public static int service_loc = 0x7f110214;

    public static int service_time = 0x7f110215;

    public static int services = 0x7f110216;

    public static int share = 0x7f110217;

    public static int share_string = 0x7f110218;

    public static int should_login = 0x7f110219;

    public static int show_maps = 0x7f11021a;

    public static int someErr = 0x7f11021d;

    public static int start_date = 0x7f11021e;

    public static int submit = 0x7f110220;

    public static int subscribe = 0x7f110221;

    public static int subscribe_btn = 0x7f110222;

    public static int subscribe_done = 0x7f110223;

    public static int sure_delete = 0x7f110224;

    public static int tel = 0x7f110225;

    public static int telephone = 0x7f110226;

    public static int terms = 0x7f110227;

    public static int third_party = 0x7f110228;

    public static int title = 0x7f110229;

    public static int toast_image_intent_null = 0x7f11022a;

    public static int total_price = 0x7f11022b;

    public static int transaction = 0x7f11022c;

    public static int travel_insurance = 0x7f11022d;

    public static int travel_insurance1 = 0x7f11022e;

    public static int travel_type = 0x7f11022f;

    public static int tutorial = 0x7f110230;

    public static int two_year = 0x7f110231;

    public static int type = 0x7f110232;

    public static int type_policy = 0x7f110233;

    public static int type_seat = 0x7f110234;

    public static int updated = 0x7f11023d;

    public static int upload_docs = 0x7f11023e;

    public static int upload_done = 0x7f11023f;

    public static int upload_image = 0x7f110240;

    public static int upload_video = 0x7f110241;

    public static int valid_from = 0x7f110242;

    public static int valid_to = 0x7f110243;

    public static int view_benfit = 0x7f110246;

    public static int where = 0x7f110247;

    public static int where1 = 0x7f110248;

    public static int with_ratio = 0x7f110249;

    public static int without_policy = 0x7f11024a;

    public static int year = 0x7f11024b;

    public static int yes = 0x7f11024c;

    public static int you = 0x7f11024d;

    public static int your_location = 0x7f11024e;

    public static int yyyy = 0x7f11024f;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f120009;

    public static int AppTheme_AppBarOverlay = 0x7f12000a;

    public static int AppTheme_PopupOverlay = 0x7f12000b;

    public static int CustomCardViewStyle = 0x7f12011f;

    public static int MyTextInputLayout = 0x7f120134;

    public static int ShapeAppearanceOverlay_card_custom_corners = 0x7f120189;

    public static int Text = 0x7f12018a;

    public static int TextViewMenu = 0x7f120213;

    public static int Text_Black = 0x7f12018b;

    public static int Text_Black_Heading = 0x7f12018c;

    public static int Text_Blue = 0x7f12018d;

    public static int Text_Button_Blue = 0x7f12018e;

    public static int Text_Button_DarkBlue = 0x7f12018f;

    public static int Text_Button_Red = 0x7f120190;

    public static int Text_Gray = 0x7f120191;

    public static int Text_Otp = 0x7f120192;

    public static int Text_SubTitle = 0x7f120193;

    public static int Text_Tab = 0x7f120194;

    public static int Text_White = 0x7f120195;

    public static int Theme_Tameen = 0x7f12027a;

    private style() {}
  }

  public static final class styleable {
    public static int[] custom_component_attributes = {
      0x7f03016e, 0x7f03021e, 0x7f030228, 0x7f03022d,
      0x7f030243, 0x7f030245, 0x7f03024a, 0x7f0302be,
      0x7f0303a4, 0x7f030435, 0x7f0304d8
    };

    public static int custom_component_attributes_custom_component_title = 0;

    public static int custom_component_attributes_hint = 1;

    public static int custom_component_attributes_icon = 2;

    public static int custom_component_attributes_iconStart = 3;

    public static int custom_component_attributes_inputType = 4;

    public static int custom_component_attributes_isDropdown = 5;

    public static int custom_component_attributes_isSearch = 6;

    public static int custom_component_attributes_length = 7;

    public static int custom_component_attributes_removeBg = 8;

    public static int custom_component_attributes_text = 9;

    public static int custom_component_attributes_unit = 10;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140001;

    public static int data_extraction_rules = 0x7f140002;

    public static int provider_paths = 0x7f140003;

    private xml() {}
  }
}
