/*
 * Order-row click handler that opens MyOrderFormActivity from the owning fragment with no userId
 * check, unlike the rows that send userId "0" to login.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.myinfo.MyOrderFormActivity;

class OrderFormClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    OrderFormClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {

        adapter.fragment.intent = new Intent(adapter.fragment.context, MyOrderFormActivity.class);
        adapter.fragment.startActivity(adapter.fragment.intent);
    }
}
