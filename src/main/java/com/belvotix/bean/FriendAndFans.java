/*
 * Parsed user-list reply with two possible lists.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * User lists; users is filled by the user search and the Weibo friends reply.
 */
public class FriendAndFans {
	public int status;
	public List<FriendAndFansInfo> results;
	public List<FriendAndFansInfo> users;
}
