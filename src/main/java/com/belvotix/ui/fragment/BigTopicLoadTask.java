package com.belvotix.ui.fragment;

import com.belvotix.bean.BeanTopic;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.base.BaseAsyncTask;

/**
 * Loads one page of topics in the background. The append flag tells showTopics whether to add to
 * the list or replace it.
 */
class BigTopicLoadTask extends BaseAsyncTask {

    final BigFragment fragment;
    private final int page;
    private final int size;

    private final boolean append;

    BigTopicLoadTask(final BigFragment f, final BaseFragment fragment, final int page,
                     final int size,
                     final boolean append) {
        super(fragment);
        this.fragment = f;
        this.page = page;
        this.size = size;
        this.append = append;
    }

    protected BeanTopic loadTopic(Void... params) {
        final BigPagerEngine instance = BeanFactory.createBean(BigPagerEngine.class);
        // page and size are passed through unchecked. Validating them is left to the engine.
        return instance.getBigPagerTopic(page, size);
    }

    protected void onTopicLoaded(BeanTopic bean) {

            // The bean is passed on even when it is null, so showTopics must handle a failed load.
            fragment.showTopics(bean, append);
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
