/*
 * Binds the activity's brandList to list rows, one row per brand, or a single placeholder row when
 * the list is empty. getView reuses rows through a BrandViewHolder tag and attaches new favorite
 * and item click listeners on each bind, so they carry the current position. Favorite clicks come
 * back through setFavorite, which starts a LikeBrandTask only when the network is available.
 */
package com.belvotix.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

public class BigBrandAdapter extends BaseAdapter {
	/**
	 * The activity owns the data read on every bind: brandList, the image service and its display
	 * options.
	 */
	final LikeOfBigActivity activity;

	private Context context;

	public BigBrandAdapter(LikeOfBigActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * The icon view and position travel with the task so it can update this row; when offline
	 * nothing is sent, because executeIfOnline then only shows a toast.
	 */
	protected void setFavorite(boolean isLiked, int brand_id, ImageView iv, int position) {
		new LikeBrandTask(this, activity, isLiked, brand_id, iv, position).executeIfOnline(new Void[0]);
	}

	@Override
	public int getCount() {
		// An empty list still reports one item so the placeholder row from getView is shown: 0
		// brands gives 1, 5 brands gives 5.
		return (activity.brandList.size() == 0) ? 1 : activity.brandList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder holder;
		if (activity.brandList.size() == 0) {
			convertView = View.inflate(activity, R.layout.default_empty, null);
		} else {
			// The type check keeps a recycled placeholder view, which has no BrandViewHolder tag,
			// from being reused as a brand row.
			if (convertView == null || !(convertView.getTag() instanceof BrandViewHolder)) {
				convertView = View.inflate(this.context, R.layout.adapter_big_brand, null);
				holder = new BrandViewHolder(this);

				holder.image = (ImageView) convertView.findViewById(R.id.brand_image);
				holder.title = (TextView) convertView.findViewById(R.id.brand_title);
				holder.description = (EmojiTextView) convertView.findViewById(R.id.brand_description);
				holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.favorite_icon);

				convertView.setTag(holder);
			} else {
				holder = (BrandViewHolder) convertView.getTag();
			}

			// is_favorite 0 shows the plain like icon; any other value shows the selected one.
			if (activity.brandList.get(position).is_favorite == 0) {
				holder.favoriteIcon.setBackgroundResource(R.drawable.big_like);
			} else {
				holder.favoriteIcon.setBackgroundResource(R.drawable.big_like_sel);
			}

			holder.favoriteIcon.setOnClickListener(new BigBrandFavoriteClickListener(this, position, holder));

			holder.title.setText(UrlEncoder.decode(activity.brandList.get(position).name));

			holder.description.setText(StringUtil.formatText(activity.brandList.get(position).description));

			// The logo address is the fixed image host followed by logo_url and the suffix _f.png,
			// so a logo_url of "abc" ends in abc_f.png.
			activity.brandService.displayImage("http://image.example/" + activity.brandList.get(position).logo_url + "_f.png",
					holder.image, activity.displayOptions);

			convertView.setOnClickListener(new BigBrandItemClickListener(this, position));
		}
		return convertView;
	}
}
