/*
 * Int resource ids for two plain colors and for the circle indicator's default fill, page and
 * stroke colors.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$color {
    public static final int red = 2131230720;
    public static final int blue = 2131230721;
    public static final int default_circle_indicator_fill_color = 2131230722;
    public static final int default_circle_indicator_page_color = 2131230723;
    public static final int default_circle_indicator_stroke_color = 2131230724;
}
