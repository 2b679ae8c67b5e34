/*
 * Binds the owning activity's comments list to list rows. It reuses row views through a
 * CommentViewHolder stored as each row's tag. Every getter reads the activity's list directly, so
 * adding to that list and then calling notifyDataSetChanged is enough to refresh the rows. A reply
 * is shown with a clickable "@name" span that opens the target user's profile, while a plain
 * comment shows only its decoded text.
 */
package com.belvotix.activity.play;

import android.content.Intent;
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
import com.belvotix.bean.UgcCommentInfo;
import com.belvotix.util.DateUtils;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class UgcCommentAdapter extends BaseAdapter {
    final UgcCommentActivity activity;

    UgcCommentAdapter(UgcCommentActivity paramUgcCommentActivity) {
        this.activity = paramUgcCommentActivity;
    }

    @Override
    public int getCount() {
        return this.activity.comments.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.activity.comments.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // The row id is simply the position, so ids are not stable when comments are inserted or
        // removed.
        return paramInt;
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup paramViewGroup) {
        CommentViewHolder viewHolder;
        // A recycled row already carries its holder as a tag. Only a fresh inflate needs the view
        // lookups and setTag below.
        if (convertView != null) {
            viewHolder = (CommentViewHolder) convertView
                    .getTag();
        } else {
            convertView = View.inflate(this.activity, R.layout.listitem_comment,
                    null);
            viewHolder = new CommentViewHolder(this.activity);
            viewHolder.avatar = (RoundedImageView) convertView
                    .findViewById(R.id.avatarView);
            viewHolder.nameView = ((TextView) convertView
                    .findViewById(R.id.nameView));
            viewHolder.contentView = ((EmojiTextView) convertView
                    .findViewById(R.id.contentView));
            viewHolder.timeView = ((TextView) convertView
                    .findViewById(R.id.timeView));
            viewHolder.divider = convertView.findViewById(R.id.dividerView);
            convertView.setTag(viewHolder);
        }

        // Only the last row hides its divider. For example, with 5 comments, position 4 gets GONE
        // and positions 0 to 3 get VISIBLE. Both branches are needed because recycled rows keep
        // their old visibility.
        if (position == -1 + this.activity.comments.size())
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);

        viewHolder.timeView.setText(DateUtils
                .formatRelativeTime(((UgcCommentInfo) this.activity.comments
                        .get(position)).add_time));
        // The avatar URL goes through ImageUrl.toImageUrl, and the activity's shared imageOptions
        // control loading, caching and placeholders.
        ImageLoader.getInstance().displayImage(
                ImageUrl.toImageUrl(((UgcCommentInfo) this.activity.comments
                        .get(position)).image_url), viewHolder.avatar,
                this.activity.imageOptions);
        // A new listener is set on every bind, so a recycled row opens the profile for its current
        // position rather than an old one.
        viewHolder.avatar
                .setOnClickListener(new CommentReplyClickListener(this,
                        position));
        viewHolder.nameView
                .setText(((UgcCommentInfo) this.activity.comments.get(position)).name);
        // An empty or null target_user_id marks a top-level comment. Any other value makes the row
        // render as a reply.
        if (TextUtils
                .isEmpty(((UgcCommentInfo) this.activity.comments.get(position)).target_user_id)) {
            // The comment is URL-decoded before display conversion. The trailing space is appended
            // in both branches.
            viewHolder.contentView
                    .setText(StringUtil.convertForDisplay(UrlEncoder
                            .decode(((UgcCommentInfo) this.activity.comments.get(position)).comment))
                            + " ");
        } else {
            String comment = "回复@"
                    + ((UgcCommentInfo) this.activity.comments.get(position)).target_user_name
                    + ":"
                    + StringUtil.convertForDisplay(UrlEncoder
                            .decode(((UgcCommentInfo) this.activity.comments.get(position)).comment))
                    + " ";
            // For a target name "Ann", the text starts with a two-character prefix followed by
            // "@Ann", so the span below runs from index 2 to 3 + 3 = 6 and covers exactly "@Ann".
            // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
            SpannableString spanneditem = new SpannableString(comment);
            // The span fires this intent, so the profile opened is the reply target's, keyed by
            // friend_id.
            Intent intent = new Intent(this.activity,
                    PersonalPublicActivity.class);
            intent.putExtra("friend_id",
                    ((UgcCommentInfo) this.activity.comments.get(position)).target_user_id);
            // Span covers "@" plus the target user's name
            spanneditem.setSpan(new CommentSpan(intent, this.activity, 1), 2, 3
                    + ((UgcCommentInfo) this.activity.comments.get(position)).target_user_name
                            .length(), 33);
            viewHolder.contentView.setText(spanneditem);
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
            viewHolder.contentView.setMovementMethod(LinkMovementMethod
                    .getInstance());
        }

        return convertView;
    }
}
