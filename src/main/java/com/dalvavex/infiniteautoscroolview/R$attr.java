/*
 * Int attribute ids for this package. R$styleable builds its attribute arrays from these fields,
 * so each one there refers to the same value.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$attr {
    public static final int vpiCirclePageIndicatorStyle = 2130771968;
    public static final int radius = 2130771969;
    public static final int centered = 2130771970;
    public static final int selectedColor = 2130771971;
    public static final int strokeWidth = 2130771972;
    public static final int unselectedColor = 2130771973;
    public static final int fillColor = 2130771974;
    public static final int pageColor = 2130771975;
    public static final int strokeColor = 2130771976;
    /**
     * The five ci_ attributes fill the AnimIndicator array in R$styleable in this same order.
     */
    public static final int ci_width = 2130771977;
    public static final int ci_height = 2130771978;
    public static final int ci_margin = 2130771979;
    public static final int ci_animator = 2130771980;
    public static final int ci_drawable = 2130771981;
    public static final int indicator_type = 2130771982;
}
