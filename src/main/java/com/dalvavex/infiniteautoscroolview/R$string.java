/*
 * Int resource id for the app_name string.
 */
package com.dalvavex.infiniteautoscroolview;

public final class R$string {
    public static final int app_name = 2131361792;
}
