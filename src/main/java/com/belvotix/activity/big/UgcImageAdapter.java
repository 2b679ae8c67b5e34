/*
 * Grid adapter that shows ShowBrandUgcActivity.ugcItems as square thumbnails, each opening the
 * single-diary viewer through UgcImageClickListener. It reads the activity's list live, so its
 * count follows ugcItems.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.util.AppUtils;

class UgcImageAdapter extends BaseAdapter {
	final ShowBrandUgcActivity activity;

	UgcImageAdapter(ShowBrandUgcActivity showBrandUgcActivity) {
		this.activity = showBrandUgcActivity;
	}

	@Override
	public int getCount() {
		return activity.ugcItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ImageView mImage;
		if (arg1 != null)
			mImage = (ImageView) arg1;
		else
			mImage = new ImageView(activity);
		// The side length is a third of AppGlobals.selectedTab less 1dp. At 720 and density 2,
		// that is 240 - 2 = 238 px.
		int size = AppGlobals.selectedTab / 3
				- AppUtils.dpToPx(activity, 1);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				size, size);
		mImage.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(
				"http://image.photos.example/"
						+ activity.ugcItems.get(arg0).getDiary().thumb_image_url
						+ ".jpg", mImage, activity.imageOptions);
		// A new listener is attached on every bind, because a recycled view now stands for a
		// different position.
		mImage.setOnClickListener(new UgcImageClickListener(this, arg0));
		return mImage;
	}

}
