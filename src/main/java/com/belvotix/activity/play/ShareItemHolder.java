/*
 * Holds the icon and label views of one share grid cell; it is kept as the cell view's tag for
 * reuse.
 */
package com.belvotix.activity.play;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemHolder {
	ImageView icon;
	TextView label;
	final ShareDialog dialog;

	ShareItemHolder(ShareDialog dialog) {
		this.dialog = dialog;
	}
	
}
