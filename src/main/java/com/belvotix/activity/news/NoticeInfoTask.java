/*
 * Fetches one notice record for Friends_Notice. doInBackground asks a FriendInfoEngine from
 * BeanFactory for the info of noticeId. onPostExecute hands the result, with the position stored
 * at construction, back to notice.showResult.
 */
package com.belvotix.activity.news;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendsSociallyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索关注信息
 */
class NoticeInfoTask extends NetworkAsyncTask<Void, Void, FriendsSociallyInfo> {
    final Friends_Notice notice;

    NoticeInfoTask(Friends_Notice notice, AddressDataActivity context, String id, int position) {
        super(context);
        this.notice = notice;
        this.noticeId = id;
        this.position = position;
    }

    private final String noticeId;
    /**
     * noticeId is sent to getFriendNoticeInfo, but position is not; position only comes back to
     * showResult.
     */
    private final int position;

    @Override
    protected FriendsSociallyInfo doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendNoticeInfo(noticeId);
    }

    @Override
    protected void onPostExecute(FriendsSociallyInfo result) {
        super.onPostExecute(result);
        notice.showResult(result, position);
    }
}
