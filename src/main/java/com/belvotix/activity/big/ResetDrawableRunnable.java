/*
 * Stops the activity's pronunciation animation and shows its first frame again.
 */
package com.belvotix.activity.big;

class ResetDrawableRunnable implements Runnable {
    final ShowBrandActivity activity;

    ResetDrawableRunnable(ShowBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stopping and then selecting frame 0 keeps the icon from freezing on whatever frame was
        // showing.
        this.activity.pronunciationAnim.stop();
        this.activity.pronunciationAnim.selectDrawable(0);
    }
}
