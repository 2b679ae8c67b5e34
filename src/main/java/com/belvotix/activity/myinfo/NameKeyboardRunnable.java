/*
 * Runnable for the name screen that toggles the soft keyboard through the activity's input manager
 * and makes the name input focusable.
 */
package com.belvotix.activity.myinfo;

class NameKeyboardRunnable implements Runnable {
    final PersonalDataNameActivity activity;

    NameKeyboardRunnable(PersonalDataNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.inputManager.toggleSoftInput(0, 2);
        this.activity.nameInput.setFocusable(true);
    }
}
