/*
 * Shows diary entries already held in AppGlobals.cachedDiaryTags, with no request of its own.
 * onCreate injects the views, sets an optional title from the intent and styles the list. It then
 * builds a DiaryFeedAdapter, fills it from the shared cache and attaches it.
 */
package com.belvotix.activity.news;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.DiaryFeedAdapter;

public class Ugc_Detail extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gossip_detail_list)
	private ListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gossip_detail)
	private RelativeLayout backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.title_left)
	private TextView titleView;

	private DiaryFeedAdapter adapter;
	private String title;

	private void initView() {
		// The "title" extra is optional; without it the layout's own title text stays.
		title = getIntent().getStringExtra("title");

		if (title != null) {
			titleView.setText(title);
		}
		
		listView.setBackgroundResource(R.color.mine_selected_color);
		// A cache color hint of 0 is transparent, so the background set just above stays visible
		// while scrolling.
		listView.setCacheColorHint(0);
		listView.setAlwaysDrawnWithCacheEnabled(true);

		backButton.setOnClickListener(new UgcDetailCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_ugc_mine);
		com.lidroid.xutils.ViewUtils.inject(this);
		initView();

		// The adapter is created after initView and filled from the shared cached list in one
		// step.
		adapter = new DiaryFeedAdapter(this);
		adapter.getDiaries().addAll(AppGlobals.cachedDiaryTags);

		// Right after creation the list has no adapter yet, so this attaches it.
		if (listView.getAdapter() == null) {
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetChanged();
		}

	}

}
