/*
 * Broadcast receiver that acts on the type extra: it either reloads the diary list from the top
 * and shows the pull indicator, or only scrolls to the top.
 */
package com.belvotix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvotix.AppGlobals;

/**
 * 刷新日记列表的广播监听器
 */
class UgcRefreshReceiver extends BroadcastReceiver {
	
	final UgcFragment fragment;
	
	UgcRefreshReceiver(UgcFragment fragment) {
		this.fragment = fragment;
	}
			
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// 判断是单纯滚动还是需要刷新数据
		if (intent.getExtras().getInt("type") == 0) {
			// 加载日记数据
			fragment.loadDiaries("top_page_diary_get.php?user_id="+AppGlobals.userId+"&end_id=0&switch="+AppGlobals.ugcSwitch+"&friend_recommend="+AppGlobals.homeSwitch+"&recommended_friend=0", true);
			
			// 滚动到最顶端
			fragment.scrollToTop();
			
			// 显示下拉刷新条
			fragment.listView.doPullRefreshing(true, 0L);
		} else {
			// 仅滚动到顶端
			fragment.scrollToTop();
		}
	}

}
