/*
 * Handles a tap on a download list row. A downloaded tag (state 2) opens ChooseTagActivity for a
 * result, with the tag name and caller name as extras. Any other state is set to 1 and the list is
 * reloaded.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvotix.bean.TagInfo;

import java.util.List;

class TagItemClickListener implements AdapterView.OnItemClickListener {

    final DownloadTagsActivity activity;

    TagItemClickListener(DownloadTagsActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View arg1, int arg2,
            long arg3) {
        if (activity.tags.get(arg2).downloadable == 2) {
            Intent intent = new Intent(activity,
                    ChooseTagActivity.class);
            intent.putExtra("chooseTag", activity.tags.get(arg2).name);
            intent.putExtra("activityName", "DownloadTagsActivity");
            // Request code 0; TagImageClickListener sets the result with code 1 and the
            // imageTagUrl extra.
            activity.startActivityForResult(intent, 0);
        } else {
            activity.tagStore.updateColumnByName(activity.tags.get(arg2).name,
                    "downloadable", 1);
            List<TagInfo> mTags = activity.tagStore.getAllTags();
            activity.onTagsLoaded(mTags);
        }
    }

}
