/*
 * Last step of a third-party (Weibo) sign-up, shown when the login server says the account is not
 * yet registered. It reads the third-party id, token, expiry, name, sex and icon from the
 * launching intent, shows the name and icon, and lets the user choose a new avatar, which goes
 * through the photo chooser and CropImageActivity. Submitting needs an avatar and starts
 * UploadWeiboTask. On a successful result the user is saved, MainActivity is opened, and this
 * screen closes. The cropped bitmap is passed through AppGlobals.pendingBitmap and cleared in
 * onDestroy.
 */
package com.belvotix.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.MainActivity;
import com.belvotix.activity.publish.CropImageActivity;
import com.belvotix.bean.UserInfos;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.util.AppNavigator;

public class FinishActivity extends AddressDataActivity implements
        View.OnClickListener {
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_finish_back)
    private TextView tipText;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_finish_submit)
    private TextView submitButton;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.riv_finish_avatar)
    private RoundedImageView avatarView;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.rl_finish_avatar)
    private RelativeLayout avatarLayout;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.et_nick_name)
    EditText nameInput;

    /**
     * Filled from the intent extras in initFromIntent and left package-visible, next to
     * avatarBitmap, for the tasks and runnables that receive this activity.
     */
    String thirdPartyId;
    String accessToken;
    String expiresIn;
    private String userName;
    String sex;
    String iconUrl;

    /**
     * Stays null until a crop result arrives; submit is refused while it is null.
     */
    Bitmap avatarBitmap;
    ImageLoader imageLoader;

    private String uuid;

    InputMethodManager inputMethodManager;

    /**
     * A null result does nothing, status 0 shows a failure toast, and any other status counts as
     * success.
     */
    final void handleRegisterResult(UserInfos register) {
        if (register != null) {
            // Only status 0 is treated as failure, so an unexpected non-zero status still saves
            // the user and moves on.
            if (register.status == 0) {
                Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
            } else {
                LoginHelper.saveUserInfo(this, register);

                startActivity(new Intent(this,
                        MainActivity.class));
                finish();
            }
        }
    }

    /**
     * Requires that the activity was started with the extras that LoginFragment.onLoginResult
     * puts; with no extras, getExtras() returns null and the first getString throws.
     */
    private void initFromIntent() {
        this.imageLoader = ImageLoader.getInstance();

        // Keys must match the ones used in LoginFragment.onLoginResult; a missing key gives null.
        Bundle extras = getIntent().getExtras();
        this.thirdPartyId = extras.getString("third_party_id");
        this.accessToken = extras.getString("access_token");
        this.expiresIn = extras.getString("expires_in");
        this.userName = extras.getString("user_name");
        this.sex = extras.getString("sex");
        nameInput.setText(this.userName);
        this.iconUrl = extras.getString("icon");

        // avatarOptions is not declared here, so it comes from AddressDataActivity.
        ImageLoader.getInstance().displayImage(this.iconUrl, this.avatarView, this.avatarOptions);

        // FinishDataLoader runs on a new thread and receives this activity.
        new Thread(new FinishDataLoader(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A successful pick or capture is converted to a Uri by AppNavigator and then sent to
        // cropping with request code 104.
        if (resultCode == RESULT_OK) {
            Uri uri = AppNavigator.handleActivityResult(
                    null, this, requestCode, resultCode, data);
            if (uri != null) {
                Intent cropIntent = new Intent(this,
                        CropImageActivity.class);
                cropIntent.setData(uri);
                // The extra and the request code are both 104, so the crop reply comes back
                // through the check below.
                cropIntent.putExtra("type", 104);
                startActivityForResult(cropIntent, 104);

            }
        }
        // This check sits outside the RESULT_OK branch, so it runs for any result code of request
        // 104. The bitmap is taken from AppGlobals.pendingBitmap, not from data.
        if (requestCode == 104) {
            avatarView.setImageBitmap(AppGlobals.pendingBitmap);
            avatarBitmap= AppGlobals.pendingBitmap;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish_avatar:
                AppNavigator.showPhotoChooser(
                        (Fragment) null,  this);
                break;

            case R.id.tv_finish_submit:
                // Only the avatar is checked here; the nickname field is not validated before
                // upload.
                if (avatarBitmap == null) {
                    Toast.makeText(this,
                            "请上传头像", Toast.LENGTH_SHORT).show();
                    break;
                }
                // executeIfOnline receives this activity both as owner and as context.
                new UploadWeiboTask(this, this).executeIfOnline(new Void[0]);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        com.lidroid.xutils.ViewUtils.inject(this);

        tipText.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);

        initFromIntent();
        // deviceId is read after initFromIntent. String concatenation turns a null id into the
        // alias "null".
        this.uuid = AppGlobals.deviceId;
        cn.jpush.android.api.JPushInterface.setAlias(this, "" + this.uuid, null);

        this.inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

        // The keyboard runnable is delayed 100 ms rather than run at once, giving the layout time
        // before it acts.
        Handler handler = new Handler();
        handler.postDelayed(new ShowKeyboardRunnable(this), 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared bitmap keeps a later screen from reading this sign-up's avatar.
        AppGlobals.pendingBitmap = null;
    }
}
