/*
 * Holds one topic grid cell's views, looked up once when TopicAdapter inflates the cell and reused
 * through its tag. The image listeners keep the holder to reach that cell's progress bar.
 */
package com.belvotix.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.ui.widget.RateTextCircularProgressBar;

class TopicViewHolder {
    ImageView picture;

    TextView titleView;

    RateTextCircularProgressBar progressBar;

    LinearLayout actionLayout;

    ImageView favoriteIcon;

    TextView favoriteCountView;
    final TopicAdapter adapter;

    TopicViewHolder(final TopicAdapter adapter) {
    	this.adapter = adapter;
    }
}
