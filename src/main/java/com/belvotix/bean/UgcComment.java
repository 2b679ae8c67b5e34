/*
 * Holds a status, a message and two UgcCommentInfo lists, results and hot_comments.
 */
package com.belvotix.bean;

import java.util.List;

public class UgcComment {
	public int status;
	public String message;
	public List<UgcCommentInfo> results;
	public List<UgcCommentInfo> hot_comments;
}
