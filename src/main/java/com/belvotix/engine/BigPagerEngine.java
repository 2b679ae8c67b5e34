/*
 * Declares the data calls behind the brand, topic and category screens. Each blocking method
 * returns one parsed response bean, paged lists take an end_id cursor, and the two update methods
 * pick add or remove by a boolean.
 */
package com.belvotix.engine;

import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.BeanShowBrand;
import com.belvotix.bean.BeanTopic;
import com.belvotix.bean.BigPagerInfo;
import com.belvotix.bean.CategoryBrand;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.Invitation;
import com.belvotix.bean.TopicNews;
import com.belvotix.bean.TopicNewsAndDiary;

public interface BigPagerEngine {
	
	/**
	 * 收藏品牌与取消收藏方法
	 */
	BeanPost updateBrandCollectedStatus(boolean isCollected, int brandId);
	
	/**
	 * 收藏话题和取消收藏方法
	 */
	BeanPost updateTopicFavoriteStatus(boolean isFavorite, int tagId);
	
	BigPagerInfo getBigPagerInfo();
	
	/**
	 * In BigPagerEngineImpl, end_id is sent as the page number, and only page 0 of type 0 or type
	 * 1 is also cached in SharedPreferences.
	 */
	BeanTopic getBigPagerTopic(int type,int end_id);
	
	BeanTopic getBeanTopic(String k);
	
	Invitation getInvitation(String tag_name, String startId, String endId);
	
	FriendAndFans getFavoriteTopics(String tagId,String end_id);
	
	TopicNews getPagerTopicNews(String tagId, String checkRime);
	
	/**
	 * The overloads are told apart by their parameters: an int fetches one brand's detail, one
	 * String searches by key words, and two Strings search within a category.
	 */
	BeanShowBrand getBeanSearchBrand(int brand_id);
	
	BeanBrand getBeanSearchBrand(String cat_id);
	
	BeanBrand getBeanSearchBrand(String k, String cat_id);
	
	Invitation getBrandUgc(int brand_id, String end_id);
	
	FriendAndFans getFriendAndFans(int brand_id, String end_id);
	
	CategoryBrand getCategoryBrand(String end_id);
	
	BeanTopic getSearchBeanTopic(String kid);
	
	Invitation getFavorite_Ugc(String end_id);
	
	Invitation getUserUgc(String user_id,String end_id);
	
	TopicNewsAndDiary getTopicNewsAndDiary(String tag_id, String tag_name); 
	

}
