/*
 * Robolectric tests for the profile screens: each test logs in, reaches a screen along the routes
 * the helpers at the end build (a settings row, a Me tab row, or an item of the sheet opened from
 * the Me tab's header picture), drives it with clicks and typed text, and then checks the screen's
 * text together with the record Backend holds and the user that UserDao stores on the device.
 * Every route ends in next or follow, which takes the activity the previous screen started, so a
 * helper hands the test a live screen of the requested class. Some tests set AppGlobals fields
 * directly before opening a screen, to give the screen the account state it should see. The
 * Contacts provider feeds the address-book match with two people and an empty SIM.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.SetUpActivity;
import com.belvotix.activity.login.SafyPrivacyActivity;
import com.belvotix.activity.myinfo.AccountManagementActivity;
import com.belvotix.activity.myinfo.BinDingIdentifierActivity;
import com.belvotix.activity.myinfo.BinDingPhoneActivity;
import com.belvotix.activity.myinfo.ChangeDescriptionActivity;
import com.belvotix.activity.myinfo.ChangeNameActivity;
import com.belvotix.activity.myinfo.FansOfFansActivity;
import com.belvotix.activity.myinfo.FavoriteShopActivity;
import com.belvotix.activity.myinfo.FriendOfFriendActivity;
import com.belvotix.activity.myinfo.HomeFilterActivity;
import com.belvotix.activity.myinfo.LikeSpecialTopic;
import com.belvotix.activity.myinfo.MatchFriendActivity;
import com.belvotix.activity.myinfo.MyOrderFormActivity;
import com.belvotix.activity.myinfo.OrderDetailsActivity;
import com.belvotix.activity.myinfo.PersonalDataDescribeActivity;
import com.belvotix.activity.myinfo.PersonalDataNameActivity;
import com.belvotix.activity.myinfo.PersonalDataSexActivity;
import com.belvotix.activity.myinfo.PersonalPublicActivity;
import com.belvotix.activity.myinfo.PhoneBindingActivity;
import com.belvotix.activity.myinfo.SettingPersonalDataActivity;
import com.belvotix.activity.myinfo.SinaWeiBoBinding;
import com.belvotix.activity.myinfo.SubmitImageActivity;
import com.belvotix.activity.myinfo.WithRespectToBigActivity;
import com.belvotix.activity.play.MapActivity;
import com.belvotix.db2.UserDao;
import com.belvotix.util.AppNavigator;
import com.soundcloud.android.crop.Crop;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import backend.Backend;

/** M: the profile screens (activity/myinfo), opened from the settings rows, the Me tab and profile pages. */
public class MyInfoTest extends AppTest {

	@Test
	public void M1() {
		logIn();
		AccountManagementActivity account = fromSettings(R.id.set_user_protocol_item, AccountManagementActivity.class);
		// Right after logIn the phone row reports the account as connected and the Weibo row as
		// not connected.
		assertEquals("已连接", text(account, R.id.textPhoneStatus));
		assertEquals("未连接", text(account, R.id.textAccountBinding));
		// Both rows are tapped on the same account screen, and each next call returns the screen
		// that its own tap started.
		next(account, R.id.phoneBindingLayout, PhoneBindingActivity.class);
		next(account, R.id.weibo_linear, SinaWeiBoBinding.class);
	}

