/*
 * Handles a tap on a brand row by writing the chosen brand, or the typed text, into the tag
 * returned by findTopTag. It then restores the default panels, hides the keyboard and clears the
 * search. Rows map the same way as in BrandAdapter: while searching, position 0 is the typed-text
 * row and brand rows are shifted by one. Afterwards it re-measures the tag, whose width may have
 * changed with the new label, and pulls it left so it stays inside the selectedTab width.
 */
package com.belvotix.activity.publish;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belvotix.AppGlobals;

class BrandItemClickListener implements AdapterView.OnItemClickListener
{
	final MakeTagActivity	activity;

	BrandItemClickListener(MakeTagActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (TextUtils.isEmpty(activity.searchInput.getText()))
		{
			// Type 0 marks a known brand and itemPosition stores its id; updateTag receives the
			// same name and type.
			activity.findTopTag().type = 0;
			activity.findTopTag().itemPosition = activity.brands.get(position).id;
			activity.findTopTag().label = activity.brands.get(position).name;
			activity.findTopTag().updateTag(activity.brands.get(position).name, 0);
		}
		else
		{
			// While searching, the first row stands for the typed text itself
			if (position == 0)
			{
				// Type 2 marks free text, and itemPosition is left as it was.
				activity.findTopTag().type = 2;
				activity.findTopTag().label = activity.searchInput.getText().toString().trim();
				activity.findTopTag().updateTag(activity.findTopTag().label, activity.findTopTag().type);
			}
			else
			{
				activity.findTopTag().type = 0;
				activity.findTopTag().itemPosition = activity.brands.get(position - 1).id;
				activity.findTopTag().label = activity.brands.get(position - 1).name;
				activity.findTopTag().updateTag(activity.brands.get(position - 1).name, 0);
			}
		}
		activity.defaultPanel.setVisibility(View.VISIBLE);
		activity.inputPanel.setVisibility(View.VISIBLE);
		activity.tagPanel.setVisibility(View.GONE);
		activity.brandList.setVisibility(View.GONE);
		activity.findTopTag().hideClose();
		activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(),
				0);
		activity.showDefault = true;
		// The text is cleared only after the label has been read from it above; clearing it
		// earlier would leave the free-text label empty.
		activity.searchInput.setText("");
		activity.updateConfirmColor();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity
				.findTopTag().getLayoutParams();
		// UNSPECIFIED specs let the tag report its natural size for the new label.
		int measureWidthSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int measureHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		activity.findTopTag().measure(measureWidthSpec, measureHeightSpec);
		// For example, selectedTab 720 and a measured width of 200 cap leftMargin at 520, so a
		// longer label grows inward instead of past the right edge.
		if (params.leftMargin > AppGlobals.selectedTab
				- activity.findTopTag().getMeasuredWidth())
			params.leftMargin = AppGlobals.selectedTab
					- activity.findTopTag().getMeasuredWidth();
		activity.findTopTag().setLayoutParams(params);
	}
}
