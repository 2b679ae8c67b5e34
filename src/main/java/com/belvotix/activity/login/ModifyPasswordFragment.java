/*
 * Password reset screen inside LoginActivity. The user enters a new password twice, and on submit
 * the two are checked for emptiness, equality and a minimum length of 6. buildSignedParams then
 * stores the MD5 of the password with a timestamp and a signature, and ModifyPasswordTask is
 * started with this fragment. The back button hides the keyboard and broadcasts a screen switch to
 * LoginActivity's receiver.
 */
package com.belvotix.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class ModifyPasswordFragment extends BaseFragment implements
        View.OnClickListener {

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_back)
    private TextView titleView;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_password_submit)
    private TextView submitButton;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.et_new_password)
    EditText passwordInput;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.et_confirm_new_password)
    private EditText confirmInput;


    private String password;
    private String confirmPassword;
    Intent intent;
    InputMethodManager inputMethodManager;


    /**
     * Filled by buildSignedParams just before ModifyPasswordTask is started, and left
     * package-visible for the code that receives this fragment.
     */
    String signature;
    String timestamp;
    String hashedPassword;



    @SuppressLint("SimpleDateFormat")
    private void buildSignedParams() {
        Digest util = new Digest();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());

        this.hashedPassword = util.md5(password);
        this.timestamp = formatter.format(curDate);

        // The signature is the MD5 of the device id followed by a timestamp with a space, for
        // example the id followed by a date, a space and a time, with no separator between id and
        // date.
        String body = AppGlobals.deviceId
                + this.timestamp;
        this.signature = util.md5(body);
    }

    private void submitNewPassword() {
        new ModifyPasswordTask(this, this)
                .executeTask(new Void[0]);
    }

    /**
     * Each failed check shows a toast and returns, so at most one message is shown per tap.
     */
    private void validateAndSubmit() {
        this.password = passwordInput.getText()
                .toString();
        this.confirmPassword = confirmInput.getText().toString();
        // Empty fields are caught first, so an empty pair never reaches the mismatch or length
        // checks.
        if (this.password.equals("")) {
            Toast.makeText(c, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        if (this.confirmPassword.equals("")) {
            Toast.makeText(c, "请输入确定密码", Toast.LENGTH_LONG).show();
            return;
        }
        // The comparison is exact, so "abc123" and "abc123 " count as different.
        if (!this.password.equals(this.confirmPassword)) {
            Toast.makeText(c, "两次密码不同", Toast.LENGTH_LONG).show();
            return;
        }
        // Only reached when both strings are equal, so both lengths are the same; "12345", with 5
        // characters, is rejected and "123456" passes.
        if ((this.password.length() < 6) || (this.confirmPassword.length() < 6)) {
            Toast.makeText(c, "密码太短", Toast.LENGTH_LONG).show();
            return;
        }
        // The untrimmed strings already matched, so their trimmed forms match too and every input
        // that gets here is submitted.
        if (this.password.trim().equals(this.confirmPassword.trim())) {
            buildSignedParams();
            submitNewPassword();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = View.inflate(c,
                R.layout.activity_modify_password, null);
        com.lidroid.xutils.ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.requestFocus();
        Timer timer = new Timer();
        // After 200 ms the Timer runs ShowModifyPasswordInputTask for this fragment, once the
        // field has requested focus.
        timer.schedule(new ShowModifyPasswordInputTask(this), 200L);
        passwordInput.setOnFocusChangeListener(new ModifyPasswordFocusListener(this));

        titleView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                intent = new Intent();
                intent.setAction("com.belvotix.login");
                // The value 13 is the one this screen sends for back; LoginSwitchReceiver acts on
                // it.
                intent.putExtra("login", 13);
                c.sendBroadcast(intent);
                break;
            // 提交密码
            case R.id.tv_password_submit:
                // The keyboard is hidden before validation, so it closes even when a toast rejects
                // the input.
                inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                validateAndSubmit();
                break;
        }
    }
}
