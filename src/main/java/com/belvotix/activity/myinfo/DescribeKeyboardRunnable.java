/*
 * Runnable for the description screen that toggles the soft keyboard through the activity's input
 * manager and then makes the description input field focusable.
 */
package com.belvotix.activity.myinfo;

class DescribeKeyboardRunnable implements Runnable {
    final PersonalDataDescribeActivity activity;

    DescribeKeyboardRunnable(PersonalDataDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.inputManager.toggleSoftInput(0, 2);
        this.activity.inputEditText.setFocusable(true);
    }
}
