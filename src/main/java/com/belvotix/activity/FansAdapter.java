/*
 * Binds a list of MySelfAttenTion.Result rows into fans rows for MyFansActivity, showing one
 * placeholder view when the list is empty. Each row view keeps a FansViewHolder in its tag. Every
 * bind attaches a FriendToggleListener to the friend icon and an OpenProfileListener to the whole
 * row, and each holds the row position. A tap on the icon comes back through toggleFriend, which
 * starts a FriendOperationTask. That task rewrites is_friend in items and calls
 * notifyDataSetChanged, so getView redraws the icon from the updated flags.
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
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

import java.util.List;

public class FansAdapter extends BaseAdapter {
	public FansAdapter(MyFansActivity a, Context context, List items, int mode) {
	    activity = a;
		this.context = context;
		this.items = items;
		this.mode = mode;
	}
	
    /**
     * The value i is the operation code passed on to FriendOperationTask. FriendToggleListener
     * passes 1 when the row's is_friend is 0, and 0 otherwise.
     */
    protected void toggleFriend(String friendId, int position, int i) {
        new FriendOperationTask(this, activity, friendId, i, position).executeIfOnline(new Void[0]);
    }


    // an empty list still shows one placeholder row
    @Override
	public int getCount() {
		return items.size()==0?1:items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * For an empty list, the single position reported by getCount gets a freshly inflated
	 * placeholder with no holder, and none of the row binding below runs.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FansViewHolder holder = null;
		if (items.size() == 0) {
			convertView = View.inflate(activity , R.layout.empty_ugc_view, null);
		} else {

			inflater = LayoutInflater.from(context);

			// A recycled view can be the placeholder from an empty list, which has no
			// FansViewHolder tag, so the instanceof check forces a real row to be inflated instead
			// of failing the cast.
			if (convertView == null || !(convertView.getTag() instanceof FansViewHolder)) {
					convertView = inflater.inflate(R.layout.fans_item_view,
							parent, false);
				holder = new FansViewHolder(this);
				holder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
				holder.name = (EmojiTextView) convertView.findViewById(R.id.info_title);
				holder.description = (EmojiTextView) convertView
						.findViewById(R.id.info_content);
				holder.friendIcon =(ImageView)convertView.findViewById(R.id.friend_icon);
				convertView.setTag(holder);
			} else {
				holder = (FansViewHolder)convertView.getTag();
			}
			// Three icon states: is_friend 1 with is_fan 1 gives wkth, is_friend 1 alone gives
			// ykth, and any other is_friend value gives add.
			if(items.get(position).is_friend==1){
				if(items.get(position).is_fan==1)
					holder.friendIcon.setBackgroundResource(R.drawable.wkth);
				else
					holder.friendIcon.setBackgroundResource(R.drawable.ykth);
			}else{
				holder.friendIcon.setBackgroundResource(R.drawable.add);
			}
			// Both listeners are rebuilt on every bind so that a recycled view always carries the
			// position it currently shows.
			holder.friendIcon.setOnClickListener(new FriendToggleListener(this, position));
			convertView.setOnClickListener(new OpenProfileListener(this, position));
				holder.name.setText(StringUtil.formatText(UrlEncoder.decode(items.get(position).name)));
				holder.description.setText(StringUtil.formatText(items.get(position).description));
				activity.imageLoader.displayImage(ImageUrl.toImageUrl(items.get(position).image_url), holder.avatar, activity.avatarOptions);
				{
					// 名称
					if (TextUtils.isEmpty(items.get(position).name)) {
						// An empty name hides the view. Otherwise the decoded, formatted name
						// replaces the text set above, and any exception while decoding leaves a
						// single space.
						holder.name.setVisibility(View.GONE);
					} else {
						holder.name.setVisibility(View.VISIBLE);
						try {
							if(!StringUtils.isEmpty(items.get(position).name))
								holder.name.setText(StringUtil.formatText(UrlEncoder.decode(items.get(position).name.toString())));
							else
								holder.name.setText(" ");
						} catch (Exception e) {
							holder.name.setText(" ");
						}
					}

					// 描述
					if (TextUtils.isEmpty(items.get(position).description)) {
						// Same handling as the name: an empty description hides the view, and a
						// decode failure falls back to a single space.
						holder.description.setVisibility(View.GONE);
					} else {
						holder.description.setVisibility(View.VISIBLE);
						try {
							if(!StringUtils.isEmpty(items.get(position).description))
								holder.description.setText(StringUtil.formatText(UrlEncoder.decode(items.get(position).description.toString())));
							else
								holder.description.setText(" ");
						} catch (Exception e) {
							holder.description.setText(" ");
						}
					}
				}

		}
		return convertView;
	}

    /**
     * The activity supplies imageLoader and avatarOptions for avatars, and title for
     * OpenProfileListener. The mode field is read by FriendToggleListener.
     */
    final MyFansActivity activity;
	List<MySelfAttenTion.Result> items;
	Context context;
	private LayoutInflater inflater;
	int mode;

}
