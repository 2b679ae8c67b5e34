/*
 * Binds a Sina Weibo account to the current user through ShareSDK. The Weibo item, which takes
 * taps only while AppGlobals.weiboId is empty, drops any stored authorization, enables SSO and
 * requests the user's info with this activity as listener. onComplete, onError and onCancel turn
 * action code 8 into handler messages 4, 3 and 2, so handleMessage processes them on the main
 * thread. Message 4 reads the token, expiry and user id from the platform database and starts
 * SinaWeiboBindTask. handleBindResult shows an already-bound dialog for status 0, or otherwise
 * stores the Weibo id and user info.
 */
package com.belvotix.activity.myinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.login.LoginHelper;
import com.belvotix.bean.UserInfos;
import com.belvotix.ui.MyLinearLayout;
import com.belvotix.ui.widget.AlertDialogBuilder;
import com.belvotix.util.AppNavigator;

import java.util.HashMap;

/** 绑定新浪微博 */
public class SinaWeiBoBinding extends AddressDataActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {

    @ViewInject(R.id.sina_binding_return) private TextView        backButton;
    @ViewInject(R.id.weibo_item) private MyLinearLayout   weiboItem;

    /**
     * Created in onCreate on the main thread, so messages posted from SDK callbacks are handled
     * there.
     */
    private Handler                handler;

    /**
     * 重写Handler的handleMessage方法处理来自新浪微博的回调
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Codes 2, 3 and 4 come from onCancel, onError and onComplete; any other code is ignored.
        switch (msg.what) {
            case 2: {
                Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
            }
                break;
            case 3: {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
                break;
            case 4: {
                // 成功授权
                String rawResult = ((HashMap<?, ?>) ((Object[]) msg.obj)[1]).get("name").toString();
                Platform plat = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                String accessToken = plat.getDb().getToken();
                long expiresTime = plat.getDb().getExpiresTime();
                String expDate;
                String userID = plat.getDb().getUserId();
                // The expiry long is turned into a string and formatted through AppNavigator
                // before binding.
                expDate = AppNavigator.formatTimestamp(String.valueOf(expiresTime));
                bindAccount(userID, accessToken, expDate,rawResult);
            }
                break;
        }
        // Returning false lets the Handler's own handleMessage run too; for a plain Handler it
        // does nothing.
        return false;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Only action code 8 posts a message; cancels with other codes are dropped.
        if(i== 8){
            //  cancel 操作
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sina_binding_return:
                finish();
                break;

            case R.id.weibo_item:
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(weibo);
                break;

            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if(i==8){
            Message msg = new Message();
            msg.what = 4;
            // Wraps the name and the map in one object so the main-thread handler receives both.
            msg.obj = new Object[]{platform.getName(),hashMap};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if(i==8){
            // error 操作事件
            handler.sendEmptyMessage(3);
        }
        // The stack trace is printed for every action code, not only 8.
        throwable.printStackTrace();
    }

    /**
     * 授权
     */
    private void authorize(Platform plat) {

        if (plat == null) {
            return;
        }
        // A valid stored authorization is removed first, so every tap asks for a new one.
        if(plat.isValid()){
            plat.removeAccount();
        }

        plat.SSOSetting(true);

        //设置分享事件回调
        plat.setPlatformActionListener(this);

        // The result arrives through the listener set just above, not as a return value.
        plat.showUser(null);

    }

    void handleBindResult(UserInfos info) {
        if (info == null) {
            return;
        }
        // Status 0 shows a dialog whose confirm button goes to SinaWeiboUnbindListener. Any other
        // status stores weibo_id globally and saves the user info; info.user must be non-null
        // there.
        if(info.status == 0) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.build().setTitle("失败!").setMessage("该号已被绑定, 不可再次绑定")
                    .setPositiveButton("确定", new SinaWeiboUnbindListener(SinaWeiBoBinding.this)).show();
        } else {
            AppGlobals.weiboId = info.user.weibo_id;
            LoginHelper.saveUserInfo(this, info);
        }
    }

    private void bindAccount(String authID, String authToken, String authExpires, String authNickName) {
        SinaWeiboBindTask bindTask = new SinaWeiboBindTask(this, this,
                authID, authToken, authExpires, authNickName);
        bindTask.execute(new Void[0]);
    }

    private void initView() {
        weiboItem.setTitletext("新浪微博");
        weiboItem.showCheckImage();
        weiboItem.setupTitle();
        weiboItem.setShowMode(3);
        backButton.setOnClickListener(this);
        // A stored Weibo id shows the bound mark and leaves the item unclickable.
        if (!TextUtils.isEmpty(AppGlobals.weiboId)) {
            weiboItem.setCheckeImage(getResources().getDrawable(R.drawable.select));
          }
         else {
             weiboItem.setCheckeImage(getResources().getDrawable(R.drawable.canceled));
             weiboItem.setOnClickListener(this);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sinaweibo_binding);
        ViewUtils.inject(this);
        handler = new Handler(this);
        // The SDK is initialised before initView, so a tap can look up the platform.
        ShareSDK.initSDK(this);

        initView();
    }
}
