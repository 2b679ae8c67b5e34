/*
 * Text watcher for Friend_WeiBo that greys out and disables inviteCountView when the digits in the
 * watched text are exactly "0"; the other two callbacks are empty.
 */
package com.belvotix.activity.news;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * 文本改变监听器
 */
class WeiboSearchWatcher implements TextWatcher {
    final Friend_WeiBo weibo;

    WeiboSearchWatcher(Friend_WeiBo weibo) {
        this.weibo = weibo;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        Pattern ran = Pattern.compile("[^0-9]");
        // For example, "0 selected" strips to "0" and disables the view. "3 selected" gives "3"
        // and "00" gives "00", and both enable it in black.
        if (ran.matcher(s).replaceAll("").trim().equals("0")) {
            weibo.inviteCountView
                    .setTextColor(Color.GRAY);
            weibo.inviteCountView.setEnabled(false);
        } else {
            weibo.inviteCountView
                    .setTextColor(Color.BLACK);
            weibo.inviteCountView.setEnabled(true);
        }
    }
}
