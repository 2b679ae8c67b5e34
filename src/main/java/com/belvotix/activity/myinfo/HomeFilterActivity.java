/*
 * Lets the user choose which home feed sources are on, as two groups of checkable rows that mirror
 * the bit fields AppGlobals.ugcSwitch and AppGlobals.gossipSwitch. onCreate injects the views,
 * setupState splits each integer into one "0"/"1" string per row and draws the check images, and
 * bindListeners wires the clicks. A row tap flips one string and its image through toggleFlag.
 * Nothing is stored until apply, which rebuilds both integers from the strings, calls
 * UserDao.updateSwitches and AppNavigator.sendUgcBroadcast, and closes. Cancel closes and leaves
 * the globals untouched.
 */
package com.belvotix.activity.myinfo;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.MyLinearLayout;
import com.belvotix.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterActivity extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.hme_filter_cancel)
	private TextView cancelButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.hme_filter_apply)
	private TextView saveButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_mostrecentliked)
	private MyLinearLayout recentMostLikedLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_myphotos)
	private MyLinearLayout photosLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_followingfollowers)
	private MyLinearLayout followingLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_editorspick)
	private MyLinearLayout editPickLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_mostliked)
	MyLinearLayout mostLikedLayout;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gossip_mysterylayout)
	private MyLinearLayout mysteryLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gossip_friendslikedlayout)
	private MyLinearLayout friendsLikedLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gossip_friendsoffriendslayout)
	private MyLinearLayout friendsOfFriendsLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.gossip_mail2mails)
	private MyLinearLayout gossipLayout;

	/**
	 * Three "0"/"1" strings, most significant bit first. Index i is the state of ugcItems.get(i),
	 * so the two must keep the same order.
	 */
	private String[] ugcFlags;
	private List<MyLinearLayout> ugcItems = new ArrayList<MyLinearLayout>();
	/**
	 * Four "0"/"1" strings for the gossip rows, most significant bit first, matched by index with
	 * gossipItems.
	 */
	private String[] gossipFlags;
	private List<MyLinearLayout> gossipItems = new ArrayList<MyLinearLayout>();

	/**
	 * Flips one flag and swaps the row's image to match. Any type other than "ugc" selects the
	 * gossip arrays. idx must be below 3 for ugc or below 4 for gossip, because setupState builds
	 * the arrays and lists at exactly those sizes.
	 */
	private void toggleFlag(String type, int idx) {
		if (type.equals("ugc")) {
			if (ugcFlags[idx].equals("1")) {
				ugcFlags[idx] = "0";
				ugcItems.get(idx).setCheckeImage(
						this.getResources().getDrawable(R.drawable.uncheck));
			} else {
				ugcFlags[idx] = "1";
				ugcItems.get(idx).setCheckeImage(
						this.getResources().getDrawable(R.drawable.checke_bule));
			}
		} else {
			if (gossipFlags[idx].equals("1")) {
				gossipFlags[idx] = "0";
				gossipItems.get(idx).setCheckeImage(
						this.getResources().getDrawable(R.drawable.uncheck));
			} else {
				gossipFlags[idx] = "1";
				gossipItems.get(idx).setCheckeImage(
						this.getResources().getDrawable(R.drawable.checke_bule));
			}
		}
	}

	/**
	 * All these rows except mostLikedLayout go to onClick, which tells them apart by view id.
	 * mostLikedLayout gets its own ToggleCheckListener instead.
	 */
	private void bindListeners() {
		// ugc
		photosLayout.setOnClickListener(this);
		followingLayout.setOnClickListener(this);
		editPickLayout.setOnClickListener(this);
		mostLikedLayout.setOnClickListener(new ToggleCheckListener(this));
		// gossip
		mysteryLayout.setOnClickListener(this);
		friendsLikedLayout.setOnClickListener(this);
		friendsOfFriendsLayout.setOnClickListener(this);
		gossipLayout.setOnClickListener(this);

		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void setupState() {
		recentMostLikedLayout.showCheckImage();
		photosLayout.showCheckImage();
		followingLayout.showCheckImage();
		editPickLayout.showCheckImage();
		mysteryLayout.showCheckImage();
		friendsLikedLayout.showCheckImage();
		friendsOfFriendsLayout.showCheckImage();
		gossipLayout.showCheckImage();
		mostLikedLayout.showCheckImage();

		recentMostLikedLayout.setShowMode(3);
		photosLayout.setShowMode(3);
		followingLayout.setShowMode(3);
		editPickLayout.setShowMode(3);
		mostLikedLayout.setShowMode(3);

		recentMostLikedLayout.hideDivider();
		photosLayout.hideDivider();
		gossipLayout.hideDivider();
		mostLikedLayout.hideDivider();

		// titles
		recentMostLikedLayout.setTitletext("近期被喜欢最多的人");
		photosLayout.setTitletext("我的照片");
		followingLayout.setTitletext("关注的人");
		editPickLayout.setTitletext("编辑精选");
		mostLikedLayout.setTitletext("近期被喜爱最多的人");

		// The add order fixes each row's index for toggleFlag and onClick: photos 0, following 1,
		// editor pick 2. Photos is therefore the highest bit.
		ugcItems.add(photosLayout);
		ugcItems.add(followingLayout);
		ugcItems.add(editPickLayout);

		mysteryLayout.setTitletext("神秘爆料人");
		friendsLikedLayout.setTitletext("朋友喜爱过的");
		friendsOfFriendsLayout.setTitletext("朋友的朋友");
		gossipLayout.setTitletext("我的八卦");

		gossipItems.add(mysteryLayout);
		gossipItems.add(friendsLikedLayout);
		gossipItems.add(friendsOfFriendsLayout);
		gossipItems.add(gossipLayout);

		// current value
		String ugcString = Integer.toBinaryString(AppGlobals.ugcSwitch);
		String gossipString = Integer.toBinaryString(AppGlobals.gossipSwitch);
		// ugcFlags
		if (ugcString.length() == 2) {
			ugcFlags = new String[] { "0", Character.toString(ugcString.charAt(0)),
					Character.toString(ugcString.charAt(1)) };
		} else if (ugcString.length() == 1) {
			ugcFlags = new String[] { "0", "0", Character.toString(ugcString.charAt(0)) };
		} else {
			// A three-digit string lands here. Example: 5 gives "101", which checks photos and
			// editor pick. Only the first three characters are read.
			ugcFlags = new String[] { Character.toString(ugcString.charAt(0)),
					Character.toString(ugcString.charAt(1)), Character.toString(ugcString.charAt(2)) };
		}
		// gossipFlags
		if (gossipString.length() == 1) {
			gossipFlags = new String[] { "0", "0", "0", Character.toString(gossipString.charAt(0)) };
		} else if (gossipString.length() == 2) {
			gossipFlags = new String[] { "0", "0", Character.toString(gossipString.charAt(0)),
					Character.toString(gossipString.charAt(1)) };
		} else if (gossipString.length() == 3) {
			gossipFlags = new String[] { "0", Character.toString(gossipString.charAt(0)),
					Character.toString(gossipString.charAt(1)), Character.toString(gossipString.charAt(2)) };
		} else {
			gossipFlags = new String[] { Character.toString(gossipString.charAt(0)),
					Character.toString(gossipString.charAt(1)), Character.toString(gossipString.charAt(2)),
					Character.toString(gossipString.charAt(3)) };
		}
		// states

		if (AppGlobals.homeSwitch == 1) {
			mostLikedLayout.setCheckeImage(this.getResources().getDrawable(R.drawable.checke_bule));
		} else {
			mostLikedLayout.setCheckeImage(this.getResources().getDrawable(R.drawable.uncheck));
		}

		for (int i = 0; i < ugcFlags.length; i++) {
			if (ugcFlags[i].equals("1")) {

				ugcItems.get(i).setCheckeImage(this.getResources().getDrawable(R.drawable.checke_bule));
			} else {
				ugcItems.get(i).setCheckeImage(this.getResources().getDrawable(R.drawable.uncheck));
			}
		}
		for (int i = 0; i < gossipFlags.length; i++) {
			if (gossipFlags[i].equals("1")) {

				gossipItems.get(i).setCheckeImage(this.getResources().getDrawable(R.drawable.checke_bule));
			} else {
				gossipItems.get(i).setCheckeImage(this.getResources().getDrawable(R.drawable.uncheck));
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.hme_filter_cancel:
			finish();
			break;
		case R.id.hme_filter_apply:
			// Joining the flags in array order reverses the split in setupState. Example:
			// {"1","0","1"} becomes "101", which parses to 5.
			org.apache.commons.lang3.text.StrBuilder bb = new org.apache.commons.lang3.text.StrBuilder();

			for (String s : ugcFlags) {
				bb.append(s);
			}
			AppGlobals.ugcSwitch = Integer.valueOf(bb.toString(), 2);
			// The builder is reused, so it must be cleared here. Without this, the gossip digits
			// would follow the ugc digits and parse to a different number.
			bb.clear();
			for (String s : gossipFlags) {
				bb.append(s);
			}
			AppGlobals.gossipSwitch = Integer.valueOf(bb.toString(), 2);
			// save
			UserDao dao = new UserDao(this);
			dao.updateSwitches();
			AppNavigator.sendUgcBroadcast(this);

			finish();
			break;
		// ugc
		case R.id.ugc_myphotos:
			toggleFlag("ugc", 0);
			break;
		case R.id.ugc_followingfollowers:
			toggleFlag("ugc", 1);
			break;
		case R.id.ugc_editorspick:
			toggleFlag("ugc", 2);
			break;
		// gossip
		case R.id.gossip_mysterylayout:
			toggleFlag("gossip", 0);
			break;
		case R.id.gossip_friendslikedlayout:
			toggleFlag("gossip", 1);
			break;
		case R.id.gossip_friendsoffriendslayout:
			toggleFlag("gossip", 2);
			break;
		case R.id.gossip_mail2mails:
			toggleFlag("gossip", 3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_filter);

		// Injection fills the @ViewInject fields, which are null before it. setupState must run
		// before bindListeners so the flags and item lists exist before any click can reach
		// toggleFlag.
		com.lidroid.xutils.ViewUtils.inject(this);

		setupState();
		bindListeners();
	}

}
