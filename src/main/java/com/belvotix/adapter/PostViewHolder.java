/*
 * Holds references to one row's avatar, name, text, photo and photo grid views, plus the owning
 * LatestAdapter. The view fields are package-private and are assigned after construction.
 */
package com.belvotix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.MyGridView;
import com.belvotix.ui.widget.EmojiTextView;

class PostViewHolder {
    ImageView avatarView;
    TextView nameView;
    EmojiTextView contentView;
    ImageView photoView;
    MyGridView photoGrid;
    final LatestAdapter owner;

    PostViewHolder(LatestAdapter owner) {
        this.owner = owner;
    }
}
