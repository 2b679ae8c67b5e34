/*
 * Screen for choosing topic tags for the post being composed. It starts from the topics already in
 * AppGlobals.publishMode, lets the user type new ones or pick search results, and writes the
 * selection back to publishMode when leaving by back or confirm. Each text change starts an online
 * search, and showSearchResult refills the result list. Both adapters read the public
 * selectedTopics and searchResults lists, so the code changes those lists in place and then
 * refreshes the adapter.
 */
package com.belvotix.activity.publish;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanTopic;
import com.belvotix.bean.SeachTopic;
import com.belvotix.ui.HorizontalListView;
import com.belvotix.ui.widget.EmojiEditText;
import com.belvotix.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public class AddTopicActivity extends AddressDataActivity implements
		View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.backButton)
	private TextView backButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.confirmButton)
	private TextView confirmButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.selectedTopicList)
	private HorizontalListView selectedTopicList;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.inputEdit)
	private EmojiEditText inputEdit;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gridView)
	private GridView gridView;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.searchResultList)
	ListView searchResultList;

	private TopicListAdapter searchAdapter;

	private SelectedTagAdapter selectedAdapter;

	/**
	 * Newest entries go to the front. The selected-topics adapter and the delete listener read
	 * this list directly.
	 */
	public LinkedList<String> selectedTopics = new LinkedList<String>();

	/**
	 * Filled only by showSearchResult and replaced in place so the adapter keeps the same list
	 * instance.
	 */
	public List<BeanTopic.TopicInfo> searchResults = new ArrayList<BeanTopic.TopicInfo>();

	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// A fully transparent selector hides the grid's default press highlight.
		gridView.setSelector(new ColorDrawable(0x00000000));
		selectedTopicList
				.setOnItemClickListener(new TopicDeleteClickListener(this));
		inputEdit.setOnKeyListener(new TopicKeyListener(this));
		inputEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchResultList.setOnItemClickListener(new TopicItemClickListener(
				this));
	}

	final void submitInput() {
		// Spaces are trimmed and then all removed, so " a b " becomes "ab".
		String tag = inputEdit.getText().toString().trim();
		tag = tag.replace(" ", "");
		// The duplicate check compares the cleaned text before StringUtil.convertInput is applied,
		// and empty input is dropped without touching the list.
		if (!containsTopic(tag)) {
			if (!TextUtils.isEmpty(tag)) {
				selectedTopics.addFirst(StringUtil.convertInput(tag));
				refreshSelected();
			}
		}
		// The field is cleared in every case, including duplicates and empty input.
		inputEdit.setText("");
	}

	private void initData() {
		// Seeds the selection from the global publish state, which saveTopics later overwrites.
		selectedTopics.addAll(AppGlobals.publishMode.topicList);
		refreshSelected();
		inputEdit.requestFocus();
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default_head)
				.showImageForEmptyUri(R.drawable.img_default_head)
				.showImageOnFail(R.drawable.img_default_head).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
		Timer timer = new Timer();
		// Fires once after 500 ms so the keyboard opens after the layout has settled.
		timer.schedule(new ShowKeyboardTask(this), 500L);
	}

	final void refreshSelected() {
		if (selectedTopics.size() > 0) {
			selectedTopicList.setVisibility(View.VISIBLE);
		} else {
			selectedTopicList.setVisibility(View.GONE);
		}
		// The adapter is created on the first call and only notified after that, so it stays bound
		// to the same selectedTopics list.
		if (this.selectedAdapter == null) {
			this.selectedAdapter = new SelectedTagAdapter(this);
			selectedTopicList.setAdapter(this.selectedAdapter);
		} else {
			this.selectedAdapter.notifyDataSetChanged();
		}
	}

	protected void showSearchResult(SeachTopic seachTopic) {
		// A null response or status 0 leaves the previous results on screen.
		if ((seachTopic != null) && (seachTopic.status != 0)) {
			if (this.searchResults.size() > 0) {
				this.searchResults.clear();
			}
			this.searchResults.addAll(seachTopic.results);
			if (this.searchAdapter == null) {
				this.searchAdapter = new TopicListAdapter(this);
				this.searchResultList.setAdapter(this.searchAdapter);
			} else {
				this.searchAdapter.notifyDataSetChanged();
			}
		}
	}

	protected void searchTopic(String searchText) {
		// executeIfOnline takes the owning activity and the search text, and the result comes back
		// through showSearchResult.
		new SearchTopicTask(this, this, searchText).executeIfOnline(new Void[0]);
	}

	public void saveTopics() {
		// Clearing and then re-adding replaces the global topic list with the current selection.
		// The recent searches are wiped at the same time.
		AppGlobals.publishMode.topicList.clear();
		AppGlobals.recentSearches.clear();
		AppGlobals.publishMode.topicList
				.addAll(this.selectedTopics);
	}

	public boolean containsTopic(String topic) {
		for (String item: selectedTopics) {
			if (item.equals(topic)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.backButton:
			saveTopics();
			finish();
			break;
		case R.id.confirmButton:
			// Text still in the input box is committed before saving, so confirm keeps a typed but
			// unsubmitted topic, while back discards it.
			submitInput();
			saveTopics();
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// FEATURE_NO_TITLE must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_topic);
		com.lidroid.xutils.ViewUtils.inject(this);
		initData();
		bindListeners();
	}
}
