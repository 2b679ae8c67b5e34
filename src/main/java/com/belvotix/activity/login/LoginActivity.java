/*
 * Hosts the login flow in a title-less window: onCreate places a LoginFragment in the layout_login
 * container, onStart registers a LoginSwitchReceiver for the com.belvotix.login action, and
 * onDestroy unregisters it. The receiver is given this activity. Fragment fields other than
 * loginFragment are not assigned here.
 */
package com.belvotix.activity.login;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.belvotix.R;

public class LoginActivity extends FragmentActivity {

    FragmentManager fragmentManager;
    LoginFragment loginFragment;
    NumberFragment numberFragment;
    VerifyCodeFragment verifyCodeFragment;
    SetPasswordFragment setPasswordFragment;
    FinishFragment finishFragment;
    FragmentTransaction fragmentTransaction;
    ModifyVerifyCodeFragment modifyVerifyCodeFragment;
    PasswordFragment passwordFragment;
    ModifyPasswordFragment modifyPasswordFragment;

    private LoginSwitchReceiver loginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        com.lidroid.xutils.ViewUtils.inject(this);
        loginFragment=new LoginFragment();

        fragmentManager = this.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.layout_login, loginFragment).commit();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        loginReceiver = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check stops later onStart calls, such as after returning from the background,
        // from registering a second receiver. The field is only cleared in onDestroy.
        if (loginReceiver == null) {
            loginReceiver = new LoginSwitchReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.belvotix.login");
            this.registerReceiver(loginReceiver, intentFilter);
        }
    }
}
