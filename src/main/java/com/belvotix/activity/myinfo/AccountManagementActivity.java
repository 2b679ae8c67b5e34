/*
 * Shows whether a phone number and a Weibo account are linked, and sends taps to the phone-binding
 * screen, the Weibo-binding screen, or back. Linked status is judged only by whether
 * AppGlobals.userMobile and AppGlobals.weiboId are empty. onCreate inflates the layout and injects
 * the annotated views before it sets any listener, then refreshes the status once. The status is
 * not refreshed again in this class when a binding screen returns.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;

/**
 * 账号管理,绑定手机、微博用户。
 * 
 */
public class AccountManagementActivity extends AddressDataActivity implements View.OnClickListener {

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.phoneBindingLayout)
    private RelativeLayout phoneBindingLayout;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.weibo_linear)
    private RelativeLayout sinaWeiboLayout;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.textAccountBinding)
    private TextView weiboStatusText;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.textPhoneStatus)
    private TextView phoneStatusText;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.backButton)
    private TextView backButton;



    /**
     * TextUtils.isEmpty treats both null and "" as unlinked. Only the unlinked branch sets the
     * blue color; the linked branch keeps the layout's default color.
     */
    private void refreshBindingStatus() {
        if (!TextUtils.isEmpty(AppGlobals.userMobile)){
            phoneStatusText.setText("已连接");
        } else {
            phoneStatusText.setText("未连接");
            // 未连接显示颜色
            phoneStatusText.setTextColor(getResources().getColor(R.color.textColorBlue));
        }
        
        if(!TextUtils.isEmpty(AppGlobals.weiboId)){
            weiboStatusText.setText("已连接");
        } else {
            weiboStatusText.setText("未连接");
            weiboStatusText.setTextColor(getResources().getColor(R.color.textColorBlue));
        }
    }

  

    @Override
    public void onClick(View v) {
        // One Intent is built up front and given a target class per case. The back case never uses
        // it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.weibo_linear:
                intent.setClass(this, SinaWeiBoBinding.class);
                startActivity(intent);
                break;
            case R.id.phoneBindingLayout:
                intent.setClass(this, PhoneBindingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title-less window must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account_manager);
        // Injection fills the @ViewInject fields. The listener calls below depend on it, because
        // those fields are null until it runs.
        com.lidroid.xutils.ViewUtils.inject(this);
        phoneBindingLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sinaWeiboLayout.setOnClickListener(this);
        refreshBindingStatus();
    }
   
}
