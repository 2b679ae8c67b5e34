/*
 * Second step of phone binding. It reads the expected code and the phone number from the launching
 * intent's "random" and "phoneNumber" extras, compares the user's entry with the code locally, and
 * starts BindPhoneTask only when they match. The timestamp and MD5 signature are computed once
 * during setup and kept in fields, so they reflect when the screen opened, not when the user
 * submits. The resend button creates a fresh six-digit code and gives it to PhoneCodeTask.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.util.AppUtils;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 手机绑定验证界面
 * 
 * @Fields backButton: 返回按钮
 * @Fields codeInput: 验证码输入框
 * @Fields sendCodeButton: 重新发送按钮
 */
public class BinDingIdentifierActivity extends AddressDataActivity implements View.OnClickListener {

    // 返回按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.identifierBackButton)
    private TextView backButton;

    // 验证码输入框
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.codeInput)
    private EditText codeInput;

    // 重新发送验证码按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.send_again_button)
    private Button sendCodeButton;

    // 确定按钮
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.confirmView)
    private TextView confirmView;

    /**
     * 验证码
     * @Fields verifyCode
     */
    public String verifyCode;

    /**
     * Holds the raw text read from the code box on the last confirm tap.
     */
    String inputCode;

    /**
     * 手机号码
     * @Fields phoneNumber
     */
    public String phoneNumber;

    /**
     * 请求的时间戳
     * @Fields timestamp
     */
    String timestamp;

    /**
     * 客户端代签
     * @Fields signature
     */
    String signature;

    /**
     * 初始化变量
     * @Title: initViews
     */
    private void initViews() {
        backButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        // 获取上一个Activity发送的验证码
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. The confirm handler checks for
        // that before comparing.
        verifyCode = intent.getStringExtra("random");
        phoneNumber = intent.getStringExtra("phoneNumber");
        // 不在日志中输出验证码
        Log.e("TEST", "--获取到的验证码-");
        Log.e("TEST", "--获取到的手机号码-" + phoneNumber);

        // 创建签名
        buildSignature();
    }

    /**
     * 请求的签名签名
     * @Title: buildSignature
     */
    @SuppressLint("SimpleDateFormat")
    private void buildSignature() {
        Digest digest = new Digest();
        // The two pattern parts are joined with no separator, so the date runs straight into the
        // hours.
        timestamp = new SimpleDateFormat("yyyy-MM-dd" + "HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // The signature is the MD5 of the plain concatenation userId + deviceId + timestamp. In
        // Java string concatenation, a null global becomes the text "null".
        signature = Digest.md5(AppGlobals.userId + AppGlobals.deviceId + timestamp);

    }

    /**
     * 提交绑定
     * @Title: submitBinding
     */
    private void submitBinding() {
        // The task gets this activity in both constructor slots, so it can reach the fields filled
        // in by initViews and buildSignature.
        new BindPhoneTask(this, this).executeIfOnline(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identifierBackButton:
                finish();
                break;
            case R.id.confirmView:
                // 输入后点击确定，提交信息
                if(verifyCode==null){
                    Toast.makeText(this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                inputCode = codeInput.getText().toString();
                // Both sides are trimmed, so " 123456 " matches "123456". Apart from that the
                // match is exact, so "012345" does not match "12345".
                if (inputCode.trim().equals(verifyCode.trim())) {
                    // 验证码输入正确
                    
                    submitBinding();
                } else {
                    // 验证码输入错误
                    Toast.makeText(this, "验证码不对", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.send_again_button:
                // 重新发送验证码
                String random = AppUtils.randomDigits(6);
                // A new six-digit code is generated on every resend tap and handed to the task.
                PhoneCodeTask phoneCodeTask = new PhoneCodeTask(this, this, random);
                phoneCodeTask.executeIfOnline(new Void[0]);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_binding_identifier);
        // 注入资源
        com.lidroid.xutils.ViewUtils.inject(this);

        // 初始化变量
        initViews();

    }
}
