/*
 * Lists the current user's orders. onCreate injects the views and setupViews attaches an
 * OrderFormAdapter. loadOrders(0) then requests order_list_get.php with an OrderFormCallback.
 * showOrders appends each successful response to orders and refreshes the list.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.OrderForm;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFormActivity extends AddressDataActivity implements OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.oder_back)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.orderlist_list)
	private PullToRefreshListView orderList;
	private OrderFormAdapter adapter;
	Intent intent;

	ImageLoader imageLoader;
	List<OrderForm.OrderFormList> orders = new ArrayList<OrderForm.OrderFormList>();

	private void loadOrders(int id) {
		HttpRequests.fetch("order_list_get.php?user_id=" + AppGlobals.userId + "&end_id="+id, new OrderFormCallback(this));
	}

	/**
	 * A response with status 0 or null results is ignored. setupViews sets the adapter before the
	 * first request, so the getAdapter check finds it set and the list is only notified.
	 */
	void showOrders(OrderForm info) {
		if (info.status != 0 && info.results != null) {
			orders.addAll(info.results);
			if (orderList.getRefreshableView().getAdapter() == null) {
				orderList.getRefreshableView().setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void setupViews() {
		imageLoader = ImageLoader.getInstance();
		adapter = new OrderFormAdapter(this);
		orderList.getRefreshableView().setAdapter(adapter);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.oder_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_myorderlist);

		com.lidroid.xutils.ViewUtils.inject(this);

		// setupViews must run before loadOrders so the adapter exists before any response is
		// shown.
		setupViews();
		loadOrders(0);
	}

}
