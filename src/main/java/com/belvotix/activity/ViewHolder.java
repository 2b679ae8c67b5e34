/*
 * Caches the views of one adapter_myvisit row; VisitAdapter stores it as the row's tag so later
 * binds skip findViewById.
 */
package com.belvotix.activity;

import android.widget.ImageView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class ViewHolder {
	final VisitAdapter adapter;
	RoundedImageView avatar;
	EmojiTextView nameView;
	EmojiTextView descriptionView;
	ImageView friendButton;

	ViewHolder(VisitAdapter adapter) {
		this.adapter = adapter;
	}
}
