/*
 * Supplies the product page's top row from the goods fields that ProductDetailsResponseHandler
 * fills in. The row is rebuilt on every getView.
 */
package com.belvotix.activity.storeinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;

/**
 * Single-row adapter of the product page: the product's image, name and price (the service tags
 * are in the brand header).
 */
class ProductHeaderAdapter extends BaseAdapter {
	final ProductDetailsActivity activity;

	ProductHeaderAdapter(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Always one row, even before the goods fields are filled.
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
		// A fresh view is inflated on each call and convertView is ignored, so the row always
		// shows the current field values.
		View view = View.inflate(activity, R.layout.fragment_tabhost_product_detail_brand, null);
		ImageView image = (ImageView) view.findViewById(R.id.address_image);
		((TextView) view.findViewById(R.id.goods_name)).setText(activity.goodsName);
		((TextView) view.findViewById(R.id.brand_content_text))
				.setText("￥" + activity.goodsPrice);
		ImageLoader.getInstance().displayImage(activity.goodsImage, image,
				activity.thumbnailOptions);
		// The layout is shared with other screens; these two views do not apply to a product and
		// are hidden.
		view.findViewById(R.id.income_text).setVisibility(View.GONE);
		view.findViewById(R.id.grid_image_text).setVisibility(View.GONE);
		return view;
	}
}
