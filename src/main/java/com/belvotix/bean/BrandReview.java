/*
 * A wrapper holding the status and one review.
 */
package com.belvotix.bean;

/**
 * A single brand review reply.
 */
public class BrandReview {
	public int status;
	public BrandReviews result;
}
