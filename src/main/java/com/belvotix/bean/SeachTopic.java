/*
 * Holds a status, a message and a list of BeanTopic.TopicInfo results.
 */
package com.belvotix.bean;

import java.util.List;

public class SeachTopic {

	public String message;
	public int status;

	public List<BeanTopic.TopicInfo> results;

}
