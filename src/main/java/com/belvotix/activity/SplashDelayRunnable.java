/*
 * Sleeps two seconds on whichever thread runs it, then calls goToMain; if interrupted, it prints
 * the trace and never navigates.
 */
package com.belvotix.activity;

class SplashDelayRunnable implements Runnable {
	final SplashActivity activity;

	SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
			activity.goToMain();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
