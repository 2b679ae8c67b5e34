/*
 * Opens a share dialog for the topic loaded in ShowTopicActivity, placed at the bottom of the
 * screen.
 */
package com.belvotix.activity.big;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belvotix.R;
import com.belvotix.activity.play.ShareDialog;

class ShareClickListener implements View.OnClickListener {
	final ShowTopicActivity activity;

	ShareClickListener(ShowTopicActivity showTopicActivity) {
		this.activity = showTopicActivity;
	}

	@Override
	public void onClick(View arg0) {
		ShareDialog shareDialog = new ShareDialog(activity,
				R.style.Alert_Dialog_Style, 0);
		// The share text combines the topic's ugc_count and name. The image link is built from
		// image_url with a .jpg suffix, and the target link from the topic id. activity.topic must
		// already be loaded.
		shareDialog
				.share("有"
						+ activity.topic.result.ugc_count
						+ "位耍大牌的小伙伴们在谈论#"
						+ activity.topic.result.name,
						"http://image.photos.example/"+activity.topic.result.image_url
								+ ".jpg", "", "", "",
						"http://www.topics.example/tag/?id="+activity.topic.result.id);

		// Window attributes are changed after share() and applied before show(). Gravity BOTTOM
		// anchors the dialog to the bottom edge, and the negative y offset pushes it further down.
		WindowManager.LayoutParams wl = shareDialog.getWindow()
				.getAttributes();
		wl.x = 0;
		wl.y = -1000;
		wl.gravity = Gravity.BOTTOM;

		shareDialog.onWindowAttributesChanged(wl);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.show();
	}

}
