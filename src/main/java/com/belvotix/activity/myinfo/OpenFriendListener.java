/*
 * Click handler for a friend row. It opens PersonalPublicActivity for that row's user, passing the
 * user's id as friend_id and the list activity's title as guanzhu.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.view.View;

import com.belvotix.bean.MySelfAttenTion;

class OpenFriendListener implements View.OnClickListener {
    private final int position;
    final FriendOfFriendAdapter owner;

    OpenFriendListener(FriendOfFriendAdapter adapter, final int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent();
        // The id is read from owner.results at click time, using the position fixed when the
        // listener was created.
        intent.putExtra("friend_id", ((MySelfAttenTion.Result) this.owner.results.get(this.position)).id);
        intent.putExtra("guanzhu", this.owner.activity.title);
        intent.setClass(this.owner.context, PersonalPublicActivity.class);
        this.owner.context.startActivity(intent);
    }
}
