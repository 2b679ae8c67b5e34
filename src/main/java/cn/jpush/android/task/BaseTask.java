/*
 * Base for work items run as Runnables: run may raise the thread's priority, then calls the
 * subclass's execute. The getters read the JSON record that DataSender keeps under the task's type
 * and reload it on every call. finish sets a flag and logs its call site.
 */
package cn.jpush.android.task;

import android.content.Context;
import android.os.Process;

import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.JLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/** A piece of push work of one type, run off the caller's thread, over the data kept locally for that type. */
public abstract class BaseTask implements Runnable {
	protected final Context context;
	public final String type;
	protected final boolean highPriority;
	protected boolean finished;

	public BaseTask(Context context, String type, boolean highPriority, boolean needResult) {
		this.context = context;
		this.type = type;
		this.highPriority = highPriority;
	}

	/**
	 * A missing or unparsable record gives an empty object, so the getters return null instead of
	 * throwing.
	 */
	private JSONObject data() {
		JSONObject data = DataSender.loadJson(context, type);
		return data == null ? new JSONObject() : data;
	}

	public JSONArray getArrayData() {
		return data().optJSONArray("array");
	}

	public JSONArray getRecordData() {
		return data().optJSONArray("record");
	}

	public String getObjectData() {
		// With a null fallback, a missing key gives null instead of an empty string.
		return data().optString("object", null);
	}

	public void finish() {
		finished = true;
		JLogger.verbose();
	}

	public abstract void execute();

	@Override
	public void run() {
		if (highPriority) {
			// Raises the priority of whichever thread runs this task, and the priority stays
			// raised after execute returns.
			Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
		}
		execute();
	}
}
