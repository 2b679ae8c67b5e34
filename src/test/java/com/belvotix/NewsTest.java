/*
 * Drives the Message tab and the add-friends screens under Robolectric. Tests first seed Backend
 * through call, then log in, open a screen the way the user does, and compare the text of list
 * rows as one joined string. rows reads only the children that a ListView has laid out, trimming
 * each one, while waitRows first waits for an adapter and at least one child. So an expected list
 * names the visible rows in order, footers included. Notice rows carry IntentSpan links, which
 * tapSpan fires directly. PhoneBook serves a fixed set of contacts for the address book screen.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.myinfo.PersonalPublicActivity;
import com.belvotix.activity.news.Friend_Contacts;
import com.belvotix.activity.news.Friend_WeiBo;
import com.belvotix.activity.news.Friends_Add;
import com.belvotix.activity.news.Friends_Comments;
import com.belvotix.activity.news.Friends_Firstcard;
import com.belvotix.activity.news.Friends_Like;
import com.belvotix.activity.news.Friends_More;
import com.belvotix.activity.news.Friends_New;
import com.belvotix.activity.news.Friends_Newreport;
import com.belvotix.activity.news.Friends_Notice;
import com.belvotix.activity.news.Friends_Searchfor;
import com.belvotix.activity.news.IntentSpan;
import com.belvotix.activity.news.Review_Detail;
import com.belvotix.activity.news.Ugc_Detail;
import com.belvotix.activity.play.UgcCommentActivity;
import com.belvotix.util.AppNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** N: people and notices. */
public class NewsTest extends AppTest {

