/*
 * Background request that follows or unfollows one user from the invite list. doInBackground calls
 * the friend engine with the stored user id and action. onPostExecute then sets is_friend at the
 * stored position and refreshes the adapter, but only when the reply has status 1.
 */
package com.belvotix.adapter;

import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class InviteFollowTask extends NetworkTask {
    final InviteListAdapter adapter;
    private final int position;
    private final String userId;
    private final int action;

    /**
     * Arguments arrive as (adapter, userId, action, position);
     * InviteListAdapter.updateFriendStatus passes its state as the action.
     */
    InviteFollowTask(InviteListAdapter inviteListAdapter, String str, int i, int i2) {
        super(inviteListAdapter);
        this.adapter = inviteListAdapter;
        this.userId = str;
        this.action = i;
        this.position = i2;
    }

    protected MyInfo fetchFriendOperation(Void... voidArr) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, this.userId, this.action);
    }

    protected void applyFriendResult(MyInfo result) {
        // A null reply or any status other than 1 leaves the item unchanged, so the icon keeps its
        // old state.
        if (result != null && result.status == 1) {
            if (this.action == 0) {
                // Action 0 stores not-followed and any other action stores followed; the refresh
                // then redraws the icon in getView.
                this.adapter.items.get(this.position).is_friend = 0;
            } else {
                this.adapter.items.get(this.position).is_friend = 1;
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The Void cast depends on the task being started with a Void array, as updateFriendStatus
        // does.
        return fetchFriendOperation((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyFriendResult((MyInfo) result);
    }
}
