/*
 * Status and new comment id.
 */
package com.belvotix.bean;

/**
 * Reply to a posted comment; added_id is the new comment's id.
 */
public class CommentBackInfo {
	public int status;
	public String added_id;
}
