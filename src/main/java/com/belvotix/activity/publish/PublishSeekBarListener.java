/*
 * Keeps a mood popup floating above the thumb of the mood seek bar. Touching the bar shows the
 * popup, dragging updates the mood and moves the popup, and releasing dismisses it. Each step
 * calls setMood with the progress, re-measures popupView and places it relative to moodSeekBar.
 * The x offset is the thumb's share of the usable track width minus half of the popup's width
 * beyond the bar's height; the y offset lifts the popup by its own height plus the bar height.
 */
package com.belvotix.activity.publish;

import android.view.View;
import android.widget.SeekBar;

import com.belvotix.util.AppUtils;

class PublishSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final PublishActivity activity;

	PublishSeekBarListener(PublishActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Changes are handled whether or not they come from the user, but only while the popup is
		// showing, which is during a touch.
		if (activity.moodPopup.isShowing())
		{
			activity.setMood(progress);
			int measureWidthSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int measureHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			activity.popupView.measure(measureWidthSpec, measureHeightSpec);
			// For example, a bar width of 600, 15dp as 30px on each side, progress 50 of 100, and
			// a popup 100 wide over a 40px bar give (600-60)*50/100 - (100-40)/2 = 240.
			int xOffset = (activity.moodSeekBar.getWidth() - AppUtils.dpToPx(
					activity, 15.0F) * 2)
					* progress / activity.moodSeekBar.getMax()
					- (activity.popupView.getMeasuredWidth() - activity.moodSeekBar
							.getHeight()) / 2;
			int yOffset = -(activity.popupView.getMeasuredHeight() + activity.moodSeekBar
					.getHeight());
			// -1 keeps the popup's current width and height
			activity.moodPopup.update(activity.moodSeekBar, xOffset, yOffset,
					-1, -1);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		activity.setMood(activity.moodSeekBar.getProgress());
		int measureWidthSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int measureHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		activity.popupView.measure(measureWidthSpec, measureHeightSpec);
		int xOffset = activity.moodSeekBar.getProgress()
				* (activity.moodSeekBar.getWidth() - AppUtils.dpToPx(activity,
						5.0F) * 2) / activity.moodSeekBar.getMax()
				- (activity.popupView.getMeasuredWidth() - activity.moodSeekBar
						.getHeight()) / 2;
		int yOffset = -(activity.popupView.getMeasuredHeight() + activity.moodSeekBar
				.getHeight());
		// showAsDropDown anchors the popup below moodSeekBar, so the negative yOffset lifts it
		// above the bar; later moves go through update on the same anchor.
		activity.moodPopup.showAsDropDown(activity.moodSeekBar, xOffset, yOffset);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		if (activity.moodPopup.isShowing())
		{
			activity.moodPopup.dismiss();
		}
	}
}
