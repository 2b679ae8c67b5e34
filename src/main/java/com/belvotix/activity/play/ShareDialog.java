/*
 * Bottom share sheet for one photo post: a grid of share targets plus a report or delete entry.
 * share() stores the title, text, image URL, owner, post id and link, then starts a thread that
 * loads the picture into shareImage for the share calls. onCreate fills the grid through
 * ShareItemAdapter, routes taps to ShareItemClickListener and binds the cancel text to
 * DismissClickListener. These helpers read and write the package fields here directly.
 */
package com.belvotix.activity.play;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.SafyShare;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.belvotix.R;

public class ShareDialog extends Dialog {
	private GridView gridView;
	private TextView cancelButton;

	SafyShare shareSdk;

	/**
	 * shareItems and shareIcons are parallel arrays indexed by grid position. The last entry,
	 * index 5, is the report item, which the adapter turns into delete for the owner.
	 */
	String[] shareItems = { "新浪", "微信", "朋友圈", "人人", "QQ", "举报" };
	int[] shareIcons = { R.drawable.sina_logo, R.drawable.wechat_logo, R.drawable.moments_logo, R.drawable.renren_logo, R.drawable.qq_logo,
			R.drawable.report };

	String shareTitle;
	String shareText;
	String imageUrl;
	Bitmap shareImage;
	public DisplayImageOptions displayOptions;
	String shareUrl;
	/**
	 * In mode 0 the adapter shows only the first five items, which hides the report entry.
	 */
	int mode;
	Context context;
	String reportLabel;
	String ownerId;
	String ugcId;
	
	public ShareDialog(Context context, int theme, int mode) {
		super(context, theme);
		this.context = context;
		this.mode = mode;
		shareSdk = new SafyShare(context);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	protected void reportOrDelete() {
		// Runs only if a network is found; otherwise executeIfOnline shows a toast.
		new ReportOrDeleteTask(this).executeIfOnline(new Void[0]);
	}
	
	public void share(String shareTitle, String picUrl, String content, String ownerId,String ugcId, String baseURL) {
		this.imageUrl = picUrl;
		this.shareText = content;
		this.ownerId = ownerId;
		this.ugcId = ugcId;
		this.shareTitle = shareTitle;
		shareUrl = baseURL;
		new Thread(imageLoadTask).start();
	}
	
	private Runnable imageLoadTask = new ShareImageLoader(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		gridView = (GridView) findViewById(R.id.dialog_share_gridview);
		cancelButton = (TextView) findViewById(R.id.dialog_share_cancel);
		
		gridView.setAdapter(new ShareItemAdapter(this));
		gridView.setSelector(new ColorDrawable(0));

		gridView.setOnItemClickListener(new ShareItemClickListener(this));

		cancelButton.setOnClickListener(new DismissClickListener(this));
	}

	
}
