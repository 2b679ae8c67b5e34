/*
 * Fetches the tag list through PublishEngine off the UI thread and hands the result to
 * DownloadTagsActivity.onTagsLoaded.
 */
package com.belvotix.activity.publish;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.TagInfo;
import com.belvotix.engine.PublishEngine;
import com.belvotix.service.BeanFactory;

import java.util.List;

class LoadTagsTask extends NetworkAsyncTask {

    final DownloadTagsActivity activity;

    LoadTagsTask(DownloadTagsActivity arg0, AddressDataActivity arg1) {
        super(arg1);
        this.activity = arg0;
    }

    protected List<TagInfo> loadTags(Void... arg0) {
        PublishEngine engine = BeanFactory.createBean(PublishEngine.class);
        return engine.getTaginfoList();
    }

    protected void showTags(List<TagInfo> tags) {
        activity.onTagsLoaded(tags);
    }

    /**
     * The untyped AsyncTask entry point delegates to the typed helper; the cast requires the
     * passed array to be a Void array.
     */
    @Override
    protected Object doInBackground(Object... arg0) {
        return loadTags((Void[])arg0);
    }

    /**
     * Runs on the UI thread, so onTagsLoaded may touch views; a null result is passed on
     * unchanged.
     */
    @Override
    protected void onPostExecute(Object arg0) {
        showTags((List<TagInfo>)arg0);
    }

}
