/*
 * Handles a thumbnail tap in a tag group grid. It builds the path of the matching full-size image,
 * sets it as the result with code 1 and finishes ChooseTagActivity.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TagImageClickListener implements AdapterView.OnItemClickListener {

    private final int position;
    final TagGroupAdapter adapter;

    TagImageClickListener(TagGroupAdapter arg0, int arg1) {
        super();
        this.adapter = arg0;
        this.position = arg1;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent;
        // Only the exact name ImageProcessActivity picks that class; any other activityName value
        // targets DownloadTagsActivity.
        if (adapter.activity.activityName.equals("ImageProcessActivity")) {
            intent = new Intent(adapter.activity,
                    ImageProcessActivity.class);
        } else {
            intent = new Intent(adapter.activity,
                    DownloadTagsActivity.class);
        }
        // The path is the files directory, then chooseTag, the group name, origin and the tapped
        // thumbnail's file name, so the origin and thumb folders must share file names.
        intent.putExtra(
                "imageTagUrl",
                "/data/data/com.belvotix/files/"
                        + adapter.activity.chooseTag
                        + "/"
                        + adapter.activity.tagFiles.get(position)
                        + "/origin/"
                        + ((TagThumbAdapter) arg0.getAdapter()).selectedTags.get(arg2));
        adapter.activity.setResult(1, intent);
        adapter.activity.finish();
    }

}
