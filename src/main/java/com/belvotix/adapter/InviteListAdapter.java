/*
 * List adapter for the invite screen, with rows grouped under title headers. Rows of type 0 can be
 * selected for an invite: tapping one toggles its select flag and adds or removes its number in
 * AppGlobals.selectedTags through InviteSelectListener. Other rows are users who can be followed,
 * through InviteFollowListener and InviteFollowTask, or opened, through InviteReplyListener. Each
 * bind also writes the current count of selectedTags into the external invite counter view.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.Friend_Other_Info;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.util.ImageUrl;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends BaseAdapter {
    Context context;
    public DisplayImageOptions displayOptions;
    /**
     * This counter view belongs to the caller's layout; getView rewrites its text on every bind.
     */
    public TextView inviteCountText;
    List<Friend_Other_Info> items = new ArrayList<>();
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public InviteListAdapter(Context context, TextView invite_number_tx) {
        this.context = context;
        this.inviteCountText = invite_number_tx;
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default).showImageForEmptyUri(R.drawable.icon_default).showImageOnFail(R.drawable.icon_default).cacheInMemory(true).considerExifParams(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    // True when the item starts a new title section and so shows the group header.
    private boolean isFirstInGroup(int position) {
        // Titles A, A, B at positions 0, 1, 2 give true, false, true. A null title on either side
        // counts as the same group, so no header is shown.
        boolean z = false;
        if (position == 0) {
            z = true;
        } else if (position < 0) {
            z = false;
        } else {
            Friend_Other_Info item1 = (Friend_Other_Info) getItem(position);
            Friend_Other_Info item2 = (Friend_Other_Info) getItem(position - 1);
            if (item1 != null && item2 != null) {
                String section1 = item1.getmTitle();
                String section2 = item2.getmTitle();
                if (section2 == null || section1 == null || section1.equals(section2)) {
                    z = false;
                } else {
                    z = true;
                }
            }
        }
        return z;
    }

    public List<Friend_Other_Info> getItems() {
        return this.items;
    }

    protected void updateFriendStatus(String userId, int position, int state) {
        new InviteFollowTask(this, userId, state, position).executeIfOnline(new Void[0]);
    }

    @Override
    public int getCount() {
        // Both branches return the size, so an empty list produces no rows.
        return this.items.size() == 0 ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UgcViewHolder viewHolder;
        this.inflater = LayoutInflater.from(this.context);
        if (this.items.size() == 0) {
            convertView = this.inflater.inflate(R.layout.lay_loading_page, parent, false);
        } else {
            // Only a null convertView triggers inflation; any reused view is assumed to carry an
            // UgcViewHolder tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.common_list_item_information, parent, false);
                viewHolder = new UgcViewHolder(this);
                viewHolder.title = (TextView) convertView.findViewById(R.id.list_item_subtitle);
                viewHolder.image = (RoundedImageView) convertView.findViewById(R.id.list_item_image);
                viewHolder.icon2 = (ImageView) convertView.findViewById(R.id.list_item_rightmenu1);
                viewHolder.icon1 = (ImageView) convertView.findViewById(R.id.list_item_rightmenu);
                viewHolder.container = (LinearLayout) convertView.findViewById(R.id.list_item_group_container);
                viewHolder.subtitle = (TextView) convertView.findViewById(R.id.list_item_group_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (UgcViewHolder) convertView.getTag();
            }
            // Type 0 rows show the select icon and toggle selection when tapped; the arrow means
            // unselected and the tick means selected.
            if (this.items.get(position).type == 0) {
                viewHolder.icon2.setVisibility(View.GONE);
                viewHolder.icon1.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(new InviteSelectListener(this, position));
                if (this.items.get(position).select == 0) {
                    viewHolder.icon1.setImageResource(R.drawable.friend_edit_arrow_down);
                } else {
                    viewHolder.icon1.setImageResource(R.drawable.tx_send_selected);
                }
            } else {
                // Other rows show the follow icon: is_friend 1 shows tip2, 0 shows tip1, and any
                // other value shows tip3. Tapping the row opens the user's profile.
                viewHolder.icon2.setVisibility(View.VISIBLE);
                viewHolder.icon1.setVisibility(View.GONE);
                convertView.setOnClickListener(new InviteReplyListener(this, position));
                if (this.items.get(position).is_friend == 1) {
                    viewHolder.icon2.setBackgroundResource(R.drawable.tag_guanzhuip2);
                } else if (this.items.get(position).is_friend == 0) {
                    viewHolder.icon2.setBackgroundResource(R.drawable.tag_guanzhuip1);
                } else {
                    viewHolder.icon2.setBackgroundResource(R.drawable.tag_guanzhuip3);
                }
                // Listeners keep a fixed position, so new ones are attached on every bind to match
                // the recycled row's current item.
                viewHolder.icon2.setOnClickListener(new InviteFollowListener(this, position));
            }
            // The header container is shown or hidden on every bind, because a recycled row may
            // have shown a header for its previous item.
            if (isFirstInGroup(position)) {
                viewHolder.subtitle.setText(this.items.get(position).getmTitle());
                viewHolder.container.setVisibility(View.VISIBLE);
            } else {
                viewHolder.container.setVisibility(View.GONE);
            }
            viewHolder.title.setText(this.items.get(position).name.toString());
            // Rows with difference 0 hold an image path that ImageUrl expands, and a null URI
            // makes the loader show icon_default. Other rows hold a full URI that is loaded as-is.
            if (this.items.get(position).difference == 0) {
                if (TextUtils.isEmpty(this.items.get(position).image_url)) {
                    this.imageLoader.displayImage(null, viewHolder.image, this.displayOptions);
                } else {
                    this.imageLoader.displayImage(ImageUrl.toImageUrl(this.items.get(position).image_url.toString()), viewHolder.image, this.displayOptions);
                }
            } else {
                this.imageLoader.displayImage(this.items.get(position).image_url.toString(), viewHolder.image, this.displayOptions);
            }
            // Rewriting the count on every bind keeps it current after InviteSelectListener
            // changes selectedTags and calls notifyDataSetChanged.
            this.inviteCountText.setText("邀请(" + AppGlobals.selectedTags.size() + ")");
        }
        return convertView;
    }
}
