/*
 * Closes the SubmitImageActivity it was built with when the attached view is clicked.
 */
package com.belvotix.activity.myinfo;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final SubmitImageActivity activity;

    FinishClickListener(SubmitImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
