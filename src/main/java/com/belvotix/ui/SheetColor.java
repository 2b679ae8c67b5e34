/*
 * Each constant holds the ARGB text colour that addSheetItem applies.
 */
package com.belvotix.ui;

/**
 * Text colour of an ActionSheetDialog item.
 */
public enum SheetColor {
	Blue(0xFF037BFF), Red(0xFFFD4A2E);

	final int color;

	SheetColor(int color) {
		this.color = color;
	}
}
