/*
 * Background request that adds or removes a friend for one feed row. doInBackground calls the
 * friend engine. onPostExecute updates the row's is_friend flag and refreshes the list, but only
 * when the reply is non-null and has status 1.
 */
package com.belvotix.adapter;

import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendOperationTask extends NetworkAwareTask<Void, Integer, MyInfo> {
	private final String userId;
	private final int operation;
	private final int position;

	FriendOperationTask(SociallyInfoAdapter adapter, String userId,
			int k, int position) {
		super(adapter);
		this.userId=userId;
		this.operation=k;
		this.position=position;
	}

	protected MyInfo doRequest(Void... params) {
		FriendInfoEngine friendInfoEngine = BeanFactory.createBean(FriendInfoEngine.class);
		MyInfo friendOperationInfo = friendInfoEngine.getFriendOperationInfo(0, userId, operation);
		return friendOperationInfo;
	}

	protected void onResult(MyInfo result) {
		if (result != null) {
			if (result.status == 1) {
				// Operation 0 clears the friendship flag; any other value sets it to 1.
				if (operation == 0) {
					adapter.items.get(position).is_friend = 0;
				} else {
					adapter.items.get(position).is_friend = 1;
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected MyInfo doInBackground(Void... params) {
		return doRequest(params);
	}

	@Override
	protected void onPostExecute(MyInfo result) {
		onResult(result);
	}
	
}
