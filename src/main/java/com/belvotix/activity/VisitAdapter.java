/*
 * Binds a list of visit results to rows showing an avatar, name, description and friend button, or
 * one placeholder row when the list is empty. Each bind attaches new listeners:
 * FriendButtonClickListener calls back into toggleFriend, which starts a ToggleFriendTask that
 * updates is_friend and refreshes the list, and VisitItemClickListener opens the user's public
 * page.
 */
package com.belvotix.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.MySelfVisit;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;
import com.belvotix.util.StringUtils;

import java.util.List;

public class VisitAdapter extends BaseAdapter {
	/**
	 * Kept for FriendButtonClickListener, which reads it on each click.
	 */
	int mode;
	Context context;
	private LayoutInflater inflater;
	List<MySelfVisit.Result> results;
	final MyVisitActivity activity;

	/**
	 * The list is held, not copied, so changes made by the activity or by ToggleFriendTask appear
	 * after notifyDataSetChanged.
	 */
	public VisitAdapter(MyVisitActivity activity, Context context, List results, int mode) {
		this.activity = activity;
		this.context = context;
		this.results = results;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		// Reports one item for an empty list so the placeholder from getView appears; three
		// results give three.
		return (this.results.size() == 0) ? 1 : this.results.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (results.size() == 0) {
			convertView = View.inflate(activity, R.layout.default_empty, null);
		} else {
			inflater = LayoutInflater.from(this.context);
			// A view without a tag, such as a recycled placeholder, is inflated afresh rather than
			// reused.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(R.layout.adapter_myvisit, parent, false);
				holder = new ViewHolder(this);
				holder.avatar = (RoundedImageView) convertView.findViewById(R.id.friend_avatar);
				holder.nameView = (EmojiTextView) convertView.findViewById(R.id.user_name);
				holder.descriptionView = (EmojiTextView) convertView.findViewById(R.id.user_descriptison);
				holder.friendButton = (ImageView) convertView.findViewById(R.id.friend_btn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// is_friend 1 with is_fan 1 shows the both icon, is_friend 1 alone shows the friends
			// icon, and any other is_friend shows the no-friends icon whatever is_fan holds.
			if (results.get(position).is_friend == 1) {
				if (results.get(position).is_fan == 1) {
					holder.friendButton.setBackgroundResource(R.drawable.friends_sns_both);
				} else {
					holder.friendButton.setBackgroundResource(R.drawable.friends_sns_friends);
				}
			} else {
				holder.friendButton.setBackgroundResource(R.drawable.friends_sns_no_friends);
			}
			holder.friendButton.setOnClickListener(new FriendButtonClickListener(this, position));
			convertView.setOnClickListener(new VisitItemClickListener(this, position));
			// These texts are provisional: the blocks below hide empty fields and replace
			// non-empty ones with the URL-decoded, formatted text.
			holder.nameView.setText(StringUtil.formatText(UrlEncoder.decode(results.get(position).name)));
			holder.descriptionView.setText(StringUtil.formatText(results.get(position).description));
			activity.imageLoader.displayImage(ImageUrl.toImageUrl(results.get(position).image_url), holder.avatar,
					activity.displayOptions);
			// An empty or null description hides the view, so a recycled row does not keep old
			// text visible.
			if (TextUtils.isEmpty(results.get(position).description)) {
				holder.descriptionView.setVisibility(View.GONE);
			} else {
				holder.descriptionView.setVisibility(View.VISIBLE);
				try {
					if (!StringUtils.isEmpty(results.get(position).description))
						holder.descriptionView.setText(StringUtil.formatText(UrlEncoder.decode(results.get(position).description
								.toString())));
					else
						holder.descriptionView.setText(" ");
				} catch (Exception e) {
					// If decoding or formatting throws, a single space is shown instead of leaving
					// stale text from a recycled row.
					holder.descriptionView.setText(" ");
				}
			}
			// Same rule for the name: empty or null hides the view, otherwise it shows the
			// decoded, formatted name, or a single space if that throws.
			if (TextUtils.isEmpty(results.get(position).name)) {
				holder.nameView.setVisibility(View.GONE);
			} else {
				holder.nameView.setVisibility(View.VISIBLE);
				try {
					if (!StringUtils.isEmpty(results.get(position).name))
						holder.nameView.setText(StringUtil.formatText(UrlEncoder.decode(results.get(position).name.toString())));
					else
						holder.nameView.setText(" ");
				} catch (Exception e) {
					holder.nameView.setText(" ");
				}
			}
		}
		return convertView;
	}

	/**
	 * Position and action travel with the task; nothing is sent when offline, since
	 * executeIfOnline then only shows a toast.
	 */
	protected void toggleFriend(String userId, int position, int action) {
		new ToggleFriendTask(this, activity, userId, action, position).executeIfOnline(new Void[0]);
	}
}
