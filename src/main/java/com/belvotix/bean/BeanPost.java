/*
 * A reply with status, message and an optional id.
 */
package com.belvotix.bean;

/**
 * Plain reply of a post or submit call; ugc_id is set when a diary was published.
 */
public class BeanPost {
	public int status;
	public String message;
	public String ugc_id;
}
