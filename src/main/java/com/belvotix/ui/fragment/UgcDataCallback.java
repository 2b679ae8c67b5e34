/*
 * Response handler for diary requests. When saveCache is set, it stores a non-empty body in config
 * under cacheJson; it then parses the body into an Invitation kept on UgcFragment and displays it.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
import com.belvotix.bean.Invitation;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

/**
 * 日记数据加载回调
 */
class UgcDataCallback implements ResponseListener {

	final UgcFragment fragment;
	
	/**
	 * 是否需要持久化缓存
	 */
	private final boolean saveCache;

	/**
	 * 构造函数
	 */
	UgcDataCallback(UgcFragment fragment, boolean saveCache) {
		this.fragment = fragment;
		this.saveCache = saveCache;
	}

	@Override
	public void onResult(String result) {

		// Parsing and display below run whether or not the body was cached, and saveCache is
		// passed on to showInvitation as well.
		if (saveCache) {
			// 如果获取的json数据不为空,则进行持久化存储
			if (!TextUtils.isEmpty(result)) {
				// 持久化缓存
				fragment.preferences = AppGlobals.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = fragment.preferences.edit();
				editor.putString("cacheJson", result);
				editor.commit();
			}
		}

		// 解析返回的日记数据
		fragment.invitation = JsonUtil.fromJson(result, Invitation.class);

		// 展示日记数据
		fragment.showInvitation(fragment.invitation, saveCache);
		

	}

}
