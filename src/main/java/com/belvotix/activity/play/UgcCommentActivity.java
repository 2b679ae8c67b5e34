/*
 * Comment screen for one post: it pages comments in from the server, lets the user post a comment
 * or reply to someone else's, and shows the list oldest first. Loading goes through
 * LoadCommentsTask with a cursor: "0" for the first page, then the id of the oldest comment held.
 * Posting goes through PostCommentTask with the reply fields that CommentItemClickListener sets;
 * on success the comment is built locally and appended instead of reloaded.
 */
package com.belvotix.activity.play;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.bean.UgcComment;
import com.belvotix.bean.UgcCommentInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.ui.widget.EmojiEditText;
import com.belvotix.util.DateUtils;
import com.belvotix.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UgcCommentActivity extends AddressDataActivity implements OnClickListener {

	@ViewInject(R.id.ugc_comment_back_btn) private TextView backButton;
	@ViewInject(R.id.ugc_comment_post_btn) private TextView sendButton;
	@ViewInject(R.id.ugc_comment_list) private PullToRefreshListView listView;
	@ViewInject(R.id.ugc_comment_edit) EmojiEditText commentInput;
	
	
	InputMethodManager inputManager;
	/**
	 * Ordered oldest first; the id at index 0 is the cursor RefreshListener sends for the next,
	 * older page.
	 */
	List<UgcCommentInfo> comments = new ArrayList<UgcCommentInfo>();
	String ugcId;
	
	/**
	 * "0" means no reply target; the three reply fields are set and cleared together.
	 */
	String replyToUserId = "0";
	String replyToId = "0";
	String replyToName = "";
	private boolean autoShowKeyboard;
	private UgcCommentAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ugc_comment);
		
		ViewUtils.inject(this);
		initFromIntent();
		bindListeners();
	}
	
	private void initFromIntent() {
		ugcId = this.getIntent().getStringExtra("ugc_id");
		// When the flag extra is false, the keyboard is kept hidden on entry.
		autoShowKeyboard = this.getIntent().getBooleanExtra("flag", false);
		inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(!autoShowKeyboard){
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		loadComments("0");
	}

	private void bindListeners() {
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// Pull-down refresh is off; only loading older comments is used.
		listView.setPullRefreshEnabled(false);
		listView.setOnRefreshListener(new RefreshListener(this));

		listView.getRefreshableView().setOnItemClickListener(new CommentItemClickListener(this));
	}

	protected void onCommentPosted(CommentBackInfo backInfo, String content) {
		// Null, or any status other than 1, leaves the list and the input as they are, so the
		// typed text stays.
		if(backInfo != null && backInfo.status == 1){
			UgcCommentInfo comment = new UgcCommentInfo();
			comment.id = backInfo.added_id;
			comment.comment = content;
			comment.name = AppGlobals.nickname;
			comment.user_id = AppGlobals.userId;
			comment.image_url = AppGlobals.userImageUrl;
			comment.add_time = DateUtils.currentDateTime();
			// target_user also gets the user id, not a name. Without a target, both id fields are
			// empty and the name is the cleared replyToName, an empty string.
			if(!replyToUserId.equals("0")){
				comment.target_user_id = replyToUserId;
				comment.target_user = replyToUserId;
				comment.target_user_name = replyToName;
			}else{
				comment.target_user_id = "";
				comment.target_user = "";
				comment.target_user_name = replyToName;
			}
			comments.add(comment);
			showComments();
			
			// Returns the input to plain comment mode, matching the reset branch of
			// CommentItemClickListener.
			commentInput.setText("");
			commentInput.setHint("添加评论...");
			replyToUserId = "0";
			replyToId = "0";
			replyToName = "";
			
			inputManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		}
	}

	/** The adapter is made on the first successful load or post, whichever comes first. */
	private void showComments() {
		if(adapter == null){
			adapter = new UgcCommentAdapter(this);
			listView.getRefreshableView().setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	protected void onCommentsLoaded(UgcComment result) {
		if(result != null && result.status != 0){
			// A page comes newest first: it is turned and put before the older ones shown.
			Collections.reverse(result.results);
			comments.addAll(0, result.results);
			updateLoadMore();
			showComments();
		}
		// Both refresh indicators are completed even when the load failed, so the spinner stops.
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
	}
	
	private void updateLoadMore() {
		listView.setPullLoadEnabled(false);
		// Scroll loading stays on only when the count is a positive multiple of 20, which is read
		// as a full last page. Example: 40 comments turns it on; 35 or 0 turns it off.
		if(comments.size() % 20 > 0 || comments.size() == 0){
			listView.setScrollLoadEnabled(false);
		}else{
			listView.setScrollLoadEnabled(true);
		}
	}

	final void loadComments(String lastId) {
		new LoadCommentsTask(this, this, lastId).executeIfOnline(new Void[0]);
	}
	
	private void postComment(String content) {
		new PostCommentTask(this, this, content).executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ugc_comment_back_btn:
			finish();
			break;
		case R.id.ugc_comment_post_btn:
			// The text is trimmed, formatted and given one trailing space before it is sent.
			// scrollOffset goes up on every press, whether or not the post succeeds.
			postComment(StringUtil.formatComment(commentInput.getText().toString().trim()) + " ");
			AppGlobals.scrollOffset++;
			// the feed row the screen was opened from, where the feed adds scrollOffset on return
			if (getIntent().getStringExtra("ugcposition") != null)
				AppGlobals.ugcPosition = getIntent().getStringExtra("ugcposition");
			break;
		}
	}

	
}
