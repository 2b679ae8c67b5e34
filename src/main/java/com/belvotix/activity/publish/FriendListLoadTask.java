/*
 * Background task that fetches one page of MySelfAttenTion results for a keyword and the
 * activity's pageIndex. On success it appends them to the shared resultLsit and asks
 * RemindFriendActivity to redraw. doInBackground and onPostExecute only cast and delegate to the
 * two typed methods.
 */
package com.belvotix.activity.publish;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendListLoadTask extends NetworkAsyncTask
{
	final RemindFriendActivity	activity;
	private final String		keyword;

	FriendListLoadTask(RemindFriendActivity instance, AddressDataActivity parent, String name)
	{
		super(parent);
		activity = instance;
		keyword = name;
	}

	protected MySelfAttenTion loadFriends(Void... params)
	{
		MyInfoEngine engine = BeanFactory.createBean(MyInfoEngine.class);
		// userId is passed for both of the first two arguments.
		return engine.getMySelfAttenTion(AppGlobals.userId,
				AppGlobals.userId, keyword, activity.pageIndex);
	}

	protected void onFriendsLoaded(MySelfAttenTion result)
	{
		// Only status 1 counts as success; a null result or any other status leaves the list
		// unchanged and shows no message. addAll appends, so successive pages accumulate.
		if (result != null && result.status == 1)
		{
			AppGlobals.publishMode.resultLsit.addAll(result.results);
			activity.showFriendList();
		}
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return loadFriends((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		onFriendsLoaded((MySelfAttenTion) result);
	}
}
