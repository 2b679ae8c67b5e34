/*
 * Drives the brand, topic, category, search and share screens under Robolectric, from the home and
 * Discover tabs down to the single-diary pager, and checks what they show, what they start and
 * what the server keeps. Most tests reach a screen through brandPage, topicPage or discover, each
 * of which first brings up the cached home screen, and then wait on a visible condition before
 * asserting. The screens share static AppGlobals and the server's data, so setup resets the
 * globals the pages read. Tests that collect, follow or delete reopen the page to see the stored
 * result, not just the result on the page that was tapped.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.big.CategoryBrandActivity;
import com.belvotix.activity.big.SearchBigActivity;
import com.belvotix.activity.big.ShowBrandActivity;
import com.belvotix.activity.big.ShowBrandFansActivity;
import com.belvotix.activity.big.ShowBrandUgcActivity;
import com.belvotix.activity.big.ShowOneBrandUgcActivity;
import com.belvotix.activity.big.ShowTopicActivity;
import com.belvotix.activity.big.ShowTopicAttention;
import com.belvotix.activity.big.TopicNewsListActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.review.PublishReviewActivity;
import com.belvotix.ui.LetterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** B: brands and topics. */
public class BigTest extends AppTest {

	/** A finger works the screens, as on a phone (lists scroll without a selected row). */
	@Before
	public void phone() {
		// Set on the instrumentation before any activity starts, so every activity this test
		// starts inherits touch mode.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// globals the pages read, as the app starts with them (they outlive a test in the sandbox)
		AppGlobals.ugcPosition = null;
		AppGlobals.noticeCount = 0;
	}

