/*
 * Task for MySelfFragment that calls getSubmitHead with the global user id and nickname, then the
 * fragment's sign, nowTime and bitmap, and passes the resulting BeanPost to onHeadSubmitted.
 */
package com.belvotix.ui.fragment;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.base.BaseAsyncTask;

class SubmitHeadTask extends BaseAsyncTask{

	final MySelfFragment fragment;
	SubmitHeadTask(final MySelfFragment f,final BaseFragment fragment) {
		super(fragment);
         this.fragment=f;
	}

	protected BeanPost submitHead(Void... params) {
		  MyInfoEngineImpl engine = new MyInfoEngineImpl();
          // The fragment fields are read when doInBackground runs, not at construction, so they
          // must hold the intended values before the task starts.
          BeanPost bean = engine.getSubmitHead(
                  AppGlobals.userId, AppGlobals.nickname, fragment.sign,
                  fragment.nowTime, fragment.bitmap);
          return bean;
	}

	protected void onHeadSubmitted(BeanPost bean) {

        if (bean != null) {
            if (bean.status == 0) {
            }
        }
	}

	@Override
	protected Object doInBackground(Object... params) {
		return submitHead((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onHeadSubmitted((BeanPost) result);
	}
}
