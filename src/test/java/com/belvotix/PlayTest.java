/*
 * Drives the actions on a photo's page from the home feed. Every test first builds one diary's
 * feed row through feedRow, which logs in, starts the main screen, waits for the diary to appear
 * in the feed adapter and asks the adapter for that row. The test then clicks a control on the
 * row. The comment, like and place controls open a further screen, taken with follow and checked
 * once its list or map has loaded. The share control opens a sheet whose last cell deletes or
 * reports the diary, checked against the rows Backend holds. main is set by feedRow, so feedRow
 * must run before main is used.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.play.MapActivity;
import com.belvotix.activity.play.UgcCommentActivity;
import com.belvotix.activity.play.UgcLike;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.ui.HorizontalListView;

import org.junit.Test;

import backend.Backend;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** P: a photo's page, reached from the rows of the home feed (the seed's diary 1 is 346033's, 3 is 阿杰's). */
public class PlayTest extends AppTest {

	/**
	 * Set anew by each feedRow call; the tests read it only after that call.
	 */
	private MainActivity main;

	@Test
	public void P1() {
		feedRow("1").findViewById(R.id.result_comment_btn_feed).performClick();
		ListView list = list(follow(main, UgcCommentActivity.class), R.id.ugc_comment_list);
		// The first page holds 20 comments; the adapter null check comes first so the count is not
		// read before the list has an adapter.
		idleUntil("the newest 20 comments", () -> list.getAdapter() != null && items(list) == 20);
		// countdown(19) gives the sequence 19 down to 0, twenty values in all, one for each item
		// loaded.
		assertEquals(countdown(19), numbers(list));
		assertTrue(rows(list).startsWith("娜娜\n"));
		// Scrolling to the end asks for the next, older page: 6 more comments arrive, 26 in all,
		// and the sequence grows to countdown(25).
		scrollToEnd(list);
		idleUntil("the older comments", () -> items(list) == 26);
		assertEquals(countdown(25), numbers(list));
	}

	@Test
	public void P2() {
		feedRow("1").findViewById(R.id.result_comment_btn_feed).performClick();
		// Peeked, not taken, before follow consumes it, so the same intent can start the comment
		// screen a second time below.
		Intent intent = shadowOf(main).peekNextStartedActivity();
		UgcCommentActivity screen = follow(main, UgcCommentActivity.class);
		ListView list = list(screen, R.id.ugc_comment_list);
		idleUntil("the comments", () -> items(list) == 20);
		// Tapping row 0, the newest comment, turns the input into a reply to that comment's
		// author, which the hint shows.
		list.performItemClick(list.getChildAt(0), 0, 0);
		EditText input = (EditText) screen.findViewById(R.id.ugc_comment_edit);
		assertEquals("回复：娜娜", input.getHint().toString());
		input.setText("谢谢你");
		screen.findViewById(R.id.ugc_comment_post_btn).performClick();
		idleUntil("my reply", () -> items(list) == 21);
		// The reply shows last, with its author, a middle line, then the text after the replied-to
		// name; \s* allows trailing whitespace in the row's text.
		assertTrue(lastRow(list).matches("小美\n.+\n回复@娜娜:谢谢你\\s*"));
		// After the post the hint returns to the plain prompt, so the next post is no longer a
		// reply.
		assertEquals("添加评论...", input.getHint().toString());
		// A fresh screen with the same intent reloads the page, so the reply must have been
		// stored, not just added to the first screen's list; it shows last among 20 again.
		ListView again = list(start(UgcCommentActivity.class, intent), R.id.ugc_comment_list);
		idleUntil("the comments again", () -> items(again) == 20);
		assertTrue(lastRow(again).matches("小美\n.+\n回复@娜娜:谢谢你\\s*"));
	}

	@Test
	public void P3() {
		// The like count itself, not a button, opens the list of people who liked the diary.
		feedRow("1").findViewById(R.id.favorite_count).performClick();
		UgcLike likes = follow(main, UgcLike.class);
		ListView list = list(likes, R.id.ugc_like_list);
		idleUntil("the people", () -> items(list) == 4);
		String text = rows(list);
		// The text is passed as the failure message; only membership is checked, not order.
		assertTrue(text, text.contains("阿杰") && text.contains("Lily") && text.contains("大卫") && text.contains("娜娜"));
		assertEquals("喜爱的人", ((TextView) likes.findViewById(R.id.ugc_like_nav_text)).getText().toString());
	}

