/*
 * Holds a status, a message and a list of TagInfo results.
 */
package com.belvotix.bean;

import java.util.List;

public class TagsLibJson {
	public String message;
	public int status;
	public List<TagInfo> results;

}
