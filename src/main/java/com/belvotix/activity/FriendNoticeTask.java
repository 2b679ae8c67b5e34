/*
 * The request runs off the UI thread. A null result changes nothing, while a non-null one goes
 * through merge, badge and broadcast steps whose branch depends on the update time.
 */
package com.belvotix.activity;

import android.content.ContentValues;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.bean.FragmentNoticeInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.util.AppNavigator;

/**
 * Fetches friend notices for the logged-in user since updateTime and refreshes badges,
 * broadcasts and the stored notice row.
 */
class FriendNoticeTask extends NetworkAsyncTask2<Void, Integer, FragmentNoticeInfo> {
    final MainActivity activity2;
    /**
     * Sent as the since-time of the request and, after a non-null result, copied into
     * AppGlobals.defaultDateTime.
     */
    private final String updateTime;

    FriendNoticeTask(MainActivity a, String time) {
        super(a);
        activity2 = a;
        updateTime = time;
    }

    protected FragmentNoticeInfo fetchNotice(Void... params) {
        String category_id = AppGlobals.userId;
        FriendInfoEngine engine = BeanFactory.createBean(FriendInfoEngine.class);
        return engine.getfriend_notice(category_id, updateTime);
    }

    protected void onNoticeLoaded(FragmentNoticeInfo result) {
        if (result != null) {
            // Assigned before the check below, so the branch depends on the time this task was
            // built with. A task built with "0000-00-00 00:00:00" hides the guest badge, sends the
            // UGC and reviews broadcasts and inserts a row; any other time only sends the play
            // broadcast.
            AppGlobals.defaultDateTime = updateTime;
            activity2.mergeNoticeInfos(result.result);
            activity2.updateNoticeBadge();
            if (AppGlobals.defaultDateTime.equals("0000-00-00 00:00:00")) {
                activity2.guestBadge.setVisibility(View.GONE);
                AppNavigator.sendUgcBroadcast(activity2);
                AppNavigator.sendReviewsTrueBroadcast(activity2);
                // The counts are read from AppGlobals.friendNoticeInfos after mergeNoticeInfos has
                // run on the new result.
                ContentValues values = new ContentValues();
                values.put("update_time", AppGlobals.friendNoticeInfos.update_time);
                values.put("new_ugc_count", AppGlobals.friendNoticeInfos.new_ugc_count);
                values.put("new_ugc_stickers", AppGlobals.friendNoticeInfos.new_ugc_stickers);
                values.put("notice_count", AppGlobals.friendNoticeInfos.notice_count);
                values.put("commented_count", AppGlobals.friendNoticeInfos.commented_count);
                values.put("new_anonymous_count", AppGlobals.friendNoticeInfos.new_anonymous_count);
                values.put("new_friends", AppGlobals.friendNoticeInfos.new_friends);
                values.put("rated_count", AppGlobals.friendNoticeInfos.rated_count);
                // The user_id column takes the user id, the same value this task
                // sends as category_id.
                values.put("user_id", AppGlobals.userId);
                activity2.database.insert(values);
            } else {
                AppNavigator.sendPlayBroadcast(activity2);
            }
            // Sent on both branches whenever the result is non-null.
            AppNavigator.sendInfoFragmentTrueBroadcast(activity2);
        }
    }

    @Override
    protected FragmentNoticeInfo doInBackground(Void... params) {
        return fetchNotice(params);
    }

    @Override
    protected void onPostExecute(FragmentNoticeInfo result) {
        onNoticeLoaded(result);
    }
}