	/** The touch mode outlives the test otherwise. */
	@After
	public void noPhone() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
	}

	/**
	 * The cached main screen. JUnit 4 makes a new test instance for each test method, so this is
	 * null at the start of each test and lives for one test only.
	 */
	private MainActivity home;

	/** The main screen (started once) after its start-up: the home feed shown. */
	private MainActivity home() {
		// Later calls return the same activity without waiting again, so several helpers in one
		// test can each call home().
		if (home != null) return home;
		// Also kept in a local, so the lambda below captures this activity and not whatever the
		// field later holds.
		MainActivity main = home = main();
		// The wait ends once the feed's loading layout is anything but VISIBLE, whether GONE or
		// INVISIBLE.
		idleUntil("the home feed", () -> main.findViewById(R.id.ugc_loading_layout).getVisibility() != View.VISIBLE);
		// Runs only on the first start, not when the cached screen is returned.
		drain(main);
		return main;
	}

	/** The main screen on its Discover tab, the category tiles shown. */
	private MainActivity discover() {
		MainActivity main = home();
		// The grid is looked up again in each check and may be null until the Discover content
		// exists, so the condition tests for null before it counts children.
		main.findViewById(R.id.layout_tab_discover).performClick();
		idleUntil("the category tiles", () -> main.findViewById(R.id.topicCategoryGrid) != null
				&& ((GridView) main.findViewById(R.id.topicCategoryGrid)).getChildCount() > 0);
		return main;
	}

	/** A brand page opened as a brand row of the A–Z list opens it, once it has loaded. */
	private ShowBrandActivity brandPage(int id) {
		// The home screen is started first so the brand page sits over it, as it does in the app.
		// The brand page is then started directly with the extras a list row passes: the brand id
		// and a category name.
		home();
		ShowBrandActivity page = start(ShowBrandActivity.class,
				new Intent(app, ShowBrandActivity.class).putExtra("id", id).putExtra("category", "穿"));
		// Only GONE counts as loaded here; an INVISIBLE loading view would keep the wait going.
		idleUntil("the brand page", () -> page.findViewById(R.id.brand_loading).getVisibility() == View.GONE);
		return page;
	}

	/** A topic page opened as a topic chip of a feed row opens it, once its photos have loaded. */
	private ShowTopicActivity topicPage(String name) {
		home();
		// The topic is chosen by its name; pagerName is passed as the row that opens the page
		// passes it.
		ShowTopicActivity page = start(ShowTopicActivity.class,
				new Intent(app, ShowTopicActivity.class).putExtra("topicName", name).putExtra("pagerName", "返回"));
		// The topic list has no adapter until its photos arrive, so a non-null adapter is taken as
		// the signal that the page has loaded.
		idleUntil("the topic's photos", () -> list(page, R.id.topic_list).getAdapter() != null);
		return page;
	}

	/**
	 * All text under the activity's root, one line per text view as the expected strings show,
	 * which tests search with contains and startsWith.
	 */
	private static String screen(Activity a) {
		return textOf(root(a));
	}

	/** The thumbnails the grid row of a page's list shows, the list scrolled to it. */
	private static int thumbnails(Activity a, int listId, int id) {
		ListView list = list(a, listId);
		// Selecting the first row after the headers scrolls the list so that the grid row below
		// the headers gets laid out; before that it may not exist.
		list.setSelection(list.getHeaderViewsCount());
		// Gives the list time to lay out its rows after the selection.
		settle(20);
		GridView grid = (GridView) a.findViewById(id);
		// A grid that is not laid out yet counts as 0 rather than failing, so callers can poll
		// this inside idleUntil, as B15 does.
		return grid == null ? 0 : grid.getAdapter().getCount();
	}

	@Test
	public void B1() {
		// Brand 1's page: header text, a fans grid of 3, and a first page of 24 diaries in the
		// grid view.
		ShowBrandActivity page = brandPage(1);
		String header = screen(page);
		assertTrue(header, header.contains("Aurelle\n法式香氛与成衣\n拍照"));
		assertEquals(3, ((GridView) page.findViewById(R.id.brand_detail_fans_list)).getAdapter().getCount());
		assertEquals(24, thumbnails(page, R.id.brand_pull_list, R.id.play_show_brand_grid));
		// the feed tab, then the next page arrives while the feed shows
		page.findViewById(R.id.brand_tab_grid).performClick();
		// The feed tab shows the same 24 diaries as rows.
		assertEquals(24, items(list(page, R.id.brand_pull_list)));
		scrollToEnd(list(page, R.id.brand_pull_list));
		// Scrolling to the end asks for the next page. Reaching 31 means the second page added 7
		// diaries to the first 24.
		idleUntil("the second page", () -> page.diaryList.size() == 31);
		// Rows are counted after a pause, because the list's adapter may catch up only after the
		// data list has grown.
		settle(100);
		assertEquals(31, items(list(page, R.id.brand_pull_list)));
		// Scrolling again brings the last rows into view, so their titles are part of the shown
		// text.
		scrollToEnd(list(page, R.id.brand_pull_list));
		assertTrue(screen(page).contains("穿搭日记 30"));
		page.findViewById(R.id.brand_tab_list).performClick();
		// Back on the grid tab, all 31 show, so both tabs draw from the one loaded list.
		assertEquals(31, thumbnails(page, R.id.brand_pull_list, R.id.play_show_brand_grid));
	}

	@Test
	public void B2() {
		// Collecting needs a logged-in user; a guest is sent to the login screen instead (see
		// guestIsSentToLogIn).
		logIn();
		ShowBrandActivity page = brandPage(2);
		View collect = page.findViewById(R.id.brand_more);
		// Brand 2 starts out uncollected, and its fans layout is hidden.
		assertEquals(R.drawable.brand_like_icon, resId(collect));
		assertEquals(View.GONE, page.findViewById(R.id.brand_detail_fans_layout).getVisibility());
		collect.performClick();
		// On the open page the icon turns to the collected drawable, and the fans layout appears
		// once the user is a fan.
		idleUntil("the collected icon", () -> resId(collect) == R.drawable.btn_collect_collected);
		assertEquals(View.VISIBLE, page.findViewById(R.id.brand_detail_fans_layout).getVisibility());
		// A newly opened page for the same brand shows the collected state with its own drawable,
		// so the state was stored and not only drawn on the first page.
		assertEquals(R.drawable.brand_uncollect_icon, resId(brandPage(2).findViewById(R.id.brand_more)));
		// The first page is clicked again; the pages opened for the checks stay underneath and are
		// not used.
		collect.performClick();
		idleUntil("the uncollected icon", () -> resId(collect) == R.drawable.btn_collect_default);
		assertEquals(View.GONE, page.findViewById(R.id.brand_detail_fans_layout).getVisibility());
		assertEquals(R.drawable.brand_like_icon, resId(brandPage(2).findViewById(R.id.brand_more)));
	}

	@Test
	public void B3() {
		// The clip is registered with ShadowMediaPlayer as 1200 ms long with no preparation delay,
		// so playback starts as soon as the page asks for it.
		Uri clip = Uri.parse("http://img.example/brand_1.mp3");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), new ShadowMediaPlayer.MediaInfo(1200, 0));
		MediaPlayer[] played = new MediaPlayer[1];
		// Records the player the page creates, so the test can read its state.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
		ShowBrandActivity page = brandPage(1);
		page.findViewById(R.id.brand_detail_photo_layout_two).performClick();
		// A single click both starts playback and starts the pronunciation animation.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played[0]).getState());
		assertTrue(page.pronunciationAnim.isRunning());
		// At 1300 ms, just past the 1200 ms clip, completion has stopped the animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertFalse(page.pronunciationAnim.isRunning());
		// Four seconds later the player has been released, which ShadowMediaPlayer reports as END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played[0]).getState());
	}

	@Test
	public void B4() throws Exception {
		// Taking a photo needs login; as a guest the sheet never opens (see guestIsSentToLogIn).
		logIn();
		ShowBrandActivity brand = brandPage(1);
		brand.findViewById(R.id.brand_detail_photo_layout).performClick();
		// The album entry of the photo sheet asks for content with ACTION_GET_CONTENT.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.album).performClick();
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(brand).peekNextStartedActivityForResult().intent.getAction());
		// pickAndCrop answers that request with a picture file and returns the crop's Uri. The
		// page then starts CropImageActivity with that Uri as its data.
		Uri cropped = pickAndCrop(brand, new Intent().setData(picture(new File(app.getCacheDir(), "picked.png"))));
		Intent publish = shadowOf(brand).getNextStartedActivity();
		assertEquals(com.belvotix.activity.publish.CropImageActivity.class.getName(), publish.getComponent().getClassName());
		assertEquals(cropped, publish.getData());
		// a topic's photo from the camera
		ShowTopicActivity topic = topicPage("穿搭");
		topic.findViewById(R.id.favoirte_list_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.camera).performClick();
		// The camera entry names the file it wants through EXTRA_OUTPUT. The picture is written at
		// that path before a result with no data is given, so the page must use the path it chose.
		Uri shot = shadowOf(topic).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(shot.getPath()));
		assertEquals(pickAndCrop(topic, null), shadowOf(topic).getNextStartedActivity().getData());
	}

	@Test
	public void B5() throws Exception {
		// Five more users follow brand 1 through the server call before the page opens. Together
		// with the 3 fans B1 sees, the count reads 8.
		for (String user : new String[] {"1003", "1004", "1005", "1006", "1010"}) call("favorite_brand_add", "user_id", user, "brand_id", "1");
		ShowBrandActivity page = brandPage(1);
		TextView count = (TextView) page.findViewById(R.id.brand_detail_fans_edit);
		assertEquals("8", count.getText().toString());
		count.performClick();
		// The count opens the fans list for the same brand.
		ShowBrandFansActivity fans = follow(page, ShowBrandFansActivity.class);
		// All 8 fans arrive as rows.
		idleUntil("the fans", () -> items(list(fans, R.id.fansListView)) == 8);
		String text = screen(fans);
		assertTrue(text, text.startsWith("返回\nAurelle\n") && text.contains("8 粉丝\n用户1\n第1位用户 \n小林\n"));
	}

	@Test
	public void B6() {
		ShowBrandActivity brand = brandPage(1);
		// Position 2 scrolls the list so that the grid row and its children exist.
		list(brand, R.id.brand_pull_list).setSelection(2);
		settle(20);
		((GridView) brand.findViewById(R.id.play_show_brand_grid)).getChildAt(1).performClick();
		ShowOneBrandUgcActivity one = follow(brand, ShowOneBrandUgcActivity.class);
		settle(20);
		ViewPager pager = (ViewPager) one.findViewById(R.id.brand_pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(24, pager.getAdapter().getCount());
		assertTrue(screen(one).startsWith("返回\n"));
		// The adapter's fragment at index 1 has a view, so the page next to the one shown is built
		// too.
		assertTrue(textOf(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()).contains("穿搭日记 1 "));
		// The title bar closes the pager, and the diaryTags global is null once it is closing.
		one.findViewById(R.id.single_show_title).performClick();
		assertTrue(one.isFinishing());
		assertNull(AppGlobals.diaryTags);
	}

	@Test
	public void B7() {
		MainActivity main = discover();
		((GridView) main.findViewById(R.id.topicCategoryGrid)).getChildAt(0).performClick();
		CategoryBrandActivity az = follow(main, CategoryBrandActivity.class);
		ListView list = (ListView) az.findViewById(R.id.category_brand_type_list);
		// The list stays hidden until its brands have loaded.
		idleUntil("the brands", () -> list.getVisibility() == View.VISIBLE);
		String text = screen(az);
		assertTrue(text, text.contains("穿\n") && text.contains("A\nA\nAurelle\n法式香氛与成衣\nAria\n针织衫\nB\nBelmonte\n"));
		// the index bar: B jumps to B's header row (A Aurelle Aria B Belmonte C Calla K Kestrel)
		LetterView letters = (LetterView) az.findViewById(R.id.category_brand_letter_view);
		// The bar is split into 26 equal letter slots, and 1.5 slots down is the middle of the
		// second one. For a bar 520 px high that gives y = 520 × 1.5 / 26 = 30.
		float y = letters.getHeight() * 1.5f / 26;
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
		settle(50);
		// Rows 0 to 2 hold A's header, Aurelle and Aria, so B's header is row 3.
		assertEquals(3, list.getFirstVisiblePosition());
		TextView hint = (TextView) az.findViewById(R.id.category_brand_letter_hint);
		assertEquals("B", hint.getText().toString());
		// a brand row at the top shows its own letter in the hint
		list.setSelection(1);
		settle(50);
		assertTrue(textOf(list).startsWith("Aurelle\n"));
		assertEquals("A", hint.getText().toString());
		// Tapping the top row, Aurelle, starts the brand page with id 1.
		list.getChildAt(0).performClick();
		Intent next = shadowOf(az).getNextStartedActivity();
		assertEquals(ShowBrandActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("id", 0));
	}

	@Test
	public void B8() {
		// Started directly with three category ids and a name, without the home screen or Discover
		// tab.
		CategoryBrandActivity az = start(CategoryBrandActivity.class,
				new Intent(app, CategoryBrandActivity.class).putExtra("catIds", "6,10,11").putExtra("name", "穿"));
		idleUntil("the brands", () -> az.findViewById(R.id.category_brand_type_list).getVisibility() == View.VISIBLE);
		// The search entry hides the A–Z list while searching.
		az.findViewById(R.id.category_brand_search_entry).performClick();
		assertEquals(View.GONE, az.findViewById(R.id.category_brand_type_list).getVisibility());
		((EditText) az.findViewById(R.id.category_brand_edit)).setText("ar");
		ListView found = (ListView) az.findViewById(R.id.category_brand_list);
		idleUntil("the found brands", () -> found.getVisibility() == View.VISIBLE);
		assertEquals("Aria\n针织衫\n", textOf(found));
		found.getChildAt(0).performClick();
		// The one row found, Aria, opens brand 13.
		assertEquals(13, shadowOf(az).getNextStartedActivity().getIntExtra("id", 0));
		// Cancel brings the A–Z list back and hides the found list.
		az.findViewById(R.id.category_brand_cancel).performClick();
		assertEquals(View.VISIBLE, az.findViewById(R.id.category_brand_type_list).getVisibility());
		assertEquals(View.GONE, found.getVisibility());
	}

	@Test
	public void B9() {
		MainActivity main = discover();
		main.findViewById(R.id.big_search).performClick();
		SearchBigActivity search = follow(main, SearchBigActivity.class);
		((EditText) search.findViewById(R.id.edittext_searchbig_edit)).setText("旅行");
		TextView status = (TextView) search.findViewById(R.id.edittext_searchbig_status);
		assertEquals("搜索\"旅行\"", status.getText().toString());
		search.findViewById(R.id.edittext_searchbig_search_button).performClick();
		// Right after the click the status shows the searching text, before any result arrives.
		assertEquals("正在搜索中...", status.getText().toString());
		ListView found = (ListView) search.findViewById(R.id.edittext_searchbig_list);
		idleUntil("the brands found", () -> found.getVisibility() == View.VISIBLE);
		assertEquals("Halden\n铝框旅行箱\n", textOf(found));
		// The topic tab searches the same text for topics; topic rows start with '#'.
		search.findViewById(R.id.edittext_searchbig_topic).performClick();
		idleUntil("the topics found", () -> textOf(found).startsWith("#旅行"));
		// Row 0 is clicked through the list's item click, which opens that topic's page.
		found.performItemClick(found.getChildAt(0), 0, 0);
		ShowTopicActivity topic = follow(search, ShowTopicActivity.class);
		idleUntil("the topic", () -> screen(topic).contains("#旅行\n在路上"));
	}

	/** Brand rows still shown after the text is cleared and the tab switched to topics open their brand. */
	@Test
	public void brandRowsLeftUnderTheTopicTab() {
		SearchBigActivity search = start(SearchBigActivity.class);
		((EditText) search.findViewById(R.id.edittext_searchbig_edit)).setText("旅行");
		search.findViewById(R.id.edittext_searchbig_search_button).performClick();
		ListView found = (ListView) search.findViewById(R.id.edittext_searchbig_list);
		idleUntil("the brands found", () -> found.getVisibility() == View.VISIBLE);
		// The text is cleared before the tab switch, so the tab has nothing to search and the list
		// keeps its brand rows.
		search.findViewById(R.id.edittext_searchbig_clear).performClick();
		search.findViewById(R.id.edittext_searchbig_topic).performClick();
		assertEquals("Halden\n铝框旅行箱\n", textOf(found));
		found.performItemClick(found.getChildAt(0), 0, 0);
		// The row still opens Halden's brand page, id 8, and not a topic.
		assertEquals(8, follow(search, ShowBrandActivity.class).getIntent().getIntExtra("id", 0));
	}

	/** The review's brand picker: the same search without its tabs hands the brand back. */
	@Test
	public void searchPicksTheReviewsBrand() {
		logIn();
		// Built with a controller, so the test can pause and resume the review after the search
		// returns.
		ActivityController<PublishReviewActivity> review = Robolectric.buildActivity(PublishReviewActivity.class).setup();
		review.get().findViewById(R.id.publish_brand).performClick();
		SearchBigActivity search = follow(review.get(), SearchBigActivity.class);
		// Opened from the review, the search hides its brand/topic switch.
		assertEquals(View.GONE, search.findViewById(R.id.edittext_searchbig_search_mode_layout).getVisibility());
		((EditText) search.findViewById(R.id.edittext_searchbig_edit)).setText("Lumen");
		search.findViewById(R.id.edittext_searchbig_search_button).performClick();
		ListView found = (ListView) search.findViewById(R.id.edittext_searchbig_list);
		idleUntil("the brands found", () -> found.getVisibility() == View.VISIBLE);
		found.performItemClick(found.getChildAt(0), 0, 0);
		// Picking a brand closes the search instead of opening the brand page.
		assertTrue(search.isFinishing());
		// After a pause and resume the review shows Lumen, and the picked id, 12, is in
		// AppGlobals.
		review.pause().resume();
		assertTrue(screen(review.get()).contains("Lumen"));
		assertEquals(12, AppGlobals.reviewBrandId);
	}

	@Test
	public void B10() throws Exception {
		// Adds 25 diaries tagged #穿搭 by user 1002, each title and image numbered by {n}, dated
		// {n}0 days back; for n = 25 the time is "-250d". They give the topic three pages.
		seedMore("diaries", "{\"repeat\": 25, \"title\": \"老照片 {n}\", \"tag\": \"#穿搭\", \"user_id\": \"1002\", "
				+ "\"images\": [{\"image_url\": \"ugc_o{n}\", \"tags\": []}], \"time\": \"-{n}0d\"}");
		ShowTopicActivity page = topicPage("穿搭");
		String text = screen(page);
		assertTrue(text, text.contains("#穿搭\n每天穿什么\n参与话题\n3\n"));
		// 27 is the 3 hot diaries plus a first page of 24.
		assertEquals(27, thumbnails(page, R.id.topic_list, R.id.topic_member_grid));
		// the feed tab: page 2 arrives while the feed shows, then page 3 (pages hold 24 besides the 3 hot ones)
		page.findViewById(R.id.topic_tab2).performClick();
		scrollToEnd(list(page, R.id.topic_list));
		// 51 = 27 + the 24 of page two.
		idleUntil("the second page", () -> items(list(page, R.id.topic_list)) == 51);
		scrollToEnd(list(page, R.id.topic_list));
		// 56 = 51 + the last 5 on page three.
		idleUntil("the third page", () -> items(list(page, R.id.topic_list)) == 56);
		scrollToEnd(list(page, R.id.topic_list));
		// The last seeded title, the oldest diary, is now on screen.
		assertTrue(screen(page).contains("老照片 25"));
		page.findViewById(R.id.topic_tab).performClick();
		// The grid tab shows all 56 that were loaded in the feed tab.
		assertEquals(56, thumbnails(page, R.id.topic_list, R.id.topic_member_grid));
	}

	@Test
	public void B11() {
		logIn();
		// 街拍 starts with one follower, and its button shows the release icon.
		ShowTopicActivity page = topicPage("街拍");
		View follow = page.findViewById(R.id.topic_favorite);
		TextView count = (TextView) page.findViewById(R.id.favorite_num);
		assertEquals(R.drawable.release_icon, resId(follow));
		assertEquals("1", count.getText().toString());
		follow.performClick();
		// The count rises to 2 once the follow has been stored.
		idleUntil("followed", () -> count.getText().toString().equals("2"));
		assertEquals(R.drawable.like_yes, resId(follow));
		// The followers grid now holds the user too.
		assertEquals(2, ((GridView) page.findViewById(R.id.favoirte_grid)).getAdapter().getCount());
		// A newly opened page draws the followed state with its own drawable.
		assertEquals(R.drawable.attention, resId(topicPage("街拍").findViewById(R.id.topic_favorite)));
		follow.performClick();
		// Unfollowing brings the count back to 1 on this page and the default icon on a new one.
		idleUntil("unfollowed", () -> count.getText().toString().equals("1"));
		assertEquals(R.drawable.like_no, resId(follow));
		assertEquals(R.drawable.release_icon, resId(topicPage("街拍").findViewById(R.id.topic_favorite)));
	}

	@Test
	public void B12() {
		ShowTopicActivity topic = topicPage("旅行");
		// On the topic page the tabLayout view opens the share sheet; on the brand page
		// brand_refresh_layout does.
		topic.findViewById(R.id.tabLayout).performClick();
		shareToWechat();
		ShowBrandActivity brand = brandPage(1);
		brand.findViewById(R.id.brand_refresh_layout).performClick();
		shareToWechat();
	}

	/** The share sheet that is showing: its five targets, then WeChat. */
	private static void shareToWechat() {
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		GridView targets = (GridView) sheet.findViewById(R.id.dialog_share_gridview);
		// Gives the grid time to lay out its five cells before their text is read.
		settle(50);
		assertEquals("新浪\n微信\n朋友圈\n人人\nQQ\n", textOf(targets));
		// Clears earlier toasts, so the wait below can only be ended by a toast from this share.
		ShadowToast.reset();
		// Position 1 is the second target in the order checked above.
		targets.performItemClick(targets.getChildAt(1), 1, 1);
		idleUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		// The sheet is dismissed once the share is reported.
		assertFalse(sheet.isShowing());
	}

	@Test
	public void B13() {
		ShowTopicActivity page = topicPage("穿搭");
		page.findViewById(R.id.favorite_num).performClick();
		ShowTopicAttention fans = follow(page, ShowTopicAttention.class);
		// Topic 穿搭 has three followers, all listed.
		idleUntil("the followers", () -> items(list(fans, R.id.topic_list_view)) == 3);
		String text = screen(fans);
		assertTrue(text, text.startsWith("返回\n喜爱的人\n"));
		assertTrue(text, text.contains("3 粉丝\n大卫\n咖啡和旅行 \n阿杰\n街拍爱好者 \n小美\n爱拍照的小美 \n"));
	}

	@Test
	public void B14() {
		// The tag id is passed as a String extra.
		TopicNewsListActivity news = start(TopicNewsListActivity.class, new Intent(app, TopicNewsListActivity.class).putExtra("tag_id", "1"));
		idleUntil("the news", () -> items(list(news, R.id.news_pull_refresh_list)) == 3);
		// The empty view stays hidden once there is news.
		assertEquals(View.GONE, news.findViewById(R.id.emptyTopic).getVisibility());
		String text = screen(news);
		assertTrue(text, text.contains("春季穿搭指南\n时尚周刊\n"));
	}

	@Test
	public void B15() {
		logIn();
		MainActivity main = home();
		// The Me tab; its views exist only after the tab is built, so the lookup below may be null
		// at first.
		main.findViewById(R.id.layout_tab_set).performClick();
		idleUntil("the Me tab", () -> main.findViewById(R.id.myself_photo_layout) != null);
		main.findViewById(R.id.myself_photo_layout).performClick();
		ShowBrandUgcActivity liked = follow(main, ShowBrandUgcActivity.class);
		// Polls thumbnails until the liked grid is laid out with all 4 photos.
		idleUntil("the liked photos", () -> thumbnails(liked, R.id.user_ugc_list, R.id.play_show_brand_grid) == 4);
		assertTrue(screen(liked).contains("喜爱的照片"));
		// The second tab shows the same 4 photos as feed rows.
		liked.findViewById(R.id.brand_tab2).performClick();
		assertEquals(4, items(list(liked, R.id.user_ugc_list)));
		settle(20);
		assertTrue(screen(liked).contains("大卫\n1天前\nAurelle \n穿搭 \n穿搭日记 3 \n"));
	}

	@Test
	public void B16() {
		logIn();
		ShowBrandActivity brand = brandPage(1);
		// The feed tab shows the diary this test deletes.
		brand.findViewById(R.id.brand_tab_grid).performClick();
		settle(20);
		assertTrue(screen(brand).contains("今天的穿搭"));
		// scrolled down to the share button under the first photo, the next one peeking in
		View share = brand.findViewById(R.id.result_share_btn_feed);
		ListView feed = list(brand, R.id.brand_pull_list);
		// frame holds the feed's top-left in the window, at the share button's place in each pass.
		int[] at = new int[2], frame = new int[2];
		feed.getLocationInWindow(frame);
		for (int i = 0; i < 10; i++) {
			share.getLocationInWindow(at);
			// Each pass scrolls by what would put the button's bottom 40 px above the feed's
			// bottom edge, at most half a feed. With the feed 800 high at y 100 and a 40 px button
			// at y 1500 the passes scroll 400, then 280, then 0. A negative value scrolls back up,
			// so ten passes settle on the one position.
			feed.scrollListBy(Math.min(feed.getHeight() / 2, at[1] + share.getHeight() + 40 - frame[1] - feed.getHeight()));
		}
		settle(20);
		// The share cell's sheet offers 删除, and choosing it deletes the diary.
		lastShareCell(share, "删除");
		// The brand feed drops from 24 to 23.
		assertEquals(23, items(list(brand, R.id.brand_pull_list)));
		assertFalse(screen(brand).contains("今天的穿搭"));
		brand.findViewById(R.id.brand_tab_list).performClick();
		// The grid tab has lost the same diary.
		assertEquals(23, thumbnails(brand, R.id.brand_pull_list, R.id.play_show_brand_grid));
		ShowBrandActivity again = brandPage(1);
		again.findViewById(R.id.brand_tab_grid).performClick();
		settle(20);
		// A newly opened page keeps the other diaries and lacks the deleted one, so it was deleted
		// on the server too.
		assertTrue(screen(again).contains("穿搭日记 1 "));
		assertFalse(screen(again).contains("今天的穿搭"));
	}

	/** A diary deleted on a page over its brand page leaves both pages' lists, and only it; so does one deleted in the pager. */
	@Test
	public void deletedDiaryLeavesOpenLists() {
		logIn();
		ShowBrandActivity brand = brandPage(1);
		brand.findViewById(R.id.brand_tab_grid).performClick();
		settle(20);
		// The topic page opens over the brand page, whose feed is still open underneath.
		ShowTopicActivity topic = topicPage("穿搭");
		topic.findViewById(R.id.topic_tab2).performClick();
		ListView topicFeed = list(topic, R.id.topic_list);
		// row finds the topic feed's row that holds this title, and its share cell deletes it.
		lastShareCell(row(topicFeed, "今天的穿搭").findViewById(R.id.result_share_btn_feed), "删除");
		assertFalse(rows(topicFeed).contains("今天的穿搭"));
		ListView brandFeed = list(brand, R.id.brand_pull_list);
		// The brand page underneath also drops to 23, with its other diaries kept.
		assertEquals(23, items(brandFeed));
		String left = rows(brandFeed);
		assertTrue(left.contains("穿搭日记 1 ") && !left.contains("今天的穿搭"));
		// the pager of Ivora's one diary, 周末咖啡, over its brand page
		ShowBrandActivity coffee = brandPage(9);
		// Called only to bring the grid row into view; the count is not needed.
		thumbnails(coffee, R.id.brand_pull_list, R.id.play_show_brand_grid);
		((GridView) coffee.findViewById(R.id.play_show_brand_grid)).getChildAt(0).performClick();
		ShowOneBrandUgcActivity one = follow(coffee, ShowOneBrandUgcActivity.class);
		settle(20);
		ViewPager pager = (ViewPager) one.findViewById(R.id.brand_pager);
		// Item 0 is the pager's only page.
		lastShareCell(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.result_share_btn_feed), "删除");
		// Deleting the only diary closes the pager and empties brand 9's list, while brand 1's
		// feed stays at 23.
		assertTrue(one.isFinishing());
		assertEquals(0, coffee.diaryList.size());
		assertEquals(23, items(brandFeed));
	}

	/** A guest who taps collect, take a photo or follow is sent to log in; nothing changes. */
	@Test
	public void guestIsSentToLogIn() {
		// No logIn here, so the user is a guest.
		ShowBrandActivity brand = brandPage(1);
		brand.findViewById(R.id.brand_more).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
		brand.findViewById(R.id.brand_detail_photo_layout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
		// No photo sheet was shown to the guest.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		ShowTopicActivity topic = topicPage("街拍");
		topic.findViewById(R.id.topic_favorite).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
		// Waits for any late reply, then the follower count must still read 1.
		settle(100);
		assertEquals("1", ((TextView) topic.findViewById(R.id.favorite_num)).getText().toString());
	}

	/** Searches that find nothing say so: brands, topics, and brands of a category. */
	@Test
	public void searchWithNoMatch() {
		SearchBigActivity search = start(SearchBigActivity.class);
		((EditText) search.findViewById(R.id.edittext_searchbig_edit)).setText("香蕉");
		search.findViewById(R.id.edittext_searchbig_search_button).performClick();
		TextView status = (TextView) search.findViewById(R.id.edittext_searchbig_status);
		// With no brand found, the status says so instead of showing the list.
		idleUntil("no brand", () -> status.getText().toString().equals("未搜到大牌"));
		search.findViewById(R.id.edittext_searchbig_topic).performClick();
		idleUntil("no topic", () -> status.getText().toString().equals("未搜到话题"));
		// The list is INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, search.findViewById(R.id.edittext_searchbig_list).getVisibility());
		// a brand of another category is not found in this one
		CategoryBrandActivity az = start(CategoryBrandActivity.class,
				new Intent(app, CategoryBrandActivity.class).putExtra("catIds", "6,10,11").putExtra("name", "穿"));
		// The search entry is used without waiting for the A–Z list.
		az.findViewById(R.id.category_brand_search_entry).performClick();
		((EditText) az.findViewById(R.id.category_brand_edit)).setText("Lumen");
		// Lumen exists (searchPicksTheReviewsBrand finds it), but in another category, so the
		// empty view shows here.
		idleUntil("the empty view", () -> az.findViewById(R.id.category_brand_search_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, az.findViewById(R.id.category_brand_list).getVisibility());
	}

	/** A brand nobody follows hides its fans, and its count says so instead of opening an empty list. */
	@Test
	public void brandWithNoFans() {
		ShowBrandActivity brand = brandPage(2);
		assertEquals(View.GONE, brand.findViewById(R.id.brand_detail_fans_layout).getVisibility());
		brand.findViewById(R.id.brand_detail_fans_edit).performClick();
		// Brand 2 has no fans, so tapping the count shows a toast instead of opening the list.
		assertEquals("该品牌暂时没人关注", ShadowToast.getTextOfLatestToast());
		// Nothing was started.
		assertNull(shadowOf(brand).getNextStartedActivity());
	}
}
