/*
 * Keeps one process-wide tracker that times sessions between startSession and endSession calls
 * made from Activity code. startSession checks the caller, opens the session, stamps startTime and
 * queues a StartTask. endSession closes the session, appends a PageRecord with the seconds spent
 * on the starting activity and queues a StopTask. Both tasks run in submission order on one
 * executor thread and share pageRecords, cachedRecord, the timestamps and lock with this class.
 * The static sessionStarted and sessionEnded flags are set here and cleared by ActivityTracker,
 * which uses them to skip its own markers.
 */
package cn.jpush.android.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.IdentityUtil;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.JsonPacker;
import cn.jpush.android.util.SettingStore;
import cn.jpush.android.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker {

    /**
     * Log tag built from the simple class name; it is assigned only after every string slot is
     * filled.
     */
    static final String tag;
    /**
     * Set by startSession even when a duplicate call is rejected; cleared by the next pause
     * handled in ActivityTracker while tracking is enabled.
     */
    public static boolean sessionStarted;
    /**
     * Set by endSession even when no session is open; cleared by the next non-first resume in
     * ActivityTracker.
     */
    public static boolean sessionEnded;
    private static SessionTracker instance;
    /**
     * A single thread, so a StartTask and the StopTask queued after it never overlap and run in
     * the order they were queued.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * firstRun lets StartTask compare against the stored end time only for the first session of
     * the process; firstCollect lets StopTask merge stored page records only once.
     */
    boolean firstRun, firstCollect;
    private boolean inSession;           //是否进入了session
    private boolean active;             //功能模块是否可用，默认开启
    private String currentActivity = null;
    //当前被访问的activity
    String sessionId = null;
    //当前session ID
    ArrayList<PageRecord> pageRecords;
    //访问的页面记录
    long minIntervalSeconds;
    long startTime;        //session启动时间（单位ms）
    long endTime;        //session停止时间（单位ms）
    boolean shouldReport;            //当前session启动时是否要上报session数据
    private WeakReference<JSONObject> cachedRecordRef;
    /**
     * In-memory copy of the pending stored record. loadRecord fills it lazily, StopTask replaces
     * it with the record it saves, and StartTask resets it to null after sending, so the next load
     * reads storage again.
     */
    JSONObject cachedRecord;
    /**
     * Held by StartTask and StopTask around their reads and writes of the stored record and
     * pageRecords.
     */
    Object lock;
    /**
     * Twenty-one strings filled by the static initializer and used across this package as storage
     * keys, JSON field names, log text and the charset name.
     */
    static final String[] strings;

    /**
     * Creates the single tracker on the first call and returns the same object afterwards.
     */
    public static SessionTracker getInstance() {
        if (null == instance) {
            synchronized (SessionTracker.class) {
                instance = new SessionTracker();
            }
        }
        return instance;
    }

    /**
     * Defaults: a 30-second gap before a new session is reported, tracking active, both first-time
     * flags set and an empty page list.
     */
    private SessionTracker() {
        minIntervalSeconds = 30;
        startTime = 0;
        endTime = 0;
        inSession = false;
        active = true;
        firstRun = true;
        firstCollect = true;
        cachedRecordRef = null;
        cachedRecord = null;
        pageRecords = new ArrayList<>();
        shouldReport = false;
        lock = new Object();
    }

    /**
     * Derives the session id by digesting the app key, then the device id, then the start millis,
     * skipping empty parts. For example, key k, device d and start 12345 give the input k d 12345
     * joined with no spaces. It saves the id and the start time in SettingStore and returns a
     * start record. It returns null on a JSONException, and StartTask then sends only the pending
     * record.
     */
    JSONObject buildReport(Context paramContext, long paramLong) {
        // StopTask reads this start time back from strings[8] to compute the session length.
        SettingStore.getInstance().putLong(paramContext, strings[8], startTime);

        StringBuilder localStringBuilder = new StringBuilder();
        String mAppKey = JsonPacker.getAppKey(paramContext);
        if (!StringUtil.isEmpty(mAppKey)) {
            localStringBuilder.append(mAppKey);
        }
        mAppKey = JsonPacker.getDeviceId(paramContext);
        if (!StringUtil.isEmpty(mAppKey)) {
            localStringBuilder.append(mAppKey);
        }
        localStringBuilder.append(paramLong);
        sessionId = JsonPacker.digest(localStringBuilder.toString());
        SettingStore.getInstance().putString(paramContext, strings[1], sessionId);

        JSONObject localJSONObject = new JSONObject();
        try {
            putIdentity(localJSONObject);
            // Time in seconds: the server base plus the absolute gap between the start second and
            // the local base. For example, server 1000, local 900 and a start of 950000 ms gives
            // 1000 + |950 - 900| = 1050.
            localJSONObject.put(strings[5], PushService.serverTimeSeconds + Math.abs((paramLong / 1000L) - PushService.localTimeSeconds));
            localJSONObject.put(strings[1], sessionId);
            localJSONObject.put(strings[2], strings[18]);
        } catch (JSONException e) {
            localJSONObject = null;
        }
        return localJSONObject;
    }

    /**
     * Writes the first two elements of the split identity into obj, under strings[15] and
     * strings[14].
     */
    static void putIdentity(JSONObject obj) throws JSONException {
        String identity = IdentityUtil.getIdentity();
        String[] parm = identity.split("");
        obj.put(strings[15], parm[0]);
        obj.put(strings[14], parm[1]);
    }

    /**
     * Returns false when tracking is off or the context is null. Otherwise it warns if given the
     * Application itself, and throws SecurityException unless a stack frame named paramString
     * belongs to an Activity subclass. startSession passes strings[20] and endSession passes
     * strings[6].
     */
    private boolean checkAllowed(Context paramContext, String paramString) {
        boolean result;
        if (!active) {
            result = false;
            JLogger.warn();
        } else if (paramContext == null) {
            result = false;
            JLogger.warn();
        } else {
            if ((paramContext instanceof Application)) {
                JLogger.warnAlways(tag, strings[17]);
            }
            if (!isCalledFromActivity(paramString)) {
                throw new SecurityException(strings[16]);
            }
            result = true;
        }
        return result;
    }

    // 调用栈中名为method的方法是否属于Activity的子类
    private static boolean isCalledFromActivity(String method) {
        boolean result = false;
        StackTraceElement[] arrayOfStackTraceElement = new Throwable().getStackTrace();
        if (arrayOfStackTraceElement.length < 2) {
            result = false;
        } else {
            try {
                for (int i = 0; i < arrayOfStackTraceElement.length; i++) {
                    StackTraceElement element = arrayOfStackTraceElement[i];
                    if (element.getMethodName().equals(method)) {
                        Class clazz = Class.forName(element.getClassName());
                        while (clazz.getSuperclass() != null) {
                            if (clazz.getSuperclass() == Activity.class) {
                                result = true;
                                break;
                            }
                            clazz = clazz.getSuperclass();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Reads the stored record under strings[0] only when nothing is cached. A null from storage
     * leaves the cache empty, so the next call reads storage again.
     */
    final JSONObject loadRecord(Context paramContext) {
        if (cachedRecord == null) {
            cachedRecord = DataSender.loadJson(paramContext, strings[0]);
        }
        return cachedRecord;
    }

    /**
     * A second call while a session is open only logs. startTime and the starting class name are
     * set here on the caller's thread, before StartTask reads them on the executor.
     */
    public final void startSession(Context paramContext) {
        if (checkAllowed(paramContext, strings[20])) {
            sessionStarted = true;
            if (this.inSession) {
                JLogger.warnAlways(tag, strings[13]);
            } else {
                this.inSession = true;
                this.startTime = System.currentTimeMillis();
                currentActivity = paramContext.getClass().getName();
                try {
                    // Any exception from submitting the task is swallowed, and inSession stays
                    // true.
                    this.executor.execute(new StartTask(this, paramContext));
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * The session closes on any allowed call, but a page is recorded and saved only when the
     * caller's class matches the class that started it. Duration is in whole seconds: start 10000
     * ms and end 42500 ms gives (42500 - 10000) / 1000 = 32.
     */
    public final void endSession(Context paramContext) {
        if (checkAllowed(paramContext, strings[6])) {
            sessionEnded = true;
            if (!this.inSession) {
                JLogger.warnAlways(tag, strings[7]);
            } else {
                this.inSession = false;
                if (null != this.currentActivity && this.currentActivity.equals(paramContext.getClass().getName())) {
                    this.endTime = System.currentTimeMillis();
                    long activityStateTime = (this.endTime - this.startTime) / 1000L;
                    PageRecord activityState = new PageRecord(this.currentActivity, activityStateTime);
                    this.pageRecords.add(activityState);
                    try {
                        this.executor.execute(new StopTask(this, paramContext));
                    } catch (Exception ex) {
                    }
                } else {
                    JLogger.warn();
                }
            }
        }
    }

    // decode obfuscated string constants
    static {
        // Fills all 21 slots the same way as the other initializers, in order 0 to 20 as state
        // runs from -1 to 19. The last state publishes the array and only then sets tag, instance
        // and both flags.
        String[] values = new String[21];
        int index = 0;
        String encoded = "";
        int state = -1;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int skipDecode;
            if (length <= 1) {
                skipDecode = 0;
            } else {
                skipDecode = 1;
            }
            while (true) {
                if (skipDecode == 0) {
                    int keyIndex = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 20;
                                break;
                            case 1:
                                key = 117;
                                break;
                            case 2:
                                key = 28;
                                break;
                            case 3:
                                key = 90;
                                break;
                            default:
                                key = 9;
                                break;
                        }
                        target[pos] = (char) (key ^ ch);
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        target = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    skipDecode = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            values[index] = value;
                            index = 2;
                            encoded = "";
                            state = 1;
                            continue outer;
                        case 1:
                            values[index] = value;
                            index = 3;
                            encoded = "";
                            state = 2;
                            continue outer;
                        case 2:
                            values[index] = value;
                            index = 4;
                            encoded = "";
                            state = 3;
                            continue outer;
                        case 3:
                            values[index] = value;
                            index = 5;
                            encoded = "";
                            state = 4;
                            continue outer;
                        case 4:
                            values[index] = value;
                            index = 6;
                            encoded = "";
                            state = 5;
                            continue outer;
                        case 5:
                            values[index] = value;
                            index = 7;
                            encoded = "";
                            state = 6;
                            continue outer;
                        case 6:
                            values[index] = value;
                            index = 8;
                            encoded = "";
                            state = 7;
                            continue outer;
                        case 7:
                            values[index] = value;
                            index = 9;
                            encoded = "";
                            state = 8;
                            continue outer;
                        case 8:
                            values[index] = value;
                            index = 10;
                            encoded = "";
                            state = 9;
                            continue outer;
                        case 9:
                            values[index] = value;
                            index = 11;
                            encoded = "";
                            state = 10;
                            continue outer;
                        case 10:
                            values[index] = value;
                            index = 12;
                            encoded = "";
                            state = 11;
                            continue outer;
                        case 11:
                            values[index] = value;
                            index = 13;
                            encoded = "";
                            state = 12;
                            continue outer;
                        case 12:
                            values[index] = value;
                            index = 14;
                            encoded = "";
                            state = 13;
                            continue outer;
                        case 13:
                            values[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            continue outer;
                        case 14:
                            values[index] = value;
                            index = 16;
                            encoded = "";
                            state = 15;
                            continue outer;
                        case 15:
                            values[index] = value;
                            index = 17;
                            encoded = "";
                            state = 16;
                            continue outer;
                        case 16:
                            values[index] = value;
                            index = 18;
                            encoded = "";
                            state = 17;
                            continue outer;
                        case 17:
                            values[index] = value;
                            index = 19;
                            encoded = "";
                            state = 18;
                            continue outer;
                        case 18:
                            values[index] = value;
                            index = 20;
                            encoded = "";
                            state = 19;
                            continue outer;
                        case 19:
                            values[index] = value;
                            strings = values;
                            tag = SessionTracker.class.getSimpleName();
                            instance = null;
                            sessionStarted = false;
                            sessionEnded = false;
                            break outer;
                        default:
                            values[index] = value;
                            index = 1;
                            encoded = "";
                            state = 0;
                            continue outer;
                    }
                }
                skipDecode = 0;
            }
        }
    }

}
