/*
 * Shows one brand review in a list. onCreate reads the review_id intent extra; only when the extra
 * is present does it build a request URL from it and start a ReviewDetailTask. The task's response
 * reaches showReview, which adds the review to the BrandReviewAdapter. That method also attaches
 * the adapter on first use and notifies it afterwards.
 */
package com.belvotix.activity.news;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.BrandReviewAdapter;
import com.belvotix.bean.BrandReview;

public class Review_Detail extends AddressDataActivity {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.review_detail_list)
	private ListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.review_finish)
	private RelativeLayout backButton;

	private BrandReviewAdapter adapter;

	/**
	 * The URL is passed to ReviewDetailTask unchanged.
	 */
	private void loadReview(String url) {
		new ReviewDetailTask(this, this, url).executeIfOnline(new Void[0]);
	}

	private void initView() {

		adapter = new BrandReviewAdapter(this);
		// A cache color hint of 0 is transparent, so the list keeps its own background while
		// scrolling.
		listView.setCacheColorHint(0);
		listView.setAlwaysDrawnWithCacheEnabled(true);

		backButton.setOnClickListener(new ReviewDetailCloseClickListener(this));
	}

	/**
	 * A null result or status 0 is ignored, leaving the list empty.
	 */
	protected void showReview(BrandReview result) {

		if (result == null || result.status == 0) {
			return;
		}
		// Each successful response adds its single result as one more entry.
		adapter.getReviews().add(result.result);

		if (listView.getAdapter() == null) {
			this.listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.favorite_list);
		com.lidroid.xutils.ViewUtils.inject(this);

		initView();

		// Without a review_id extra no request is made and the list stays empty.
		if (getIntent().getStringExtra("review_id") != null) {
			loadReview("http://api.app.example/api_v340/brand_review_detail_get.php?review_id="
					+ getIntent().getStringExtra("review_id"));
		}

	}
}
