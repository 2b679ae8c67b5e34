/*
 * When a sticker is deleted, removes the activity's current stickerView from canvasLayout and
 * clears that reference, regardless of which view the callback passes.
 */
package com.belvotix.activity.publish;

import com.belvotix.ui.StickerDeleteListener;
import com.belvotix.ui.StickerView;

class ProcessViewRemovedListener implements StickerDeleteListener {
	final ImageProcessActivity activity;

	ProcessViewRemovedListener(ImageProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(StickerView view) {
		activity.canvasLayout.removeView(activity.stickerView);
		activity.stickerView = null;
	}

}
