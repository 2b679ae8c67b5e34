/*
 * Holds the title, description and image views of one SearchTopicAdapter row, kept as that row's
 * tag.
 */
package com.belvotix.activity.big;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.widget.EmojiTextView;

class TopicViewHolder {
    EmojiTextView title;
    TextView description;
    ImageView image;
}
