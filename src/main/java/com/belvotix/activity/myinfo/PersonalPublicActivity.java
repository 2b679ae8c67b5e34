/*
 * Shows another user's public profile, identified by the "friend_id" intent extra: name,
 * description, avatar, background, friend, fan and rate counts, a grid of user content and a
 * follow button. initView starts LoadMyInfoTask only when that id is non-empty. showInfo fills the
 * views from a MyInfo bean and, once data is there, gives the follow button a FollowClickListener
 * tied to that bean. Row taps open the friend list, fan list or content screen and pass the same
 * id along. imageLoader is set in initView before the request starts, and showInfo relies on it.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.big.ShowBrandUgcActivity;
import com.belvotix.bean.MyInfo;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

/** 获取个人详细資料 */
public class PersonalPublicActivity extends AddressDataActivity implements View.OnClickListener {

    @ViewInject(R.id.title_text) private TextView                titleText;
    @ViewInject(R.id.return_guanzhu) private TextView               backButton;
    @ViewInject(R.id.backgroundImage) private ImageView                backgroundImage;

    @ViewInject(R.id.my_self_head) private RoundedImageView    avatar;
    @ViewInject(R.id.name_text) private EmojiTextView              nameText;
    @ViewInject(R.id.my_self_user_brief) private EmojiTextView              descriptionText;

    @ViewInject(R.id.follow_button) Button                 followButton;

    @ViewInject(R.id.friend_layout) private LinearLayout          friendLayout;
    @ViewInject(R.id.friend_count) private TextView               friendCount;
    @ViewInject(R.id.fans_layout) private LinearLayout           fansLayout;
    @ViewInject(R.id.fans_count) private TextView               fansCount;
    @ViewInject(R.id.rate_layout) private LinearLayout           rateLayout;
    @ViewInject(R.id.rate_count) private TextView               rateCount;
    @ViewInject(R.id.ugc_layout) private RelativeLayout ugcLayout;

    @ViewInject(R.id.ugc_grid) private GridView                  ugcGrid;

    /**
     * Shared by the navigation cases; each case builds a new Intent before starting it.
     */
    private Intent               intent;

    private DisplayImageOptions        imageOptions;
    private ImageLoader          imageLoader;
    /**
     * Keep the counts as shown text, so the "0" checks below compare exactly what the user sees.
     */
    private String               friendCountText;
    private String               fansCountText;
    /**
     * Rebuilt from bean.result.ugc on every showInfo call, which replaces the grid's previous
     * adapter.
     */
    UgcAdapter                   adapter;
    /**
     * Read from the "friend_id" extra in initView and forwarded to every screen opened from here.
     */
    String                       friendId;

    /**
     * A null bean or a status of 0 returns with no view changed. Past that check, result and
     * result.user are dereferenced without further checks.
     */
    final void showInfo(MyInfo bean) {
        if (null == bean || 0 == bean.status) {
            return;
        }

        // An empty description hides its view. Otherwise the text is URL-decoded and
        // emoji-converted, and any exception during that leaves a single space.
        if (TextUtils.isEmpty(bean.result.user.description)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            try{
                if(!StringUtils.isEmpty(bean.result.user.description))
                    descriptionText.setText(StringUtil.convertEmoji(UrlEncoder.decode(bean.result.user.description)));
                else {
                    descriptionText.setText(" ");
                }
            }catch (Exception e) {
                descriptionText.setText(" ");
            }
        }
        // These two calls run outside any try, so an exception while decoding here leaves showInfo
        // before the counts and images are set.
        nameText.setText(StringUtil.convertEmoji(UrlEncoder.decode(bean.result.user.name)));
        descriptionText.setText(StringUtil.convertEmoji(UrlEncoder.decode(bean.result.user.description)));

        // The name follows the same pattern: hidden when empty, otherwise decoded with a
        // single-space fallback on any exception.
        if (TextUtils.isEmpty(bean.result.user.name)) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            try{
                if(!StringUtils.isEmpty(bean.result.user.name))
                    nameText.setText(StringUtil.convertEmoji(UrlEncoder.decode(bean.result.user.name.toString())));
                else {
                    nameText.setText(" ");
                }
            }catch (Exception e) {
                nameText.setText(" ");
            }
        }

