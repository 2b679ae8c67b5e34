/*
 * Switches the visible step of LoginActivity's login flow when a broadcast carrying the int extra
 * "login" arrives. Each call opens a new transaction on the activity's fragmentManager and hides
 * every fragment already created. It then shows the target fragment, or on first use creates it
 * and adds it to R.id.fragmentframe, and commits. Codes 9, 12 and 15 finish the activity instead,
 * and an unknown code leaves every fragment hidden. The fragment fields live on LoginActivity, so
 * each step is created at most once and later broadcasts reuse the same instance.
 */
package com.belvotix.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.belvotix.R;

public class LoginSwitchReceiver extends BroadcastReceiver {

    /**
     * Holds all the state used here: the fragment fields, fragmentManager, and the
     * fragmentTransaction field that each broadcast replaces.
     */
    final LoginActivity loginActivity;

    public LoginSwitchReceiver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Null fields are skipped because those fragments were never created or added. Hiding all of
     * them first leaves exactly one fragment visible after any code that shows one.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (loginActivity.loginFragment != null) {
            fragmentTransaction.hide(loginActivity.loginFragment);
        }

        if (loginActivity.numberFragment != null) {
            fragmentTransaction.hide(loginActivity.numberFragment);
        }

        if (loginActivity.verifyCodeFragment != null) {
            fragmentTransaction.hide(loginActivity.verifyCodeFragment);
        }

        if (loginActivity.setPasswordFragment != null) {
            fragmentTransaction.hide(loginActivity.setPasswordFragment);
        }

        if (loginActivity.finishFragment != null) {
            fragmentTransaction.hide(loginActivity.finishFragment);
        }

        if (loginActivity.passwordFragment != null) {
            fragmentTransaction.hide(loginActivity.passwordFragment);
        }

        if (loginActivity.modifyVerifyCodeFragment != null) {
            fragmentTransaction.hide(loginActivity.modifyVerifyCodeFragment);
        }

        if (loginActivity.modifyPasswordFragment != null) {
            fragmentTransaction.hide(loginActivity.modifyPasswordFragment);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which falls through to default.
        int i = intent.getIntExtra("login", -1);
        // Stored in the activity's field rather than a local, so the helper, the switch and the
        // final commit all share one transaction.
        loginActivity.fragmentTransaction = loginActivity.fragmentManager.beginTransaction();
        hideAllFragments(loginActivity.fragmentTransaction);
        switch (i) {

        // Codes 1, 4 and 11 all lead to NumberFragment. For example, login=4 with numberFragment
        // already set only queues a show on the existing instance.
        case 1:
            if (loginActivity.numberFragment == null) {
                loginActivity.numberFragment = new NumberFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.numberFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.numberFragment);
            }
            break;
        // ModifyPasswordTask sends code 2 after a non-zero status, which brings the user back here
        // to PasswordFragment.
        case 2:
            if (loginActivity.passwordFragment == null) {
                loginActivity.passwordFragment = new PasswordFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.passwordFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.passwordFragment);
            }
            break;
        // Code 3 leads to LoginFragment.
        case 3:
            if (loginActivity.loginFragment == null) {
                loginActivity.loginFragment = new LoginFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.loginFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.loginFragment);
            }
            break;
        case 4:
            if (loginActivity.numberFragment == null) {
                loginActivity.numberFragment = new NumberFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.numberFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.numberFragment);
            }
            break;
        // Codes 5 and 8 both lead to SetPasswordFragment.
        case 5:
            if (loginActivity.setPasswordFragment == null) {
                loginActivity.setPasswordFragment = new SetPasswordFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.setPasswordFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.setPasswordFragment);
            }
            break;
        // Codes 6 and 10 both lead to VerifyCodeFragment.
        case 6:
            if (loginActivity.verifyCodeFragment == null) {
                loginActivity.verifyCodeFragment = new VerifyCodeFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.verifyCodeFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.verifyCodeFragment);
            }
            break;
        // Code 7 leads to FinishFragment.
        case 7:
            if (loginActivity.finishFragment == null) {
                loginActivity.finishFragment = new FinishFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.finishFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.finishFragment);
            }
            break;
        case 8:
            if (loginActivity.setPasswordFragment == null) {
                loginActivity.setPasswordFragment = new SetPasswordFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.setPasswordFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.setPasswordFragment);
            }
            break;
        // Codes 9, 12 and 15 finish the activity, and the hides queued above are still committed
        // below. LoginHelper.sendLoginBroadcast sends 9.
        case 9:
            loginActivity.finish();
            break;
        case 10:
            if (loginActivity.verifyCodeFragment == null) {
                loginActivity.verifyCodeFragment = new VerifyCodeFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.verifyCodeFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.verifyCodeFragment);
            }
            break;
        case 11:
            if (loginActivity.numberFragment == null) {
                loginActivity.numberFragment = new NumberFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.numberFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.numberFragment);
            }
            break;
        case 12:
            loginActivity.finish();
            break;
        // Codes 13 and 14 lead to ModifyVerifyCodeFragment and ModifyPasswordFragment.
        case 13:
            if (loginActivity.modifyVerifyCodeFragment == null) {
                loginActivity.modifyVerifyCodeFragment = new ModifyVerifyCodeFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.modifyVerifyCodeFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.modifyVerifyCodeFragment);
            }
            break;
        case 14:
            if (loginActivity.modifyPasswordFragment == null) {
                loginActivity.modifyPasswordFragment = new ModifyPasswordFragment();
                loginActivity.fragmentTransaction.add(R.id.fragmentframe, loginActivity.modifyPasswordFragment);
            } else {
                loginActivity.fragmentTransaction.show(loginActivity.modifyPasswordFragment);
            }
            break;
        case 15:
            loginActivity.finish();
            break;
        // Unknown codes still commit the hides, so the frame shows no fragment afterwards.
        default:
            break;
        }
        // Each broadcast makes exactly one commit. Commit is asynchronous, so the fragments change
        // on a later pass of the main thread.
        loginActivity.fragmentTransaction.commit();
    }

}
