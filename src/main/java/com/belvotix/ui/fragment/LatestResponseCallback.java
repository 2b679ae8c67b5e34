/*
 * Callback for LatestFragment loads: on a refresh with a non-empty body the raw JSON is saved
 * under "brandreviewJson" in the "config" preferences; every body is then parsed into Latests and
 * passed to showLatests with the same flag.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
import com.belvotix.bean.Latests;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class LatestResponseCallback implements ResponseListener {

    final LatestFragment fragment;
    private final boolean refresh;

    LatestResponseCallback(final LatestFragment fragment, final boolean refresh) {
        this.fragment=fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(String result) {

        // cache the first page for later display
        if (refresh && !TextUtils.isEmpty(result)) {

            SharedPreferences preferences = AppGlobals.appContext
                    .getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("brandreviewJson", result);
            // commit() writes synchronously before returning; load-more results and empty bodies
            // are never stored.
            edit.commit();
        }
        Latests latests = JsonUtil.fromJson(result, Latests.class);
        fragment.showLatests(latests, refresh);

    }
}
