/*
 * Listener MySelfAdapter puts on the shareIn_jifen layout; onClick has an empty body.
 */
package com.belvotix.ui.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    NoOpClickListener(final MySelfAdapter   a) {
        this.adapter=a;
    }
    @Override
    public void onClick(View arg0) {

    }
}
