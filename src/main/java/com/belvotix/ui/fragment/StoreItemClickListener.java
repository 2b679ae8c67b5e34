/*
 * Click handler for a store brand cell that launches SpeciesActivity through the fragment's
 * context, passing storeId and a fixed title string as extras.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.store.SpeciesActivity;

/**
 * 商店品牌单元点击事件监听器
 */
class StoreItemClickListener implements View.OnClickListener {
	
	final StoreGridAdapter adapter;

	/**
	 * Holds the grid position supplied by StoreGridAdapter, so storeId 0 stands for the first
	 * cell.
	 */
	private final int storeId;
	
	StoreItemClickListener(StoreGridAdapter adapter, int storeId) {
		this.adapter = adapter;
		this.storeId = storeId;
	}

	@Override
	public void onClick(View arg0) {
		// 获取商店Intent
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.context, SpeciesActivity.class);
		intent.putExtra("store_id", storeId);
		intent.putExtra("titlename", "商店");
		adapter.fragment.context.startActivity(intent);
	}

}
