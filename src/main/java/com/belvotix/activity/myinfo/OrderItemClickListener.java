/*
 * Click handler for an order-list row. It builds an intent for OrderDetailsActivity carrying the
 * row's order_sn and starts it from MyOrderFormActivity.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.view.View;

/**
 * Opens the details of the order at the given position.
 */
class OrderItemClickListener implements View.OnClickListener {
    final OrderFormAdapter adapter;

    private final int position;

    OrderItemClickListener(OrderFormAdapter orderFormAdapter, int position) {
        this.adapter = orderFormAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The intent is stored in the activity's shared intent field, replacing any earlier one.
        // The extra is added and the screen started only after that.
        this.adapter.activity.intent = new Intent(this.adapter.activity, OrderDetailsActivity.class);
        this.adapter.activity.intent.putExtra("order_sn", this.adapter.activity.orders.get(this.position).order_sn);
        this.adapter.activity.startActivity(this.adapter.activity.intent);
    }
}
