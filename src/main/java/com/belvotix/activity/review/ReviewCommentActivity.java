/*
 * Shows the replies to one review, oldest first, and lets the user post a comment or a reply. The
 * comments list is shared: CommentAdapter draws it, the click and refresh listeners read it,
 * LoadCommentsTask results are put at its front and each posted comment is appended locally.
 * replyToId and replyToName hold the current reply target, where "0" means none;
 * ReviewItemClickListener sets them and SubmitCommentTask reads them. Pages load backwards from
 * the oldest id shown, and scroll loading stays on only while the count is a full multiple of 20.
 */
package com.belvotix.activity.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BrandReviews;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.bean.ReviewComment;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.ui.widget.EmojiEditText;
import com.belvotix.util.DateUtils;
import com.belvotix.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 评论列表界面
 *
 */
public class ReviewCommentActivity extends AddressDataActivity implements View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.comment_back)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.reply_input_person)
	EmojiEditText commentInput;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.submit_comment)
	private TextView sendButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.your_title_bar_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ptrlv_comment)
	private PullToRefreshListView commentList;
	private CommentAdapter adapter;
	/** 键盘输入法的管理器 */
	InputMethodManager inputManager;
	/** 评论列表数据 */
	List<BrandReviews> comments = new ArrayList<BrandReviews>();
	/** 评论的点评ID */
	String reviewId;
	/** 回复对象人*/
	String replyToId = "0";
	/** 回复人姓名*/
	String replyToName = "";
	private boolean skipSoftInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_review_comment);
		com.lidroid.xutils.ViewUtils.inject(this);
		// The footer is added before any adapter is set, which ListView on older Android releases
		// requires.
		View footView = View.inflate(this, R.layout.comment_add_foot, null);
		ListView listView = commentList.getRefreshableView();
		listView.addFooterView(footView);
		initViews();
		initListeners();
	}

	private void submitComment(String str) {
		SubmitCommentTask task = new SubmitCommentTask(this, this, str);
		task.executeIfOnline(new Void[0]);
	}

	private void initListeners() {
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// Pull-down is off. More rows come only by scroll loading, which updateLoadMode turns on
		// or off.
		commentList.setPullRefreshEnabled(false);
		commentList.setOnRefreshListener(new ReviewRefreshListener(this));
		ListView listView = commentList.getRefreshableView();
		listView.setOnItemClickListener(new ReviewItemClickListener(this));
	}

	final void loadComments(String afterId) {
		LoadCommentsTask task = new LoadCommentsTask(this, this, afterId);
		task.executeIfOnline(new Void[0]);
	}

	private void initViews() {
		backButton.setText("返回");
		String text = getIntent().getStringExtra("comment_name");
		if(!TextUtils.isEmpty(text)){
			titleView.setText(text);
		}
		reviewId = getIntent().getStringExtra("review_id");
		// With "flag" true the soft-input mode is left as it is; the default false keeps the
		// keyboard hidden when the screen opens.
		skipSoftInput = getIntent().getBooleanExtra("flag", false);
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (!skipSoftInput) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		} 
		//第一次加载评论(afterId为"0")	
		loadComments("0");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_comment:
			// The text is trimmed, encoded and sent with a trailing space. On success the same
			// string is appended locally.
			String content = commentInput.getText().toString().trim();
			String decodeStr = StringUtil.encode(content);
			submitComment(decodeStr+" ");
			break;
		case R.id.comment_back:
			finish();
			break;
		default:
			break;
		}
	}

	protected void onCommentSubmitted(CommentBackInfo comment,String content) {
		if (comment != null) {
			if (comment.status == 1) {
				BrandReviews brandReviews = new BrandReviews();
				brandReviews.comment = content;
				brandReviews.user_name = AppGlobals.nickname;
				brandReviews.user_id = AppGlobals.userId;
				brandReviews.avatar_url = AppGlobals.userImageUrl;
				brandReviews.add_time = DateUtils.currentDateTime();
				// A reply stores the target's user id as both target_id and target_user_id, which
				// makes CommentAdapter draw the "回复@" form. Otherwise target_id stays "0".
				if (!replyToId.equals("0")) {
					brandReviews.target_id = replyToId;
					brandReviews.target_user_id = replyToId;
					brandReviews.target_user_name = replyToName;
				}else {
					brandReviews.target_id = replyToId;
					brandReviews.target_user_id = "";
					brandReviews.target_user_name = "";
				}
				// The new item is appended locally, and no id is set on it.
				comments.add(brandReviews);
				updateLoadMode();
				showComments();
				commentInput.setText("");
				commentInput.setHint("添加评论...");
				// The reply target is cleared only after it has been copied into the new item.
				replyToId = "0";
				replyToName = "";
				inputManager.hideSoftInputFromWindow(commentInput.getWindowToken(),0);
			}
		}
	}

	private void updateLoadMode() {
		commentList.setPullLoadEnabled(false);
		// Scroll loading stays on only for a positive multiple of 20. With 20 or 40 items it is
		// on; with 0 or 21 it is off, so one local post after a full page of 20 stops further
		// loading.
		if (comments.size() % 20 > 0 || comments.size() == 0) {// 只有数据为整页时才允许滚动加载
			commentList.setScrollLoadEnabled(false);
		} else {
			commentList.setScrollLoadEnabled(true);
		}
	}

	/** The adapter is made on the first successful load or post, whichever comes first. */
	private void showComments() {
		if (adapter == null) {
			adapter = new CommentAdapter(this);
			commentList.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	protected void onCommentsLoaded(ReviewComment reviewComment) {
		if (reviewComment != null) {
			// Any non-zero status is taken as success. A null result or status 0 leaves the list
			// and the refresh indicators untouched.
			if (reviewComment.status != 0) {
				// A page comes newest first: it is turned and put before the older ones shown.
				Collections.reverse(reviewComment.result.replies);// 颠倒列表顺序
				// After this, comments.get(0) is the oldest item, and ReviewRefreshListener sends
				// its id to request the next page.
				comments.addAll(0, reviewComment.result.replies);
				updateLoadMode();
				showComments();
				// 加载完成
				commentList.onPullDownRefreshComplete();
				// Both indicators are marked complete, since a load in either pull direction may
				// have started this one.
				commentList.onPullUpRefreshComplete();
			}
		}
	}
}
