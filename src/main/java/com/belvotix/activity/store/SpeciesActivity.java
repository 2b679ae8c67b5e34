/*
 * Shows a pull-to-refresh grid of products found by searching with the category title from the
 * intent. onCreate wires the views and, when there is a title, requests the first page. Responses
 * arrive through onSpeciesLoaded, which appends results to speciesItems. On the first successful
 * load it attaches the adapter, and on later loads it notifies the adapter. The title is kept in a
 * field because onCreate reads it after initViews has set it.
 */
package com.belvotix.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.Species_list;
import com.belvotix.bean.Species_list.Species_lists;
import com.belvotix.network.HttpRequests;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class SpeciesActivity extends AddressDataActivity implements View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_back) private TextView backView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_title) private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_product_category_list) private PullToRefreshGridView gridView;
	
	String title;
	
	private SpeciesAdapter gridAdapter;	
	List<Species_lists> speciesItems = new ArrayList<Species_lists>();
	
	/**Gets a list of products from a specific category via JSON.*/
	void loadSpecies(String keyWords, String sortId) {
		// The keywords are passed through UrlEncoder.encode before being appended; sortId is
		// appended unchanged.
		String url = "goods_search.php?key_words="+UrlEncoder.encode(keyWords)+"&end_id="+sortId+"";
		HttpRequests.fetch(url, new SpeciesResponseHandler(this));
	}
		
	private void initViews() {
		gridAdapter = new SpeciesAdapter(this);
		Intent intent = getIntent();
		title = intent.getStringExtra("titlename");				
		titleView.setVisibility(View.VISIBLE);
		if (!StringUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		backView.setOnClickListener(this);
		gridView.setOnRefreshListener(new SpeciesRefreshListener(this));
	}
	
	/**Shows a list of products belonging to this category.*/
	protected void onSpeciesLoaded(Species_list response) {
		// Results are appended, never replaced, so a later load adds to what is already shown. A
		// zero status or a null results list leaves the grid as it was.
		if (response.status != 0 && response.results != null) {
			speciesItems.addAll(response.results);
			// The adapter is attached on the first load that has results; after that the same
			// adapter is only told that its data changed.
			if (gridView.getRefreshableView().getAdapter() == null) {
				gridView.setAdapter(gridAdapter);
			} else {
				gridAdapter.notifyDataSetChanged();
			}
		}  
		// A failed load ends the refresh too.
		gridView.onRefreshComplete();
	}
	
	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headline_header_bar_back: {
			finish();
			break;
		}
		}	
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_product_category);
		com.lidroid.xutils.ViewUtils.inject(this);
		initViews();
		// Without a title there is nothing to search for, so no request is sent and the grid stays
		// empty.
		if (!StringUtils.isEmpty(title)) {
			loadSpecies(title, "0");
		}
	}
}
