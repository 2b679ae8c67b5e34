/*
 * Base AsyncTask for friend list requests. executeIfOnline starts the task only when AppUtils
 * reports a network type other than 0; otherwise it shows a toast and returns null. doInBackground
 * returns null, so subclasses override it to do real work.
 */
package com.belvotix.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

abstract class FriendNetworkTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    final FriendListAdapter adapter;

    FriendNetworkTask(FriendListAdapter friendListAdapter) {
        this.adapter = friendListAdapter;
    }

    public final AsyncTask<Params, Progress, Result> executeIfOnline(Params... params) {
        if (AppUtils.getNetworkType(this.adapter.context) != 0) {
            return super.execute(params);
        }
        // The caller receives null here, not a task, so any use of the return value needs a null
        // check.
        Toast.makeText(this.adapter.context, "网络不给力！！！", Toast.LENGTH_SHORT).show();
        return null;
    }

    @Override
    protected Result doInBackground(Params... params) {
        return null;
    }
}
