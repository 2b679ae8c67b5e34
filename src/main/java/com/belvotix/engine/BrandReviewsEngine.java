/*
 * Declares blocking calls for brand reviews: publishing a review, loading review lists or a single
 * review, and posting or paging the replies under a review, each returning one parsed response
 * bean.
 */
package com.belvotix.engine;

import com.belvotix.bean.BeanPost;
import com.belvotix.bean.BrandReview;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.bean.ReviewComment;

public interface BrandReviewsEngine {

	/**
	 * 发表品牌点评
	 */
	BeanPost PublishReview(String brandid,String comment,String rating,String threeComment,String threeId,String threeRating,String threeType);
	
	/**
	 * 获得单个品牌点评
	 */
	BrandReview getSingleBrandReview(String review_id);
	
	/**
	 * 品牌点评评论
	 */
	CommentBackInfo SubmitReviewComment(String reviewid,String comment,String target_id);
	
	/**
	 * 获得品牌点评界面上的信息
	 */
	BrandReview getBrandReview(String user_id,int brand_id,String end_id);
	
	/**
	 * 获得品牌点评评论信息
	 */
	ReviewComment getReviewComment(String review_id,String end_id);
}
