/*
 * Static helpers for the app's screens: they build and start activity intents, gate actions on the
 * login state in AppGlobals, send action-string broadcasts with small type or flag extras, format
 * and truncate strings, and drive the avatar and background photo flow. That flow runs in a fixed
 * order. A dialog method installs one of this package's listeners, and the listener starts a pick
 * or camera request through Crop. The host then forwards each result to handleActivityResult,
 * which starts the crop step and finally returns the cropped Uri.
 */
package com.belvotix.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.big.ShowBrandActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.myinfo.PersonalPublicActivity;
import com.belvotix.activity.news.Review_Detail;
import com.belvotix.activity.play.UgcCommentActivity;
import com.belvotix.activity.review.ReviewCommentActivity;
import com.belvotix.ui.ActionSheetDialog;
import com.belvotix.ui.SheetColor;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppNavigator {
	
	/**
	 * Set only by showPhotoDialog and dismissed by AvatarCameraClickListener and
	 * AvatarAlbumClickListener, so those listeners must only fire after showPhotoDialog has run.
	 */
	static AlertDialog photoDialog;
	
	/**
	 * Only builds the intent and does not start it, so the caller decides how to launch it, for
	 * example through startIfLoggedIn.
	 */
	public static Intent createPersonalIntent(
			final Context context, final String friendId) {
		Intent intent = new Intent(context, PersonalPublicActivity.class);
		intent.putExtra("friend_id", friendId);
		return intent;
	}

	/**
	 * Yields the cropped image Uri only on RESULT_OK. On Crop.RESULT_ERROR it shows the error
	 * message as a toast and returns null, and any other code, such as a cancel, also returns
	 * null.
	 */
	private static Uri getCropResult(int resultCode, Intent result,
			Context context) {
		Uri resultUri = null;
		if (resultCode == Activity.RESULT_OK) {
			resultUri = Crop.getOutput(result);
		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(context,
					Crop.getError(result).getMessage(),
					Toast.LENGTH_SHORT).show();
		}
		return resultUri;
	}

	/**
	 * Is called from the host's activity-result handling for every request code, and it advances
	 * the flow one step. A picked image is sent on to cropping and null is returned. A camera shot
	 * is cropped in place into Crop.cameraFile with mode 1 and null is returned. Only the crop
	 * request returns a Uri, through getCropResult. Unrelated request codes return null. When
	 * fragment is null, context must be an Activity because of the casts.
	 */
	public static Uri handleActivityResult(Fragment fragment, Context context,
			int requestCode, int resultCode, Intent result) {
		if (requestCode == Crop.REQUEST_PICK) {
			// 裁剪返回的图片
			startCrop(result.getData(), fragment, context);
		} else if (requestCode == Crop.REQUEST_CAMERA) {
			// 裁剪 Crop.cameraFile 文件中的图片
			if (fragment != null) {
				// Input and output are both Crop.cameraFile, so the cropped square overwrites the
				// photo just taken.
				new Crop(null).mode(1)
						.output(Uri.fromFile(Crop.cameraFile)).asSquare()
						.start(context, fragment);
			} else {
				(new Crop(null)).mode(1)
						.output(Uri.fromFile(Crop.cameraFile)).asSquare()
						.start((Activity) context);
			}
		} else if (requestCode == Crop.REQUEST_CROP) {
			// 裁剪结果
			return getCropResult(resultCode, result, context);
		}
		return null;
	}

	/**
	 * 将毫秒时间戳格式化为日期字符串
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatTimestamp(String time) {
		// Formats in the device's default time zone; for example "0" gives "1970-01-01 00:00:00"
		// when that zone is UTC.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A non-numeric or empty time string throws NumberFormatException here.
		Long timelong = Long.parseLong(time);
		String each_date = sdf.format(new Date(timelong));
		return each_date;
	}

	/**
	 * 从utf-8编码的字节中获取指定上限大小基本的字符串
	 */
	public static String truncateUtf8(String string, int max) {
		// Returns null for null input, for a non-positive max when the string is longer than max
		// bytes, and when nothing whole fits.
		if (string != null) {
			// Bytes use the platform default charset, so max is counted in those bytes, not in
			// characters.
			byte[] sub = string.getBytes();
			if(sub.length<=max){
				return string;
			}
			if (max > 0) {
				// Decodes the first max bytes; if the cut falls inside a multi-byte character, the
				// decoder puts a replacement character at the end.
				String ss = new String(sub, 0, max);
				int len = ss.length();
				// Detects that replacement by comparing the last decoded char with the original at
				// the same index. For example, "aé" is 3 UTF-8 bytes; with max 2 the decode is "a"
				// plus a replacement char, which differs from 'é', so "a" is returned.
				if (string.charAt(len - 1) != ss.charAt(len - 1)) {
					// With a single broken character, such as "é" with max 1, nothing whole
					// remains and null is returned.
					if (len < 2) {
						return null;
					}
					ss = ss.substring(0, len - 1);
				}
				return ss;
			}
		}
		return null;
	}
	
	
	public static void startLogin(final Context context){
		Intent intent = new Intent(context,LoginActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * The crop always writes to the same "cropped" file in the cache directory, so each crop
	 * replaces the previous result. Mode 0 is used here, while camera shots use mode 1.
	 */
	private static void startCrop(Uri source, Fragment fragment,
			Context context) {
		Uri destination = Uri.fromFile(new File(context.getCacheDir(),
				"cropped"));
		if (fragment != null) {
			new Crop(source).mode(0)
					.output(destination).asSquare().start(context, fragment);
		} else {
			new Crop(source).mode(0)
					.output(destination).asSquare().start((Activity) context);
		}
	}

	public static void startPersonalPublic(final Context context,
			String friend_id, String titleName) {
		Intent intent = new Intent(context, PersonalPublicActivity.class);
		intent.putExtra("title_text", titleName);
		intent.putExtra("friend_id", friend_id);
		context.startActivity(intent);
	}
	
	/**
	 * A userId of "0" marks a logged-out user; in that case the given intent is dropped and the
	 * login screen opens instead.
	 */
	public static void startIfLoggedIn(Intent intent,Context context){
		if(AppGlobals.userId.equals("0")){
			startLogin(context);
		}else{
			context.startActivity(intent);
		}
	}
	
	/**
	 * Offers camera first, then album. Each choice starts a Crop request whose result must come
	 * back through handleActivityResult.
	 */
	public static void showPhotoChooser(Fragment fragment,Context context){
		new ActionSheetDialog(context).builder()
				.setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false)
				.addSheetItem("从相机拍摄", SheetColor.Blue, new FragmentTakePhotoListener(fragment,context))
				.addSheetItem("从相册选取", SheetColor.Blue, new FragmentPickPhotoListener(fragment,context)).show();
		
	}

	/**
	 * The work is posted to the parent's queue so that it runs after layout, when the view's hit
	 * rectangle has real bounds. touchArea must already have a View parent, or the cast fails.
	 */
	public static void expandTouchArea(final View touchArea, final int top,
			final int bottom, final int left, final int right) {
		((View) touchArea.getParent()).post(new TouchAreaExpander(touchArea,
				top, bottom, left, right));
	}
	

	public static boolean isLoggedIn() {
		return !AppGlobals.userId.equals("0");
	}
	
	public static Intent createUgcCommentIntent(Context context, String ugcId){
		Intent intent=new Intent(context,UgcCommentActivity.class);
		intent.putExtra("ugc_id", ugcId);
		return intent;
	}
	
	/**
	 * Falls back to "" if the package lookup fails, so callers never receive null from this
	 * method.
	 */
	public static String getVersionName(Context context){
		PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        String versionName;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
		return versionName;
	}
	
	

	/**
	 * Zeroes every unread counter on the shared AppGlobals.friendNoticeInfos and sets the update
	 * time to the all-zero string.
	 */
	public static void resetNewCounts() {
		AppGlobals.friendNoticeInfos.setNew_ugc_count(0);
		AppGlobals.friendNoticeInfos.setNew_anonymous_count(0);
		AppGlobals.friendNoticeInfos.setNew_friends(0);
		AppGlobals.friendNoticeInfos.setCommented_count(0);
		AppGlobals.friendNoticeInfos.setNew_ugc_stickers(0);
		AppGlobals.friendNoticeInfos.setUpdate_time("0000-00-00 00:00:00");
		AppGlobals.friendNoticeInfos.setRated_count(0);
		AppGlobals.friendNoticeInfos.setNotice_count(0);
	}

	/**
	 * The broadcast senders below differ only in action string and extras; receivers tell them
	 * apart by the "type", "public" or "flag" value, so these values must stay in step with those
	 * receivers.
	 */
	public static void sendUgcBroadcast(final Context context) {
		Intent intent = new Intent("com.belvotix.android.ugc");
		intent.putExtra("type", 0);
		context.sendBroadcast(intent);
	}

	public static void startReviewComment(final Context context,
			final String review_id, final String form) {
		Intent intent = new Intent(context,ReviewCommentActivity.class);
		intent.putExtra("review_id", review_id);
		intent.putExtra("comment_name", form);
		context.startActivity(intent);
	}
	
	public static void showAvatarDialog(Fragment fragment,Context context){
		new ActionSheetDialog(context).builder()
		.setTitle("您希望如何设置头像?").setCancelable(false).setCanceledOnTouchOutside(false)
		.addSheetItem("拍摄新照片", SheetColor.Blue, new FragmentTakePhotoAltListener(fragment,context))
		.addSheetItem("从照片库选取", SheetColor.Blue, new AvatarGalleryListener(fragment,context)).show();
	}
	
	
	
	public static Intent createReviewDetailIntent(final Context context,
			final String reviewId) {
		Intent intent=new Intent(context,Review_Detail.class);
		intent.putExtra("review_id", reviewId);
		return intent;
	}

	public static void sendUgcTypeTwoBroadcast(Context context) {
		Intent intent = new Intent("com.belvotix.android.ugc");
		intent.putExtra("type", 2);
		context.sendBroadcast(intent);
	}

	public static void startShowBrand(Context context, String brandId,
			String id) {
		Intent intent = new Intent(context, ShowBrandActivity.class);
		intent.putExtra("user_id", brandId);
		// id must be a decimal integer string or this throws NumberFormatException before any
		// activity starts.
		intent.putExtra("id", Integer.parseInt(id));
		context.startActivity(intent);
	}
	
	
	/**
	 * Evaluated once, when the class is first loaded, from the external storage root at that
	 * moment.
	 */
	public static final String photoPath=Environment.getExternalStorageDirectory()
			+"/safy.jpg";
	
	/**
	 * Three items in order: open SubmitImageActivity, pick from the gallery, or take a photo. The
	 * last two feed handleActivityResult.
	 */
	public static void showBackgroundDialog(Fragment fragment,Context context){
		new ActionSheetDialog(context).builder()
		.setCancelable(false).setCanceledOnTouchOutside(false)
		.addSheetItem("选择背景图", SheetColor.Blue, new BackgroundChooseListener(context))
		.addSheetItem("从手机相册选择", SheetColor.Blue, new BackgroundGalleryListener(fragment,context))
		.addSheetItem("拍一张", SheetColor.Blue, new BackgroundCameraListener(fragment,context)).show();
	}
	
	public static void sendMyInfoBroadcast(Context context) {
		Intent intent = new Intent("com.belvotix.android.myinfo");
		context.sendBroadcast(intent);
	}
	
	/**
	 * Uses a custom layout rather than an action sheet. The dialog is stored in photoDialog so
	 * that the click listeners can close it after starting their request.
	 */
	public static void showPhotoDialog(Fragment fragment,Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View photoView = View.inflate(context, R.layout.dialog_photo, null);
		LinearLayout camera=(LinearLayout) photoView.findViewById(R.id.camera);
		LinearLayout album=(LinearLayout) photoView.findViewById(R.id.album);
		camera.setOnClickListener(new AvatarCameraClickListener(fragment,context));
		album.setOnClickListener(new AvatarAlbumClickListener(fragment,context));
		// photoDialog is overwritten on every call, so only the most recent dialog can be
		// dismissed by the listeners.
		photoDialog = builder.create();
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.setView(photoView);
		photoDialog.show();
	}
	
	public static void sendSubTypeOneBroadcast(Context context){
		Intent intent = new Intent(
				"com.belvotix.android.sub");
		intent.putExtra("type", 1);
		context.sendBroadcast(intent);
	}
	
	public static void sendSubTypeZeroBroadcast(Context context){
		Intent intent = new Intent(
				"com.belvotix.android.sub");
		intent.putExtra("type", 0);
		context.sendBroadcast(intent);
	}
	
	public static void sendPublicOneBroadcast(Context context) {
		Intent intent = new Intent("com.belvotix.android.public");
		intent.putExtra("public", 1);
		context.sendBroadcast(intent);
	}
	
	public static void sendPublicTwoBroadcast(Context context) {
		Intent intent = new Intent("com.belvotix.android.public");
		intent.putExtra("public", 2);
		context.sendBroadcast(intent);
	}
	
	public static void sendReviewsTrueBroadcast(Context context) {
		Intent intents = new Intent("com.belvotix.reviews");
		intents.putExtra("type", true);
		context.sendBroadcast(intents);
	}
	
	public static void sendReviewsFalseBroadcast(Context context) {
		Intent intents = new Intent("com.belvotix.reviews");
		intents.putExtra("type", false);
		context.sendBroadcast(intents);
	}
	
	public static void sendInfoFragmentTrueBroadcast(Context context) {
		Intent intentspecial = new Intent("com.belvotix.infoFragment");
		Bundle specialpb = new Bundle();
		specialpb.putBoolean("flag", true);
		intentspecial.putExtras(specialpb);
		context.sendBroadcast(intentspecial);
	}
	
	public static void sendInfoFragmentFalseBroadcast(Context context) {
		Intent intentspecial = new Intent("com.belvotix.infoFragment");
		Bundle specialpb = new Bundle();
		specialpb.putBoolean("flag", false);
		intentspecial.putExtras(specialpb);
		context.sendBroadcast(intentspecial);
	}
	
	public static void sendMainBroadcast(Context context) {
		Intent intentspecial = new Intent("com.belvotix.main");
		context.sendBroadcast(intentspecial);
	}
	
	public static void sendFinishUgcBroadcast(Context context){
		Intent intent=new Intent("com.belvotix.finishiugc");
		context.sendBroadcast(intent);
	}
	
	public static void sendPlayBroadcast(Context context){
		Intent intentspecial = new Intent("com.belvotix.play");
		Bundle specialpb = new Bundle();
		specialpb.putBoolean("flag", true);
		intentspecial.putExtras(specialpb);
		context.sendBroadcast(intentspecial);
	}
	
	/**
	 * Same choices as showAvatarDialog, but the listeners carry no fragment, so Crop works from
	 * the context alone.
	 */
	public static void showAvatarDialogForContext(Context c){
		new ActionSheetDialog(c).builder()
		.setTitle("您希望如何设置头像?").setCancelable(false).setCanceledOnTouchOutside(false)
		.addSheetItem("拍摄新照片", SheetColor.Blue, new AvatarCameraListener(c))
		.addSheetItem("从照片库选取", SheetColor.Blue, new AvatarAlbumListener(c)).show();
	}
	
	public static void showBackgroundDialogForContext(Context c){
		new ActionSheetDialog(c).builder()
		.setCancelable(false).setCanceledOnTouchOutside(false)
		.addSheetItem("选择背景图", SheetColor.Blue, new BackgroundSelectListener(c))
		.addSheetItem("从手机相册选择", SheetColor.Blue, new PickPhotoListener(c))
		.addSheetItem("拍一张", SheetColor.Blue, new TakePhotoListener(c)).show();
	}
	
	public static void showPhotoDialogForContext(Context c){
		// Passes a null fragment, so the click listeners hand Crop only the context.
		showPhotoDialog(null, c);
	}
	
	

}
