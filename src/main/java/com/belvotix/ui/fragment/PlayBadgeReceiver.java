/*
 * Broadcast receiver that mirrors the global friend-notice counters onto PlayFragment's badges.
 * ugcIcon follows new_ugc_count, latestIcon follows new_anonymous_count, and titleImage is shown
 * whenever either count is non-zero.
 */
package com.belvotix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;

/**
 * 接收小红点变化消息的广播接收器
 */
class PlayBadgeReceiver extends BroadcastReceiver {

	final PlayFragment fragment;
	
	PlayBadgeReceiver(PlayFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// 更新红点		
		if (AppGlobals.friendNoticeInfos.new_ugc_count!= 0) {
			fragment.ugcIcon.setVisibility(View.VISIBLE);
		} else {
			fragment.ugcIcon.setVisibility(View.GONE);
		}			
		
		if (AppGlobals.friendNoticeInfos.new_anonymous_count != 0) {
			fragment.latestIcon.setVisibility(View.VISIBLE);
		} else {
			fragment.latestIcon.setVisibility(View.GONE);
		}			
		
		// For example, counts 0 and 3 hide ugcIcon but show latestIcon and titleImage; only 0 and
		// 0 hide the title badge.
		if (AppGlobals.friendNoticeInfos.new_ugc_count==  0 && AppGlobals.friendNoticeInfos.new_anonymous_count ==  0) {
			fragment.titleImage.setVisibility(View.GONE);
		} else {
			fragment.titleImage.setVisibility(View.VISIBLE);
		}
	}

}
