/*
 * Runs on the thread started by ShareDialog.share and loads imageUrl synchronously into
 * shareImage. On any exception it prints the trace and leaves shareImage unchanged.
 */
package com.belvotix.activity.play;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareImageLoader implements Runnable {
	final ShareDialog dialog;

	ShareImageLoader(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			dialog.shareImage = ImageLoader.getInstance().loadImageSync(dialog.imageUrl,
					dialog.displayOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
