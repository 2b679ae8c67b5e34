/*
 * Implements FriendInfoEngine, with each call making one blocking SyncHttpClient request and
 * parsing the JSON through JsonUtil. Most calls go to the backend and identify the caller with
 * AppGlobals.userId. getFriendXinlang instead queries the Weibo API with the stored Weibo id and
 * token. Only GetSinaWeiBo POSTs a signed map; the rest are GET requests, some with URL-encoded
 * cursors and times and some with raw ids.
 */
package com.belvotix.engine.impl;

import com.belvotix.AppGlobals;
import com.belvotix.bean.FragmentNoticeInfo;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.Friend_Report;
import com.belvotix.bean.FriendsSociallyInfo;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.SignParams;
import com.belvotix.util.UrlEncoder;

import java.util.Map;

public class FriendsinfoEngineImpl implements FriendInfoEngine {

	@Override
	public FriendAndFans GetSinaWeiBo(String token) {
		SyncHttpClient client = new SyncHttpClient();
		// Starts from the signed base map. The token argument is sent as friend_id, while user_id
		// and my_id are both the signed-in user, and from "1" and type "0" are fixed.
		Map<String, String> params = SignParams.buildSignParams();
		params.put("user_id",AppGlobals.userId);
		params.put("my_id",AppGlobals.userId);
		params.put("friend_id",token);
		params.put("from", "1");
		params.put("type", "0");
		String result = client.post("http://api.backend.example/api_v340/user_friends_get.php", params);
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendsSociallyInfo getFriendCommentsInfo(String enid) {
		SyncHttpClient client = new SyncHttpClient();
		// enid is URL-encoded, so a cursor containing reserved characters such as & or spaces
		// cannot split the query.
		String result = client.get("http://api.backend.example/api_v340/notice_commented_list.php"+"?user_id="+AppGlobals.userId
				+"&end_id="+ UrlEncoder.encode(enid));
		return JsonUtil.fromJson(result, FriendsSociallyInfo.class);
	}

	@Override
	public FriendAndFans getFriendContacts() {
		SyncHttpClient client = new SyncHttpClient();
		// Sends only the signed-in user id; no contact data travels with this request.
		String result = client.get("http://api.backend.example/api_v340/user_friends_addressbook.php"+"?user_id="+AppGlobals.userId);
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendAndFans getFriendFirstCardInfo(String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/discovery_users_ranking_week.php"+"?user_id="+AppGlobals.userId+"&end_id="+UrlEncoder.encode(end_id));
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendsSociallyInfo getFriendLikeInfo(String enid) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/notice_rated_list.php"+"?user_id="+AppGlobals.userId
									+"&end_id="+UrlEncoder.encode(enid));
		return JsonUtil.fromJson(result, FriendsSociallyInfo.class);
	}

	@Override
	public FriendAndFans getFriendMoreInfo(String userid, String endid) {
		SyncHttpClient client = new SyncHttpClient();
		
		// Unlike the weekly ranking call, the user id here comes from the argument and is
		// URL-encoded as well as end_id.
		String result = client.get("http://api.backend.example/api_v340/discovery_users_ranking_history.php"+"?user_id="+UrlEncoder.encode(userid)+"&end_id="+UrlEncoder.encode(endid));
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendAndFans getFriendNewInfo(String userid, String time) {
		SyncHttpClient client = new SyncHttpClient();
		// userid is sent raw while time is URL-encoded.
		String result = client.get("http://api.backend.example/api_v340/third_party_new_friends.php"+"?user_id="+userid
									+"&check_time="+UrlEncoder.encode(time));
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendAndFans getFriendNewReportInfo(String userid) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/message_new_user_list.php"+"?user_id="+userid);
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendsSociallyInfo getFriendNoticeInfo(String endid) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/notice_system_list.php"+"?user_id="+AppGlobals.userId
									+"&end_id="+UrlEncoder.encode(endid));
		return JsonUtil.fromJson(result, FriendsSociallyInfo.class);
	}

	@Override
	public MyInfo getFriendOperationInfo(int userid, String friendid, int switchs) {
		SyncHttpClient client = new SyncHttpClient();
		// Sends the signed-in user as user_id and the int userid argument as from. switchs is
		// passed through unchanged as switch.
		String result = client.get("http://api.backend.example/api_v340/user_friend_add_delete.php"+"?user_id="+AppGlobals.userId
									+"&from="+userid
									+"&friend_id="+friendid
									+"&switch="+switchs);
		return JsonUtil.fromJson(result, MyInfo.class);
	}

	@Override
	public Friend_Report getFriendReportImages() {
		SyncHttpClient client = new SyncHttpClient();
    	// Takes no arguments, so every caller gets the same list.
    	String result = client.get("http://api.backend.example/api_v340/message_new_user_limit.php");
    	return JsonUtil.fromJson(result, Friend_Report.class);
	}

	@Override
	public FriendAndFans getFriendSearchInfo(String user_id, String key_words,String end_id) {
		SyncHttpClient client = new SyncHttpClient();
    	// key_words and end_id are encoded, but user_id is concatenated raw.
    	String result = client.get("http://api.backend.example/api_v340/user_search.php"+"?key_words="+UrlEncoder.encode(key_words)+"&user_id="+user_id+"&end_id="+UrlEncoder.encode(end_id));
    	return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FriendAndFans getFriendXinlang() {
		SyncHttpClient client = new SyncHttpClient();
		// Calls the Weibo API directly instead of the backend, using AppGlobals.weiboId and
		// weiboAccessToken. It asks for page 1 with count 200, so one call returns at most 200
		// friends. The result is parsed into FriendAndFans like the backend lists are.
		String result=client.get("https://api.weibo.com/2/friendships/friends/bilateral.json"+"?uid="+AppGlobals.weiboId+"&access_token="+AppGlobals.weiboAccessToken+"&page=1&count=200");
		return JsonUtil.fromJson(result, FriendAndFans.class);
	}

	@Override
	public FragmentNoticeInfo getfriend_notice(String user_id, String time) {
		SyncHttpClient client = new SyncHttpClient();
		// One time value fills all four check-time parameters. With time t the query carries
		// check_time, friend_check_time, anonymous_check_time and ugc_check_time all equal to
		// encoded t, so every count is measured from the same moment.
		String result=client.get("http://api.backend.example/api_v340/user_new_things_count.php"+"?user_id="+UrlEncoder.encode(user_id)+"&check_time="+UrlEncoder.encode(time)+"&friend_check_time="+UrlEncoder.encode(time)+"&anonymous_check_time="+UrlEncoder.encode(time)+"&ugc_check_time="+UrlEncoder.encode(time));
		return JsonUtil.fromJson(result, FragmentNoticeInfo.class);
	}

	
}
