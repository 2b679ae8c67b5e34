package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.view.View;

/**
 * Opens order details; no order identifier is put in the intent.
 */
class OrderItemClickListener implements View.OnClickListener {
    final OrderFormAdapter adapter;

    OrderItemClickListener(OrderFormAdapter orderFormAdapter) {
        this.adapter = orderFormAdapter;
    }

    @Override
    public void onClick(final View v) {
        // The intent is kept on the activity, so each click replaces it.
        this.adapter.activity.intent = new Intent(this.adapter.activity, OrderDetailsActivity.class);
        this.adapter.activity.startActivity(this.adapter.activity.intent);
    }
}
