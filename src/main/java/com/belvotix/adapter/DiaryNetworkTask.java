/*
 * Base AsyncTask for diary feed requests. executeIfOnline starts the task only when AppUtils
 * reports a network type other than 0; otherwise it shows a toast. doInBackground returns null, so
 * subclasses override it to do real work.
 */
package com.belvotix.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

abstract class DiaryNetworkTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    final DiaryFeedAdapter adapter;

    DiaryNetworkTask(DiaryFeedAdapter diaryFeedAdapter) {
        this.adapter = diaryFeedAdapter;
    }

    public final AsyncTask<Params, Progress, Result> executeIfOnline(Params... params) {
        // Network type 0 counts as offline, so the task is never started in that case.
        if (AppUtils.getNetworkType(this.adapter.context) != 0) {
            return super.execute(params);
        }
        Toast.makeText(this.adapter.context, "网络不给力！！！", Toast.LENGTH_SHORT).show();
        // Callers get null instead of the task when offline, so a returned value must be
        // null-checked before it is used.
        return null;
    }

    @Override
    protected Result doInBackground(Params... params) {
        return null;
    }
}
