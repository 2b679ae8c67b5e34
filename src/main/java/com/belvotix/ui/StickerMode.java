/*
 * Gesture states for StickerView's touch handling, chosen on press from which part of the sticker
 * was hit.
 */
package com.belvotix.ui;

enum StickerMode{
	NONE,
	DRAG,
	ZOOM,
	ROTATE,
	ZOOM_OR_ROTATE,
	DELETE
}
