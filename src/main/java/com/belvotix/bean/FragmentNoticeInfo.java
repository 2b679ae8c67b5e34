/*
 * Holds just the nested counts.
 */
package com.belvotix.bean;

/**
 * New-things counts reply.
 */
public class FragmentNoticeInfo {
	public FriendNoticeInfos result;
}
