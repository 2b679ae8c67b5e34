/*
 * When the second panel's animation starts, its text gets a semi-transparent black background;
 * when it ends, the activity's animateOnExit flag is set to true.
 */
package com.belvotix.activity;

import android.graphics.Color;
import android.view.animation.Animation;

class HuDongHuaSecondAnimListener implements Animation.AnimationListener {
	final HuDongHuaActivity activity;

	HuDongHuaSecondAnimListener(HuDongHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The color is ARGB: alpha 0x90, 144 of 255, over black.
		activity.panelTwoText.setBackgroundColor(Color.parseColor("#90000000"));

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.animateOnExit = true;
	}
}
