/*
 * Listener MySelfAdapter attaches to the myself_luck row; its onClick body is empty.
 */
package com.belvotix.ui.fragment;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    PlaceholderClickListener(final MySelfAdapter   a) {
        this.adapter=a;
    }
    @Override
    public void onClick(View v) {

    }
}
