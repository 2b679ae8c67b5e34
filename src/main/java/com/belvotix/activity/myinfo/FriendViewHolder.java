/*
 * Cached views of one friend-list row: an avatar, name and sign text views and an icon, together
 * with the adapter that owns the row.
 */
package com.belvotix.activity.myinfo;

import android.widget.ImageView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class FriendViewHolder {
    RoundedImageView avatar;
    EmojiTextView nameText;
    EmojiTextView signText;
    ImageView icon;
    final FriendOfFriendAdapter owner;

    FriendViewHolder(FriendOfFriendAdapter adapter) {
        this.owner = adapter;
    }
}
