/*
 * Holder for a friend row's relation icon, avatar, name and description views; FriendListAdapter
 * fills it on inflation and reads it on reuse.
 */
package com.belvotix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class FriendViewHolder {
    ImageView relationIcon;
    RoundedImageView avatar;
    TextView nameText;
    EmojiTextView descriptionText;

    FriendViewHolder() {
    }
}
