/*
 * Click handler on HomeFilterActivity whose state is kept only in the global
 * AppGlobals.homeSwitch, so the setting is shared with any other code that reads that global.
 */
package com.belvotix.activity.myinfo;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.R;

/**
 * Flips the global homeSwitch between 0 and 1 and swaps the check icon to match.
 */
class ToggleCheckListener implements View.OnClickListener {
    final HomeFilterActivity activity;

    ToggleCheckListener(HomeFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Any value other than 1, including 0 or an unexpected number, counts as off and is
        // switched to 1.
        if (AppGlobals.homeSwitch == 1) {
            AppGlobals.homeSwitch = 0;
            this.activity.mostLikedLayout.setCheckeImage(this.activity.getResources().getDrawable(R.drawable.uncheck));
        } else {
            AppGlobals.homeSwitch = 1;
            this.activity.mostLikedLayout.setCheckeImage(this.activity.getResources().getDrawable(R.drawable.checke_bule));
        }
    }
}
