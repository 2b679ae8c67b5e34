/*
 * Keeps display overrides in static fields and applies them to each message in show before handing
 * it to MessageDispatcher. It also forwards outcome reports to DataSender and asks
 * PushCacheManager to schedule the messages that are due. The overrides are shared by every caller
 * and stay in force until set again.
 */
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.session.MessageDispatcher;
import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows pushed messages with the display settings the push settings give. */
public final class MessageDisplayer {
	/**
	 * -1 means no override; show applies only values of 0 or above, so setting -1 turns the
	 * override off again.
	 */
	private static int displayMode = -1;
	private static int displayStyle = -1;
	private static String displayTitle;
	/**
	 * Fallbacks for a message whose title or text is blank; while they are null, such a message
	 * stays blank.
	 */
	private static String displayText;

	public static void setDisplayMode(int mode) {
		displayMode = mode;
	}

	public static void setDisplayStyle(int style) {
		displayStyle = style;
	}

	public static void setDisplayTitle(String title) {
		displayTitle = title;
	}

	public static void setDisplayText(String text) {
		displayText = text;
	}

	/** Looks again at the locally scheduled messages due for display. */
	public static void refreshDisplay(Context context) {
		if (context != null) {
			PushCacheManager.getInstance(context).scheduleDueMessages(context);
		}
	}

	/** Reports what became of a message (e.g. 1018: shown). */
	public static void report(String msgId, int code, Context context) {
		// Nothing is recorded while PushService.reportEnabled is false.
		if (context == null || !PushService.reportEnabled) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("id", msgId);
			json.put("code", code);
			// Whole seconds: 1700000000123 ms becomes 1700000000.
			json.put("time", System.currentTimeMillis() / 1000L);
			DataSender.send(context, json);
		} catch (JSONException e) {
		}
	}

	/** Shows a message, the display settings filling what it leaves open. */
	public static void show(Context context, PushMessage message) {
		// Changes the message passed in, so the caller sees the filled title, text and ids
		// afterwards.
		if (StringUtil.isEmpty(message.contentTitle)) {
			message.contentTitle = displayTitle;
		}
		if (StringUtil.isEmpty(message.contentText)) {
			message.contentText = displayText;
		}
		// While set, the mode replaces showType and the style replaces builderId on every message,
		// even when the message carries its own values.
		if (displayMode >= 0) {
			message.showType = displayMode;
		}
		if (displayStyle >= 0) {
			message.builderId = displayStyle;
		}
		MessageDispatcher.dispatch(context, message);
	}
}
