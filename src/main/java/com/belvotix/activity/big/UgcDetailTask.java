/*
 * Background task that fetches one page of diaries through BigPagerEngine, choosing the source by
 * activity.ugcType. It passes the resulting Invitation to activity.onUserUgcLoaded on the UI
 * thread.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.Invitation;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class UgcDetailTask extends NetworkAsyncTask {
	final ShowBrandUgcActivity activity;
	private final String key;

	UgcDetailTask(ShowBrandUgcActivity showBrandUgcActivity,
			AddressDataActivity context, String brand) {
		super(context);
		this.activity = showBrandUgcActivity;
		this.key = brand;
	}

	protected Invitation loadUgc(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		Invitation invitation=null;
		// ugcType 0 loads brand diaries for brandId, 1 loads a user's diaries for userId, and 2
		// loads favorited diaries, with key as the paging key in each case. Any other value skips
		// the request and delivers null.
		switch (activity.ugcType) {
		case 0:
			invitation = engine.getBrandUgc(
					activity.brandId, this.key);
			break;
		case 1:
			invitation  = engine
					.getUserUgc(activity.userId, this.key);
			break;
		case 2:
			invitation  = engine.getFavorite_Ugc(this.key);
			break;
		default:
			break;
		}
		return invitation;
	}

	protected void showUgcDetail(Invitation invitation) {
		activity.onUserUgcLoaded(invitation);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadUgc((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showUgcDetail((Invitation) result);
	}
}
