package com.belvotix.engine;

import android.graphics.Bitmap;

import com.belvotix.bean.PhoneNumberLogin;
import com.belvotix.bean.UserInfos;

/**
 * 与电话号码登录有关的接口
 */
public interface PhoneNumberLoginEngine {

	/**
	 * 获取发送验证码成功时从服务器返回的个人信息
	 */
	PhoneNumberLogin getphoneNumberLogin(String phone_number, String location);
	
	/**
	 * 输入验证码以后登录成功拿到服务器传回的个人信息
	 */
	UserInfos loginPhonefinish(String phone, String code, String nickname, Bitmap bitmap, String level, String address,String age); 
	
	/**
	 * 点击微信与微博登录时查询服务器账号是否已存在与该账号绑定
	 */
	UserInfos GetSinaWeibo(String access_token,String expires_in, String open_id);
	
	/**
	 * 绑定新浪微博
	 */
	UserInfos BindSinaWeiBo(String access_token,String screen_name,String open_id,String location);
	
	/**
	 * 同步微博的消息到服务器
	 */
	UserInfos UploadSinaWeibo(String nickname,String open_id,String latitude,String longitude,String location,Bitmap bitmap);
}
