/*
 * Implements BigPagerEngine by turning each call into one blocking HTTP request on a fresh
 * SyncHttpClient and parsing the response with JsonUtil into the bean the interface returns. Read
 * calls use GET, concatenating values into the query string and adding AppGlobals.userId where the
 * server needs the caller. The two favorite toggles POST a map started by
 * SignParams.buildSignParams. Category images and the first page of topic types 0 and 1 are also
 * written as raw JSON to the "config" SharedPreferences. getTopicNewsAndDiary chains two of the
 * other requests into one result.
 */
package com.belvotix.engine.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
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
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.SignParams;
import com.belvotix.util.UrlEncoder;

import java.util.Map;

public class BigPagerEngineImpl implements BigPagerEngine {
	/**
	 * Fetches the news list for one tag, with tag_id sent unencoded. It is private and only
	 * getTopicNewsAndDiary calls it, and that method checks the returned status and results.
	 */
	private TopicNews getTopicNews(String tag_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/hot_tag_news_limit_get.php" + "?tag_id="+tag_id);
		return JsonUtil.fromJson(result, TopicNews.class);
	}

	/**
	 * The single String is sent as key_words, not as a category. It is URL-encoded so that spaces
	 * or non-ASCII text survive the query string.
	 */
	@Override
	public BeanBrand getBeanSearchBrand(String k) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/map_search_brand.php"+"?key_words=" + UrlEncoder.encode(k));
		return JsonUtil.fromJson(result, BeanBrand.class);
	}

	/**
	 * Loads one brand's detail with end_id fixed at 0, so this call always asks for the first
	 * page.
	 */
	@Override
	public BeanShowBrand getBeanSearchBrand(int brand_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/brand_detail_get.php"+"?brand_id=" + brand_id + "&end_id=0&user_id=" + AppGlobals.userId);
		return JsonUtil.fromJson(result, BeanShowBrand.class);
	}

	@Override
	public BeanTopic getBeanTopic(String k) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/hot_tag_check.php"+"?key_words=" + UrlEncoder.encode(k) + "&user_id=" + AppGlobals.userId);
		return JsonUtil.fromJson(result, BeanTopic.class);
	}

	/**
	 * Caches the raw JSON string, not the parsed bean, under "BigCacheJson". The isEmpty check
	 * stops a failed or empty response from overwriting the last non-empty copy, and commit()
	 * writes it synchronously before parsing.
	 */
	@Override
	public BigPagerInfo getBigPagerInfo() {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/category_image_get.php");
		if(!TextUtils.isEmpty(result)){
			SharedPreferences sp = AppGlobals.appContext.getSharedPreferences("config",
					Context.MODE_PRIVATE);
			Editor edit = sp.edit();
			edit.putString("BigCacheJson", result);
			edit.commit();
		}
		return JsonUtil.fromJson(result,
				BigPagerInfo.class);
	}

	@Override
	public BeanTopic getBigPagerTopic(int type, int end_id) {
		SyncHttpClient client = new SyncHttpClient();
		// end_id is passed as the page parameter, so here it counts pages rather than carrying an
		// item id.
		String result = client.get("http://api.backend.example/api_v340/hot_tags_list.php"+"?user_id=" + AppGlobals.userId + "&type=" + type
				+ "&page=" + end_id);
		// 第一页结果按类型缓存到本地
		if(!TextUtils.isEmpty(result)){
			// Example: type 0 with end_id 0 is stored under "zuixin", and type 1 with end_id 0
			// under "zuire". A call with type 1 and page 2, or any call with type 2, is never
			// cached. Each key holds only the latest non-empty first page.
			if(type==0 && end_id==0){
				SharedPreferences sp = AppGlobals.appContext.getSharedPreferences("config",
						Context.MODE_PRIVATE);
				Editor edit = sp.edit();
				edit.putString("zuixin", result);
				edit.commit();
			}
		}
		if(!TextUtils.isEmpty(result)){
			if(type==1 && end_id==0){
				SharedPreferences sp = AppGlobals.appContext.getSharedPreferences("config",
						Context.MODE_PRIVATE);
				Editor edit = sp.edit();
				edit.putString("zuire", result);
				edit.commit();
			}
		}
		return JsonUtil.fromJson(result,
				BeanTopic.class);
	}

	@Override
	public Invitation getBrandUgc(int brand_id, String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/brand_diary_get.php"+"?brand_id=" + brand_id + "&end_id=" + end_id
				+ "&user_id=" + AppGlobals.userId);
		return JsonUtil.fromJson(result,
				Invitation.class);
	}

	@Override
	public CategoryBrand getCategoryBrand(String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		// The argument named end_id is sent as cat_id, so callers must pass a category id here,
		// not a paging cursor.
		String result = client.get("http://api.backend.example/api_v340/category_brands_roma_get.php"+"?cat_id=" + end_id);
		return JsonUtil.fromJson(result,
				CategoryBrand.class);
	}

	@Override
	public FriendAndFans getFavoriteTopics(String tagId,String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/tag_favoritors_list_get"+"?user_id="
				+ AppGlobals.userId + "&tag_id="+tagId+"&end_id="+end_id);
		return JsonUtil.fromJson(result,
				FriendAndFans.class);
	}

	@Override
	public Invitation getFavorite_Ugc(String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/user_rated_ugc_get.php"+"?end_id="+end_id+"&user_id=" + AppGlobals.userId);
		return JsonUtil.fromJson(result,Invitation.class);
	}

	@Override
	public FriendAndFans getFriendAndFans(int brand_id, String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/brand_fans_list_get.php"+"?brand_id=" + brand_id
				+ "&end_id=" + end_id
				+ "&user_id=" + AppGlobals.userId);
		return JsonUtil.fromJson(result,
				FriendAndFans.class);
	}

	@Override
	public Invitation getInvitation(String tag_name, String startId, String endId) {
		SyncHttpClient client = new SyncHttpClient();
		// A "#" is prefixed to the tag name before encoding. As a result it travels as %23 inside
		// key_words instead of starting a URL fragment. Paging depends on endId.
		String result = client.get("http://api.backend.example/api_v340/tag_ugc_search.php" + "?user_id=" + AppGlobals.userId + "&key_words="+ UrlEncoder.encode("#"+tag_name) + "&end_id="+endId);
		return JsonUtil.fromJson(result,Invitation.class);
	}

	@Override
	public TopicNews getPagerTopicNews(String tagId, String checkRime) {
		SyncHttpClient client = new SyncHttpClient();
		// checkRime is URL-encoded because a time string can hold spaces or colons, while tagId is
		// sent raw.
		String result = client.get("http://api.backend.example/api_v340/news_list_get.php"+"?tag_id=" + tagId + "&check_time="+ UrlEncoder.encode(checkRime)); 
		return JsonUtil.fromJson(result,TopicNews.class);
	}

	@Override
	public BeanTopic getSearchBeanTopic(String kid) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/tag_search.php"+"?key_words=" + UrlEncoder.encode(kid));
		return JsonUtil.fromJson(result, BeanTopic.class);
	}

	@Override
	public TopicNewsAndDiary getTopicNewsAndDiary(String tag_id, String tag_name) {
		// Builds the combined result from two sequential blocking requests: tag news first, then
		// the first page of tag posts (end id "0"). Each list is filled only when its response
		// parsed, has status 1 and has non-null results. Otherwise that field keeps whatever
		// default TopicNewsAndDiary gives it. A failure in one half therefore still returns the
		// other, and this method never returns null.
		TopicNewsAndDiary tad=new TopicNewsAndDiary();
		TopicNews tn=getTopicNews(tag_id);
		Invitation ivt=getInvitation(tag_name,null,"0");
		if(tn!=null && tn.status==1 && tn.results!=null){
			tad.topicNewsList=tn.results;
		}
		if(ivt!=null && ivt.status==1 && ivt.results!=null){
			tad.diaryList=ivt.results;
		}
		return tad;
	}

	@Override
	public Invitation getUserUgc(String user_id, String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		// user_id is the profile being read, taken from the argument, while my_id is always the
		// signed-in AppGlobals.userId.
		String result = client.get("http://api.backend.example/api_v340/user_diary_get.php"+"?user_id=" + user_id + "&end_id=" + end_id+ "&my_id=" + AppGlobals.userId);
		Invitation invitation = JsonUtil.fromJson(result,
				Invitation.class);
		return invitation;
	}

	@Override
	public BeanBrand getBeanSearchBrand(String k, String cat_id) {
		SyncHttpClient client = new SyncHttpClient();
		// Searches brands by encoded key words within one category, always from the first page
		// because end_id is fixed at 0.
		String result = client.get("http://api.backend.example/api_v340/discovery_brands_search.php"+"?key_words=" + UrlEncoder.encode(k) + "&cat_id="+cat_id+"&user_id=" + AppGlobals.userId+"&end_id=" + 0);
		return JsonUtil.fromJson(result, BeanBrand.class);
	}

	@Override
	public BeanPost updateBrandCollectedStatus(boolean collected, int brandId) {
		SyncHttpClient client = new SyncHttpClient();
		String urlPath = null;
		if(collected){//如果是收藏品牌
			//收藏品牌请求路径
			urlPath = "http://api.backend.example/api_v340/favorite_brand_add.php";
		}else{//如果是取消收藏品牌
			//取消收藏品牌请求路径
			urlPath = "http://api.backend.example/api_v340/favorite_brand_delete.php";
		}
		
		// The map starts from SignParams.buildSignParams before user_id and brand_id are added.
		// brandId+"" turns the int into its decimal string, so 42 becomes "42".
		Map<String, String> params = SignParams.buildSignParams();
		params.put("user_id", AppGlobals.userId);
		params.put("brand_id", brandId+"");
		
		String result = client.post(urlPath, params);
		
		return JsonUtil.fromJson(result, BeanPost.class);
	}

	/**
	 * Mirrors updateBrandCollectedStatus for tags: true posts to the tag-add endpoint, false to
	 * the tag-delete endpoint, with tag_id in place of brand_id.
	 */
	@Override
	public BeanPost updateTopicFavoriteStatus(boolean collected, int tagId) {
		SyncHttpClient client = new SyncHttpClient();
		String urlPath = null;
		if(collected){
			urlPath = "http://api.backend.example/api_v340/favorite_tag_add.php";
		}else{
			urlPath = "http://api.backend.example/api_v340/favorite_tag_delete.php";
		}
		
		Map<String, String> params = SignParams.buildSignParams();
		params.put("user_id", AppGlobals.userId);
		params.put("tag_id", tagId+"");
		
		String result = client.post(urlPath, params);
		
		return JsonUtil.fromJson(result, BeanPost.class);
	}

}
