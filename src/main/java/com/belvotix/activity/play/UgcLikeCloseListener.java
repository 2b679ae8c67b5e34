/*
 * Closes the owning UgcLike screen when the attached view is clicked.
 */
package com.belvotix.activity.play;

import android.view.View;

class UgcLikeCloseListener implements View.OnClickListener {
    final UgcLike ugcLike;

    UgcLikeCloseListener(UgcLike paramUgcLike) {
        this.ugcLike = paramUgcLike;
    }

    @Override
    public void onClick(View paramView) {
        this.ugcLike.finish();
    }
}
