/*
 * Robolectric tests, with native graphics, drive photo publishing from the main screen's publish
 * entry to the posted diary. The helpers build on each other: launch logs in and passes the splash
 * to MainActivity and keeps it in main, editor opens the album and crop from it, tagger goes on to
 * the tag screen, composing builds the compose screen with its life cycle at hand, and publish
 * posts and returns the newest diary from Backend. Screens started for a result are built by hand
 * from the started intent, and their result is handed back with receiveResult. Tests check shown
 * bitmaps by their pixels and size, the strip's and lists' text, files in the sticker directory,
 * AppGlobals.publishMode and the JSON rows of Backend.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.SplashActivity;
import com.belvotix.activity.publish.AddTopicActivity;
import com.belvotix.activity.publish.CameraActivity;
import com.belvotix.activity.publish.ChooseTagActivity;
import com.belvotix.activity.publish.CropImageActivity;
import com.belvotix.activity.publish.DownloadTagsActivity;
import com.belvotix.activity.publish.EditPublishImageActivity;
import com.belvotix.activity.publish.ImageProcessActivity;
import com.belvotix.activity.publish.MakeTagActivity;
import com.belvotix.activity.publish.PublishActivity;
import com.belvotix.activity.publish.RemindFriendActivity;
import com.belvotix.activity.publish.SortTagsActivity;
import com.belvotix.bean.ImageFilterAndTags;
import com.belvotix.ui.HorizontalListView;
import com.belvotix.ui.StickerView;
import com.belvotix.ui.TagView;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.FileDeleter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.Backend;

/** U: publishing a photo, from the Play tab's publish entry through editor, tags and compose screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest extends AppTest {

	/**
	 * Directory of the app's sticker packs; expected paths are built from it as
	 * pack/group/origin/name.png.
	 */
	private static final String STICKERS = "/data/data/com.belvotix/files/";

	/**
	 * Set by launch and read by editor, which checks what main started and picks the picture on
	 * it.
	 */
	private MainActivity main;

	@Test
	public void U1() throws IOException {
		ImageProcessActivity editor = editor();
		Bitmap shown = bitmap(editor, R.id.image_view);
		// The 800 x 600 picture reaches the editor as a 640 x 640 square.
		assertEquals(640, shown.getWidth());
		assertEquals(640, shown.getHeight());
		// Red at both ends of the middle row shows that the picture's red middle square fills the
		// whole width.
		assertTrue(isRed(shown.getPixel(0, 320)) && isRed(shown.getPixel(639, 320)));
		// The strip begins with the default pack, the sticker library, the original picture and
		// then the first filter.
		assertTrue(textOf(editor.findViewById(R.id.tag_list)).startsWith("大牌君\n贴纸库\n原图\n胡桃夹子\n"));
	}

	@Test
	public void U2() throws IOException {
		ImageProcessActivity editor = editor();
		HorizontalListView strip = (HorizontalListView) editor.findViewById(R.id.tag_list);
		// Letting the strip lay out first gives it a selected view, which is the library item.
		settle(0);
		assertEquals("贴纸库\n", textOf(strip.getSelectedView()));
		Bitmap before = bitmap(editor, R.id.image_view);
		// the renderer is the plain stand-in: the filter's picture is the original, unfiltered
		stripItem(editor, "胡桃夹子").performClick();
		Bitmap filtered = bitmap(editor, R.id.image_view);
		// The filtered picture is a new Bitmap object of the same size, compared by identity.
		assertTrue(filtered != before && filtered.getWidth() == 640 && isRed(filtered.getPixel(320, 320)));
	}

	/** Each filter name applies its own filter, keyed by the name's initials: no key stands twice. */
	@Test
	@SuppressWarnings("unchecked")
	public void eachFilterHasItsOwnKey() throws Exception {
		ImageProcessActivity editor = editor();
		// filterItems is private, so it is read by reflection.
		Field items = ImageProcessActivity.class.getDeclaredField("filterItems");
		items.setAccessible(true);
		Map<String, String> keys = new HashMap<>();
		// Only items of type 2 are collected, mapped from the shown name to their key.
		for (ImageFilterAndTags item : (List<ImageFilterAndTags>) items.get(editor)) if (item.type == 2) keys.put(item.strInfo, item.key);
		assertEquals("htjz ja fse nt ln", String.join(" ", keys.get("胡桃夹子"), keys.get("简爱"), keys.get("凡尔赛"), keys.get("拿铁"), keys.get("流年")));
		// If any key were shared by two names, the set of values would be smaller than the map.
		assertEquals(keys.size(), new HashSet<>(keys.values()).size());
	}

	/** The strip's 1 px spacers at both ends are no items: tapping them does nothing. */
	@Test
	public void stripSpacersDoNothing() throws IOException {
		ImageProcessActivity editor = editor();
		// The parent of a strip item is the row that holds every item, spacers included.
		ViewGroup row = (ViewGroup) stripItem(editor, "贴纸库").getParent();
		drain(editor);
		row.getChildAt(0).performClick();
		row.getChildAt(row.getChildCount() - 1).performClick();
		// Neither spacer started an activity.
		assertEquals(null, shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void U3() throws IOException {
		ImageProcessActivity editor = editor();
		stripItem(editor, "大牌君").performClick();
		// Robolectric records the chooser's intent but does not create it, so the test starts it
		// and later hands its result back to the editor.
		IntentForResult choose = shadowOf(editor).getNextStartedActivityForResult();
		ChooseTagActivity chooser = start(ChooseTagActivity.class, choose.intent);
		settle(0);
		String picked = pickSticker(chooser, "表情", 0);
		// The chooser finishes with result code 1 and the path of the picked sticker in
		// imageTagUrl.
		assertEquals(1, shadowOf(chooser).getResultCode());
		assertEquals(STICKERS + "大牌君/表情/origin/" + picked + ".png", shadowOf(chooser).getResultIntent().getStringExtra("imageTagUrl"));
		shadowOf(editor).receiveResult(choose.intent, 1, shadowOf(chooser).getResultIntent());
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.canvas_pane);
		// The picked sticker is added to the canvas as its last child.
		assertTrue(canvas.getChildAt(canvas.getChildCount() - 1) instanceof StickerView);
		editor.findViewById(R.id.imageprocessActivity_header_nextBtn).performClick();
		MakeTagActivity tagger = follow(editor, MakeTagActivity.class);
		Bitmap composed = bitmap(tagger, R.id.makeTagActivity_imageview);
		// The composed picture keeps red at its corner while its centre is no longer red, so the
		// sticker was drawn into it.
		assertTrue(isRed(composed.getPixel(5, 5)) && !isRed(composed.getPixel(320, 320)));
	}

	@Test
	public void U4() throws IOException {
		// The pack is removed first so the library shows it as not downloaded.
		FileDeleter.deletePath(STICKERS + "mustache");
		ImageProcessActivity editor = editor();
		DownloadTagsActivity library = library(editor);
		ListView list = (ListView) library.findViewById(R.id.downloadTagList);
		idleUntil("the server's packs", () -> textOf(list).contains("mustache"));
		// Before the download the row ends in the download label; afterwards it ends in the delete
		// label.
		assertEquals("mustache\n胡子和眼镜\n下载\n", textOf(row(list, "mustache")));
		row(list, "mustache").findViewById(R.id.download_tag_button).performClick();
		idleUntil("the download", () -> textOf(row(list, "mustache")).endsWith("删除\n"));
		assertTrue(new File(STICKERS + "mustache/glasses/origin/g2.png").exists());
		// Tapping a downloaded row opens the chooser for that pack.
		list.performItemClick(row(list, "mustache"), list.getPositionForView(row(list, "mustache")), 0);
		IntentForResult choose = shadowOf(library).getNextStartedActivityForResult();
		ChooseTagActivity chooser = start(ChooseTagActivity.class, choose.intent);
		settle(0);
		String picked = pickSticker(chooser, "mustache", 1);
		shadowOf(library).receiveResult(choose.intent, 1, shadowOf(chooser).getResultIntent());
		// The library passes the chooser's result on as its own and finishes.
		assertEquals(STICKERS + "mustache/mustache/origin/" + picked + ".png", shadowOf(library).getResultIntent().getStringExtra("imageTagUrl"));
		assertTrue(library.isFinishing());
		DownloadTagsActivity again = library(editor);
		ListView rows = (ListView) again.findViewById(R.id.downloadTagList);
		settle(0);
		row(rows, "mustache").findViewById(R.id.download_tag_button).performClick();
		// With the pack downloaded the same button asks before deleting; after yes the row shows
		// the download label again and the directory is gone.
		confirm("你确定要删除此贴纸包吗？");
		assertEquals("mustache\n胡子和眼镜\n下载\n", textOf(row(rows, "mustache")));
		assertTrue(!new File(STICKERS + "mustache").exists());
	}

	@Test
	public void U5() throws IOException {
		DownloadTagsActivity library = library(editor());
		ListView list = (ListView) library.findViewById(R.id.downloadTagList);
		idleUntil("the server's packs", () -> textOf(list).contains("hearts"));
		row(list, "hearts").findViewById(R.id.download_tag_button).performClick();
		settle(0);
		// The button is tapped a second time after the first tap has settled, and the row must
		// still end up downloaded.
		row(list, "hearts").findViewById(R.id.download_tag_button).performClick();
		idleUntil("the download", () -> textOf(row(list, "hearts")).endsWith("删除\n"));
		library.findViewById(R.id.sortButton).performClick();
		SortTagsActivity sorter = follow(library, SortTagsActivity.class);
		ListView packs = (ListView) sorter.findViewById(R.id.drayListView);
		settle(0);
		// The sort screen lists the downloaded packs in their current order.
		assertEquals("大牌君\nhearts\n", textOf(packs));
		dragRow(packs, 1, 0);
		assertEquals("hearts\n大牌君\n", textOf(packs));
		sorter.findViewById(R.id.btn_save).performClick();
		assertTrue(sorter.isFinishing());
		library.findViewById(R.id.sortButton).performClick();
		SortTagsActivity again = follow(library, SortTagsActivity.class);
		settle(0);
		// A new sort screen shows the saved order, so the order outlived the first sort screen.
		assertEquals("hearts\n大牌君\n", textOf(again.findViewById(R.id.drayListView)));
	}

	@Test
	public void U6() throws IOException {
		MakeTagActivity tagger = tagger();
		// Row 1 of the results for "Au" gives a brand tag of type 0 with itemPosition 1.
		TagView brand = tag(tagger, 100, 100, "Au", 1);
		assertEquals("Aurelle", brand.label);
		assertEquals(1, brand.itemPosition);
		assertEquals(0, brand.type);
		// Row 0 takes the typed keyword itself and makes a text tag of type 2.
		TagView text = tag(tagger, 200, 200, "新买的", 0);
		assertEquals(2, text.type);
		assertEquals("新买的", ((TextView) text.findViewById(R.id.text)).getText().toString());
		tagger.findViewById(R.id.makeTagActivity_header_publishBtn).performClick();
		follow(tagger, PublishActivity.class);
		// Both tags are stored in the first image's map.
		assertEquals(2, AppGlobals.publishMode.imageInfoList.get(0).map.size());
		// Tags are joined by "__" and their fields by "|"; the alternation accepts either order,
		// the brand tag with two fractional fields or the text tag with its text.
		assertTrue(AppGlobals.publishMode.getDescription().matches("0\\|1\\|0\\.\\d+\\|0\\.\\d+__2\\|新买的\\|.+|2\\|新买的\\|.+__0\\|1\\|.+"));
	}

	/** After an older tag is closed, the next new tag still takes the pick (tags are numbered, the newest highest). */
	@Test
	public void newTagAfterAClosedOneTakesThePick() throws IOException {
		MakeTagActivity tagger = tagger();
		String[][] brands = {{"Au", "Aurelle"}, {"Bel", "Belmonte"}, {"Cal", "Calla"}, {"Dor", "Dorin"}, {"Elv", "Elvan"}};
		TagView previous = tag(tagger, 20, 20, brands[0][0], 1);
		// Each round adds a tag, checks that it took the pick, then opens the previous tag's close
		// button with a tap and closes it.
		for (int i = 1; i < brands.length; i++) {
			TagView next = tag(tagger, 40 * i, 40 * i, brands[i][0], 1);
			assertEquals(brands[i][1], next.label);
			tapTag(previous);
			previous.findViewById(R.id.close).performClick();
			previous = next;
		}
	}

	/** A picture saved for the upload is brought under 240 KB, however detailed it is. */
	@Test
	public void savedPictureFitsIn240KB() throws IOException {
		int[] noise = new int[800 * 800];
		Random random = new Random(1);
		// Random colours ORed with Color.BLACK are fully opaque noise, which compresses poorly;
		// the fixed seed gives the same picture every run.
		for (int i = 0; i < noise.length; i++) noise[i] = random.nextInt() | Color.BLACK;
		File file = File.createTempFile("upload", ".jpg");
		BitmapUtil.saveToFile(Bitmap.createBitmap(noise, 800, 800, Bitmap.Config.ARGB_8888), file);
		// Integer division rounds the size down to whole KB: 245,759 bytes gives 239 and passes,
		// 245,760 gives 240 and also passes.
		assertTrue(file.length() / 1024 <= 240);
	}

	@Test
	public void U7() throws IOException {
		PublishActivity composer = composing("Au").get();
		((EditText) composer.findViewById(R.id.zanliaotext)).setText("周末穿搭");
		SeekBar mood = (SeekBar) composer.findViewById(R.id.moode_seek_bar);
		// Dragging the mood bar from 10 % to 70 % of its width sets the publish type to 1.
		swipe(mood, 0.1f, 0.7f);
		assertEquals(1, AppGlobals.publishMode.type);
		TextView place = (TextView) composer.findViewById(R.id.location_gps_text);
		composer.findViewById(R.id.location_layout).performClick();
		assertEquals("正在定位中...", place.getText().toString());
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.24);
		fix.setLongitude(121.49);
		// The location carries the current time.
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) composer.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		idleUntil("the place", () -> place.getText().toString().equals("上海市黄浦区中山东一路"));
		// The regex checks the posted diary's fields in this order, from the user id to the first
		// tag's related id.
		assertTrue(publish(composer).matches(".*\"user_id\":\"346033\",\"title\":\"周末穿搭\",\"tag\":\"\",\"position_name\":\"上海市黄浦区中山东一路\","
				+ "\"latitude\":\"31.24\",\"longitude\":\"121.49\",\"type\":1,\"images\":\\[\\{\"image_url\":\"upload/[^\"]+\",\"tags\":\\[\\{\"type\":0,\"name\":\"\",\"related_id\":\"1\".*"));
		MainActivity home = follow(composer, MainActivity.class);
		ListView feed = list(home, R.id.ugc_list_view);
		// More than two items are needed because the new diary is read at position 1.
		idleUntil("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getCount() > 2);
		String first = textOf(feed.getAdapter().getView(1, null, feed));
		assertTrue(first, first.contains("小美\n") && first.contains("Aurelle") && first.contains("上海市黄浦区中山东一路") && first.contains("周末穿搭"));
	}

	@Test
	public void U8() throws IOException {
		PublishActivity composer = composing("Au").get();
		composer.findViewById(R.id.publish_add_image).performClick();
		EditPublishImageActivity viewer = follow(composer, EditPublishImageActivity.class);
		ViewGroup overlay = (ViewGroup) viewer.findViewById(R.id.overlayContainer);
		// The tag marker is the overlay's last child.
		TagView marker = (TagView) overlay.getChildAt(overlay.getChildCount() - 1);
		assertEquals("Aurelle\n", textOf(marker));
		drain(viewer);
		marker.performClick();
		// Tapping the marker on the picture screen starts nothing.
		assertEquals(null, shadowOf(viewer).getNextStartedActivity());
		viewer.findViewById(R.id.editBackButton).performClick();
		assertTrue(viewer.isFinishing());
		// Leaving with back keeps the one image in the publish data.
		assertEquals(1, AppGlobals.publishMode.imageInfoList.size());
	}

	/** Discarding the picture on the picture screen, then 发布: the compose screen asks for a picture and sends nothing. */
	@Test
	public void publishWithoutAPicture() throws IOException {
		PublishActivity composer = composing(null).get();
		composer.findViewById(R.id.publish_add_image).performClick();
		EditPublishImageActivity viewer = follow(composer, EditPublishImageActivity.class);
		viewer.findViewById(R.id.deleteButton).performClick();
		// After the delete is confirmed the picture screen starts the compose screen again.
		confirm("您确定要删除此步骤吗？");
		PublishActivity again = follow(viewer, PublishActivity.class);
		// The diaries are kept as text so that any new row would change it.
		String before = Backend.rows("diaries");
		again.findViewById(R.id.publish_publish_text).performClick();
		settle(200);
		assertEquals("你还没有设置要发布的图片", ShadowToast.getTextOfLatestToast());
		assertEquals(before, Backend.rows("diaries"));
		assertTrue(!again.isFinishing());
	}

	@Test
	public void U9() throws IOException {
		ActivityController<PublishActivity> composing = composing(null);
		PublishActivity composer = composing.get();
		composer.findViewById(R.id.topic_layout).performClick();
		AddTopicActivity topics = follow(composer, AddTopicActivity.class);
		EditText input = (EditText) topics.findViewById(R.id.inputEdit);
		input.setText("穿");
		ListView found = (ListView) topics.findViewById(R.id.searchResultList);
		// Searching "穿" has to give exactly one topic.
		idleUntil("the topics found", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
		settle(0);
		assertEquals("穿搭\n每天穿什么\n", textOf(found.getChildAt(0)));
		found.performItemClick(found.getChildAt(0), 0, 0);
		// picked or typed, the newest topic comes first
		for (String typed : new String[] {"西湖", "龙井"}) {
			input.setText(typed);
			// Enter adds the typed text as a topic.
			input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		}
		topics.findViewById(R.id.confirmButton).performClick();
		assertTrue(topics.isFinishing());
		// Pause and resume replay the life cycle the compose screen goes through while the topic
		// screen shows; the topic text is checked only after it.
		composing.pause().resume();
		// Newest first: the topic typed last leads, and the picked one comes last.
		assertEquals("龙井,西湖,穿搭", ((TextView) composer.findViewById(R.id.topic_text)).getText().toString());
		// In the posted diary each topic gets a "#" and they are joined by commas.
		assertTrue(publish(composer).contains("\"tag\":\"#龙井,#西湖,#穿搭\""));
	}

	@Test
	public void U10() throws IOException {
		ActivityController<PublishActivity> composing = composing(null);
		PublishActivity composer = composing.get();
		composer.findViewById(R.id.remind_layout).performClick();
		// The remind screen is built with a controller so its life cycle can be ended before the
		// compose screen resumes.
		ActivityController<RemindFriendActivity> reminding = Robolectric.buildActivity(RemindFriendActivity.class,
				shadowOf(composer).getNextStartedActivity()).setup();
		RemindFriendActivity friends = reminding.get();
		ListView list = list(friends, R.id.friend_list_view);
		idleUntil("my friends", () -> list.getAdapter() != null && list.getChildCount() >= 3);
		// The friends list shows these three first, in this order.
		assertTrue(textOf(list).startsWith("大卫\nLily\n阿杰\n"));
		row(list, "Lily").performClick();
		friends.findViewById(R.id.similar_back).performClick();
		assertTrue(friends.isFinishing());
		// The remind screen is taken through pause, stop and destroy before the compose screen
		// resumes.
		reminding.pause().stop().destroy();
		composing.pause().resume();
		assertEquals("Lily", ((TextView) composer.findViewById(R.id.remind_text)).getText().toString());
		String diary = publish(composer);
		// publish returns text that starts with {"id":", which is 7 characters long, so the id
		// runs from index 7 to the next quote: {"id":"42",... gives 42.
		String id = diary.substring(7, diary.indexOf('"', 7));
		// The reminded friend gets a notice with the poster as from_id and the new diary's id as
		// item_id.
		assertTrue(Backend.rows("notices").matches(".*\"user_id\":\"1002\",\"from_id\":\"346033\",\"item_id\":\"" + id + "\",[^}]*\"type\":24.*"));
	}

	/** The in-app camera: nothing in the app starts it, so it is started here as Android would. */
	@Test
	public void U11() {
		// The device reports a camera, and two camera infos give facings 0 and 1.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		for (int facing = 0; facing < 2; facing++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facing;
			ShadowCamera.addCameraInfo(facing, info);
		}
		// Every media source the camera screen plays reports a duration of 300 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// The camera screen starts with no pending bitmap.
		AppGlobals.pendingBitmap = null;
		CameraActivity camera = start(CameraActivity.class);
		ImageView flash = (ImageView) camera.findViewById(R.id.flashButton);
		flash.performClick();
		assertEquals(R.drawable.btn_camera_flash_on, resId(flash));
		camera.findViewById(R.id.switchCameraButton).performClick();
		// Switching the camera resets the flash button to auto.
		assertEquals(R.drawable.btn_camera_flash_auto, resId(flash));
		SurfaceView preview = (SurfaceView) ((ViewGroup) camera.findViewById(R.id.previewContainer)).getChildAt(0);
		// The fake surface never creates itself, so its callbacks are called by hand, which opens
		// the camera.
		for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());    // the back camera
		// Robolectric's camera takes pictures without data
		camera.findViewById(R.id.shootButton).performClick();
		settle(0);
		// With no picture data the shot fails and shows the failure toast.
		assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
		camera.findViewById(R.id.albumButton).performClick();
		IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
		// The album is asked for a 250-pixel-wide output.
		assertEquals(250, album.intent.getIntExtra("outputX", 0));
		Bitmap picked = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		// The album's result carries the 250 x 250 red bitmap in the "data" extra.
		shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
		ImageProcessActivity editor = follow(camera, ImageProcessActivity.class);
		Bitmap shown = bitmap(editor, R.id.image_view);
		// The picture reaches the editor scaled to 640 wide and still red in its centre.
		assertTrue(shown.getWidth() == 640 && isRed(shown.getPixel(320, 320)));
	}

	/** Touches the picture at x, y (a new tag), types the keyword and picks the brand list's row. */
	private static TagView tag(MakeTagActivity tagger, int x, int y, String keyword, int row) {
		View area = tagger.findViewById(R.id.touchArea);
		long now = SystemClock.uptimeMillis();
		// A single down touch adds a new tag, which becomes the touch area's last child.
		area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		ViewGroup group = (ViewGroup) area;
		TagView tag = (TagView) group.getChildAt(group.getChildCount() - 1);
		((EditText) tagger.findViewById(R.id.brand_keyword)).setText(keyword);
		ListView brands = (ListView) tagger.findViewById(R.id.brand_result_list);
		// The condition passes once the brand list has more rows than the index picked.
		idleUntil("the brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() > row);
		// Laying the list out first makes getChildAt(row) return the row's view.
		settle(0);
		// Position and id are both given as the row index.
		brands.performItemClick(brands.getChildAt(row), row, row);
		return tag;
	}

	/** A short press and release on the tag: shows or hides its close button. */
	private static void tapTag(TagView tag) {
		long now = SystemClock.uptimeMillis();
		tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The up comes 50 ms after the down, well before a long press.
		tag.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** Long-presses the row at position from, moves it over the row at position to and lets go. */
	private static void dragRow(ListView list, int from, int to) {
		View source = list.getChildAt(from), target = list.getChildAt(to);
		float x = source.getWidth() / 2f, y = source.getTop() + source.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The main looper runs past the long-press timeout while the finger stays down, so the
		// drag starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		float toY = target.getTop() + target.getHeight() / 2f;
		// Both the move and the release happen at the vertical centre of the target row.
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
		settle(0);
	}

	/** The editor's 贴纸库: the sticker library, started for its result. */
	private DownloadTagsActivity library(ImageProcessActivity editor) {
		stripItem(editor, "贴纸库").performClick();
		// The library is started by hand from the intent the editor started for a result.
		return start(DownloadTagsActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
	}

	/** Answers the open question dialog with its positive button. */
	private static void confirm(String question) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must be asking exactly this question before its positive button is tapped.
		assertEquals(question, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(0);
	}

	/** Taps the n-th sticker of the chooser's group; returns its name as shown. */
	private static String pickSticker(ChooseTagActivity chooser, String group, int n) {
		ListView groups = (ListView) chooser.findViewById(R.id.tagList);
		// Only rows that the group list has laid out are searched; the error lists the groups it
		// did show.
		for (int i = 0; i < groups.getChildCount(); i++) {
			View row = groups.getChildAt(i);
			if (!((TextView) row.findViewById(R.id.choose_tag_file_name)).getText().toString().equals(group)) continue;
			GridView grid = (GridView) row.findViewById(R.id.tag_grid);
			String name = ((TextView) grid.getChildAt(n).findViewById(R.id.tag_thumb_name)).getText().toString();
			grid.performItemClick(grid.getChildAt(n), n, n);
			return name;
		}
		throw new AssertionError("no group " + group + " in " + textOf(groups));
	}

	/** The editor's strip item (sticker pack, 贴纸库 or filter) showing this name. */
	private static View stripItem(ImageProcessActivity editor, String name) {
		// Inside tag_list the strip's items sit two levels down, in the first child of its first
		// child.
		ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.tag_list)).getChildAt(0)).getChildAt(0);
		// Item text is compared with a trailing newline, since each text read from a view ends in
		// one.
		for (int i = 0; i < row.getChildCount(); i++) if (textOf(row.getChildAt(i)).equals(name + "\n")) return row.getChildAt(i);
		throw new AssertionError("no " + name + " in " + textOf(row));
	}

	/**
	 * The app started as the launcher starts it, logged in, on a device with its storage mounted:
	 * the splash (it unpacks the sample stickers), then the main screen.
	 */
	private MainActivity launch() {
		// Storage is set to mounted so the splash can unpack the sample stickers.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		logIn();
		SplashActivity splash = start(SplashActivity.class);
		// The splash finishing means it has gone on to the main screen.
		idleUntil("the main screen", splash::isFinishing);
		return main = follow(splash, MainActivity.class);
	}

	/**
	 * The Play tab's publish entry: 发布, the album, a picture of 800 x 600 (red in its middle
	 * square), the crop screen's 完成; returns the editor the app then opens.
	 */
	private ImageProcessActivity editor() throws IOException {
		launch().findViewById(R.id.tab_publish).performClick();
		// The publish tab opens a dialog whose album item starts the picker.
		ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
		// The picker is a GET_CONTENT request; peek leaves it in place for pickAndCrop.
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).peekNextStartedActivityForResult().intent.getAction());
		pickAndCrop(main, new Intent().setData(picture(new File(app.getCacheDir(), "gallery.png"))));
		// Cropping goes through CropImageActivity, which hands the picture on to the editor.
		CropImageActivity handOn = follow(main, CropImageActivity.class);
		return follow(handOn, ImageProcessActivity.class);
	}

	/** The editor's 下一步: the tag screen. */
	private MakeTagActivity tagger() throws IOException {
		ImageProcessActivity editor = editor();
		editor.findViewById(R.id.imageprocessActivity_header_nextBtn).performClick();
		return follow(editor, MakeTagActivity.class);
	}

	/**
	 * The tag screen's 发布 (with a tag of the brand found first for the keyword, if any): the compose
	 * screen, with its life cycle at hand (it pauses while the screens it opens show).
	 */
	private ActivityController<PublishActivity> composing(String brand) throws IOException {
		MakeTagActivity tagger = tagger();
		// With a keyword, the tag takes the brand list's row 1.
		if (brand != null) tag(tagger, 100, 100, brand, 1);
		tagger.findViewById(R.id.makeTagActivity_header_publishBtn).performClick();
		// The compose screen is built from the started intent with a controller, so tests can
		// pause and resume it.
		return Robolectric.buildActivity(PublishActivity.class, shadowOf(tagger).getNextStartedActivity()).setup();
	}

	/** 发布 on the compose screen; returns the diary the stand-in now holds last. */
	private static String publish(PublishActivity composer) {
		composer.findViewById(R.id.publish_publish_text).performClick();
		// The upload is over once the compose screen is finishing and AppGlobals.publishMode has
		// been cleared.
		idleUntil("the upload", () -> composer.isFinishing() && AppGlobals.publishMode == null);
		String diaries = Backend.rows("diaries");
		// Rows are JSON objects starting {"id", so the last such start is the newest diary.
		return diaries.substring(diaries.lastIndexOf("{\"id\""));
	}

	private static Bitmap bitmap(Activity screen, int imageView) {
		// Assumes the view's drawable is a BitmapDrawable; any other kind throws
		// ClassCastException.
		return ((BitmapDrawable) ((ImageView) screen.findViewById(imageView)).getDrawable()).getBitmap();
	}

	private static boolean isRed(int color) {
		// The bounds allow for small colour shifts: 0xFFF01010 counts as red, 0xFFE01010 does not.
		return Color.red(color) > 230 && Color.green(color) < 30 && Color.blue(color) < 30;
	}
}
