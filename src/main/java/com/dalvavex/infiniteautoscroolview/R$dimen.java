/*
 * Int resource ids for the activity margins, the page margin, the anim circle indicator height,
 * and the circle indicator's default radius and stroke width.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131296256;
    public static final int activity_vertical_margin = 2131296257;
    public static final int page_margin = 2131296258;
    public static final int anim_circle_indicator_height = 2131296259;
    public static final int default_circle_indicator_radius = 2131296260;
    public static final int default_circle_indicator_stroke_width = 2131296261;
}
