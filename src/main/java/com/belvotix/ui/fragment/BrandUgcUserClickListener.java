/*
 * Click handler for the photo_view layout in the MySelfAdapter header: userId "0" goes to login;
 * otherwise ShowBrandUgcActivity opens with ugc_type 1.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.big.ShowBrandUgcActivity;
import com.belvotix.util.AppNavigator;

class BrandUgcUserClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    BrandUgcUserClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {

        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
            return;
        }
        adapter.fragment.intent = new Intent(adapter.fragment.context, ShowBrandUgcActivity.class);
        adapter.fragment.intent.putExtra("ugc_type", 1);
        // user_id carries the current global id, and the early return above means it is never "0"
        // here.
        adapter.fragment.intent.putExtra("user_id",  AppGlobals.userId);
        adapter.fragment.startActivity(adapter.fragment.intent);
    }
}
