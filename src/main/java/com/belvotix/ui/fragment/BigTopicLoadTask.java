package com.belvotix.ui.fragment;

import com.belvotix.bean.BeanTopic;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.base.BaseAsyncTask;

/**
 * Loads one page of topics of one sort in the background. The clear flag tells showTopics whether
 * to replace the list or add to it.
 */
class BigTopicLoadTask extends BaseAsyncTask {

    final BigFragment fragment;
    private final int type;
    private final int page;

    private final boolean clear;

    BigTopicLoadTask(final BigFragment f, final BaseFragment fragment, final int type,
                     final int page,
                     final boolean clear) {
        super(fragment);
        this.fragment = f;
        this.type = type;
        this.page = page;
        this.clear = clear;
    }

    protected BeanTopic loadTopic(Void... params) {
        final BigPagerEngine instance = BeanFactory.createBean(BigPagerEngine.class);
        // type and page are passed through unchecked. Validating them is left to the engine.
        return instance.getBigPagerTopic(type, page);
    }

    protected void onTopicLoaded(BeanTopic bean) {

            // The bean is passed on even when it is null, so showTopics must handle a failed load.
            fragment.showTopics(bean, clear);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadTopic((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onTopicLoaded((BeanTopic) result);
    }
}
