/*
 * Background task that fetches an Invitation from BigPagerEngine.getInvitation and passes it to
 * ShowTopicActivity.onUgcLoaded on the UI thread.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.Invitation;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class InvitationLoadTask extends NetworkAsyncTask {
	final ShowTopicActivity activity;
	private final String key;
	private final String key2;
	private final String tag;

	InvitationLoadTask(ShowTopicActivity showTopicActivity,
			AddressDataActivity context, String topic, String key, String key2) {
		super(context);
		this.activity = showTopicActivity;
		// Each parameter is stored one field over from its name: topic goes to key, key goes to
		// key2, and key2 goes to tag. getInvitation then receives them in that same order.
		this.key = topic;
		this.key2 = key;
		this.tag = key2;
	}

	protected Invitation loadInvitation(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		Invitation invitation = engine.getInvitation(
				this.key, this.key2,this.tag);
		return invitation;
	}

	protected void showInvitation(Invitation invitation) {
		activity.onUgcLoaded(invitation);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadInvitation((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showInvitation((Invitation) result);
	}
}
