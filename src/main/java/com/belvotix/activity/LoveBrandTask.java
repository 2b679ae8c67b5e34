/*
 * Fetches getLoveBrand for userId through MyInfoEngine in the background and hands the result to
 * onBrandsLoaded on the UI thread. The separate context serves only NetworkAsyncTask's online
 * check and toast.
 */
package com.belvotix.activity;

import com.belvotix.bean.BeanBrand;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

class LoveBrandTask extends NetworkAsyncTask<Void, String, BeanBrand> {
	private final String userId;
	final LikeOfBigActivity activity;

	LoveBrandTask(LikeOfBigActivity activity, AddressDataActivity context, String userId) {
		super(context);
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	protected BeanBrand doInBackground(Void... params) {
		return BeanFactory.createBean(MyInfoEngine.class).getLoveBrand(userId);
	}

	@Override
	protected void onPostExecute(BeanBrand result) {
		activity.onBrandsLoaded(result);
	}
}
