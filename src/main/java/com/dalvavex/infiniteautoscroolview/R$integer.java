/*
 * Int resource id for the circle indicator's default orientation integer.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131558400;
}
