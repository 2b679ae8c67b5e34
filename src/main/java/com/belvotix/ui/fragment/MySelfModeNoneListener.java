/*
 * Action-sheet handler that sets the fragment's photoType to 0 and then calls pickAvatar; the
 * index is ignored.
 */
package com.belvotix.ui.fragment;

import com.belvotix.ui.ActionSheetItemListener;

class MySelfModeNoneListener implements ActionSheetItemListener {

    final MySelfFragment fragment;
    
    MySelfModeNoneListener(final MySelfFragment f) {
        this.fragment=f;
    }
    @Override
    public void onItemSelected(int index) {
        fragment.photoType = 0;
        fragment.pickAvatar();
    }
}
