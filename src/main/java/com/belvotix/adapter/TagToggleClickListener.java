/*
 * Toggles all tag labels on a row's photo at once when the photo area is clicked.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.ui.TagView;

import java.util.ArrayList;
import java.util.Iterator;

class TagToggleClickListener implements View.OnClickListener {
    final DiaryFeedAdapter adapter;
    private final ArrayList tagViews;

    TagToggleClickListener(DiaryFeedAdapter adapter, ArrayList tagViews) {
        this.adapter = adapter;
        this.tagViews = tagViews;
    }

    @Override
    public void onClick(View v) {
        Iterator iterator = tagViews.iterator();
        while (iterator.hasNext()) {
            TagView view = (TagView) iterator.next();
            // Each view flips on its own state. A shown tag plays the shared hide animation and
            // becomes INVISIBLE, keeping its place in the layout; any other tag plays the show
            // animation and becomes VISIBLE. isShown is also false when an ancestor is hidden.
            if (view.isShown()) {
                view.startAnimation(adapter.hideAnimation);
                view.setVisibility(View.INVISIBLE);
                continue;
            } else {
                view.startAnimation(adapter.showAnimation);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

}
