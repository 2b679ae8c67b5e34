/*
 * List adapter that renders each comment as one styled line of text whose author name, and reply
 * target where there is one, can be tapped. getView builds a SpannableString from the comment
 * fields, puts CommentSpan click spans over the names and a colour span over the comment body,
 * then turns on LinkMovementMethod so those spans receive taps. The comment list is reached
 * through getComments, so callers fill or change it and then notify the adapter.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.activity.myinfo.PersonalPublicActivity;
import com.belvotix.activity.play.CommentSpan;
import com.belvotix.bean.UgcCommentInfo;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private List<UgcCommentInfo> comments = new ArrayList<>();
    private Context context;

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    public List<UgcCommentInfo> getComments() {
        return this.comments;
    }

    @Override
    public int getCount() {
        return this.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        // Rows are inflated once and then reused; the holder saved in the tag spares a
        // findViewById call each time a row is bound.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_commment, null);
            viewHolder = new CommentViewHolder(this);
            viewHolder.contentView = (EmojiTextView) convertView.findViewById(R.id.item_comment_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        // The two intents carry the profile ids for the clickable names: intent1 for the single
        // name or the reply target, and intent2 for the commenter in a reply.
        Intent intent1 = new Intent(this.context, PersonalPublicActivity.class);
        Intent intent2 = new Intent(this.context, PersonalPublicActivity.class);
        SpannableString spannableString;
        if (TextUtils.isEmpty(this.comments.get(position).target_user_id)) {
            // Layout without a target is "name: comment ", so the body starts at name.length()+2;
            // for the name "Ann" the colour runs from index 5 to the end, trailing space included.
            String text = this.comments.get(position).name + ": " + StringUtil.toDisplayText(UrlEncoder.decode(this.comments.get(position).comment)) + " ";
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.app_main_color)), this.comments.get(position).name.length() + 2, spannableString.length(), 17);
            intent1.putExtra("friend_id", this.comments.get(position).user_id);
            // The click span covers exactly the name, indices 0 up to name.length(), and opens the
            // commenter's profile through intent1.
            spannableString.setSpan(new CommentSpan(intent1, this.context, 0), 0, this.comments.get(position).name.length(), 33);
            viewHolder.contentView.setText(spannableString);
        } else {
            // "name 回复 @target: comment " — the spans below rely on this layout
            String text = (this.comments.get(position).name + " 回复 ") + "@" + StringUtil.toDisplayText(this.comments.get(position).target_user_name) + ": " + StringUtil.toDisplayText(UrlEncoder.decode(this.comments.get(position).comment)) + " ";
            spannableString = new SpannableString(text);
            intent1.putExtra("friend_id", this.comments.get(position).target_user_id);
            intent2.putExtra("friend_id", this.comments.get(position).user_id);
            spannableString.setSpan(new CommentSpan(intent2, this.context, 0), 0, this.comments.get(position).name.length(), 33);
            // With name "Ann" (3) and target "Bo" (2), the text is "Ann 回复 @Bo: hi ", so this span
            // runs from 7 to 10 and covers "@Bo". The separator " 回复 " is 4 characters long. All
            // offsets use the raw name lengths, so they only line up when toDisplayText leaves the
            // target name's length unchanged.
            spannableString.setSpan(new CommentSpan(intent1, this.context, 1), this.comments.get(position).name.length() + 4, (this.comments.get(position).name.length() + this.comments.get(position).target_user_name.length()) + 5, 33);
            // The comment body starts after "@target: ", at name+target+7, which is index 12 in
            // the "Ann"/"Bo" example.
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.app_main_color)), (this.comments.get(position).name.length() + this.comments.get(position).target_user_name.length()) + 7, spannableString.length(), 17);
        }
        viewHolder.contentView.setText(spannableString);
        // Without LinkMovementMethod, the CommentSpan click spans would not receive taps.
        viewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }
}
