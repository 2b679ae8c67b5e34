/*
 * Logs the user out when any item of the confirm sheet is selected, since the index is ignored: it
 * requests logout, resets the user globals to their signed-out values, clears stored users, sends
 * four broadcasts through AppNavigator, resets new counts and finishes the settings activity.
 */
package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.ActionSheetItemListener;
import com.belvotix.util.AppNavigator;

class LogoutConfirmListener implements ActionSheetItemListener {
	final SetUpActivity activity;

	LogoutConfirmListener(SetUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int index) {
		// Called before the globals are reset, so anything it reads from AppGlobals synchronously
		// still sees the logged-in user.
		activity.requestLogout();
		AppGlobals.userId = "0";
		AppGlobals.nickname = "";
		AppGlobals.userImageUrl = "";
		AppGlobals.ugcSwitch = 7;
		AppGlobals.gossipSwitch = 15;
		new UserDao(activity).clearUsers();
		AppNavigator.sendPublicOneBroadcast(activity);
		AppNavigator.sendInfoFragmentFalseBroadcast(activity);
		AppNavigator.sendUgcBroadcast(activity);
		AppNavigator.sendReviewsTrueBroadcast(activity);
		AppNavigator.resetNewCounts();
		AppGlobals.homeSwitch = 1;
		activity.finish();
	}
}
