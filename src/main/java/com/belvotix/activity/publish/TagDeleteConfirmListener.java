/*
 * On confirmation, deletes a downloaded tag's zip and its unpacked folder from the app's files
 * directory. It then sets the tag's state back to 1 and reloads the list.
 */
package com.belvotix.activity.publish;

import android.content.DialogInterface;

import com.belvotix.bean.TagInfo;
import com.belvotix.util.FileDeleter;

import java.util.List;

class TagDeleteConfirmListener implements DialogInterface.OnClickListener {

    final TagActionClickListener listener;
    private final int position;

    TagDeleteConfirmListener(TagActionClickListener arg0, int arg1) {
        super();
        this.listener = arg0;
        this.position = arg1;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Both deletions run before the check, so the folder is tried even when removing the zip
        // fails.
        boolean deleteZip = FileDeleter
                .deleteFile("/data/data/com.belvotix/files/"
                        + listener.adapter.activity.tags.get(position).name + ".zip");
        boolean deleteFile = FileDeleter.deletePath("/data/data/com.belvotix/files/"
                + listener.adapter.activity.tags.get(position).name);
        // The state changes only when both deletions report success; otherwise the tag stays at
        // state 2 and the list is not reloaded.
        if (deleteFile && deleteZip) {
            // 更改downloadable状态
            listener.adapter.activity.tagStore.updateColumnByName(listener.adapter.activity.tags.get(position).name,
                    "downloadable", 1);

            List<TagInfo> mTags = listener.adapter.activity.tagStore.getAllTags();
            listener.adapter.activity.onTagsLoaded(mTags);

        }
    }

}
