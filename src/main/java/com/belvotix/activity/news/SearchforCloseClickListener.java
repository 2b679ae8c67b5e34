/*
 * Click handler that closes the Friends_Searchfor screen by calling finish on the activity passed
 * to its constructor.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class SearchforCloseClickListener implements View.OnClickListener {
    final Friends_Searchfor searchfor;

    SearchforCloseClickListener(Friends_Searchfor searchfor) {
        this.searchfor = searchfor;
    }

    @Override
    public void onClick(View v) {
        searchfor.finish();
    }
}