	@Test
	public void M2() {
		logIn();
		// With userMobile empty the binding screen treats the account as having no phone, which
		// the canceled icon on its title bar then shows.
		AppGlobals.userMobile = "";    // an account that has no phone number yet
		PhoneBindingActivity binding = next(fromSettings(R.id.set_user_protocol_item, AccountManagementActivity.class),
				R.id.phoneBindingLayout, PhoneBindingActivity.class);
		assertEquals(R.drawable.canceled, icon(binding.findViewById(R.id.binging_titielbar)));
		BinDingPhoneActivity phone = next(binding, R.id.binging_titielbar, BinDingPhoneActivity.class);
		String number = "13912345678";    // no account has it
		type(phone, R.id.phoneInput, number);
		phone.findViewById(R.id.submitButton).performClick();
		// The condition needs both the code screen started and an SMS code recorded for the
		// number; peekNextStartedActivity leaves the intent in place, so follow can still open the
		// screen.
		idleUntil("the code screen and the SMS", () -> shadowOf(phone).peekNextStartedActivity() != null && Backend.smsCode(number) != null);
		String code = Backend.smsCode(number);
		BinDingIdentifierActivity identifier = follow(phone, BinDingIdentifierActivity.class);
		// Building a wrong code by changing the first digit is sure to differ from the real one:
		// for example "123456" becomes "223456", and "523456" becomes "123456".
		type(identifier, R.id.codeInput, (code.startsWith("1") ? "2" : "1") + code.substring(1));
		identifier.findViewById(R.id.confirmView).performClick();
		assertEquals("验证码不对", ShadowToast.getTextOfLatestToast());
		// a new code, then the code of the last SMS binds the number
		identifier.findViewById(R.id.send_again_button).performClick();
		// The first code is kept in code, so this only passes once the backend holds a different,
		// newer code for the number.
		idleUntil("a new SMS", () -> !code.equals(Backend.smsCode(number)));
		// Typing and confirming run inside the condition, so each check retypes whatever code the
		// last SMS carried and taps confirm again, until the backend finds a user with this
		// number.
		idleUntil("the number bound", () -> {
			type(identifier, R.id.codeInput, Backend.smsCode(number));
			identifier.findViewById(R.id.confirmView).performClick();
			return Backend.userByMobile(number) != null;
		});
		// The number ends up on the logged-in user's record, not on a new account.
		assertEquals(USER_ID, Backend.userByMobile(number).get("id"));
	}

	@Test
	public void M3() {
		logIn();
		weiboOnDevice("2000009");
		SinaWeiBoBinding weibo = next(fromSettings(R.id.set_user_protocol_item, AccountManagementActivity.class),
				R.id.weibo_linear, SinaWeiBoBinding.class);
		weibo.findViewById(R.id.weibo_item).performClick();
		// The binding is checked first on the user stored on the device, then on the backend's
		// record for the login's mobile.
		idleUntil("the Weibo account bound", () -> "2000009".equals(new UserDao(app).getUser().weibo_id));
		assertEquals("2000009", Backend.userByMobile(USER_MOBILE).get("weibo_id"));
		// from now on the screen shows the account as bound, and the row no longer binds
		SinaWeiBoBinding again = start(SinaWeiBoBinding.class);
		// A fresh instance of the screen reads the bound state: the row shows the select icon and
		// has no click listener left.
		assertEquals(R.drawable.select, icon(again.findViewById(R.id.weibo_item)));
		assertFalse(again.findViewById(R.id.weibo_item).hasOnClickListeners());
	}

