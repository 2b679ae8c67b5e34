// Stands in for the app's changed copy of SoundCloud's android-crop (its Crop helper, under the name
// the library gives it): picks a picture from the gallery (9162), takes one with the camera into the
// temp file cameraFile (9164), and starts CropImageActivity (6709), which crops it to a square and returns the output.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

public class Crop {

	public static final int REQUEST_PICK = 9162;
	public static final int REQUEST_CAMERA = 9164;
	public static final int REQUEST_CROP = 6709;
	public static final int RESULT_ERROR = 404;
	static final String EXTRA_ASPECT_SQUARE = "aspect_square";
	static final String EXTRA_ERROR = "error";

	/** The camera's temp file, which mode 1 crops. */
	public static File cameraFile = new File(Environment.getExternalStorageDirectory(), "crop_camera.jpg");

	private final Intent cropIntent = new Intent();
	private Uri source;
	private int mode;

	public Crop(Uri source) {
		this.source = source;
	}

	/** Mode 0 crops the given source, mode 1 the camera's temp file. */
	public Crop mode(int mode) {
		this.mode = mode;
		return this;
	}

	/** The Uri the cropped picture is written to. */
	public Crop output(Uri output) {
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return this;
	}

	/** Crops to a square. */
	public Crop asSquare() {
		cropIntent.putExtra(EXTRA_ASPECT_SQUARE, true);
		return this;
	}

	private Intent getIntent(Context context) {
		cropIntent.setClass(context, CropImageActivity.class);
		cropIntent.setData(mode == 1 ? Uri.fromFile(cameraFile) : source);
		return cropIntent;
	}

	public void start(Context context, Fragment fragment) {
		fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
	}

	public void start(Activity activity) {
		activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
	}

	/** Picks a picture from the gallery, for the fragment if there is one, else for the activity. */
	public static void pickImage(Fragment fragment, Context context) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		start(fragment, context, intent, REQUEST_PICK);
	}

	/** Takes a picture with the camera into the temp file cameraFile. */
	public static void takePicture(Fragment fragment, Context context) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		start(fragment, context, intent, REQUEST_CAMERA);
	}

	/**
	 * No ActivityNotFoundException is caught here, while android-crop's pickImage catches it and
	 * shows a toast.
	 */
	private static void start(Fragment fragment, Context context, Intent intent, int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	/** The cropped picture of a crop result. */
	public static Uri getOutput(Intent result) {
		return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}

	/** The error of a failed crop result (result code 404). */
	public static Throwable getError(Intent result) {
		return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
	}
}
