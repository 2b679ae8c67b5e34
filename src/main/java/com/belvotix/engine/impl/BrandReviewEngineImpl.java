/*
 * Implements BrandReviewsEngine with one blocking SyncHttpClient request per call and JsonUtil
 * parsing into the returned bean. The two write calls POST a plain HashMap, and the reads build
 * GET query strings by concatenation without URL encoding.
 */
package com.belvotix.engine.impl;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.BrandReview;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.bean.ReviewComment;
import com.belvotix.engine.BrandReviewsEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class BrandReviewEngineImpl implements BrandReviewsEngine {

	@Override
	public BeanPost PublishReview(String brandid,String comment,String rating,String threeComment,String threeId,String threeRating,String threeType) {
		SyncHttpClient client = new SyncHttpClient();
		// Sends user_id, brand_id, comment and rating in a plain HashMap rather than a map from
		// SignParams.buildSignParams.
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("user_id", AppGlobals.userId);
		params.put("brand_id", brandid);
		params.put("comment", comment);
		params.put("rating", rating);
		
		String result = client.post("http://api.backend.example/api_v340/brand_review_add", params);
		return JsonUtil.fromJson(result, BeanPost.class);
	}

	@Override
	public CommentBackInfo SubmitReviewComment(String reviewid,String comment,String target_id) {
		SyncHttpClient client = new SyncHttpClient();
		// This map is handed to client.post as the request parameters, exactly like params in the
		// other POST calls.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("user_id", AppGlobals.userId);
		headers.put("review_id",reviewid);
		headers.put("comment", comment);
		headers.put("target_id", target_id);
		String result = client.post("http://api.backend.example/api_v340/brand_review_reply.php",headers);
		return JsonUtil.fromJson(result,CommentBackInfo.class);
	}

	@Override
	public BrandReview getBrandReview(String user_id, int brand_id,
			String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		// user_id comes from the argument rather than AppGlobals, so reviews can be loaded as any
		// user; end_id pages the list.
		String result = client.get("http://api.backend.example/api_v340/brand_review_get" +"?user_id="+user_id+"&brand_id="+brand_id+"&end_id="+end_id);
		return JsonUtil.fromJson(result, BrandReview.class);
	}

	@Override
	public ReviewComment getReviewComment(String review_id, String end_id) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get("http://api.backend.example/api_v340/brand_review_reply_list.php" +"?user_id=" + AppGlobals.userId + "&review_id="+review_id+"&end_id="+end_id);
		return JsonUtil.fromJson(result, ReviewComment.class);
	}

	@Override
	public BrandReview getSingleBrandReview(String url) {
		SyncHttpClient client = new SyncHttpClient();
		String result = client.get(url);
		return JsonUtil.fromJson(result, BrandReview.class);
	}

	
}
