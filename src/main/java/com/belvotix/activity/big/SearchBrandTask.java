/*
 * Runs a keyword brand search with no category filter off the main thread. The result goes to
 * SearchBigActivity.updateBrands on the UI thread. CategoryBrandSearchTask is the same search with
 * catIds added.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanBrand;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class SearchBrandTask extends NetworkAsyncTask {
    private final String keyword;
    final SearchBigActivity activity;

    SearchBrandTask(SearchBigActivity activity, AddressDataActivity context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    protected BeanBrand searchBrand(Void... args) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        // The keyword is fixed in the constructor, so each new query needs a new task.
        return engine.getBeanSearchBrand(keyword);
    }

    protected void showBrand(BeanBrand data) {
        activity.updateBrands(data);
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
