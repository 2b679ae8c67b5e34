/*
 * Takes the TagView concerned, so one callback can serve several tags.
 */
package com.belvotix.ui;

/**
 * Called when the close icon of a TagView is tapped.
 */
public interface TagDeleteCallback {
	void onDelete(TagView tagView);
}