	/** Starts the main screen and opens the Message tab, as the user does. */
	private MainActivity messageTab() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.layout_tab_message).performClick();
		// The tab is ready once the Notice row exists in the layout.
		idleUntil("the message tab", () -> main.findViewById(R.id.Notice) != null);
		return main;
	}

	/** The visible rows' text, one entry a row (footers included, empty when hidden). */
	private static List<String> rows(Activity a, int id) {
		ListView list = list(a, id);
		List<String> out = new ArrayList<>();
		// Only children that are laid out are read, so rows scrolled out of view are not included.
		for (int i = 0; i < list.getChildCount(); i++) out.add(textOf(list.getChildAt(i)).trim());
		return out;
	}

	private static List<String> waitRows(Activity a, int id) {
		// Waits for an adapter and a first child only; rows added after that are not awaited.
		idleUntil("rows", () -> list(a, id).getAdapter() != null && list(a, id).getChildCount() > 0);
		return rows(a, id);
	}

	/** The span of the row's text at that character, tapped. */
	private static void tapSpan(View row, int at) {
		TextView text = (TextView) row.findViewById(R.id.content_text);
		// Gets the IntentSpans that cover the single character at that offset; if several overlap,
		// the last one returned is clicked, and a character with no span throws.
		IntentSpan[] spans = ((Spanned) text.getText()).getSpans(at, at + 1, IntentSpan.class);
		spans[spans.length - 1].onClick(text);
	}

	@Test
	public void N1() {
		logIn();
		MainActivity main = messageTab();
		// The broadcast starts the polling directly, without switching tabs to trigger it.
		AppNavigator.sendMainBroadcast(main);    // the polling of new things, as every sixth tab switch starts it
		// A count of two new friends shows that the poll has finished.
		idleUntil("the counts", () -> AppGlobals.friendNoticeInfos.new_friends == 2);
		main.findViewById(R.id.info_header).performClick();
		Friends_Add add = follow(main, Friends_Add.class);
		// The whole screen text is matched exactly, including the badge count.
		assertEquals("取消\n新的朋友\n2\n›\n被喜欢最多的人\n›\n通讯录朋友\n›\n微博朋友\n›\n", textOf(root(add)));
		add.findViewById(R.id.friend_add_newfriends_view).performClick();
		// Opening the new-friends row clears its count at once and removes the badge from the row.
		assertEquals(0, AppGlobals.friendNoticeInfos.new_friends);
		assertEquals("新的朋友\n›\n", textOf(add.findViewById(R.id.friend_add_newfriends_view)));
		assertEquals(Friends_New.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		add.findViewById(R.id.friend_add_popular_view).performClick();
		assertEquals(Friends_More.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		add.findViewById(R.id.friend_add_contacts_view).performClick();
		assertEquals(Friend_Contacts.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		add.findViewById(R.id.friend_add_weibo_view).performClick();
		assertEquals(Friend_WeiBo.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		add.findViewById(R.id.friend_add_cancel_id).performClick();
		assertTrue(add.isFinishing());
	}

	/** Types a keyword into the add-friends search and presses the keyboard's search key. */
	private Friends_Searchfor search(String keyword) {
		Friends_Add add = start(Friends_Add.class);
		EditText input = (EditText) add.findViewById(R.id.friend_add_input_id);
		input.setText(keyword);
		assertEquals(View.VISIBLE, add.findViewById(R.id.friend_add_clear_img).getVisibility());
		// The search action starts the results screen, which follow then returns.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return follow(add, Friends_Searchfor.class);
	}

	@Test
	public void N2() {
		logIn();
		Friends_Searchfor found = search("lily");
		assertEquals("搜索结果", ((TextView) found.findViewById(R.id.friend_fans_title)).getText().toString());
		// The lowercase keyword finds the one user whose name is capitalised.
		assertEquals("[Lily\n美妆博主]", waitRows(found, R.id.friends_friend_fans_list).toString());
		list(found, R.id.friends_friend_fans_list).getChildAt(0).performClick();
		Intent profile = shadowOf(found).getNextStartedActivity();
		assertEquals(PersonalPublicActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("1002", profile.getStringExtra("friend_id"));
		// The title view also acts as the back button and finishes the screen.
		found.findViewById(R.id.fans_title).performClick();
		assertTrue(found.isFinishing());
	}

	@Test
	public void searchWithNoMatchShowsNoUser() {
		logIn();
		Friends_Searchfor found = search("没有这个人");
		// The only child is the hidden footer, whose text trims to an empty string, and a
		// one-element list of "" prints as "[]"; this shows that no user row appeared.
		assertEquals("[]", waitRows(found, R.id.friends_friend_fans_list).toString());
		assertEquals(View.GONE, found.findViewById(R.id.friend_fans_topic_ll_load).getVisibility());
	}

	@Test
	public void N3() {
		// Three likes on diary 11 put its author at the top of the most-liked list.
		for (String u : new String[] {"1001", "1002", "1003"}) call("ugc_rate_add", "user_id", u, "ugc_id", "11");    // Coco's diary
		logIn();
		Friends_Add add = start(Friends_Add.class);
		add.findViewById(R.id.friend_add_popular_view).performClick();
		Friends_More more = follow(add, Friends_More.class);
		List<String> rows = waitRows(more, R.id.friends_friend_fans_list);
		// Only the first two rows are compared; the order of the rest is not checked.
		assertEquals("[Coco\n甜品控, 小美\n爱拍照的小美]", rows.subList(0, 2).toString());
		assertEquals("被喜欢最多的人", ((TextView) more.findViewById(R.id.friend_fans_title)).getText().toString());
	}

	@Test
	public void N4() {
		// Registering a number that the login's address book holds makes that user appear among
		// the new friends.
		call("mobile_regist", "mobile", "13800000099", "password", "123456", "user_name", "老王");    // a number in 小美's address book
		logIn();
		Friends_Add add = start(Friends_Add.class);
		add.findViewById(R.id.friend_add_newfriends_view).performClick();
		Friends_New fresh = follow(add, Friends_New.class);
		assertEquals("[老王\n来自通讯录, 娜娜\n来自通讯录, Lily\n来自通讯录]", waitRows(fresh, R.id.friends_friend_fans_list).toString());
	}

	@Test
	public void N5() {
		// The newly registered account comes first among the new arrivals.
		call("mobile_regist", "mobile", "13700000001", "password", "123456", "user_name", "新来的");
		logIn();
		MainActivity main = messageTab();
		main.findViewById(R.id.Report).performClick();
		Friends_Newreport report = follow(main, Friends_Newreport.class);
		List<String> rows = waitRows(report, R.id.friends_friend_fans_list);
		assertEquals("[新来的, 小林\n微博用户，手机号可绑定]", rows.subList(0, 2).toString());
		assertEquals("新人报道", ((TextView) report.findViewById(R.id.friend_fans_title)).getText().toString());
	}

	@Test
	public void N6() {
		// Five likes on diary 6 place its author above the login's own user in the day's list.
		for (String u : new String[] {"346033", "1001", "1002", "1003", "1005"}) call("ugc_rate_add", "user_id", u, "ugc_id", "6");    // 小林's diary
		logIn();
		MainActivity main = messageTab();
		main.findViewById(R.id.Firstcard).performClick();
		Friends_Firstcard week = follow(main, Friends_Firstcard.class);
		List<String> rows = waitRows(week, R.id.friends_friend_fans_list);
		assertEquals("[小林\n微博用户，手机号可绑定, 小美\n爱拍照的小美]", rows.subList(0, 2).toString());
		assertEquals("今日头牌", ((TextView) week.findViewById(R.id.friend_fans_title)).getText().toString());
	}

	@Test
	public void N7() {
		// Seeds a comment, a like and a friend request from user 1005 to the logged-in account, so
		// each badge count includes one of them.
		call("ugc_comment_add", "user_id", "1005", "ugc_id", "1", "comment", "好美");
		call("ugc_rate_add", "user_id", "1005", "ugc_id", "1");
		call("user_friend_add_delete", "user_id", "1005", "from", "0", "friend_id", "346033", "switch", "1");
		logIn();
		MainActivity main = messageTab();
		AppNavigator.sendMainBroadcast(main);
		// The comments badge is awaited first, and the notice and like badges are read after it.
		idleUntil("the badges", () -> textOf(main.findViewById(R.id.Comments)).equals("评论\n4\n›\n"));
		assertEquals("通知\n4\n›\n喜欢\n3\n›\n", textOf(main.findViewById(R.id.Notice)) + textOf(main.findViewById(R.id.Like)));

		main.findViewById(R.id.Comments).performClick();
		Friends_Comments comments = follow(main, Friends_Comments.class);
		assertTrue(waitRows(comments, R.id.friends_like_list).get(0).startsWith("Coco 评论了您的照片。 "));
		View row = list(comments, R.id.friends_like_list).getChildAt(0);
		// Offset 0 falls on the commenter's name and opens that profile; offset 6 lies past the
		// name and opens the comment screen for ugc 1.
		tapSpan(row, 0);
		assertEquals("1005", shadowOf(comments).getNextStartedActivity().getStringExtra("friend_id"));
		tapSpan(row, 6);
		Intent ugc = shadowOf(comments).getNextStartedActivity();
		assertEquals(UgcCommentActivity.class.getName(), ugc.getComponent().getClassName());
		assertEquals("1", ugc.getStringExtra("ugc_id"));

		main.findViewById(R.id.Like).performClick();
		Friends_Like likes = follow(main, Friends_Like.class);
		assertTrue(waitRows(likes, R.id.friends_like_list).get(0).startsWith("Coco 喜爱了您的照片。 "));

		main.findViewById(R.id.Notice).performClick();
		Friends_Notice notices = follow(main, Friends_Notice.class);
		assertTrue(waitRows(notices, R.id.friemds_notice_list).get(0).startsWith("Coco 添加了你为朋友。 "));
		// The row's action button follows the requesting user back.
		list(notices, R.id.friemds_notice_list).getChildAt(0).findViewById(R.id.action_button).performClick();
		idleUntil("the follow", () -> call("user_friends_get", "user_id", USER_ID, "my_id", USER_ID, "type", "0").contains("\"id\":\"1005\""));
		// All three badges are gone once each list has been opened.
		assertEquals("通知\n›\n喜欢\n›\n评论\n›\n", textOf(main.findViewById(R.id.Notice)) + textOf(main.findViewById(R.id.Like)) + textOf(main.findViewById(R.id.Comments)));
	}

	@Test
	public void noticesArriveInAnEmptyList() {
		// Logs in as an account that has no notices yet.
		logIn("13800000004");    // 大卫, who has no notices yet
		MainActivity main = messageTab();
		main.findViewById(R.id.Comments).performClick();
		Friends_Comments comments = follow(main, Friends_Comments.class);
		// An empty list shows a single placeholder row.
		assertEquals("[暂无消息]", waitRows(comments, R.id.friends_like_list).toString());
		call("ugc_comment_add", "user_id", "1005", "ugc_id", "9", "comment", "不错");    // on his diary
		// A pull to refresh picks up the comment that was added after the list loaded.
		pullDown(comments.findViewById(R.id.friends_like_list));
		idleUntil("the new notice", () -> rows(comments, R.id.friends_like_list).get(0).startsWith("Coco 评论了您的照片。 "));
	}

	/** Contacts on the phone, as the contacts app's provider serves them. */
	public static class PhoneBook extends Provider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor uses the caller's projection, so the three values in each row must match
			// the columns the app asks for, in order.
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] {1, "Lily", "13800000003"});
			c.addRow(new Object[] {2, "老王", "13800000099"});
			c.addRow(new Object[] {3, "小张", "13700000000"});
			return c;
		}
	}

	@Test
	public void N8() {
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		logIn();
		Friends_Add add = start(Friends_Add.class);
		add.findViewById(R.id.friend_add_contacts_view).performClick();
		Friend_Contacts contacts = follow(add, Friend_Contacts.class);
		// Lily is on the phone and already joined: she shows once, among the joined
		assertEquals("[已加入乐享家的人\nLily, 娜娜, 邀请通讯录朋友\n老王, 小张]", waitRows(contacts, R.id.friend_list_view).toString());
		ListView list = list(contacts, R.id.friend_list_view);
		// Indexes 2 and 3 are the two contacts who have not joined, because the section headers
		// share their rows.
		list.getChildAt(2).performClick();
		list.getChildAt(3).performClick();
		TextView count = (TextView) contacts.findViewById(R.id.invite_counts_text);
		idleUntil("the count", () -> count.getText().toString().equals("邀请(2)"));
		count.performClick();
		Intent sms = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The order of recipients is not fixed, so either order is accepted, each number followed
		// by a semicolon.
		assertTrue(sms.getData().toString().matches("smsto:(13800000099;13700000000|13700000000;13800000099);"));
		assertEquals(contacts.getString(R.string.broadcastsms), sms.getStringExtra("sms_body"));
		// Sending resets the invitation count to zero.
		assertEquals("邀请(0)", count.getText().toString());
	}

	@Test
	@ConscryptMode(ConscryptMode.Mode.OFF)
	public void N9() {
		logIn("13800000002");    // 阿杰, signed in with his Weibo account
		Friends_Add add = start(Friends_Add.class);
		add.findViewById(R.id.friend_add_weibo_view).performClick();
		Friend_WeiBo weibo = follow(add, Friend_WeiBo.class);
		assertEquals("[已加入乐享家的人\n小林, 用户1, 邀请新浪微博朋友\n微博好友, 新浪用户]", waitRows(weibo, R.id.friend_list_view).toString());
		// Row 2 is the first Weibo friend who has not joined.
		list(weibo, R.id.friend_list_view).getChildAt(2).performClick();
		TextView count = (TextView) weibo.findViewById(R.id.invite_counts_text);
		idleUntil("the count", () -> count.getText().toString().equals("邀请(1)"));
		count.performClick();
		// The invitation goes out as a share, and the count resets after the success toast.
		idleUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("邀请(0)", count.getText().toString());
		weibo.findViewById(R.id.back_layout).performClick();
		assertTrue(weibo.isFinishing());
	}

	@Test
	public void N10() {
		// A reply by user 1003 to review 2 puts a reply notice at the head of the comments list.
		call("brand_review_reply", "user_id", "1003", "review_id", "2", "comment", "好看");
		logIn();
		MainActivity main = messageTab();
		main.findViewById(R.id.Comments).performClick();
		Friends_Comments comments = follow(main, Friends_Comments.class);
		assertTrue(waitRows(comments, R.id.friends_like_list).get(0).startsWith("大卫 回复了您的点评。 "));
		// A review reply row opens Review_Detail rather than a profile.
		list(comments, R.id.friends_like_list).getChildAt(0).performClick();
		Review_Detail review = follow(comments, Review_Detail.class);
		assertTrue(waitRows(review, R.id.review_detail_list).get(0).contains("裙子很轻，夏天穿正好\n来自小美"));
		review.findViewById(R.id.review_finish).performClick();
		assertTrue(review.isFinishing());
	}

	@Test
	public void N11() {
		call("ugc_rate_add", "user_id", "1005", "ugc_id", "1");
		logIn();
		MainActivity main = messageTab();
		main.findViewById(R.id.Like).performClick();
		Friends_Like likes = follow(main, Friends_Like.class);
		assertTrue(waitRows(likes, R.id.friends_like_list).get(0).startsWith("Coco 喜爱了您的照片。 "));
		// The media icon opens the diary itself rather than the liker's profile.
		list(likes, R.id.friends_like_list).getChildAt(0).findViewById(R.id.media_icon).performClick();
		Ugc_Detail detail = follow(likes, Ugc_Detail.class);
		assertTrue(waitRows(detail, R.id.gossip_detail_list).get(0).startsWith("小美\n"));
		// The first row of the detail carries both the author and the caption.
		assertTrue(rows(detail, R.id.gossip_detail_list).get(0).contains("今天的穿搭"));
	}
}
