package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.SplashActivity;
import com.belvotix.db2.TagDao;

import org.junit.Test;

import java.io.File;

/** S: the start and the shell. */
public class ShellTest extends AppTest {

	@Test
	public void S1() {
		SplashActivity splash = start(SplashActivity.class);
		idleUntil("the main screen", () -> splash.isFinishing());
		assertTrue(new File("/data/data/com.belvotix/files/大牌君/icon.png").exists());
		assertTrue(new TagDao(app).existsTag("大牌君"));
		assertEquals("0", AppGlobals.selectedCategoryId);
		MainActivity main = follow(splash, MainActivity.class);
		System.out.println(textOf(main.getWindow().getDecorView()));
	}
}
