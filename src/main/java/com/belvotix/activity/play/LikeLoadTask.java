/*
 * Background task that fetches like data for one user and friend pair through the play pager
 * engine, then hands the result to the UgcLike screen that owns it. The untyped task callbacks
 * cast their values and forward to the typed methods, so doInBackground runs loadLike and
 * onPostExecute runs onLikeLoaded.
 */
package com.belvotix.activity.play;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.engine.impl.PlayPagerEngineImpl;

class LikeLoadTask extends NetworkAsyncTask {
    final UgcLike ugcLike;
    private final String friendId;
    private final String userId;

    LikeLoadTask(UgcLike paramUgcLike,
            AddressDataActivity paramAddressDataActivity, String paramString1,
            String paramString2) {
        super(paramAddressDataActivity);
        this.ugcLike = paramUgcLike;
        this.userId = paramString1;
        this.friendId = paramString2;
    }

    protected FriendAndFans loadLike(Void... paramVarArgs) {
        // A new engine instance is built for each call, and its result is returned unchanged.
        return new PlayPagerEngineImpl().getlike(this.userId, this.friendId);
    }

    protected void onLikeLoaded(FriendAndFans paramFriendAndFans) {
        // The superclass post-execute hook runs before the result reaches onFansLoaded.
        super.onPostExecute(paramFriendAndFans);
        this.ugcLike.onFansLoaded(paramFriendAndFans);
    }

    // Untyped task callbacks forward to the typed methods above
    @Override
    protected Object doInBackground(Object... params) {
        return loadLike((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLikeLoaded((FriendAndFans) result);
    }
}
