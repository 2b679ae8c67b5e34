/*
 * Caches the avatar, name, description and friend-icon views of one fans row; FansAdapter stores
 * it as the row view's tag for reuse.
 */
package com.belvotix.activity;

import android.widget.ImageView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class FansViewHolder {

    RoundedImageView avatar;
    EmojiTextView name, description;
    ImageView friendIcon;
    final FansAdapter adapter;

    FansViewHolder(FansAdapter fansAdapter) {
        adapter = fansAdapter;
    }

}
