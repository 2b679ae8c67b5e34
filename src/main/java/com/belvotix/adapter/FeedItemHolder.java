/*
 * Holder for the many child views of one diary feed row: header, text, photo grid, comment list,
 * progress ring, action buttons and tag strip. It has no behavior, and its fields start null until
 * the code that inflates the row assigns them.
 */
package com.belvotix.adapter;

import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.ui.HorizontalListView;
import com.belvotix.ui.NestingListview;
import com.belvotix.ui.SafyButton;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.ui.widget.RateTextCircularProgressBar;

class FeedItemHolder {
    ImageView headAvatar;
    TextView nameText;
    ImageView genderIcon;
    TextView timeText;
    EmojiTextView contentText;
    TextView distanceText;
    GridView photoGrid;
    ImageView picIcon;
    TextView commentCountText;
    NestingListview commentList;
    RateTextCircularProgressBar progressBar;
    ImageView levelIcon;
    RelativeLayout topRow;
    FrameLayout cardFrame;
    SafyButton likeButton;
    SafyButton commentButton;
    HorizontalListView tagList;
    RelativeLayout bottomRow;

    FeedItemHolder() {
    }
}
