package com.belvotix.activity.review;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.belvotix.AppGlobals;

/**
 * 评点界面-下方列表项点击监听
 *
 */
class ReviewItemClickListener implements AdapterView.OnItemClickListener {
	final ReviewCommentActivity activity;
	ReviewItemClickListener(ReviewCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// A tap sets a reply target only when none is set and the item is not the user's own; any
		// other tap clears the target, so tapping again toggles reply off. The footer under the
		// replies (position comments.size()) is no reply.
		if (position >= activity.comments.size()) return;
		if (activity.replyToId.equals("0") && !activity.comments.get(position).user_id.equals(AppGlobals.userId)) { 
			// 当之前未点击过目标人且点击的不是自己时
			activity.commentInput.setHint("回复：" + activity.comments.get(position).user_name);
			activity.replyToId = activity.comments.get(position).user_id;
			activity.replyToName = activity.comments.get(position).user_name;
			// This toggles the keyboard rather than forcing it open, so it may close it if already
			// shown.
			activity.inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
			activity.commentInput.setFocusable(true);
		} else {
			activity.commentInput.setHint("添加评论...");
			activity.replyToId = "0";
			activity.replyToName = "";
			activity.inputManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(),0);
		}
	}
}
