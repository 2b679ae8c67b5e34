package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.big.SearchBigActivity;
import com.belvotix.activity.news.Review_Detail;
import com.belvotix.activity.review.PublishReviewActivity;
import com.belvotix.activity.review.ReviewCommentActivity;
import com.belvotix.bean.BrandReview;
import com.belvotix.engine.impl.BrandReviewEngineImpl;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/** R: brand reviews. The seed's review 2 is 346033's, of Calla, with replies by 阿杰 and Lily. */
public class ReviewTest extends AppTest {

	/**
	 * Nothing in the app starts the review screen: ShowBrandActivity opens it only while its
	 * reviewState is not 0, and nothing sets reviewState. It is started here as that branch does.
	 */
	@Test
	public void R1() {
		ActivityController<PublishReviewActivity> writing = writeReview("Lumen");
		PublishReviewActivity review = writing.get();
		TextView submit = (TextView) review.findViewById(R.id.publish_submit);
		swipe(review.findViewById(R.id.publish_rating), 0.05f, 0.75f);
		assertTrue(submit.isEnabled());
		touch(submit);
		idleUntil("the review", review::isFinishing);
		BrandReview newest = new BrandReviewEngineImpl().getBrandReview(USER_ID, 12, "0");
		assertEquals("小美", newest.result.user_name);
		assertEquals("灯光很柔和", newest.result.comment);
		assertEquals("4", newest.result.rating);
		assertEquals("", AppGlobals.selectedSessionKey);
	}

	/** With a brand and a text but no rating the submit button stays off, and a tap on it sends nothing. */
	@Test
	public void reviewWithoutARating() {
		PublishReviewActivity review = writeReview("Lumen").get();
		TextView submit = (TextView) review.findViewById(R.id.publish_submit);
		assertFalse(submit.isEnabled());
		String before = Backend.rows("reviews");
		touch(submit);
		settle(200);
		assertEquals(before, Backend.rows("reviews"));
		assertFalse(review.isFinishing());
	}

	/** Logs in, opens the review screen, picks the brand in the brand picker and types a text. */
	private ActivityController<PublishReviewActivity> writeReview(String brand) {
		logIn();
		ActivityController<PublishReviewActivity> writing = Robolectric.buildActivity(PublishReviewActivity.class).setup();
		PublishReviewActivity review = writing.get();
		assertFalse(review.findViewById(R.id.publish_submit).isEnabled());
		review.findViewById(R.id.publish_brand).performClick();
		SearchBigActivity search = follow(review, SearchBigActivity.class);
		((EditText) search.findViewById(R.id.edittext_searchbig_edit)).setText(brand);
		search.findViewById(R.id.edittext_searchbig_search_button).performClick();
		ListView found = (ListView) search.findViewById(R.id.edittext_searchbig_list);
		idleUntil("the brands found", () -> found.getVisibility() == View.VISIBLE && found.getChildCount() > 0);
		found.performItemClick(found.getChildAt(0), 0, 0);
		writing.pause().resume();
		assertEquals(brand, ((TextView) review.findViewById(R.id.brand_text)).getText().toString());
		((EditText) review.findViewById(R.id.revise_input)).setText("灯光很柔和");
		return writing;
	}

	@Test
	public void R2() throws Exception {
		seedMore("replies", "{\"repeat\": 22, \"review_id\": \"2\", \"comment\": \"第{n}条回复\", "
				+ "\"cycle\": {\"user_id\": [\"1003\", \"1004\"]}, \"time\": \"-{n}m\"}");
		logIn();
		Review_Detail detail = start(Review_Detail.class, AppNavigator.createReviewDetailIntent(app, "2"));
		ListView reviews = (ListView) detail.findViewById(R.id.review_detail_list);
		idleUntil("the review", () -> reviews.getChildCount() > 0 && textOf(reviews).contains("裙子很轻"));
		reviews.getChildAt(0).performClick();
		ReviewCommentActivity screen = follow(detail, ReviewCommentActivity.class);
		assertEquals("Calla", ((TextView) screen.findViewById(R.id.your_title_bar_title)).getText().toString());
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.ptrlv_comment)).getRefreshableView();
		idleUntil("the newest 20 replies", () -> items(list) == 20);
		assertEquals(countdown(20), numbers(rows(list)));
		// the footer under the replies is no reply
		list.performItemClick(list.getChildAt(0), items(list), 0);
		list.setSelection(items(list) - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idleUntil("the older replies", () -> items(list) == 24);
		assertTrue(rows(list).startsWith("阿杰\n"));
		assertEquals(countdown(22), numbers(rows(list)));
		list.performItemClick(list.getChildAt(0), 1, 0);
		EditText input = (EditText) screen.findViewById(R.id.reply_input_person);
		assertEquals("回复：Lily", input.getHint().toString());
		input.setText("官网有");
		screen.findViewById(R.id.submit_comment).performClick();
		idleUntil("my reply", () -> items(list) == 25);
		assertTrue(last(list).matches("小美\n.+\n回复@Lily:官网有\\s*"));
		assertTrue(Backend.rows("replies").contains("\"review_id\":\"2\",\"user_id\":\"346033\",\"comment\":\"官网有\",\"target_id\":\"1002\""));
	}

	/** The replies' numbers in the order shown ("第n条回复"). */
	private static String numbers(String rows) {
		Matcher m = Pattern.compile("第(\\d+)条").matcher(rows);
		StringBuilder sb = new StringBuilder();
		while (m.find()) sb.append(sb.length() > 0 ? " " : "").append(m.group(1));
		return sb.toString();
	}

	private static String countdown(int from) {
		StringBuilder sb = new StringBuilder();
		for (int i = from; i > 0; i--) sb.append(i).append(i > 1 ? " " : "");
		return sb.toString();
	}

	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items(list); i++) sb.append(textOf(list.getAdapter().getView(i, null, list)));
		return sb.toString();
	}

	private static String last(ListView list) {
		return textOf(list.getAdapter().getView(items(list) - 1, null, list));
	}

	private static int items(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
	}

	/** A finger drawn across the bar from one fraction of its width to another. */
	private static void swipe(View bar, float from, float to) {
		float y = bar.getHeight() / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * from, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, bar.getWidth() * to, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, bar.getWidth() * to, y, 0));
	}

	/** A finger's tap on the view (a disabled view takes it without clicking). */
	private static void touch(View view) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		settle(0);
	}

	/** Restarts the stand-in from the seed with one more row (it may repeat) in the table. */
	private static void seedMore(String table, String row) throws Exception {
		com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(
				new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		seed.getAsJsonArray(table).add(com.google.gson.JsonParser.parseString(row));
		Path file = Files.createTempFile("seed", ".json");
		Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
		System.setProperty("backend.seed", file.toString());
		try {
			Backend.reset();
		} finally {
			System.clearProperty("backend.seed");
		}
	}
}
