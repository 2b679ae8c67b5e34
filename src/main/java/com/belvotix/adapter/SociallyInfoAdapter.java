/*
 * List adapter for a social feed, where each SociallyInfo item becomes one row of styled,
 * clickable text. getView picks the button and media state by item type, then calls bindAvatar,
 * which builds the name-plus-phrase sentence in the shared displayText field and loads the avatar.
 * getView then appends a relative time and lays spans over that text. Because displayText,
 * nameLength and clickMode are fields, each getView call must finish before the next starts. The
 * helper listeners and FriendOperationTask read items by position at click time, and an empty list
 * shows one placeholder row.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.news.IntentSpan;
import com.belvotix.bean.FriendsSociallyInfo.SociallyInfo;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.DateUtils;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.NotificationTextMapper;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class SociallyInfoAdapter extends BaseAdapter {
	Context context;
	List<SociallyInfo> items = new ArrayList<SociallyInfo>();
	public DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInImageListener();

	public SociallyInfoAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_rec)
				.showImageForEmptyUri(R.drawable.default_rec)
				.showImageOnFail(R.drawable.default_rec)
				.cacheInMemory(true).considerExifParams(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Length of the current row's user name; it marks the boundary between the profile span and
	 * the rest of the text.
	 */
	private int nameLength;
	/**
	 * 0,default|1,click comment|2,click review
	 */
	private int clickMode = 0;
	private int itemType;
	/**
	 * Sentence for the row being bound. bindAvatar sets it and getView extends it before the spans
	 * are applied.
	 */
	String displayText;

	void sendFriendRequest(String str1, int i, int k) {// k=1为加为好友，k=0为取消好友
		new FriendOperationTask(this, str1, k, i).executeIfOnline();
	}

	public List<SociallyInfo> getItems() {
		return items;
	}

	/**
	 * Builds displayText for the row and loads its avatar. Types 17 and 25 append the phrase plus
	 * the first send_to name, so send_to must not be empty for them. Type 22 falls through,
	 * appending the item detail and then the default phrase. Every other type appends just the
	 * phrase, and each phrase goes through UrlEncoder.decode.
	 */
	public void bindAvatar(final int position, RoundedImageView avatar,
			final int type) {
		nameLength = items.get(position).user_name.length();
		if (nameLength != 0) {
			displayText = items.get(position).user_name;
		}
		switch (type) {
		case 17:
			displayText += " "
					+ UrlEncoder.decode(NotificationTextMapper
							.getNotificationText(type)
							+ items.get(position).send_to.get(0).name);
			break;
		case 22:
			displayText += " " + items.get(position).item_detail;
			// 无 break：继续追加通知文案
		default:
			displayText += " "
					+ UrlEncoder.decode(NotificationTextMapper
							.getNotificationText(type));
			break;
		case 25:
			displayText += " "
					+ UrlEncoder.decode(NotificationTextMapper
							.getNotificationText(type)
							+ items.get(position).send_to.get(0).name);
			break;
		}
		avatar.setOnClickListener(new ReplyClickListener(this, position));
		// The avatar URL comes from ImageUrl.toImageUrl, and the first completed load of each URL
		// fades in.
		imageLoader.displayImage(ImageUrl.toImageUrl(items.get(position).avatar_url),
				avatar, displayOptions,imageListener);
	}

	@Override
	public int getCount() {
		// With no items the count is 1, so the list shows a single placeholder row; getView
		// detects that case from items.size(), not from position.
		return items.size() == 0 ? 1 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The placeholder row is inflated fresh each time and gets no holder tag, so a recycled
		// placeholder is inflated anew as a feed row.
		if (items.size() == 0) {
			convertView = View.inflate(context, R.layout.h_no_message, null);
		} else {
			FeedViewHolder holder;

			if (convertView == null || convertView.getTag() == null) {
				convertView = View.inflate(context, R.layout.item_news, null);

				holder = new FeedViewHolder();
				holder.contentText = (TextView) convertView
						.findViewById(R.id.content_text);
				holder.avatar = (RoundedImageView) convertView
						.findViewById(R.id.avatar_image);
				holder.mediaImage = (ImageView) convertView
						.findViewById(R.id.media_icon);
				holder.actionButton = (ImageButton) convertView
						.findViewById(R.id.action_button);
				convertView.setTag(holder);
			} else {
				holder = (FeedViewHolder) convertView.getTag();
			}
			itemType = items.get(position).type;
			// Click state is reset on every bind because recycled views keep the listeners and
			// clickable flag of the row they showed before.
			clickMode = 0;
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
			holder.actionButton.setVisibility(View.VISIBLE);
			// Types 4, 17, 25 and 26 are people rows with a friend button. Type 22 hides both the
			// button and the media image. Any other type shows the media image and may make the
			// row open comments.
			switch (itemType) {
			case 4:
			case 17:
			case 25:
			case 26:
				if (items.get(position).is_friend == 1) {// 已是好友
					if (items.get(position).is_fan == 1) {// 同时是粉丝
						holder.actionButton
								.setBackgroundResource(R.drawable.button_for_news2);
					} else {
						holder.actionButton
								.setBackgroundResource(R.drawable.button_for_news1);
					}
				} else {// 还不是好友
					holder.actionButton
							.setBackgroundResource(R.drawable.button_for_news);
				}
				holder.actionButton
						.setOnClickListener(new FriendButtonListener(this, position,
								holder));
				bindAvatar(position, holder.avatar, itemType);
				// clickMode is reset to 0 for every row above, so only a review row sets it here.
				if (itemType == 26) {
					clickMode = 2;
					convertView.setOnClickListener(new ReviewClickListener(
							this, position));
				}
				break;
			case 22:
				holder.actionButton.setVisibility(View.GONE);
				holder.mediaImage.setVisibility(View.GONE);
				bindAvatar(position, holder.avatar, itemType);
				break;
			default:
				holder.actionButton.setVisibility(View.GONE);
				holder.mediaImage.setVisibility(View.VISIBLE);
				// The media click is only attached when send_to has entries; otherwise a recycled
				// view's listener from its earlier row is cleared.
				if (items.get(position).send_to.size() != 0) {
					holder.mediaImage.setOnClickListener(new UgcClickListener(
							this, position));
				} else {
					holder.mediaImage.setOnClickListener(null);
				}
				bindAvatar(position, holder.avatar, itemType);
				// Types 20, 23 and 24 make the whole row open the UGC comment screen and turn the
				// text after the name into a comment link.
				if (itemType == 23 || itemType == 24) {
					clickMode = 1;
					convertView.setOnClickListener(new UgcCommentClickListener(
							this, position));
				} else if (itemType == 20) {
					clickMode = 1;
					convertView.setOnClickListener(new UgcCommentClickListener(
							this, position));
				}
				bindAvatar(position, holder.avatar, itemType);
				// The media image URL is the fixed host prefix, then the item's image_url, then a
				// .jpg suffix.
				imageLoader.displayImage("http://image.app.example/"
						+ items.get(position).image_url + ".jpg",
						holder.mediaImage, displayOptions,imageListener);
				break;
			}
			// The relative time is appended last, so its span can later be measured back from the
			// end of the text.
			displayText += "。 "
					+ DateUtils
							.formatRelativeTime(items.get(position).time
									.toString());
			SpannableString contentStr = new SpannableString(displayText);
			// Modes 1 and 2 add a link span running from the end of the name to the end of the
			// text; the name itself always gets the profile span below.
			switch (clickMode) {
			case 0:
				break;
			case 1:
				contentStr.setSpan(new IntentSpan(AppNavigator
						.createUgcCommentIntent(context,
								items.get(position).item_id), context, 1),
						nameLength, displayText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
				contentStr.setSpan(new IntentSpan(AppNavigator
						.createReviewDetailIntent(context,
								items.get(position).item_id), context, 1),
						nameLength, displayText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
			contentStr.setSpan(new IntentSpan(AppNavigator.createPersonalIntent(
					context, items.get(position).user_id), context, 0), 0,
					nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The gray, 14dp time span starts at the text length minus the formatted time's
			// length. For example, a 40-character text ending in a 5-character time colors
			// characters 35 to 40.
			contentStr.setSpan(new ForegroundColorSpan(Color.GRAY), contentStr
					.length()
					- DateUtils.formatRelativeTime(items.get(position).time)
							.length(), contentStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			contentStr.setSpan(new AbsoluteSizeSpan(14,true), contentStr
					.length()
					- DateUtils.formatRelativeTime(items.get(position).time)
							.length(), contentStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// Needed so the clickable spans in the text respond to touches.
			holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
			holder.contentText.setText(contentStr);
		}
		return convertView;
	}
}
