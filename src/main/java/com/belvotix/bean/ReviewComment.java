/*
 * Holds a status, a message, and one BrandReviews review together with its list of BrandReviews
 * replies.
 */
package com.belvotix.bean;

import java.util.List;

public class ReviewComment {
	public int status;
	public String message;
	public ReviewComments result;

	public class ReviewComments {
		public List<BrandReviews> replies;
		public BrandReviews review;
	}
}
