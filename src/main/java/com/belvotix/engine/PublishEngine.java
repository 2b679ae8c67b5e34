/*
 * Declares the blocking calls used while publishing a post. These upload the diary, load hot
 * topics and the tag libraries, search topics and brands by key words or category, and resolve a
 * latitude and longitude pair to a place.
 */
package com.belvotix.engine;

import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.GPSPlaceInfo;
import com.belvotix.bean.HotTopicInfo;
import com.belvotix.bean.PublishDiaryMode;
import com.belvotix.bean.SeachTopic;
import com.belvotix.bean.TagInfo;
import com.belvotix.bean.TagsLibJson;

import java.util.List;

public interface PublishEngine {

	/**
	 * 向服务器发表UGC信息
	 */
	BeanPost uploadDiary(PublishDiaryMode diary);
	
	/**
	 * 获得热点话题信息
	 */
	HotTopicInfo getHotTopicInfo();
	
	/**
	 * 获得无默认标签信息
	 */
	List<TagInfo> getTaginfoList();
	
	/**
	 * 获得远程有默认标签信息
	 */
	TagsLibJson getTagsLibJson();
	
	/**
	 * 搜索把被删除的标签取出来
	 */
	SeachTopic getSeachTopic(String key_words);
	
	BeanBrand getBeanSearchBrand(String cat_id);
	
	/**
	 * 返回GPS信息
	 */
	GPSPlaceInfo getPlace(double latitude,double longitude);
}
