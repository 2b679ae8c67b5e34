/*
 * List adapter for MyFriendActivity's friend list. getView binds each Result in items to a
 * recycled friends_list_item row through FriendViewHolder, attaching FriendFollowClickListener to
 * the follow flag and FriendItemClickListener to the whole row. A follow click returns to
 * toggleFriend, which starts FriendFollowTask; that task's confirmed reply flips is_friend and
 * redraws the list. When items is empty, the adapter shows a single topic_empty_list_item
 * placeholder row.
 */
package com.belvotix.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.MySelfAttenTion.Result;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

import java.util.List;

public class MyFriendAdapter extends BaseAdapter {

	Context context;
	List<Result> items;
	int listType;
	
	final MyFriendActivity activity;

	public MyFriendAdapter(final MyFriendActivity activity, final Context contexts, final List items, final int lisType) {
		this.activity = activity;
		context = contexts;
		this.items = items;
		listType = lisType;
	} // MyFriendAdapter()

	/**
	 * Starts the request through executeIfOnline with type 1 to follow or 0 to unfollow. The row
	 * changes only after FriendFollowTask gets a confirmed reply.
	 */
	protected void toggleFriend(final String friendId, final int position, final int type) {
		new FriendFollowTask(this, activity, friendId, type, position).executeIfOnline(new Void[0]);
	}

	public int getCount() {
		// An empty list still reports one row so that getView can show the placeholder.
		if (items.size() == 0) {
			return 1;
		} else {
			return items.size();
		}
	} // getCount()

	public Object getItem(final int arg0) {
		return null;
	} // getItem()

	public long getItemId(final int arg0) {

		return 0;
	} // getItemId()

	public View getView(final int arg0, View container, ViewGroup arg2) {
		if (items.size() == 0) {
			// The placeholder is inflated fresh on every call rather than reusing the container.
			container = View.inflate(activity, R.layout.topic_empty_list_item, null);
		} else {
			FriendViewHolder holder;
			
			if (container == null) {
				container = View.inflate(context, R.layout.friends_list_item, null);
				holder = new FriendViewHolder(this);
				holder.avatar = (RoundedImageView)container.findViewById(R.id.iv_friend_avatar);
				holder.nameView = (EmojiTextView)container.findViewById(R.id.tv_friends_name);
				holder.descriptionView = (EmojiTextView)container.findViewById(R.id.tv_friends_content);
				holder.flagView = (ImageView)container.findViewById(R.id.iv_friends_beguanzhu);
				
				container.setTag(holder);
			} else {
				holder = (FriendViewHolder)container.getTag();
			} // if...else
			
			// Flag icon: is_friend 1 with is_fan 1 shows hongxing_xiangxiang, is_friend 1 alone
			// shows yijust, and any other is_friend shows hongx.
			if(items.get(arg0).is_friend == 1) {
				if(items.get(arg0).is_fan == 1) {
					holder.flagView.setBackgroundResource(R.drawable.hongxing_xiangxiang);
				} else {
					holder.flagView.setBackgroundResource(R.drawable.yijust);
				}
			} else {
				holder.flagView.setBackgroundResource(R.drawable.hongx);
			}
			
			// Listeners are created on every bind, so they capture the current position rather
			// than the one the recycled view was first built for.
			holder.flagView.setOnClickListener(new FriendFollowClickListener(this, arg0));
			container.setOnClickListener(new FriendItemClickListener(this, arg0));
			
			holder.nameView.setText(StringUtil.toEmojiText(UrlEncoder.decode(items.get(arg0).name)));
			holder.descriptionView.setText(StringUtil.toEmojiText(items.get(arg0).description));
			
			// Avatar loads use the activity's avatarOptions, so avatar_reply shows while loading
			// and on failure.
			activity.imageLoader.displayImage(ImageUrl.toImageUrl(items.get(arg0).image_url), holder.avatar, 
					activity.avatarOptions);
			
			// The name text is set once above and then re-evaluated here. An empty value hides the
			// view; otherwise the text is URL-decoded and emoji-converted, and any exception in
			// that step leaves a single space. The description below follows the same rule.
			if (TextUtils.isEmpty(items.get(arg0).name)) {
				holder.nameView.setVisibility(View.GONE);
			} else {
				holder.nameView.setVisibility(View.VISIBLE);
				try {
					if (!StringUtils.isEmpty(items.get(arg0).name)) {
						holder.nameView.setText(StringUtil.toEmojiText(UrlEncoder.decode(items.get(arg0).name.toString())));
					} else {
						holder.nameView.setText(" ");
					}
				} catch (Exception e) {
					holder.nameView.setText(" ");
				}
			} // if...else
			
			if (TextUtils.isEmpty(items.get(arg0).description)) {
				holder.descriptionView.setVisibility(View.GONE);
			} else {
				holder.descriptionView.setVisibility(View.VISIBLE);
				try {
					if (!StringUtils.isEmpty(items.get(arg0).description)) {
						holder.descriptionView.setText(StringUtil.toEmojiText(UrlEncoder.decode(items.get(arg0).description.toString())));
					} else {
						holder.descriptionView.setText(" ");
					}
				} catch (Exception e) {
					
					holder.descriptionView.setText(" ");
				}
			} // if...else
			
		}
		return container;
	} // getView()
}
