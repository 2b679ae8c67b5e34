/*
 * Builds the rows of a recommendation list that shows either brands or users, with the mode taken
 * from the first item's type. Type 1 shows brands with their diary grid, type 2 shows users with
 * three pictures, and any other type shows users with their diary list. Each row has a logo or
 * avatar, a name, optional emoji text, a follow icon and a nested grid. Its click listeners in
 * this package read items and context directly. Favorite and follow changes go out through
 * HttpRequests with callback objects that get this adapter and the row position. With no items, a
 * single empty-view row is shown.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.SubscriptionActivity;
import com.belvotix.bean.Latest;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.MyGridView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class LatestAdapter extends BaseAdapter {

	Context context;
	/**
	 * getItems returns this same list, so a caller that changes it must call notifyDataSetChanged
	 * for the rows to follow.
	 */
	List<Latest> items = new ArrayList<Latest>();
	private DisplayImageOptions logoOptions;
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;

	public LatestAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		// Brand logos: default_logo for loading, empty and failed loads, cached in memory and on
		// disk, decoded as RGB_565.
		logoOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_logo)
				.showImageForEmptyUri(R.drawable.default_logo)
				.showImageOnFail(R.drawable.default_logo)
				.cacheInMemory(true)
				.considerExifParams(true)
				.cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Like the logo options, but with default_avatar and corners rounded with a radius of 6
		// pixels.
		avatarOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_avatar)
		.showImageForEmptyUri(R.drawable.default_avatar)
		.showImageOnFail(R.drawable.default_avatar)
		.cacheInMemory(true)
		.considerExifParams(true)
		.cacheOnDisk(true)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(6))
		.build();
	}

	/**
	 * 品牌收藏更新
	 * 
	 * @param isFollow
	 *            是否收藏
	 * @param brandId
	 *            品牌ID
	 * @param followView
	 *            View
	 */
	final void updateBrandFavorite(final boolean isFollow, int brandId,
			final ImageView followView, int position) {
		// Adding and removing a favorite go to separate endpoints, chosen by isFollow.
		String method = isFollow ? "favorite_brand_add.php"
				: "favorite_brand_delete.php";
		RequestParams params = new RequestParams();
		// Sends AppGlobals.userId as the user id.
		params.put("user_id", AppGlobals.userId);
		params.put("brand_id", String.valueOf(brandId));
		// The callback receives the adapter, the flag, the icon view and the position, for use
		// when the reply arrives.
		HttpRequests.fetchWithParams(method, params, new PostStatusCallback(
				this, isFollow, followView, position));
	}

	/**
	 * 用户关注状态更新
	 * 
	 * @param friendId
	 *            好友ID
	 * @param position
	 *            列表位置
	 * @param switchValue
	 *            是否关注
	 */
	protected void updateFriendFollow(final String friendId, int position,
			final int switchValue) {
		// Parameters are joined into the query string by hand with from fixed at 0. For example,
		// user 7, friend "42" and switch 1 give
		// "user_friend_add_delete.php?user_id=7&from=0&friend_id=42&switch=1".
		String url = "user_friend_add_delete.php?";
		url = url + "user_id=" + AppGlobals.userId + "&" + "from="
				+ 0 + "&" + "friend_id=" + friendId + "&" + "switch="
				+ switchValue;
		HttpRequests.fetch(url, new FriendStatusCallback(this, switchValue,
				position));
	}

	/**
	 * 检查关注是否超过限制
	 */
	final void checkFollowLimit() {
		// Threshold 5: a count of 4 sends the type-zero broadcast, and 5 or more sends the
		// type-one broadcast.
		if (SubscriptionActivity.friendCount >= 5) {
			AppNavigator.sendSubTypeOneBroadcast(context);

		} else {
			AppNavigator.sendSubTypeZeroBroadcast(context);

		}
	}

	protected void setRatedState(boolean isFollow, ImageView followView,
			int position) {
		// is_rated is kept in step with the icon so that a later getView draws the same icon. In
		// getView, is_rated 0 maps to news_in_rated and 1 to invite_unrate_icon.
		if (isFollow) {// 状态变为true状态并设置背景状态
			followView.setBackgroundResource(R.drawable.invite_unrate_icon);
			items.get(position).is_rated = 1;
		} else {
			followView.setBackgroundResource(R.drawable.news_in_rated);
			items.get(position).is_rated = 0;
		}
	}

	public List<Latest> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// With no items it reports one row, so the list shows the empty view instead of nothing.
		// That row has no item behind it, which is why getView checks items.size() before any
		// items.get.
		if (items.size() == 0)
			return 1;
		else {
			return items.size();
		}

	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The empty view is inflated each time and never tagged, so a recycled one is not reused as
		// a list row.
		if (items.size() == 0) {
			convertView = View.inflate(context, R.layout.empty_view, null);
		} else {
			final PostViewHolder holder;
			// A recycled view with no tag is the untagged empty view, so a real row is inflated in
			// its place.
			if (convertView == null || convertView.getTag() == null) {
				convertView = View.inflate(context, R.layout.list_item_first,
						null);
				holder = new PostViewHolder(this);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.logo);
				holder.photoView = (ImageView) convertView
						.findViewById(R.id.photo);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.name);
				holder.contentView = (EmojiTextView) convertView
						.findViewById(R.id.content);
				holder.photoGrid = (MyGridView) convertView
						.findViewById(R.id.photo_gridview);
				convertView.setTag(holder);
			} else {
				holder = (PostViewHolder) convertView.getTag();
			}

			// The description is URL-decoded, emoji-formatted and given a trailing space. An empty
			// description hides the text view.
			if (!StringUtils.isEmpty(this.items.get(position).description)) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(StringUtil.formatEmoji(UrlEncoder
						.decode(this.items.get(position).description)) + " ");
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			if (items.get(0).getType() == 1) {
				if (items.get(position).is_rated == 0) {
					holder.photoView
							.setBackgroundResource(R.drawable.news_in_rated);
				} else {
					holder.photoView.setBackgroundResource(R.drawable.invite_unrate_icon);
				}
				if (!StringUtils.isEmpty(this.items.get(position).large_logo_url)) {
					imageLoader.displayImage("http://images.example/" + this.items.get(position).large_logo_url + "_f.png",
							holder.avatarView, logoOptions);
				}
				holder.nameView.setText(this.items.get(position).brand_name);

				// A new grid adapter on every bind, because a recycled row may now show a
				// different item.
				DiaryGridAdapter diaryAdapter = new DiaryGridAdapter(context,
						this.items.get(position).ugc_info);
				holder.photoGrid.setAdapter(diaryAdapter);
				diaryAdapter.notifyDataSetChanged();
			} else {
				// Not followed shows the unfollow icon, followed but is_fan 0 shows the follow
				// icon, and followed with is_fan set shows the mutual icon.
				if (items.get(position).is_friend == 0) {
					holder.photoView
							.setBackgroundResource(R.drawable.news_unfollow_icon);
				} else if (items.get(position).is_fan == 0) {
					holder.photoView
							.setBackgroundResource(R.drawable.news_follow_icon);
				} else {
					holder.photoView
							.setBackgroundResource(R.drawable.news_mutual_icon);
				}
				if (!StringUtils.isEmpty(this.items.get(position).image_url)) {
					// The avatar URL is the host prefix plus image_url, with no suffix, unlike the
					// "_f.png" added to brand logos.
					imageLoader.displayImage("http://images.example/" + this.items.get(position).image_url, holder.avatarView, avatarOptions);
				}
				holder.nameView.setText(this.items.get(position).name);
				if (items.get(0).getType() == 2) {
					List<String> picture_urls = new ArrayList<String>();
					picture_urls.clear();
					// The three picture fields are added as they are, so the grid always gets
					// three entries.
					picture_urls.add(items.get(position).picture_url_1);
					picture_urls.add(items.get(position).picture_url_2);
					picture_urls.add(items.get(position).picture_url_3);
					ImageGridAdapter imageAdapter = new ImageGridAdapter(
							context, picture_urls);
					holder.photoGrid.setAdapter(imageAdapter);
					imageAdapter.notifyDataSetChanged();
				} else {
					DiaryGridAdapter diaryAdapter = new DiaryGridAdapter(
							context, this.items.get(position).ugc_list);
					holder.photoGrid.setAdapter(diaryAdapter);
					diaryAdapter.notifyDataSetChanged();
				}
			}
			// Listeners are recreated on each bind so they carry this row's position.
			// FollowClickListener also gets the holder so it can change the icon.
			holder.avatarView.setOnClickListener(new LogoClickListener(this, position));
			holder.nameView.setOnClickListener(new NameClickListener(this, position));

			holder.photoView.setOnClickListener(new FollowClickListener(this, position, holder));
		}
		return convertView;
	}
}
