/*
 * Callback that StickerView calls, passing itself, when a press that began on its delete handle
 * ends.
 */
package com.belvotix.ui;

public interface StickerDeleteListener {
	public void onDelete(StickerView sticker);
}
