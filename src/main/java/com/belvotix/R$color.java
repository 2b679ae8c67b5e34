/*
 * Holds color resource IDs under package byte 0x7f and type byte 0x08. The first block is sorted
 * by name and the rest mostly by ID, so neither order holds across the file. Even so, entries 0x00
 * through 0x40 each appear exactly once, 65 IDs in all.
 */
package com.belvotix;

public final class R$color {
    /**
     * OrangeRed opens the name-sorted block because its capital letter sorts before lower case;
     * its ID, 0x3e, sits near the top of the range.
     */
    public static final int OrangeRed=0x7f08003e;
    public static final int actionsheet_blue=0x7f08002a;
    public static final int actionsheet_gray=0x7f08002c;
    public static final int actionsheet_red=0x7f08002b;
    public static final int alertdialog_line=0x7f080029;
    public static final int bg_color=0x7f08000a;
    public static final int bg_color_1=0x7f08000b;
    public static final int bg_deep_color=0x7f080021;
    public static final int bg_light=0x7f08001b;
    public static final int bg_light_text=0x7f080016;
    /**
     * big_bg0 to big_bg8 take nine consecutive entries, 0x2d to 0x35, in the same order as their
     * digit suffixes.
     */
    public static final int big_bg0=0x7f08002d;
    public static final int big_bg1=0x7f08002e;
    public static final int big_bg2=0x7f08002f;
    public static final int big_bg3=0x7f080030;
    public static final int big_bg4=0x7f080031;
    public static final int big_bg5=0x7f080032;
    public static final int big_bg6=0x7f080033;
    public static final int big_bg7=0x7f080034;
    public static final int big_bg8=0x7f080035;
    public static final int black=0x7f080028;
    public static final int black_dark=0x7f08001f;
    public static final int black_light=0x7f08001d;
    public static final int black_overlay=0x7f08000d;
    public static final int blue=0x7f080001;
    public static final int bottom_bar_text=0x7f080026;
    public static final int bottom_text_color=0x7f080011;
    public static final int city_color=0x7f08001e;
    public static final int crop__button_bar=0x7f08003a;
    public static final int crop__button_text=0x7f08003b;
    /**
     * crop__selector_focused (0x3d) is declared before crop__selector_pressed (0x3c), following
     * name order rather than ID order.
     */
    public static final int crop__selector_focused=0x7f08003d;
    public static final int crop__selector_pressed=0x7f08003c;
    /**
     * From here, declarations mostly follow ID order, starting at 0x02 with the three circle
     * indicator defaults.
     */
    public static final int default_circle_indicator_fill_color=0x7f080002;
    public static final int default_circle_indicator_page_color=0x7f080003;
    public static final int default_circle_indicator_stroke_color=0x7f080004;
    public static final int province_line_border=0x7f080005;
    public static final int safy_title_text_yes=0x7f080006;
    public static final int safy_title_text_no=0x7f080007;
    public static final int safy_title_bg_line=0x7f080008;
    public static final int safy_zhuang_tai=0x7f080009;
    public static final int safy_tab_theme=0x7f08000c;
    public static final int gray_background=0x7f08000e;
    public static final int white=0x7f08000f;
    public static final int line_color=0x7f080010;
    public static final int search_tab_nomarl=0x7f080012;
    public static final int search_tab_select=0x7f080013;
    public static final int menu_item_text_color=0x7f080014;
    public static final int white_test=0x7f080015;
    public static final int gray=0x7f080017;
    /**
     * red takes entry 0x00, the lowest color ID, even though it is declared well into the list.
     */
    public static final int red=0x7f080000;
    public static final int red_light=0x7f080018;
    public static final int yellow_light=0x7f080019;
    public static final int green_light=0x7f08001a;
    public static final int red_tabbar=0x7f08001c;
    public static final int icon_bg_color=0x7f080020;
    public static final int text_icon_color=0x7f080022;
    public static final int navigtion_icon=0x7f080023;
    /**
     * one_text_color (0x25) is declared before icon_background (0x24), another spot where list
     * order and ID order differ.
     */
    public static final int one_text_color=0x7f080025;
    public static final int icon_background=0x7f080024;
    public static final int trans=0x7f080027;
    public static final int friend_item_name=0x7f080036;
    public static final int friend_item_Description=0x7f080037;
    public static final int gossip_count_color=0x7f080038;
    public static final int topic_text_color=0x7f080039;
    public static final int umeng_fb_color_btn_normal=0x7f08003f;
    public static final int umeng_fb_color_btn_pressed=0x7f080040;
  }
