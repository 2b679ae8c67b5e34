/*
 * Click handler that finishes the tag-choosing activity, closing that screen.
 */
package com.belvotix.activity.publish;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ChooseTagActivity activity;

    CloseClickListener(ChooseTagActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