	@Test
	public void M4() {
		logIn();
		SettingPersonalDataActivity data = fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class);
		// The screen's whole text is gathered once, and each expected value is then looked for
		// anywhere in it; the assertion message names the value that was not found.
		String shown = textOf(root(data));
		// the login's reply has no city: none is chosen on this device yet
		for (String s : new String[] {"小美", "爱拍照的小美", "未选择城市", "女"}) assertTrue(s, shown.contains(s));
		ImageView head = data.findViewById(R.id.head), background = data.findViewById(R.id.background_image);
		// Both pictures have to end up as bitmaps that were not loaded from a resource, which is
		// how downloaded tells them apart from placeholders.
		idleUntil("the pictures", () -> downloaded(head) && downloaded(background));
	}

	@Test
	public void M5() throws IOException {
		logIn();
		SettingPersonalDataActivity data = fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class);
		data.findViewById(R.id.avatar_layout).performClick();
		// The gallery item of the avatar sheet leads to a picker whose result pickAndCrop
		// supplies, as an intent whose data is a picture written to the cache directory.
		tapSheet("从照片库选取");
		pickAndCrop(data, new Intent().setData(picture(new File(app.getCacheDir(), "gallery.png"))));
		// Only the prefix of the stored image_url is checked, so the name the upload gets does not
		// matter.
		idleUntil("the avatar uploaded", () -> String.valueOf(Backend.userByMobile(USER_MOBILE).get("image_url")).startsWith("upload/avatar"));
	}

	@Test
	public void M6() throws IOException {
		logIn();
		SettingPersonalDataActivity data = fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class);
		ImageView background = data.findViewById(R.id.background_image);
		// The current background has to finish loading before it is changed, so the bitmap checked
		// below can only be the new one.
		idleUntil("the background", () -> downloaded(background));
		// a photo taken with the camera
		data.findViewById(R.id.background_layout).performClick();
		tapSheet("拍一张");
		// The camera's output path is given to picture, so its directory is created first for the
		// file to be written there.
		Crop.cameraFile.getParentFile().mkdirs();
		picture(Crop.cameraFile);
		// The camera result carries no data Uri; the picture is the one just written at
		// Crop.cameraFile.
		pickAndCrop(data, new Intent());
		// A width of 640 marks the new, cropped background, as opposed to the one downloaded
		// earlier.
		idleUntil("the new background shown", () -> background.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) background.getDrawable()).getBitmap() != null && ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth() == 640);
		// The uploaded URL is kept so the preset choice below can be told apart from it.
		Object uploaded = Backend.userByMobile(USER_MOBILE).get("back_image_url");
		assertTrue(String.valueOf(uploaded).startsWith("upload/back"));
		// one of the preset pictures
		data.findViewById(R.id.background_layout).performClick();
		tapSheet("选择背景图");
		SubmitImageActivity presets = follow(data, SubmitImageActivity.class);
		AdapterView<?> grid = presets.findViewById(R.id.image_grid);
		// The third cell of the preset grid (index 2) is tapped through its image view.
		grid.getChildAt(2).findViewById(R.id.grid_image).performClick();
		// The preset screen finishes on the tap itself, before its upload reaches the backend.
		assertTrue(presets.isFinishing());
		idleUntil("the preset uploaded", () -> !uploaded.equals(Backend.userByMobile(USER_MOBILE).get("back_image_url")));
	}

	@Test
	public void M7() {
		logIn();
		SettingPersonalDataActivity data = fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class);
		data.findViewById(R.id.city_layout).performClick();
		// Until a location arrives the city text shows the locating message.
		assertEquals("正在定位中...", text(data, R.id.city_text));
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(31.2401);
		here.setLongitude(121.4902);
		// A network location inside Shanghai is simulated; the city name the app resolves from it
		// must show on screen and be stored on the device user.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		idleUntil("the city", () -> text(data, R.id.city_text).equals("上海"));
		assertEquals("上海", new UserDao(app).getUser().current_city);
	}

	@Test
	public void M8() {
		logIn();
		// from the personal data screen
		PersonalDataNameActivity name = next(fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class),
				R.id.name_layout, PersonalDataNameActivity.class);
		assertEquals("小美", text(name, R.id.mysettings_edittext_input));
		type(name, R.id.mysettings_edittext_input, "小美美");
		// On this screen master_screen_right_dragger acts as the save button.
		name.findViewById(R.id.master_screen_right_dragger).performClick();
		idleUntil("the screen closed", name::isFinishing);
		assertEquals("小美美", Backend.userByMobile(USER_MOBILE).get("name"));
		// The new name must reach both the backend and the user stored on the device.
		assertEquals("小美美", new UserDao(app).getUser().name);
		// from the Me tab's sheet
		ChangeNameActivity change = fromMeSheet("更改名字", ChangeNameActivity.class);
		type(change, R.id.userDescription, "Mei");
		change.findViewById(R.id.saveButton).performClick();
		idleUntil("the screen closed", change::isFinishing);
		assertEquals("Mei", Backend.userByMobile(USER_MOBILE).get("name"));
		assertEquals("Mei", new UserDao(app).getUser().name);
		// Saving from the sheet's name screen also starts MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void M9() {
		logIn();
		PersonalDataDescribeActivity describe = next(fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class),
				R.id.describe_layout, PersonalDataDescribeActivity.class);
		type(describe, R.id.mysettings_edittext_input, "周末去看展");
		describe.findViewById(R.id.master_screen_right_dragger).performClick();
		idleUntil("the screen closed", describe::isFinishing);
		assertEquals("周末去看展", Backend.userByMobile(USER_MOBILE).get("description"));
		// Editing the description leaves the name on the backend untouched.
		assertEquals("小美", Backend.userByMobile(USER_MOBILE).get("name"));
		ChangeDescriptionActivity change = fromMeSheet("更改个人描述", ChangeDescriptionActivity.class);
		// The sheet's description screen opens filled with the description saved just before.
		assertEquals("周末去看展", text(change, R.id.userDescription));
		type(change, R.id.userDescription, "爱喝咖啡");
		change.findViewById(R.id.saveButton).performClick();
		idleUntil("the screen closed", change::isFinishing);
		assertEquals("爱喝咖啡", Backend.userByMobile(USER_MOBILE).get("description"));
		assertEquals("爱喝咖啡", new UserDao(app).getUser().description);
	}

	@Test
	public void M10() {
		logIn();
		PersonalDataSexActivity sex = next(fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class),
				R.id.sex_layout, PersonalDataSexActivity.class);
		// The female mark shows and the male mark is hidden, matching the sex in the login's
		// reply.
		assertEquals(View.VISIBLE, sex.findViewById(R.id.female_check).getVisibility());
		assertEquals(View.GONE, sex.findViewById(R.id.male_check).getVisibility());
		sex.findViewById(R.id.male_layout).performClick();
		// The tap closes the screen and updates the device user at once; the backend catches up
		// later, hence the wait below.
		assertTrue(sex.isFinishing());
		assertEquals("1", new UserDao(app).getUser().sex);
		idleUntil("the sex stored", () -> "1".equals(Backend.userByMobile(USER_MOBILE).get("sex")));
	}

	@Test
	public void M11() {
		logIn();
		PersonalPublicActivity page = start(PersonalPublicActivity.class, AppNavigator.createPersonalIntent(app, "1004"));
		idleUntil("the profile", () -> textOf(root(page)).contains("娜娜"));
		TextView follow = page.findViewById(R.id.follow_button);
		assertEquals("关注", follow.getText().toString());
		follow.performClick();
		// The button's text changes on the tap itself, before the backend has the follow.
		assertEquals("互粉", follow.getText().toString());
		// following returns the followed list as JSON, so the followed user is looked for by its
		// id field.
		idleUntil("the follow stored", () -> following().contains("\"id\":\"1004\""));
		follow.performClick();
		assertEquals("关注", follow.getText().toString());
		idleUntil("the unfollow stored", () -> !following().contains("\"id\":\"1004\""));
	}

	@Test
	public void M12() {
		logIn();
		PersonalPublicActivity page = start(PersonalPublicActivity.class, AppNavigator.createPersonalIntent(app, "1001"));
		// A fan count of 3 marks the profile as loaded.
		idleUntil("the profile", () -> text(page, R.id.fans_count).equals("3"));
		FriendOfFriendActivity friends = next(page, R.id.friend_layout, FriendOfFriendActivity.class);
		idleUntil("whom he follows", () -> textOf(root(friends)).contains("美妆博主"));
		assertTrue(textOf(root(friends)).contains("小美"));
		row(root(friends), "Lily").performClick();
		// A row of the following list opens a screen that gets the row user's id in the friend_id
		// extra.
		assertEquals("1002", shadowOf(friends).getNextStartedActivity().getStringExtra("friend_id"));
		// The fans list is opened from the same profile page after the following list.
		FansOfFansActivity fans = next(page, R.id.fans_layout, FansOfFansActivity.class);
		idleUntil("his fans", () -> textOf(root(fans)).contains("Coco"));
		assertTrue(textOf(root(fans)).contains("大卫"));
		row(root(fans), "Coco").findViewById(R.id.friend_togglebadge).performClick();
		// The badge's background switching to friend_badge_p2 shows that the follow went through;
		// the backend list then holds the fan's id.
		idleUntil("Coco followed", () -> resId(row(root(fans), "Coco").findViewById(R.id.friend_togglebadge).getBackground())
				== R.drawable.friend_badge_p2);
		assertTrue(following().contains("\"id\":\"1005\""));
	}

	@Test
	public void M13() {
		logIn();
		FavoriteShopActivity shops = fromMeTab(R.id.myself_shop_layout, FavoriteShopActivity.class);
		idleUntil("the shops", () -> textOf(root(shops)).contains("Calla 外滩店"));
		assertTrue(textOf(root(shops)).contains("北京市朝阳区三里屯路19号"));
		row(root(shops), "Aurelle 三里屯店").performClick();
		// The shop row opens MapActivity and passes the shop's coordinates as string extras.
		Intent map = shadowOf(shops).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("39.9339", map.getStringExtra("latitude"));
		assertEquals("116.4551", map.getStringExtra("longitude"));
	}

	@Test
	public void M14() {
		logIn();
		LikeSpecialTopic topics = fromMeTab(R.id.myself_special_layout, LikeSpecialTopic.class);
		idleUntil("the topics", () -> textOf(root(topics)).contains("旅行箱怎么选"));
		// The title and subtitle of a topic row come back joined by a newline.
		assertTrue(textOf(root(topics)).contains("春季穿搭指南\n五种基本款的搭配"));
	}

	@Test
	public void M15() {
		// This login is another account, whose only order is the bag; the shoes are not its order.
		logIn("13800000002");    // 阿杰 has one order
		MyOrderFormActivity orders = fromMeTab(R.id.myself_order_layout, MyOrderFormActivity.class);
		idleUntil("my orders", () -> textOf(root(orders)).contains("手提包"));
		assertFalse(textOf(root(orders)).contains("跑步鞋"));
		row(root(orders), "手提包").performClick();
		OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
		idleUntil("the order", () -> textOf(root(details)).contains("手提包"));
	}

	/** Each order row shows its status; the detail shows the consignee's phone and address and the order's number, time and status. */
	@Test
	public void orderShowsItsStatusAddressAndNumber() {
		logIn();
		MyOrderFormActivity orders = fromMeTab(R.id.myself_order_layout, MyOrderFormActivity.class);
		idleUntil("my orders", () -> textOf(root(orders)).contains("经典香水"));
		View shoes = row(root(orders), "跑步鞋"), perfume = row(root(orders), "经典香水");
		// The status view shows the order's raw status value, which differs from row to row.
		assertEquals("3", ((TextView) shoes.findViewById(R.id.my_order_form_statu_id)).getText().toString());
		assertEquals("1", ((TextView) perfume.findViewById(R.id.my_order_form_statu_id)).getText().toString());
		// The time is read from the list row, so the detail screen must show the same text
		// whatever its format.
		String time = ((TextView) perfume.findViewById(R.id.my_order_form_time_id)).getText().toString();
		perfume.performClick();
		OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
		idleUntil("the order", () -> textOf(root(details)).contains("经典香水"));
		// Phone, address, order number, time and status are joined with spaces and compared in one
		// assertion.
		assertEquals("13800000001 三里屯路19号 009596350177 " + time + " 1", text(details, R.id.order_details_item_phone_id) + " "
				+ text(details, R.id.order_details_item_address_id) + " " + text(details, R.id.order_details_item_ID_id) + " "
				+ text(details, R.id.order_details_item_time_id) + " " + text(details, R.id.order_details_item_status_id));
	}

	@Test
	public void M16() {
		logIn();
		HomeFilterActivity filter = fromSettings(R.id.set_home_filter_item, HomeFilterActivity.class);
		View mostLiked = filter.findViewById(R.id.ugc_mostliked), photos = filter.findViewById(R.id.ugc_myphotos);
		// Both filters start checked; two taps on the first one leave it checked again.
		assertEquals(R.drawable.checke_bule, icon(mostLiked));
		mostLiked.performClick();
		assertEquals(R.drawable.uncheck, icon(mostLiked));
		mostLiked.performClick();
		assertEquals(R.drawable.checke_bule, icon(mostLiked));
		assertEquals(R.drawable.checke_bule, icon(photos));
		photos.performClick();
		assertEquals(R.drawable.uncheck, icon(photos));
		filter.findViewById(R.id.hme_filter_apply).performClick();
		assertTrue(filter.isFinishing());
		// After most-liked is back on and my-photos is off, applying gives 3 both in AppGlobals
		// and on the stored user.
		assertEquals(3, AppGlobals.ugcSwitch);
		assertEquals(3, new UserDao(app).getUser().ugc_switch);
	}

	@Test
	public void M17() {
		logIn();
		// One Contacts class serves both the contacts authority and the "icc" authority; its query
		// decides which data to return from the URI's authority.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(Contacts.class, "icc");
		// Started with no extras, as a login opens it.
		MatchFriendActivity match = start(MatchFriendActivity.class);    // as a login opens it, with no extras
		match.findViewById(R.id.mf_button_match).performClick();
		idleUntil("the contacts sent", match::isFinishing);
		String mine = call("user_friends_addressbook", "user_id", USER_ID);
		assertTrue(mine, mine.contains("\"name\":\"阿杰\""));
		// After a successful match the "safymatch" preferences hold "1" under "type".
		assertEquals("1", app.getSharedPreferences("safymatch", 0).getString("type", ""));
	}

	@Test
	public void matchesContactsOnPhoneWithoutSimCard() {
		logIn();
		// Only the contacts provider is registered, so there is no SIM data at all, and the match
		// must still send the address book.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);    // no "icc" provider
		MatchFriendActivity match = start(MatchFriendActivity.class);
		match.findViewById(R.id.mf_button_match).performClick();
		idleUntil("the contacts sent", match::isFinishing);
		assertTrue(call("user_friends_addressbook", "user_id", USER_ID).contains("\"name\":\"阿杰\""));
	}

	@Test
	public void M18() throws Exception {
		logIn();
		WithRespectToBigActivity about = fromSettings(R.id.set_feedback_item, WithRespectToBigActivity.class);
		// The about screen shows the version name followed by ".0".
		assertTrue(textOf(root(about)).contains(AppNavigator.getVersionName(app) + ".0"));
		about.findViewById(R.id.with_respect_to_big_id).performClick();
		assertEquals("给耍大牌好评", ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.member_invite_layout_id).performClick();
		tapSheet("分享给微信朋友");
		// The share through the sheet ends in the success toast.
		idleUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		about.findViewById(R.id.member_invite_layout_id).performClick();
		tapSheet("复制分享链接");
		assertEquals("复制分享链接成功", ShadowToast.getTextOfLatestToast());
		// The copy item puts the share page's URL on the clipboard as the primary clip's first
		// item.
		assertEquals("http://www.sharepage.example/",
				((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		about.findViewById(R.id.exit_login_feedback_layout_id).performClick();
		// The feedback row starts a mail intent; peek leaves it in place for the checks below.
		idleUntil("the mail", () -> shadowOf(about).peekNextStartedActivity() != null);
		Intent mail = shadowOf(about).getNextStartedActivity();
		// A SENDTO intent with a mailto: address opens a mail app with only the recipient filled
		// in.
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@contact.example", mail.getDataString());
		SafyPrivacyActivity privacy = next(about, R.id.safy_privacy_text_id, SafyPrivacyActivity.class);
		assertTrue(textOf(root(privacy)).contains("取消"));
	}

	/** An empty name or description is refused on all four editing screens, and nothing is sent. */
	@Test
	public void emptyNameOrDescriptionRefused() {
		logIn();
		SettingPersonalDataActivity data = fromSettings(R.id.tv_set_up_personal_data, SettingPersonalDataActivity.class);
		// Both editing screens are opened from the same personal data screen.
		Activity[] screens = {next(data, R.id.name_layout, PersonalDataNameActivity.class), next(data, R.id.describe_layout, PersonalDataDescribeActivity.class)};
		String[] refusals = {"请输入用户名", "请输入用户简介"};
		for (int i = 0; i < 2; i++) {
			// Typing an empty text and saving must only show the refusal toast that matches the
			// screen.
			type(screens[i], R.id.mysettings_edittext_input, "");
			screens[i].findViewById(R.id.master_screen_right_dragger).performClick();
			assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
		}
		// The same check on the two screens reached from the Me tab's sheet, whose fields are
		// emptied with their clear icon.
		screens = new Activity[] {fromMeSheet("更改名字", ChangeNameActivity.class), fromMeSheet("更改个人描述", ChangeDescriptionActivity.class)};
		for (int i = 0; i < 2; i++) {
			screens[i].findViewById(R.id.clearIcon).performClick();
			screens[i].findViewById(R.id.saveButton).performClick();
			assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
		}
		// The pause gives any request time to go out; afterwards neither sheet screen has closed
		// and the backend still has the login's name and description.
		settle(300);
		for (Activity screen : screens) assertFalse(screen.isFinishing());
		assertEquals("小美", Backend.userByMobile(USER_MOBILE).get("name"));
		assertEquals("爱拍照的小美", Backend.userByMobile(USER_MOBILE).get("description"));
	}

	/** A number that has an account with a password cannot be bound; a malformed one is refused. */
	@Test
	public void phoneBindRefusesTakenOrBadNumbers() {
		logIn();
		AppGlobals.userMobile = "";
		BinDingPhoneActivity phone = start(BinDingPhoneActivity.class);
		// This mobile belongs to another account, which the backend refuses for binding.
		type(phone, R.id.phoneInput, "13800000002");
		phone.findViewById(R.id.submitButton).performClick();
		idleUntil("the refusal", () -> "该号码既不能注册，也不能绑定".equals(ShadowToast.getTextOfLatestToast()));
		// Seven digits are too short for the app's format check.
		type(phone, R.id.phoneInput, "1380000");
		phone.findViewById(R.id.submitButton).performClick();
		idleUntil("the refusal", () -> "手机号码格式不对".equals(ShadowToast.getTextOfLatestToast()));
		// Neither attempt started the code screen.
		assertEquals(null, shadowOf(phone).getNextStartedActivity());
	}

	/** A Weibo account bound to someone else is refused with a dialog, whose OK signs the account out. */
	@Test
	public void weiboBoundElsewhereRefused() {
		logIn();
		weiboOnDevice("2000001");    // 阿杰's
		SinaWeiBoBinding weibo = start(SinaWeiBoBinding.class);
		weibo.findViewById(R.id.weibo_item).performClick();
		// The refusal is a dialog, found through the latest dialog while it is showing its
		// message.
		idleUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& textOf(root(ShadowDialog.getLatestDialog())).contains("该号已被绑定, 不可再次绑定"));
		// The backend's weibo_id for the account stays empty.
		assertEquals("", Backend.userByMobile(USER_MOBILE).get("weibo_id"));
		// The dialog's OK is tapped through tapSheet by its text; afterwards ShareSDK's Weibo
		// platform is no longer valid.
		tapSheet("确定");
		assertFalse(ShareSDK.getPlatform(SinaWeibo.NAME).isValid());
	}

	// ---- helpers ----

	/** A row of the settings screen (SetUpActivity, opened from the Me tab) and the screen it opens. */
	private <T extends Activity> T fromSettings(int row, Class<T> type) {
		// Each call starts a fresh settings screen before tapping the row.
		return next(start(SetUpActivity.class), row, type);
	}

	/** A row of the Me tab and the screen it opens. */
	private <T extends Activity> T fromMeTab(int row, Class<T> type) {
		return next(meTab(), row, type);
	}

	/** An item of the sheet that a tap on the Me tab's header picture opens, and the screen it opens. */
	private <T extends Activity> T fromMeSheet(String item, Class<T> type) {
		MainActivity main = meTab();
		// The header picture on the Me tab opens the sheet whose item is then tapped.
		main.findViewById(R.id.background_image).performClick();
		tapSheet(item);
		return follow(main, type);
	}

	private MainActivity meTab() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.layout_tab_set).performClick();
		// The header has loaded once the nickname shown equals AppGlobals.nickname.
		idleUntil("my header", () -> text(main, R.id.my_nickname).equals(AppGlobals.nickname));
		return main;
	}

	/**
	 * Taps the view, then returns the screen of the given class that the tap started.
	 */
	private static <T extends Activity> T next(Activity from, int view, Class<T> type) {
		from.findViewById(view).performClick();
		return follow(from, type);
	}

	/** The list or grid row that shows this text. */
	private static View row(View root, String text) {
		View view = withText(root, text);
		// assertNotNull fails with the searched text as its message when no view shows it.
		assertNotNull(text, view);
		while (!(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
		return view;
	}

	/** Whether the view shows a picture loaded from the image host (not a placeholder resource). */
	private static boolean downloaded(ImageView view) {
		Drawable d = view.getDrawable();
		// resId returns -1 for a drawable that no resource id is known for, which is how a
		// downloaded bitmap is recognised.
		return d instanceof BitmapDrawable && resId(d) == -1;
	}

	/** The people the logged-in user follows, as the stand-in holds them. */
	private static String following() {
		// The backend's list of the users the logged-in user follows, returned as JSON text.
		return call("user_friends_get", "user_id", USER_ID, "my_id", USER_ID, "type", "0", "end_id", "0");
	}

	/** The phone's contacts (one with a mobile number known to the stand-in) and an empty SIM. */
	public static class Contacts extends Provider {
		/**
		 * Each person is id, display name, number and phone type; 2 is Phone.TYPE_MOBILE, and the
		 * two numbers use different separators.
		 */
		private static final String[][] PEOPLE = {{"7", "阿杰", "138-0000-0002", "2"}, {"8", "Lily", "138 0000 0003", "2"}};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Any "icc" query gets an empty cursor with name and number columns: a SIM with no
			// contacts.
			if (uri.getAuthority().equals("icc")) return new MatrixCursor(new String[] {"name", "number"});
			// A query on Phone.CONTENT_URI asks for one contact's numbers; any other URI lists the
			// contacts themselves.
			boolean phones = uri.equals(Phone.CONTENT_URI);
			MatrixCursor c = new MatrixCursor(phones ? new String[] {Phone.NUMBER, Phone.TYPE}
					: new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
			for (String[] p : PEOPLE) {
				// Contacts are listed with HAS_PHONE_NUMBER 1; a phone query gets only the numbers
				// of the person whose id ends the selection after "= ", so "contact_id = 7"
				// returns only that person's row.
				if (!phones) c.addRow(new Object[] {p[0], p[1], 1});
				else if (selection.endsWith("= " + p[0])) c.addRow(new Object[] {p[2], p[3]});
			}
			return c;
		}
	}
}
