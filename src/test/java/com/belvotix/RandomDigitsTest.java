package com.belvotix;

import static org.junit.Assert.assertTrue;

import com.belvotix.util.AppUtils;

import org.junit.Test;

/** The six-digit SMS code the app makes itself (L4, L6). */
public class RandomDigitsTest {

	@Test
	public void codesHoldOnlyDigitsAndReachNine() {
		boolean nine = false;
		for (int i = 0; i < 200; i++) {
			String code = AppUtils.randomDigits(6);
			assertTrue(code, code.matches("[0-9]{6}"));
			nine |= code.contains("9");
		}
		assertTrue(nine);
	}
}
