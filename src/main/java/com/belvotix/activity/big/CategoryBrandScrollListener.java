/*
 * Keeps CategoryBrandActivity's letterHint showing the label of the first visible row while the
 * list scrolls.
 */
package com.belvotix.activity.big;

import android.widget.AbsListView;

class CategoryBrandScrollListener implements AbsListView.OnScrollListener {
    final CategoryBrandActivity activity;

    CategoryBrandScrollListener(CategoryBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        //do nothing
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // This is skipped while typeAdapter is null. The first visible position i is mapped
        // through getItem to the string shown in the hint.
        if (activity.typeAdapter != null) {
            String label = (String) activity.typeAdapter.getItem(i);
            activity.letterHint.setText(label);
        }
    }
}
