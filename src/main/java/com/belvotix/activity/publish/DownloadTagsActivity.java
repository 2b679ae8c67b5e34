/*
 * Store of downloadable sticker tag groups. Tags cached in TagDao are shown first, then
 * LoadTagsTask fetches the list online, and onTagsLoaded replaces the shown list with that result.
 * downloadTag saves a group's zip into the app's files directory and reports progress to the row's
 * views through TagDownloadCallback. A pick made in a child screen comes back with request code 0
 * and is passed on to the caller as result 1.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.TagInfo;
import com.belvotix.db2.TagDao;
import com.belvotix.ui.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DownloadTagsActivity extends AddressDataActivity implements
		View.OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.sortButton)
	private TextView sortButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.downloadBackButton)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.downloadTagList)
	private ListView tagList;

	private DownloadTagAdapter tagAdapter;

	List<TagInfo> tags;

	TagDao tagStore;

	DisplayImageOptions imageOptions;
	/**
	 * Both the remote path and the local zip name are built from the tag name. The row's layout,
	 * progress bar and text are handed to the callback so it can update that row.
	 */
	final void downloadTag(final String tag, final RelativeLayout croplayout,
			final RoundProgressBar progressBar, final TextView show) {
		String url = "http://api.sticker-host.example/public/images/download/stickers/"
				+ tag + "/" + tag + ".zip";
		String localPath = "/data/data/com.belvotix/files/" + tag + ".zip";
		new com.lidroid.xutils.HttpUtils().download(url, localPath,
				new TagDownloadCallback(this, tag, croplayout, show, progressBar));
	}

	final void onTagsLoaded(List<TagInfo> tagInfos) {
		// A null or empty result keeps the current list instead of clearing it.
		if ((tagInfos == null) || (tagInfos.size() == 0)) {
			return;
		}
		// The list is replaced in place because the adapter holds this same list instance.
		if (this.tags.size() > 0) {
			this.tags.clear();
		}
		this.tags.addAll(tagInfos);
		if (this.tagAdapter == null) {
			this.tagAdapter = new DownloadTagAdapter(this);
			this.tagList.setAdapter(this.tagAdapter);
		} else {
			this.tagAdapter.notifyDataSetChanged();
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		tagList.setOnItemClickListener(new TagItemClickListener(this));
	}

	private void initData() {
		this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).build();
		tagStore = new TagDao(this);
		// The cached tags appear right away. The online task then replaces them through
		// onTagsLoaded only when it has results.
		List<TagInfo> tagInfos = tagStore.getAllTags();
		if (tagInfos.size() > 0) {
			onTagsLoaded(tagInfos);
		}
		new LoadTagsTask(this, this).executeIfOnline(new Void[0]);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// A result for request code 0 carries the chosen "imageTagUrl". It is forwarded as result
		// 1, and this screen closes.
		if ((requestCode == 0) && (paramIntent != null)) {
			String imageTagUrl = paramIntent.getStringExtra("imageTagUrl");
			Intent intent = new Intent(this, ImageProcessActivity.class);
			intent.putExtra("imageTagUrl", imageTagUrl);
			setResult(1, intent);
			finish();
		}
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.downloadBackButton:
			finish();
			break;
		case R.id.sortButton:
			startActivity(new Intent(this, SortTagsActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_download_tag);
		com.lidroid.xutils.ViewUtils.inject(this);
		// The list must exist before initData, because onTagsLoaded adds to it.
		this.tags = new ArrayList<TagInfo>();
		initData();
		bindListeners();
	}

}
