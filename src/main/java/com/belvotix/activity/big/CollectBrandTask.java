/*
 * Sends a collect or uncollect request for a brand and, when the server confirms, updates the
 * activity's collect button and its cached brand detail to match. updateCollectedStatus makes the
 * call through BigPagerEngine, and onCollectedResult applies the change to the button, the
 * favoritor count and list, and AppGlobals.removedBrandPosition. The shared brandInfo object is
 * changed in place, and updateFansSection is then called to redraw from it.
 */
package com.belvotix.activity.big;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class CollectBrandTask extends NetworkAsyncTask {
    final ShowBrandActivity activity;
    private final boolean collected;
    private final int brandId;

    CollectBrandTask(ShowBrandActivity activity, AddressDataActivity context,
                     boolean collected, int brandId) {
        super(context);
        this.activity = activity;
        this.collected = collected;
        this.brandId = brandId;
    }

    /**
     * collected is the state being requested, not the current one: true asks the server to collect
     * the brand, false to uncollect it.
     */
    protected BeanPost updateCollectedStatus(Void... params) {
        return BeanFactory.createBean(BigPagerEngine.class).updateBrandCollectedStatus(collected, brandId);
    }

    protected void onCollectedResult(BeanPost result) {
        // A null result or any status other than 1 counts as failure, and nothing local is
        // touched, so the button and counts stay as they were.
        if (result == null || result.status != 1) {
            return;
        }
        // The button background follows the requested state, which the server has just accepted.
        if (collected) {
            activity.collectButton.setBackgroundResource(R.drawable.btn_collect_collected);
        } else {
            activity.collectButton.setBackgroundResource(R.drawable.btn_collect_default);
        }
        if (collected) {
            activity.brandInfo.result.brand_detail.is_collected = 1;
            // The count is changed locally rather than reloaded; for example 10 favoritors becomes
            // 11 on collect, and 11 goes back to 10 on uncollect.
            activity.brandInfo.result.brand_detail.favoritors += 1;
            // Index 0 puts the current user at the front of the favoritor list.
            activity.brandInfo.result.brand_detail.new_favoritor_list.add(0, activity.currentUser);
            // An empty string marks that no brand was removed from the collected list.
            AppGlobals.removedBrandPosition = "";
        } else {
            activity.brandInfo.result.brand_detail.is_collected = 0;
            activity.brandInfo.result.brand_detail.favoritors -= 1;
            // remove(Object) drops the first element that equals currentUser, so this only works
            // if the same object, or an equal one, was added earlier.
            activity.brandInfo.result.brand_detail.new_favoritor_list.remove(activity.currentUser);
            // Records the list position that came in with the launching intent, so other screens
            // can tell which collected entry went away; it is null if no such extra was sent.
            AppGlobals.removedBrandPosition = activity.getIntent().getStringExtra("position");
        }
        // Must run after the brandInfo fields are updated, because it redraws from them.
        activity.updateFansSection();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The params array must really be a Void[] for this cast to succeed.
        return updateCollectedStatus((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCollectedResult((BeanPost)result);
    }
}
