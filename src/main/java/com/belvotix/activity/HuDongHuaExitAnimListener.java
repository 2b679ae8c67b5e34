/*
 * Runs around the activity's exit animation: at its start it makes the text background of the
 * panel chosen by panelMode fully transparent, and at its end it sets result code 101 with
 * resultIntent and finishes the activity.
 */
package com.belvotix.activity;

import android.graphics.Color;
import android.view.animation.Animation;

class HuDongHuaExitAnimListener implements Animation.AnimationListener {
	final HuDongHuaActivity activity;

	HuDongHuaExitAnimListener(HuDongHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// panelMode 1 picks panel one, 2 picks panel two, and any other value falls to panel
		// three.
		if (activity.panelMode == 1) {
			activity.panelOneText.setBackgroundColor(Color.parseColor("#00000000"));
		} else if (activity.panelMode == 2) {
			activity.panelTwoText.setBackgroundColor(Color.parseColor("#00000000"));
		} else {
			activity.panelThreeText.setBackgroundColor(Color.parseColor("#00000000"));
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.setResult(101, activity.resultIntent);
		activity.finish();
	}
}
