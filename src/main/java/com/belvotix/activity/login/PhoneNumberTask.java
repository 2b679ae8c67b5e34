/*
 * Looks up AppGlobals.phoneNumber through PhoneLoginEngineImpl on a background thread and passes
 * the BeanPost reply, which may be null, to the fragment's handleResult on the UI thread.
 */
package com.belvotix.activity.login;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class PhoneNumberTask extends BaseAsyncTask {

    PhoneNumberTask(NumberFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = fragment;
    }

    final NumberFragment fragment;

    /**
     * The parameters are ignored, and the number is read when the task runs, so
     * AppGlobals.phoneNumber must be set before execution.
     */
    protected BeanPost fetchPhoneNumber(Void... params) {
        return new PhoneLoginEngineImpl().getPhoneNumber(
                AppGlobals.phoneNumber);
    }

    protected void showPhoneNumber(BeanPost result) {
        fragment.handleResult(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchPhoneNumber((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast holds because doInBackground only returns a BeanPost or null.
        showPhoneNumber((BeanPost) result);
    }

}
