/*
 * Holder for the child views of one brand review row, plus a reference to the adapter that owns
 * it; it has no behavior of its own.
 */
package com.belvotix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.widget.ColoredRatingBar;
import com.belvotix.ui.widget.EmojiTextView;

class BrandReviewHolder {
    ImageView avatar;
    TextView nameText;
    TextView timeText;
    EmojiTextView contentText;
    ColoredRatingBar ratingBar;
    TextView countText;
    TextView brandText;
    final BrandReviewAdapter owner;

    BrandReviewHolder(BrandReviewAdapter brandReviewAdapter) {
        this.owner = brandReviewAdapter;
    }
}
