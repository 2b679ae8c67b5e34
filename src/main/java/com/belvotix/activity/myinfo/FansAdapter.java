/*
 * Fills a list of fans, each row showing an avatar, name, description and a friend badge. getView
 * binds each row and gives it two listeners: FriendToggleListener, which calls back into
 * toggleFriend to start a FriendOperationTask2, and OpenProfileListener, which opens the fan's
 * public profile. Rows are addressed by index into the shared items list, which the listeners read
 * when they are clicked. Images load through the hosting activity's imageLoader and imageOptions.
 */
package com.belvotix.activity.myinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public class FansAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so the listeners and getView always see its
     * current contents.
     */
    List<Result> items;
    Context context;
    /**
     * Passed in by the caller and read by FriendToggleListener when choosing the user id.
     */
    int mode;
    /**
     * Supplies imageLoader and imageOptions for avatars and is handed to each
     * FriendOperationTask2.
     */
    final FansOfFansActivity activity;

    public FansAdapter(FansOfFansActivity activity, Context context, List items, int mode) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * like_type is 1 to add the user as a friend and 0 to cancel, as chosen by
     * FriendToggleListener from the row's is_friend; position tells the task which row to update.
     */
    protected void toggleFriend(String userId, int position, int like_type) {
        FriendOperationTask2 task = new FriendOperationTask2(this, this.activity, userId, like_type, position);
        task.executeIfOnline(new Void[0]);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index i itself, not the Result at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder2 holder = null;
        inflater = LayoutInflater.from(context);
        // A recycled row already carries its FriendViewHolder2 as its tag, which saves the
        // findViewById lookups; only new rows are inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_listview_item_friend2, parent, false);

            holder = new FriendViewHolder2(this);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.friend_avatar);
            holder.nameView = (EmojiTextView) convertView.findViewById(R.id.friend_name);
            holder.descriptionView = (EmojiTextView) convertView.findViewById(R.id.friend_personality);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.friend_togglebadge);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder2) convertView.getTag();
        }

        // Badge choice: is_friend 1 with is_fan 1 gives friend_badge_p, is_friend 1 with any other
        // is_fan gives friend_badge_p2, and any is_friend other than 1 gives friend_badge_b2.
        if (items.get(position).is_friend == 1) {
            if (items.get(position).is_fan == 1) {
                holder.badgeView.setBackgroundResource(R.drawable.friend_badge_p);
            } else {
                holder.badgeView.setBackgroundResource(R.drawable.friend_badge_p2);
            }
        } else {
            holder.badgeView.setBackgroundResource(R.drawable.friend_badge_b2);
        }

        // New listeners are made on every bind so that a recycled row acts on the position it now
        // shows, not the one it was built for.
        holder.badgeView.setOnClickListener(new FriendToggleListener(this, position));
        convertView.setOnClickListener(new OpenProfileListener(this, position));
        // The name is set again in the visibility block below, and that later text is what stays
        // visible.
        holder.nameView.setText(StringUtil.formatText(UrlEncoder.decode(items.get(position).name)));
        holder.descriptionView.setText(StringUtil.formatText(items.get(position).description));
        // image_url passes through ImageUrl.toImageUrl before loading.
        activity.imageLoader.displayImage(ImageUrl.toImageUrl(items.get(position).image_url), holder.avatarView, activity.imageOptions);

        // An empty or null name hides the view. Otherwise the name is URL-decoded and formatted,
        // and any exception while decoding leaves a single space in place of the name.
        if (TextUtils.isEmpty(items.get(position).name)) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            try {
                if (!StringUtils.isEmpty(items.get(position).name)) {
                    holder.nameView.setText(StringUtil.formatText(UrlEncoder.decode(items.get(position).name.toString())));
                } else {
                    holder.nameView.setText(" ");
                }
            } catch (Exception e) {
                holder.nameView.setText(" ");
            }
        }

        // The description is handled like the name: it is hidden when empty and falls back to a
        // single space on any exception. The decoded text set here replaces the raw text set at
        // the top of the method.
        if (TextUtils.isEmpty(items.get(position).description)) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
            try {
                if (!StringUtils.isEmpty(items.get(position).description)) {
                    holder.descriptionView.setText(StringUtil.formatText(
                            UrlEncoder.decode(items.get(position).description.toString())));
                } else {
                    holder.descriptionView.setText(" ");
                }
            } catch (Exception e) {
                holder.descriptionView.setText(" ");
            }
        }

        return convertView;

    }
}
