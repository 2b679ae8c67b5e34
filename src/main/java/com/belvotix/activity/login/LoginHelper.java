/*
 * Completes a login in two steps. sendLoginBroadcast sends the com.belvotix.login action with code
 * 9. saveUserInfo copies the user from UserInfos into AppGlobals and then persists it through
 * UserDao.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.gossipSwitch;
import static com.belvotix.AppGlobals.ugcSwitch;
import static com.belvotix.AppGlobals.userBackImageUrl;
import static com.belvotix.AppGlobals.userId;
import static com.belvotix.AppGlobals.userImageUrl;
import static com.belvotix.AppGlobals.userMobile;
import static com.belvotix.AppGlobals.nickname;

import android.content.Context;
import android.content.Intent;

import com.belvotix.bean.UserInfos;
import com.belvotix.db2.UserDao;

public class LoginHelper {

    public static void sendLoginBroadcast(final Context context) {
        Intent intent = new Intent();
        intent.setAction("com.belvotix.login");
        // LoginSwitchReceiver treats code 9 as finishing LoginActivity.
        intent.putExtra("login", 9);
        context.sendBroadcast(intent);
    }

    public static void saveUserInfo(final Context context, UserInfos infos) {
        UserDao userDao = new UserDao(context);
        // infos and infos.user must be non-null, or this line throws NullPointerException.
        userId = infos.user.id;
        userImageUrl = infos.user.image_url;
        nickname = infos.user.name;
        userBackImageUrl = infos.user.back_image_url;
        userMobile = infos.user.mobile;
        // Both switches are set to these fixed values on every save; they are not taken from
        // infos.
        ugcSwitch = 7;
        gossipSwitch = 15;
        // insertUser is given no arguments, so it is called only after all the globals above are
        // assigned.
        userDao.insertUser();
    }
}
