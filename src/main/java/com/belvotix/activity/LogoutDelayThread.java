/*
 * Waits about one second off the UI thread, then posts message 1 to the activity's handler; an
 * interrupt only cuts the wait short.
 */
package com.belvotix.activity;

class LogoutDelayThread extends Thread {
	final SetUpActivity activity;

	LogoutDelayThread(SetUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(1);
	}
}
