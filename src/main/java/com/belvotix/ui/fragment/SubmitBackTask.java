/*
 * Task for MySelfFragment that calls getSubmitBack with the global user id and nickname plus the
 * fragment's bitmap, sign and nowTime, then hands the resulting BeanPost to onBackSubmitted.
 */
package com.belvotix.ui.fragment;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.base.BaseAsyncTask;

class SubmitBackTask extends BaseAsyncTask {

    final MySelfFragment fragment;

    SubmitBackTask(final MySelfFragment f, final BaseFragment fragment) {
        super(fragment);
        this.fragment = f;
    }

    protected BeanPost submitBack(Void... params) {
        MyInfoEngineImpl engine = new MyInfoEngineImpl();
        // The fragment's bitmap, sign and nowTime are read inside doInBackground, so set them
        // before the task starts; their argument order differs from SubmitHeadTask.
        BeanPost bean = engine.getSubmitBack(AppGlobals.userId, AppGlobals.nickname,
                fragment.bitmap, fragment.sign, fragment.nowTime);
        return bean;
    }

    protected void onBackSubmitted(BeanPost bean) {

        if (bean != null) {
            if (bean.status == 0) {
            }
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return submitBack((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onBackSubmitted((BeanPost) result);
    }

}
