/*
 * List adapter for friend and fan rows. Each row shows an avatar, a name, a description or source
 * line, and a relation icon. getView binds those from FriendAndFansInfo according to listType
 * (which id field holds the user) and displayMode (which name and description to show). It
 * attaches FriendFollowListener, which calls updateFriendStatus to start a FriendFollowTask. When
 * that task succeeds it writes is_friend back and refreshes the list.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {
    /**
     * Context and list are package-visible because the listeners and tasks in this package read
     * them directly.
     */
    Context context;
    public DisplayImageOptions imageOptions;
    int listType;
    List<FriendAndFansInfo> friends;
    private int displayMode;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    protected void updateFriendStatus(String userId, int position, int action) {
        // The (position, action) arguments are passed to the task as (action, position), to match
        // its constructor.
        new FriendFollowTask(this, userId, action, position).executeIfOnline(new Void[0]);
    }

    public FriendListAdapter(Context context, List<FriendAndFansInfo> friends, int listType, int displayMode) {
        this.context = context;
        this.listType = listType;
        this.displayMode = displayMode;
        this.friends = friends;
        this.imageLoader = ImageLoader.getInstance();
        // Loading, empty-URI and failed avatars all show no_image; images are cached in memory and
        // on disk and decoded as RGB_565, which uses less memory than ARGB_8888.
        this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.no_image).showImageForEmptyUri(R.drawable.no_image).showImageOnFail(R.drawable.no_image).cacheInMemory(true).considerExifParams(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // An empty list still reports one row, so getView can show the loading page in its place.
        return this.friends.size() == 0 ? 1 : this.friends.size();
    }

    @Override
    public Object getItem(int position) {
        return this.friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder viewHolder;
        // When the list is empty the loading layout is inflated fresh, with no holder tag,
        // whatever convertView was passed in.
        if (this.friends.size() == 0) {
            convertView = View.inflate(this.context, R.layout.lay_loading_page, null);
        } else {
            this.inflater = LayoutInflater.from(this.context);
            // The instanceof check keeps a recycled loading-page view, which has no
            // FriendViewHolder tag, from being cast as a holder.
            if (convertView == null || !(convertView.getTag() instanceof FriendViewHolder)) {
                convertView = this.inflater.inflate(R.layout.common_list_item_info, parent, false);
                viewHolder = new FriendViewHolder();
                viewHolder.descriptionText = (EmojiTextView) convertView.findViewById(R.id.item_layout_tv_description);
                viewHolder.avatar = (RoundedImageView) convertView.findViewById(R.id.item_layout_iv_logo);
                viewHolder.relationIcon = (ImageView) convertView.findViewById(R.id.item_guanzhu);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_layout_tv_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FriendViewHolder) convertView.getTag();
            }
            // Followed and also a fan shows tag_guanzhuip3, followed only shows tip2, and anything
            // else shows tip1.
            if (this.friends.get(position).is_friend == 1) {
                if (this.friends.get(position).is_fan == 1) {
                    viewHolder.relationIcon.setBackgroundResource(R.drawable.tag_guanzhuip3);
                } else {
                    viewHolder.relationIcon.setBackgroundResource(R.drawable.tag_guanzhuip2);
                }
            } else {
                viewHolder.relationIcon.setBackgroundResource(R.drawable.tag_guanzhuip1);
            }
            // The listeners hold a fixed position, so they are created again on every bind;
            // otherwise a recycled row would act on the item it showed before.
            viewHolder.relationIcon.setOnClickListener(new FriendFollowListener(this, position, viewHolder));
            convertView.setOnClickListener(new FriendItemClickListener(this, position));
            // Display mode 2 shows user_name; every other mode shows name, and an empty value
            // clears the text.
            if (this.displayMode == 2) {
                if (TextUtils.isEmpty(this.friends.get(position).user_name)) {
                    viewHolder.nameText.setText("");
                } else {
                    viewHolder.nameText.setText(this.friends.get(position).user_name.toString());
                }
            } else if (TextUtils.isEmpty(this.friends.get(position).name)) {
                viewHolder.nameText.setText("");
            } else {
                viewHolder.nameText.setText(this.friends.get(position).name.toString());
            }
            // Mode 1 replaces the description with the friend's source. A from value of 0, 1 or 2
            // picks one of three labels, and any other value leaves source null.
            if (this.displayMode == 1) {
                String source = null;
                switch (this.friends.get(position).from) {
                    case 0:
                        source = "来自通讯录";
                        break;
                    case 1:
                        source = "来自新浪微博";
                        break;
                    case 2:
                        source = "来自人人网";
                        break;
                }
                viewHolder.descriptionText.setVisibility(View.VISIBLE);
                viewHolder.descriptionText.setText(source);
            } else if (TextUtils.isEmpty(this.friends.get(position).description)) {
                viewHolder.descriptionText.setVisibility(View.GONE);
            } else {
                viewHolder.descriptionText.setVisibility(View.VISIBLE);
                try {
                    if (TextUtils.isEmpty(this.friends.get(position).description)) {
                        viewHolder.descriptionText.setText(" ");
                    } else {
                        viewHolder.descriptionText.setText(StringUtil.toDisplayText(UrlEncoder.decode(this.friends.get(position).description.toString())) + " ");
                    }
                } catch (Exception e) {
                    viewHolder.descriptionText.setText(" ");
                }
            }
            // The stored image_url is expanded through ImageUrl before loading, and the display
            // options decide what shows while loading or after a failure.
            this.imageLoader.displayImage(ImageUrl.toImageUrl(this.friends.get(position).image_url), viewHolder.avatar, this.imageOptions);
        }
        return convertView;
    }
}
