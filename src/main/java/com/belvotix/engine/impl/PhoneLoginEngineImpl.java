/*
 * Wraps the account server calls: mobile login and registration, password reset, verification
 * codes, third-party sign-in, registration and binding, phone binding, device token submission and
 * logout. Each method creates a SyncHttpClient and sends a single GET or POST, using a multipart
 * POST when an avatar is attached. The response is then either parsed with JsonUtil.fromJson into
 * the declared bean or returned as raw text. Some requests start from SignParams.buildSignParams()
 * and add fields, while others take sign and time from the caller. AppGlobals.userId and
 * AppGlobals.deviceId fill fields in several calls, so they must be set beforehand.
 */
package com.belvotix.engine.impl;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.PhoneNumberLogin;
import com.belvotix.bean.UserInfos;
import com.belvotix.engine.PhoneNumberLoginEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.AppUtils;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.SignParams;
import com.belvotix.util.UrlEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class PhoneLoginEngineImpl implements PhoneNumberLoginEngine {
    @Override
    public PhoneNumberLogin getphoneNumberLogin(String number, String password) {
        SyncHttpClient client = new SyncHttpClient();
        // Both number and password are URL-encoded into the query string of a GET.
        String url ="http://api.shopapp.example/api_v340/user_mobile_login.php?number="+UrlEncoder.encode(number)+"&password="+UrlEncoder.encode(password);
        String json=client.get(url);
        return JsonUtil.fromJson(json, PhoneNumberLogin.class);
    }

    @Override
    public UserInfos loginPhonefinish(String name, String mobile, String mail, Bitmap image, String ad, String ip, String ser) {
        // Arguments map to form keys by position, not by name: name is sent as password, mail as
        // user_name, ad as identifier, ip as sign, and ser, URL-encoded, as time.
        SyncHttpClient client = new SyncHttpClient();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("password", name);
        params.put("mobile", mobile);
        params.put("user_name", mail);
        params.put("identifier", ad);
        params.put("sign", ip);
        params.put("time", UrlEncoder.encode(ser));
        HashMap danceVideoMap = new HashMap();
        try {
            // The avatar is written to a timestamped "-app-.jpg" file in the external storage root
            // and attached as avatar_img. If that fails, the registration is still posted without
            // the image.
            byte[] bitmaparray = BitmapUtil.toByteArray(image);
            File bitmapFile = new File(Environment.getExternalStorageDirectory(), AppUtils.getCurrentTimeString() + "-app-" + ".jpg");
            FileOutputStream fos = new FileOutputStream(bitmapFile);
            fos.write(bitmaparray);
            fos.close();
            org.apache.http.entity.mime.content.FileBody bef = new org.apache.http.entity.mime.content.FileBody(bitmapFile);
            danceVideoMap.put("avatar_img", bef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JsonUtil.fromJson(client.postWithFiles("http://api.shopapp.example/api_v340/mobile_regist.php", params, danceVideoMap), UserInfos.class);
    }

    @Override
    public UserInfos GetSinaWeibo(String third_party_id, String access_token, String from) {
        SyncHttpClient client = new SyncHttpClient();
        // Builds on the map from SignParams.buildSignParams(), so its signing fields are sent
        // alongside these. The from key is always "1", and the from argument is sent as
        // expires_in.
        Map<String, String> params = SignParams.buildSignParams();
        params.put("third_party_id", third_party_id);
        params.put("access_token", access_token);
        params.put("from", "1");
        params.put("expires_in", from);
        params.put("identifier", AppGlobals.deviceId);
        return JsonUtil.fromJson(client.post("http://api.shopapp.example/api_v340/third_party_check_in.php", params), UserInfos.class);
    }

    @Override
    public UserInfos UploadSinaWeibo(String third_party_id, String access_token, String expires_in,
                                     String user_name, String sex, Bitmap bitmap) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/third_party_regist.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("third_party_id", third_party_id);
        params.put("access_token", access_token);
        params.put("from", "1");
        // Unlike GetSinaWeibo, expires_in and user_name are URL-encoded here, and the form has no
        // signing fields.
        params.put("expires_in", UrlEncoder.encode(expires_in));
        params.put("user_name", UrlEncoder.encode(user_name));
        params.put("sex", sex);
        params.put("identifier", AppGlobals.deviceId);

        HashMap danceVideoMap = new HashMap();

        try {
            File bitmapFile = new File(Environment.getExternalStorageDirectory(),
                    AppUtils.getCurrentTimeString() + "-sinaweibo-" + ".jpg");
            // BitmapUtil.saveToFile writes the image to a timestamped "-sinaweibo-.jpg" file. Any
            // failure is printed, and the registration goes out without avatar_img.
            BitmapUtil.saveToFile(bitmap, bitmapFile);
            org.apache.http.entity.mime.content.FileBody bef = new org.apache.http.entity.mime.content.FileBody(bitmapFile);
            danceVideoMap.put("avatar_img", bef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JsonUtil.fromJson(client.postWithFiles(url, params, danceVideoMap), UserInfos.class);
    }

    @Override
    public UserInfos BindSinaWeiBo(String weibo_id, String access_token, String from, String user_id) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/user_bind.php";
        // Binds the account in AppGlobals.userId, which is sent as id. The user_id argument goes
        // out as user_name and the from argument as expires_in, while the from key is fixed at
        // "1".
        Map<String, String> params = SignParams.buildSignParams();

        params.put("id", AppGlobals.userId);
        params.put("weibo_id", weibo_id);
        params.put("access_token", access_token);
        params.put("from", "1");
        params.put("expires_in", from);
        params.put("user_name", user_id);

        return JsonUtil.fromJson(client.post(url, params), UserInfos.class);
    }

    /**
     * Resets a password with a verification code. Only time is URL-encoded, and the reply is read
     * into the same bean the login call uses.
     */
    public PhoneNumberLogin PhoneModifyPassword(String mobile, String verify_code, String identifier, String password, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/mobile_modify_password.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("verify_code", verify_code);
        params.put("identifier", identifier);
        params.put("password", password);
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));
        return JsonUtil.fromJson(client.post(url, params), PhoneNumberLogin.class);
    }

    public BeanPost getPhoneCode(String mobile, String verify_code) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/mobile_get_verify_code.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("verify_code", verify_code);
        return JsonUtil.fromJson(client.post(url, params), BeanPost.class);
    }

    /**
     * Posts to the same user_bind endpoint as BindSinaWeiBo, but with a caller-supplied from and
     * id plus a mobile number, and returns the raw response text.
     */
    public String getBindPhone(String from, String mobile, String id, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/user_bind.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("from", from);
        params.put("mobile", mobile);
        params.put("id", id);
        params.put("sign", sign);
        params.put("time", UrlEncoder.encode(time));
        String json = client.post(url, params);
        return json;
    }

    public BeanPost getPhoneNumber(String mobile) {
        SyncHttpClient client = new SyncHttpClient();
        // Posts only the mobile number, with no signing fields, and parses the reply as BeanPost.
        String url = "http://api.shopapp.example/api_v340/mobile_check_in.php";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        return JsonUtil.fromJson(client.post(url, params), BeanPost.class);

    }

    public String getSubmitToken(String user_id, String token, String sign, String time, int from) {
        SyncHttpClient client = new SyncHttpClient();
        // Registers the device token over GET. from is appended as decimal text, only time is
        // URL-encoded, and the raw response text is returned unparsed.
        String url = "http://api.shopapp.example/api_v340/mysafy_devicetoken_submit.php?user_id=" + user_id + "&device_token=" + token + "&sign=" + sign
                + "&time=" + UrlEncoder.encode(time) + "&from=" + from;
        String json = client.get(url);
        return json;

    }

    public String getUserLogout(String user_id, String token, String sign, String time) {
        SyncHttpClient client = new SyncHttpClient();
        // Carries the same user_id, device_token, sign and time fields as getSubmitToken but no
        // from. The raw text is returned.
        String url = "http://api.shopapp.example/api_v340/user_logout.php?user_id=" + user_id + "&device_token=" + token + "&sign=" + sign + "&time=" + UrlEncoder.encode(time);
        String json = client.get(url);
        return json;
    }
}
