/*
 * Special-topic row handler from MySelfAdapter: a userId of "0" opens login, any other id starts
 * LikeSpecialTopic.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.myinfo.LikeSpecialTopic;
import com.belvotix.util.AppNavigator;

class SpecialTopicClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    SpecialTopicClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View arg0) {

        // This throws if userId is null.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        } else {
            // Unlike the fans, friends and topic listeners, this builds the intent from the stored
            // context rather than getActivity().
            adapter.fragment.intent = new Intent(adapter.fragment.context, LikeSpecialTopic.class);
            adapter.fragment.startActivity(adapter.fragment.intent);
        }

    }
}
