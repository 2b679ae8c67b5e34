/*
 * Brand-row click handler from MySelfAdapter: a userId of "0" goes to login, any other id opens
 * LikeOfBigActivity from the owning fragment.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.LikeOfBigActivity;
import com.belvotix.util.AppNavigator;

class BigLikeClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    BigLikeClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View arg0) {

        // userId is expected to be non-null at this point.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);

        } else {
            // The new intent is stored in the fragment's shared intent field before starting,
            // replacing whatever another listener left there.
            adapter.fragment.intent = new Intent(adapter.fragment.context,
                    LikeOfBigActivity.class);
            adapter.fragment.startActivity(adapter.fragment.intent);
        }
    }
}
