/*
 * Shows the first image of the post being composed, with its tag markers placed as read-only
 * views. It lets the user leave or confirm deleting the image. Everything is read from
 * AppGlobals.publishMode.imageInfoList at index 0. The delete confirmation hands the removal to
 * DiscardImageListener.
 */
package com.belvotix.activity.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.TagView;

public class EditPublishImageActivity extends Activity implements
		View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.editBackButton)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.cancelButton)
	private TextView cancelButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.overlayContainer)
	private RelativeLayout overlayContainer;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.imageView)
	private ImageView imageView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.deleteButton)
	private ImageView deleteButton;

	private void bindListeners() {
		deleteButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void showImage() {
		// The image height is AppGlobals.selectedTab and the width fills the parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, AppGlobals.selectedTab);
		imageView.setLayoutParams(params);
		// Assumes the publish list holds at least one image. Only index 0 is shown.
		Bitmap bitmap = AppGlobals.publishMode.imageInfoList.get(0).bitmap;
		BitmapDrawable d = new BitmapDrawable(bitmap);
		imageView.setBackgroundDrawable(d);
		addMarkers();
	}

	private void addMarkers() {
		// Each stored TagView key is copied into a new TagView for this screen. The stored key
		// itself is not added here.
		for (TagView item : AppGlobals.publishMode.imageInfoList.get(0).map
				.keySet()) {
			TagView tagview = new TagView(this);
			tagview.updateTag(item.label, item.type);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The stored itemIndex is used as the top offset and itemCount as the left offset,
			// both in pixels inside the overlay container.
			params.topMargin = item.itemIndex;
			params.leftMargin = item.itemCount;
			tagview.setLayoutParams(params);
			// The close control is hidden and taps go nowhere, so markers here are view-only.
			tagview.hideClose();
			tagview.setOnClickListener(null);
			overlayContainer.addView(tagview);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editBackButton:
			finish();
			break;
		case R.id.cancelButton:
			finish();
			break;
		case R.id.deleteButton:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您确定要删除此步骤吗？");
			builder.setCancelable(true);
			// A positive answer goes to DiscardImageListener. The negative button only closes the
			// dialog.
			builder.setPositiveButton("确定", new DiscardImageListener(this));
			builder.setNegativeButton("取消", null);
			builder.create().show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_publish_image);
		com.lidroid.xutils.ViewUtils.inject(this);
		showImage();
		bindListeners();
	}

}
