/*
 * Scrolls CategoryBrandActivity's typeListView to the row stored in indexMap for a tapped index
 * string. Strings with no entry are ignored.
 */
package com.belvotix.activity.big;

import com.belvotix.ui.IndexListener;

class CategoryIndexSelectListener implements IndexListener {
    final CategoryBrandActivity activity;

    CategoryIndexSelectListener(CategoryBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(String s) {
        if (activity.indexMap.containsKey(s)) {
            activity.typeListView.setSelection(activity.indexMap.get(s));
        }
    }
}
