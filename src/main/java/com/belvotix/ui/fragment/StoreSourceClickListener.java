/*
 * Click handler for the store's supply-source row that opens StoreSourceActivity with a fixed
 * titlename extra, started through StoreFragment.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.store.StoreSourceActivity;

class StoreSourceClickListener implements View.OnClickListener {

	final StoreAdapter adapter;
	
	StoreSourceClickListener(StoreAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		
		Intent intent = new Intent(adapter.fragment.getActivity(), StoreSourceActivity.class);   
		intent.putExtra("titlename",  "货源");
		adapter.fragment.startActivity(intent);
	}
}
