/*
 * Fetches one comment record for Friends_Comments. doInBackground asks a FriendInfoEngine from
 * BeanFactory for the info of commentId. onPostExecute hands the result, with the position stored
 * at construction, back to comments.showResult.
 */
package com.belvotix.activity.news;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendsSociallyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索动态信息
 */
class CommentsTask extends NetworkAsyncTask<Void, Void, FriendsSociallyInfo> {
    final Friends_Comments comments;

    CommentsTask(Friends_Comments comments, AddressDataActivity context, String id, int position) {
        super(context);
        this.comments = comments;
        this.commentId = id;
        this.position = position;
    }

    /**
     * commentId is sent to getFriendCommentsInfo, but position is not; position only comes back to
     * showResult.
     */
    private final String commentId;
    private final int position;

    @Override
    protected FriendsSociallyInfo doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendCommentsInfo(commentId);
    }

    @Override
    protected void onPostExecute(FriendsSociallyInfo result) {
        super.onPostExecute(result);
        comments.showResult(result, position);
    }
}
