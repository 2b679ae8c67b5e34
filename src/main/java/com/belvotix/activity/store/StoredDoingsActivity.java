/*
 * Shows one shopping activity as a pull-to-refresh list with a header image, rows of bound
 * products and a footer grid of recommended products. In onCreate, initViews reads the activity
 * id, the header image path and the title from the intent; then the header is added and goods are
 * requested. onGoodsLoaded appends both product groups, and on the first successful response it
 * adds the footer and attaches the list adapter. The two adapters read bindingItems and
 * recommendItems from this activity, which also holds the imageLoader they share.
 */
package com.belvotix.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.Species_list.Species_lists;
import com.belvotix.bean.StoreDoingLists;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class StoredDoingsActivity extends AddressDataActivity {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_title) private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_back) private TextView backView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_doings_list) private PullToRefreshListView listView;

	private String title;
	private String activityId;
	private String imagesUrl;
	
	ImageLoader imageLoader;

	private StoredDoingBindingAdapter bindingAdapter;
	private RecommendAdapter recommendAdapter;
	
	public List<Species_lists> bindingItems = new ArrayList<Species_lists>();
	public List<Species_lists> recommendItems = new ArrayList<Species_lists>();

	/**Gets the products of this shopping activity.*/
	private void loadGoods(String sortId) {
		// The activity id from the intent and the sortId are appended unencoded; onCreate passes
		// "0" for the first request.
		String url = "shopping_activity_goods_get?shopping_activity_id="
				+ activityId + "&end_id=" + sortId;
		HttpRequests.fetch(url, new StoredDoingsResponseHandler(this));
	}

	private void initViews() {
		bindingAdapter = new StoredDoingBindingAdapter(this);
		recommendAdapter = new RecommendAdapter(this);
		imageLoader = ImageLoader.getInstance();

		Intent intent = getIntent();
		activityId = intent.getStringExtra("id");
		imagesUrl = intent.getStringExtra("images");
		title = intent.getStringExtra("titlename");
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		backView.setOnClickListener(new StoredDoingsBackListener(this));
		listView.setOnRefreshListener(new StoredDoingsRefreshListener(this));
	}

	/**Adds a header to the product list view.*/
	private void addHeader() {
		View listHeader = View.inflate(this, R.layout.include_store_doings_list_header, null);
		ImageView headerImage = (ImageView) listHeader.findViewById(R.id.store_doings_list_header_image);
		imageLoader.displayImage("http://image.store.example/" + imagesUrl, headerImage, avatarOptions);
		// The header is added in onCreate before any adapter is set; older platform versions
		// require addHeaderView to be called before setAdapter.
		listView.getRefreshableView().addHeaderView(listHeader);
	}

	/**Adds a footer to the product list view.*/
	private void addFooter() {
		View listFooter = View.inflate(this, R.layout.include_store_doings_list_footer, null);
		MyGridView recommendGrid = (MyGridView) listFooter.findViewById(R.id.store_doings_list_footer_grid);
		recommendGrid.setAdapter(recommendAdapter);
		listView.getRefreshableView().addFooterView(listFooter);
	}

	/**Shows the products of this shopping activity.*/
	protected void onGoodsLoaded(StoreDoingLists response) {
		if (response != null && response.status != 0) {
			// Both groups are appended to the lists the two adapters read, so a refresh adds to
			// the existing rows rather than replacing them.
			bindingItems.addAll(response.results.binding);
			recommendItems.addAll(response.results.recommend);
			// No adapter yet means this is the first successful load. The footer is added before
			// the binding adapter is set, so the list includes the footer when it wraps the
			// adapter.
			if (listView.getRefreshableView().getAdapter() == null) {
				addFooter();
				listView.getRefreshableView().setAdapter(bindingAdapter);
			} else {
				bindingAdapter.notifyDataSetChanged();
			}
			listView.onRefreshComplete();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_doings);
		com.lidroid.xutils.ViewUtils.inject(this);
		initViews();
		// The header goes in before loadGoods, so it is already part of the list when
		// onGoodsLoaded first sets the adapter.
		addHeader();
		loadGoods("0");
	}
}
