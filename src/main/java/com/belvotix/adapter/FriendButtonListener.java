/*
 * Click handler for a feed row's friend button. When a network is present, it asks the adapter to
 * add or remove the row's user as a friend, choosing by the row's is_friend flag. It swaps the
 * button background at once instead of waiting for the server reply.
 */
package com.belvotix.adapter;

import android.view.View;
import android.widget.Toast;

import com.belvotix.R;
import com.belvotix.util.AppUtils;

class FriendButtonListener implements View.OnClickListener{

	private final int position;
	private final FeedViewHolder holder;
	final SociallyInfoAdapter adapter;

	FriendButtonListener(SociallyInfoAdapter  src,int position, FeedViewHolder holder) {
		this.adapter=src;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A network type of 0 is treated as offline, so the click ends after a toast.
		if(AppUtils.getNetworkType(adapter.context)==0){
			Toast.makeText(adapter.context, "没有网络", Toast.LENGTH_SHORT).show();
			return;
		}
		if (adapter.items.get(position).is_friend == 0) { 
			//还不是好友：发出加好友请求
			adapter.sendFriendRequest(adapter.items.get(position).user_id + "",
					position, 1);

			holder.actionButton
					.setBackgroundResource(R.drawable.button_for_news1);
		} else { 
			//已经是好友：发送取消请求
			adapter.sendFriendRequest(adapter.items.get(position).user_id + "",
					position, 0); 
			holder.actionButton
					.setBackgroundResource(R.drawable.button_for_news);
		}
	}
	
}
