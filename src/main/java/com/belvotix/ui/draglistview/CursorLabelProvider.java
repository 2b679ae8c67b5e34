/*
 * Produces a CharSequence label from a Cursor for list display.
 */
package com.belvotix.ui.draglistview;

import android.database.Cursor;

public interface CursorLabelProvider {
    public CharSequence getLabel(Cursor cursor);
}
