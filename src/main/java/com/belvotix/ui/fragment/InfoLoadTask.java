/*
 * Copies three counts from AppGlobals.friendNoticeInfos into strings on a worker thread and passes
 * them to fragment.showItems on the UI thread. The order of the list is notice, rated, commented,
 * and MessageFragment reads them in that order as items 0, 1 and 2.
 */
package com.belvotix.ui.fragment;

import com.belvotix.AppGlobals;
import com.belvotix.bean.FriendNoticeInfos;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the latest notice counts (kept by MainActivity's polling) into the badge texts of the
 * notice, like and comment entries; a count of 0 gives an empty text.
 */
class InfoLoadTask extends BaseAsyncTask<Void, Void, List<String>> {
	final InfoFragment fragment;

	/**
	 * page is the fragment given to BaseAsyncTask; fragment is where the results are delivered.
	 */
	InfoLoadTask(InfoFragment fragment, BaseFragment page) {
		super(page);
		this.fragment = fragment;
	}

	private static String badge(int count) {
		// For example, 5 gives "5".
		return count == 0 ? "" : String.valueOf(count);
	}

	@Override
	protected List<String> doInBackground(Void... params) {
		FriendNoticeInfos infos = AppGlobals.friendNoticeInfos;
		List<String> items = new ArrayList<String>();
		items.add(badge(infos.notice_count));
		items.add(badge(infos.rated_count));
		items.add(badge(infos.commented_count));
		return items;
	}

	@Override
	protected void onPostExecute(List<String> items) {
		fragment.showItems(items);
	}
}
