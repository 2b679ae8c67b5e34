/*
 * Edits the user's nickname. The field is prefilled from AppGlobals.nickname, and a save tap sends
 * the text through NameSubmitTask. On a nonzero-status reply, the name is stored in AppGlobals,
 * UserDao.updateProfile is called, and MainActivity is opened before this screen finishes. The
 * timestamp and signature are computed once during setup. Keyboard focus is given after 100 ms
 * through NameFocusRunnable.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.MainActivity;
import com.belvotix.bean.BeanPost;
import com.belvotix.db2.UserDao;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeNameActivity extends AddressDataActivity implements View.OnClickListener {

    InputMethodManager inputMethodManager;
    // 保存按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.saveButton)
    private TextView saveButton;
    // 输入框
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.userDescription)
    EditText nameInput;

    // 清空按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.clearIcon)
    private ImageView clearButton;

    String timestamp;
    String signature;

    /**
     * Captured when save is tapped. onUpdateResult stores this value into AppGlobals.nickname.
     */
    String name;

    /**
     * A null reply and a status of 0 both show the timeout toast and leave the screen open.
     */
    final void onUpdateResult(BeanPost result) {

        if (result != null && result.status != 0) {
            AppGlobals.nickname = name;
            new UserDao(this).updateProfile();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "请求超时", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 初始化变量
     * @Title: initViews
     */
    private void initViews() {
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        nameInput.setText(AppGlobals.nickname);
        // The caret is placed after the prefilled name. AppGlobals.nickname must be non-null,
        // because .length() is called on it.
        nameInput.setSelection(AppGlobals.nickname.length());
        buildSignature();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        Handler handler = new Handler();
        NameFocusRunnable runnable = new NameFocusRunnable(this);
        handler.postDelayed(runnable, 100);

    }

    @SuppressLint("SimpleDateFormat")
    private void buildSignature() {
        Digest digest = new Digest();
        timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // Unlike the description screen, AppGlobals.lastRefreshTime is appended to the hashed
        // string.
        signature = Digest.md5(AppGlobals.userId + AppGlobals.deviceId + timestamp
                + AppGlobals.lastRefreshTime);
    }

    private void submitName() {
        NameSubmitTask task = new NameSubmitTask(this, this);
        task.executeIfOnline(new Void[0]);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                // 保存信息
                name = nameInput.getText().toString();
                // Only the exact empty string is refused, so whitespace-only names go through. The
                // keyboard is hidden in both branches.
                if (name.equals("")) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
                } else {
                    submitName();
                }
                // 点击保存以后隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                break;
            case R.id.clearIcon:
                // 清除输入框中的值
                nameInput.setText("");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This screen shares the description layout. The view with id userDescription serves here
        // as the name input.
        setContentView(R.layout.activity_change_name);
        // 注入资源
        com.lidroid.xutils.ViewUtils.inject(this);
        // 初始化变量
        initViews();

    }

}
