/*
 * Int resource ids for two boolean defaults of the circle indicator.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$bool {
    public static final int default_circle_indicator_centered = 2131492864;
    public static final int default_circle_indicator_snap = 2131492865;
}
