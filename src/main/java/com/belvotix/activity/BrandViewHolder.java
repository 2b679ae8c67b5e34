/*
 * Holds the image, title, description and favorite-icon views of one brand row, tied to the
 * BigBrandAdapter that created it.
 */
package com.belvotix.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.widget.EmojiTextView;

class BrandViewHolder {
    final BigBrandAdapter adapter;
    ImageView image;
    TextView title;
    EmojiTextView description;
    ImageView favoriteIcon;

    BrandViewHolder(BigBrandAdapter a) {
        adapter = a;
    }
}
