/*
 * Listens to activity lifecycle events and records markers in ActivityState.visitCounts, but only
 * on API 14 and above and while ActivityState.enabled is true. A pause writes 0 for the current
 * activity, unless startSession ran since the previous pause. A resume writes 1 for the last
 * paused activity if it is new to the map, or 2 if it is already there, unless endSession ran
 * since the previous resume. The first resume only resolves the launcher activity. Markers for the
 * launcher activity also go to JsonPacker.putInt. Each event clears the matching SessionTracker
 * flag afterwards.
 */
package cn.jpush.android.session;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.JsonPacker;
import cn.jpush.android.util.StringUtil;

//track last activity visited by the user
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Four strings filled by the static initializer: slots 1 and 3 are the intent action and
     * category used to find the launcher, and slots 0 and 2 are the log tag and warning text.
     */
    private static final String[] strings;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Recorded before the version and enabled checks, so currentActivity follows the resumed
        // class even while tracking is off.
        ActivityState.currentActivity = activity.getClass().getName();
        if (Build.VERSION.SDK_INT >= 14) {
            if (ActivityState.enabled) {
                if (ActivityState.firstResume) {
                    // Looks up the activity in this package that answers the action and category.
                    // firstResume clears only when the lookup succeeds, so each resume retries
                    // until it finds one. This branch writes no marker and leaves resumeTime and
                    // sessionEnded untouched.
                    Intent localIntent = new Intent(strings[1]);
                    localIntent.setPackage(activity.getPackageName());
                    localIntent.addCategory(strings[3]);
                    PackageManager localPackageManager = activity.getPackageManager();
                    ResolveInfo localResolveInfo = localPackageManager.resolveActivity(localIntent, 0);
                    if (localResolveInfo == null) {
                        JLogger.warn(strings[0], strings[2]);
                    } else {
                        ActivityState.launcherActivity = localResolveInfo.activityInfo.name;
                        ActivityState.firstResume = false;
                    }
                } else {
                    // An endSession call since the previous resume suppresses the marker for this
                    // one resume; the flag is cleared below in either case.
                    if (!SessionTracker.sessionEnded) {
                        // Resumes within 100 ms of the previous recorded resume write nothing. For
                        // example, resumeTime 5000 and now 5080 gives 80, which is skipped, yet
                        // resumeTime still moves to 5080 below.
                        if (System.currentTimeMillis() - ActivityState.resumeTime > 100L) {
                            if (ActivityState.pausedActivity != null) {
                                // Any earlier entry, including the 0 a pause wrote, turns into 2;
                                // an activity not yet in the map gets 1.
                                if (ActivityState.visitCounts.containsKey(ActivityState.pausedActivity)) {
                                    ActivityState.visitCounts.put(ActivityState.pausedActivity, 2);
                                    if (!StringUtil.isEmpty(ActivityState.launcherActivity) && ActivityState.launcherActivity.equals(ActivityState.pausedActivity)) {
                                        JsonPacker.putInt(activity, ActivityState.storeKey, ActivityState.pausedActivity, 2);
                                    }
                                } else {
                                    ActivityState.visitCounts.put(ActivityState.pausedActivity, 1);
                                    if (!StringUtil.isEmpty(ActivityState.launcherActivity) && ActivityState.launcherActivity.equals(ActivityState.pausedActivity)) {
                                        JsonPacker.putInt(activity, ActivityState.storeKey, ActivityState.pausedActivity, 1);
                                    }
                                }
                            }
                        }
                    }
                    // Cleared after the check, so the next resume is judged only by endSession
                    // calls made after this point.
                    SessionTracker.sessionEnded = false;
                    ActivityState.resumeTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Updated even while tracking is off, so the next resume knows which activity was left.
        ActivityState.pausedActivity = activity.getClass().getName();
        // If no resume has recorded a name yet, the pausing class is used, so the marker below has
        // a key.
        if (StringUtil.isEmpty(ActivityState.currentActivity)) {
            ActivityState.currentActivity = activity.getClass().getName();
        }
        if (Build.VERSION.SDK_INT >= 14) {
            if (ActivityState.enabled) {
                // A startSession call since the previous pause suppresses the 0 marker. A pause
                // within 100 ms of the last one is also skipped, but pauseTime still advances
                // below.
                if (!SessionTracker.sessionStarted) {
                    if (System.currentTimeMillis() - ActivityState.pauseTime > 100L) {
                        // 0 overwrites any earlier 1 or 2 for this activity.
                        ActivityState.visitCounts.put(ActivityState.currentActivity, 0);
                        if (!StringUtil.isEmpty(ActivityState.launcherActivity) && ActivityState.launcherActivity.equals(ActivityState.currentActivity)) {
                            JsonPacker.putInt(activity, ActivityState.storeKey, ActivityState.currentActivity, 0);
                        }
                    }
                }
                SessionTracker.sessionStarted = false;
                ActivityState.pauseTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    // decode obfuscated string constants
    static {
        // Fills the four slots in order 0, 1, 2, 3. Each pass XORs the chars of encoded with a
        // five-value key cycled by index and interns the result. The state switch then picks the
        // next slot, until state 2 writes slot 3 and publishes the array.
        String[] values = new String[4];
        String encoded = "";
        int state = -1;
        String[] result = values;
        int index = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int skipDecode;
            if (length <= 1) {
                pos = 0;
                skipDecode = 0;
            } else {
                pos = 0;
                skipDecode = 1;
            }
            // Alternates between the length check and decoding a single char, and ends the pass
            // once pos reaches length.
            while (true) {
                if (skipDecode == 0) {
                    int keyIndex = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 51;
                                break;
                            case 1:
                                key = 50;
                                break;
                            case 2:
                                key = 111;
                                break;
                            case 3:
                                key = 110;
                                break;
                            default:
                                key = 42;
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
                            encoded = "";
                            index = 2;
                            values = result;
                            state = 1;
                            continue outer;
                        case 1:
                            values[index] = value;
                            index = 3;
                            values = result;
                            encoded = "";
                            state = 2;
                            continue outer;
                        case 2:
                            values[index] = value;
                            strings = result;
                            break outer;
                        default:
                            values[index] = value;
                            encoded = "";
                            index = 1;
                            values = result;
                            state = 0;
                            continue outer;
                    }
                }
                skipDecode = 0;
            }
        }
    }
}
