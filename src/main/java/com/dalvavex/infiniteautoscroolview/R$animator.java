/*
 * Int resource ids for two animators, scale_with_alpha and translation_and_rotate.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$animator {
    public static final int scale_with_alpha = 2131034112;
    public static final int translation_and_rotate = 2131034113;
}
