/*
 * Runs on PushCacheManager's single executor thread. It sends a notify broadcast for each record
 * that queryByStatus(1, now) returns and writes each one back, then asks the manager to schedule
 * the records that are due soon.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.database.Cursor;

import cn.jpush.android.data.PushDbHelper;
import cn.jpush.android.util.JLogger;

final class DbCheckTask implements Runnable {

	final Context context;
	final PushCacheManager manager;
	
	DbCheckTask(PushCacheManager manager,Context context) {
		this.manager = manager;
		this.context = context;
	}
	
	@Override
	public final void run() {
		
		JLogger.verbose();
		Cursor cursor = null;
		try {
			// The helper is a static field shared with PushCacheManager and ScheduledCheckTask, so
			// whichever task runs first creates it.
			if (manager.dbHelper == null) {
				manager.dbHelper = new PushDbHelper(this.context);
			}
			manager.dbHelper.open();
			long delayMillis = System.currentTimeMillis();
            cursor = manager.dbHelper.queryByStatus(1, delayMillis);
			if (cursor.moveToFirst()) {
				do {
					// readRecord overwrites the manager's single shared record object on every
					// row, so its fields must be used before moveToNext.
					PushDbHelper.readRecord(cursor, manager.record);
					manager.sendNotifyBroadcast(context, manager.record.getContent(), manager.packageName,"");
					// Writes the record back with its id, content, time and extra unchanged and
					// its three numeric fields set to 0.
					manager.dbHelper.update(manager.record.getId(), 0, 0, 0, manager.record.getContent(), manager.record.getTime(), manager.record.getExtra());
				} while (cursor.moveToNext());
			}
			manager.dbHelper.close();
		} catch (Exception e) {
			JLogger.logMessage(PushCacheManager.strings[6], new StringBuilder(PushCacheManager.strings[7]).append(e.getMessage()).toString());
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		// This sits outside the try block, so it also runs after a failed query;
		// scheduleDueMessages opens the helper again itself.
		manager.scheduleDueMessages(this.context);
	}

}
