/*
 * Background task that fetches one page of fans for activity.brandId through BigPagerEngine, keyed
 * by searchKey. doInBackground delegates to loadFans and onPostExecute to showFans, which hands
 * the result to ShowBrandFansActivity.showFans on the UI thread. A null result is passed on as it
 * is.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class FansLoadTask extends NetworkAsyncTask {
	final ShowBrandFansActivity activity;
	private final String searchKey;

	FansLoadTask(ShowBrandFansActivity showBrandFansActivity,
			AddressDataActivity activity, String string) {
		super(activity);
		this.activity = showBrandFansActivity;
		this.searchKey = string;
	}

	protected FriendAndFans loadFans(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		FriendAndFans fansObject = engine.getFriendAndFans(activity.brandId, searchKey);
		return fansObject;
	}

	protected void showFans(FriendAndFans newsObject) {
		activity.showFans(newsObject);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadFans((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFans((FriendAndFans) result);
	}
}
