/*
 * Click handler for the follow button on a public profile. Unless no user is logged in, it flips
 * the cached is_friend flag of the shown profile and calls the activity's loadUgc with the new
 * value. It then restyles the button from is_friend and is_fan.
 */
package com.belvotix.activity.myinfo;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.MyInfo;
import com.belvotix.util.AppNavigator;

class FollowClickListener implements View.OnClickListener {
    String userId;
    final PersonalPublicActivity activity;
    private final MyInfo info;

    FollowClickListener(PersonalPublicActivity activity, MyInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        // When userId is "0" the user is sent to login and nothing changes.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(this.activity);
            return;
        }
        // userId is refreshed from the shown profile on every click, not at construction.
        this.userId = this.info.result.user.id.toString();
        // loadUgc receives the new value, not the old one: is_friend 0 becomes 1 and loadUgc(id,
        // 1) is called, and 1 becomes 0 with loadUgc(id, 0).
        if (this.info.result.is_friend == 0) {
            this.info.result.is_friend = 1;
            this.activity.loadUgc(this.userId, 1);
        } else {
            this.info.result.is_friend = 0;
            this.activity.loadUgc(this.userId, 0);
        }
        // There are three button states. is_friend 1 with is_fan 1 gives the mutual style.
        // is_friend 1 alone gives the followed style. is_friend 0 gives the plain follow style
        // with topic_color text.
        if (this.info.result.is_friend == 1) {
            if (this.info.result.is_fan == 1) {
                this.activity.followButton.setBackgroundResource(R.drawable.personal_public_eachother);
                this.activity.followButton.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.activity.followButton.setText("互粉");
                return;
            }
            this.activity.followButton.setBackgroundResource(R.drawable.personal_public_guaned);
            this.activity.followButton.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.followButton.setText("已关注");
            return;
        }
        this.activity.followButton.setBackgroundResource(R.drawable.detail_person_guanzhu);
        this.activity.followButton.setTextColor(this.activity.getResources().getColor(R.color.topic_color));
        this.activity.followButton.setText("关注");
    }
}
