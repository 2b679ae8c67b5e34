/*
 * Takes the picture to be published and lets the user place one sticker image on it inside a
 * square canvas whose side is AppGlobals.selectedTab. The picture comes from the "image" byte
 * extra when present, otherwise from AppGlobals.pendingBitmap, and is scaled to a 640 preview and
 * a 140 thumbnail. A horizontal list mixes downloadable tag names with category entries;
 * buildFilterList fills it from the database, and onResume rebuilds it each time. A chosen sticker
 * path comes back through onActivityResult and is decoded into a single reused StickerView. Next
 * merges sticker and base when both exist, scales the result to 640, and stores it as the only
 * image in AppGlobals.publishMode before opening MakeTagActivity.
 */
package com.belvotix.activity.publish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.ActivityStackApplication;
import com.belvotix.AppGlobals;
import com.belvotix.CategoryConstants;
import com.belvotix.R;
import com.belvotix.bean.ImageFilterAndTags;
import com.belvotix.bean.ImageInfo;
import com.belvotix.bean.PublishDiaryMode;
import com.belvotix.bean.TagInfo;
import com.belvotix.db2.TagDao;
import com.belvotix.ui.HorizontalListView;
import com.belvotix.ui.StickerView;
import com.belvotix.util.AntiAliasPaint;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageProcessActivity extends Activity implements View.OnClickListener {
	@ViewInject(R.id.imageprocessActivity_header_selectImage)
	private TextView selectImageButton;
	@ViewInject(R.id.imageprocessActivity_header_nextBtn)
	private TextView nextButton;
	@ViewInject(R.id.image_view)
	ImageView imageView;
	@ViewInject(R.id.tag_list)
	HorizontalListView tagListView;
	@ViewInject(R.id.canvas_pane)
	RelativeLayout canvasLayout;
	Bitmap sourceBitmap;
	private List<TagInfo> tagList;
	private Bitmap photoBitmap;
	Bitmap thumbnailBitmap;
	StickerView stickerView;
	/**
	 * Full width and AppGlobals.selectedTab tall, so the canvas matches the square size that
	 * composeImage draws into.
	 */
	private LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, AppGlobals.selectedTab);

	/**
	 * Backs the list adapter; buildFilterList only appends, so callers must clear it first or
	 * entries are duplicated.
	 */
	List<ImageFilterAndTags> filterItems = new ArrayList<ImageFilterAndTags>();
	/**
	 * Keyed by category name; a name with no entry falls back to thumbnailBitmap in
	 * buildFilterList.
	 */
	HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	/**
	 * Maps a category name to categoryKeys[i - 1]; categoryNames[0] is never put, so keyMap.get
	 * returns null for it.
	 */
	private HashMap<String, String> keyMap = new HashMap<String, String>();

	@SuppressLint("HandlerLeak")
	Handler handler = new ImageProcessHandler(this);

	FilterListAdapter adapter;
	AntiAliasPaint helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_process);
		ViewUtils.inject(this);
		init();
		bindListeners();
		ActivityStackApplication.getInstance().addActivity(this);
	}

	private void init() {

		// Build Key map to category
		helper = new AntiAliasPaint();

		// Example: names [A, B, C] and keys [k1, k2] give B→k1 and C→k2.
		for (int i = 0; i < CategoryConstants.categoryNames.length; i++) {
			if (i == 0) {
				// the first category has no key
				continue;
			}
			keyMap.put(CategoryConstants.categoryNames[i],
					CategoryConstants.categoryKeys[i - 1]);
		}

		// Init and prepare temp data for publish
		AppGlobals.publishMode = new PublishDiaryMode();

		// Both bitmaps come from AppGlobals.pendingBitmap, so it has to be set before this
		// activity starts; the in-app camera hands its picture as the "image" extra instead.
		byte[] image = getIntent().getByteArrayExtra("image");
		// Without the extra, whatever pendingBitmap already holds is used unchanged.
		if (image != null) AppGlobals.pendingBitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
		sourceBitmap = BitmapUtil.scaleBitmap(AppGlobals.pendingBitmap,
				640, 640);
		// init thumbnail
		thumbnailBitmap = BitmapUtil.scaleBitmap(sourceBitmap,
				140,
				140);

		// start loading in the background
		startTagLoading();
		// setup filter list
		buildFilterList();
		canvasLayout.setLayoutParams(containerParams);

		imageView.setImageBitmap(sourceBitmap);
		// Created after buildFilterList, so filterItems is already filled when the adapter is
		// attached.
		adapter = new FilterListAdapter(this);
		tagListView.setAdapter(adapter);
	}

	private void showPhoto(String url) {
		// If decoding fails, photoBitmap becomes null and everything below is skipped; Next then
		// sends the plain source image even if a sticker view exists.
		photoBitmap = BitmapFactory.decodeFile(url);
		if (photoBitmap != null) {
			// Created once and added to the canvas; later choices only replace its bitmap.
			if (stickerView == null) {
				stickerView = new StickerView(ImageProcessActivity.this);
				canvasLayout.addView(stickerView);
			}
			float deleteWidth1;
			// Integer division happens before the float conversion. Example: selectedTab 720 gives
			// 360; a 300 px wide sticker gets 360 / 300 + 0.1 = 1.3, placed at the canvas centre.
			float cropWidth = AppGlobals.selectedTab / 2;

			// scale the sticker to about half of the canvas width
			deleteWidth1 = (float) (cropWidth / (float) photoBitmap.getWidth());
			deleteWidth1 = deleteWidth1 + 0.1F;
			stickerView.setBitmap(
					photoBitmap,
					new Point(canvasLayout.getWidth() / 2, canvasLayout
							.getHeight() / 2), 0.0f, deleteWidth1);

			System.out.println(photoBitmap.getWidth());
			System.out.println(cropWidth);
			System.out.println((float) (cropWidth / (float) photoBitmap
					.getWidth()) + 0.1F);

			// Attached only once, on the first sticker shown.
			if (stickerView.getOnDeleteLisner() == null) {
				stickerView.setOnDeleteLisner(new ProcessViewRemovedListener(
						this));
			}
		}
	}

	/**
	 * Runs ImageLoadRunnable on a new thread so the main thread is not blocked.
	 */
	private void startTagLoading() {
		// load in the background
		new Thread(new ImageLoadRunnable(this)).start();
	}

	private void bindListeners() {
		nextButton.setOnClickListener(this);
		selectImageButton.setOnClickListener(this);
		canvasLayout.setOnClickListener(this);
		tagListView.setOnItemClickListener(new FilterItemClickListener(this));
	}

	/**
	 * Merge the sticker and the original image
	 * 
	 * @return the merged bitmap
	 */
	private Bitmap composeImage() {
		// Precondition: photoBitmap and stickerView are non-null, which onClick checks. The base
		// is stretched to a selectedTab square, the sticker is transformed by stickerView.matrix,
		// then drawn at the view's position shifted by getDeleteBitmapW on both axes.
		Bitmap result = Bitmap.createBitmap(AppGlobals.selectedTab,
				AppGlobals.selectedTab, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(BitmapUtil.scaleBitmap(sourceBitmap, AppGlobals.selectedTab,
				AppGlobals.selectedTab), 0, 0, null);
		Bitmap photoIndex = Bitmap.createBitmap(photoBitmap, 0, 0,
				photoBitmap.getWidth(), photoBitmap.getHeight(),
				stickerView.matrix, true);
		canvas.drawBitmap(photoIndex, stickerView.getLeft()
				+ stickerView.getDeleteBitmapW(),
				stickerView.getTop() + stickerView.getDeleteBitmapW(), null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 0 and 1 carry a sticker file path; this check and the RESULT_OK branch are
		// independent, so one result can trigger both.
		if (data != null && (requestCode == 0 || requestCode == 1)) {
			String path = data.getStringExtra("imageTagUrl");
			showPhoto(path);
		}

		if (resultCode == Activity.RESULT_OK) {
			Uri uri = AppNavigator.handleActivityResult(null, this, requestCode, resultCode,
					data);
			if (uri != null) {
				// A URI from the photo dialog goes to cropping instead of being shown here.
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.setData(uri);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageprocessActivity_header_selectImage:
			AppNavigator.showPhotoDialogForContext(this);
			break;
		case R.id.imageprocessActivity_header_nextBtn:
			// Composes only when a sticker was decoded and its view exists; otherwise the 640
			// source is reused.
			Bitmap bitmap = photoBitmap != null && stickerView != null ? composeImage()
					: sourceBitmap;
			bitmap = BitmapUtil.scaleBitmap(bitmap, 640,
					640);

			ImageInfo info = new ImageInfo();
			info.bitmap = bitmap;

			// Clearing first leaves exactly one entry, which MakeTagActivity reads at index 0.
			AppGlobals.publishMode.imageInfoList.clear();
			AppGlobals.publishMode.imageInfoList.add(info);

			startActivity(new Intent(this, MakeTagActivity.class));
			break;
		case R.id.canvas_pane:
			if (stickerView != null) {
				stickerView.hideControls();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {

		if (sourceBitmap != null) {
			sourceBitmap.recycle();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes every activity registered with ActivityStackApplication, this one included
		// since onCreate adds it; returning false leaves the event unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityStackApplication.getInstance().finishAll();
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Required because buildFilterList appends to the list.
		filterItems.clear();
		buildFilterList();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Selects the first category entry, which comes after the spacer and all the tag entries.
		tagListView.setSelection(filterItems.size()
				- CategoryConstants.categoryNames.length + 1);
	}

	final void buildFilterList() {
		TagDao tagDao = new TagDao(this);
		// Tags are added last to first, so the newest entry in tagList appears first.
		tagList = tagDao.getDownloadableTags();

		// add tags
		if (tagList.size() > 0) {
			for (int i = (tagList.size() - 1); i >= 0; i--) {
				ImageFilterAndTags info = new ImageFilterAndTags();
				info.type = 0;
				info.strInfo = tagList.get(i).name;
				filterItems.add(info);
			}
		}

		for (String s : CategoryConstants.categoryNames) {
			ImageFilterAndTags info = new ImageFilterAndTags();
			info.strInfo = s;
			// Only the category equal to this literal becomes type 1, with no key and no bitmap;
			// every other category is type 2 with its key from keyMap.
			if (s.equals("\u8d34\u7eb8\u5e93")) {
				info.type = 1;
			} else {
				info.type = 2;
				info.key = keyMap.get(s);
			}
			filterItems.add(info);
		}

		// Only type 2 entries get a bitmap; tag entries (type 0) and the type 1 entry keep theirs
		// unset.
		for (ImageFilterAndTags info : filterItems) {
			if (info.type == 2) {
				if (bitmapCache.get(info.strInfo) == null) {
					info.bitmap = thumbnailBitmap;
				} else {
					info.bitmap = bitmapCache.get(info.strInfo);
				}
			}
		}
	}

}
