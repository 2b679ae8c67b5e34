/*
 * An immutable value; both fields are set once, in the constructor.
 */
package cn.jpush.android.session;

/** Time (s) spent on one activity during a session. */
final class PageRecord {
    final String activityName;
    final long duration;

    PageRecord(String activityName, long duration) {
        this.activityName = activityName;
        this.duration = duration;
    }
}
