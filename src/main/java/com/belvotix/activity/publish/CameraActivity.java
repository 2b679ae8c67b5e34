/*
 * Camera capture screen for starting a post. It builds a front and a back CameraPreview up front
 * and swaps which one sits in the preview container. It shoots through the current preview, and it
 * can also pick an image from the gallery instead. A gallery result arrives in onActivityResult as
 * a Bitmap, is converted to bytes and is passed to ImageProcessActivity. It also makes sure
 * AppGlobals.publishMode exists and pauses the orientation listener while the screen is not in the
 * foreground.
 */
package com.belvotix.activity.publish;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Thumbnails;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.PublishDiaryMode;
import com.belvotix.camera.CameraPreview;
import com.belvotix.util.AppUtils;
import com.belvotix.util.BitmapUtil;

import java.io.IOException;

public class CameraActivity extends Activity implements View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.previewContainer)
	private FrameLayout previewContainer;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.albumButton)
	private ImageView albumButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.shootButton)
	private ImageButton shootButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.switchCameraButton)
	private ImageView switchCameraButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.closeButton)
	private ImageView closeButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.flashButton)
	private ImageView flashButton;

	private View overlayView;

	/**
	 * Starts false because onCreate shows the front preview first. The switch handler keeps this
	 * flag in step with currentPreview.
	 */
	boolean usingBackCamera = false;

	int rotation;

	private CameraPreview backPreview, frontPreview, currentPreview;

	private OrientationEventListener orientationListener;

	/**
	 * Matches the flash button drawable: 0 shows off, 1 shows on, 2 shows auto.
	 */
	private int flashMode = 0;

	private void layoutPreview() {
		// The preview height is AppGlobals.selectedTab plus 120 dp converted to pixels for this
		// screen's density.
		int height = AppGlobals.selectedTab + AppUtils.dpToPx(this, 120.0F);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		previewContainer.setLayoutParams(params);
		int glassLeftRight = AppUtils.dpToPx(this, 5.0F);
		// The space left under the preview is AppGlobals.totalPages minus the preview height.
		int screenMargin = AppGlobals.totalPages - height;
		if (screenMargin < glassLeftRight * 2) {
			new RelativeLayout.LayoutParams(
					screenMargin - glassLeftRight * 2, screenMargin
							- glassLeftRight * 2);
		}
	}

	private void bindClicks() {
		albumButton.setOnClickListener(this);
		shootButton.setOnClickListener(this);
		switchCameraButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		flashButton.setOnClickListener(this);
	}

	private boolean hasCamera() {
		return getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
	}

	public String lastImagePath() {
		ContentResolver cr = getContentResolver();
		Cursor cursor;
		String path = null;
		String[] thumbColumns = new String[] { Thumbnails._ID,
				Thumbnails.IMAGE_ID, Thumbnails.DATA };
		// Queries every external image thumbnail and takes the DATA path of the last row. The
		// result stays null when the query returns no rows.
		cursor = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, null,
				null, null);
		if (cursor.moveToLast()) {
			int fileds = cursor.getColumnIndex(Thumbnails.DATA);
			path = cursor.getString(fileds);
		}
		return path;
	}

	public void playShutterSound() {
		// A new MediaPlayer is created for each shot.
		MediaPlayer player = MediaPlayer.create(this, R.raw.can_photo);
		player.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			Bitmap bmp = (Bitmap) data.getParcelableExtra("data");
			// Some pickers return only a content URI and no inline "data" bitmap, so the image is
			// then loaded through the content resolver. If both are missing, nothing is started.
			if (bmp == null && data.getData() != null) {
				try {
					bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bmp == null) {
				return;
			}
			Intent intent = new Intent(this, ImageProcessActivity.class);
			byte[] by = BitmapUtil.toBytes(bmp);
			// The whole image travels as a byte array extra inside the intent.
			intent.putExtra("image", by);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.albumButton:
			// Asks a content picker for an image, with crop extras for a 1:1 crop of 250 by 250
			// returned inline as JPEG data. The result comes back with request code 0.
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setType("image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 250);
			intent.putExtra("outputY", 250);
			intent.putExtra("outputFormat", "JPEG");
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 0);
			break;
		case R.id.shootButton:
			playShutterSound();
			// The capture result is handled in PhotoCaptureCallback.
			currentPreview.takePicture(new PhotoCaptureCallback(this));
			break;
		case R.id.switchCameraButton:
			// Removing all views and then adding the preview before the overlay keeps the overlay
			// drawn on top of the newly chosen camera.
			if (usingBackCamera) {
				currentPreview = frontPreview;
				previewContainer.removeAllViews();
				previewContainer.addView(currentPreview);
				previewContainer.addView(overlayView);
				usingBackCamera = false;
				flashButton
						.setBackgroundResource(R.drawable.btn_camera_flash_off);
				flashMode = 0;
			} else {
				currentPreview = backPreview;
				previewContainer.removeAllViews();
				previewContainer.addView(currentPreview);
				previewContainer.addView(overlayView);
				usingBackCamera = true;
				flashButton
						.setBackgroundResource(R.drawable.btn_camera_flash_auto);
				// The back camera starts in auto (2) and the front camera in off (0).
				flashMode = 2;
			}
			break;
		case R.id.closeButton:
			finish();
			break;
		case R.id.flashButton:
			// Cycling only runs while usingBackCamera is false.
			if (!usingBackCamera) {
				flashMode++;
				// Cycles 0, 1, 2 and back to 0. For example, from auto (2) the next value is 3 % 3
				// = 0, which is off.
				flashMode = flashMode % 3;
				if (flashMode == 0) {
					flashButton
							.setBackgroundResource(R.drawable.btn_camera_flash_off);
				} else if (flashMode == 1) {
					flashButton
							.setBackgroundResource(R.drawable.btn_camera_flash_on);
				} else if (flashMode == 2) {
					flashButton
							.setBackgroundResource(R.drawable.btn_camera_flash_auto);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_camera);
		com.lidroid.xutils.ViewUtils.inject(this);
		layoutPreview();
		bindClicks();
		// Both previews are created right away, but only one is attached to the container at a
		// time.
		orientationListener = new CameraOrientationListener(this, this);
		frontPreview = new CameraPreview(this, true);
		backPreview = new CameraPreview(this, false);
		overlayView = View.inflate(this, R.layout.layer_camera_overlay, null);
		// The overlay is inflated separately, so its own annotated views are injected from it with
		// a second inject call.
		com.lidroid.xutils.ViewUtils.inject(this, overlayView);

		// Without the system camera feature the screen finishes right away.
		if (hasCamera()) {
			currentPreview = frontPreview;
			previewContainer.addView(currentPreview);
			previewContainer.addView(overlayView);
		} else {
			finish();
			System.out.println("错误----------------------");
		}

		// The newest thumbnail becomes the album button's background as a preview of the gallery.
		String lastImagePath = lastImagePath();
		Drawable dw = BitmapDrawable.createFromPath(lastImagePath);
		albumButton.setBackgroundDrawable(dw);
		// Later publish screens read AppGlobals.publishMode, so an empty one is created when none
		// exists.
		if (AppGlobals.publishMode == null)
			AppGlobals.publishMode = new PublishDiaryMode();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener is enabled in onResume and disabled here, so orientation callbacks only
		// arrive while the screen is in the foreground.
		if (orientationListener != null) {
			orientationListener.disable();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (orientationListener != null) {
			orientationListener.enable();
		}
	}

}
