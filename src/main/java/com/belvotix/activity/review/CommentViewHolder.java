/*
 * Caches the views of one inflated comment row, so CommentAdapter looks them up once and rebinds
 * them on reuse through the row's tag.
 */
package com.belvotix.activity.review;

import android.view.View;
import android.widget.TextView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

/** 列表视图视图缓存*/
class CommentViewHolder {
	final ReviewCommentActivity activity;
	View divider;
	RoundedImageView avatar;
	EmojiTextView contentView;
	TextView nameView;
	TextView timeView;
	CommentViewHolder(ReviewCommentActivity activity) {
		this.activity = activity;
	}
}
