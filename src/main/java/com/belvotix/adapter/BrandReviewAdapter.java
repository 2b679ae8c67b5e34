/*
 * Binds a list of brand reviews to list rows. When the list is empty the adapter reports one row
 * and shows a "nothing" layout in it. Otherwise getView fills a recycled or newly inflated row
 * through a holder: it sets the logo, name, rating, relative time, decoded emoji text, author and
 * reply count. It also gives each clickable view a new listener that captures the row position.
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
import com.belvotix.R;
import com.belvotix.bean.BrandReviews;
import com.belvotix.ui.widget.ColoredRatingBar;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.DateUtils;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class BrandReviewAdapter extends BaseAdapter {
    Context context;
    private ImageLoader imageLoader;
    /**
     * The ic_image placeholder shows while loading, for an empty URI and on failure. Images are
     * cached both in memory and on disk and are scaled exactly to the view, and RGB_565 uses 2
     * bytes per pixel and has no alpha channel.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image).showImageForEmptyUri(R.drawable.ic_image).showImageOnFail(R.drawable.ic_image).cacheInMemory(true).considerExifParams(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * The adapter never adds to this list itself. Callers fill it through getReviews and then call
     * notifyDataSetChanged so the rows are rebuilt.
     */
    List<BrandReviews> reviews = new ArrayList();

    public List<BrandReviews> getReviews() {
        return this.reviews;
    }

    public BrandReviewAdapter(Context context) {
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // Reports at least one row, so an empty list still shows the placeholder row that getView
        // inflates.
        return this.reviews.size() == 0 ? 1 : this.reviews.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Valid only for positions below reviews.size(), because the extra placeholder row counted
        // for an empty list has no backing item.
        return this.reviews.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        BrandReviewHolder holder;
        if (this.reviews.size() == 0) {
            // The placeholder row is built before any holder work and is never tagged, so the
            // reuse check below never treats it as a review row.
            return View.inflate(this.context, R.layout.nothing, null);
        }
        // Rows are reused only when convertView is non-null and its tag holds the holder set on
        // first inflation.
        if (view == null || !(view.getTag() instanceof BrandReviewHolder)) {
            view = View.inflate(this.context, R.layout.brandreview_item, null);
            // The holder keeps the row's views, so findViewById runs only once for each inflated
            // row.
            holder = new BrandReviewHolder(this);
            holder.avatar = (ImageView) view.findViewById(R.id.comment_avatar);
            holder.nameText = (TextView) view.findViewById(R.id.comment_name);
            holder.ratingBar = (ColoredRatingBar) view.findViewById(R.id.comment_rating);
            holder.timeText = (TextView) view.findViewById(R.id.comment_time);
            holder.contentText = (EmojiTextView) view.findViewById(R.id.comment_content);
            holder.countText = (TextView) view.findViewById(R.id.comment_count);
            holder.brandText = (TextView) view.findViewById(R.id.comment_brand);
            view.setTag(holder);
        } else {
            holder = (BrandReviewHolder) view.getTag();
        }
        // The URL is the fixed base, then brand_logo_url, then ".png"; for example a logo value of
        // a1 loads base + "a1.png".
        this.imageLoader.displayImage("http://images.example/" + this.reviews.get(position).brand_logo_url + ".png", holder.avatar, this.displayOptions);
        // A new listener is created on every bind, so a recycled row always reports its current
        // position and not the one it had before.
        holder.avatar.setOnClickListener(new BrandReviewClickListener(this, position));
        holder.nameText.setText(this.reviews.get(position).brand_name);
        holder.nameText.setOnClickListener(new BrandReviewOpenListener(this, position));
        // The rating arrives as text; for example "3.5" becomes 3.5. A non-numeric string throws
        // NumberFormatException and null throws NullPointerException.
        holder.ratingBar.setRating(Float.parseFloat(this.reviews.get(position).rating));
        holder.timeText.setText(DateUtils.formatRelativeTime(this.reviews.get(position).add_time));
        // The comment is URL-decoded before emoji parsing, so the parser sees the plain text and
        // not the encoded escapes.
        holder.contentText.setText(StringUtil.parseEmoji(UrlEncoder.decode(this.reviews.get(position).comment)));
        holder.brandText.setText("来自" + this.reviews.get(position).user_name);
        // A zero count is INVISIBLE, so it still takes up its space and rows keep the same layout.
        if (this.reviews.get(position).reply_count == 0) {
            holder.countText.setVisibility(View.INVISIBLE);
        } else {
            holder.countText.setVisibility(View.VISIBLE);
            // For example, a reply_count of 3 shows "3 回复".
            holder.countText.setText(String.valueOf(this.reviews.get(position).reply_count) + " 回复");
        }
        holder.brandText.setOnClickListener(new BrandReviewReplyListener(this, position));
        view.setOnClickListener(new BrandReviewBrandListener(this, position));
        return view;
    }
}
