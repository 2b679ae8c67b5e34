/*
 * Builds and shows the confirmation dialog for reporting or deleting the shared photo. The message
 * embeds dialog.reportLabel, which ShareItemAdapter sets to 删除 or 举报 when it draws the last grid
 * item.
 */
package com.belvotix.activity.play;

import com.belvotix.ui.widget.AlertDialogBuilder;

class ConfirmDialogRunnable implements Runnable{
	final ShareItemClickListener listener;

	ConfirmDialogRunnable(ShareItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		new AlertDialogBuilder(listener.dialog.context)
				.build()
				.setMessage("确定" + listener.dialog.reportLabel + "此照片?")
				.setPositiveButton("确定",
						new ConfirmClickListener(this))
				.setNegativeButton("点错了",
						new CancelClickListener(this))
				.show();
	}
	
}
