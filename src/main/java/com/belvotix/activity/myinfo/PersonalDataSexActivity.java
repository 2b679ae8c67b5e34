/*
 * Lets the user pick male or female, and marks the current choice from AppGlobals.genderCode when
 * the screen opens. A tap on either row submits code "1" or "2" through SubmitSexTask, writes the
 * same code into AppGlobals, stores the user record through UserDao and closes the screen without
 * waiting for the task. buildSign runs during view setup, so timestamp and sign are set before any
 * submission can start.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanPost;
import com.belvotix.db2.UserDao;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 更改性别 */
public class PersonalDataSexActivity extends AddressDataActivity implements View.OnClickListener {

    @ViewInject(R.id.sex_finish) private TextView        backButton;
    @ViewInject(R.id.male_layout) private RelativeLayout  maleLayout;
    @ViewInject(R.id.female_layout) private RelativeLayout          femaleLayout;
    @ViewInject(R.id.male_check) private ImageView          maleCheck;
    @ViewInject(R.id.female_check) private ImageView          femaleCheck;

    String                       timestamp;
    String                       sign;

    /**
     * Only a null post or a status of 0 shows the long toast; any other status shows nothing.
     */
    void showRequestTimeout(BeanPost post) {
        if (null == post || 0 == post.status)
            Toast.makeText(this, "请求超时", Toast.LENGTH_LONG).show();
    }

    private void submitSex(String mUserSex) {
         // The activity is passed twice along with the chosen code. The task is started with an
         // empty Void array, and the method returns at once.
         new SubmitSexTask(this,this,mUserSex).execute(new Void[0]);
    }

    private void initView() {
        buildSign();
        backButton.setOnClickListener(this);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
       // Code "1" shows the male mark and "2" the female mark; any other value hides both.
       // genderCode must be non-null here because equals is called on it.
       if (AppGlobals.genderCode.equals("1")) {
           maleCheck.setVisibility(View.VISIBLE);
           femaleCheck.setVisibility(View.GONE);
        } else if (AppGlobals.genderCode.equals("2")) {
            maleCheck.setVisibility(View.GONE);
            femaleCheck.setVisibility(View.VISIBLE);
        } else {
            maleCheck.setVisibility(View.GONE);
            femaleCheck.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void buildSign() {
        Digest digest = new Digest();
        // Formats the current time to the second, with a space between date and time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timestamp = df.format(new Date(System.currentTimeMillis()));
        // The MD5 input is user id, device id, timestamp and lastRefreshTime joined in that order
        // with no separators. Changing the order or the date pattern changes the sign.
        sign = digest.md5(AppGlobals.userId + AppGlobals.deviceId + timestamp + AppGlobals.lastRefreshTime);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sex_finish:
                finish();
                break;
            case R.id.male_layout:
                // The submission starts before the local update and finish(). The global code and
                // the stored record take the new value at once, whatever the request returns;
                // genderCode is assigned before insertUser is called.
                submitSex("1");
                UserDao mUser = new UserDao(PersonalDataSexActivity.this);
                AppGlobals.genderCode="1";
                mUser.insertUser();
                finish();
                break;
            case R.id.female_layout:
                submitSex("2");
                UserDao mUser2 = new UserDao(PersonalDataSexActivity.this);
                AppGlobals.genderCode="2";
                mUser2.insertUser();
                finish();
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
        setContentView(R.layout.activity_personal_sex);
        // inject must follow setContentView so the annotated fields find their views, and must
        // precede initView, which dereferences them.
        ViewUtils.inject(this);
        initView();
    }
}
