/*
 * Maps a numeric notification type to the Chinese text shown beside it.
 */
package com.belvotix.util;

public class NotificationTextMapper {

	/**
	 * 根据通知类型返回对应的提示文字
	 */
	public static String getNotificationText(int notyType) {
		// Unlisted types, such as 1 to 3, return null, so callers should check before display.
		// Type 0 gives a single space, not an empty string; 5 and 9 share 喜爱了.
		String retText = null;
		switch (notyType) {
		case 0:     //没有通知
			retText =" ";
			break;
		case 4:  //加为好友
			retText = "添加了你为朋友";
			break;
		case 5: //喜爱了动态
			retText = "喜爱了";
			break;
		case 9:
			retText = "喜爱了";
			break;
		case 17:  //通讯录好友
			retText = "通讯录好友";
			break;
		case 19:  //发布照片
			retText = "发布照片";
			break;
		case 20:  //评论照片
			retText = "评论了您的照片";
			break;
		case 21:  //喜爱照片
			retText = "喜爱了您的照片";
			break;
		case 22:  //来自他人的通知
			retText = "通知";
			break;
		case 23:  //回复评论
			retText = "回复了您的评论";
			break;
		case 24:  //在照片中提到
			retText = "在照片中提到您";
			break;
		case 25:  //微博好友
			retText = "微博好友";
			break;
		case 26:  //回复点评
			retText = "回复了您的点评";
			break;
		}
		return retText;
	}

}
