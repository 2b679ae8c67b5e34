/*
 * Submits the topic input when space or enter is pressed in the watched view.
 */
package com.belvotix.activity.publish;

import android.view.KeyEvent;
import android.view.View;

class TopicKeyListener implements View.OnKeyListener {

    final AddTopicActivity activity;

    TopicKeyListener(AddTopicActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // The event's action is not checked, so both the down and the up event of one press reach
        // submitInput.
        switch (keyCode) {
        case KeyEvent.KEYCODE_SPACE:
            activity.submitInput();
            break;

        case KeyEvent.KEYCODE_ENTER:
            activity.submitInput();
            break;

        default:
            break;
        }
        // Returning false leaves the key unconsumed, so the view still handles it.
        return false;
    }

}
