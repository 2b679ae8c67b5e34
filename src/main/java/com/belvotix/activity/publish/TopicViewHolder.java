/*
 * Holds one topic row's thumbnail, title and description views for reuse by TopicListAdapter.
 */
package com.belvotix.activity.publish;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.widget.EmojiTextView;

class TopicViewHolder {
    ImageView thumb;
    EmojiTextView title;
    TextView description;
}
