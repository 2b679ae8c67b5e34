/*
 * Click handler for MessageFragment that reuses the intent given at construction, retargets it to
 * Friends_Newreport and starts it from owner.fragment, so extras put on it beforehand are kept.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.news.Friends_Newreport;

class ReportOnClickListener implements android.view.View.OnClickListener {

    final MessageFragment owner;

    private final Intent intent;

    ReportOnClickListener(final MessageFragment owner, final Intent intent) {
        this.owner = owner;
        this.intent=intent;
    }

    @Override
    public void onClick(View view) {
        intent.setClass(owner.fragment.getActivity(), Friends_Newreport.class);
        owner.fragment.startActivity(intent);
    }
}
