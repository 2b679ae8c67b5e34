/*
 * Holds the process-wide static state that ActivityTracker reads and writes. This state covers the
 * pause and resume times, the last resumed and paused activity class names, the resolved launcher
 * activity, and a map of per-activity markers. The static initializer builds storeKey once, when
 * the class loads. registerCallbacks attaches a new tracker to the Application. Because enabled
 * starts false, the tracker only records class names until some other code sets it.
 */
package cn.jpush.android.session;

import android.app.Application;

import java.util.HashMap;

public final class ActivityState {
    /**
     * Key under which the launcher activity's markers are handed to JsonPacker.putInt; assigned
     * once by the static initializer.
     */
    static String storeKey;
    public static boolean enabled = false;
    static boolean firstResume = true;
    static long pauseTime = 0;
    static long resumeTime = 0;
    /**
     * Maps an activity class name to the last marker written for it: 0 from a pause, and 1 or 2
     * from a later resume.
     */
    static HashMap<String, Integer> visitCounts = new HashMap();
    static String currentActivity = null;
    static String pausedActivity = null;
    static String launcherActivity = null;

    // decode obfuscated string constant
    static {
        // Each char is XORed in place with one of five fixed keys, chosen by its index mod 5. The
        // loop advances one char at a time until pos reaches the length, and the result is
        // interned.
        int pos = 0;
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        if (length <= 1 || length > pos) {
            do {
                int keyIndex = pos;
                char[] target = chars;
                while (true) {
                    char ch = target[pos];
                    int key;
                    switch (keyIndex % 5) {
                        case 0:
                            key = 90;
                            break;
                        case 1:
                            key = 24;
                            break;
                        case 2:
                            key = 106;
                            break;
                        case 3:
                            key = 7;
                            break;
                        default:
                            key = 100;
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
            } while (length > pos);
        }
        storeKey = new String(chars).intern();
    }

    /**
     * Builds a new tracker on each call and registers it with the Application, so every activity's
     * resume and pause events reach ActivityTracker.
     */
    public static void registerCallbacks(Application paramApplication) {
        ActivityTracker localActivityTracker = new ActivityTracker();
        paramApplication.unregisterActivityLifecycleCallbacks(localActivityTracker);
        paramApplication.registerActivityLifecycleCallbacks(localActivityTracker);
    }

}
