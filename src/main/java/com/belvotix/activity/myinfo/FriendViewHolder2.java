/*
 * Caches the avatar, name, description and badge views of one FansAdapter row so a recycled row
 * can be refilled without new view lookups.
 */
package com.belvotix.activity.myinfo;

import android.widget.ImageView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class FriendViewHolder2 {
    RoundedImageView avatarView;
    EmojiTextView nameView;
    EmojiTextView descriptionView;
    ImageView badgeView;
    final FansAdapter adapter;

    FriendViewHolder2(FansAdapter adapter) {
        this.adapter = adapter;
    }
}
