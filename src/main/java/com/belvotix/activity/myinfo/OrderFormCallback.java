/*
 * Response listener that parses the returned JSON into an OrderForm with JsonUtil and hands it to
 * MyOrderFormActivity.showOrders.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.bean.OrderForm;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class OrderFormCallback implements ResponseListener {
    final MyOrderFormActivity activity;

    OrderFormCallback(MyOrderFormActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResult(String data) {
        this.activity.showOrders(JsonUtil.fromJson(data, OrderForm.class));
    }
}
