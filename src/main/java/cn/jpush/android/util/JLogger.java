/*
 * Routes the slice's logging to android.util.Log, checking each priority against PushService's
 * flags. The forms without arguments read the stack to tag the line with the caller's class and
 * print its method and line number.
 */
package cn.jpush.android.util;

import android.util.Log;

import cn.jpush.android.service.PushService;

/**
 * The push slice's log. The forms without arguments log the place they are called from;
 * debug, info and verbose lines appear only while the push settings turn logging on.
 */
public final class JLogger {

	private static boolean on(int priority) {
		// WARN and above always pass. DEBUG passes when debugEnabled alone is set; VERBOSE needs
		// logEnabled or verbose.
		return priority >= Log.WARN || PushService.logEnabled || PushService.verbose
				|| (PushService.debugEnabled && priority >= Log.DEBUG);
	}

	private static void here(int priority) {
		if (on(priority)) {
			// Index 2 skips here and the public wrapper, reaching whoever called debug(), info()
			// and the like; a call path with a different depth would tag the wrong frame.
			StackTraceElement caller = new Throwable().getStackTrace()[2];
			Log.println(priority, caller.getClassName(), caller.getMethodName() + ":" + caller.getLineNumber());
		}
	}

	private static void log(int priority, String tag, String msg) {
		if (on(priority)) {
			// valueOf turns a null tag or message into "null", so Log.println is never given null.
			Log.println(priority, String.valueOf(tag), String.valueOf(msg));
		}
	}

	public static void debug() {
		here(Log.DEBUG);
	}

	public static void info() {
		here(Log.INFO);
	}

	public static void warn() {
		here(Log.WARN);
	}

	public static void error() {
		here(Log.ERROR);
	}

	public static void verbose() {
		here(Log.VERBOSE);
	}

	/**
	 * Behaves the same as error(): both log at ERROR.
	 */
	public static void failure() {
		here(Log.ERROR);
	}

	public static void exception() {
		here(Log.ERROR);
	}

	public static void info(String tag, String msg) {
		log(Log.INFO, tag, msg);
	}

	public static void verbose(String tag, String msg) {
		log(Log.VERBOSE, tag, msg);
	}

	public static void warn(String tag, String msg) {
		log(Log.WARN, tag, msg);
	}

	/** A warning logged whatever the settings. */
	public static void warnAlways(String tag, String msg) {
		// Skips on() and so ignores PushService's flags.
		Log.w(String.valueOf(tag), String.valueOf(msg));
	}

	/** A failure's message, logged whatever the settings. */
	public static void logMessage(String tag, String msg) {
		Log.e(String.valueOf(tag), String.valueOf(msg));
	}
}
