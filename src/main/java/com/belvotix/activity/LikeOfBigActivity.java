package com.belvotix.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.BeanBrand.Brand;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LikeOfBigActivity extends AddressDataActivity implements
		View.OnClickListener {

	/**
	 * These annotated fields are filled by com.lidroid.xutils.ViewUtils.inject(this) in onCreate and are null before that
	 * call.
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.news_info_title_back)
	private TextView backText;
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.loading)
	private LinearLayout loadingLayout;
	String title;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.lvShowPic)
	private PullToRefreshListView refreshListView;
	private BigBrandAdapter brandAdapter;
	ImageLoader brandService;
	List<Brand> brandList = new ArrayList<Brand>();

	String signature, timeStamp;
	
	@SuppressLint("SimpleDateFormat")
	private void initSignature() {
		Digest sha = new Digest();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		Date date = null;
		date = new Date(System.currentTimeMillis() + AppGlobals.lastRefreshTime);
		// The timestamp is the current time on the server's clock (lastRefreshTime is its offset).
		// The MD5 signature covers the id, the device id and this timestamp in that order.
		timeStamp = df.format(date);
		signature = Digest.md5(AppGlobals.userId + AppGlobals.deviceId + timeStamp);
	}

	private void initRefreshView() {
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		refreshListView.setPullRefreshEnabled(false);
		refreshListView
				.setOnRefreshListener(new BigBrandRefreshListener(this));

		// 最后的最新更新的Label
		String label = AppUtils.getCurrentTimeString();
		refreshListView.setLastUpdatedLabel(label);
	}

	private void initViews() {
		backText.setOnClickListener(this);		
		brandService = ImageLoader.getInstance();
	}

	final void onBrandsLoaded(BeanBrand beanBrand) {
		// A null result or status 0 is ignored, so the loading view stays visible.
		if (!(beanBrand == null || beanBrand.status == 0)) {
			// Scroll loading stops when a page holds fewer than a multiple of 20 items, or none.
			// For example, 35 items leaves a remainder of 15, which counts as the last page.
			if ((beanBrand.favorites.size() % 20 > 0)
					|| beanBrand.favorites.size() == 0)
				refreshListView.setScrollLoadEnabled(false);
			loadingLayout.setVisibility(View.GONE);
			// Results are appended, so repeated loads grow brandList.
			brandList.addAll(beanBrand.favorites);
			if (brandAdapter == null) {
				brandAdapter = new BigBrandAdapter(this, this);
				refreshListView.getRefreshableView()
						.setAdapter(brandAdapter);
			} else {
				brandAdapter.notifyDataSetChanged();
			}

			refreshListView.onPullDownRefreshComplete();
			refreshListView.onPullUpRefreshComplete();
		}
	}

	public void loadBrands(String brandTime, boolean forMore) {
		LoveBrandTask task = new LoveBrandTask(this, this, brandTime);
		task.executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_info_title_back:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_like_big_layout);
		com.lidroid.xutils.ViewUtils.inject(this);
		title = "喜爱的大牌";
		// loadBrands runs before the refresh view, views and signature are initialised.
		this.loadBrands("0", false);
		initRefreshView();
		initViews();
		initSignature();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(AppGlobals.removedBrandPosition)) {
			// removedBrandPosition holds a list position. remove(int) removes by index, not by value, and
			// the global is cleared so each removal happens only once. The string must parse as an
			// int within the list's range.
			brandList.remove(Integer.parseInt(AppGlobals.removedBrandPosition));
			AppGlobals.removedBrandPosition = "";
			brandAdapter.notifyDataSetChanged();
		}
	}
}
