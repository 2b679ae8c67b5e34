/*
 * Fans-count click handler, attached by MySelfAdapter only once myInfo is loaded: userId "0" opens
 * login, otherwise MyFansActivity starts.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.MyFansActivity;
import com.belvotix.util.AppNavigator;

class FansClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    FansClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View arg0) {
        // userId must not be null here, or equals throws.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        } else {
            // Uses getActivity() rather than the stored context, so the fragment must still be
            // attached when tapped.
            adapter.fragment.intent = new Intent(adapter.fragment.getActivity(), MyFansActivity.class);
            adapter.fragment.startActivity(adapter.fragment.intent);
        }
    }
}
