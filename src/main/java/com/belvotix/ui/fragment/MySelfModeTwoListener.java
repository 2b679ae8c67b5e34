/*
 * Action-sheet handler that ignores the index, sets photoType to 2 and then calls pickBackground
 * on the fragment, in that order.
 */
package com.belvotix.ui.fragment;

import com.belvotix.ui.ActionSheetItemListener;

class MySelfModeTwoListener implements ActionSheetItemListener {

    final MySelfFragment fragment1;
    
    MySelfModeTwoListener(final MySelfFragment f) {
           this.fragment1 = f;
       }
    @Override
    public void onItemSelected(int index) {
        fragment1.photoType = 2;
        fragment1.pickBackground();
    }
}
