/*
 * Click handler for the person_ll row: it opens login only when userId is "0" and does nothing for
 * any other id.
 */
package com.belvotix.ui.fragment;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppNavigator;

class LoginGuardClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    LoginGuardClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View arg0) {
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        }
    }
}
