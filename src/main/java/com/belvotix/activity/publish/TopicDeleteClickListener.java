/*
 * Asks for confirmation when a topic row in AddTopicActivity is tapped. Only the confirm button
 * acts, handing the tapped position to RemoveSelectedTagListener. Cancel, with a null listener,
 * just closes the dialog.
 */
package com.belvotix.activity.publish;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class TopicDeleteClickListener implements AdapterView.OnItemClickListener {
	final AddTopicActivity activity;

	TopicDeleteClickListener(AddTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("你确定要删除吗？");
		builder.setCancelable(true);
		builder.setPositiveButton("确定", new RemoveSelectedTagListener(this, position));
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

}
