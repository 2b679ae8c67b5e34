package com.belvotix.activity.publish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.a.b_2;
import com.c.a.b.a.d;
import com.c.a.b.g;
import com.belvotix.AppGlobals;
import com.belvotix.bean.TagInfo;
import com.belvotix.ui.RoundProgressBar;
import com.belvotix.util.ZipUtils;

import java.io.File;
import java.util.List;

class TagDownloadCallback extends d<File> {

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
    public void a(long total, long current, boolean uploading) {
        super.a(total, current, uploading);
        // Sizes are cast to int, so files over 2 GB would overflow the progress values.
        progressBar.setMax((int) total);
        progressBar.setProgress((int) current);

    }

    @Override
    public void a(b_2 error, String msg) {
        Toast.makeText(AppGlobals.appContext, "sorry,网络不好，下载失败！！", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void a(g<File> fileStreamWrapper) {
        // The ZIP is read from the app files directory and unpacked into that same directory.
        ZipUtils.unzip(new File("/data/data/com.belvotix/files/" + tagName
                + ".zip"), activity.getFilesDir().getPath());
        progressLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);

        // 修改downloadable状态
        activity.tagStore.updateColumn(tagName, "downloadable", 2);

        // 修改num
        activity.tagStore.updateColumn(tagName, "num",
                activity.tagStore.queryDownloaded().size() + 1);
        List<TagInfo> mTags = activity.tagStore.queryAll();
        // Clearing the tag ends the progress state, so the next bind shows the button again.
        statusView.setTag(null);
        activity.onTagsLoaded(mTags);
    }

}
