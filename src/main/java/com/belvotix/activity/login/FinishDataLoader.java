/*
 * Loads the image at finishActivity.iconUrl synchronously and stores the bitmap in avatarBitmap,
 * blocking its thread until the load returns.
 */
package com.belvotix.activity.login;

class FinishDataLoader implements Runnable {
    final FinishActivity finishActivity;


    FinishDataLoader(FinishActivity finishActivity) {
        this.finishActivity = finishActivity;
    }

    public void run() {
        finishActivity.avatarBitmap = finishActivity.imageLoader.loadImageSync(finishActivity.iconUrl);
    }

}
