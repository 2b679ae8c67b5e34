/*
 * Robolectric tests that drive MainActivity's tabs (feed, latest brands, discover, messages,
 * profile, store and publish) and check both the screen and the rows that Backend holds. Most
 * steps follow one pattern: click a view, then pass idleUntil a condition on a Backend table (via
 * holds or count) or on a row's text or icon. Rows are looked up again after each change rather
 * than reusing the old view. Started activities are read from
 * shadowOf(main).getNextStartedActivity(). Tests that change data call logIn() first, and
 * logged-out tests expect LoginActivity instead.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.myinfo.ChangeDescriptionActivity;
import com.belvotix.activity.myinfo.ChangeNameActivity;
import com.belvotix.activity.news.Friends_Add;
import com.belvotix.activity.news.Friends_Firstcard;
import com.belvotix.activity.news.Friends_Notice;
import com.belvotix.activity.news.Ugc_Detail;
import com.belvotix.activity.store.StoreSearchActivity;
import com.belvotix.activity.store.StoredDoingsActivity;
import com.belvotix.activity.play.UgcCommentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

/** T: the five tabs. */
public class TabsTest extends AppTest {

	/**
	 * The 2000dp-tall qualifier lets many of the 20 first-page rows be laid out as children at
	 * once, which loading() depends on, since it only inspects children.
	 */
	@Test
	@Config(qualifiers = "w320dp-h2000dp")
	public void T1() throws Exception {
		MainActivity main = main();
		ListView list = list(main, R.id.ugc_list_view);
		idleUntil("the feed", () -> items(list) == 20);
		String first = textOf(row(list, "上海街头"));
		assertTrue(first, first.contains("阿杰") && first.contains("上海市黄浦区中山东一路") && first.contains("查看所有 1 评论"));
		// the photos have come in: no row still shows its loading ring
		idleUntil("the photos", () -> loading(list) == 0);
		scrollToEnd(list);
		// count("diaries") is the whole table, so after one scroll to the end the second page must
		// hold every diary the first 20 did not.
		int all = count("diaries");
		idleUntil("the next page", () -> items(list) == all);
		// another user comments; pulling the list down shows it
		call("ugc_comment_add", "ugc_id", "3", "user_id", "1002", "comment", "赞");
		// Scrolling back to row 0 and letting a frame pass puts the list at its top before the
		// pull-down gesture.
		list.setSelection(0);
		frame();
		pullDown(main.findViewById(R.id.ugc_list_view));
		// The list drops back to 20 items after having held every diary, so a refresh replaces the
		// loaded pages instead of appending to them; the comment from user 1002 raises the count
		// from 1 to 2.
		idleUntil("the fresh feed", () -> items(list) == 20 && textOf(row(list, "上海街头")).contains("查看所有 2 评论"));
	}

	@Test
	public void T2() {
		MainActivity main = main();
		main.findViewById(R.id.latest_tab).performClick();
		ListView latest = list(main, R.id.brandreviews);
		idleUntil("the latest brands", () -> items(latest) == 5);
		View kestrel = row(latest, "Kestrel");
		assertTrue(textOf(kestrel).contains("跑步鞋与运动服"));
		GridView photos = (GridView) kestrel.findViewById(R.id.photo_gridview);
		assertEquals(1, photos.getAdapter().getCount());
		// a brand's photo opens on its own page
		photos.getChildAt(0).findViewById(R.id.image).performClick();
		Ugc_Detail detail = follow(main, Ugc_Detail.class);
		// The single Kestrel photo opens a Ugc_Detail showing "上海街头", so that brand's photo
		// belongs to that diary.
		idleUntil("the photo", () -> textOf(root(detail)).contains("上海街头"));
	}

