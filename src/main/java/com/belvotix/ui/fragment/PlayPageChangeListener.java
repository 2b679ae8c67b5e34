/*
 * Page-change listener for PlayFragment's pager that acts only on completed selections. Pages 0
 * and 1 set the global cache flag and clear their own badge, and every selection recolours the
 * tabs.
 */
package com.belvotix.ui.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppNavigator;

class PlayPageChangeListener implements OnPageChangeListener {

	final PlayFragment fragment;
	
	PlayPageChangeListener(PlayFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Zero is the no-badge value that both counters are compared against.
		int badgeCount = 0;
		switch (position) {
		case 0://第一页被选中
			AppGlobals.isCacheEnabled = true;
			// The icon is hidden and the reset broadcast sent only when there is a count to clear,
			// so re-selecting a page with no new items sends nothing.
			if (AppGlobals.friendNoticeInfos.new_ugc_count!=badgeCount) {
				fragment.ugcIcon.setVisibility(View.GONE);
				
				// 重置小红点
				AppNavigator.sendUgcBroadcast(fragment.context);
			}
			
			break;
		case 1://第二页被选中
			AppGlobals.isCacheEnabled = false;
			if (AppGlobals.friendNoticeInfos.new_anonymous_count!=badgeCount) {
				fragment.latestIcon.setVisibility(View.GONE);
				
				// 重置小红点
				AppNavigator.sendReviewsTrueBroadcast(fragment.context);
			}
			break;
		default:
			break;
		}
		
		// 修改tab顶端文本颜色
		fragment.updateTabColors(position);
	}

}
