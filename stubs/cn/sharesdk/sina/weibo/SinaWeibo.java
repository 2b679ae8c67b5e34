// Stands in for ShareSDK's Sina Weibo platform; ShareSDK.getPlatform(SinaWeibo.NAME) gives the stand-in Platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";
}
