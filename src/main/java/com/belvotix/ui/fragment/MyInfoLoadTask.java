/*
 * Background loader for the MySelfFragment profile: doInBackground fetches MyInfo through a
 * BeanFactory-made engine using the global user id, and onPostExecute passes bean.result to
 * showMyInfo.
 */
package com.belvotix.ui.fragment;

import com.belvotix.AppGlobals;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.base.BaseAsyncTask;

class MyInfoLoadTask extends BaseAsyncTask {

    final MySelfFragment fragment1;

    MyInfoLoadTask(final MySelfFragment f, final BaseFragment fragment) {
        super(fragment);
        this.fragment1 = f;
    }

    protected MyInfo loadMyInfo(Void... params) {
        MyInfoEngine engine = BeanFactory.createBean(MyInfoEngine.class);

        // The same global userId fills both parameters.
        return engine.getMyInfo(AppGlobals.userId, AppGlobals.userId);
    }

    protected void onInfoLoaded(MyInfo bean) {

        // A null bean or a status of 0 leaves the fragment untouched; only a non-null bean with
        // nonzero status reaches showMyInfo.
        if (bean != null) {
            if (bean.status != 0) {
                fragment1.showMyInfo(bean.result);
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadMyInfo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onInfoLoaded((MyInfo) result);
    }

}
