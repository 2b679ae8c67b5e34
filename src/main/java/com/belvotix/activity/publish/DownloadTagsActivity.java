package com.belvotix.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.TagInfo;
import com.belvotix.db2.TagDao;
import com.belvotix.ui.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DownloadTagsActivity extends AddressDataActivity implements
		View.OnClickListener {

	@com.c.a.d.a.d(a = R.id.sortButton)
	private TextView sortButton;
	@com.c.a.d.a.d(a = R.id.downloadBackButton)
	private TextView backButton;
	@com.c.a.d.a.d(a = R.id.downloadTagList)
	private ListView tagList;

	private DownloadTagAdapter tagAdapter;

	List<TagInfo> tags;

	TagDao tagStore;

	d_2 imageOptions;
	/**
	 * Downloads tag/tag.zip into the local files folder; the callback receives the row views it
	 * updates.
	 */
	final void downloadTag(final String tag, final RelativeLayout croplayout,
			final RoundProgressBar progressBar, final TextView show) {
		String url = "http://api.sticker-host.example/public/images/download/stickers/"
				+ tag + "/" + tag + ".zip";
		String localPath = "/data/data/com.belvotix/files/" + tag + ".zip";
		new com.c.a.a_2().a(url, localPath,
				new TagDownloadCallback(this, tag, croplayout, show, progressBar));
	}

	final void onTagsLoaded(List<TagInfo> tagInfos) {
		// An empty or null list keeps the current rows instead of clearing them.
		if ((tagInfos == null) || (tagInfos.size() == 0)) {
			return;
		}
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
		this.imageOptions = new f_2().a(true).b(true).c(true)
				.a(new com.e.a.b.c.c_2(0)).a();
		tagStore = new TagDao(this);
		// Cached tags are shown first, then a network load replaces them through onTagsLoaded.
		List<TagInfo> tagInfos = tagStore.getAllTags();
		if (tagInfos.size() > 0) {
			onTagsLoaded(tagInfos);
		}
		new LoadTagsTask(this, this).loadTags(new Void[0]);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// Request 0 returns the chosen tag image URL to the caller with result code 1.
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
		requestWindowFeature(1);
		setContentView(R.layout.activity_download_tag);
		com.c.a.e.a(this);
		this.tags = new ArrayList<TagInfo>();
		initData();
		bindListeners();
	}

}
