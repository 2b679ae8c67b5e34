/*
 * Handles a tap on a download row's action button, branching on the tag's downloadable state.
 * State 0 sets the stored state to 1. State 1 starts the download and swaps the button for the
 * progress ring. State 2 asks for confirmation before deleting. After any branch it reloads all
 * tags from tagStore and hands them to the activity.
 */
package com.belvotix.activity.publish;

import android.app.AlertDialog;
import android.view.View;

import com.belvotix.bean.TagInfo;

import java.util.List;

class TagActionClickListener implements View.OnClickListener {

    private final DownloadTagViewHolder holder;
    private final int position;
    final DownloadTagAdapter adapter;

    TagActionClickListener(DownloadTagAdapter arg0, int position, DownloadTagViewHolder holder) {
        super();
        this.adapter = arg0;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View arg0) {
        switch (adapter.activity.tags.get(position).downloadable) {
        case 0:
            // 免费
            adapter.activity.tagStore.updateColumnByName(
                    adapter.activity.tags.get(position).name, "downloadable", 1);

            break;
        case 1:
            // 下载
            holder.actionButton.setTag(position);
            holder.actionButton.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
            adapter.activity.downloadTag(
                    adapter.activity.tags.get(position).name,
                    holder.progressLayout, holder.progressBar, holder.actionButton);
            break;
        case 2:
            // 删除
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    adapter.activity);
            dialog.setMessage("你确定要删除此贴纸包吗？");
            dialog.setCancelable(true);
            // Deletion happens only if the user confirms; the cancel button passes a null listener
            // and does nothing.
            dialog.setPositiveButton("确定", new TagDeleteConfirmListener(this, position));
            dialog.setNegativeButton("取消", null);
            dialog.create().show();
            break;

        default:
            break;
        }
        // Runs straight after the switch, in the delete case before the user answers the dialog,
        // so the reload reflects the store as it stood at the tap.
        List<TagInfo> mTags = adapter.activity.tagStore.getAllTags();
        adapter.activity.onTagsLoaded(mTags);

    }

}
