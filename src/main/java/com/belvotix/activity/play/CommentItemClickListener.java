/*
 * Switches the comment screen between replying to a tapped comment and posting a plain comment.
 * The reply target is kept in the activity's replyTo fields, which PostCommentTask sends with the
 * comment.
 */
package com.belvotix.activity.play;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.belvotix.AppGlobals;

class CommentItemClickListener implements OnItemClickListener{

	final UgcCommentActivity activity;

	CommentItemClickListener(UgcCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reply mode starts only when no target is set ("0") and the tapped row belongs to someone
		// else; any other tap clears the target, including a second tap while replying. Example:
		// with replyToUserId "0", tapping a row by user "42" sets it to "42"; the next tap on any
		// row resets it to "0".
		if(activity.replyToUserId.equals("0") && !activity.comments.get(position).user_id.equals(AppGlobals.userId)){
			activity.commentInput.setHint("回复：" + activity.comments.get(position).name);
			activity.replyToUserId = activity.comments.get(position).user_id;
			activity.replyToId = activity.comments.get(position).id;
			activity.replyToName = activity.comments.get(position).name;
			activity.inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			activity.commentInput.setFocusable(true);
		}else{
			activity.commentInput.setHint("添加评论...");
			activity.replyToUserId = "0";
			activity.replyToId = "0";
			activity.replyToName = "";
			activity.inputManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
		}
	}
	
}
