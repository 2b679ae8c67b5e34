/*
 * Posts a LoginShowRunnable on loginFragment.handler with a 1000 ms delay, so the progress dialog
 * appears one second after this runnable runs.
 */
package com.belvotix.activity.login;

class LoginDelayRunnable implements Runnable {


    final LoginFragment loginFragment;

    LoginDelayRunnable(LoginFragment loginFragment) {

        this.loginFragment = loginFragment;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        loginFragment.handler.postDelayed(new LoginShowRunnable(this), 1000);
    }

}
