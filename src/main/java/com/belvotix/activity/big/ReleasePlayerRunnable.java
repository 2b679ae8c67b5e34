/*
 * Releases a MediaPlayer for ShowBrandActivity, but only if it is not playing when run executes.
 */
package com.belvotix.activity.big;

import android.media.MediaPlayer;

class ReleasePlayerRunnable implements Runnable {
    final ShowBrandActivity activity;
    private final MediaPlayer player;

    ReleasePlayerRunnable(ShowBrandActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void run() {
        // A player that is still playing is left alone and is not released by this runnable.
        if (!player.isPlaying())
            player.release();
    }
}
