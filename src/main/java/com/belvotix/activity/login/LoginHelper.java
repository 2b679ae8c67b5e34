package com.belvotix.activity.login;

import static com.belvotix.Globals.finishStep;
import static com.belvotix.Globals.loginStep;
import static com.belvotix.Globals.userBackImageUrl;
import static com.belvotix.Globals.userId;
import static com.belvotix.Globals.userImageUrl;
import static com.belvotix.Globals.userMobile;
import static com.belvotix.Globals.userName;

import android.content.Context;
import android.content.Intent;

import com.belvotix.bean.UserInfos;
import com.belvotix.db2.UserDao;

public class LoginHelper {

    public static void sendLoginBroadcast(final Context context) {
        Intent intent = new Intent();
        intent.setAction("com.belvotix.login");
        intent.putExtra("login", 9);
        context.sendBroadcast(intent);
    }

    public static void saveUserInfo(final Context context, UserInfos infos) {
        UserDao userDao = new UserDao(context);
        userId = infos.user.id;
        userImageUrl = infos.user.image_url;
        userName = infos.user.name;
        userBackImageUrl = infos.user.back_image_url;
        userMobile = infos.user.mobile;
        loginStep = 7;
        finishStep = 15;
        userDao.insertUser();
    }
}
