/*
 * Hub screen for finding friends. Four rows open the new-friends, most-liked, phone-contacts and
 * Weibo-friends screens, with a search box above them. initViews runs after view injection and
 * wires one click handler for all items, styles and titles the rows, shows the pending new-friend
 * count from AppGlobals.friendNoticeInfos, and attaches the search listeners. Opening new friends
 * clears that count both on screen and in the shared notice info.
 */
package com.belvotix.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.MyLinearLayout;

//添加朋友
public class Friends_Add extends Activity
         implements View.OnClickListener{
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_contacts_view)//通讯录朋友
       	private MyLinearLayout contactsItem;
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_popular_view)//被喜欢最多的人
    private MyLinearLayout popularItem;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_newfriends_view)//新朋友
    private MyLinearLayout newFriendsItem;
 
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_weibo_view)//新浪微博
    private MyLinearLayout weiboItem;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_clear_img)//删除
	 ImageView clearIcon;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_cancel_id)//取消
    private TextView cancelButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_add_input_id)//搜索输入
	 EditText searchInput;
	  
	private void initViews() {
		
		newFriendsItem.setOnClickListener(this);
		popularItem.setOnClickListener(this);
		contactsItem.setOnClickListener(this);
		weiboItem.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		clearIcon.setOnClickListener(this);

		newFriendsItem.applyItemStyle();
		popularItem.applyItemStyle();
		contactsItem.applyItemStyle();
		weiboItem.applyItemStyle();
	  	 
		newFriendsItem.setTitletext("新的朋友");
		popularItem.setTitletext("被喜欢最多的人");
		weiboItem.setTitletext("微博朋友");
		contactsItem.setTitletext("通讯录朋友");
		
		// A zero count leaves the row without a number.
		if (AppGlobals.friendNoticeInfos.new_friends != 0) {
			  newFriendsItem.setTitleSun(String.valueOf(AppGlobals.friendNoticeInfos.new_friends));
		}

		popularItem.showBadge();

		// The keyboard shows a search action, handled by SearchEditorActionListener;
		// SearchInputWatcher follows every text edit.
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

		searchInput.addTextChangedListener(new SearchInputWatcher(this));
	}
	
	@Override
	public void onClick(View v) {
		// One Intent is built per click and gets its target from the matching case; each screen is
		// started with the application context as the component's context.
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.friend_add_newfriends_view:
			// Clears both the badge and the shared count before opening Friends_New, so this
			// screen no longer shows the old number.
			newFriendsItem.setTitleSun("");

			  AppGlobals.friendNoticeInfos.setNew_friends(0);

			intent.setClass(getApplicationContext(), Friends_New.class);
			startActivity(intent);
			break;
		case R.id.friend_add_popular_view:
			intent.setClass(getApplicationContext(), Friends_More.class);
			startActivity(intent);
			break;
		case R.id.friend_add_contacts_view:
			intent.setClass(getApplicationContext(), Friend_Contacts.class);
			startActivity(intent);
			break;
		case R.id.friend_add_weibo_view:
			intent.setClass(getApplicationContext(), Friend_WeiBo.class);
			startActivity(intent);
			break;
		case R.id.friend_add_cancel_id:
		    finish();
		case R.id.friend_add_clear_img:
			searchInput.setText("");
			break;
		}	
	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_add);
		// Must follow setContentView so the @ViewInject fields exist before initViews uses them.
		com.lidroid.xutils.ViewUtils.inject(this);
		initViews();
	  
	}
	
	
}
