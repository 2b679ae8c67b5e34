/*
 * Seeds one row in the PushDbHelper store's scheduled_message table, due two seconds from now with
 * one send remaining, and asks PushCacheManager to schedule due messages. It then waits past the
 * due time and runs the main looper. Exactly one broadcast must have gone out, carrying the app's
 * package as a category, and the row's remaining count must have dropped to 0.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import cn.jpush.android.data.PushDbHelper;
import cn.jpush.android.service.PushCacheManager;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** J: the push slice (J1, the alias at login and registration, is in LoginTest). */
public class PushTest extends AppTest {

	/** A scheduled local message that falls due goes out as the app's ordered broadcast, once. */
	@Test
	public void J2() throws InterruptedException {
		ContentValues message = new ContentValues();
		message.put("_id", 7);
		message.put("remaining", 1);
		message.put("status", 0);
		message.put("type", 0);
		message.put("content", "本周新品");
		long due = System.currentTimeMillis() + 2000;
		message.put("time", due);
		PushDbHelper store = new PushDbHelper(app);
		store.getWritableDatabase().insert("scheduled_message", null, message);
		store.close();

		PushCacheManager.getInstance(app).scheduleDueMessages(app);
		// Math.max keeps the sleep from going negative when scheduling ran past the due time; the
		// extra 50 ms is a margin past it.
		Thread.sleep(Math.max(0, due - System.currentTimeMillis()) + 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertTrue(sent.get(0).hasCategory("com.belvotix"));
		SQLiteDatabase db = new PushDbHelper(app).getReadableDatabase();
		try (Cursor row = db.rawQuery("SELECT remaining FROM scheduled_message WHERE _id = ?", new String[] { "7" })) {
			row.moveToFirst();
			assertEquals(0, row.getInt(0));
		}
	}
}
