/*
 * Binds the activity's comments list to reply rows, reading the list on every call so
 * notifyDataSetChanged picks up additions. Each row shows avatar, name, relative time and text. A
 * reply's text gets a leading "回复@name:", whose "@name" part is a span that opens that user's
 * public page. Tapping an avatar opens the commenter's page through ReplyClickListener.
 */
package com.belvotix.activity.review;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.myinfo.PersonalPublicActivity;
import com.belvotix.activity.play.CommentSpan;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.DateUtils;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

/**
 * 评论列表适配器
 *
 */
class CommentAdapter extends BaseAdapter {
	final ReviewCommentActivity activity;
	CommentAdapter(ReviewCommentActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.comments.size();
	}
	@Override
	public Object getItem(int index) {
		return activity.comments.get(index);
	}
	@Override
	public long getItemId(int index) {
		// The position also serves as the id; rows have no stable ids.
		return index;
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int index, View reuse, ViewGroup parent) {
		CommentViewHolder holder;
		// A recycled row already carries its holder as its tag, so only new rows are inflated and
		// have their views looked up, once each.
		if (reuse != null) {
			holder = (CommentViewHolder) reuse.getTag();
		} else {
			holder = new CommentViewHolder(activity);
			reuse = View.inflate(activity, R.layout.comment_list_item, null);
			holder.avatar = (RoundedImageView) reuse.findViewById(R.id.timetrade_item_icon);
			holder.nameView = (TextView) reuse.findViewById(R.id.comment_name);
			holder.contentView = (EmojiTextView) reuse.findViewById(R.id.comment_content);
			holder.divider = reuse.findViewById(R.id.divider);
			holder.timeView = (TextView) reuse.findViewById(R.id.comment_time);
			reuse.setTag(holder);
		}
		// The last row hides its divider. INVISIBLE keeps the divider's space, and recycled rows
		// must be set VISIBLE again.
		if (index == activity.comments.size() - 1) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.timeView.setText(DateUtils.formatRelativeTime(activity.comments.get(index).add_time));
		// The stored avatar path is appended to a fixed base URL.
		ImageLoader.getInstance().displayImage("http://image.example/" + activity.comments.get(index).avatar_url,holder.avatar,activity.avatarOptions);
		// A new listener is bound on each call because a recycled avatar view may now stand for
		// another index.
		holder.avatar.setOnClickListener(new ReplyClickListener(this, index));
		holder.nameView.setText(activity.comments.get(index).user_name);
		// A target_id of "0" marks a top-level comment, which is shown without any reply prefix.
		if (activity.comments.get(index).target_id.equals("0")) {
			String content = StringUtil.decode(UrlEncoder.decode(activity.comments.get(index).comment));
			holder.contentView.setText(content+ " ");
		} else {
			String replyStr;
			// The remark name, when present, takes the place of the user name.
			if(TextUtils.isEmpty(activity.comments.get(index).target_note_name)){
				replyStr = "回复@" + activity.comments.get(index).target_user_name + ":"+ StringUtil.decode(UrlEncoder.decode(activity.comments.get(index).comment));
			}else {
				replyStr = "回复@" + activity.comments.get(index).target_note_name + ":"+ StringUtil.decode(UrlEncoder.decode(activity.comments.get(index).comment));
			}
			SpannableString spannableString = new SpannableString(replyStr);
			Intent intent = new Intent(activity, PersonalPublicActivity.class);
			intent.putExtra("friend_id",activity.comments.get(index).target_user_id);
			CommentSpan clickableSpan = new CommentSpan(intent, activity, 1);
			// 可点击范围为“@”加上显示的名字
			int startIndex=3,endIndex=startIndex+(TextUtils.isEmpty(activity.comments.get(index).target_note_name)
					? activity.comments.get(index).target_user_name
					: activity.comments.get(index).target_note_name).length();
			// "回复@" takes indices 0 to 2, so the name starts at 3, and starting the span at 2
			// takes in the "@". For the name "Amy" the text is "回复@Amy:…" and the span covers [2,
			// 6), which is "@Amy".
			spannableString.setSpan(clickableSpan,startIndex - 1,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.contentView.setText(spannableString);
			// Without LinkMovementMethod the span would be drawn but would not react to taps.
			holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		return reuse;
	}
}
