/*
 * Binds the shared friend results in AppGlobals.publishMode.resultLsit to rows that show an
 * avatar, a name and a checkbox, recycling views through a FriendViewHolder stored in each row's
 * tag. Selection state lives in each entry's flag rather than in the view, so a recycled row is
 * redrawn from the data, and FriendItemClickListener updates the data and the view together.
 * getCount reads the shared list directly, so publishMode must be set while the list is on screen.
 */
package com.belvotix.activity.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.util.ImageUrl;

class FriendListAdapter extends BaseAdapter
{
	final RemindFriendActivity	activity;

	FriendListAdapter(RemindFriendActivity instance)
	{
		activity = instance;
	}

	@Override
	public int getCount() { return AppGlobals.publishMode.resultLsit.size(); }

	/**
	 * getItem and getItemId return placeholders; the code here reaches entries by position in
	 * resultLsit instead.
	 */
	@Override
	public Object getItem(int position) { return null; }

	@Override
	public long getItemId(int position) { return 0; }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final FriendViewHolder holder;
		// A recycled row already carries its holder in its tag, so the findViewById lookups run
		// only for newly inflated rows.
		if (convertView != null)
		{
			holder = (FriendViewHolder) convertView.getTag();
		}
		else
		{
			convertView = View.inflate(activity, R.layout.publish_remind_friend_item, null);
			holder = new FriendViewHolder(activity);
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.publish_remind_friend_item_avatar);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.publish_remind_friend_item_nickname);
			holder.flagIcon = (ImageView) convertView
					.findViewById(R.id.real_time_remind_friend_item_flag);
			convertView.setTag(holder);
		}
		ImageLoader.getInstance().displayImage(ImageUrl.toImageUrl(AppGlobals.publishMode.resultLsit.get(position).image_url),
				holder.avatar, activity.avatarOptions);
		holder.nameView.setText(AppGlobals.publishMode.resultLsit.get(position).name);
		// Both checkbox states are set explicitly because a recycled row may still show the
		// previous entry's state.
		if (AppGlobals.publishMode.resultLsit.get(position).flag)
			holder.flagIcon.setBackgroundResource(R.drawable.btn_checkbox_checked);
		else
			holder.flagIcon.setBackgroundResource(R.drawable.btn_checkbox_normal);
		// A new listener is attached on every bind so that its captured position and holder match
		// this row.
		convertView.setOnClickListener(new FriendItemClickListener(this, position, holder));
		return convertView;
	}
}
