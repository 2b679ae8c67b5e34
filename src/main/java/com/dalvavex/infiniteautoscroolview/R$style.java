/*
 * Int style ids: seven named for indicator placements, from Center through CenterTopLeft, plus
 * AnimLineIndicator.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$style {
    public static final int Center = 2131427328;
    public static final int CenterBottom = 2131427329;
    public static final int BottomRight = 2131427330;
    public static final int BottomLeft = 2131427331;
    public static final int CenterTop = 2131427332;
    public static final int CenterTopRight = 2131427333;
    public static final int CenterTopLeft = 2131427334;
    public static final int AnimLineIndicator = 2131427335;
}
