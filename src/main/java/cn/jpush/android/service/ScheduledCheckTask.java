/*
 * Runnable that postCheck places on the main-looper Handler to act on one stored record when its
 * time comes. It loads the record and then does one of three things: rewrites it, counts down its
 * remaining count, or, on the last count once its time has passed, broadcasts it and writes it
 * back with zeroed fields.
 */
package cn.jpush.android.service;

import android.database.Cursor;

import cn.jpush.android.data.PushDbHelper;
import cn.jpush.android.util.JLogger;

final class ScheduledCheckTask implements Runnable {

	final PushCacheManager manager;
	/**
	 * Holds the record id given by postCheck, not a time; it is the first argument to queryById.
	 */
	final long triggerTime;
	
	ScheduledCheckTask(PushCacheManager manager,long time) {
		this.manager = manager;
		triggerTime = time;
	}
	@Override
	public final void run() {

		
		// The helper is created only when a context exists; otherwise open below throws and the
		// exception is caught, so the record is left unchanged.
		if (manager.dbHelper == null && manager.context != null) {
			manager.dbHelper = new PushDbHelper(manager.context);
		}
		
		Cursor cursor = null;
		try {
			manager.dbHelper.open();
			cursor = manager.dbHelper.queryById(triggerTime, 0);
			// Fills the manager's shared record buffer, the same object DbCheckTask and
			// scheduleDueMessages use.
			PushDbHelper.readRecord(cursor, manager.record);
			if(1 == manager.record.getStatus()) {
				JLogger.verbose();
				
				// A status-1 record is written back with its second numeric field set to 1, and
				// nothing is broadcast.
				manager.dbHelper.update(manager.record.getId(),  0, 1, 0,manager.record.getContent(), manager.record.getTime(), manager.record.getExtra());
			} else {
				
				// Each check uses up one count. Example: count 3 is written back as 2, with no
				// broadcast.
				if (manager.record.getRemainingCount() > 1) {
					JLogger.verbose();
					manager.dbHelper.update(manager.record.getId(),manager.record.getRemainingCount() - 1, 0,0, manager.record.getContent(),  manager.record.getTime(), manager.record.getExtra());
				} else if (manager.record.getRemainingCount() == 1) {
					JLogger.verbose();
					long curTime2 = System.currentTimeMillis();
						// A record on its last count whose time is still ahead is left unchanged
						// and not broadcast.
						if (manager.record.getTime() > curTime2){ 
							JLogger.verbose();
					} else {
						
						manager.sendNotifyBroadcast(manager.context, manager.record.getContent(), manager.packageName,"");
						manager.dbHelper.update(manager.record.getId(), 0, 0, 0,manager.record.getContent(), manager.record.getTime(), manager.record.getExtra());
						
					}
				} else {
					// A count of 0 or below writes nothing.
					JLogger.verbose();
				}
			}
			manager.dbHelper.close();

		} catch (Exception e) {
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			
		}
	
	}

}
