/*
 * A plain holder for one topic row's views plus its TopicAdapter. The view fields start as null
 * and are assigned by the code that builds the row.
 */
package com.belvotix.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.ui.widget.RateTextCircularProgressBar;

/**
 * Cached child views of one topic row of the discover list.
 */
class TopicViewHolder {
	ImageView image;
	TextView title;
	RateTextCircularProgressBar progressBar;
	LinearLayout favoriteLayout;
	ImageView favoriteIcon;
	TextView favoriteCount;
	final TopicAdapter adapter;

	TopicViewHolder(TopicAdapter adapter) {
		this.adapter = adapter;
	}
}
