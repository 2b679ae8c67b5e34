/*
 * Row click handler for the friend picker: it flips the flag of one entry in
 * AppGlobals.publishMode.resultLsit and swaps the holder's checkbox image to match.
 */
package com.belvotix.activity.publish;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.R;

class FriendItemClickListener implements View.OnClickListener
{
	final FriendListAdapter		adapter;
	private final int			position;
	private final FriendViewHolder	holder;

	FriendItemClickListener(FriendListAdapter instance, int index, FriendViewHolder vH)
	{
		adapter = instance;
		position = index;
		holder = vH;
	}

	@Override
	public void onClick(View v)
	{
		// The position is captured when the row is bound, and FriendListAdapter makes a new
		// listener on every bind, so a recycled row gets its current index.
		if (AppGlobals.publishMode.resultLsit.get(position).flag)
		{
			AppGlobals.publishMode.resultLsit.get(position).flag = false;
			holder.flagIcon.setBackgroundResource(R.drawable.btn_checkbox_normal);
		}
		else
		{
			AppGlobals.publishMode.resultLsit.get(position).flag = true;
			holder.flagIcon.setBackgroundResource(R.drawable.btn_checkbox_checked);
		}
	}
}
