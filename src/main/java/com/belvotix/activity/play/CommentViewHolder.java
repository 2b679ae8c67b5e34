/*
 * Holds the row views of one comment list item so that a recycled row can be filled again without
 * looking each view up a second time.
 */
package com.belvotix.activity.play;

import android.view.View;
import android.widget.TextView;

import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;

class CommentViewHolder {
    RoundedImageView avatar;
    EmojiTextView contentView;
    View divider;
    TextView nameView;
    TextView timeView;
    /**
     * The owning activity, which is only stored here.
     */
    final UgcCommentActivity activity;

    CommentViewHolder(UgcCommentActivity paramUgcCommentActivity) {
        this.activity = paramUgcCommentActivity;
    }
}
