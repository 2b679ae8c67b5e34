/*
 * Click handler for the myself_find layout that starts MyVisitActivity from the fragment's context
 * with no userId check, storing the intent on the fragment first.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.MyVisitActivity;

class VisitClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    VisitClickListener(final MySelfAdapter  a) {
        this.adapter=a;
    }
    @Override
    public void onClick(View arg0) {
        adapter.fragment.intent = new Intent(adapter.fragment.context, MyVisitActivity.class);
        adapter.fragment.startActivity(adapter.fragment.intent);

    }

}
