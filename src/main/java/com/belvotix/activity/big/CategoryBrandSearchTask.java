/*
 * Searches brands by keyword, limited to the activity's catIds, off the main thread. The result
 * goes to CategoryBrandActivity.updateBrandList on the UI thread. catIds is read when the
 * background work runs, not when the task is built, so a change made before execution is picked
 * up.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanBrand;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class CategoryBrandSearchTask extends NetworkAsyncTask {
    private final String keyword;
    final CategoryBrandActivity activity;

    CategoryBrandSearchTask(CategoryBrandActivity activity, AddressDataActivity context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    protected BeanBrand searchBrand(Void... args) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        return engine.getBeanSearchBrand(keyword, activity.catIds);
    }

    protected void showBrand(BeanBrand data) {
        activity.updateBrandList(data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return searchBrand((Void[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showBrand((BeanBrand) o);
    }
}
