/*
 * Shows the store home: a list with an auto-scrolling image slider, a search entry and a cart
 * entry. initData first renders JSON cached under "storejson" in preferences, then requests
 * "shop_top_page_get" with the reset flag. StoreDataCallback returns the result to showStoreHome,
 * which rebuilds or appends the slider URLs and shopping activities and refreshes the list. A
 * slider click looks up the activity by the slider's stored position.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import cn.light.sky.infiniteindicator.InfiniteIndicatorLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvotix.R;
import com.belvotix.activity.store.ShoppingCartActivity;
import com.belvotix.activity.store.StoreSearchActivity;
import com.belvotix.activity.store.StoredDoingsActivity;
import com.belvotix.bean.StorehomeLists;
import com.belvotix.bean.StorehomeLists.shopping_activity_infos;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城界面
 */
public class StoreFragment extends BaseFragment implements OnClickListener, cn.light.sky.infiniteindicator.slideview.BaseSliderView.OnSliderClickListener {
	
	/**
	 * Null-checked in onPause and onResume, so auto-scroll is stopped and started only once it is
	 * set.
	 */
	InfiniteIndicatorLayout indicatorLayout;					//无限轮详页
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_cart)
	private LinearLayout cartLayout;							//我的购物车
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.search_layout)
	private LinearLayout searchLayout;							//商家品牌搜索
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_loading_layout)
	private LinearLayout loadingLayout;							//加载数据
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_list_view) 	
	private PullToRefreshListView listView;						//下拉列表
	
	private StoreAdapter adapter;
	private Intent intent;
	/**
	 * Indexed by the "position" value in each slider's bundle, so the order must match the slider
	 * images.
	 */
	List<shopping_activity_infos> shoppingActivities = new ArrayList<shopping_activity_infos>();
	
	private SharedPreferences preferences;
	public DisplayImageOptions displayOptions;
	
	/**
	 * Filled in the same order as shoppingActivities by showStoreHome.
	 */
	public List<String> imageUrls=new ArrayList<String>();		//轮播图片路径

	@Override
	public View onCreateView(LayoutInflater inflater) {
		View contentView = View.inflate(context, R.layout.fragment_store, null);
		com.lidroid.xutils.ViewUtils.inject(this, contentView);
		initViews();
		return contentView;
	}

	/**
	 * Builds the placeholder-on-load, empty and failure image options, hides the loading layout
	 * and wires the listeners. The adapter is created here but attached only in showStoreHome.
	 */
	private void initViews() {
		// 图片显示选项
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.aio_group_album_empty)
				.showImageForEmptyUri(R.drawable.aio_group_album_empty)
				.showImageOnFail(R.drawable.aio_group_album_empty)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		loadingLayout.setVisibility(View.GONE);
		
		adapter = new StoreAdapter(this);
		searchLayout.setOnClickListener(this);
		cartLayout.setOnClickListener(this);
		listView.setOnRefreshListener(new StoreRefreshListener(this));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		String json = preferences.getString("storejson", "");		
		
		if(!TextUtils.isEmpty(json)) {
			StorehomeLists storeHome = JsonUtil.fromJson(json, StorehomeLists.class);
			showStoreHome(storeHome, true);
		}
		
		loadStoreHome(true);
	}

	/**
	 * With isReset false the callback's data is appended to the current lists; with true it
	 * replaces them.
	 */
	void loadStoreHome(boolean isReset) {
		HttpRequests.fetch("shop_top_page_get", new StoreDataCallback(
				this, isReset));
	}

	@Override
	public void onSliderClick(cn.light.sky.infiniteindicator.slideview.BaseSliderView slider) {
		Intent activityIntent=new Intent(getActivity(),StoredDoingsActivity.class);
		activityIntent.putExtra("id", slider.getBundle().get("id").toString());
		activityIntent.putExtra("images", shoppingActivities.get(slider.getBundle().getInt("position")).image_url);
		activityIntent.putExtra("titlename", shoppingActivities.get(slider.getBundle().getInt("position")).name);
		startActivity(activityIntent);
	}
	
	/**
	 * Null data changes nothing, and the list's refresh state is not completed in that case.
	 */
	protected void showStoreHome(StorehomeLists data, boolean isReset) {
		if(data != null) {
			if(isReset) {
				imageUrls.clear(); 
				shoppingActivities.clear();
			}
			
			shoppingActivities.addAll(data.results.shopping_activity_info);
			imageUrls.addAll(data.results.image_url);
			// The first non-null result attaches the adapter; later ones only notify it.
			if(listView.getRefreshableView().getAdapter() == null) {
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			
			listView.onRefreshComplete();
		}
	}
			
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.search_layout:
			intent = new Intent(getActivity(),StoreSearchActivity.class);
			startActivity(intent);
			break;
		// The cart screen gets its title through the "titlename" extra.
		case R.id.store_cart:
			intent = new Intent(getActivity(), ShoppingCartActivity.class);
			intent.putExtra("titlename", "购物车");
			startActivity(intent);
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(indicatorLayout != null ) {
			indicatorLayout.stopAutoScroll();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(indicatorLayout != null) {
			indicatorLayout.startAutoScroll();
		}
	}
}
