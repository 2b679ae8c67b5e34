/*
 * When run, shows the progress dialog of the login fragment reached through the held
 * LoginDelayRunnable.
 */
package com.belvotix.activity.login;

class LoginShowRunnable implements Runnable {


    final LoginDelayRunnable delayRunnable;

    LoginShowRunnable(LoginDelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // The fragment and dialog are read at run time.
        delayRunnable.loginFragment.progressDialog.show();
    }
}
