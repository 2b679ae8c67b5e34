/*
 * Declares the friend and notification calls. These cover friend lists from Weibo, the phone
 * address book and search, user rankings, the like, comment and system notice feeds, and
 * new-friend counts. Each method blocks on one request and returns the parsed bean. List methods
 * page with an end id cursor, and count methods take a check time.
 */
package com.belvotix.engine;

import com.belvotix.bean.FragmentNoticeInfo;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.Friend_Report;
import com.belvotix.bean.FriendsSociallyInfo;
import com.belvotix.bean.MyInfo;

public interface FriendInfoEngine {

	/**
	 * 获取新浪微博朋友关系信息
	 */
	FriendAndFans GetSinaWeiBo(String token);
	
	/**
	 * 获取朋友评论中的信息
	 */
	FriendsSociallyInfo getFriendCommentsInfo(String enid);
	
	/**
	 * 获取手机通讯录朋友关系信息
	 */
	FriendAndFans getFriendContacts();
	
	/**
	 * 获取用户首页信息
	 */
	FriendAndFans getFriendFirstCardInfo(String end_id);
	
	/**
	 * 获取朋友点赞中的基本信息
	 */
	FriendsSociallyInfo getFriendLikeInfo(String enid);
	
	/**
	 * 获得更多好友信息
	 */
	FriendAndFans getFriendMoreInfo(String userid,String endid);
	
	/**
	 * 通知界面有新朋友加入的数目
	 */
	FriendAndFans getFriendNewInfo(String userid,String time);
	
	/**
	 * 通知界面的新朋友照片几条
	 */
	FriendAndFans getFriendNewReportInfo(String userid);
	
	/**
	 * 朋友通知中的文字信息
	 */
	FriendsSociallyInfo getFriendNoticeInfo(String endid);
	
	/**
	 * 添加与删除朋友
	 */
	MyInfo getFriendOperationInfo(int userid,String friendid,int switchs);
	
	/**
	 * 获得朋友上报照片
	 */
	Friend_Report getFriendReportImages();
	
	/**
	 * 搜索好友信息
	 */
	FriendAndFans getFriendSearchInfo(String user_id,String key_words,String end_id);
	
	/**
	 * 获得新浪微博好友关系信息
	 */
	FriendAndFans getFriendXinlang();
	
	/**
	 * 返回的好友好的数量
	 */
	FragmentNoticeInfo getfriend_notice(String user_id,String time);
}
