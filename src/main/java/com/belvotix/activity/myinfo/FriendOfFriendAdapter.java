/*
 * Shows another user's friend list with one row per result: avatar, decoded name, signature and a
 * follow-state icon. getView reuses rows through FriendViewHolder, picks the icon from is_friend
 * and is_fan, and sets two listeners per row. Tapping the icon runs FriendToggleClickListener,
 * which calls toggleFriend to start a FriendOperationTask; tapping the row runs
 * OpenFriendListener. Those listeners read results and mode straight from the adapter.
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
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

import java.util.List;

public class FriendOfFriendAdapter extends BaseAdapter {
    Context context;
    List<MySelfAttenTion.Result> results;
    /**
     * Read by FriendToggleClickListener; getView does not use it.
     */
    int mode;
    private LayoutInflater inflater;
    final FriendOfFriendActivity activity;

    public FriendOfFriendAdapter(FriendOfFriendActivity activity, Context context, List results, int mode) {
        this.activity = activity;
        this.context = context;
        this.results = results;
        this.mode = mode;
    }

    /**
     * friendFlag is the requested state. It goes to FriendOperationTask together with this adapter
     * and the row position.
     */
    protected void toggleFriend(String userId, final int position, final int friendFlag) {
        new FriendOperationTask(this, activity, userId, friendFlag, position).executeIfOnline(new Void[0]);
    }

    @Override
    public int getCount() {
        return this.results.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the result entry.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        this.inflater = LayoutInflater.from(this.context);
        FriendViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.friend_list_item_ii, viewGroup, false);
            holder = new FriendViewHolder(this);
            holder.avatar = ((RoundedImageView) view.findViewById(R.id.friends_news_item_avatar));
            holder.nameText = ((EmojiTextView) view.findViewById(R.id.friends_news_item_name));
            holder.signText = ((EmojiTextView) view.findViewById(R.id.friends_news_item_signature));
            holder.icon = ((ImageView) view.findViewById(R.id.friend_icon));
            view.setTag(holder);
        } else {
            holder = (FriendViewHolder) view.getTag();
        }
        // Three icon states: is_friend 1 with is_fan 1 shows attentioned_icon, is_friend 1 alone
        // shows attentionni_icon, and any other is_friend value shows attention_icon.
        if (this.results.get(position).is_friend == 1) {
            if (this.results.get(position).is_fan == 1) {
                holder.icon.setBackgroundResource(R.drawable.attentioned_icon);
            } else {
                holder.icon.setBackgroundResource(R.drawable.attentionni_icon);
            }
        } else {
            holder.icon.setBackgroundResource(R.drawable.attention_icon);
        }
        // Both listeners are recreated on each bind so a recycled row acts on its current
        // position.
        holder.icon.setOnClickListener(new FriendToggleClickListener(this, position));
        view.setOnClickListener(new OpenFriendListener(this, position));
        holder.nameText.setText(StringUtil.clean(UrlEncoder.decode(this.results.get(position).name)));
        // The signature is set here without URL-decoding; the block below replaces it with the
        // decoded text whenever description is non-empty.
        holder.signText.setText(StringUtil.clean(this.results.get(position).description));
        String str = ImageUrl.toImageUrl(this.results.get(position).image_url);
        activity.imageLoader.displayImage(str, holder.avatar, activity.avatarOptions);
        // TextUtils.isEmpty is true for both null and "", so a missing name hides the view.
        // Otherwise the name is decoded, cleaned and set again.
        if (TextUtils.isEmpty(this.results.get(position).name)) {
            holder.nameText.setVisibility(View.GONE);
        } else {
            holder.nameText.setVisibility(View.VISIBLE);
            try {
                if (!StringUtils.isEmpty(this.results.get(position).name)) {
                    holder.nameText.setText(StringUtil.clean(UrlEncoder.decode(this.results.get(position).name.toString())));
                } else {
                    holder.nameText.setText(" ");
                }
            } catch (Exception e) {
                // Any failure while decoding or cleaning shows a blank name rather than crashing
                // the list.
                holder.nameText.setText(" ");
            }
        }
        // Same rule as the name: a null or empty description hides the signature line, and any
        // exception while decoding shows a single space.
        if (TextUtils.isEmpty(this.results.get(position).description)) {
            holder.signText.setVisibility(View.GONE);
        } else {
            holder.signText.setVisibility(View.VISIBLE);
            try {
                if (!StringUtils.isEmpty(this.results.get(position).description)) {
                    holder.signText.setText(StringUtil.clean(UrlEncoder.decode(this.results.get(position).description.toString())));
                } else {
                    holder.signText.setText(" ");
                }
            } catch (Exception e) {
                holder.signText.setText(" ");
            }
        }
        return view;
    }
}
