/*
 * First step of phone binding. A submit tap captures the typed number and runs PhoneNumberTask,
 * whose reply arrives in onPhoneCheckResult. For status 1 or 2, the screen generates a six-digit
 * code, starts PhoneCodeTask2 to send it, and opens BinDingIdentifierActivity at once with the
 * code and number as extras, without waiting for the send to finish. Keyboard focus is handed to
 * the phone field after a 100 ms delay.
 */
package com.belvotix.activity.myinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanPost;
import com.belvotix.util.AppUtils;

// 关联下个页面 ,额外携带verifyCode的值

/**
 * 绑定手机的第一个界面
 * 
 * @Fields backButton: 返回按钮
 * @Fields submitButton: 提交按钮
 * @Fields phoneInput: 手机输入框
 */
public class BinDingPhoneActivity extends AddressDataActivity implements View.OnClickListener {

    // 返回按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.bindingPhoneBackButton)
    private TextView backButton;
    // 提交按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.submitButton)
    private TextView submitButton;
    // 手机输入框
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.phoneInput)
    EditText phoneInput;

    /**
     * 输入验证码输入法句柄
     * @Fields inputMethodManager
     */
    InputMethodManager inputMethodManager;

    /**
     * 获取到的验证码
     * @Fields verifyCode
     */
    String verifyCode;

    /**
     * 文本框内的手机号
     * @Fields phoneNumber
     */
    String phoneNumber;

    /**
     * 下一个页面的意图
     * @Fields nextIntent
     */
    private Intent nextIntent;

    /**
     * The status values map to the toasts shown: 0 means neither register nor bind, 1 means bind
     * only, 2 goes ahead silently, and 3 means a bad number format. Any other value does nothing.
     */
    final void onPhoneCheckResult(BeanPost result) {
        if (result.status == 0) {
            Toast.makeText(this, "该号码既不能注册，也不能绑定", Toast.LENGTH_LONG).show();

        } else if (result.status == 1 || result.status == 2) {
            // This call must run before the intent is built, because it is what assigns
            // verifyCode, the value then sent as "random".
            requestVerifyCode();
            // 做跳转
            nextIntent = new Intent(this, BinDingIdentifierActivity.class);
            nextIntent.putExtra("random", verifyCode);
            nextIntent.putExtra("phoneNumber", phoneNumber);
            startActivity(nextIntent);

            // Both 1 and 2 navigate. Only 1 also shows a toast, which appears after the next
            // screen has been started.
            if (result.status == 1) {
                Toast.makeText(this, "可以绑定，但不能注册", Toast.LENGTH_LONG).show();
            }
        } else if (result.status == 3) {
            Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 初始化变量
     * @Title: initViews
     */
    private void initViews() {
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // 绑定手机获取焦点
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // PhoneFocusRunnable is posted to run 100 ms later on this thread's looper, not
        // immediately. It is given the activity so it can reach the input field.
        Handler handler = new Handler();
        PhoneFocusRunnable runnable = new PhoneFocusRunnable(this);
        handler.postDelayed(runnable, 100);

    }

    /**
     * 检测手机是否可以绑定
     * @Title: checkPhone
     */
    private void checkPhone() {
        PhoneNumberTask phoneCheckTask = new PhoneNumberTask(this, this);
        phoneCheckTask.executeIfOnline(new Void[0]);
    }

    /**
     * 调用生成验证码的接口
     * @Title: requestVerifyCode
     */
    private void requestVerifyCode() {
        // The code is generated on the device and stored before the task starts. This is the same
        // value that onPhoneCheckResult passes to the next screen.
        verifyCode = AppUtils.randomDigits(6);
        // 请求验证码
        PhoneCodeTask2 task = new PhoneCodeTask2(this, this);
        task.executeIfOnline(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        // 点击提交按钮，提交数据
        switch (v.getId()) {
            case R.id.bindingPhoneBackButton:
                finish();
                break;
            // The keyboard is hidden first, and phoneNumber is captured before checkPhone, so the
            // number is already set when the check result arrives.
            case R.id.submitButton:
                // 隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                // 提交信息(手机号码)
                phoneNumber = phoneInput.getText().toString();
                // 判断手机号是否可以绑定
                checkPhone();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_binding_phone);
        // 注入资源
        com.lidroid.xutils.ViewUtils.inject(this);

        // 初始化变量
        initViews();
    }

}
