/*
 * Holds a fixed table of named int constants, one public static final int per name, with no
 * methods and no state that can change. Every value is a compile-time constant, so javac copies
 * the number into each class that reads the field: after changing a value here, those classes must
 * be recompiled or they keep the old number. The same property lets the fields serve as case
 * labels in a switch. The values run from 2131165184 to 2131166118, well under Integer.MAX_VALUE
 * of 2147483647, so they fit a signed int.
 */
package com.belvotix;

/**
 * The class is final, so no subclass can add names or hide these ones. No constructor is declared,
 * so Java supplies a default one, but an instance holds nothing because every field is static.
 */
public final class R$id
{
  /**
   * The 935 fields are listed by name in character-code order, capitals first, which is why
   * BrandUgc_name through Upload_text come before action_settings. The numbers do not follow that
   * order: Comments is 2131165676, while Comments_friends, listed right after it, is 2131165304.
   */
  public static final int BrandUgc_name = 2131165543;
  public static final int Comments = 2131165676;
  public static final int Comments_friends = 2131165304;
  /**
   * FILL (2131165200) and STROKE (2131165199) differ by one. Both fall in the gap-free run
   * 2131165184 to 2131165212, which holds 29 fields, from indicator_default up to click_remove.
   */
  public static final int FILL = 2131165200;
  public static final int Firstcard = 2131165677;
  /**
   * Notice, Like, Comments, Firstcard and Report hold the consecutive values 2131165674 to
   * 2131165678, in that numeric order, not the alphabetical order in which they are listed.
   */
  public static final int Like = 2131165675;
  public static final int Notice = 2131165674;
  /**
   * Payment is 2131165588 and TopicNews_name is 2131165589, right after the thumela_order_* run
   * that ends at thumela_order_less (2131165587).
   */
  public static final int Payment = 2131165588;
  /**
   * Recommendationimg (2131165952), Recommendationname (2131165954) and Recommendationavatar
   * (2131165955) share one run with recommendation_item at 2131165951 and ugc_rd_more at
   * 2131165953. Names that look alike can still sit far apart in value.
   */
  public static final int Recommendationavatar = 2131165955;
  public static final int Recommendationimg = 2131165952;
  public static final int Recommendationname = 2131165954;
  public static final int Report = 2131165678;
  public static final int STROKE = 2131165199;
  /**
   * Searchlistview (2131165711) sits between store_Search_et_name (2131165710) and
   * storeSearch_text (2131165712). That run begins at store_Search_back (2131165707), so the
   * capital S alone separates it from the lowercase search_* names.
   */
  public static final int Searchlistview = 2131165711;
  public static final int Species_refresh_grid = 2131165720;
  public static final int TopicNews_name = 2131165589;
  public static final int Upload_text = 2131165362;
  /**
   * action_settings holds 2131166118, the largest value in the table. The smallest is
   * indicator_default at 2131165184, a spread of 934.
   */
  public static final int action_settings = 2131166118;
  public static final int actionbarLayout = 2131166004;
  /**
   * actionbar_titlename, actionbar_left, actionbar_iv_like, actionbar_shard and actionbar_finish
   * take 2131165213 to 2131165217, just after click_remove at 2131165212. actionbarLayout shares
   * the prefix but holds 2131166004, far from that run.
   */
  public static final int actionbar_finish = 2131165217;
  public static final int actionbar_iv_like = 2131165215;
  public static final int actionbar_left = 2131165214;
  public static final int actionbar_shard = 2131165216;
  public static final int actionbar_titlename = 2131165213;
  /**
   * activity_friend_Head (2131165293) and activity_friend_addressbook (2131165294) come just
   * before friends_other_item_Avatar (2131165295) and friends_other_item_Description (2131165296).
   */
  public static final int activity_friend_Head = 2131165293;
  public static final int activity_friend_addressbook = 2131165294;
  /**
   * Java identifiers are case-sensitive, so the addTopic_* fields (2131165226 to 2131165232) and
   * the addtopic_* fields (2131165233 to 2131165235) are separate names. Together they form one
   * unbroken run of ten values.
   */
  public static final int addTopic_et_name = 2131165229;
  public static final int addTopic_gv_hot = 2131165231;
  public static final int addTopic_hlv = 2131165228;
  public static final int addTopic_ll = 2131165230;
  public static final int addTopic_ll_back = 2131165226;
  public static final int addTopic_lv_search = 2131165232;
  public static final int addTopic_tv_finish = 2131165227;
  public static final int add_friend = 2131165813;
  public static final int add_shopping_cart = 2131165460;
  public static final int address = 2131165436;
  public static final int addtopic_image = 2131165233;
  public static final int addtopic_name = 2131165234;
  public static final int addtopic_text = 2131165235;
  /**
   * always (2131165204) and never (2131165205) are adjacent. A switch over these constants can use
   * both as case labels because each is a compile-time constant with its own value.
   */
  public static final int always = 2131165204;
  public static final int area = 2131165435;
  public static final int atDescTextView = 2131166016;
  public static final int atLayout = 2131166011;
  public static final int atTextView = 2131166015;
  public static final int backImageView = 2131166019;
  /**
   * big is 2131165869, in the run personal_data 2131165865, filter 2131165866, manageMent
   * 2131165867, cache 2131165868, big, drop_Out 2131165870. The unrelated big_* names start
   * elsewhere, for example big_appraisal at 2131165598.
   */
  public static final int big = 2131165869;
  public static final int big_appraisal = 2131165598;
  public static final int big_image_shar = 2131165552;
  public static final int big_image_ugc = 2131165655;
  public static final int big_item_iv = 2131165603;
  public static final int big_item_rl = 2131165604;
  public static final int big_item_tv_china = 2131165605;
  public static final int big_item_tv_des = 2131165606;
  public static final int big_item_tv_english = 2131165607;
  /**
   * big_like (2131165861) and the like_big_* fields (like_big_icon 2131165860, like_big_Name
   * 2131165862, like_big_info 2131165863) share one run of four even though their word order
   * differs.
   */
  public static final int big_like = 2131165861;
  public static final int big_lv = 2131165802;
  public static final int big_my_gv = 2131165615;
  public static final int big_progress_bar = 2131165610;
  public static final int big_ptrlv = 2131165664;
  public static final int big_search = 2131165663;
  public static final int big_topic_iv = 2131165611;
  public static final int big_topic_tv = 2131165612;
  public static final int big_ugc_image_iv = 2131165657;
  /**
   * The bigbrandreview_item_* group runs from 2131165616 to 2131165622 and the brandreview_item_*
   * group from 2131165631 to 2131165638. Matching suffixes in the two groups have different
   * values: _name is 2131165617 in one and 2131165632 in the other, so the groups cannot be
   * swapped.
   */
  public static final int bigbrandreview_item_Reply = 2131165621;
  public static final int bigbrandreview_item_Replytext = 2131165622;
  public static final int bigbrandreview_item_Review = 2131165620;
  public static final int bigbrandreview_item_iv_icon = 2131165616;
  public static final int bigbrandreview_item_name = 2131165617;
  public static final int bigbrandreview_item_ratingBar = 2131165618;
  public static final int bigbrandreview_item_tv_date = 2131165619;
  public static final int binding_identifier_get = 2131165239;
  public static final int binding_identifier_next = 2131165237;
  public static final int binding_identifier_return = 2131165236;
  public static final int binding_identifier_send = 2131165241;
  /**
   * binding_phone is 2131165451, nowhere near binding_phone_return, binding_phone_next and
   * binding_phone_get at 2131165242 to 2131165244. A shared name prefix says nothing about how
   * close the values are.
   */
  public static final int binding_phone = 2131165451;
  public static final int binding_phone_get = 2131165244;
  public static final int binding_phone_next = 2131165243;
  public static final int binding_phone_return = 2131165242;
  public static final int binding_sina = 2131165556;
  public static final int both = 2131165190;
  public static final int brand_image_shard = 2131165538;
  public static final int brand_load = 2131165539;
  public static final int brandreview_item_People = 2131165637;
  public static final int brandreview_item_Reply = 2131165638;
  public static final int brandreview_item_Review = 2131165636;
  public static final int brandreview_item_gridview = 2131165635;
  public static final int brandreview_item_iv_icon = 2131165631;
  public static final int brandreview_item_name = 2131165632;
  public static final int brandreview_item_ratingBar = 2131165633;
  public static final int brandreview_item_tv_date = 2131165634;
  public static final int btn_cancel = 2131165648;
  public static final int btn_done = 2131165649;
  /**
   * btn_neg (2131166114) and btn_pos (2131166116) sit on either side of img_line (2131166115).
   * btn_cancel (2131165648) and btn_done (2131165649) belong to a run near the low end of the
   * table.
   */
  public static final int btn_neg = 2131166114;
  public static final int btn_pos = 2131166116;
  /**
   * buttom_bar_ll starts a gap-free run from 2131165373 to 2131165390. The buttom_ll_*,
   * buttom_iv_* and buttom_tv_* entries for play, big, store, info and my are interleaved with
   * play_point (2131165376) and info_point (2131165385), so those two names fall inside the run.
   */
  public static final int buttom_bar_ll = 2131165373;
  public static final int buttom_iv_big = 2131165379;
  public static final int buttom_iv_info = 2131165386;
  public static final int buttom_iv_my = 2131165389;
  public static final int buttom_iv_play = 2131165375;
  public static final int buttom_iv_store = 2131165382;
  public static final int buttom_ll_big = 2131165378;
  public static final int buttom_ll_info = 2131165384;
  public static final int buttom_ll_my = 2131165388;
  public static final int buttom_ll_play = 2131165374;
  public static final int buttom_ll_store = 2131165381;
  public static final int buttom_tv_big = 2131165380;
  public static final int buttom_tv_info = 2131165387;
  public static final int buttom_tv_my = 2131165390;
  public static final int buttom_tv_play = 2131165377;
  public static final int buttom_tv_store = 2131165383;
  public static final int cache = 2131165868;
  /**
   * carema_preview, carema_iv_photo and carema_iv_takePhoto hold 2131165245 to 2131165247. The
   * values continue straight into the category_brand_* group at 2131165248.
   */
  public static final int carema_iv_photo = 2131165246;
  public static final int carema_iv_takePhoto = 2131165247;
  public static final int carema_preview = 2131165245;
  public static final int catalog = 2131165771;
  /**
   * category_brand_rl at 2131165248 starts a run that ends with category_brand_tv_index at
   * 2131165262. category_return (2131165249) and fangdajing (2131165254) fall inside it, so a name
   * filter on category_brand_ misses two values of the run.
   */
  public static final int category_brand_et_name = 2131165256;
  public static final int category_brand_iv_delete = 2131165255;
  public static final int category_brand_iv_search = 2131165251;
  public static final int category_brand_ll_load = 2131165258;
  public static final int category_brand_ll_no = 2131165259;
  public static final int category_brand_ltv = 2131165261;
  public static final int category_brand_lv = 2131165260;
  public static final int category_brand_lv_search = 2131165257;
  public static final int category_brand_rl = 2131165248;
  public static final int category_brand_rl_search = 2131165252;
  public static final int category_brand_tv_cancel = 2131165253;
  public static final int category_brand_tv_index = 2131165262;
  public static final int category_brand_tv_name = 2131165250;
  public static final int category_return = 2131165249;
  /**
   * chage_name (2131165666) and chage_title (2131165509) share a prefix but are 157 apart.
   */
  public static final int chage_name = 2131165666;
  public static final int chage_title = 2131165509;
  public static final int changing = 2131165203;
  public static final int checkedImageView = 2131166024;
  public static final int choice = 2131165333;
  public static final int chooseTag_item_gv = 2131165645;
  public static final int chooseTag_item_tv_title = 2131165644;
  public static final int choose_lv = 2131165265;
  public static final int choose_size = 2131165470;
  public static final int choose_tv_finish = 2131165264;
  public static final int choose_tv_name = 2131165263;
  public static final int city = 2131165434;
  /**
   * clickRemove (2131165206) and click_remove (2131165212) differ only by an underscore and
   * capital letter, yet hold different values. Writing one where the other is meant compiles
   * without error and yields a different number.
   */
  public static final int clickRemove = 2131165206;
  public static final int click_remove = 2131165212;
  public static final int clipview = 2131165396;
  public static final int closeImageView = 2131166008;
  public static final int comment_name = 2131165592;
  /**
   * consignee_name, mobile_number, id_card, postal_code, select, province, city, area and address
   * hold 2131165428 to 2131165436 in that order. new_view_province, new_view_city and
   * new_view_district follow at 2131165438 to 2131165440.
   */
  public static final int consignee_name = 2131165428;
  public static final int country_lvcountry = 2131165350;
  public static final int crop_image = 2131165647;
  public static final int crop_textView = 2131165394;
  public static final int current_version = 2131165601;
  public static final int dark = 2131166058;
  public static final int data_name = 2131165884;
  public static final int data_text = 2131165885;
  /**
   * The default_*_indicator fields take 2131165781 to 2131165787, right after view_pager at
   * 2131165780. default_center_indicator holds the lowest of the seven, although alphabetically it
   * falls in the middle.
   */
  public static final int default_bottom_left_indicator = 2131165784;
  public static final int default_bottom_right_indicator = 2131165783;
  public static final int default_center_bottom_indicator = 2131165782;
  public static final int default_center_indicator = 2131165781;
  public static final int default_center_top_indicator = 2131165785;
  public static final int default_center_top_left_indicator = 2131165787;
  public static final int default_center_top_right_indicator = 2131165786;
  public static final int delete_store = 2131165992;
  public static final int dialog = 2131165351;
  public static final int dianp_show_tv_hot = 2131165654;
  public static final int dianp_show_tv_new = 2131165656;
  public static final int direct_mail_return = 2131165266;
  public static final int direct_mail_webview = 2131165267;
  public static final int disabled = 2131165187;
  public static final int divider = 2131166009;
  public static final int dividing = 2131165222;
  public static final int doings_footer_grid = 2131165699;
  public static final int doings_list_description = 2131165703;
  public static final int doings_list_img = 2131165701;
  public static final int doings_list_name = 2131165702;
  public static final int doings_list_price = 2131165704;
  public static final int doings_list_tag = 2131165705;
  public static final int doings_list_type = 2131165706;
  public static final int doings_select_img = 2131165715;
  public static final int doings_select_text = 2131165716;
  public static final int done_cancel_bar = 2131165646;
  public static final int download_lv = 2131165270;
  public static final int download_tv_finish = 2131165269;
  public static final int download_tv_sort = 2131165268;
  public static final int dp = 2131165687;
  public static final int drag_handle = 2131165211;
  /**
   * drop_Out (2131165870) and drop_out (2131165741) differ only in the case of one letter and are
   * 129 apart in value.
   */
  public static final int drop_Out = 2131165870;
  public static final int drop_out = 2131165741;
  /**
   * editImage_rl_title, editImage_ll_back, editImage_tv_finish, editImage_rl, editImage_iv and
   * editImage_iv_delete hold 2131165271 to 2131165276. return_my follows at 2131165277.
   */
  public static final int editImage_iv = 2131165275;
  public static final int editImage_iv_delete = 2131165276;
  public static final int editImage_ll_back = 2131165272;
  public static final int editImage_rl = 2131165274;
  public static final int editImage_rl_title = 2131165271;
  public static final int editImage_tv_finish = 2131165273;
  public static final int editor_name = 2131165667;
  public static final int empty_image = 2131165668;
  public static final int fangdajing = 2131165254;
  /**
   * fans_item_avatar, fans_item_Function, fans_item_Name and fans_item_Description take 2131165806
   * to 2131165809, in that numeric order. The mixed capitals are part of each name and must be
   * matched exactly.
   */
  public static final int fans_item_Description = 2131165809;
  public static final int fans_item_Function = 2131165807;
  public static final int fans_item_Name = 2131165808;
  public static final int fans_item_avatar = 2131165806;
  public static final int fans_title = 2131165732;
  public static final int favorite_gossip_lv = 2131165279;
  public static final int favorite_shop_item_avatar = 2131165282;
  public static final int favorite_shop_item_description = 2131165285;
  public static final int favorite_shop_item_function = 2131165283;
  public static final int favorite_shop_item_name = 2131165284;
  public static final int filter = 2131165866;
  public static final int filter_edit = 2131165349;
  public static final int filter_finish = 2131165331;
  public static final int finish = 2131165569;
  public static final int fl_inner = 2131165945;
  public static final int flingRemove = 2131165207;
  public static final int flip = 2131165195;
  public static final int foot_layout = 2131165662;
  public static final int fragment = 2131165307;
  public static final int fragment_me_image_item = 2131165826;
  public static final int fragment_me_show_layout = 2131165815;
  public static final int fragment_me_show_layout_gps = 2131165821;
  public static final int fragment_me_show_layout_tag = 2131165824;
  public static final int fragment_me_show_tv = 2131165814;
  public static final int fragment_me_show_tv_gps = 2131165820;
  public static final int fragment_me_show_tv_tag = 2131165823;
  public static final int fragment_sd_header_img = 2131165700;
  public static final int freight = 2131165908;
  public static final int friemds_comments_list = 2131165308;
  public static final int friemds_notice_list = 2131165325;
  public static final int friend = 2131165672;
  public static final int friend_add = 2131165299;
  public static final int friend_alternately_item_Description = 2131165730;
  public static final int friend_alternately_item_Function = 2131165728;
  public static final int friend_alternately_item_Name = 2131165729;
  public static final int friend_alternately_item_avatar = 2131165727;
  public static final int friend_comments = 2131165306;
  public static final int friend_comments_show_topic_ll_load = 2131165309;
  public static final int friend_fans_fg = 2131165733;
  public static final int friend_fans_title = 2131165731;
  public static final int friend_fans_topic_ll_load = 2131165735;
  /**
   * friend_item_avatar, friend_item_Function, friend_item_Name and friend_item_Description take
   * 2131165798 to 2131165801. This is the same suffix order as the fans_item_* group, eight values
   * higher.
   */
  public static final int friend_item_Description = 2131165801;
  public static final int friend_item_Function = 2131165799;
  public static final int friend_item_Name = 2131165800;
  public static final int friend_item_avatar = 2131165798;
  public static final int friend_item_sun = 2131165738;
  /**
   * friend_item_title (2131165737) and friend_item_titleright (2131165736) are adjacent, while
   * friend_item_titleblack is 2131165681, 56 lower.
   */
  public static final int friend_item_title = 2131165737;
  public static final int friend_item_titleblack = 2131165681;
  public static final int friend_item_titleright = 2131165736;
  public static final int friend_like = 2131165314;
  public static final int friend_like_show_topic_ll_load = 2131165317;
  public static final int friend_lisk_commnet_title = 2131165313;
  public static final int friend_love = 2131165338;
  public static final int friend_notice = 2131165323;
  public static final int friend_notice_show_topic_ll_load = 2131165326;
  public static final int friend_of_friend = 2131165339;
  public static final int friend_other = 2131165286;
  public static final int friend_other_fg = 2131165290;
  public static final int friend_other_item_Function = 2131165297;
  public static final int friend_other_item_Select = 2131165298;
  public static final int friend_other_title = 2131165287;
  public static final int friend_other_topic_ll_load = 2131165292;
  public static final int friend_photo = 2131165680;
  public static final int friend_photo_shouye = 2131165334;
  public static final int friend_visit_item_images = 2131165742;
  public static final int friends = 2131165671;
  public static final int friends_comments_item_Description = 2131165311;
  public static final int friends_comments_item_Function = 2131165312;
  public static final int friends_comments_item_avatar = 2131165310;
  public static final int friends_friend_fans_list = 2131165734;
  public static final int friends_friend_other_list = 2131165291;
  public static final int friends_like_fg = 2131165315;
  public static final int friends_like_item_Avatar = 2131165318;
  public static final int friends_like_item_Description = 2131165319;
  public static final int friends_like_item_FriendButton = 2131165322;
  public static final int friends_like_item_Function = 2131165321;
  public static final int friends_like_item_left = 2131165320;
  public static final int friends_like_list = 2131165316;
  public static final int friends_notice_fg = 2131165324;
  public static final int friends_notice_item_Description = 2131165328;
  public static final int friends_notice_item_Function = 2131165329;
  public static final int friends_notice_item_avatar = 2131165327;
  public static final int friends_other_item_Avatar = 2131165295;
  public static final int friends_other_item_Description = 2131165296;
  public static final int friends_weibo = 2131165288;
  public static final int geren_miaoshu = 2131165981;
  public static final int gossip_detail = 2131165743;
  public static final int gossip_detail_list = 2131165746;
  /**
   * The gossip_item_* fields fill 2131165747 to 2131165762 without a gap. progressBarOne
   * (2131165752) and gossop_item_value (2131165758) fall inside that run under other names.
   */
  public static final int gossip_item_fl = 2131165751;
  public static final int gossip_item_gv = 2131165757;
  public static final int gossip_item_hlv_tag_gps = 2131165754;
  public static final int gossip_item_iv_icon = 2131165747;
  public static final int gossip_item_iv_share = 2131165761;
  public static final int gossip_item_rl = 2131165755;
  public static final int gossip_item_rl_tag = 2131165753;
  public static final int gossip_item_sfb_comment = 2131165760;
  public static final int gossip_item_sfb_like = 2131165759;
  public static final int gossip_item_tv_commentNum = 2131165762;
  public static final int gossip_item_tv_date = 2131165750;
  public static final int gossip_item_tv_image_num = 2131165756;
  public static final int gossip_item_tv_name = 2131165748;
  public static final int gossip_item_tv_relations = 2131165749;
  public static final int gossip_point = 2131165688;
  public static final int gossop_item_value = 2131165758;
  /**
   * gridView (2131166021) and gridview (2131165196) differ only by one capital letter. The second
   * lies in the low run that starts at 2131165184.
   */
  public static final int gridView = 2131166021;
  public static final int gridview = 2131165196;
  public static final int gv = 2131165763;
  public static final int hScrollView = 2131166013;
  public static final int head = 2131165974;
  public static final int header_gv = 2131165628;
  public static final int header_iv_image = 2131165624;
  public static final int header_ll_camera = 2131165479;
  public static final int header_ll_camera_image = 2131165625;
  public static final int header_ll_camera_text = 2131165626;
  public static final int header_rl = 2131165480;
  public static final int header_tv_des = 2131165999;
  public static final int header_tv_num = 2131165627;
  public static final int header_tv_topic = 2131165998;
  public static final int hint_image = 2131165816;
  public static final int home_iv_info = 2131166041;
  public static final int home_iv_message = 2131166042;
  public static final int home_iv_search = 2131166043;
  public static final int home_prompt = 2131165819;
  public static final int home_prompt_gps = 2131165822;
  public static final int home_prompt_tag = 2131165825;
  public static final int home_screening = 2131165817;
  public static final int home_screening_info1 = 2131165818;
  public static final int id_card = 2131165430;
  public static final int image = 2131165768;
  public static final int imageRemoveBtn = 2131166018;
  public static final int imageView = 2131166017;
  public static final int imageView1 = 2131165301;
  public static final int image_hlv = 2131165345;
  public static final int image_iv = 2131165344;
  public static final int image_rl = 2131165343;
  public static final int image_tv_next = 2131165342;
  public static final int image_tv_reset = 2131165341;
  public static final int image_ugc = 2131166001;
  public static final int imagesLinearLayout = 2131166014;
  public static final int img_line = 2131166115;
  public static final int include = 2131165812;
  public static final int included = 2131165831;
  /**
   * indicator_default holds 2131165184, the smallest value in the table, with
   * indicator_anim_circle and indicator_anim_line at 2131165185 and 2131165186.
   * indicator_default_circle is far away at 2131165696.
   */
  public static final int indicator_anim_circle = 2131165185;
  public static final int indicator_anim_line = 2131165186;
  public static final int indicator_default = 2131165184;
  public static final int indicator_default_circle = 2131165696;
  public static final int info_play_lv = 2131165673;
  public static final int info_point = 2131165385;
  public static final int invite_friend_big = 2131165599;
  public static final int item_iv_icon = 2131165641;
  public static final int item_iv_new = 2131165658;
  public static final int item_iv_topicOrGps = 2131166035;
  public static final int item_rl = 2131165660;
  public static final int item_rpb = 2131165661;
  public static final int item_single_select_root = 2131165769;
  public static final int item_tv_des = 2131165643;
  public static final int item_tv_name = 2131165642;
  public static final int item_tv_state = 2131165659;
  public static final int item_tv_topicOrGps = 2131166036;
  public static final int iv = 2131165608;
  public static final int iv_icon = 2131165966;
  public static final int iv_image = 2131166053;
  public static final int iv_like = 2131165613;
  public static final int iv_mood = 2131165924;
  public static final int jump_over = 2131165410;
  public static final int lLayout_bg = 2131166111;
  public static final int lLayout_content = 2131165793;
  public static final int latest_item_description = 2131165778;
  public static final int latest_item_gridview = 2131165779;
  public static final int latest_item_iv_icon = 2131165774;
  public static final int latest_item_iv_like = 2131165776;
  public static final int latest_item_iv_mood = 2131165775;
  public static final int latest_item_name = 2131165777;
  public static final int latestgrid_item_img = 2131165773;
  public static final int like_big_Name = 2131165862;
  public static final int like_big_icon = 2131165860;
  public static final int like_big_info = 2131165863;
  public static final int like_iv_aniheart = 2131165790;
  public static final int like_iv_anisafy = 2131165789;
  public static final int like_person_item_iv = 2131165788;
  public static final int line = 2131165669;
  public static final int linearLayout1 = 2131165986;
  public static final int ll = 2131165437;
  public static final int ll_back = 2131165398;
  public static final int ll_bagua_load = 2131165278;
  public static final int ll_carema = 2131165640;
  public static final int ll_image = 2131165639;
  public static final int ll_load = 2131165546;
  public static final int ll_load_big = 2131165858;
  public static final int ll_load_fans = 2131165805;
  public static final int ll_load_friend = 2131165797;
  public static final int ll_load_topic = 2131165872;
  public static final int ll_special_topic = 2131165347;
  public static final int loading_bar = 2131165960;
  public static final int login_frame = 2131165372;
  public static final int logoImageView = 2131166022;
  public static final int lv = 2131165665;
  public static final int mainActivity_fram = 2131165391;
  public static final int mainRelLayout = 2131166005;
  public static final int make_rl = 2131165964;
  public static final int make_view_gone = 2131165965;
  public static final int manageMent = 2131165867;
  public static final int manualOnly = 2131165191;
  public static final int map = 2131165409;
  public static final int match_friends = 2131165411;
  public static final int mobile_number = 2131165429;
  public static final int more_friends = 2131165303;
  public static final int msg = 2131165650;
  public static final int myListView = 2131165859;
  public static final int my_attention_listView = 2131165281;
  public static final int my_bagua = 2131165340;
  public static final int my_gv = 2131165997;
  public static final int my_info_fensi = 2131165804;
  public static final int my_info_guanzhu = 2131165796;
  public static final int my_info_xiangqing = 2131165811;
  public static final int my_like = 2131165336;
  /**
   * The my_order_form_* fields run from my_order_form_return at 2131165412 to my_order_form_pay at
   * 2131165425. thumela_order_x sits inside the run at 2131165421, between my_order_form_sum
   * (2131165420) and my_order_form_total (2131165422).
   */
  public static final int my_order_form_cancel = 2131165424;
  public static final int my_order_form_date = 2131165414;
  public static final int my_order_form_image = 2131165416;
  public static final int my_order_form_listview = 2131165413;
  public static final int my_order_form_money = 2131165419;
  public static final int my_order_form_name = 2131165417;
  public static final int my_order_form_pay = 2131165425;
  public static final int my_order_form_receiving_state = 2131165415;
  public static final int my_order_form_return = 2131165412;
  public static final int my_order_form_size = 2131165418;
  public static final int my_order_form_sum = 2131165420;
  public static final int my_order_form_total = 2131165422;
  public static final int my_order_form_total_money = 2131165423;
  public static final int my_photo = 2131165335;
  public static final int my_safy_rl = 2131165843;
  public static final int my_self_attention = 2131165848;
  public static final int my_self_bagua = 2131165833;
  public static final int my_self_big = 2131165834;
  /**
   * The my_self_* fields are spread across 2131165827 (my_self_set) to 2131165856 (my_self_photo).
   * Other names are mixed in, such as myinfo_load_friend at 2131165829, order_form at 2131165841
   * and photo_view at 2131165854.
   */
  public static final int my_self_card = 2131165832;
  public static final int my_self_dialog_off = 2131165794;
  public static final int my_self_dialog_title = 2131165791;
  public static final int my_self_fans = 2131165850;
  public static final int my_self_head = 2131165845;
  public static final int my_self_hidden = 2131165838;
  public static final int my_self_image = 2131165844;
  public static final int my_self_like = 2131165852;
  public static final int my_self_login = 2131165828;
  public static final int my_self_lv = 2131165830;
  public static final int my_self_name = 2131165846;
  public static final int my_self_photo = 2131165856;
  public static final int my_self_set = 2131165827;
  public static final int my_self_shop = 2131165837;
  public static final int my_self_special_topic = 2131165836;
  public static final int my_self_text_attention = 2131165849;
  public static final int my_self_text_fans = 2131165851;
  public static final int my_self_text_like = 2131165853;
  public static final int my_self_topic = 2131165835;
  public static final int my_self_topic_head = 2131165874;
  public static final int my_self_topic_info = 2131165876;
  public static final int my_self_topic_name = 2131165875;
  public static final int my_self_user_brief = 2131165847;
  public static final int my_self_visit = 2131165840;
  public static final int my_self_visit_head = 2131165880;
  public static final int my_self_visit_info = 2131165883;
  public static final int my_self_visit_item = 2131165879;
  public static final int my_self_visit_like = 2131165881;
  public static final int my_self_visit_name = 2131165882;
  public static final int my_self_xc = 2131165855;
  public static final int my_special_topic_listView = 2131165348;
  public static final int my_topic_listView = 2131165873;
  public static final int my_visit_listView = 2131165878;
  public static final int myinfo_load_friend = 2131165829;
  public static final int mylinear = 2131165670;
  public static final int mysterious = 2131165337;
  public static final int nameTextView = 2131166023;
  public static final int never = 2131165205;
  public static final int new_friends = 2131165302;
  public static final int new_view_city = 2131165439;
  public static final int new_view_district = 2131165440;
  public static final int new_view_province = 2131165438;
  public static final int no = 2131165651;
  public static final int normal = 2131165201;
  public static final int number_left = 2131165888;
  public static final int number_right = 2131165886;
  public static final int number_sum = 2131165887;
  public static final int okImageView = 2131166020;
  /**
   * onDown, onMove and onLongPress hold 2131165208, 2131165209 and 2131165210. Because the listing
   * is alphabetical, onLongPress appears before onMove even though its value is one higher.
   */
  public static final int onDown = 2131165208;
  public static final int onLongPress = 2131165210;
  public static final int onMove = 2131165209;
  /**
   * The order_details_* fields span 2131165889 to 2131165916, except order_details_return
   * (2131165441) and order_details_listview (2131165442). The text pairs are not ordered the same
   * way: order_details_order_time (2131165901) comes before its _text (2131165902), but
   * order_details_order_number_text (2131165911) comes before order_details_order_number
   * (2131165912).
   */
  public static final int order_details_address = 2131165897;
  public static final int order_details_freight = 2131165894;
  public static final int order_details_freight_text = 2131165893;
  public static final int order_details_goods_attr = 2131165905;
  public static final int order_details_goods_name = 2131165904;
  public static final int order_details_goods_price = 2131165906;
  public static final int order_details_image = 2131165903;
  public static final int order_details_info = 2131165899;
  public static final int order_details_jiantou = 2131165898;
  public static final int order_details_listview = 2131165442;
  public static final int order_details_logistics_sign_info = 2131165900;
  public static final int order_details_mobile = 2131165896;
  public static final int order_details_name = 2131165895;
  public static final int order_details_order_num = 2131165907;
  public static final int order_details_order_number = 2131165912;
  public static final int order_details_order_number_text = 2131165911;
  public static final int order_details_order_time = 2131165901;
  public static final int order_details_order_time_text = 2131165902;
  public static final int order_details_price = 2131165892;
  public static final int order_details_return = 2131165441;
  public static final int order_details_selected = 2131165889;
  public static final int order_details_text = 2131165891;
  public static final int order_details_total_freight = 2131165909;
  public static final int order_details_total_money = 2131165910;
  public static final int order_details_turnover_time = 2131165916;
  public static final int order_details_turnover_time_text = 2131165915;
  public static final int order_details_wait_payment = 2131165890;
  public static final int order_details_weixin_order_number = 2131165914;
  public static final int order_details_weixin_order_number_text = 2131165913;
  public static final int order_form = 2131165841;
  public static final int other_add = 2131165289;
  public static final int password_finish = 2131165359;
  public static final int password_return = 2131165358;
  public static final int personal_data = 2131165865;
  public static final int personal_data_bg = 2131165978;
  public static final int personal_data_describe = 2131165980;
  public static final int personal_data_finish = 2131165918;
  public static final int personal_data_head = 2131165973;
  public static final int personal_data_name = 2131165975;
  public static final int personal_data_region = 2131165977;
  public static final int personal_data_sex = 2131165976;
  public static final int phone_identifier_return = 2131165723;
  public static final int phone_login_colse = 2131165353;
  public static final int phone_login_get = 2131165454;
  public static final int phone_login_head = 2131165361;
  public static final int phone_login_next = 2131165453;
  public static final int phone_login_return = 2131165452;
  public static final int phone_login_uploading = 2131165360;
  public static final int phone_modify_password = 2131165367;
  public static final int phone_number = 2131165225;
  public static final int phone_number_login = 2131165354;
  public static final int phone_number_rl = 2131165223;
  public static final int phone_password_get = 2131165366;
  public static final int phone_password_next = 2131165365;
  public static final int phone_password_return = 2131165364;
  /**
   * phone_set_password_get (2131165370) and phone_set_password_gets (2131165371) differ only by a
   * trailing s and are adjacent, so a one-letter slip picks the neighbouring value.
   */
  public static final int phone_set_password_get = 2131165370;
  public static final int phone_set_password_gets = 2131165371;
  public static final int phone_set_password_next = 2131165369;
  public static final int phone_set_password_return = 2131165368;
  public static final int phone_verification_get = 2131165725;
  public static final int phone_verification_next = 2131165724;
  public static final int phone_verification_send = 2131165726;
  public static final int phone_verification_text = 2131165240;
  public static final int photo_iv_back = 2131165920;
  public static final int photo_iv_change = 2131165921;
  public static final int photo_iv_light = 2131165922;
  public static final int photo_view = 2131165854;
  public static final int play_gossip = 2131165686;
  /**
   * The play_item_* fields mostly fill 2131166060 to 2131166080, but play_item_v_mood (2131165561)
   * and play_item_iv_mood (2131165564) sit much lower. The gossip_item_* counterparts of the same
   * suffixes are around 2131165750, so play_item_fl (2131166077) and gossip_item_fl (2131165751)
   * are different values.
   */
  public static final int play_item_fl = 2131166077;
  public static final int play_item_gv = 2131166071;
  public static final int play_item_hlv_tag_gps = 2131166067;
  public static final int play_item_iv_friend = 2131166063;
  public static final int play_item_iv_icon = 2131166060;
  public static final int play_item_iv_mood = 2131165564;
  public static final int play_item_iv_share = 2131166074;
  public static final int play_item_iv_tag = 2131166078;
  public static final int play_item_rl = 2131166069;
  public static final int play_item_rl_tag = 2131166066;
  public static final int play_item_sfb_comment = 2131166073;
  public static final int play_item_sfb_like = 2131166072;
  public static final int play_item_tv_commentNum = 2131166076;
  public static final int play_item_tv_image_num = 2131166070;
  public static final int play_item_tv_name = 2131166061;
  public static final int play_item_tv_tagName = 2131166079;
  public static final int play_item_tv_tagNum = 2131166080;
  public static final int play_item_tv_title = 2131166068;
  public static final int play_item_tv_ugc_status = 2131166062;
  public static final int play_item_v_mood = 2131165561;
  public static final int play_lv = 2131165722;
  public static final int play_point = 2131165376;
  public static final int play_title_bar_rl = 2131165682;
  public static final int play_title_camera = 2131165689;
  public static final int play_title_chat = 2131165690;
  public static final int play_ugc = 2131165683;
  public static final int play_vp = 2131165691;
  public static final int position = 2131165527;
  public static final int position_text = 2131165528;
  public static final int postal_code = 2131165431;
  public static final int privacy_finish = 2131165510;
  public static final int product_details_big_info = 2131165477;
  public static final int product_details_buy_now = 2131165461;
  /**
   * The product_details_* fields lie between 2131165455 and 2131165486, mixed with
   * add_shopping_cart (2131165460), choose_size (2131165470) and the header_* and show_brand_*
   * names. Their names share a prefix but the range they cover does not belong to them alone.
   */
  public static final int product_details_color_l = 2131165474;
  public static final int product_details_color_text = 2131165473;
  public static final int product_details_commodity_name = 2131165468;
  public static final int product_details_commodity_name_info = 2131165469;
  public static final int product_details_contact = 2131165459;
  public static final int product_details_gv = 2131165475;
  public static final int product_details_gv_iv = 2131165463;
  public static final int product_details_gv_tv = 2131165464;
  public static final int product_details_header_gv = 2131165482;
  public static final int product_details_header_tv_num = 2131165481;
  public static final int product_details_image = 2131165465;
  public static final int product_details_iv_image = 2131165478;
  public static final int product_details_iv_like = 2131165457;
  public static final int product_details_lt = 2131165458;
  public static final int product_details_lv = 2131165462;
  public static final int product_details_money = 2131165466;
  public static final int product_details_product_info = 2131165476;
  public static final int product_details_return = 2131165456;
  public static final int product_details_rl = 2131165455;
  public static final int product_details_size_l = 2131165472;
  public static final int product_details_size_text = 2131165471;
  public static final int product_details_tv_des = 2131165486;
  public static final int product_details_tv_name = 2131165484;
  public static final int product_details_weight_sum = 2131165467;
  public static final int progressBarOne = 2131165752;
  public static final int progress_dialog_tv = 2131165927;
  public static final int province = 2131165433;
  public static final int public_headerview_img = 2131165925;
  public static final int public_headerview_txt = 2131165926;
  /**
   * In the publish_* run from 2131165487 to 2131165503, each rl, iv and tv set is grouped
   * together. For topic these are 2131165496, 2131165497 and 2131165498. For gps the set is split
   * by publish_pb: 2131165492, then publish_pb at 2131165493, then 2131165494 and 2131165495.
   */
  public static final int publish_et_title = 2131165490;
  public static final int publish_iv_friend = 2131165503;
  public static final int publish_iv_gps = 2131165494;
  public static final int publish_iv_image = 2131165489;
  public static final int publish_iv_remind = 2131165500;
  public static final int publish_iv_sina = 2131165502;
  public static final int publish_iv_topic = 2131165497;
  public static final int publish_pb = 2131165493;
  public static final int publish_rl_gps = 2131165492;
  public static final int publish_rl_remind = 2131165499;
  public static final int publish_rl_topic = 2131165496;
  public static final int publish_sb = 2131165491;
  public static final int publish_tv_cancel = 2131165487;
  public static final int publish_tv_gps = 2131165495;
  public static final int publish_tv_put = 2131165488;
  public static final int publish_tv_remind = 2131165501;
  public static final int publish_tv_topic = 2131165498;
  /**
   * publishratingBar (2131165930) sits between publishreview_put (2131165929) and
   * review_explanation (2131165931), inside the publishreview_* run that ends at
   * publishreview_tv_topic (2131165934).
   */
  public static final int publishratingBar = 2131165930;
  public static final int publishreview_cancel = 2131165928;
  public static final int publishreview_iv_topic = 2131165933;
  public static final int publishreview_put = 2131165929;
  public static final int publishreview_topic = 2131165932;
  public static final int publishreview_tv_topic = 2131165934;
  /**
   * The pull-direction names form a gap-free run: pullFromStart 2131165188, pullFromEnd
   * 2131165189, both 2131165190, manualOnly 2131165191, pullDownFromTop 2131165192,
   * pullUpFromBottom 2131165193.
   */
  public static final int pullDownFromTop = 2131165192;
  public static final int pullFromEnd = 2131165189;
  public static final int pullFromStart = 2131165188;
  public static final int pullUpFromBottom = 2131165193;
  /**
   * The pull_to_load_footer_* fields take 2131165935 to 2131165937, and the pull_to_refresh_*
   * fields continue from 2131165938 to 2131165950, with fl_inner (2131165945) and zj (2131165948)
   * mixed in.
   */
  public static final int pull_to_load_footer_content = 2131165935;
  public static final int pull_to_load_footer_hint_textview = 2131165937;
  public static final int pull_to_load_footer_progressbar = 2131165936;
  public static final int pull_to_refresh_header_arrow = 2131165943;
  public static final int pull_to_refresh_header_content = 2131165938;
  public static final int pull_to_refresh_header_hint_textview = 2131165940;
  public static final int pull_to_refresh_header_progressbar = 2131165944;
  public static final int pull_to_refresh_header_text = 2131165939;
  public static final int pull_to_refresh_header_time = 2131165942;
  public static final int pull_to_refresh_image = 2131165946;
  public static final int pull_to_refresh_last_update_time_text = 2131165941;
  public static final int pull_to_refresh_progress = 2131165947;
  public static final int pull_to_refresh_sub_text = 2131165950;
  public static final int pull_to_refresh_text = 2131165949;
  public static final int pz = 2131165684;
  public static final int rate_progress_bar = 2131166065;
  public static final int recommendation_item = 2131165951;
  public static final int relativeLayout1 = 2131165529;
  /**
   * remind_riv_icon, remind_tv_name and remind_iv_selected hold 2131165956 to 2131165958.
   * remind_ll_back, remind_tv_finish, remind_load and remind_ptlv form a separate run from
   * 2131165504 to 2131165507.
   */
  public static final int remind_iv_selected = 2131165958;
  public static final int remind_ll_back = 2131165504;
  public static final int remind_load = 2131165506;
  public static final int remind_ptlv = 2131165507;
  public static final int remind_riv_icon = 2131165956;
  public static final int remind_tv_finish = 2131165505;
  public static final int remind_tv_name = 2131165957;
  /**
   * Values with the return_ prefix are spread from return_zhanghao (2131165218) to return_finish
   * (2131165972). returnz_zhanghao_guanli (2131165450) begins with returnz_, so a search on the
   * exact prefix return_ does not find it.
   */
  public static final int return_finish = 2131165972;
  public static final int return_friend = 2131165795;
  public static final int return_guanyu = 2131165597;
  public static final int return_guanzhu = 2131165810;
  public static final int return_my = 2131165277;
  public static final int return_my_dapai = 2131165857;
  public static final int return_my_faner = 2131165545;
  public static final int return_my_fans = 2131165803;
  public static final int return_my_huati = 2131165871;
  public static final int return_my_shezhi = 2131165864;
  public static final int return_my_special_topic = 2131165346;
  public static final int return_my_wo = 2131165877;
  public static final int return_my_ziliao = 2131165971;
  public static final int return_photo = 2131165393;
  public static final int return_photo_image = 2131165392;
  public static final int return_set = 2131165330;
  public static final int return_zhanghao = 2131165218;
  public static final int returnz_zhanghao_guanli = 2131165450;
  public static final int review_detail_list = 2131165963;
  public static final int review_explanation = 2131165931;
  public static final int review_finish = 2131165961;
  public static final int review_title = 2131165962;
  public static final int right_jiantou = 2131165224;
  public static final int rl = 2131165534;
  public static final int rl_rl = 2131165839;
  public static final int rotate = 2131165194;
  public static final int sLayout_content = 2131165792;
  public static final int safy_finishi = 2131165508;
  public static final int safy_privacy_text = 2131165602;
  public static final int safy_webView = 2131165511;
  public static final int scrollview = 2131165198;
  public static final int search = 2131165300;
  /**
   * The search_big_* fields run from 2131165512 to 2131165521, with searchbigtab (2131165515)
   * between search_big_et_name (2131165514) and search_big_tv_brand (2131165516).
   */
  public static final int search_big_et_name = 2131165514;
  public static final int search_big_iv_delete = 2131165513;
  public static final int search_big_iv_zoom = 2131165520;
  public static final int search_big_ll_back = 2131165512;
  public static final int search_big_lv = 2131165521;
  public static final int search_big_rl = 2131165518;
  public static final int search_big_tv_brand = 2131165516;
  public static final int search_big_tv_topic = 2131165517;
  public static final int search_big_tv_status = 2131165519;
  public static final int search_delete = 2131165969;
  public static final int search_img = 2131165968;
  public static final int search_name = 2131165970;
  public static final int searchbigtab = 2131165515;
  public static final int select = 2131165432;
  public static final int select_specifications_next = 2131165523;
  public static final int select_specifications_return = 2131165522;
  public static final int set_bg_image = 2131165979;
  public static final int set_describe = 2131165982;
  public static final int set_name = 2131165919;
  /**
   * sex_finish starts the run 2131165443 to 2131165449. The male entries (sex_male, text_male,
   * sex_male_gou) take 2131165444 to 2131165446, and the woman entries the next three values.
   */
  public static final int sex_finish = 2131165443;
  public static final int sex_male = 2131165444;
  public static final int sex_male_gou = 2131165446;
  public static final int sex_woman = 2131165447;
  public static final int sex_woman_gou = 2131165449;
  public static final int share_gv = 2131165532;
  public static final int share_ll = 2131165530;
  public static final int share_tv_cancel = 2131165531;
  public static final int shipping_address_next = 2131165427;
  public static final int shipping_address_return = 2131165426;
  public static final int shopping_cart = 2131165842;
  public static final int shopping_cart_list = 2131165713;
  public static final int shoppingcart_footer = 2131165714;
  /**
   * shoppingcart_name, shoppingcart_type, shoppingcart_sum and shoppingcart_price take 2131165988
   * to 2131165991. They follow the shoppingcartlist_* fields and linearLayout1 (2131165986), and
   * delete_store closes the run at 2131165992.
   */
  public static final int shoppingcart_name = 2131165988;
  public static final int shoppingcart_price = 2131165991;
  public static final int shoppingcart_sum = 2131165990;
  public static final int shoppingcart_type = 2131165989;
  public static final int shoppingcartlist_img = 2131165985;
  public static final int shoppingcartlist_left = 2131165983;
  public static final int shoppingcartlist_right = 2131165987;
  public static final int shoppingcartlist_selectimg = 2131165984;
  public static final int shouye_shaixuan = 2131165739;
  public static final int showBrandFans_lld = 2131165541;
  public static final int show_brand_fans_ptrlv = 2131165542;
  public static final int show_brand_iv_like = 2131165536;
  public static final int show_brand_iv_media = 2131165485;
  public static final int show_brand_ll_media = 2131165483;
  public static final int show_brand_play_lv = 2131165540;
  public static final int show_brand_rl = 2131165533;
  public static final int show_brand_share = 2131165537;
  public static final int show_brand_tv_category = 2131165535;
  public static final int show_brand_tv_des = 2131165630;
  public static final int show_brand_tv_name = 2131165629;
  public static final int show_topic_iv_like = 2131165549;
  public static final int show_topic_ll_load = 2131165553;
  public static final int show_topic_ptrlv = 2131165554;
  public static final int show_topic_share = 2131165551;
  public static final int show_topic_title = 2131165550;
  public static final int show_topic_tv_name = 2131165548;
  public static final int show_ugc_header_iv_image = 2131165996;
  public static final int show_ugc_header_iv_ugc = 2131165994;
  public static final int show_ugc_header_ll_image = 2131165995;
  public static final int show_ugc_header_ll_ugc = 2131165993;
  public static final int show_ugc_header_tv_hot = 2131166000;
  public static final int show_ugc_header_tv_new = 2131166002;
  public static final int sidrbar = 2131165352;
  public static final int sina_binding_return = 2131165555;
  public static final int sina_weibo = 2131165221;
  public static final int sina_weibo_login = 2131165356;
  public static final int sina_weibo_rl = 2131165219;
  public static final int single_select_chk = 2131165770;
  public static final int single_select_root = 2131166117;
  public static final int size = 2131165524;
  public static final int slider_image = 2131165959;
  public static final int small = 2131165202;
  public static final int sort_ll_back = 2131165557;
  public static final int sort_lv = 2131165559;
  public static final int sort_tv_finish = 2131165558;
  public static final int special_topic_big_name = 2131165562;
  public static final int special_topic_collect = 2131165565;
  public static final int special_topic_image = 2131165566;
  public static final int special_topic_info = 2131165568;
  public static final int special_topic_info_tv = 2131165567;
  public static final int special_topic_iv_icon = 2131165560;
  public static final int special_topic_user_name = 2131165563;
  /**
   * species_item_progress_bar, species_item_img, species_item_type, species_item_name and
   * species_item_price hold 2131166025 to 2131166029. store_my_gv follows at 2131166030.
   */
  public static final int species_item_img = 2131166026;
  public static final int species_item_name = 2131166028;
  public static final int species_item_price = 2131166029;
  public static final int species_item_progress_bar = 2131166025;
  public static final int species_item_type = 2131166027;
  public static final int src_pic = 2131165395;
  public static final int sscb = 2131165525;
  public static final int sscb_text = 2131165526;
  public static final int storeSearch_text = 2131165712;
  public static final int store_Search = 2131165692;
  public static final int store_Search_back = 2131165707;
  public static final int store_Search_et_name = 2131165710;
  public static final int store_Search_iv_delete = 2131165709;
  public static final int store_cart = 2131165693;
  public static final int store_doing_Clearing = 2131165717;
  public static final int store_fangdajing = 2131165708;
  public static final int store_icon = 2131165697;
  public static final int store_img = 2131166031;
  public static final int store_list = 2131165695;
  public static final int store_load = 2131165694;
  public static final int store_my_gv = 2131166030;
  public static final int store_source_web = 2131165719;
  public static final int stored_doings_list = 2131165698;
  public static final int sublist = 2131165573;
  public static final int subload = 2131165572;
  public static final int submit_Gv = 2131165570;
  public static final int submit_image_item = 2131165571;
  /**
   * The tag_* names form two separate groups: tag_rl_nomail through tag_lv near 2131165397 to
   * 2131165407, and tag_iv_style through tag_iv_delete near 2131166032 to 2131166039. The second
   * group also includes item_iv_topicOrGps and item_tv_topicOrGps.
   */
  public static final int tag_et_tagName = 2131165403;
  public static final int tag_iv = 2131165406;
  public static final int tag_iv_circle = 2131166037;
  public static final int tag_iv_circle1 = 2131166038;
  public static final int tag_iv_delete = 2131166039;
  public static final int tag_iv_deleteName = 2131165402;
  public static final int tag_iv_shape = 2131166033;
  public static final int tag_iv_style = 2131166032;
  public static final int tag_ll = 2131165404;
  public static final int tag_lv = 2131165407;
  public static final int tag_rl = 2131165405;
  public static final int tag_rl_nomail = 2131165397;
  public static final int tag_rl_search = 2131165400;
  public static final int tag_tv = 2131166034;
  public static final int tag_tv_cncel = 2131165401;
  public static final int tag_tv_finish = 2131165399;
  public static final int text = 2131165917;
  public static final int text1 = 2131165679;
  public static final int textCounterTextView = 2131166012;
  public static final int textEditText = 2131166010;
  public static final int text_male = 2131165445;
  public static final int text_version = 2131165740;
  public static final int text_view = 2131165280;
  public static final int text_wanshan = 2131165584;
  public static final int text_woman = 2131165448;
  /**
   * The thumela_order_* fields span 2131165574 to 2131165587, with text_wanshan at 2131165584.
   * thumela_order_x is the exception, at 2131165421 among the my_order_form_* values.
   */
  public static final int thumela_order = 2131165575;
  public static final int thumela_order_commodity_money = 2131165581;
  public static final int thumela_order_commodity_name = 2131165580;
  public static final int thumela_order_consignee = 2131165578;
  public static final int thumela_order_gps = 2131165576;
  public static final int thumela_order_image = 2131165579;
  public static final int thumela_order_jiantou = 2131165577;
  public static final int thumela_order_less = 2131165587;
  public static final int thumela_order_plus = 2131165585;
  public static final int thumela_order_return = 2131165574;
  public static final int thumela_order_rl = 2131165583;
  public static final int thumela_order_sum_text = 2131165582;
  public static final int thumela_order_total = 2131165586;
  public static final int thumela_order_x = 2131165421;
  public static final int title = 2131165772;
  public static final int titleEditText = 2131166007;
  public static final int titleLayout = 2131166006;
  public static final int title_bar_rl = 2131166040;
  /**
   * title_bar_rl (2131166040), home_iv_info, home_iv_message and home_iv_search (2131166041 to
   * 2131166043), then title_center and title_right (2131166044, 2131166045), form one run.
   * title_left (2131165745) and title_name (2131165744) are far below it.
   */
  public static final int title_center = 2131166044;
  public static final int title_left = 2131165745;
  public static final int title_name = 2131165744;
  public static final int title_right = 2131166045;
  public static final int to_big_proposal = 2131165600;
  public static final int topic_item_tv_name1 = 2131165766;
  public static final int topic_item_tv_name2 = 2131165767;
  /**
   * The topic_news_item_* fields hold 2131166046 to 2131166051, and topic_ugc_item_iv follows at
   * 2131166052.
   */
  public static final int topic_news_item_iv = 2131166046;
  public static final int topic_news_item_list_iv = 2131166048;
  public static final int topic_news_item_list_tv_from = 2131166050;
  public static final int topic_news_item_list_tv_time = 2131166051;
  public static final int topic_news_item_list_tv_title = 2131166049;
  public static final int topic_news_item_tv = 2131166047;
  public static final int topic_news_ptrlv = 2131165590;
  public static final int topic_ugc_item_iv = 2131166052;
  public static final int totalprice = 2131165718;
  public static final int tuijian_guanzhu = 2131165332;
  public static final int tv = 2131165609;
  public static final int tv_comment = 2131166057;
  public static final int tv_context = 2131165967;
  public static final int tv_hot = 2131165764;
  public static final int tv_mood = 2131165923;
  public static final int tv_name = 2131165408;
  public static final int tv_new = 2131165765;
  public static final int tv_num = 2131165614;
  public static final int tv_provision = 2131165357;
  public static final int tv_time = 2131166056;
  public static final int txt_msg = 2131166113;
  public static final int txt_title = 2131166112;
  public static final int ugcComent_name = 2131166055;
  public static final int ugc_brand_lv = 2131165547;
  public static final int ugc_comment = 2131166075;
  /**
   * ugccomment_back (2131165591) and comment_name (2131165592) come just before ugc_comment_rl,
   * ugc_comment_tv_send, ugc_comment_et_comment and ugc_comment_ptrlv at 2131165593 to 2131165596.
   * ugc_comment, with no suffix, is 2131166075.
   */
  public static final int ugc_comment_et_comment = 2131165595;
  public static final int ugc_comment_ptrlv = 2131165596;
  public static final int ugc_comment_rl = 2131165593;
  public static final int ugc_comment_tv_send = 2131165594;
  public static final int ugc_head_comment = 2131166059;
  public static final int ugc_image_iv = 2131166003;
  public static final int ugc_item_fl = 2131166064;
  public static final int ugc_load = 2131165721;
  public static final int ugc_point = 2131165685;
  public static final int ugc_rd_more = 2131165953;
  public static final int ugc_vp = 2131165544;
  public static final int ugccomment_back = 2131165591;
  public static final int ugccommnet = 2131166054;
  /**
   * The umeng_common_* fields take 2131166081 to 2131166088, the umeng_fb_* fields 2131166089 to
   * 2131166103, and the umeng_update_* fields 2131166104 to 2131166110. These are three
   * back-to-back runs with no other names between them.
   */
  public static final int umeng_common_icon_view = 2131166081;
  public static final int umeng_common_notification = 2131166085;
  public static final int umeng_common_notification_controller = 2131166082;
  public static final int umeng_common_progress_bar = 2131166088;
  public static final int umeng_common_progress_text = 2131166087;
  public static final int umeng_common_rich_notification_cancel = 2131166084;
  public static final int umeng_common_rich_notification_continue = 2131166083;
  public static final int umeng_common_title = 2131166086;
  public static final int umeng_fb_back = 2131166090;
  public static final int umeng_fb_contact_header = 2131166089;
  public static final int umeng_fb_contact_info = 2131166092;
  public static final int umeng_fb_contact_update_at = 2131166093;
  public static final int umeng_fb_conversation_contact_entry = 2131166095;
  public static final int umeng_fb_conversation_header = 2131166094;
  public static final int umeng_fb_conversation_list_wrapper = 2131166096;
  public static final int umeng_fb_conversation_umeng_logo = 2131166101;
  public static final int umeng_fb_list_reply_header = 2131166102;
  public static final int umeng_fb_reply_content = 2131166100;
  public static final int umeng_fb_reply_content_wrapper = 2131166098;
  public static final int umeng_fb_reply_date = 2131166103;
  public static final int umeng_fb_reply_list = 2131166097;
  public static final int umeng_fb_save = 2131166091;
  public static final int umeng_fb_send = 2131166099;
  public static final int umeng_update_content = 2131166106;
  public static final int umeng_update_id_cancel = 2131166109;
  public static final int umeng_update_id_check = 2131166107;
  public static final int umeng_update_id_close = 2131166105;
  public static final int umeng_update_id_ignore = 2131166110;
  public static final int umeng_update_id_ok = 2131166108;
  public static final int umeng_update_wifi_indicator = 2131166104;
  public static final int user_name_get = 2131165363;
  public static final int v = 2131165653;
  public static final int verify_text = 2131165238;
  public static final int view = 2131165623;
  public static final int view_pager = 2131165780;
  public static final int webview = 2131165197;
  public static final int xinlang = 2131165355;
  public static final int xinlang_friends = 2131165305;
  /**
   * xinlang_jiantou (2131165220) sits between sina_weibo_rl (2131165219) and sina_weibo
   * (2131165221). xinlang (2131165355) and xinlang_friends (2131165305) are elsewhere in the
   * table.
   */
  public static final int xinlang_jiantou = 2131165220;
  public static final int yes = 2131165652;
  public static final int zj = 2131165948;
}
