/*
 * Topic-row click handler from MySelfAdapter: userId "0" goes to login, any other id opens
 * MyTopicActivity.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.MyTopicActivity;
import com.belvotix.util.AppNavigator;

class TopicClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    TopicClickListener(final MySelfAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {
        // This must not run while userId is null, because equals would throw.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        } else {
            // The context comes from getActivity(), so a tap after the fragment detaches would
            // pass null to the Intent constructor; the intent is kept in the fragment's shared
            // field.
            adapter.fragment.intent = new Intent(adapter.fragment.getActivity(),
                    MyTopicActivity.class);
            adapter.fragment.startActivity(adapter.fragment.intent);
        }
    }
}