	@Test
	@Config(qualifiers = "w320dp-h2000dp")
	public void T3() {
		logIn();
		ListView list = list(main(), R.id.ugc_list_view);
		idleUntil("the feed", () -> items(list) == 20);
		View row = row(list, "早餐");
		// The 早餐 row (ugc_id 5) starts with no likes, so its top row of liker avatars is hidden
		// until the like lands.
		assertEquals(View.GONE, row.findViewById(R.id.topRow).getVisibility());
		row.findViewById(R.id.result_like_btn_feed).performClick();
		idleUntil("the like", () -> holds("rates", "ugc_id", "5", "user_id", USER_ID));
		idleUntil("the liked row", () -> icon(row(list, "早餐").findViewById(R.id.result_like_btn_feed)) == R.drawable.xin_red);
		// The row is fetched again because the view held from before the like may no longer be the
		// one showing that diary.
		row = row(list, "早餐");
		assertEquals(View.VISIBLE, row.findViewById(R.id.topRow).getVisibility());
		assertEquals(1, ((GridView) row.findViewById(R.id.favoritegrid)).getAdapter().getCount());
		// a photo others liked: my avatar joins theirs, and leaves again
		row(list, "新口红试色").findViewById(R.id.result_like_btn_feed).performClick();
		// 新口红试色 (ugc_id 4) already has one liker, so my like makes the avatar grid 2, and the
		// unlike below must bring it back to exactly 1.
		idleUntil("the second like", () -> ((GridView) row(list, "新口红试色").findViewById(R.id.favoritegrid)).getAdapter().getCount() == 2);
		row(list, "新口红试色").findViewById(R.id.result_like_btn_feed).performClick();
		idleUntil("the unlike", () -> !holds("rates", "ugc_id", "4", "user_id", USER_ID));
		idleUntil("the unliked row", () -> icon(row(list, "新口红试色").findViewById(R.id.result_like_btn_feed)) == R.drawable.xin_gray);
		assertEquals(1, ((GridView) row(list, "新口红试色").findViewById(R.id.favoritegrid)).getAdapter().getCount());
	}

	@Test
	public void T4() {
		logIn();
		MainActivity main = main();
		ListView feed = list(main, R.id.ugc_list_view);
		idleUntil("the feed", () -> items(feed) == 20);
		// friend_3 on the 上海街头 row means user 1001 is already followed at the start, so the first
		// click unfollows and the second restores the follow, leaving the data as it began.
		assertEquals(R.drawable.friend_3, resId(row(feed, "上海街头").findViewById(R.id.result_avatar_level_feed)));
		row(feed, "上海街头").findViewById(R.id.result_avatar_level_feed).performClick();
		idleUntil("the unfollow", () -> !holds("follows", "user_id", USER_ID, "friend_id", "1001"));
		idleUntil("the icon", () -> resId(row(feed, "上海街头").findViewById(R.id.result_avatar_level_feed)) == R.drawable.friend_1);
		row(feed, "上海街头").findViewById(R.id.result_avatar_level_feed).performClick();
		idleUntil("the follow", () -> holds("follows", "user_id", USER_ID, "friend_id", "1001"));
		// a brand of the latest page
		main.findViewById(R.id.latest_tab).performClick();
		ListView latest = list(main, R.id.brandreviews);
		idleUntil("the latest brands", () -> items(latest) > 1);
		View kestrel = row(latest, "Kestrel");
		assertEquals(R.drawable.news_in_rated, resId(kestrel.findViewById(R.id.photo)));
		kestrel.findViewById(R.id.photo).performClick();
		// Tapping Kestrel's photo writes a favs row of kind "brand" for item 11, and the icon
		// flips from news_in_rated to invite_unrate_icon.
		idleUntil("the brand favourite", () -> holds("favs", "user_id", USER_ID, "kind", "brand", "item_id", "11"));
		idleUntil("the brand icon", () -> resId(row(latest, "Kestrel").findViewById(R.id.photo)) == R.drawable.invite_unrate_icon);
	}

	@Test
	public void T5() {
		logIn();
		MainActivity main = main();
		tap(main, R.id.layout_tab_discover);
		ListView topics = list(main, R.id.topicsListView);
		idleUntil("the topics", () -> items(topics) == 20);
		GridView tiles = (GridView) main.findViewById(R.id.topicCategoryGrid);
		// The category grid is checked right after the topic list fills, without waiting, so its
		// nine tiles are present by then.
		assertEquals(9, tiles.getAdapter().getCount());
		assertTrue(textOf(tiles).contains("美妆  护理  母婴"));
		scrollToEnd(topics);
		// As in T1, one scroll to the end must load every remaining topic.
		idleUntil("the next page", () -> items(topics) == count("topics"));
		// the hottest first: #穿搭 has three followers
		topics.setSelection(0);
		frame();
		tap(main.findViewById(R.id.topicsListView), "最热");
		// Only the first row containing "#" is read, so after sorting by 最热 the top topic must be
		// #穿搭 with its count of 3 on the next line.
		idleUntil("the hottest", () -> textOf(row(topics, "#")).contains("#穿搭\n3"));
		View street = row(topics, "#街拍");
		assertEquals(R.drawable.collection, resId(street.findViewById(R.id.collection)));
		street.findViewById(R.id.collection_alleyway).performClick();
		// Following #街拍 writes a favs row of kind "tag" for item 3; the heart turns purple and the
		// row's count reads 2.
		idleUntil("the follow", () -> holds("favs", "user_id", USER_ID, "kind", "tag", "item_id", "3"));
		idleUntil("the heart", () -> resId(row(topics, "#街拍").findViewById(R.id.collection)) == R.drawable.purplecollection);
		assertTrue(textOf(row(topics, "#街拍")).contains("#街拍\n2"));
	}

