/*
 * Shows whether a phone number is bound, judged only by whether AppGlobals.userMobile is empty, in
 * one title-bar row. When no number is stored, the row shows the canceled mark and opens
 * BinDingPhoneActivity on tap. When a number is stored, it shows the selected mark and ignores
 * taps.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.ui.MyLinearLayout;

public class PhoneBindingActivity extends AddressDataActivity implements View.OnClickListener {

    @ViewInject(R.id.binding_back_button) private TextView        backButton;

    @ViewInject(R.id.binging_titielbar) private MyLinearLayout    titleBar;

    /**
     * Title text, setup, check image and show mode are applied first; the mark is chosen after
     * them.
     */
    private void initView() {
        titleBar.setTitletext("绑定手机号码");
        titleBar.setupTitle();
        titleBar.showCheckImage();
        titleBar.setShowMode(3);
        backButton.setOnClickListener(this);
        // A stored number marks the phone as bound and leaves the bar unclickable; only the
        // unbound state opens the binding screen.
        if (!TextUtils.isEmpty(AppGlobals.userMobile)) {
            titleBar.setCheckeImage(getResources().getDrawable(R.drawable.select));
          }
         else {
             titleBar.setCheckeImage(getResources().getDrawable(R.drawable.canceled));
             titleBar.setOnClickListener(this);
        }

    }



    @Override
    public void onClick(View v) {
        // The mark is set only from onCreate, so coming back here from the binding screen does not
        // update it.
        switch (v.getId()) {
        case R.id.binding_back_button:
            finish();
            break;
        // Reached only in the unbound state, because the row's listener is attached only then.
        case R.id.binging_titielbar:
            Intent bindingPhoneintent = new Intent(this, BinDingPhoneActivity.class);
            startActivity(bindingPhoneintent);
            break;
        default:
            break;
        }
    }


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_phone_binding);
        ViewUtils.inject(this);
        initView();
    }

}
