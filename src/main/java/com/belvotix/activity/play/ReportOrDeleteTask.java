/*
 * Sends the report or delete request for the ShareDialog's owner and ugcId in the background. On
 * success it broadcasts the change to other screens and shows a toast.
 */
package com.belvotix.activity.play;

import android.content.Intent;
import android.widget.Toast;

import com.belvotix.bean.BeanPost;
import com.belvotix.engine.PlayPagerEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.util.AppNavigator;

class ReportOrDeleteTask extends NetworkAsyncTask {
	final ShareDialog dialog2;

	ReportOrDeleteTask(ShareDialog dialog) {
		super(dialog);
		this.dialog2 = dialog;
	}

	protected BeanPost requestReportOrDelete(Void... params) {
		PlayPagerEngine mine = BeanFactory.createBean(PlayPagerEngine.class);
		BeanPost beanPost = mine.getUgcReportOrDeleteStatues(dialog2.ownerId,
				dialog2.ugcId);
		return beanPost;
	}

	protected void showResult(BeanPost result) {
		// Only status 1 counts as success; null, status 0 or any other status shows nothing.
		if (result != null && result.status != 0) {
			if (result.status == 1) {
				// the open lists remove the diary of this ugc_id
				dialog2.context.sendBroadcast(new Intent("com.belvotix.android.ugc").putExtra("type", 0).putExtra("ugc_id", dialog2.ugcId));
				// Two more broadcasts follow: one sent through AppNavigator, and one on the myinfo
				// action carrying the same ugc_id.
				AppNavigator.sendFinishUgcBroadcast(dialog2.context);
				dialog2.context.sendBroadcast(new Intent("com.belvotix.android.myinfo").putExtra("ugc_id", dialog2.ugcId));
				// reportLabel is 删除 or 举报, as set by ShareItemAdapter, so the toast reads, for
				// example, 删除成功.
				Toast.makeText(dialog2.context,
						dialog2.reportLabel + "成功", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestReportOrDelete((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((BeanPost) result);
	}

}