	@Test
	public void P4() {
		// Diary 3 carries a place tag; the place chip is the first child, two levels down, of the
		// chip strip.
		HorizontalListView chips = (HorizontalListView) feedRow("3").findViewById(R.id.lv_tag);
		View place = ((ViewGroup) ((ViewGroup) chips.getChildAt(0)).getChildAt(0)).getChildAt(0);
		assertEquals("上海市黄浦区中山东一路\n", textOf(place));
		place.performClick();
		MapActivity map = follow(main, MapActivity.class);
		com.amap.api.maps2d.MapView view = (com.amap.api.maps2d.MapView) map.findViewById(R.id.map_mapview);
		// The map centres on the tag's coordinates, within 1e-4 degrees.
		assertEquals(31.24, view.getMap().getCameraPosition().target.latitude, 1e-4);
		assertEquals(121.49, view.getMap().getCameraPosition().target.longitude, 1e-4);
	}

	@Test
	public void P5() {
		feedRow("3").findViewById(R.id.result_share_btn_feed).performClick();
		// Taken straight after the click, so it is the sheet that click opened.
		Dialog sheet = ShadowDialog.getLatestDialog();
		settle(0);
		GridView grid = (GridView) sheet.findViewById(R.id.dialog_share_gridview);
		assertEquals("新浪\n微信\n朋友圈\n人人\nQQ\n举报\n", textOf(grid));
		// Position 1 is the second cell, 微信 in the text above; the share counts as done when its
		// toast appears, and the sheet must then have closed.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		idleUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(sheet.isShowing());
	}

	@Test
	public void P6() {
		// Diary 1 belongs to the logged-in user, so the last cell of its sheet is 删除.
		lastCell("1", "删除");
		// Backend rows are JSON text; the id key followed by a comma matches diary 1 only, not ids
		// such as 10 or 13.
		assertFalse(Backend.rows("diaries").contains("\"id\":\"1\","));
		ListView feed = list(main, R.id.ugc_list_view);
		// The feed already shown must drop the row without a restart while diary 3 stays, so the
		// check cannot pass on an empty adapter.
		idleUntil("the feed without it", () -> position(feed, "1") < 0 && position(feed, "3") >= 0);
	}

	/** 举报 on another's photo goes to the one endpoint the code names (ugc_delete): the photo stays, reported. */
	@Test
	public void reportKeepsAnothersPhoto() {
		// Diary 3 belongs to another user, so its last cell is 举报.
		lastCell("3", "举报");
		assertTrue(Backend.rows("diaries").contains("\"id\":\"3\","));
		// Exactly one report, written as the reporter's id, a colon and the diary's id.
		assertEquals("[\"346033:3\"]", Backend.rows("reports"));
	}

	/** The diary's share sheet, its last cell (删除 or 举报) and 确定 in the question that follows. */
	private void lastCell(String ugcId, String label) {
		// Goes through feedRow, so the main screen is started again and main is reset.
		lastShareCell(feedRow(ugcId).findViewById(R.id.result_share_btn_feed), label);
	}

	/** Logs in, opens the main screen and returns the home feed's row of the diary, as the feed's adapter makes it. */
	private View feedRow(String ugcId) {
		logIn();
		main = start(MainActivity.class);
		ListView list = list(main, R.id.ugc_list_view);
		idleUntil("the feed", () -> position(list, ugcId) >= 0);
		// getView with no view to recycle builds a fresh row from the adapter, so clicks on it
		// reach the adapter's handlers even when the row is off screen.
		return list.getAdapter().getView(position(list, ugcId), null, list);
	}

	private static int position(ListView list, String ugcId) {
		// The adapter is read on every pass, so a null adapter yields -1 at once; items that are
		// not BeanDiaryAndTag are skipped.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof BeanDiaryAndTag && ugcId.equals(((BeanDiaryAndTag) item).getDiary().ugc_id)) return i;
		}
		// -1 means absent; callers compare the result with zero.
		return -1;
	}
}
