/*
 * Sign-up finishing step inside LoginActivity, for the phone and password flow. The user enters a
 * nickname and picks an avatar. On submit the password from SetPasswordFragment is MD5-hashed, a
 * timestamp and signature are built, and FinishLoginTask is started. A successful result saves the
 * user and sends the login broadcast, and the back button broadcasts a screen switch to
 * LoginActivity's receiver. buildSignedParams must run before the task, because it fills the
 * fields the request is built around.
 */
package com.belvotix.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.UserInfos;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class FinishFragment extends BaseFragment implements
        View.OnClickListener {

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_finish_back)
    private TextView backButton;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_finish_submit)
    private TextView submitButton;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.riv_finish_avatar)
    private RoundedImageView avatarView;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.rl_finish_avatar)
    private RelativeLayout avatarLayout;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.et_nick_name)
    EditText nameInput;

    Bitmap avatarBitmap;
    InputMethodManager inputMethodManager;
    /**
     * password holds the plain text only briefly: onClick copies it in, and buildSignedParams
     * replaces it with its MD5 hash in the same field.
     */
    String password = "";
    String name = "";
    String uid = "";
    String timestamp = "";
    String signature = "";
    private String uuid = "";
    private Intent loginIntent;

    /**
     * Hashes password in place, so it must run exactly once after password is reloaded. A second
     * call without reloading would hash the hash. onClick reloads the field before each call, so
     * repeated submits stay correct.
     */
    @SuppressLint("SimpleDateFormat")
    private void buildSignedParams() {
        uid = AppGlobals.deviceId;
        Digest digest = new Digest();
        password = digest.md5(password);
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss");
        long l = System.currentTimeMillis();
        this.timestamp = localSimpleDateFormat.format(new Date(l));
        // The signature is the MD5 of the device id followed directly by the formatted timestamp,
        // so both sides must use the same timestamp string.
        this.signature = digest.md5(AppGlobals.deviceId + timestamp);
    }

    /**
     * A null result and status 0 are both reported as a failed registration; anything else saves
     * the user and broadcasts the login.
     */
    void handleRegisterResult(UserInfos register) {
        if (register == null || register.status == 0) {
            Toast.makeText(c, "注册失败", Toast.LENGTH_LONG).show();
        } else {
            LoginHelper.saveUserInfo(getActivity(), register);
            LoginHelper.sendLoginBroadcast(getActivity());

        }
    }

    private void uploadRegisterInfo() {
        // This fragment is passed both as the owner that receives the result and as the source of
        // the signed fields.
        new FinishLoginTask(this, this).executeTask(new Void[0]);
    }

    @Override
    @SuppressLint("SdCardPath")
    public View onCreateView(LayoutInflater inflater) {
        View view = View.inflate(c,
                R.layout.activity_finish, null);
        com.lidroid.xutils.ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The input manager is fetched here so the back and submit handlers can hide the keyboard.
        inputMethodManager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        nameInput.setFocusableInTouchMode(true);
        nameInput.requestFocus();
        Timer timer = new Timer();
        // After 200 ms the Timer runs ShowFinishInputTask for this fragment, once the name field
        // has requested focus.
        timer.schedule(new ShowFinishInputTask(this), 200L);
        nameInput.setOnFocusChangeListener(new FinishFocusListener(this));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);

        this.uuid = AppGlobals.deviceId;
        cn.jpush.android.api.JPushInterface.setAlias(c, "" + this.uuid, null);
        inputMethodManager = ((InputMethodManager) this.c.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = AppNavigator.handleActivityResult(this, c, requestCode, resultCode, data);
            // setImageURI runs even when the Uri is null, which clears the preview, while
            // avatarBitmap keeps its previous value.
            avatarView.setImageURI(uri);
            if (uri != null) {
                // The chosen image is decoded from the Uri and passed to scaleBitmap with 640 by
                // 640; a failed decode leaves whatever BitmapUtil returns.
                avatarBitmap = BitmapUtil.scaleBitmap(BitmapUtil.decodeUri(c, uri), 640, 640);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish_avatar:
                AppNavigator.showPhotoChooser(this, c);
                break;
            case R.id.tv_finish_back:
                inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                // Action "com.belvotix.login" with login 8 is handled by the LoginSwitchReceiver
                // that LoginActivity registers.
                loginIntent = new Intent();
                loginIntent.setAction("com.belvotix.login");
                loginIntent.putExtra("login", 8);
                c.sendBroadcast(loginIntent);
                break;
            //完成注册
            case R.id.tv_finish_submit:
                inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                name = nameInput.getText().toString();
                // TextUtils.isEmpty catches the empty string; a name made only of spaces passes.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(c,
                            "请输入姓名", Toast.LENGTH_LONG).show();
                    break;
                }
                if (avatarBitmap == null) {
                    Toast.makeText(c,
                            "请上传头像", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Reads the static field set by SetPasswordFragment. If that screen was skipped,
                // this is whatever value the field holds.
                this.password = SetPasswordFragment.newPassword;
                // Must follow the password copy above and come before the upload, which relies on
                // the fields it fills.
                buildSignedParams();
                uploadRegisterInfo();
                break;
        }
    }
}
