/*
 * Hides the soft keyboard when the editor reports the search action or an Enter key.
 */
package com.belvotix.activity.review;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 发布点评界面-编辑框回车监听
 *
 */
class PublishEditorActionListener implements TextView.OnEditorActionListener {
	final PublishReviewActivity activity;
	PublishEditorActionListener(PublishReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// && binds tighter than ||, so the search action alone is enough, while Enter also needs a
		// non-null event. Returning true consumes the action.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(),0);
			handled = true;
		}
		return handled;
	}
}
