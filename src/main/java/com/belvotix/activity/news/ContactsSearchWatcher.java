/*
 * Text watcher for Friend_Contacts that enables or disables inviteCountView by the digits in the
 * watched text; only onTextChanged does any work.
 */
package com.belvotix.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * 文本改变监听器
 */
class ContactsSearchWatcher implements TextWatcher {
    final Friend_Contacts contacts;

    ContactsSearchWatcher(Friend_Contacts apthis) {
        this.contacts = apthis;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @SuppressLint("ResourceAsColor")
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        Pattern ran = Pattern.compile("[^0-9]");
        // All non-digits are removed and the rest compared with "0". For example "(0)" gives "0"
        // and disables the view in gray, while "(10)" gives "10" and empty text gives "", both of
        // which enable it in black.
        if (ran.matcher(s).replaceAll("").trim().equals("0")) {
            contacts.inviteCountView
                    .setTextColor(Color.GRAY);
            contacts.inviteCountView.setEnabled(false);
        } else {
            contacts.inviteCountView
                    .setTextColor(Color.BLACK);
            contacts.inviteCountView.setEnabled(true);
        }
    }
}
