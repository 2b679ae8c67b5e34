/*
 * Fetches one brand UGC entry off the UI path and hands it to the owning ShowBrandActivity for
 * display. doInBackground delegates to loadBrandUgc, which asks a BigPagerEngine from BeanFactory
 * for the entry identified by the activity's brandId and this task's ugcId. onPostExecute passes
 * the returned Invitation to showDiaries.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.Invitation;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

/**
 * Holds the activity so the task can read brandId when it runs and call back into the activity
 * afterwards.
 */
class BrandUgcTask extends NetworkAsyncTask {
    final ShowBrandActivity activity;
    private final String ugcId;

    BrandUgcTask(ShowBrandActivity activity, AddressDataActivity context, String ugcId) {
        super(context);
        this.activity = activity;
        this.ugcId = ugcId;
    }

    /**
     * brandId is read from the activity when this runs, not when the task is built, so a later
     * change to it is seen here.
     */
    protected Invitation loadBrandUgc(final Void... params) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        return engine.getBrandUgc(this.activity.brandId, this.ugcId);
    }

    /**
     * Whatever the engine returned, including null, is passed on to showDiaries unchanged.
     */
    protected void onUgcLoaded(Invitation invitation) {
        this.activity.showDiaries(invitation);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Casting Object[] to Void[] only succeeds if the caller passed an actual Void[] array,
        // such as new Void[0]; any other array type throws ClassCastException.
        return loadBrandUgc((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onUgcLoaded((Invitation)result);
    }
}
