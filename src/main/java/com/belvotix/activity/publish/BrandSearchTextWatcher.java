/*
 * Live brand search for the tag screen. Empty text empties activity.brands. Other text shows
 * brandList and calls searchBrand. Either way the list's adapter is told to redraw.
 */
package com.belvotix.activity.publish;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * Searches brands as the tag text is typed; empty text clears the brand rows.
 */
class BrandSearchTextWatcher implements TextWatcher
{
	final MakeTagActivity	activity;

	BrandSearchTextWatcher(MakeTagActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Trimmed, so spaces alone take the clearing branch.
		String keyword = s.toString().trim();
		if (TextUtils.isEmpty(keyword))
		{
			// Only the data is cleared here; brandList keeps its current visibility.
			activity.brands.clear();
		}
		else
		{
			// The list is made visible before the search starts, so results appear as soon as they
			// arrive.
			activity.brandList.setVisibility(View.VISIBLE);
			activity.searchBrand(keyword);
		}
		// the row count follows the text (one extra row while typing)
		if (activity.brandList.getAdapter() != null)
		{
			((BaseAdapter) activity.brandList.getAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
