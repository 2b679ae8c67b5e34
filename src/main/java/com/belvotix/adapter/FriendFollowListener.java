/*
 * Handles taps on the follow icon in a friend list row. It picks the user id field according to
 * the adapter's listType and checks the network. It then asks the adapter to follow or unfollow
 * and switches the icon at once. The model's is_friend value is only changed later, by
 * FriendFollowTask, when the server reports success.
 */
package com.belvotix.adapter;

import android.view.View;
import android.widget.Toast;

import com.belvotix.R;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.util.AppUtils;

class FriendFollowListener implements View.OnClickListener {
    String userId;
    private final int position;
    final FriendListAdapter adapter;
    private final FriendViewHolder holder;

    FriendFollowListener(FriendListAdapter friendListAdapter, int i, FriendViewHolder friendViewHolder) {
        this.adapter = friendListAdapter;
        this.position = i;
        this.holder = friendViewHolder;
    }

    @Override
    public void onClick(View v) {
        // List type 1 rows carry the other user in id, while every other type carries them in
        // user_id.
        if (this.adapter.listType == 1) {
            this.userId = ((FriendAndFansInfo) this.adapter.friends.get(position)).id.toString();
        } else {
            this.userId = ((FriendAndFansInfo) this.adapter.friends.get(position)).user_id.toString();
        }
        if (AppUtils.getNetworkType(this.adapter.context) != 0) {
            if (((FriendAndFansInfo) this.adapter.friends.get(position)).is_friend == 0) {
                // is_friend 0 sends action 1 (follow). The icon is set before the request
                // finishes, so a failed request leaves the icon out of step until the row is
                // rebound.
                this.adapter.updateFriendStatus(this.userId, position, 1);
                this.holder.relationIcon.setBackgroundResource(R.drawable.tag_guanzhuip2);
                return;
            }
            this.adapter.updateFriendStatus(this.userId, position, 0);
            this.holder.relationIcon.setBackgroundResource(R.drawable.tag_guanzhuip1);
            return;
        }
        Toast.makeText(this.adapter.context, "没有网络", Toast.LENGTH_SHORT).show();
    }
}
