/*
 * Closes ShowTopicAttention by calling finish() when the bound view is clicked.
 */
package com.belvotix.activity.big;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ShowTopicAttention activity;

    FinishClickListener(ShowTopicAttention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
