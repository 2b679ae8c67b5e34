/*
 * Photo-row click handler from MySelfAdapter: userId "0" opens login and returns early; otherwise
 * ShowBrandUgcActivity opens with ugc_type 2 and no user_id extra.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.big.ShowBrandUgcActivity;
import com.belvotix.util.AppNavigator;

class BrandUgcClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    BrandUgcClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {

        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
            return;
        }
        adapter.fragment.intent = new Intent(adapter.fragment.context, ShowBrandUgcActivity.class);
        // ugc_type 2 sets this apart from BrandUgcUserClickListener, which sends 1 together with
        // the user id.
        adapter.fragment.intent.putExtra("ugc_type", 2);
        adapter.fragment.startActivity(adapter.fragment.intent);
    }
}
