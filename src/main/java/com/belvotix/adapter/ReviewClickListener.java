/*
 * Click handler for a review row; it starts the review detail screen with the row's item_id as the
 * review_id extra and a title label.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.news.Review_Detail;

class ReviewClickListener implements android.view.View.OnClickListener {
	final SociallyInfoAdapter adapter ;
	private final int position;
	ReviewClickListener(SociallyInfoAdapter  src,int position) {
		this.adapter=src;
		this.position = position;
	}

	public void onClick(View paramView) {
		Intent intent = new Intent(adapter.context, Review_Detail.class);
		intent.putExtra("review_id", adapter.items.get(this.position).item_id);
		intent.putExtra("title_name", "点评");
		adapter.context.startActivity(intent);
	}
}
