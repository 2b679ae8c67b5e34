/*
 * A search screen with two modes, brands (searchMode 0) and topics (searchMode 1), that share one
 * edit box, one result list and one status area. search picks SearchBrandTask or SearchTopicTask
 * according to the mode at the time of the call. updateBrands and updateTopics each drop a reply
 * whose mode no longer matches, so a late reply from the other mode cannot replace the list.
 * Tapping a tab changes the mode and searches again if any text is typed. onCreate hides the tabs
 * when the intent's type is 1 and posts ShowKeyboardRunnable 100 ms after start.
 */
package com.belvotix.activity.big;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.BeanTopic;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class SearchBigActivity extends AddressDataActivity implements
		OnClickListener {

	/**
	 * The result lists are refilled in place on each non-empty reply. The adapters are built with
	 * only this activity.
	 */
	List<BeanBrand.Brand> brandList = new ArrayList<BeanBrand.Brand>();
	List<BeanTopic.TopicInfo> topicList = new ArrayList<BeanTopic.TopicInfo>();
	/**
	 * Comes from the intent extra "type", which defaults to 0. A value of 1 hides the mode tabs.
	 */
	int searchType;

	/**
	 * 0 searches brands and 1 searches topics. Any other value makes search do nothing and makes
	 * both update methods drop every reply.
	 */
	int searchMode = 0;
	InputMethodManager inputManager;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_back)
	private TextView backButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_search_mode_layout)
	private LinearLayout filterLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_brand)
	private TextView brandTab;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_topic)
	private TextView topicTab;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_clear)
	private ImageView clearButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_edit)
	EditText searchEdit;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_search_button)
	RelativeLayout searchButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_status)
	TextView statusText;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_icon)
	ImageView loadingIcon;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.edittext_searchbig_list)
	ListView resultListView;

	private SearchBrandAdapter brandAdapter;

	private SearchTopicAdapter topicAdapter;

	/**
	 * A null or status-0 response, or one that comes after a switch to topics, is ignored and
	 * leaves the previous results on screen.
	 */
	void updateBrands(BeanBrand brand) {
		if (brand == null || brand.status == 0 || searchMode != 0) {
			return;
		}
		// An empty result shows the search button and a grey status line, and hides the list
		// without clearing brandList.
		if (brand.brands.size() == 0) {
			searchButton.setVisibility(View.VISIBLE);
			resultListView.setVisibility(View.INVISIBLE);
			statusText.setText("未搜到大牌");
			statusText.setTextColor(getResources().getColor(R.color.color_8d8d8d));
		} else {
			searchButton.setVisibility(View.INVISIBLE);
			resultListView.setVisibility(View.VISIBLE);
			brandList.clear();
			brandList.addAll(brand.brands);
			// The adapter is created once but attached again on every result, because updateTopics
			// may have put the topic adapter on the shared list view.
			if (brandAdapter == null) {
				brandAdapter = new SearchBrandAdapter(this);
			} else {
				brandAdapter.notifyDataSetChanged();
			}
			resultListView.setAdapter(brandAdapter);
		}
	}

	private void search(String keyword) {
		switch (searchMode) {
		case 0:
			SearchBrandTask brandTask = new SearchBrandTask(this, this, keyword);
			brandTask.execute(new Void[0]);
			break;

		case 1:
			SearchTopicTask topicTask = new SearchTopicTask(this, this, keyword);
			topicTask.execute(new Void[0]);
			break;

		default:
			break;
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		brandTab.setOnClickListener(this);
		topicTab.setOnClickListener(this);

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		resultListView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/**
	 * Works like updateBrands for topics. A null or status-0 reply, or one that arrives while in
	 * brand mode, is dropped and the list is left as it is.
	 */
	protected void updateTopics(BeanTopic topic) {
		if (topic == null || topic.status == 0 || searchMode != 1) {
			return;
		}
		if (topic.results.size() == 0) {
			searchButton.setVisibility(View.VISIBLE);
			resultListView.setVisibility(View.INVISIBLE);
			statusText.setText("未搜到话题");
			statusText.setTextColor(getResources().getColor(R.color.color_8d8d8d));
		} else {
			searchButton.setVisibility(View.INVISIBLE);
			resultListView.setVisibility(View.VISIBLE);
			topicList.clear();
			topicList.addAll(topic.results);
			if (topicAdapter == null) {
				topicAdapter = new SearchTopicAdapter(this);
			} else {
				topicAdapter.notifyDataSetChanged();
			}
			resultListView.setAdapter(topicAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edittext_searchbig_back:
			// Hides the keyboard attached to the edit box's window before the activity finishes.
			inputManager.hideSoftInputFromWindow(
					searchEdit.getWindowToken(), 0);
			finish();
			break;

		case R.id.edittext_searchbig_brand:
			// The mode is set before the search starts, so the task chosen and the check in
			// updateBrands or updateTopics both use the new mode. With empty text no search runs
			// and the old list stays.
			searchMode = 0;
			brandTab.setBackgroundResource(R.drawable.brand_pdd_selected);
			topicTab.setBackgroundDrawable(null);
			searchEdit.setHint("搜大牌");
			if (!TextUtils.isEmpty(searchEdit.getText())) {
				search(searchEdit.getText().toString());
			}
			break;

		case R.id.edittext_searchbig_topic:
			searchMode = 1;
			topicTab.setBackgroundResource(R.drawable.brand_pdd_selected);
			brandTab.setBackgroundDrawable(null);
			searchEdit.setHint("搜话题");
			if (!TextUtils.isEmpty(searchEdit.getText())) {
				search(searchEdit.getText().toString());
			}
			break;

		case R.id.edittext_searchbig_clear:
			// Clearing the text fires SearchTextWatcher. The list is shown again with whatever it
			// last held.
			searchEdit.setText("");
			searchButton.setVisibility(View.INVISIBLE);
			resultListView.setVisibility(View.VISIBLE);
			break;

		case R.id.edittext_searchbig_search_button:
			// Disables the button and shows a progress message, then searches with the current
			// text in the current mode.
			searchButton.setClickable(false);
			statusText.setText("正在搜索中...");
			loadingIcon.setVisibility(View.INVISIBLE);
			search(searchEdit.getText().toString());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_searchbig);
		com.lidroid.xutils.ViewUtils.inject(this);

		// Widens the clear button's touch area by 20 on each side through AppNavigator.
		AppNavigator.expandTouchArea(clearButton, 20, 20, 20, 20);

		searchType = getIntent().getIntExtra("type", 0);
		// Type 1 hides the tabs, so brand mode, the default, is the only mode.
		if (searchType == 1) {
			filterLayout.setVisibility(View.GONE);
		}

		bindListeners();
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Showing the keyboard is posted 100 ms later instead of being called directly during
		// onCreate.
		new Handler().postDelayed(new ShowKeyboardRunnable(this), 100);
	}
}
