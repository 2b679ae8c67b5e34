/*
 * Receives one letter string from A to Z, only when the touched letter changes.
 */
package com.belvotix.ui;

/**
 * Called by a LetterView with the letter under the finger.
 */
public interface IndexListener {
	void onIndexSelected(String letter);
}
