/*
 * Serves a post's detail view: listing comments and likers, adding a comment, fetching an
 * invitation page, reading server time, rating or unrating a post, and deleting it. Each method
 * issues one request through a new SyncHttpClient and parses the reply with JsonUtil.fromJson.
 * AppGlobals.userId identifies the requester in most calls. getInvitation can also save the raw
 * reply into the "config" SharedPreferences.
 */
package com.belvotix.engine.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.Invitation;
import com.belvotix.bean.TimeDifferent;
import com.belvotix.bean.UgcComment;
import com.belvotix.engine.PlayPagerEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.UrlEncoder;

import java.util.HashMap;

public class PlayPagerEngineImpl implements PlayPagerEngine {

    @Override
    public UgcComment getUgcComment(String ugc_id, String end_id) {
        // ugc_id and end_id are appended unencoded, with the current user added as user_id.
        String url = "http://api.shopapp.example/api_v340/ugc_comment_list_get.php?ugc_id=" + ugc_id + "&end_id=" + end_id + "&user_id=" + AppGlobals.userId;

        return JsonUtil.fromJson(
                new SyncHttpClient().get(url),
                UgcComment.class);
    }

    @Override
    public FriendAndFans getlike(String ugc_id, String end_id) {
        String url = "http://api.shopapp.example/api_v340/ugc_rate_list.php?user_id=" + AppGlobals.userId + "&ugc_id=" + ugc_id + "&end_id=" + end_id;
        return JsonUtil.fromJson(new SyncHttpClient().get(url), FriendAndFans.class);
    }

    @Override
    public CommentBackInfo getUgcComment(String ugc_id,
                                         String comment, String to_user_id, String parent_id) {

        // This overload shares its name with the comment-list call but adds a comment via GET.
        // Only the comment text is URL-encoded, and to_user_id goes out as target_user.
        String url = "http://api.shopapp.example/api_v340/ugc_comment_add.php?" +
                "ugc_id=" + ugc_id + "&target_user=" + to_user_id + "&user_id=" +
                AppGlobals.userId + "&parent_id=" + parent_id + "&comment=" + UrlEncoder.encode(comment);

        return JsonUtil.fromJson(new SyncHttpClient().get(url),
                CommentBackInfo.class);
    }

    @Override
    public Invitation getInvitation(String url, boolean isCache) {
        String cacheJson = "";
        // The response is assigned to cacheJson inside the condition. A non-empty reply is saved
        // under "cacheJson" with a synchronous commit, but only when isCache is true. The reply is
        // parsed either way, so an empty one still reaches fromJson.
        if (!(TextUtils.isEmpty(cacheJson = new SyncHttpClient().get(url)))) {
            if (isCache)// 需要缓存
            {
                SharedPreferences sp = AppGlobals.appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
                SharedPreferences.Editor et = sp.edit();
                et.putString("cacheJson", cacheJson);
                et.commit();
            }
        }

        return JsonUtil.fromJson(cacheJson, Invitation.class);
    }

    @Override
    public TimeDifferent getTimeTimeDifferent() {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/server_time_get.php";
        String json = client.get(url);

        return JsonUtil.fromJson(json, TimeDifferent.class);
    }

    @Override
    public BeanPost getUgcIsRated(String higet_ugcid, int status) {
        SyncHttpClient client = new SyncHttpClient();
        String url = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppGlobals.userId);
        params.put("ugc_id", higet_ugcid);
        // status 0 posts to the rate-delete endpoint and 1 to the rate-add endpoint, with the same
        // user_id and ugc_id form in both cases.
        switch (status) {
            case 0:

                url = "http://api.shopapp.example/api_v340/ugc_rate_delete.php";
                break;
            case 1:
                url="http://api.shopapp.example/api_v340/ugc_rate_add.php";
                break;
            default:
                break;
        }
        return JsonUtil.fromJson(client.post(url, params), BeanPost.class);
    }

    @Override
    public BeanPost getUgcReportOrDeleteStatues(String user_id, String ugc_id) {
        SyncHttpClient client = new SyncHttpClient();
        String url;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppGlobals.userId);
        params.put("ugc_id", ugc_id);
        // The request always goes to ugc_delete, with AppGlobals.userId as user_id and the given
        // ugc_id.
        url = "http://api.shopapp.example/api_v340/ugc_delete.php";
        if (AppGlobals.userId.equals(user_id)) {

        }
        return JsonUtil.fromJson(client.post(url, params), BeanPost.class);

    }


}
