/*
 * Feeds the brand list of MakeTagActivity by reading the activity's brands list and searchInput on
 * every call, holding no data of its own. With an empty search box it shows one row per brand.
 * Once text is typed, row 0 becomes an "add this text" row and every brand moves down one
 * position. Logos load asynchronously through the shared ImageLoader with the activity's
 * imageOptions.
 */
package com.belvotix.activity.publish;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.util.AppUtils;

class BrandAdapter extends BaseAdapter
{
	final MakeTagActivity	activity;

	BrandAdapter(MakeTagActivity instance)
	{
		activity = instance;
	}

	@Override
	public int getCount()
	{
		// The extra row counted here is the typed-text row drawn in getView; for example, 3 brands
		// while searching give 4 rows.
		if (TextUtils.isEmpty(activity.searchInput.getText()))
			return activity.brands.size();
		else
			return activity.brands.size() + 1;
	}

	@Override
	public Object getItem(int position) { return activity.brands.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call and convertView is never reused, so each row
		// starts from the layout's defaults even after the add branch has hidden the slogan and
		// changed the padding.
		View view = View.inflate(activity, R.layout.publish_make_tag_brand_item, null);
		ImageView bgImage = (ImageView) view.findViewById(R.id.publish_make_tag_brand_item_brand_bg);
		RelativeLayout relativeLayout = (RelativeLayout) view
				.findViewById(R.id.publish_make_tag_brand_item_layout);
		TextView brandName = (TextView) view
				.findViewById(R.id.publish_make_tag_brand_item_brand_name);
		TextView brandSlogan = (TextView) view
				.findViewById(R.id.publish_make_tag_brand_item_brand_slogan);
		ImageView brandImage = (ImageView) view
				.findViewById(R.id.publish_make_tag_brand_item_brand_image);
		// Alpha 230 out of 255 makes the row background slightly see-through.
		relativeLayout.getBackground().setAlpha(230);
		bgImage.setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(activity.searchInput.getText()))
		{
			brandName.setText(activity.brands.get(position).name);
			brandSlogan.setText(activity.brands.get(position).description);
			// The logo URL is the CDN prefix, then the brand's logo_url, then the "_f.png" suffix.
			ImageLoader.getInstance().displayImage(
					"http://image.cdn.example/" + activity.brands.get(position).logo_url
							+ "_f.png", brandImage, activity.imageOptions);
		}
		else
		{
			// While searching, the first row offers the typed text as a new brand
			if (position == 0)
			{
				brandImage.setImageResource(R.drawable.public_btn_add_n);
				// A padding of 12dp on every side shrinks the add icon inside the logo slot.
				int padding = AppUtils.dpToPx(activity, 12.0F);
				brandImage.setPadding(padding, padding, padding, padding);
				brandName.setText("\"" + activity.searchInput.getText().toString().trim() + "\"");
				brandSlogan.setVisibility(View.GONE);
			}
			else
			{
				// Brand rows are offset by one while searching, so position 1 shows brands.get(0).
				brandName.setText(activity.brands.get(position - 1).name);
				brandSlogan.setText(activity.brands.get(position - 1).description);
				ImageLoader.getInstance().displayImage(
						"http://image.cdn.example/" + activity.brands.get(position - 1).logo_url
								+ "_f.png", brandImage, activity.imageOptions);
			}
		}
		return view;
	}
}
