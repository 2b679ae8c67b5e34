/*
 * Int id constants: seven default_ indicator ids, three indicator_ ids, and ids named image,
 * loading_bar, slider_image and view_pager.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$id {
    public static final int default_center_indicator = 2131165781;
    public static final int default_center_bottom_indicator = 2131165782;
    public static final int default_bottom_right_indicator = 2131165783;
    public static final int default_bottom_left_indicator = 2131165784;
    public static final int default_center_top_indicator = 2131165785;
    public static final int default_center_top_right_indicator = 2131165786;
    public static final int default_center_top_left_indicator = 2131165787;
    /**
     * Each id here is a distinct compile-time constant, so code can use them as case labels in a
     * switch over view ids.
     */
    public static final int indicator_default = 2131165184;
    public static final int indicator_anim_circle = 2131165185;
    public static final int indicator_anim_line = 2131165186;
    public static final int image = 2131165768;
    public static final int loading_bar = 2131165960;
    public static final int slider_image = 2131165959;
    public static final int view_pager = 2131165780;
}
