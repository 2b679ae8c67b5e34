/*
 * About-screen activity for the app. After the xUtils annotations bind its rows, a single onClick
 * handles every tap: it can close the screen, show a toast, open a share sheet, send feedback on a
 * new thread, run the Umeng update check or open the privacy page. onCreate must set the content
 * view and inject the fields before the listeners and initView touch them.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.SafyShare;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.login.SafyPrivacyActivity;
import com.belvotix.ui.ActionSheetDialog;
import com.belvotix.ui.MyLinearLayout;
import com.belvotix.ui.SheetColor;
import com.belvotix.util.AppNavigator;
import com.umeng.update.UmengUpdateAgent;

public class WithRespectToBigActivity extends AddressDataActivity implements View.OnClickListener {
	/**
	 * Each annotated field below is filled by ViewUtils.inject from the view id in its annotation.
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.with_respect_to_back_id)
	private TextView backView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.with_respect_to_big_id)
	private MyLinearLayout praiseLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.member_invite_layout_id)
	private MyLinearLayout inviteLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.exit_login_feedback_layout_id)
	private  MyLinearLayout feedbackLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.version_layout_id)
	private  MyLinearLayout versionLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.safy_privacy_text_id)
	private TextView privacyView;
	 
	
	/**
	 * Runs after the view fields are bound in onCreate; applyItemStyle is called on each row before its
	 * title or version is set.
	 */
	private void initView(){
		
		praiseLayout.applyItemStyle();
		inviteLayout.applyItemStyle();
		feedbackLayout.applyItemStyle();
		versionLayout.applyItemStyle();
		versionLayout.hideArrow();
		praiseLayout.setTitletext("给耍大牌好评");
		inviteLayout.setTitletext("邀请朋友一起耍大牌");
		feedbackLayout.setTitletext("给我们来信");
		versionLayout.setTitletext("当前版本");
		versionLayout.showVersionText();
		// The shown version is the app's version name with .0 appended; for example, 2.3 becomes
		// 2.3.0.
		versionLayout.setVersion(AppNavigator.getVersionName(this)+"."+0);
		
	}
	/**
	 * Share helper created in onCreate with this activity as its context.
	 */
	SafyShare share;
	private void showShareDialog(){
		ActionSheetDialog  dialog=new ActionSheetDialog(this);
		dialog.builder().setCancelable(false).setCanceledOnTouchOutside(false);
		// Each sheet item gets its own listener, which holds this activity.
		dialog.addSheetItem("分享给微信朋友",SheetColor.Blue, new WechatShareListener(this))
		.addSheetItem("分享到微信朋友圈", SheetColor.Blue, new WechatMomentsShareListener(this))
		.addSheetItem("复制分享链接", SheetColor.Blue, new CopyLinkListener(this));
		dialog.show();
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.with_respect_to_back_id:
			finish();
			break;
		case R.id.with_respect_to_big_id:
			Toast.makeText(this, "给耍大牌好评", Toast.LENGTH_LONG).show();
			break;
		case R.id.member_invite_layout_id:
			showShareDialog();
			break;
		case R.id.exit_login_feedback_layout_id:
			// FeedbackMailRunnable runs on a new plain thread, not on the UI thread.
			Thread thread = new Thread(new FeedbackMailRunnable(this));
			thread.start();
			break;
		case R.id.version_layout_id:
			UmengUpdateAgent.update(this);
			break;
		case R.id.safy_privacy_text_id:
			Intent intent = new Intent(this,SafyPrivacyActivity.class);
			Bundle bundle=new Bundle();
			// The flag is passed as true in a Bundle; SafyPrivacyActivity decides what it means.
			bundle.putBoolean("flag", true);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.with_respect_to_big);
		// inject fills the annotated fields from the layout set just above; called earlier, it
		// would find no views.
		com.lidroid.xutils.ViewUtils.inject(this);
		this.share=new SafyShare(this);
		praiseLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		backView.setOnClickListener(this);
		privacyView.setOnClickListener(this);
		// initView runs last, after injection, because it calls methods on the injected rows.
		initView();
	}
}
