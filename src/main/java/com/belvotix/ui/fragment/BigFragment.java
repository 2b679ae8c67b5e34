/*
 * Discovery screen: a pull-to-refresh topic list whose two header views hold a grid of nine fixed
 * categories and a pair of sort buttons. initData builds the image options and preferences, then
 * runs initCategories (which also adds the headers), wires the listeners, starts BigPagerInfoTask,
 * shows any topics cached under "topic" and starts the first BigTopicLoadTask. The tasks,
 * listeners and receiver it creates are all constructed with this fragment, next to
 * package-private state such as sortMode and pageIndex. onResume applies a favourite change
 * recorded in AppGlobals to one topic row.
 */
package com.belvotix.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.MainActivity;
import com.belvotix.bean.BeanTopic;
import com.belvotix.bean.BigPagerCategory;
import com.belvotix.bean.BigPagerInfo;
import com.belvotix.ui.MyGridView;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;
import com.belvotix.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现界面
 */
@SuppressLint("HandlerLeak")
public class BigFragment extends BaseFragment {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ll_load)
	private LinearLayout emptyLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.big_search)
	private LinearLayout searchLayout;

	private MyGridView categoryGrid;

	/**
	 * Topics shown so far: showTopics clears or appends to it, resetTopics and onDestroy empty it,
	 * and onResume indexes it by position.
	 */
	List<BeanTopic.TopicInfo> topicInfos = new ArrayList<BeanTopic.TopicInfo>();

	private CategoryAdapter categoryAdapter;

	private TopicAdapter topicAdapter;

	DisplayImageOptions displayOptions;

	SharedPreferences preferences;

	/** 分类名 */
	private String[] categoryNames = {"穿", "妆", "用", "购", "食", "饮", "娱", "住",
			"行" };

	/** 分类描述 */
	private String[] categoryDescriptions = {"服装  鞋包  配饰", "美妆  护理  母婴",
			"科技  文娱  工艺", "百货 超市", "美食  小食  健康", "饮料  水吧  烟酒",
			"影音 夜生活", "酒店", "车" };

	/** 大分类ID */
	private String[] categoryIds = {"6,10,11", "7,8,9", "16,20,21",
			"26,27,28", "30,12,25", "32,31,13", "22,23,24", "14", "15" };

	/** 英文名字 */
	private String[] englishNames = {"Wearing", "Cosmetics", "Shopping",
			"Retailing", "Eating", "Drinking", "Entertaining", "Living",
			"Driving" };

	/** 分类颜色 */
	private int[] categoryColors = {R.color.big_cloth_color,
			R.color.big_dress_color, R.color.big_shoping_color,
			R.color.big_goods_color, R.color.big_eat_color,
			R.color.big_drink_color, R.color.big_done_color,
			R.color.big_stay_color, R.color.big_car_color };

	/** 分类 */
	List<BigPagerCategory> categories;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.topicsListView)
	PullToRefreshListView topicListView;

	/** 排序：0 最新，1 最热 */
	int sortMode = 0;

	/** 分页加载第几页 */
	int pageIndex = 0;

	/**
	 * Created and registered in initView for the "com.belvotix.android.big" action; unregistered
	 * in onDestroy.
	 */
	private TopicRefreshReceiver refreshReceiver;

	ImageLoader imageLoader;

	/**
	 * Initialize categories
	 */
	final void initCategories() {
		// Rebuilt from scratch on each call, so any bigInfo set earlier is dropped until the cache
		// below is reapplied.
		categories = new ArrayList<BigPagerCategory>();
		// The five arrays are parallel: index i of each one describes the same category. They are
		// read using categoryNames' length, so all of them must keep nine entries in the same
		// order.
		int length = categoryNames.length;
		for (int i = 0; i < length; i++) {
			BigPagerCategory category = new BigPagerCategory();
			category.name = categoryNames[i];
			category.des = categoryDescriptions[i];
			category.catIds = categoryIds[i];
			category.english_name = englishNames[i];
			category.color = categoryColors[i];
			categories.add(category);
		}
		// The cached pager JSON is applied only when it parses to a non-null object with status 1.
		String cacheJson = preferences.getString("BigCacheJson", "");
		if (!TextUtils.isEmpty(cacheJson)) {
			BigPagerInfo pagerInfo = JsonUtil.fromJson(cacheJson,
					BigPagerInfo.class);
			if (pagerInfo != null && pagerInfo.status == 1) {
				if (pagerInfo.results != null) {
					List<BigPagerInfo.BeanBigInfo> results = pagerInfo.results;
					// Results are matched to categories by index. Fewer than nine leave the last
					// categories without bigInfo; more than nine make categories.get throw.
					for (int i = 0; i < results.size(); i++) {
						categories.get(i).bigInfo = results.get(i);
					}
				}
			}
		}
		// Headers are added only after categories is filled; initHeaderViews creates the category
		// adapter.
		initHeaderViews();

	}

	/**
	 * initData passes sortMode and pageIndex. Every call starts a new task and forwards the clear
	 * flag to it.
	 */
	final void loadTopics(int type, int page, boolean clear) {
		new BigTopicLoadTask(this, this, type, page, clear).execute(new Void[0]);
	}

	/**
	 * Drops the cached first pages of both sorts.
	 */
	final void clearCache() {
		// commit writes synchronously, so both keys are removed from storage before this returns;
		// its result is ignored.
		preferences.edit().remove("zuixin").remove("zuire").commit();
	}

	/**
	 * Empties the topic list and starts again from page 0.
	 */
	final void resetTopics() {
		// Returns to the same state initData starts from. The adapter is null until the first
		// successful showTopics, hence the guard.
		pageIndex = 0;
		topicInfos.clear();
		if (topicAdapter != null) {
			topicAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 添加头部
	 */
	private void initHeaderViews() {
		View topicHeader = View.inflate(context, R.layout.topic_list_header, null);
		// categoryGrid must be set before updateCategoryAdapter, which attaches the adapter to it.
		categoryGrid = (MyGridView) topicHeader
				.findViewById(R.id.topicCategoryGrid);
		updateCategoryAdapter();

		ListView topics = topicListView.getRefreshableView();
		// Headers appear in the order they are added: the category grid first, then the sort bar.
		topics.addHeaderView(topicHeader);

		View categoryHeader = View
				.inflate(context, R.layout.topic_list_category, null);
		final TextView sortByAttention = (TextView) categoryHeader
				.findViewById(R.id.sortByAttention);
		final TextView sortByTime = (TextView) categoryHeader
				.findViewById(R.id.sortByTime);

		// Each sort listener gets its own TextView first and the other one second.
		sortByAttention.setOnClickListener(new HotSortClickListener(this,
				sortByAttention, sortByTime));
		sortByTime.setOnClickListener(new NewSortClickListener(this,
				sortByTime, sortByAttention));
		topics.addHeaderView(categoryHeader);
	}

	/**
	 * Set category adapter to grid view
	 */
	final void updateCategoryAdapter() {

		// The first call creates and attaches the adapter; later calls only notify it.
		if (categoryAdapter == null) {
			categoryAdapter = new CategoryAdapter(this);
			categoryGrid.setAdapter(categoryAdapter);
		} else {
			categoryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 加载分类信息
	 */
	final void loadPagerInfo() {
		new BigPagerInfoTask(this, this).execute();
	}

	/**
	 * Initialize view listeners
	 */
	private void initListeners() {

		searchLayout.setOnClickListener(new SearchClickListener(this));

		// The cast requires the host activity to be a MainActivity.
		MainActivity mainActivity = (MainActivity) getActivity();

		mainActivity.setTabListener(new BigScrollToTopListener(this));
	}

	@Override
	public View initView(LayoutInflater inflater) {
		View view = View.inflate(context, R.layout.fragment_big, null);
		// Fills the @ViewInject fields from the inflated view; topicListView is used right after,
		// so this must come first.
		com.lidroid.xutils.ViewUtils.inject(this, view);
		refreshReceiver = new TopicRefreshReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.belvotix.android.big");
		context.registerReceiver(refreshReceiver, intentFilter);
		// Enables pull-down refresh and loading on scroll; the pull-up gesture stays off.
		topicListView.setPullRefreshEnabled(true);
		topicListView.setPullLoadEnabled(false);
		topicListView.setScrollLoadEnabled(true);
		topicListView
				.setOnRefreshListener(new BigFragmentRefreshListener(this));

		String last_update = AppUtils.getCurrentTimeString();
		topicListView.setLastUpdatedLabel(last_update);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Shows a placeholder for empty or failed image URIs, caches in memory and on disk, scales
		// exactly and decodes as RGB_565.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.temp_icon_layout_bg)
				.showImageOnFail(R.drawable.temp_icon_layout_bg).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
		imageLoader = ImageLoader.getInstance();
		// Must be set before initCategories, which reads "BigCacheJson" from these preferences.
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		initCategories();
		initListeners();
		loadPagerInfo();

		String topicJson = preferences.getString("topic", "");
		if (!TextUtils.isEmpty(topicJson)) {
			BeanTopic beanTopic = JsonUtil.fromJson(topicJson, BeanTopic.class);
			// Cached topics are shown at once with clear set; the network load that follows also
			// passes clear=true.
			showTopics(beanTopic, true);
		}
		loadTopics(sortMode, pageIndex, true);
	}

	/**
	 * 显示话题，clear 为 true 时先清空已有话题，否则追加
	 */
	protected void showTopics(BeanTopic topic, boolean clear) {
		// The early return also skips the refresh-complete calls at the end.
		if (topic == null || topic.status == 0) {
			return;
		}
		emptyLayout.setVisibility(View.GONE);
		if(clear){
			topicInfos.clear();
		}
		// topic.results must be non-null once status is nonzero.
		topicInfos.addAll(topic.results);
		// The adapter is created lazily on the first accepted response and only notified after
		// that.
		if (topicAdapter == null) {
			topicAdapter = new TopicAdapter(this);
			topicListView.getRefreshableView()
					.setAdapter(topicAdapter);
		} else {
			topicAdapter.notifyDataSetChanged();
		}
		topicListView.onPullDownRefreshComplete();
		topicListView.onPullUpRefreshComplete();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in initView.
		context.unregisterReceiver(refreshReceiver);
		refreshReceiver = null;
		// Empties the topic list after the receiver is unregistered.
		topicInfos.clear();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("发现界面");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("发现界面");
		// 同步话题的收藏状态
		if (!TextUtils.isEmpty(AppGlobals.changedTopicPosition) && AppGlobals.changedTopicFavorite == "1") {
			// Flag "1": the position string is parsed as an index into topicInfos, that topic is
			// marked favourite and its favoritors count goes up by one. Both globals are then
			// cleared, so each change is applied once.
			topicInfos.get(Integer.parseInt(AppGlobals.changedTopicPosition)).is_favorite = 1;
			topicInfos.get(Integer.parseInt(AppGlobals.changedTopicPosition)).favoritors++;
			topicAdapter.notifyDataSetChanged();
			AppGlobals.changedTopicPosition = "";
			AppGlobals.changedTopicFavorite = "";
		} else if (!TextUtils.isEmpty(AppGlobals.changedTopicPosition) && AppGlobals.changedTopicFavorite == "0") {
			// Flag "0": the same steps in reverse. The topic is unmarked and its favoritors count
			// goes down by one.
			topicInfos.get(Integer.parseInt(AppGlobals.changedTopicPosition)).is_favorite = 0;
			topicInfos.get(Integer.parseInt(AppGlobals.changedTopicPosition)).favoritors--;
			topicAdapter.notifyDataSetChanged();
			AppGlobals.changedTopicPosition = "";
			AppGlobals.changedTopicFavorite = "";
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
