/*
 * Wraps the profile server calls: reading a user's profile, favorite shops, tags, brands, viewers
 * and follow lists; changing favorite brands, sex, nickname and description; uploading avatar and
 * background images; and sending an address book. Each method builds its own SyncHttpClient and
 * sends one GET or POST. Every method except getMatchContacts then passes the response text to
 * JsonUtil.fromJson with the bean class it returns. Several methods read AppGlobals.userId instead
 * of a parameter, so that global must be set before they are called.
 */
package com.belvotix.engine.impl;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.FavoriteShop;
import com.belvotix.bean.MyInfo;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.bean.MySelfTopic;
import com.belvotix.bean.MySelfVisit;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.AppUtils;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.UrlEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class MyInfoEngineImpl implements MyInfoEngine {
	@Override
	public MyInfo getMyInfo(String uid, String friendID) {
		// Only friendID is URL-encoded here. uid is appended as given, so it must already be safe
		// to place in a query string.
		SyncHttpClient client = new SyncHttpClient();
		String url = "http://api.shopapp.example/api_v340/user_friend_get.php?user_id="
				+ uid + "&friend_id=" + UrlEncoder.encode(friendID);
		String json = client.get(url);
		return JsonUtil.fromJson(json, MyInfo.class);
	}

	@Override
	public FavoriteShop getFavoriteShop(String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		// Both user_id and friend_id are filled from AppGlobals.userId, so this always asks for
		// the signed-in user's own favorite shops. end_id is appended unencoded.
		String url = "http://api.shopapp.example/api_v340/favorite_stores_get.php?user_id="
				+ AppGlobals.userId
				+ "&friend_id="
				+ AppGlobals.userId + "&end_id=" + end_id;
		String json = client.get(url);
		return JsonUtil.fromJson(json, FavoriteShop.class);
	}

	@Override
	public MySelfTopic getMySelfTopic(String user_id, String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String url = "http://api.shopapp.example/api_v340/favorite_tags_list.php?user_id="
				+ user_id + "&end_id=" + end_id;
		// The reply is parsed in place with no emptiness check, so whatever fromJson yields for
		// empty or malformed text is what the caller receives.
		return JsonUtil
				.fromJson(client.get(url), MySelfTopic.class);
	}

	@Override
	public MySelfVisit getMySelfVisit(String user_id, String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String url = "http://api.shopapp.example/api_v340/user_viewers_list.php?user_id="
				+ user_id + "&end_id=" + end_id;
		return JsonUtil
				.fromJson(client.get(url), MySelfVisit.class);
	}

    @Override
    public BeanBrand getLoveBrand(String  end_id) {
        SyncHttpClient client = new SyncHttpClient();
        // As in getFavoriteShop, user_id and friend_id both come from AppGlobals.userId, with
        // end_id passed through unencoded.
        String url = "http://api.shopapp.example/api_v340/favorite_brands_get?user_id="
                + AppGlobals.userId
                + "&end_id=" + end_id
                + "&friend_id="
                + AppGlobals.userId;
        return JsonUtil
                .fromJson(client.get(url), BeanBrand.class);
    }

    @Override
    public MySelfAttenTion getMySelfAttenTion(String userId, String myId, String endId, int type) {
        SyncHttpClient client = new SyncHttpClient();
        // Sent as a form POST rather than a query string. type becomes its decimal text, so 2 is
        // sent as "2".
        String url = "http://api.shopapp.example/api_v340/user_friends_get.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("my_id", myId);
        params.put("end_id", endId);
        params.put("type", type + "");
        return JsonUtil.fromJson(client.post(url, params), MySelfAttenTion.class);

    }

    /**
     * Posts a favorite-brand removal for AppGlobals.userId. time is URL-encoded before it goes
     * into the form while sign goes in as given, and the reply is parsed as BeanBrand.
     */
    public BeanBrand getLikeBigQuXiao(String user_id, String brand_id, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/favorite_brand_delete.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppGlobals.userId);
        params.put("brand_id", brand_id);
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));
        return JsonUtil
                .fromJson(client.post(url, params), BeanBrand.class);

    }

    /**
     * Uploads an avatar as a multipart POST, with text fields in params and the image under the
     * avatar_img part.
     */
    public BeanPost getSubmitHead(String userId, String uname, String sign, String time, Bitmap bitmap) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/mysafy_useravatar_submit.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("user_name", uname);
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));
        HashMap danceVideoMap = new HashMap();

        try {
            // The bitmap is turned into bytes and written to a new file in the external storage
            // root, named from the current time plus "-app-.jpg". This method does not delete that
            // file afterwards.
            byte[] bitmaparray = BitmapUtil.toByteArray(bitmap);
            File bitmapFile = new File(Environment.getExternalStorageDirectory(), AppUtils.getCurrentTimeString() + "-app-" + ".jpg");
            FileOutputStream fos = new FileOutputStream(bitmapFile);
            fos.write(bitmaparray);
            fos.close();
            org.apache.http.entity.mime.content.FileBody bef = new org.apache.http.entity.mime.content.FileBody(bitmapFile);
            danceVideoMap.put("avatar_img", bef);

        } catch (Exception e) {
            // If any step of writing the file throws, nothing is put in danceVideoMap. The request
            // is still sent, carrying only the text fields.
            e.printStackTrace();
        }
        return JsonUtil
                .fromJson(client.postWithFiles(url, params, danceVideoMap), BeanPost.class);
    }

    /**
     * Follows the same flow as getSubmitHead but posts to the background-image endpoint and puts
     * the file under avatar_back_img.
     */
    public BeanPost getSubmitBack(String userId, String uname, Bitmap bitmap, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/user_avatar_back_submit.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("sign", sign);
        params.put("user_name", uname);
        params.put("time", UrlEncoder.encode(time));

        HashMap danceVideoMap = new HashMap();

        try {
            byte[] bitmaparray = BitmapUtil.toByteArray(bitmap);
            File bitmapFile = new File(Environment.getExternalStorageDirectory(), AppUtils.getCurrentTimeString() + "-app-" + ".jpg");
            FileOutputStream fos = new FileOutputStream(bitmapFile);
            fos.write(bitmaparray);
            fos.close();
            org.apache.http.entity.mime.content.FileBody bef = new org.apache.http.entity.mime.content.FileBody(bitmapFile);
            danceVideoMap.put("avatar_back_img", bef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JsonUtil
                .fromJson(client.postWithFiles(url, params, danceVideoMap), BeanPost.class);
    }

    public BeanBrand getLikeBigXiAi(boolean status, int brandId, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();

        // status picks the endpoint: true adds brandId to the user's favorites and false removes
        // it. brandId is sent as decimal text, so 42 becomes "42".
        String url=status?"http://api.shopapp.example/api_v340/favorite_brand_add.php":
                "http://api.shopapp.example/api_v340/favorite_brand_delete.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppGlobals.userId);
        params.put("brand_id", brandId + "");
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));
        return JsonUtil
                .fromJson(client.post(url, params), BeanBrand.class);

    }

    public BeanPost getSubmitSex(String userId, String sex, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        // The new sex value is posted as given; only time is URL-encoded.
        String url = "http://api.shopapp.example/api_v340/user_sex_change.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("sex", sex);
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));

        return JsonUtil
                .fromJson(client.post(url, params), BeanPost.class);
    }

    public BeanPost getSubmitUserName(String description, String nick_name, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        // The profile text travels in the query string of a GET. description, nick_name and time
        // are URL-encoded, while AppGlobals.userId and sign are appended as given.
        String url="http://api.shopapp.example/api_v340/mysafy_userinfo_submit.php?user_id="+AppGlobals.userId+"&description="+UrlEncoder.encode(description)+"&nick_name="+UrlEncoder.encode(nick_name)+"&sign="+sign+"&time="+UrlEncoder.encode(time);

        return JsonUtil
                .fromJson(client.get(url), BeanPost.class);
    }

    /**
     * Unlike the other methods, this returns the raw response text and leaves parsing to the
     * caller. add is posted unencoded.
     */
    public String getMatchContacts(String userId, String add, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/user_address_book_update.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("add", add);
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));

        String json = client.post(url, params);
        return json;
    }

}
