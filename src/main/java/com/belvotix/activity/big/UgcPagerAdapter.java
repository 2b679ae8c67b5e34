/*
 * Fragment pager adapter that serves ShowOneBrandUgcActivity.fragments directly. Its page count
 * and each page's fragment follow that list, so the list must be filled before the pager asks for
 * pages.
 */
package com.belvotix.activity.big;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class UgcPagerAdapter extends FragmentPagerAdapter {
	final ShowOneBrandUgcActivity activity;

	public UgcPagerAdapter(
			ShowOneBrandUgcActivity showOneBrandUgcActivity, FragmentManager fm) {
		super(fm);
		this.activity = showOneBrandUgcActivity;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) activity.fragments.get(position);
	}
}
