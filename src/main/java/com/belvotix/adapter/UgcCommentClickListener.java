/*
 * Click handler for comment-type rows; it opens the UGC comment screen with the row's item_id as
 * the ugc_id extra.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.play.UgcCommentActivity;

class UgcCommentClickListener implements android.view.View.OnClickListener {
	final SociallyInfoAdapter adapter;
	private final int position;

	UgcCommentClickListener(SociallyInfoAdapter src, int position) {
		adapter = src;
		this.position = position;
	}

	public void onClick(View paramView) {
		Intent intent = new Intent(adapter.context, UgcCommentActivity.class);
		intent.putExtra("ugc_id", adapter.items.get(this.position).item_id);
		adapter.context.startActivity(intent);
	}
}
