/*
 * Callback taking an int that tells which item to remove.
 */
package com.belvotix.ui.draglistview;

public interface RemoveListener {
    void remove(int which);
}
