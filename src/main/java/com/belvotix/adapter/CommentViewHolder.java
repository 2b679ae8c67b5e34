/*
 * Holder for a comment row's single text view, plus a reference to the adapter that created it.
 */
package com.belvotix.adapter;

import com.belvotix.ui.widget.EmojiTextView;

class CommentViewHolder {
    EmojiTextView contentView;
    final CommentListAdapter owner;

    CommentViewHolder(CommentListAdapter commentListAdapter) {
        this.owner = commentListAdapter;
    }
}
