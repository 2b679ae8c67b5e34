/*
 * Keeps one manager per process that turns stored push records into notification broadcasts.
 * checkInBackground hands a DbCheckTask to a single-thread executor. That task broadcasts matching
 * records and then calls scheduleDueMessages. scheduleDueMessages reads the records in a
 * five-minute window and posts a ScheduledCheckTask for each one on a main-looper Handler, delayed
 * until that record's time. All these tasks share the static dbHelper and the static record
 * buffer, and each readRecord call overwrites that buffer.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.PushDbHelper;
import cn.jpush.android.data.PushMessageRecord;
import cn.jpush.android.util.JLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PushCacheManager {
	/**
	 * A single thread means queued DbCheckTask runs execute one after another, never at the same
	 * time.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	static PushDbHelper dbHelper = null;
	/**
	 * One reused buffer for every row read, so callers must use its fields before the next row is
	 * read.
	 */
	static PushMessageRecord record = new PushMessageRecord();
	private static PushCacheManager instance = null;
	private Handler handler = null;
	Context context = null;
	String packageName = "";
	/**
	 * Filled once by the static block below; DbCheckTask and this class read entries by index.
	 */
	static final String[] strings;
	// XOR-decoded string table
	static {
		
		String[] stringPool = new String[14];
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		for (int i = 0; i < encoded.length; i++) {
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				String s;
				
				// Each character is XORed with one of five key characters chosen by its position
				// mod 5, so the key repeats every five characters.
				switch(j % 5) {
					case 0:
						s = "d";
						break;
						
					case 1:
						s = "O";
						break;
						
					case 2:
						s = "1";
						break;
						
					case 3:
						s = "\\";
						break;
						
					default:
						s = "G";
				}
				
				chars[j] = (char)(chars[j] ^ s.charAt(0));
			}
			stringPool[i] = new String(chars).intern();
		}
		strings = stringPool;
	}
	
	
	private PushCacheManager(Context ctx) {
		JLogger.verbose();
		// Binding to the main looper means every ScheduledCheckTask runs on the main thread, not
		// on the executor thread.
		handler = new Handler(Looper.getMainLooper());
		context = ctx;
		packageName = context.getPackageName();
	}
	
	/**
	 * The first caller's context is kept; later calls ignore their argument and return the same
	 * instance.
	 */
	public static PushCacheManager getInstance(Context context) {
		JLogger.verbose();
		if(null == instance) {
			instance = new PushCacheManager(context);
		}
		return instance;
	}

	/**
	 * when is a delay in milliseconds from now, and zero or less posts at once. Example: a record
	 * 120000 ms ahead gives when = 120000, a two-minute postDelayed. A negative msgId is only
	 * logged.
	 */
	private void postCheck(final long msgId, long when) {
		JLogger.verbose();
		if(msgId < 0) {
			JLogger.warn();
			return;
		}
		if(handler != null) {
			ScheduledCheckTask handlingTask = new ScheduledCheckTask(this,msgId);
			
			if(when <= 0) {
				JLogger.verbose();
				handler.post(handlingTask);
			} else {
				new StringBuilder(strings[11]).append(when).toString();
				JLogger.verbose();
				handler.postDelayed(handlingTask,when);
			}
		}
		
	}
	

	/**
	 * Sends an ordered broadcast whose category is packageName, so only filters that list that
	 * category match. Receivers must also hold the permission named packageName plus a suffix. The
	 * content, package name and send time go in as extras, plus a constant 1.
	 */
	final void sendNotifyBroadcast(Context context,String noticeContent,String packageName,String sendTime) {
		JLogger.verbose();
		
		Intent msgIntent = new Intent(strings[1]);
		msgIntent.putExtra(strings[0],sendTime);
		msgIntent.putExtra(strings[5],packageName);
		msgIntent.putExtra(strings[4],noticeContent);
		msgIntent.putExtra(strings[2],1);
		msgIntent.addCategory(packageName);
		context.sendOrderedBroadcast(msgIntent, packageName + strings[3]);
		JLogger.verbose();

	}
	
	public final void scheduleDueMessages(Context context) {
		JLogger.verbose();
		try {
			
			if (dbHelper == null) {
				dbHelper = new PushDbHelper(context);
			}
			
			Cursor cursor = null;
	
			
			try {
				dbHelper.open();
				long curTime = System.currentTimeMillis();
				// Passes the current time and a 300000 ms (five-minute) span to queryInWindow.
				cursor = dbHelper.queryInWindow(curTime,300000L);
				if(cursor.moveToFirst()) {
					do {
						PushDbHelper.readRecord(cursor,record);
						
						// The delay is the record time minus now, so an overdue record gives a
						// negative delay and is posted at once.
						postCheck(record.getId(), record.getTime() - curTime);
						
					} while(cursor.moveToNext());
				}
				dbHelper.close();
			} catch (Exception e) {
			} finally {
				if(cursor != null) {
					cursor.close();
				}
				
			}
		} catch (Exception e) {
			new StringBuilder(strings[9]).append(e).toString();
			JLogger.verbose();
			e.printStackTrace();
		}
	
	}
	
	
	public final void checkInBackground(Context context) {
		JLogger.verbose();
		// Returns at once; the database work and the scheduling that follows it run on the
		// executor thread.
		executor.execute(new DbCheckTask(this,context));
	
	}
	
	
}
