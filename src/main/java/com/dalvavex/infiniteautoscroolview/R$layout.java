/*
 * Int resource ids for five layouts: the page item, the three indicator layouts, and
 * render_type_default.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$layout {
    public static final int item_page = 2130903164;
    public static final int layout_anim_circle_indicator = 2130903169;
    public static final int layout_anim_line_indicator = 2130903170;
    public static final int layout_default_indicator = 2130903171;
    public static final int render_type_default = 2130903214;
}
