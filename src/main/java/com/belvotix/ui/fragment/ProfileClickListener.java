/*
 * Click handler on the fragment's avatarView: userId "0" opens login, any other id calls the
 * fragment's showEditDialog instead of starting an activity.
 */
package com.belvotix.ui.fragment;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppNavigator;

class ProfileClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    ProfileClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {

        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        } else {
            adapter.fragment.showEditDialog();
        }
    }
}
