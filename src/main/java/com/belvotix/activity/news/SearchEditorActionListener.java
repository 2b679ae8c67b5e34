/*
 * Editor action handler for Friends_Add that opens Friends_Searchfor with the typed text when a
 * search is submitted.
 */
package com.belvotix.activity.news;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements
        TextView.OnEditorActionListener {
    final Friends_Add add;

    SearchEditorActionListener(Friends_Add friends_Add) {
        this.add = friends_Add;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // Matches the search IME action or any Enter key event; event is null for plain IME
        // actions, hence the null check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            Intent search = new Intent();
            search.setClass(add
                    .getApplicationContext(), Friends_Searchfor.class);
            search.putExtra("search", add.searchInput.getText().toString());
            add.startActivity(search);
            // Returning true marks the action as consumed; false lets other handling run.
            return true;
        } else {
            return false;
        }
    }
}
