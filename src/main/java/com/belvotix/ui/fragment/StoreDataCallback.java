/*
 * Response handler for the store home request. Any non-empty body is first written to the config
 * preferences under storejson, then parsed into StorehomeLists and passed to
 * StoreFragment.showStoreHome together with saveCache.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
import com.belvotix.bean.StorehomeLists;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class StoreDataCallback implements ResponseListener {

	final StoreFragment fragment;
	
	private final boolean saveCache;
	
	StoreDataCallback(StoreFragment fragment, boolean saveCache) {
		this.fragment = fragment;
		this.saveCache = saveCache;
	}
	
	@Override
	public void onResult(String result) {

		// 缓存数据
		if (!TextUtils.isEmpty(result)) {
			// 存入缓存数据
			SharedPreferences preferences = AppGlobals.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("storejson", result);
			editor.commit();			
		}
	
		// 解析数据
		StorehomeLists storeshopping = JsonUtil.fromJson(result, StorehomeLists.class);
		
		// 展示商店主页数据
		fragment.showStoreHome(storeshopping, saveCache);
	}

}
