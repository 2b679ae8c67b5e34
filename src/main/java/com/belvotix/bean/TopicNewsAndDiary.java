/*
 * Pairs a list of Invitation.Diary entries with a list of TopicNews.TopicNewsInfo entries.
 */
package com.belvotix.bean;

import java.util.List;

public class TopicNewsAndDiary {
	public List<Invitation.Diary> diaryList;
	public List<TopicNews.TopicNewsInfo> topicNewsList;
}
