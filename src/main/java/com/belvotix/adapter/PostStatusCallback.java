/*
 * Handles the server reply to a rating action on one LatestAdapter row. It parses the reply into
 * BeanPost and, when the status is 1, passes the stored checked state, image view and position to
 * the adapter's setRatedState.
 */
package com.belvotix.adapter;

import android.widget.ImageView;

import com.belvotix.bean.BeanPost;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class PostStatusCallback implements ResponseListener {
    final LatestAdapter owner;
    private final boolean isChecked;
    private final ImageView targetView;
    private final int position;

    PostStatusCallback(LatestAdapter owner, boolean isChecked, ImageView targetView, int position) {
        this.owner = owner;
        this.isChecked = isChecked;
        this.targetView = targetView;
        this.position = position;
    }

    @Override // com.belvotix.network.ResponseListener
    public void onResult(String pairs) {
        // Any status other than 1 leaves the view unchanged.
        if (JsonUtil.fromJson(pairs, BeanPost.class).status == 1) {
            this.owner.setRatedState(this.isChecked, this.targetView, this.position);
        }
    }
}
