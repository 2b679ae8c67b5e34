/*
 * Attribute arrays and index constants for reading styled attributes. Each int[] lists attribute
 * ids in a fixed order, and each constant of the form Name_attr is the position of that attribute
 * in its array, which is the index used when reading the styled values.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$styleable {
    public static final int InfiniteIndicatorLayout_indicator_type = 0;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_radius = 2;
    public static final int CirclePageIndicator_centered = 3;
    public static final int CirclePageIndicator_strokeWidth = 4;
    public static final int CirclePageIndicator_fillColor = 5;
    public static final int CirclePageIndicator_pageColor = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    public static final int AnimIndicator_ci_width = 0;
    public static final int AnimIndicator_ci_height = 1;
    public static final int AnimIndicator_ci_margin = 2;
    public static final int AnimIndicator_ci_animator = 3;
    public static final int AnimIndicator_ci_drawable = 4;
    /**
     * These single-entry arrays are read at index 0, through indicator_type and
     * vpiCirclePageIndicatorStyle.
     */
    public static final int[] InfiniteIndicatorLayout = {R$attr.indicator_type};
    public static final int[] ViewPagerIndicator = {R$attr.vpiCirclePageIndicatorStyle};
    /**
     * Indexes 0 and 1 are read through the android_orientation and android_background constants.
     * Indexes 2 to 7 come from R$attr in the same order as the constants above, so radius is read
     * at index 2.
     */
    public static final int[] CirclePageIndicator = {16842948, 16842964, R$attr.radius, R$attr.centered, R$attr.strokeWidth, R$attr.fillColor, R$attr.pageColor, R$attr.strokeColor};
    /**
     * Indexes 0 to 4 match ci_width, ci_height, ci_margin, ci_animator and ci_drawable in that
     * order. Reordering the array without changing the constants would read the wrong attribute.
     */
    public static final int[] AnimIndicator = {R$attr.ci_width, R$attr.ci_height, R$attr.ci_margin, R$attr.ci_animator, R$attr.ci_drawable};
}
