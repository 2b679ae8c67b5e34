/*
 * Holds the push configuration as static fields that other classes read and the setters write;
 * they are shared by the whole process, not kept per instance. onCreate records the service's
 * thread id and the application context for code that runs without one. refresh only logs its call
 * site, and afterRefresh asks PushCacheManager to check the scheduled messages in the background.
 * onBind returns null, so the service can only be started, never bound.
 */
package cn.jpush.android.service;

import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.AppGlobals;
import cn.jpush.android.util.JLogger;

/** The push service: holds the push settings the slice reads and sets. */
public class PushService extends ServiceCallback {
	/**
	 * JLogger prints lines below WARN when any of logEnabled or verbose is set, or debugEnabled
	 * for DEBUG and above.
	 */
	public static boolean logEnabled = false;
	public static boolean notifyEnabled = true;
	public static boolean pushEnabled = true;
	public static boolean reportFlag = true;
	public static boolean silentEnabled = false;
	/**
	 * MessageDisplayer.report records nothing while this is false.
	 */
	public static boolean reportEnabled = true;
	public static boolean debugEnabled, remoteEnabled, wakeEnabled, verbose;

	public static int interval, priority, retryCount, maxRetry, limit, level, retryInterval;

	/** Server clock and local clock (seconds) at the last sync; equal until a server answers. */
	public static long serverTimeSeconds = System.currentTimeMillis() / 1000L;
	public static long localTimeSeconds = serverTimeSeconds;
	public static long reportStartTime = serverTimeSeconds;
	public static long reportOffset = 0;
	/**
	 * -1 marks that no time has been recorded yet.
	 */
	public static long lastTime = -1;
	/** Thread the service runs its callbacks on (see MessageDispatcher.dispatch). */
	public static long threadId = -1;

	public static String serverHost, channel, userTag, alias, secret;
	public static String lastArrayData, lastFirstId, lastObjectData;

	/**
	 * Kept per instance, unlike the static settings.
	 */
	public boolean refreshing = false;

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void setRemoteEnabled(boolean enabled) {
		remoteEnabled = enabled;
	}

	public static void setWakeEnabled(boolean enabled) {
		wakeEnabled = enabled;
	}

	public static void setVerbose(boolean enabled) {
		verbose = enabled;
	}

	public static void setLimit(int value) {
		limit = value;
	}

	public static void setPriority(int value) {
		priority = value;
	}

	public static void setLevel(int value) {
		level = value;
	}

	public static void setRetryInterval(int value) {
		retryInterval = value;
	}

	public static void setServerHost(String value) {
		serverHost = value;
	}

	public static void setUserTag(String value) {
		userTag = value;
	}

	public static void setAlias(String value) {
		alias = value;
	}

	public static void setSecret(String value) {
		secret = value;
	}

	/** Would reconnect to the push server, which can't be had here: the attempt is only logged. */
	static void refresh(PushService service, boolean force, boolean restore, boolean report) {
		// Logs the caller's class, method and line at INFO, which appears only while logging is
		// turned on.
		JLogger.info();
	}

	/** After a refresh the locally scheduled messages are checked again. */
	static void afterRefresh(PushService service) {
		PushCacheManager.getInstance(service).checkInBackground(service);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Service.onCreate runs on the main thread, so threadId identifies that thread.
		threadId = Thread.currentThread().getId();
		// Overwrites any context setAlias stored earlier; both are the application context.
		AppGlobals.context = getApplicationContext();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// null means clients cannot bind to the service.
		return null;
	}
}
