/*
 * Holds the three child views of a friend row so FriendListAdapter can rebind a recycled row
 * without repeating the lookups; the adapter fills the fields after inflating the row.
 */
package com.belvotix.activity.publish;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.rounded.RoundedImageView;

class FriendViewHolder
{
	final RemindFriendActivity	activity;

	RoundedImageView			avatar;
	TextView					nameView;
	ImageView					flagIcon;

	FriendViewHolder(RemindFriendActivity instance)
	{
		activity = instance;
	}
}
