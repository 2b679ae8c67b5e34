/*
 * Lets the user write a brand review with a rating and text. Tapping the brand row opens
 * SearchBigActivity, and the brand shown is whatever AppGlobals.reviewBrandName holds at each
 * onResume. Cancelling or a successful publish clears that brand. Three flags (rating changed,
 * brand selected, content entered) gate the submit button: refreshSubmitState enables it only when
 * all three hold. Submitting runs PublishReviewTask, whose result comes back to onPublishResult.
 */
package com.belvotix.activity.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.big.SearchBigActivity;
import com.belvotix.bean.BeanPost;
import com.belvotix.ui.widget.AlertDialogBuilder;
import com.belvotix.ui.widget.ColoredRatingBar;
import com.belvotix.ui.widget.EmojiEditText;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.StringUtil;

public class PublishReviewActivity extends AddressDataActivity implements View.OnClickListener{
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.publish_cancel)
	private TextView cancelButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.publish_submit)
	private TextView submitButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.publish_rating)
	private ColoredRatingBar ratingBar;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.revise_input)
	EmojiEditText commentInput;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.publish_brand)
	private RelativeLayout brandLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_icon)
	private ImageView brandIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_text)
	private TextView brandNameView;
	/** 评论内容输入框的更新管理器 */
	InputMethodManager inputMethodManager;
	/** 是否改变过分数?*/
	Boolean ratingChanged = false;
	/** 是否选择过大牌?*/
	private Boolean brandSelected = false;
	/** 是否输入过评论?*/
	Boolean hasContent = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revise_comment);
		com.lidroid.xutils.ViewUtils.inject(this);
		commentInput.setOnClickListener(new PublishFocusListener(this));
		initListeners();
	}
	@Override
	protected void onResume() {
		super.onResume();
		String selected_brand = AppGlobals.reviewBrandName;
		// An empty name means no brand is chosen. Because this runs on every resume, a brand
		// stored while another screen was on top shows up here.
		if (TextUtils.isEmpty(selected_brand)) {
			brandNameView.setText("点评哪个大牌?");
			brandIcon.setBackgroundResource(R.drawable.dianping_brand);
		}else{
			// brandSelected is only raised here, so refreshSubmitState must follow to pick up the
			// new state.
			brandSelected = true;
			refreshSubmitState();
			brandNameView.setText(selected_brand);
			brandIcon.setBackgroundResource(R.drawable.search_clear_button);
		}
	}
	private void initListeners() {
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		brandLayout.setOnClickListener(this);
		// The cursor stays hidden until PublishFocusListener shows it on the first tap.
		commentInput.setCursorVisible(false);
		commentInput.setHint(AppGlobals.nickname+ "君，" + "您觉得这个大牌怎么样?");
		// The search action is what PublishEditorActionListener treats as finishing input.
		commentInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		// The field is empty at creation, so submit starts disabled until refreshSubmitState
		// enables it.
		if ((TextUtils.isEmpty(commentInput.getText()))) {
			submitButton.setTextColor(getResources().getColor(
					R.color.disable_gray_color));
			submitButton.setEnabled(false);
		}
		//输入框动作监听
		commentInput.setOnEditorActionListener(new PublishEditorActionListener(this));
		//分数变化监听
		ratingBar.setOnRatingBarChangeListener(new PublishRatingListener(this));
		//输入内容变化监听
		commentInput.addTextChangedListener(new PublishTextWatcher(this));
	}
	final void refreshSubmitState(){
		// All three must hold. For example, a chosen brand and typed text with the rating
		// untouched keep submit grey and disabled.
		if (hasContent && brandSelected && ratingChanged) {
			submitButton.setTextColor(getResources().getColor(R.color.red_color));
			submitButton.setEnabled(true);
		}else {
			submitButton.setTextColor(getResources().getColor(R.color.disable_gray_color));
			submitButton.setEnabled(false);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_cancel:
			new AlertDialogBuilder(this).build().setMessage( "你确定要取消发布吗?")
			.setPositiveButton("是", new CancelPublishListener(this)).
			setNegativeButton("否", new NoopClickListener(this)).
			show();
			break;
		case R.id.publish_submit:
			String content = commentInput.getText().toString();
			// The rating is truncated to an int, so 3.5 stars is sent as "3". The four "0" values
			// fill the task's isAnonymous field and its three share fields.
			publishReview(String.valueOf(AppGlobals.reviewBrandId), StringUtil.encode(content),
					String.valueOf((int)ratingBar.getRating()), "0", "0", "0", "0");
			break;
		case R.id.publish_brand:
			Intent intent = new Intent(this, SearchBigActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private void publishReview(String string, String decodeStr, String string2,
			String string3, String string4, String string5, String string6) {
		PublishReviewTask task = new PublishReviewTask(this,this ,string,decodeStr,string2,string3,string4,string5,string6);
		task.executeIfOnline(new Void[0]);
	}
	protected void onPublishResult(BeanPost brandReviews) {
		// A null result changes nothing and shows no message.
		if (brandReviews != null) {
			// Only status 1 counts as success. The broadcast goes out before the brand globals are
			// cleared and the screen closes.
			if (brandReviews.status == 1) {//成功
				AppNavigator.sendReviewsTrueBroadcast(this);
				AppGlobals.reviewBrandName = "";
				AppGlobals.reviewBrandId = 0;
				finish();
			}else {//失败
				Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
