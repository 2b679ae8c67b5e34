/*
 * Grid adapter that shows ShowBrandActivity.diaryList as square thumbnails, each wired to a
 * BrandItemClickListener for its position. The adapter reads the activity's list live, so whoever
 * changes that list must call notifyDataSetChanged.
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

class ShowBrandGridAdapter extends BaseAdapter {

	final ShowBrandActivity activity;

	ShowBrandGridAdapter(ShowBrandActivity showBrandActivity) {
		this.activity = showBrandActivity;
	}

	@Override
	public int getCount() {
		return activity.diaryList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return activity.diaryList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ImageView mImage;
		// Recycled views are reused as ImageViews. Each one still gets new layout params, a new
		// image and a new listener, because it now stands for a different position.
		if (arg1 != null)
			mImage = (ImageView) arg1;
		else
			mImage = new ImageView(activity);
		// The side length is a third of AppGlobals.selectedTab minus 1dp. For example, 1080 / 3 -
		// 3 = 357 px at density 3.
		int size = AppGlobals.selectedTab / 3
				- AppUtils.dpToPx(activity, 1);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				size, size);
		mImage.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(
				"http://image.photos.example/"
						+ activity.diaryList.get(arg0).getDiary().thumb_image_url
						+ ".jpg", mImage, activity.imageOptions);
		mImage.setOnClickListener(new BrandItemClickListener(this, arg0));
		return mImage;
	}

}