	@Test
	public void T6() {
		logIn();
		MainActivity main = main();
		// the sixth tab switch asks for new notices; the message tab shows them
		for (int id : new int[] {R.id.layout_tab_discover, R.id.layout_tab_play, R.id.layout_tab_discover, R.id.layout_tab_play, R.id.layout_tab_message})
			tap(main, id);
		View notices = main.findViewById(R.id.Notice);
		idleUntil("the badges", () -> textOf(notices).contains("通知\n3"));
		assertTrue(textOf(main.findViewById(R.id.Like)).contains("喜欢\n2"));
		assertTrue(textOf(main.findViewById(R.id.Comments)).contains("评论\n3"));
		notices.performClick();
		// The badge reset is checked straight after performClick with no idleUntil, so opening the
		// notices must clear notice_count and the "3" synchronously. Each getNextStartedActivity
		// call consumes the intent, so every assert sees only the click just before it.
		assertEquals(Friends_Notice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, AppGlobals.friendNoticeInfos.notice_count);
		assertFalse(textOf(notices).contains("3"));
		main.findViewById(R.id.Firstcard).performClick();
		assertEquals(Friends_Firstcard.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.info_header).performClick();
		assertEquals(Friends_Add.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void T7() {
		MainActivity out = main();
		// A fresh MainActivity before logIn() shows the logged-out profile; another is built after
		// logIn() to see the logged-in one.
		tap(out, R.id.layout_tab_set);
		assertTrue(textOf(out.findViewById(R.id.tab_content)).contains("请登录"));
		out.findViewById(R.id.to_login_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		out.findViewById(R.id.myself_brand_layout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		logIn();
		MainActivity main = main();
		tap(main, R.id.layout_tab_set);
		View me = main.findViewById(R.id.tab_content);
		idleUntil("my profile", () -> textOf(me).contains("爱拍照的小美"));
		// The fans and friends counters must read exactly "5" and "3" for the logged-in user.
		assertEquals("5", text(main, R.id.fance_number));
		assertEquals("3", text(main, R.id.friends_number));
		assertEquals(View.GONE, main.findViewById(R.id.to_login_button).getVisibility());
		String[][] sheet = {{"更改名字", ChangeNameActivity.class.getName()}, {"更改个人描述", ChangeDescriptionActivity.class.getName()},
				{"编辑头像", "从照片库选取"}, {"编辑背景", "选择背景图"}};
		for (String[] item : sheet) {
			main.findViewById(R.id.background_image).performClick();
			tapSheet(item[0]);
			Intent next = shadowOf(main).getNextStartedActivity();
			// The first two sheet items start an activity. The last two start none
			// (getNextStartedActivity gives null) and open a dialog whose text must contain the
			// expected option, so item[1] holds either a class name or dialog text.
			if (next != null) assertEquals(item[1], next.getComponent().getClassName());
			else assertTrue(item[1], textOf(root(ShadowDialog.getLatestDialog())).contains(item[1]));
		}
	}

	@Test
	public void T8() {
		MainActivity main = main();
		tap(main, R.id.layout_tab_merchant);
		// The store grid may not be in the view tree yet, hence the null check before the cast; it
		// must reach 6 items.
		idleUntil("the store", () -> main.findViewById(R.id.store_my_gridview) != null
				&& ((GridView) main.findViewById(R.id.store_my_gridview)).getAdapter().getCount() == 6);
		// the banner's slide opens its shopping activity
		shownSlide(main).performClick();
		Intent doings = shadowOf(main).getNextStartedActivity();
		assertEquals(StoredDoingsActivity.class.getName(), doings.getComponent().getClassName());
		assertEquals("1", doings.getStringExtra("id"));
		assertEquals("夏日连衣裙节", doings.getStringExtra("titlename"));
		assertEquals("promo_1", doings.getStringExtra("images"));
		main.findViewById(R.id.store_cart).performClick();
		// The cart's target class is not checked, only its titlename extra.
		assertEquals("购物车", shadowOf(main).getNextStartedActivity().getStringExtra("titlename"));
		main.findViewById(R.id.search_layout).performClick();
		assertEquals(StoreSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		pullDown(main.findViewById(R.id.store_list_view));
		// The refreshing label is asserted right after the pull, before any idling, and must then
		// disappear.
		assertTrue(textOf(main.findViewById(R.id.store_list_view)).contains("正在刷新..."));
		idleUntil("the refresh", () -> !textOf(main.findViewById(R.id.store_list_view)).contains("正在刷新..."));
	}

	@Test
	public void T9() {
		MainActivity out = main();
		out.findViewById(R.id.tab_publish).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		logIn();
		MainActivity main = main();
		main.findViewById(R.id.tab_publish).performClick();
		View sheet = root(ShadowDialog.getLatestDialog());
		// The publish sheet is the latest dialog, and its album button must start a GET_CONTENT
		// pick for any image type.
		assertTrue(textOf(sheet).contains("拍照"));
		assertTrue(textOf(sheet).contains("从相册选择"));
		sheet.findViewById(R.id.album).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
	}

	/** Logged out, a feed row's like, follow and comment buttons ask to log in. */
	@Test
	public void feedAsksToLogIn() {
		MainActivity main = main();
		ListView list = list(main, R.id.ugc_list_view);
		idleUntil("the feed", () -> items(list) == 20);
		View row = row(list, "上海街头");
		for (int id : new int[] {R.id.result_like_btn_feed, R.id.result_avatar_level_feed, R.id.result_comment_btn_feed}) {
			row.findViewById(id).performClick();
			// All three buttons of a logged-out row must start LoginActivity, one intent per
			// click.
			assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		settle(300);
		// After letting 300 pass, no like may have been stored for ugc 3 under user id "0".
		assertFalse(holds("rates", "ugc_id", "3", "user_id", "0"));
	}

	/** A latest page that came back empty fills in on a pull, once there are brand photos. */
	@Test
	public void latestFillsAfterAnEmptyPage() throws Exception {
		// Giving every image of every diary an empty tags array leaves the latest page with no
		// brand photos, so it shows 暂无内容.
		seed(seed -> {
			for (JsonElement diary : seed.getAsJsonArray("diaries"))
				for (JsonElement image : diary.getAsJsonObject().getAsJsonArray("images"))
					image.getAsJsonObject().add("tags", new JsonArray());
		});
		MainActivity main = main();
		main.findViewById(R.id.latest_tab).performClick();
		ListView latest = list(main, R.id.brandreviews);
		idleUntil("the empty page", () -> textOf(latest).contains("暂无内容"));
		Backend.reset();
		// The pull after Backend.reset() must bring Kestrel, so an empty first page still leaves
		// pull-to-refresh working.
		pullDown(main.findViewById(R.id.brandreviews));
		idleUntil("the brands", () -> textOf(latest).contains("Kestrel"));
	}

	/** After loading more, a comment posted from a feed row is counted on that row when the feed shows again. */
	@Test
	@Config(qualifiers = "w320dp-h2000dp")
	public void feedCountsACommentAfterLoadMore() {
		logIn();
		// commit() writes the preference synchronously, so it is in place before the activity is
		// built below.
		app.getSharedPreferences("safytype", 0).edit().putString("type", "1").commit();
		// Building the activity through an ActivityController, not main(), keeps the controller so
		// the test can pause, stop and later restart it like a screen left behind another.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
		MainActivity main = screen.get();
		ListView list = list(main, R.id.ugc_list_view);
		idleUntil("the feed", () -> items(list) == 20);
		scrollToEnd(list);
		idleUntil("the next page", () -> items(list) > 20);
		// "穿搭日记 20" is on the second page and has no comments yet, so the count must come from the
		// comment posted here.
		View row = row(list, "穿搭日记 20");
		assertFalse(textOf(row).contains("评论"));
		row.findViewById(R.id.result_comment_btn_feed).performClick();
		UgcCommentActivity comment = follow(main, UgcCommentActivity.class);
		screen.pause().stop();
		((TextView) comment.findViewById(R.id.ugc_comment_edit)).setText("真好看");
		comment.findViewById(R.id.ugc_comment_post_btn).performClick();
		idleUntil("the comment", () -> holds("comments", "user_id", USER_ID, "comment", "真好看"));
		comment.finish();
		screen.restart().resume();
		// There is no idleUntil after restart().resume(), so the row must already show the new
		// count of 1 when the feed comes back.
		assertTrue(textOf(row(list, "穿搭日记 20")).contains("查看所有 1 评论"));
	}

	/** How many rows of the list still show their loading ring. */
	private static int loading(ListView list) {
		// Only children currently laid out are counted, not every adapter item; rows without a
		// ProgressBar are skipped.
		int n = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			View bar = list.getChildAt(i).findViewById(R.id.ProgressBar);
			if (bar != null && bar.getVisibility() == View.VISIBLE) n++;
		}
		return n;
	}

	/** How many rows a table of the stand-in holds. */
	private static int count(String table) {
		// Backend.rows(table) is parsed as a JSON array and only its length is used, so an empty
		// table gives 0.
		return new Gson().fromJson(Backend.rows(table), List.class).size();
	}
}