        // This repeats the description handling after the name, so the visibility and text set
        // here are the ones that remain.
        if (TextUtils.isEmpty(bean.result.user.description)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            try{
                if(!StringUtils.isEmpty(bean.result.user.description))
                descriptionText.setText(StringUtil.convertEmoji(UrlEncoder.decode(bean.result.user.description.toString())));
                else {
                    descriptionText.setText(" ");
                }
            }catch (Exception e) {
                descriptionText.setText(" ");
            }
        }

        // Appending "" turns each numeric count into a string for setText.
        fansCount.setText(bean.result.fans + "");
        friendCount.setText(bean.result.friends + "");
        rateCount.setText(bean.result.rates + "");

        friendCountText = friendCount.getText().toString();
        // A zero count only disables the row. A non-zero count leaves it clickable from the
        // listener set in onCreate; for example, 0 friends disables the friend row while 3 fans
        // leave the fan row active.
        if (friendCountText.equals("0")) {
            friendLayout.setClickable(false);
        }

        fansCountText = fansCount.getText().toString();
        if (fansCountText.equals("0")) {
            fansLayout.setClickable(false);
        }

        // The avatar uses the loader's default options; the background uses imageOptions.
        imageLoader.displayImage(ImageUrl.toImageUrl(bean.result.user.image_url), avatar);
        imageLoader.displayImage(ImageUrl.toImageUrl(bean.result.user.back_image_url),
                backgroundImage, imageOptions);
        // Multiplying by opaque white leaves every pixel's colour unchanged.
        backgroundImage.setColorFilter(0xffffffff, PorterDuff.Mode.MULTIPLY);

         adapter = new UgcAdapter(this, this,
         bean.result.ugc);
         ugcGrid.setAdapter(adapter);

        // is_friend 1 with is_fan 1 gives the green "互粉" style, and is_friend 1 alone gives the
        // dark gray "已关注" style. Any other is_friend value gives the white "关注" style.
        if (bean.result.is_friend == 1) {
            if (1 == bean.result.is_fan) {
                followButton.setBackgroundResource(R.drawable.bg_green);
                followButton.setTextColor(getResources().getColor(R.color.white));
                followButton.setText("互粉");
            } else {
                followButton.setBackgroundResource(R.drawable.bg_dark_gray);
                followButton.setTextColor(getResources().getColor(R.color.white));
                followButton.setText("已关注");
            }
        } else {
            followButton.setBackgroundResource(R.drawable.bg_white);
            followButton.setTextColor(getResources().getColor(R.color.safy_title_text_yes));
            followButton.setText("关注");
        }
        // Replaces the listener set in onCreate. Before data loads, follow taps reach onClick,
        // which has no case for that button.
        followButton.setOnClickListener(new FollowClickListener(this, bean));
    }

    private void initView() {
        backButton.setText("返回");
        titleText.setText("详细资料");
        friendId = getIntent().getStringExtra("friend_id");
        imageLoader = ImageLoader.getInstance();
        // Without a friend id no request is made, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(friendId)) {
            loadInfo();
        }
    }

    private void loadInfo() {
        new LoadMyInfoTask(this, this).execute(new Void[0]);
    }

    /**
     * Starts FriendStatusTask with the given user id and uid, and returns without waiting.
     */
    protected void loadUgc(String user_id, int uid) {
        new FriendStatusTask(this, this, user_id, uid).execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        // The content screen gets ugc_type 1 and receives the friend id under the key "user_id",
        // not "friend_id".
        switch (v.getId()) {
            case R.id.friend_layout:
                intent = new Intent(this, FriendOfFriendActivity.class);
                intent.putExtra("friend_id", friendId);
                startActivity(intent);
                break;
            case R.id.fans_layout:
                intent = new Intent(this, FansOfFansActivity.class);
                intent.putExtra("friend_id", friendId);
                startActivity(intent);
                break;
            case R.id.return_guanzhu:
                finish();
                break;
            case R.id.ugc_layout:
                intent = new Intent(this, ShowBrandUgcActivity.class);
                intent.putExtra("ugc_type", 1);
                intent.putExtra("user_id", friendId);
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
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.my_self_friend_data);
        ViewUtils.inject(this);

        friendLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        ugcLayout.setOnClickListener(this);

        initView();
    }
}
