/*
 * Loads one brand's details off the main thread for ShowBrandActivity and then requests its
 * diaries. doInBackground fetches the brand through BigPagerEngine and stores it in
 * activity.brandInfo before returning it. onPostExecute checks the result on the UI thread.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanShowBrand;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class BrandDetailTask extends NetworkAsyncTask {
    final ShowBrandActivity activity;

    BrandDetailTask(ShowBrandActivity activity,AddressDataActivity context) {
        super(context);
        this.activity = activity;
    }

    protected BeanShowBrand fetchBrandDetail(Void... ids) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        // brandInfo is written on the background thread, so it is already set when onPostExecute
        // runs.
        activity.brandInfo = engine.getBeanSearchBrand(activity.brandId);
        return activity.brandInfo;
    }

    protected void showBrandDetail(BeanShowBrand brand) {
        // A null result or status 0 leaves the screen as it is. Any other status calls loadDiaries
        // with "0" rather than with a diary's ugc_id.
        if(brand == null || brand.status == 0){
            //do nothing
        }else{
            activity.loadDiaries("0");
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchBrandDetail((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object brand) {
        showBrandDetail((BeanShowBrand) brand);
    }
}
