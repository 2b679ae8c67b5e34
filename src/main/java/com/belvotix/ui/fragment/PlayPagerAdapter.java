/*
 * Fragment pager adapter backed directly by PlayFragment.fragments, so the page count and order
 * are whatever that list holds when the pager asks for them.
 */
package com.belvotix.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PlayPagerAdapter extends FragmentPagerAdapter {

	final PlayFragment fragment;
	
	public PlayPagerAdapter(PlayFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragment.fragments.get(position);
	}

}
