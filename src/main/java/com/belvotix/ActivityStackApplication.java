/*
 * Keeps one process-wide list of activities so that they can all be finished in a single call.
 * getInstance creates the shared instance the first time it is asked for, under the class lock,
 * and returns that same instance afterwards. Callers register each activity with addActivity, and
 * finishAll later walks the list in the order the activities were added.
 */
package com.belvotix;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ActivityStackApplication extends Application {
    private static ActivityStackApplication instance;
    /**
     * A LinkedList keeps insertion order and accepts both duplicates and nulls; finishAll skips
     * the nulls.
     */
    private List<Activity> activities = new LinkedList();

    private ActivityStackApplication() {
    }

    public static synchronized ActivityStackApplication getInstance() {
        ActivityStackApplication activityStackApplication;
        synchronized (ActivityStackApplication.class) {
            if (instance == null) {
                instance = new ActivityStackApplication();
            }
            activityStackApplication = instance;
        }
        return activityStackApplication;
    }

    public void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    /**
     * Finishes every listed activity and skips nulls; the list is cleared once all are finished,
     * and an exception is printed and ends the loop.
     */
    public void finishAll() {
        try {
            for (Activity activity : this.activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
            this.activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Application
    public void onLowMemory() {
        super.onLowMemory();
        // The system callback runs first, and then the runtime is only asked to collect garbage,
        // which it may or may not do.
        System.gc();
    }
}
