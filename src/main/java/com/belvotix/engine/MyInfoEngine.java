/*
 * Declares blocking calls for the personal pages, such as followed topics, favorite brands and
 * shops, profile details, related topics and visits. Paged calls take an end id cursor, and
 * several take both the viewed user's id and the caller's own id.
 */
package com.belvotix.engine;

import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.FavoriteShop;
import com.belvotix.bean.MyInfo;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.bean.MySelfTopic;
import com.belvotix.bean.MySelfVisit;

public interface MyInfoEngine {

	/**
	 * 获取我关注过的话题
	 */
	MySelfAttenTion getMySelfAttenTion(String userId,String myId,String endId,int type);
	
	/**
	 * 获取收藏品牌的信息
	 */
	BeanBrand getLoveBrand(String user_id);
	
	/**
	 * 获取个人信息
	 */
	MyInfo getMyInfo(String user_id,String friend_id);
	
	/**
	 * 相关话题
	 */
	MySelfTopic getMySelfTopic(String user_id,String topic);
	
	/**
	 * 我访问过的人
	 */
	MySelfVisit getMySelfVisit(String user_id,String end_id);
	
	/**
	 * 获取收藏商家
	 */
	FavoriteShop getFavoriteShop(String end_id);	
}
