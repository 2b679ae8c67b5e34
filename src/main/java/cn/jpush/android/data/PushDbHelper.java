/*
 * Wraps a one-table SQLite database of scheduled messages. open must be called before any query or
 * update, since they all use the db field that open sets and close clears. Queries return cursors
 * sorted by due time, and readRecord copies the cursor's current row into a PushMessageRecord by
 * column position. onUpgrade does nothing, so raising the version leaves the table as it is.
 */
package cn.jpush.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The locally scheduled messages: when each is due, how often it is still to go out, its state. */
public class PushDbHelper extends SQLiteOpenHelper {
	private static final String TABLE = "scheduled_message";
	/**
	 * The order matters: readRecord reads columns by index into this array, 0 for _id through 6
	 * for extra.
	 */
	private static final String[] COLUMNS = { "_id", "remaining", "status", "type", "content", "time", "extra" };
	/**
	 * Null until open and again after close; every query and update dereferences it.
	 */
	private SQLiteDatabase db;

	public PushDbHelper(Context context) {
		super(context, "push_messages.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, remaining INTEGER, status INTEGER,"
				+ " type INTEGER, content TEXT, time INTEGER, extra TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	@Override
	public synchronized void close() {
		super.close();
		db = null;
	}

	/** Messages in the given state that are due by the given time. */
	public Cursor queryByStatus(int status, long time) {
		// Example: status 2 and time 1000 return the rows with status 2 due at or before 1000,
		// earliest first.
		return db.query(TABLE, COLUMNS, "status = ? AND time <= ?",
				new String[] { String.valueOf(status), String.valueOf(time) }, null, null, "time");
	}

	/** Messages due from now until now + window (ms). */
	public Cursor queryInWindow(long now, long window) {
		// Both ends are inclusive, and the upper bound is plain long addition of now and window.
		return db.query(TABLE, COLUMNS, "time >= ? AND time <= ?",
				new String[] { String.valueOf(now), String.valueOf(now + window) }, null, null, "time");
	}

	/** The message with the given id and type, the cursor on its row. */
	public Cursor queryById(long id, int type) {
		Cursor cursor = db.query(TABLE, COLUMNS, "_id = ? AND type = ?",
				new String[] { String.valueOf(id), String.valueOf(type) }, null, null, null);
		// Leaves the cursor on the first row when there is one; when nothing matches, moveToFirst
		// returns false and the cursor has no current row, so callers check getCount before
		// reading.
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Overwrites every column of the row with the given id and returns how many rows changed, 0
	 * when the id is absent; unlike queryById, it does not match on type.
	 */
	public int update(long id, int remaining, int status, int type, String content, long time, String extra) {
		ContentValues values = new ContentValues();
		values.put("remaining", remaining);
		values.put("status", status);
		values.put("type", type);
		values.put("content", content);
		values.put("time", time);
		values.put("extra", extra);
		return db.update(TABLE, values, "_id = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * Reads by position and skips index 3 (type), which PushMessageRecord has no field for; the
	 * cursor must already be on a row.
	 */
	public static void readRecord(Cursor cursor, PushMessageRecord record) {
		record.id = cursor.getLong(0);
		record.remainingCount = cursor.getInt(1);
		record.status = cursor.getInt(2);
		record.content = cursor.getString(4);
		record.time = cursor.getLong(5);
		record.extra = cursor.getString(6);
	}
}
