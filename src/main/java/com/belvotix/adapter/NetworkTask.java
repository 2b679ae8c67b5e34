/*
 * Base for background tasks owned by an InviteListAdapter. executeIfOnline starts the task only
 * when the host context's network type is not 0. Otherwise it shows a toast and returns null, so
 * callers must handle a null result. doInBackground returns null unless a subclass overrides it.
 */
package com.belvotix.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

/**
 * 异步网络请求任务模板
 */
abstract class NetworkTask<Params, Progress, Result> extends
        AsyncTask<Params, Progress, Result> {
    final InviteListAdapter host;

    NetworkTask(final InviteListAdapter host) {
        this.host = host;
    }

    /**
     * 有网络才启动
     */
    public final AsyncTask<Params, Progress, Result> executeIfOnline(
            Params... args) {
        if (AppUtils.getNetworkType(host.context) != 0) {
            return super.execute(args);
        } else {
            Toast.makeText(host.context, "网络不给力！！！", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    @Override
    protected Result doInBackground(Params... args) {
        return null;
    }

}
