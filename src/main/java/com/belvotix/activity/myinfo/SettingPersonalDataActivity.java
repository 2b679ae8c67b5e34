/*
 * Edits the current user's profile: avatar, nickname, gender, city, background image and
 * description. Each onResume with a user id re-renders the rows from the stored user record and
 * starts LoadSettingInfoTask; updateInfo draws the avatar and background from a result. The avatar
 * and background rows record pickType before showing a picker. onActivityResult decodes the picked
 * image, scales it and uploads it according to that type. The city row starts network location
 * updates, and the name, gender and description rows open their own editing screens, whose changes
 * appear here through onResume on return.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.MyInfo;
import com.belvotix.bean.User;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.Digest;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.UrlEncoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingPersonalDataActivity extends AddressDataActivity implements View.OnClickListener {

    @ViewInject(R.id.return_my_ziliao) private TextView       backButton;
    @ViewInject(R.id.save_button) private TextView       saveButton;

    @ViewInject(R.id.avatar_layout) private RelativeLayout avatarLayout;
    @ViewInject(R.id.head) private RoundedImageView avatar;

    @ViewInject(R.id.nickname_text) private TextView       nicknameText;
    @ViewInject(R.id.name_layout) private RelativeLayout  nameLayout;

    @ViewInject(R.id.sex_layout) private RelativeLayout  sexLayout;
    @ViewInject(R.id.sex_text) private TextView        sexText;

    @ViewInject(R.id.city_layout) private RelativeLayout city_layout;
    @ViewInject(R.id.city_text) TextView       cityText;

    @ViewInject(R.id.background_image) ImageView          backgroundImage;
    @ViewInject(R.id.background_layout) private RelativeLayout   backgroundLayout;

    @ViewInject(R.id.set_describe) private TextView             describeText;
    @ViewInject(R.id.describe_layout) private RelativeLayout    describeLayout;

    /**
     * Set once by buildSign during initView.
     */
    String                  timestamp;
    String                  sign;

    public DisplayImageOptions   imageOptions;
    Intent                         intent;

    /**
     * The last result passed to updateInfo; it may be null.
     */
    private MyInfo.Result          myInfoResult;
    private ImageLoader            imageLoader;

    private boolean                imageDirty = false;

    final void updateInfo(MyInfo.Result bean) {
        myInfoResult = bean;
        // The early return needs both a null result and a false imageDirty.
        if (null == myInfoResult && !imageDirty) {
            return;
        }
        imageLoader.displayImage(ImageUrl.toImageUrl(bean.user.image_url), avatar, avatarOptions);
        imageLoader.displayImage(ImageUrl.toImageUrl(bean.user.back_image_url), backgroundImage);
        // Cleared once both loads have been started, not when they finish.
        imageDirty=false;
    }

    /**
     * Builds imageOptions to cache in memory and on disk, honour EXIF orientation, scale exactly
     * and decode as RGB_565, which takes two bytes per pixel. Then it wires every row and builds
     * the sign.
     */
    private void initView() {

        //显示设置
       imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

        imageLoader = ImageLoader.getInstance();
        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        city_layout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        describeLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Shows the nickname as stored; refreshUserInfo later replaces it with the URL-decoded
        // form.
        nicknameText.setText(AppGlobals.nickname);
        buildSign();
    }

    @SuppressLint("SimpleDateFormat")
    private void buildSign() {
        Digest digest = new Digest();
        // No space between date and time here, and the digest covers only user id, device id and
        // timestamp in that order. The result differs from the gender screen's sign for the same
        // moment.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        timestamp = df.format(new Date(System.currentTimeMillis()));
        sign = digest.md5(AppGlobals.userId + AppGlobals.deviceId + timestamp);
    }

    /**
     * Copies sex and current city from the stored user into AppGlobals before rendering. The
     * getUser result is dereferenced directly, so a stored user must exist.
     */
    private void refreshUserInfo() {
        UserDao dao = new UserDao(this);
        User info = dao.getUser();
        AppGlobals.genderCode = info.sex;
        AppGlobals.currentCity = info.current_city;
        nicknameText.setText(UrlEncoder.decode(AppGlobals.nickname));
        describeText.setText(UrlEncoder.decode(AppGlobals.userDescription));
        // City "0" means no city chosen and shows the "未选择城市" hint in the safy_zhuang_tai colour;
        // any other value is shown as it is.
        if(AppGlobals.currentCity.equals("0")) {
            cityText.setText("未选择城市");
            cityText.setTextColor(getResources().getColor(R.color.safy_zhuang_tai));
        }else {
            cityText.setText(AppGlobals.currentCity);
            cityText.setTextColor(getResources().getColor(R.color.text_icon_color));
        }

        // Uses the same codes as the gender screen: "1" male, "2" female. Any other code shows
        // "未选择" and leaves the text colour unchanged.
        if(AppGlobals.genderCode.equals("1")) {
            sexText.setText("男");
            sexText.setTextColor(getResources().getColor(R.color.text_icon_color));
        }else if(AppGlobals.genderCode.equals("2")){
            sexText.setText("女");
            sexText.setTextColor(getResources().getColor(R.color.text_icon_color));
        }else {
            sexText.setText("未选择");
        }
    }

    /**
     * Set to 0 for the avatar or 2 for the background in onClick before the picker opens, and read
     * in onActivityResult; it is 0 before any tap.
     */
    private int pickType;
    /**
     * Holds the picked image after decoding and scaling, and is set before an upload starts.
     */
    Bitmap                         photo;

    LocationManager                locationManager;
    GpsLocationListener            locationListener;
    String pendingValue;
    double latitude;
    double longitude;


    private void startLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new GpsLocationListener(this);
        // A minimum time and distance of 0 ask the network provider for updates as often as it
        // delivers them.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
    }

    private void loadUserInfo() {
        new LoadSettingInfoTask(this, this).execute(new Void[0]);
    }

    private void uploadAvatar() {
        new SubmitHeadTask(this, this).execute(new Void[0]);

    }

    private void uploadBackground() {
        new SubmitBackgroundTask(this, this).execute(new Void[0]);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // AppNavigator turns the picker result into a Uri; a null Uri uploads nothing.
            final Uri newUri = AppNavigator.handleActivityResult(null, this, requestCode,
                    resultCode, data);
            if (newUri != null) {
                // Decodes the Uri and passes the bitmap to BitmapUtil.scale with 640 and 640. A
                // null result skips the upload.
                this.photo = BitmapUtil.scale(
                        BitmapUtil.decodeUri(this, newUri), 640, 640);
                if (this.photo != null) {
                    // Only pickType 0 or 2 leads to an upload; any other value does nothing.
                    switch (pickType) {
                    case 0:
                        uploadAvatar();
                        break;
                    case 2:
                        uploadBackground();
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_my_ziliao:
            finish();
            break;
        case R.id.save_button:
            // Save only closes the screen; edits are made on the other screens and by the uploads.
            finish();
            break;
        case R.id.avatar_layout:
            pickType = 0;
            AppNavigator.showAvatarDialogForContext(this);
            break;
        case R.id.name_layout:
            intent = new Intent(this, PersonalDataNameActivity.class);
            startActivity(intent);
            break;
        case R.id.sex_layout:
            intent = new Intent(this, PersonalDataSexActivity.class);
            startActivity(intent);
            break;
        case R.id.city_layout:
            // The placeholder stays until a location update changes the text.
            cityText.setText("正在定位中...");
            cityText.setTextColor(getResources().getColor(R.color.text_icon_color));
            startLocation();
            break;
        case R.id.background_layout:
            pickType = 2;
            AppNavigator.showBackgroundDialogForContext(this);
            break;
        case R.id.describe_layout:
            intent = new Intent(this, PersonalDataDescribeActivity.class);
            startActivity(intent);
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
        setContentView(R.layout.setting_personal_data);
        ViewUtils.inject(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Recycles the shared pending bitmap and clears the reference, so later readers find null
        // instead of a recycled bitmap.
        if (null != AppGlobals.pendingBitmap) {
            AppGlobals.pendingBitmap.recycle();
            AppGlobals.pendingBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload only when a user id is set, since the refresh and request depend on it.
        if (null != AppGlobals.userId) {
           refreshUserInfo();
           loadUserInfo();
        }
    }
}
