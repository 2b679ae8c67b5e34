/*
 * A plain holder for one scheduled-message row; PushDbHelper.readRecord in the same package fills
 * it field by field, and other code reads it through the getters.
 */
package cn.jpush.android.data;

/** One row of the scheduled local messages (see PushDbHelper). */
public class PushMessageRecord {
	/**
	 * Package-private, so only the data package can set these fields.
	 */
	long id, time;
	int remainingCount, status;
	String content, extra;

	public long getId() {
		return id;
	}

	public long getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public String getExtra() {
		return extra;
	}

	public int getStatus() {
		return status;
	}

	public int getRemainingCount() {
		return remainingCount;
	}
}
