/*
 * Holds dimension resource IDs, package byte 0x7f and type byte 0x09, as compile-time ints. Unlike
 * the attribute and color classes, this one lists its fields in strict ID order, entries 0x00
 * through 0x20 with no gaps. So the 33 values are all distinct, and each is one more than the
 * field before it.
 */
package com.belvotix;

public final class R$dimen {
    /**
     * activity_horizontal_margin is 0x7f090000: package 0x7f, type 0x09, entry 0.
     */
    public static final int activity_horizontal_margin=0x7f090000;
    public static final int activity_vertical_margin=0x7f090001;
    public static final int page_margin=0x7f090002;
    public static final int anim_circle_indicator_height=0x7f090003;
    public static final int default_circle_indicator_radius=0x7f090004;
    public static final int default_circle_indicator_stroke_width=0x7f090005;
    public static final int indicator_right_padding=0x7f090006;
    public static final int indicator_corner_radius=0x7f090007;
    public static final int indicator_internal_padding=0x7f090008;
    public static final int header_footer_left_right_padding=0x7f090009;
    public static final int header_footer_top_bottom_padding=0x7f09000a;
    public static final int width_dp=0x7f09000b;
    public static final int height_dp=0x7f09000c;
    public static final int itemSize=0x7f09000d;
    /**
     * pciture_view_pager_margin is entry 0x0e and starts the run of picture dimensions that fills
     * the rest of the range.
     */
    public static final int pciture_view_pager_margin=0x7f09000e;
    public static final int picture_action_bar_button_margin=0x7f09000f;
    public static final int picture_action_bar_height=0x7f090010;
    public static final int picture_reload_text_size=0x7f090011;
    public static final int picture_album_title_text_size=0x7f090012;
    public static final int picture_count_text_size=0x7f090013;
    public static final int picture_album_view_margin=0x7f090014;
    public static final int picture_album_view_margin_bottom=0x7f090015;
    public static final int picture_album_text_margin=0x7f090016;
    public static final int picture_album_column_margin=0x7f090017;
    public static final int picture_album_top_margin=0x7f090018;
    public static final int picture_album_item_title_height=0x7f090019;
    public static final int picture_action_bar_page_index_text_size=0x7f09001a;
    public static final int picture_user_guide_margin=0x7f09001b;
    public static final int picture_loading_text_top_margin=0x7f09001c;
    public static final int picture_pull_to_refresh_loading_text_size=0x7f09001d;
    public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f09001e;
    public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f09001f;
    /**
     * picture_pull_to_refresh_footer_height has the last entry, 0x20, which is 32 decimal;
     * counting entry 0 as well gives the 33 fields.
     */
    public static final int picture_pull_to_refresh_footer_height=0x7f090020;
  }
