/*
 * Shows a feed of Latest items in a pull-to-refresh list. initData registers a receiver, creates
 * the adapter, shows any JSON cached under "brandreviewJson", then requests the first page through
 * HttpRequests. LatestResponseCallback gets the replace flag along with the reply. showLatests
 * ignores null or status-0 responses, switches scroll loading on by page size, marks the first
 * item of each batch with type 1, and appends it to both items and the adapter's list, clearing
 * them first when clear is true. listView is static, so scrollToTop acts on the most recently
 * injected instance.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.adapter.LatestAdapter;
import com.belvotix.bean.Latest;
import com.belvotix.bean.Latests;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.belvotix.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LatestFragment extends BaseFragment {

	/**
	 * Kept in step with adapter.getItems(); showLatests clears and appends to both together.
	 */
	List<Latest> items = new ArrayList<Latest>();

	private LatestAdapter adapter;

	private LatestRefreshReceiver receiver;

	private SharedPreferences preferences;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.loadingLayout)
	private LinearLayout loadingLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brandreviews)
	static PullToRefreshListView listView;

	/**
	 * Requires an injected listView; before any initView has run it is null.
	 */
	public static void scrollToTop() {
		listView.getRefreshableView().setSelection(0);
	}

	/**
	 * replace is not used here; it is handed to the callback.
	 */
	void loadLatests(String url, boolean replace) {
		HttpRequests.fetch(url, new LatestResponseCallback(this, replace));
	}

	@Override
	public View initView(LayoutInflater inflater) {
		View view = View.inflate(context, R.layout.fragment_latest, null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setOnRefreshListener(new LatestPullListener(this));

		String last_update = AppUtils.getCurrentTimeString();
		listView.setLastUpdatedLabel(last_update);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		receiver = new LatestRefreshReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.belvotix.reviews");
		context.registerReceiver(receiver, intentFilter);
		adapter = new LatestAdapter(context);
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		String cacheJson = preferences.getString("brandreviewJson", "");
		if (!TextUtils.isEmpty(cacheJson)) {
			Latests latests = JsonUtil.fromJson(cacheJson, Latests.class);
			showLatests(latests, true);
		}

		// The first request uses end_id=0 and passes replace=true, after any cached JSON has
		// already been shown.
		loadLatests("top_page_brand_ugc_get?user_id="
				+ AppGlobals.userId + "&end_id=0", true);

	}

	protected void showLatests(Latests latests, boolean clear) {
		if (latests == null || latests.status == 0) {
			return;
		}
		// Every accepted response, including the cached one from initData, resets
		// new_anonymous_count to 0 and sends a broadcast through AppNavigator.
		AppGlobals.friendNoticeInfos.setNew_anonymous_count(0);
		AppNavigator.sendPlayBroadcast(getActivity());
		loadingLayout.setVisibility(View.GONE);
		// Scroll loading stays on only for a nonzero multiple of 10: batches of 10 or 20 keep it
		// on, while 7 or 0 turn it off.
		if (latests.result.size() % 10 > 0 || latests.result.size() == 0) {
			listView.setScrollLoadEnabled(false);
		} else {
			listView.setScrollLoadEnabled(true);
		}
		if (clear) {
			adapter.getItems().clear();
			items.clear();
		}
		if (!latests.result.isEmpty()) {
			// Every batch, appended pages included, has its first item set to type 1; the same
			// objects go into both lists.
			latests.result.get(0).setType(1);
		}
		items.addAll(latests.result);
		adapter.getItems().addAll(latests.result);

		// The first accepted response attaches the adapter; later ones only notify it.
		if (listView.getRefreshableView().getAdapter() == null) {
			listView.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Both indicators are ended whether the load came from pulling or from scrolling.
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in initData.
		context.unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
