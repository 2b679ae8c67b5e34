/*
 * Shop-row click handler from MySelfAdapter: a userId of "0" routes to login, any other id opens
 * FavoriteShopActivity from the owning fragment.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.myinfo.FavoriteShopActivity;
import com.belvotix.util.AppNavigator;

class FavoriteShopClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    FavoriteShopClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View arg0) {
        // This check throws if userId is null. "0" alone means logged out.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        } else {
            // The intent's context comes from getActivity(), which is null once the fragment is
            // detached, and the Intent constructor would then fail.
            adapter.fragment.intent = new Intent(adapter.fragment.getActivity(),
                    FavoriteShopActivity.class);
            adapter.fragment.startActivity(adapter.fragment.intent);
        }
    }
}
