/*
 * Adapter that shows one order's details as a single list row built from
 * OrderDetailsActivity.details. Because getCount is fixed at 1 and getItem returns null, the row
 * always renders the activity's current details object rather than per-position data. From the
 * order's goods, only the first entry is displayed.
 */
package com.belvotix.activity.myinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;

class OrderDetailsAdapter extends BaseAdapter {
    final OrderDetailsActivity activity;

    OrderDetailsAdapter(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout is inflated once and reused when the list passes it back as convertView.
        if (convertView == null) {
        	convertView = View.inflate(this.activity, R.layout.order_details_listview, null);
        }
        // Every view lookup runs again on each call; no holder is kept.
        TextView priceText = (TextView) convertView.findViewById(R.id.order_details_item_totalPrice_id);
        TextView freightText = (TextView) convertView.findViewById(R.id.order_details_item_freight_id);
        TextView customerText = (TextView) convertView.findViewById(R.id.order_details_item_customer_id);
        TextView phoneText = (TextView) convertView.findViewById(R.id.order_details_item_phone_id);
        TextView addressText = (TextView) convertView.findViewById(R.id.order_details_item_address_id);
        TextView IDText = (TextView) convertView.findViewById(R.id.order_details_item_ID_id);
        TextView timeText = (TextView) convertView.findViewById(R.id.order_details_item_time_id);
        TextView nameText = (TextView) convertView.findViewById(R.id.order_details_item_name_id);
        TextView attrText = (TextView) convertView.findViewById(R.id.order_details_item_goods_attr_id);
        TextView statusText = (TextView) convertView.findViewById(R.id.order_details_item_status_id);
        TextView recordText = (TextView) convertView.findViewById(R.id.order_details_item_seckill_id);
        ImageView goodsIcon = (ImageView) convertView.findViewById(R.id.order_details_item_image_id);
        // details, its address_info and a non-empty order_goods must already be set before the
        // list draws, since each is read without a null or size check.
        priceText.setText(this.activity.details.price);
        freightText.setText(this.activity.details.freight);
        customerText.setText(this.activity.details.address_info.name);
        phoneText.setText(this.activity.details.address_info.mobile);
        addressText.setText(this.activity.details.address_info.address);
        IDText.setText(this.activity.details.order_sn);
        timeText.setText(this.activity.details.order_time);
        statusText.setText(this.activity.details.order_status);
        // Only order_goods.get(0) is used, so an order with several goods still shows a single
        // name, attribute and image.
        nameText.setText(this.activity.details.order_goods.get(0).goods_name);
        attrText.setText(this.activity.details.order_goods.get(0).goods_attr);
        // The image URL is the fixed image host prefix followed by image_url; for example, an
        // image_url of a/b.jpg becomes that prefix plus a/b.jpg. The activity's loader and
        // displayOptions do the loading.
        this.activity.imageLoader.displayImage(new StringBuilder("http://image.app.example/").append(this.activity.details.order_goods.get(0).image_url).toString(), goodsIcon, this.activity.displayOptions);
        return convertView;
    }
}
