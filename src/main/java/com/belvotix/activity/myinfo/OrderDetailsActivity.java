/*
 * Shows one order's details, fetched from order_detail_get.php using the order_sn intent extra and
 * an OrderDetailsCallback.
 */
package com.belvotix.activity.myinfo;

import android.os.Bundle;
import android.view.Window;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.OrderDetails;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;

public class OrderDetailsActivity extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.orderdetails_list)
	private PullToRefreshListView detailList;
	private OrderDetailsAdapter adapter;

	ImageLoader imageLoader;
	OrderDetails.OrderDetailsInfo details;

	private void loadDetails() {
		HttpRequests.fetch("order_detail_get.php?order_sn=" + getIntent().getStringExtra("order_sn"),
				new OrderDetailsCallback(OrderDetailsActivity.this));
	}

	/**
	 * Keeps only the latest successful result in details, replacing any earlier one. A status of 0
	 * or a null result leaves details and the list untouched. The list receives its adapter here
	 * on the first success, because setupViews only creates it.
	 */
	final void showDetails(OrderDetails info) {
		if (info.status != 0 && info.result != null) {
			this.details = info.result;
			if (detailList.getRefreshableView().getAdapter() == null) {
				detailList.getRefreshableView().setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void setupViews() {
		adapter = new OrderDetailsAdapter(this);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_orderdetails);

		com.lidroid.xutils.ViewUtils.inject(this);

		loadDetails();

		setupViews();
	}

}
