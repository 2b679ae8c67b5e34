/*
 * Entry screen of the login flow. The account and quick-login buttons broadcast a switch request
 * to LoginActivity, the privacy link opens SafyPrivacyActivity, and the Weibo button runs ShareSDK
 * authorization. The SDK callbacks onComplete, onError and onCancel wrap the outcome in a Message
 * whose arg1 is 1, 2 or 3 and pass it through UIHandler to handleMessage. On success,
 * handleMessage reads the Weibo token and profile and starts SinaWeiboLoginTask, which reports
 * back through onLoginResult. That method either stores a known user globally or opens
 * FinishActivity to complete registration.
 */
package com.belvotix.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.myinfo.LoadingDialog;
import com.belvotix.bean.UserInfos;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.util.AppNavigator;

import java.util.HashMap;

public class LoginFragment extends BaseFragment implements Handler.Callback,
        View.OnClickListener, PlatformActionListener {
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.ll_quick_login)
    private LinearLayout quickLoginLayout;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.btn_account_login)
    private Button loginButton;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.btn_sina_login)
    private Button sinaWeiboButton;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_privacy)
    private TextView privacyText;


    /**
     * Reused by several click branches and by onLoginResult; each branch builds a fresh Intent
     * before using it.
     */
    private Intent intent;
    /**
     * Created in onCreateView and dismissed on login result, on failure and on cancel.
     */
    ProgressDialog progressDialog;
    Handler handler;

    /**
     * Runs only after authorization completes (arg1 1), when the platform's db holds the token,
     * user id, expiry, gender, name and icon.
     */
    private void onSinaWeiboAuthorized() {
        Platform weibo = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
        String accessToken = weibo.getDb().getToken();
        AppGlobals.weiboId = weibo.getDb().getUserId();
        long timestamp = weibo.getDb().getExpiresTime();
        // The expiry is converted to its decimal string and then formatted by
        // AppNavigator.formatTimestamp.
        String expiresTime = AppNavigator.formatTimestamp(String.valueOf(Long
                .valueOf(timestamp)));
        String gender;
        // Gender "m" maps to "1"; anything else, including "f" or an empty value, maps to "2". A
        // null gender throws here.
        if (weibo.getDb().getUserGender().equals("m")) {
            gender = "1";
        } else {
            gender = "2";
        }
        loginWithThirdParty(AppGlobals.weiboId, accessToken, expiresTime,
                weibo.getDb().getUserName(), gender,
                weibo.getDb().getUserIcon());
    }

    /**
     * A null platform returns without starting anything.
     */
    private void authorizeSinaWeibo(Platform weibo) {
        if (weibo == null) {
            return;
        }
        // A valid stored account is removed first, so each tap runs a full authorization and
        // onComplete brings a fresh token.
        if (weibo.isValid()) {
            weibo.removeAccount(true);
        }
        weibo.SSOSetting(false);
        weibo.setPlatformActionListener(this);
        // authorize() returns before the user finishes; the outcome comes later through
        // onComplete, onError or onCancel.
        weibo.authorize();
        // LoginDelayRunnable is started on its own thread with this fragment, alongside the
        // pending authorization.
        new Thread(new LoginDelayRunnable(this)).start();
    }

    private void loginWithThirdParty(String thirdPartyId, String accessToken,
                                     String expiresIn, String userName, String sex, String icon) {
        // The task receives every third-party field and hands them back to onLoginResult together
        // with the server's reply.
        new SinaWeiboLoginTask(this, this, thirdPartyId,
                accessToken, expiresIn, userName, sex, icon).executeTask(new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = View.inflate(c, R.layout.fragment_login, null);
        com.lidroid.xutils.ViewUtils.inject(this, view);
        handler = new Handler();
        // Cancelable by the back key but not by touching outside, so a stray tap does not hide the
        // progress.
        progressDialog = new LoadingDialog(c);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在加载...");
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化ShareSDK
        ShareSDK.initSDK(getActivity());
        // 初始化下划线文字
        privacyText.setText(Html.fromHtml("<u>隐私和服务条款</u>"));
        quickLoginLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sinaWeiboButton.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }

    /**
     * login must be non-null; is_check_in 1 means the account already exists, and any other value
     * leads to the sign-up screen with the third-party data.
     */
    protected void onLoginResult(UserInfos login, String thirdPartyId,
                                 String accessToken, String expiresIn, String userName, String sex,
                                 String icon) {
        if (login.is_check_in == 1) {
            UserDao userDao = new UserDao(c);
            AppGlobals.userId = login.user.id;
            AppGlobals.userImageUrl = login.user.image_url;
            AppGlobals.nickname = login.user.name;
            AppGlobals.userBackImageUrl = login.user.back_image_url;
            AppGlobals.userMobile = login.user.mobile;
            AppGlobals.weiboId = thirdPartyId;
            AppGlobals.weiboAccessToken = accessToken;
            // Sets both switch values to fixed numbers on every login of an existing account.
            AppGlobals.ugcSwitch = 7;
            AppGlobals.gossipSwitch = 15;
            // Saved after AppGlobals is filled, since insertUser takes no arguments.
            userDao.insertUser();
            LoginHelper.sendLoginBroadcast(getActivity());
            AppNavigator.sendMainBroadcast(c);
            AppNavigator.sendPublicTwoBroadcast(c);
        } else {
            intent = new Intent(getActivity(), FinishFragment.class);
            // Extra keys must match those read in FinishActivity.initFromIntent.
            Intent finish = new Intent(getActivity(), FinishActivity.class);
            Bundle extras = new Bundle();
            extras.putString("third_party_id", thirdPartyId);
            extras.putString("access_token", accessToken);
            extras.putString("expires_in", expiresIn);
            extras.putString("user_name", userName);
            extras.putString("sex", sex);
            extras.putString("icon", icon);
            finish.putExtras(extras);
            c.startActivity(finish);
        }
        // Runs on both branches, so the dialog closes whether the user was logged in or sent on to
        // sign-up.
        progressDialog.dismiss();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 is the outcome code set by the SDK callbacks below: 1 complete, 2 error, 3 cancel.
        // Returning false leaves the message unconsumed.
        switch (msg.arg1) {
            case 1: {
                onSinaWeiboAuthorized();
            }
            break;
            case 2: {
                // 失败
                progressDialog.dismiss();
            }
            break;
            case 3: {
                // 取消
                progressDialog.dismiss();
            }
            break;
        }
        return false;
    }

    @Override
    public void onCancel(Platform platform, int arg1) {
        // Only arg1 is read by handleMessage; arg2 and obj are filled but unused there.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = arg1;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_quick_login:
                // Each button sends the same action with a different "login" value, 15 here and 1
                // for the account button, and LoginSwitchReceiver chooses the next screen from it.
                intent = new Intent();
                intent.setAction("com.belvotix.login");
                intent.putExtra("login", 15);
                c.sendBroadcast(intent);
                break;
            case R.id.btn_account_login:
                intent = new Intent();
                intent.setAction("com.belvotix.login");
                intent.putExtra("login", 1);
                c.sendBroadcast(intent);
                break;
            case R.id.btn_sina_login:
                // Looks up the platform without a context, unlike onSinaWeiboAuthorized; initView
                // must have run initSDK first.
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorizeSinaWeibo(weibo);
                break;
            case R.id.tv_privacy:
                intent = new Intent(c, SafyPrivacyActivity.class);
                Bundle extras = new Bundle();
                extras.putBoolean("flag", false);
                intent.putExtras(extras);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        // Code 1 is the only outcome that continues to the server login.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The stack trace is printed and the message carries code 2, which only closes the
        // progress dialog.
        t.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

}
