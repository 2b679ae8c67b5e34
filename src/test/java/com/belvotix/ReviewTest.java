/*
 * Drives the brand review flows through real screens. writeReview logs in, opens the publishing
 * screen, picks a brand through the brand search and types a text. R1 and reviewWithoutARating
 * then submit with and without a rating, using touch so that a disabled button is honoured. R2
 * seeds extra replies on review 2, opens them from the review detail, pages through them and posts
 * a reply to one. Results are checked both on screen and in the backend's stored rows.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.big.SearchBigActivity;
import com.belvotix.activity.news.Review_Detail;
import com.belvotix.activity.review.PublishReviewActivity;
import com.belvotix.activity.review.ReviewCommentActivity;
import com.belvotix.bean.BrandReview;
import com.belvotix.engine.impl.BrandReviewEngineImpl;
import com.belvotix.util.AppNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
		// The drag runs from 5% to 75% across the rating bar; the rating read back from the
		// backend below is "4".
		swipe(review.findViewById(R.id.publish_rating), 0.05f, 0.75f);
		assertTrue(submit.isEnabled());
		touch(submit);
		idleUntil("the review", review::isFinishing);
		// Reads the newest review back through the app's own engine, so the check covers what was
		// sent and not only what the screen showed. The brand name kept in AppGlobals must be
		// cleared once the review is out.
		BrandReview newest = new BrandReviewEngineImpl().getBrandReview(USER_ID, 12, "0");
		assertEquals("小美", newest.result.user_name);
		assertEquals("灯光很柔和", newest.result.comment);
		assertEquals("4", newest.result.rating);
		assertEquals("", AppGlobals.reviewBrandName);
	}

	/** With a brand and a text but no rating the submit button stays off, and a tap on it sends nothing. */
	@Test
	public void reviewWithoutARating() {
		PublishReviewActivity review = writeReview("Lumen").get();
		TextView submit = (TextView) review.findViewById(R.id.publish_submit);
		assertFalse(submit.isEnabled());
		// A snapshot of the stored reviews, compared after the tap to show that nothing was sent.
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
		// Pausing and resuming the review screen is what returning to it from the picker does, and
		// it is needed before the chosen brand shows in brand_text.
		writing.pause().resume();
		assertEquals(brand, ((TextView) review.findViewById(R.id.brand_text)).getText().toString());
		((EditText) review.findViewById(R.id.revise_input)).setText("灯光很柔和");
		return writing;
	}

	@Test
	public void R2() throws Exception {
		// Adds 22 replies to review 2, numbered in their text, alternating between two authors and
		// each n minutes older than now. With the review's two seeded replies that makes 24, of
		// which the first page shows 20.
		seedMore("replies", "{\"repeat\": 22, \"review_id\": \"2\", \"comment\": \"第{n}条回复\", "
				+ "\"cycle\": {\"user_id\": [\"1003\", \"1004\"]}, \"time\": \"-{n}m\"}");
		logIn();
		Review_Detail detail = start(Review_Detail.class, AppNavigator.createReviewDetailIntent(app, "2"));
		ListView reviews = (ListView) detail.findViewById(R.id.review_detail_list);
		idleUntil("the review", () -> reviews.getChildCount() > 0 && textOf(reviews).contains("裙子很轻"));
		reviews.getChildAt(0).performClick();
		ReviewCommentActivity screen = follow(detail, ReviewCommentActivity.class);
		assertEquals("Calla", ((TextView) screen.findViewById(R.id.your_title_bar_title)).getText().toString());
		ListView list = list(screen, R.id.ptrlv_comment);
		idleUntil("the newest 20 replies", () -> items(list) == 20);
		assertEquals(countdown(20), numbers(list));
		// the footer under the replies is no reply
		list.performItemClick(list.getChildAt(0), items(list), 0);
		scrollToEnd(list);
		idleUntil("the older replies", () -> items(list) == 24);
		assertTrue(rows(list).startsWith("阿杰\n"));
		assertEquals(countdown(22), numbers(list));
		// Position 1 is the seeded reply whose author the input's hint then names; the reply sent
		// afterwards is stored with that author's id as target_id.
		list.performItemClick(list.getChildAt(0), 1, 0);
		EditText input = (EditText) screen.findViewById(R.id.reply_input_person);
		assertEquals("回复：Lily", input.getHint().toString());
		input.setText("官网有");
		screen.findViewById(R.id.submit_comment).performClick();
		idleUntil("my reply", () -> items(list) == 25);
		assertTrue(lastRow(list).matches("小美\n.+\n回复@Lily:官网有\\s*"));
		assertTrue(Backend.rows("replies").contains("\"review_id\":\"2\",\"user_id\":\"346033\",\"comment\":\"官网有\",\"target_id\":\"1002\""));
	}

	/** A finger's tap on the view (a disabled view takes it without clicking). */
	private static void touch(View view) {
		// performClick would call even a disabled view's listener. A down and an up at the view's
		// centre, 50 ms apart, go through onTouchEvent, which clicks only an enabled view.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		settle(0);
	}
}
