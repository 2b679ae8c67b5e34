/*
 * Watches the topic search box. On every edit it either starts a search for the typed text or
 * hides the result list when nothing is left.
 */
package com.belvotix.activity.publish;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final AddTopicActivity activity;

    SearchTextWatcher(AddTopicActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Trimming and then removing every space turns " a b " into "ab", and input made only of
        // spaces counts as empty.
        String input = s.toString().trim().replace(" ", "");
        if (!TextUtils.isEmpty(input)) {
            activity.searchResultList.setVisibility(View.VISIBLE);
            activity.searchTopic(input);
        } else {
            // INVISIBLE keeps the list's layout space, unlike GONE.
            activity.searchResultList.setVisibility(View.INVISIBLE);
        }

    }

}
