/*
 * Background task with the same ugcType-based source selection as UgcDetailTask, but it delivers
 * the Invitation to activity.onUgcLoaded instead of onUserUgcLoaded.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.Invitation;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class UgcListTask extends NetworkAsyncTask {
	final ShowBrandUgcActivity activity;
	private final String key;

	UgcListTask(ShowBrandUgcActivity showBrandUgcActivity,
			AddressDataActivity context, String brand) {
		super(context);
		this.activity = showBrandUgcActivity;
		this.key = brand;
	}

	protected Invitation loadUgc(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		Invitation invitation=null;
		// 0 selects brand diaries by brandId, 1 selects user diaries by userId, and 2 selects
		// favorites, each paged by key. Any other type leaves the result null, and onUgcLoaded
		// receives that null.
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

	protected void showUgcList(Invitation invitation) {
		activity.onUgcLoaded(invitation);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadUgc((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showUgcList((Invitation) result);
	}
}
