/*
 * xUtils request callback for one tag package download. Progress updates drive the row's ring. On
 * success it unzips the package, stores the tag as state 2 with num set to getDownloadableTags'
 * size plus one, and reloads the list. On failure it shows a toast and brings the action button
 * back.
 */
package com.belvotix.activity.publish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.belvotix.AppGlobals;
import com.belvotix.bean.TagInfo;
import com.belvotix.ui.RoundProgressBar;
import com.belvotix.util.ZipUtils;

import java.io.File;
import java.util.List;

class TagDownloadCallback extends RequestCallBack<File> {

    final DownloadTagsActivity activity;
    private final RoundProgressBar progressBar;
    private final String tagName;
    private final TextView statusView;
    private final RelativeLayout progressLayout;

    TagDownloadCallback(DownloadTagsActivity arg0, String tagName,
            RelativeLayout arg1, TextView arg2, RoundProgressBar progress) {
        super();
        this.activity = arg0;
        this.tagName = tagName;
        this.progressLayout = arg1;
        this.statusView = arg2;
        this.progressBar = progress;
    }

    @Override
    public void onLoading(long total, long current, boolean uploading) {
        super.onLoading(total, current, uploading);
        // Both byte counts are cast to int, so the package size is assumed to fit in an int.
        progressBar.setMax((int) total);
        progressBar.setProgress((int) current);

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(AppGlobals.appContext, "sorry,网络不好，下载失败！！", Toast.LENGTH_SHORT)
                .show();
        progressLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        // Clearing the button's tag ends this row's progress state in DownloadTagAdapter, so the
        // next bind shows the button again.
        statusView.setTag(null);
    }

    @Override
    public void onSuccess(ResponseInfo<File> fileStreamWrapper) {
        // Unpacks from the fixed path tagName.zip in the files directory, not from the response's
        // file, so the download must have been saved there; the contents extract into the same
        // directory.
        ZipUtils.unzip(new File("/data/data/com.belvotix/files/" + tagName
                + ".zip"), "/data/data/com.belvotix/files/");
        progressLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);

        // 修改downloadable状态
        activity.tagStore.updateColumnByName(tagName, "downloadable", 2);

        // 修改num
        activity.tagStore.updateColumnByName(tagName, "num",
                activity.tagStore.getDownloadableTags().size() + 1);
        // Reloaded only after both store updates, so the rebuilt list sees state 2 and the new
        // num.
        List<TagInfo> mTags = activity.tagStore.getAllTags();
        statusView.setTag(null);
        activity.onTagsLoaded(mTags);
    }

}
