/*
 * List adapter for MyOrderFormActivity that renders one row per entry in the activity's orders
 * list. Each row shows the order time, the status and the first ordered item. Each row gets an
 * OrderItemClickListener bound to its position, which opens that order's details. Rows are reused
 * when the list supplies a convertView, but their views are looked up again on every call.
 */
package com.belvotix.activity.myinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.bean.OrderForm;

class OrderFormAdapter extends BaseAdapter {
    final MyOrderFormActivity activity;

    OrderFormAdapter(MyOrderFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows orders directly, so after orders changes the adapter has to be told,
        // as with any BaseAdapter.
        return this.activity.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	convertView = View.inflate(this.activity, R.layout.form_item, null);
        }
        TextView orderTimeText = (TextView) convertView.findViewById(R.id.my_order_form_time_id);
        TextView orderStatusText = (TextView) convertView.findViewById(R.id.my_order_form_statu_id);
        ImageView goodsImageView = (ImageView) convertView.findViewById(R.id.my_order_form_image_id);
        TextView goodsNameText = (TextView) convertView.findViewById(R.id.my_order_form_goods_name_id);
        TextView goodsAttrText = (TextView) convertView.findViewById(R.id.my_order_form_goods_attr_id);
        TextView goodsPriceText = (TextView) convertView.findViewById(R.id.my_order_form_goods_unit_price_id);
        TextView goodsNumberText = (TextView) convertView.findViewById(R.id.my_order_form_goods_number_id);
        TextView goodsQuantityText = (TextView) convertView.findViewById(R.id.my_order_form_goods_quantity_id);
        TextView goodsTotalText = (TextView) convertView.findViewById(R.id.my_order_form_turntable_id);
        Button purchaseButton = (Button) convertView.findViewById(R.id.my_order_form_purchase_id);
        Button cancelButton = (Button) convertView.findViewById(R.id.my_order_form_canel_id);
        // Each field re-reads orders.get(position), and the goods fields read order_goods.get(0).
        // Every order therefore needs at least one goods entry.
        orderTimeText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_time);
        orderStatusText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_status);
        // The image URL is the fixed image host prefix followed by the first item's image_url.
        this.activity.imageLoader.displayImage(new StringBuilder("http://image.app.example/").append(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).image_url).toString(), goodsImageView, this.activity.displayOptions);
        goodsAttrText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).goods_attr);
        goodsPriceText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).price);
        goodsNameText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).goods_name);
        // order_num is written to both the number view and the quantity view.
        goodsNumberText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).order_num);
        goodsQuantityText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).order_num);
        // The total view is given the first item's price field.
        goodsTotalText.setText(((OrderForm.OrderFormList) this.activity.orders.get(position)).order_goods.get(0).price);
        // A new listener is set on every bind, so a reused row opens the order at its current
        // position.
        convertView.setOnClickListener(new OrderItemClickListener(this, position));
        return convertView;
    }
}
