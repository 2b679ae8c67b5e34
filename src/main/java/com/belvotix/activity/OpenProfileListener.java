/*
 * Opens PersonalPublicActivity for the tapped fans row, passing the row's id as friend_id and the
 * activity's title as fensi.
 */
package com.belvotix.activity;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.myinfo.PersonalPublicActivity;

class OpenProfileListener implements View.OnClickListener {

	final FansAdapter adapter;

	private final int position;

	OpenProfileListener(FansAdapter a, int position) {
		adapter = a;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("friend_id", adapter.items.get(position).id);
		intent.putExtra("fensi", adapter.activity.title);
		// The adapter's context, as given to its constructor, both resolves the target class and
		// starts the activity.
		intent.setClass(adapter.context, PersonalPublicActivity.class);
		adapter.context.startActivity(intent);
    }

}
