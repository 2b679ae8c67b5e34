/*
 * Response listener that parses the returned JSON into a SpecialTopicInfo with JsonUtil and hands
 * it to LikeSpecialTopic.showTopics.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.bean.SpecialTopicInfo;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class SpecialTopicCallback implements ResponseListener {
    final LikeSpecialTopic activity;

    SpecialTopicCallback(LikeSpecialTopic activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResult(String data) {
        this.activity.showTopics(JsonUtil.fromJson(data, SpecialTopicInfo.class));
    }
}
