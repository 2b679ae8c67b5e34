/*
 * Click callback given the row view, a Cursor and the position; it returns a boolean.
 */
package com.belvotix.ui.draglistview;

import android.database.Cursor;
import android.view.View;

public interface CursorItemClickListener {
    boolean onItemClick(View v, Cursor cursor, int position);
}
