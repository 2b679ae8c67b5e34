/*
 * A brand detail screen: a scroll-loading list with two header views, one for the brand (logo,
 * name, description, pronunciation, fans) and one for a list/grid tab switch, followed by the
 * brand's diaries. onCreate reads the brand id, configures the list and calls loadInitialData,
 * which registers a broadcast receiver, builds currentUser from AppGlobals and starts
 * BrandDetailTask. showDiaries adds the headers on the first page and appends each page to
 * diaryList and to the feed adapter. addBrandHeader reads brandInfo, so brandInfo must be set
 * before the first showDiaries call. The receiver is unregistered in onDestroy.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.publish.CropImageActivity;
import com.belvotix.activity.review.PublishReviewActivity;
import com.belvotix.adapter.DiaryFeedAdapter;
import com.belvotix.adapter.FavoriteImageAdapter;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.BeanShowBrand;
import com.belvotix.bean.FavoriteUser;
import com.belvotix.bean.Invitation;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowBrandActivity extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_back)
	private TextView backButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_more)
	ImageView collectButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_loading)
	private LinearLayout loadingLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_refresh_layout)
	private LinearLayout retryLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_refresh_retry)
	private ImageView refreshIcon;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_pull_list)
	private PullToRefreshListView pullListView;

	int brandId;

	/**
	 * The loaded brand detail. addBrandHeader, updateFansSection and most onClick branches read it
	 * without a null check.
	 */
	BeanShowBrand brandInfo;

	private LinearLayout photoLayout;

	private ImageView photoIcon;

	private TextView photoText;

	private ImageView pronounceIcon;

	private RelativeLayout fansLayout;

	private GridView fansGrid;

	private FavoriteImageAdapter fansAdapter;

	private TextView fansCount;

	FavoriteUser currentUser;

	private LinearLayout listTab;

	private LinearLayout gridTab;

	private ImageView listTabIcon;

	private ImageView gridTabIcon;

	public AnimationDrawable pronunciationAnim;

	String backLabel;

	/**
	 * Set to 0 in loadInitialData. At 0 the photo area opens the photo dialog, and any other value
	 * opens PublishReviewActivity.
	 */
	private int reviewState;

	private RemoveBrandReceiver uploadReceiver;

	/**
	 * The list position and pixel offset that setSelectionFromTop restores when either tab is
	 * picked.
	 */
	int savedPosition;

	int savedOffset;

	boolean isResumed = true;

	/**
	 * Every diary loaded so far. Its size decides whether updateLoadMore keeps scroll loading on,
	 * and whether the grid tab loads first.
	 */
	public List<BeanDiaryAndTag> diaryList = new ArrayList<BeanDiaryAndTag>();
	/**
	 * Two adapters over the same diaries: DiaryListAdapter for the list tab and DiaryFeedAdapter
	 * for the grid tab. showDiaries appends each page to the list that getDiaries returns.
	 */
	DiaryListAdapter diaryAdapter;
	DiaryFeedAdapter brandDiaryAdapter;

	void loadDiaries(String ugcId) {
		// The grid tab passes "0" here when no diaries are loaded yet.
		BrandUgcTask task = new BrandUgcTask(this, this, ugcId);
		task.execute(new Void[0]);
	}

	/**
	 * true asks the task to collect the brand and false to uncollect it; onClick chooses from
	 * is_collected.
	 */
	private void toggleCollect(boolean result, int brandId) {
		CollectBrandTask task = new CollectBrandTask(this, this, result,
				brandId);
		task.execute(new Void[0]);
	}

	/**
	 * Wraps each diary of the page in a new BeanDiaryAndTag and keeps the order. An empty page
	 * gives an empty list.
	 */
	private List<BeanDiaryAndTag> buildDiaryList(Invitation invitation) {
		List<Invitation.Diary> list = invitation.results;
		List<BeanDiaryAndTag> newList = new ArrayList<BeanDiaryAndTag>();
		for (int i = 0; i < list.size(); i++) {
			BeanDiaryAndTag dt = new BeanDiaryAndTag();
			dt.setDiary(list.get(i));
			newList.add(dt);
		}
		return newList;
	}

	private void configPullView() {
		// Only loading on scroll to the end is on; pull-down refresh and pull-up loading are off.
		// The last-updated label is set once, to the current time.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		pullListView.setPullRefreshEnabled(false);
		pullListView.setOnRefreshListener(new BrandRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();
		pullListView.setLastUpdatedLabel(label);
	}

	private void loadInitialData() {

		pullListView.setOnScrollListener(new BrandScrollListener(this));

		// Registered here and unregistered in onDestroy. onCreate always calls this method, so the
		// receiver is registered by the time onDestroy runs.
		uploadReceiver = new RemoveBrandReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Listens for the "com.belvotix.android.ugc" broadcast.
		filter.addAction("com.belvotix.android.ugc");
		registerReceiver(uploadReceiver, filter);

		backButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		retryLayout.setOnClickListener(this);

		reviewState = 0;
		backButton.setText("返回");
		backLabel = "返回";

		// userId is used as the user id here; the click handlers treat "0" as not
		// logged in.
		currentUser = new FavoriteUser();
		currentUser.user_id = AppGlobals.userId;
		currentUser.image_url = AppGlobals.userImageUrl;

		// Both adapters are made before the detail task starts, so showDiaries can append to them
		// and attach them.
		diaryAdapter = new DiaryListAdapter(this);
		brandDiaryAdapter = new DiaryFeedAdapter(this);

		BrandDetailTask task = new BrandDetailTask(this, this);
		task.execute(new Void[0]);
	}

	private void updateLoadMore() {
		pullListView.setPullLoadEnabled(false);
		// a short or empty page means there is nothing more to load
		if (diaryList.size() % 24 > 0 || diaryList.size() == 0) {
			// With pages of 24, a total of 48 leaves loading on, while 50 (48 plus a page of 2) or
			// 0 turns it off.
			pullListView.setScrollLoadEnabled(false);
		}
	}

	/**
	 * Adds the list/grid switch as a header. showDiaries calls this after addBrandHeader, so the
	 * switch sits below the brand header.
	 */
	private void addTabHeader() {
		View inflater = View.inflate(this,
				R.layout.brand_tab_layout, null);
		listTab = (LinearLayout) inflater.findViewById(R.id.brand_tab_list);
		gridTab = (LinearLayout) inflater.findViewById(R.id.brand_tab_grid);
		listTabIcon = (ImageView) inflater
				.findViewById(R.id.brand_tab_list_icon);
		gridTabIcon = (ImageView) inflater
				.findViewById(R.id.brand_tab_grid_icon);
		listTab.setOnClickListener(this);
		gridTab.setOnClickListener(this);

		ListView refreshableView = pullListView.getRefreshableView();
		refreshableView.addHeaderView(inflater);
	}

	/**
	 * Fills the brand header from brandInfo and adds it to the list. The logo address is logo_url
	 * with a fixed prefix and an "_f.png" suffix.
	 */
	private void addBrandHeader() {
		View inflater = View.inflate(this,
				R.layout.brand_header_layout, null);
		ImageView brandLogo = (ImageView) inflater
				.findViewById(R.id.brand_detail_logo);
		LinearLayout takePhotoLayout = (LinearLayout) inflater
				.findViewById(R.id.brand_detail_photo_layout);
		photoIcon = (ImageView) inflater
				.findViewById(R.id.brand_detail_photo_icon);
		photoText = (TextView) inflater
				.findViewById(R.id.brand_detail_photo_text);
		fansLayout = (RelativeLayout) inflater
				.findViewById(R.id.brand_detail_fans_layout);
		fansGrid = (GridView) inflater
				.findViewById(R.id.brand_detail_fans_list);
		fansCount = (TextView) inflater
				.findViewById(R.id.brand_detail_fans_edit);
		photoLayout = (LinearLayout) inflater
				.findViewById(R.id.brand_detail_photo_layout_two);
		pronounceIcon = (ImageView) inflater
				.findViewById(R.id.brand_detail_pronounce_icon);
		TextView brandName = (TextView) inflater
				.findViewById(R.id.brand_detail_name);
		TextView brandDescription = (TextView) inflater
				.findViewById(R.id.brand_detail_description);

		ImageLoader.getInstance()
				.displayImage("http://img.example/" + brandInfo.result.brand_detail.logo_url + "_f.png",
						brandLogo, imageOptions);

		// is_collected 0 shows the collect icon; any other value shows the uncollect icon.
		if (brandInfo.result.brand_detail.is_collected == 0) {
			collectButton.setBackgroundResource(R.drawable.brand_like_icon);
		} else {
			collectButton.setBackgroundResource(R.drawable.brand_uncollect_icon);
		}

		updateFansSection();

		brandName.setText(brandInfo.result.brand_detail.name);
		brandDescription.setText(brandInfo.result.brand_detail.description);
		// Without an audio URL the icon is hidden. The area stays clickable, but its click does
		// nothing then.
		if (TextUtils.isEmpty(brandInfo.result.brand_detail.pronunciation_url)) {
			pronounceIcon.setVisibility(View.INVISIBLE);
		}

		photoIcon.setBackgroundResource(R.drawable.publish_photo_icon);
		photoText.setText("拍照");

		takePhotoLayout.setOnClickListener(this);
		fansCount.setOnClickListener(this);
		photoLayout.setOnClickListener(this);

		ListView refreshableView = pullListView.getRefreshableView();
		refreshableView.addHeaderView(inflater);
	}

	/**
	 * With no fans the section is hidden. Up to 6 fans shows only the avatar grid with 8 dp
	 * spacing. Above 6 the spacing drops to 2 dp and the count is shown, so 15 fans shows "15".
	 * The adapter is made once from new_favoritor_list, and later calls only notify it.
	 */
	final void updateFansSection() {
		if (brandInfo.result.brand_detail.favoritors == 0) {
			fansLayout.setVisibility(View.GONE);
		} else {
			fansLayout.setVisibility(View.VISIBLE);
			if (brandInfo.result.brand_detail.favoritors <= 6) {
				fansCount.setVisibility(View.GONE);
				fansGrid.setHorizontalSpacing(AppUtils.dpToPx(this, 8));
			} else {
				fansGrid.setHorizontalSpacing(AppUtils.dpToPx(this, 2));
				fansCount.setVisibility(View.VISIBLE);
				fansCount.setText(new StringBuilder().append(
						brandInfo.result.brand_detail.favoritors).toString());
			}
			if (fansAdapter == null) {
				fansAdapter = new FavoriteImageAdapter(this,
						brandInfo.result.brand_detail.new_favoritor_list);
				fansGrid.setAdapter(fansAdapter);
			} else {
				fansAdapter.notifyDataSetChanged();
			}
		}
	}

	protected void showDiaries(Invitation invitation) {
		// A null or status-0 page is dropped, and the loading view stays up. Headers are added
		// only while the list has none, so only the first accepted page adds them.
		if (invitation == null || invitation.status == 0) {
			return;
		}

		ListView refreshableView = pullListView.getRefreshableView();
		if (refreshableView.getHeaderViewsCount() == 0) {
			addBrandHeader();
			addTabHeader();
		}

		loadingLayout.setVisibility(View.GONE);

		refreshIcon.setBackgroundResource(R.drawable.refresh_icon);
		// From here on the retry area uses ShareClickListener2 instead of this activity's onClick.
		retryLayout.setOnClickListener(new ShareClickListener2(this));

		List<BeanDiaryAndTag> list = buildDiaryList(invitation);
		// Each page goes to both diaryList and the feed adapter's list, so both tabs show the same
		// diaries.
		diaryList.addAll(list);
		brandDiaryAdapter.getDiaries().addAll(list);

		updateLoadMore();

		// The list adapter is attached on the first page. Later pages notify both adapters,
		// whichever one is showing.
		if (refreshableView.getAdapter() == null) {
			refreshableView.setAdapter(diaryAdapter);
		} else {
			diaryAdapter.notifyDataSetChanged();
			brandDiaryAdapter.notifyDataSetChanged();
		}

		// Ends any running pull-down or pull-up indicator.
		pullListView.onPullDownRefreshComplete();
		pullListView.onPullUpRefreshComplete();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK goes on. AppNavigator turns the result into an image URI, and a non-null
		// URI is sent to CropImageActivity.
		if (resultCode != RESULT_OK) {
			return;
		}
		Uri uri = AppNavigator.handleActivityResult(null, this,
				requestCode, resultCode, data);
		if (uri != null) {
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.setData(uri);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.brand_back:
			finish();
			break;

		case R.id.brand_more:
			if (AppGlobals.userId.equals("0")) {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			} else {
				// Flips the current state: is_collected 0 collects the brand, and any other value
				// uncollects it.
				if (brandInfo.result.brand_detail.is_collected == 0) {
					toggleCollect(true, brandInfo.result.brand_detail.id);
				} else {
					toggleCollect(false, brandInfo.result.brand_detail.id);
				}
			}
			break;

		case R.id.brand_detail_photo_layout:
			// A logged-out user is sent to login. Otherwise reviewState picks between the photo
			// dialog and the review publisher.
			if (AppGlobals.userId.equals("0")) {
				AppNavigator.startLogin(this);
			} else {
				if (reviewState == 0) {
					AppNavigator.showPhotoDialogForContext(this);
				} else {
					intent = new Intent(this, PublishReviewActivity.class);
					startActivity(intent);
				}
			}
			break;

		case R.id.brand_detail_photo_layout_two:
			if (!TextUtils.isEmpty(brandInfo.result.brand_detail.pronunciation_url)) {
				// MediaPlayer.create returns null when the source cannot be prepared, and then
				// nothing plays or animates.
				MediaPlayer player = MediaPlayer.create(this, Uri
						.parse("http://img.example/" + brandInfo.result.brand_detail.pronunciation_url));
				if (player == null) {
					break;
				}
				player.start();
				pronounceIcon.setBackgroundDrawable(pronunciationAnim);
				pronunciationAnim.start();
				// ReleasePlayerRunnable gets the player after 5000 ms, and ResetDrawableRunnable
				// runs after the clip's duration in milliseconds.
				new Handler().postDelayed(new ReleasePlayerRunnable(this,
						player), 5000);
				new Handler().postDelayed(
						new ResetDrawableRunnable(this),
						player.getDuration());
			}
			break;

		case R.id.brand_detail_fans_edit: {
			// A fan count of zero shows a toast instead of opening the fans screen. Otherwise the
			// name, id and count go to ShowBrandFansActivity as extras.
			if (brandInfo.result.brand_detail.favoritors == 0) {
				Toast.makeText(getApplicationContext(), "该品牌暂时没人关注",
						Toast.LENGTH_SHORT).show();
				break;
			}
			intent = new Intent(this, ShowBrandFansActivity.class);
			intent.putExtra("brand_name",
					brandInfo.result.brand_detail.name);
			intent.putExtra("brand_id", brandInfo.result.brand_detail.id);
			intent.putExtra("fans_num",
					brandInfo.result.brand_detail.favoritors);
			startActivity(intent);
		}
			break;

		case R.id.brand_tab_list:
			// The list tab attaches the list adapter again and restores savedPosition and
			// savedOffset.
			listTabIcon.setBackgroundResource(R.drawable.brand_tab_left_pressed);
			gridTabIcon
					.setBackgroundResource(R.drawable.brand_icon_gray_right);
			pullListView.getRefreshableView().setAdapter(diaryAdapter);
			pullListView.getRefreshableView().setSelectionFromTop(
					savedPosition, savedOffset);
			break;

		case R.id.brand_tab_grid:
			listTabIcon.setBackgroundResource(R.drawable.brand_tab_left);
			gridTabIcon
					.setBackgroundResource(R.drawable.brand_tab_right_pressed);
			// When no diaries are loaded the grid tab starts a load and leaves the adapter as it
			// is. Otherwise it attaches the feed adapter and restores the saved position.
			if (diaryList.size() == 0) {
				loadDiaries("0");
			} else {
				pullListView.getRefreshableView().setAdapter(brandDiaryAdapter);
				pullListView.getRefreshableView().setSelectionFromTop(
						savedPosition, savedOffset);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_brand_detail);
		com.lidroid.xutils.ViewUtils.inject(this);

		// A missing id extra gives 0xffffffff, which is -1 as an int.
		brandId = getIntent().getIntExtra("id", 0xffffffff);

		// The pronunciation animation is loaded once and reused for every playback.
		pronunciationAnim = (AnimationDrawable) getResources().getDrawable(
				R.drawable.animation_pronunciation);

		// configPullView runs before loadInitialData, so the list is set up before the detail task
		// starts.
		configPullView();
		loadInitialData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterReceiver(uploadReceiver);
		uploadReceiver = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isResumed is set back to true each time the activity returns to the foreground.
		isResumed = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
