package com.belvotix.ui.draglistview;

import android.os.SystemClock;

/**
 * Posts itself to the list view every frame until the elapsed time reaches the duration or it is
 * cancelled.
 */
class TimedAnimator implements Runnable {
    private float duration; // in millis
    private float accelRatio; // ratio of acceleration phase

    // derived values
    private float accelCoeff;
    private float decelCoeff;

    private float linearSlope;
    private float linearOffset;
    private boolean cancelled;

    final DragSortListView listView;
    protected long startTime;

    /**
     * @param listView is the parent view
     * @param accelRatio ratio of animation interpolation time to spend
     * accelerating, and again to spend decelerating
     * @param millis duration of animation
     */
    public TimedAnimator(DragSortListView listView, float accelRatio,
            int millis) {
        this.listView = listView;

        this.accelRatio = accelRatio;
        duration = millis;

        // Chosen so the three pieces join at 0 and 1; with accelRatio 0.25, coefficient is
        // 1/(2*0.25*0.75) = 2.67, linear slope 1.33, offset -0.167. accelRatio must be strictly
        // between 0 and 0.5, or coefficients divide by zero or overlap.
        decelCoeff = 1f / (2f * accelRatio * (1f - accelRatio));
        accelCoeff = decelCoeff;
        linearOffset = accelRatio / (2f * (accelRatio - 1f));
        linearSlope = 1f / (1f - accelRatio);
    }

    /**
     * @param frac raw fraction of animation to be interpolated
     * @return the interpolated value
     */
    public float interpolate(float frac) {
        // Quadratic ease-in, linear middle, quadratic ease-out; with ratio 0.25, frac 0.25 gives
        // 0.167 from both sides.
        if (frac < accelRatio) {
            return accelCoeff * frac * frac;
        } else if (frac < 1f - accelRatio) {
            return linearOffset + linearSlope * frac;
        } else {
            return 1f - decelCoeff * (frac - 1f) * (frac - 1f);
        }
    }

    /**
     * callback for before running animation start
     */
    public void onStart() {
    };

    /**
     * callback for running animation update
     * @param frac the raw fraction of animation elapsed
     * @param smoothedFrac the interpolated fraction
     */
    public void onUpdate(float frac, float smoothedFrac) {
    };

    /**
     * callback after running animation stop
     */
    public void onStop() {
    };

    /**
     * Start the animation
     */
    public void start() {
        // Reset before onStart so subclasses can read and overwrite startTime.
        startTime = SystemClock.uptimeMillis();
        cancelled = false;
        onStart();
        listView.post(this);
    }

    /**
     * Cancel animation event
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Cancel only stops future frames; onStop is not called.
        if (cancelled) {
            return;
        }
        float frac = (SystemClock.uptimeMillis() - startTime) / duration;

        // The last frame always reports exactly 1 so views reach their final size.
        if (frac >= 1f) {
            onUpdate(1f, 1f);
            onStop();
        } else {
            onUpdate(frac, interpolate(frac));
            listView.post(this);
        }
    }
}
