/*
 * Background task that loads the CategoryBrand for activity.catIds and writes it into
 * activity.category from the worker thread. It then calls activity.showTypeList on the UI thread.
 * showCategoryBrand ignores its argument, so the activity reads the stored field instead of the
 * passed result.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.CategoryBrand;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class LoadCategoryBrandTask extends NetworkAsyncTask {
	final CategoryBrandActivity activity;

	LoadCategoryBrandTask(CategoryBrandActivity categoryBrandActivity,
			AddressDataActivity activity) {
		super(activity);
		this.activity = categoryBrandActivity;
	}

	protected CategoryBrand loadCategoryBrand(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		activity.category = engine
				.getCategoryBrand(activity.catIds);

		return activity.category;
	}

	protected void showCategoryBrand(CategoryBrand category) {
		activity.showTypeList();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadCategoryBrand((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCategoryBrand((CategoryBrand) result);
	}
}
