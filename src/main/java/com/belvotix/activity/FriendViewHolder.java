/*
 * Caches the views MyFriendAdapter looks up once per inflated friends_list_item row; it is stored
 * as the row's tag so recycled rows skip findViewById.
 */
package com.belvotix.activity;

import android.widget.ImageView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class FriendViewHolder {
    public RoundedImageView avatar;

    EmojiTextView nameView;

    EmojiTextView descriptionView;

    ImageView flagView;
    
    final MyFriendAdapter adapter;
    
    FriendViewHolder(final MyFriendAdapter adapter) {
    	this.adapter = adapter;
    }
}
