/*
 * Opens PersonalPublicActivity for the tapped visitor, passing the row's user_id as the
 * "friend_id" extra and starting it from the adapter's context.
 */
package com.belvotix.activity;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.myinfo.PersonalPublicActivity;

class VisitItemClickListener implements View.OnClickListener {
	private final int position;
	final VisitAdapter adapter;

	VisitItemClickListener(VisitAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("friend_id", adapter.results.get(position).user_id);
		intent.setClass(adapter.context, PersonalPublicActivity.class);
		adapter.context.startActivity(intent);
	}
}
