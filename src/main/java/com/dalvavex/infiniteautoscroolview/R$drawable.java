/*
 * Int resource ids for three drawables: white_radius, balck_radius_square and no_image.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$drawable {
    public static final int white_radius = 2130838906;
    public static final int balck_radius_square = 2130837522;
    public static final int no_image = 2130838584;
}
