/*
 * Background task that looks up brands matching one keyword through
 * PublishEngine.getBeanSearchBrand and passes the BeanBrand result to MakeTagActivity.showBrands.
 * doInBackground and onPostExecute only cast and delegate, with no status or null check, so
 * showBrands receives whatever the engine returned.
 */
package com.belvotix.activity.publish;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanBrand;
import com.belvotix.engine.PublishEngine;
import com.belvotix.service.BeanFactory;

class SearchBrandTask extends NetworkAsyncTask
{
	final MakeTagActivity	activity;
	private final String	keyword;

	SearchBrandTask(MakeTagActivity activity, AddressDataActivity instance, String query)
	{
		super(instance);
		this.activity = activity;
		keyword = query;
	}

	protected BeanBrand doSearch(Void... params)
	{
		PublishEngine engine = BeanFactory.createBean(PublishEngine.class);
		return engine.getBeanSearchBrand(keyword);
	}

	protected void showBrand(BeanBrand result)
	{
		activity.showBrands(result);
	}

	@Override
	protected Object doInBackground(Object... params) { return doSearch((Void[]) params); }

	@Override
	protected void onPostExecute(Object result) { showBrand((BeanBrand) result); }
}
