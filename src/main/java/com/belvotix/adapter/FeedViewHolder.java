/*
 * Holds the four child views of one feed row; the adapter's getView caches it as the row view's
 * tag.
 */
package com.belvotix.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.rounded.RoundedImageView;

class FeedViewHolder{
	RoundedImageView avatar;
	TextView contentText;
	ImageView mediaImage;
	ImageButton actionButton;

}
