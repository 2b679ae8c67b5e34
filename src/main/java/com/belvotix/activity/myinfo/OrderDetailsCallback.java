/*
 * Response listener that parses the returned JSON text into an OrderDetails object with JsonUtil
 * and passes it to the activity's showDetails.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.bean.OrderDetails;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class OrderDetailsCallback implements ResponseListener {
    final OrderDetailsActivity activity;

    OrderDetailsCallback(OrderDetailsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResult(String data) {
        this.activity.showDetails(JsonUtil.fromJson(data, OrderDetails.class));
    }
}
