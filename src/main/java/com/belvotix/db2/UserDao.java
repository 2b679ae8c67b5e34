/*
 * Keeps a local copy of the user profile in the user table and moves values between it and static
 * fields of AppGlobals. insertUser copies the globals into a new row, the two update methods
 * rewrite the row matching AppGlobals.userId, and getUser reads rows back into a User object.
 * Every method opens and closes its own database handle.
 */
package com.belvotix.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvotix.AppGlobals;
import com.belvotix.bean.User;
import com.belvotix.db.UserDbHelper;

public class UserDao {

	private String tableName = "user";
	private UserDbHelper helper;

	public UserDao(Context context) {
		helper = new UserDbHelper(context);
	}

	/**
	 * Walks all rows and copies each into the same User, so with several rows the last one read
	 * wins. With no rows, the returned User keeps its default field values. The mobile,
	 * weibo_name, weibo_expires_in and city_name columns are not read back.
	 */
	public User getUser() {
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from " + tableName;
		User user = new User();

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			user.id = cursor.getString(cursor.getColumnIndex("user_id"));
			user.name = cursor.getString(cursor.getColumnIndex("user_name"));
			user.image_url = cursor.getString(cursor.getColumnIndex("image_url"));
			user.back_image_url = cursor.getString(cursor.getColumnIndex("bk_imgae_url"));
			user.description = cursor.getString(cursor.getColumnIndex("description"));
			// The three switch columns are read with getInt, so their stored text is converted to
			// numbers.
			user.ugc_switch = cursor.getInt(cursor.getColumnIndex("ugc_switch"));
			user.gossip_switch = cursor.getInt(cursor.getColumnIndex("gossip_switch"));
			user.home_switch = cursor.getInt(cursor.getColumnIndex("home_switch"));
			user.sex = cursor.getString(cursor.getColumnIndex("user_sex"));
			user.current_city = cursor.getString(cursor.getColumnIndex("current_city"));
			user.weibo_id = cursor.getString(cursor.getColumnIndex("weibo_id"));
			user.weibo_access_token = cursor.getString(cursor.getColumnIndex("weibo_access_token"));
		}

		cursor.close();
		db.close();

		return user;
	}
	
	/**
	 * Writes the AppGlobals values into the switch columns of the row whose user_id equals
	 * userId.
	 */
	public void updateSwitches() {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ugc_switch", AppGlobals.ugcSwitch);
		values.put("gossip_switch", AppGlobals.gossipSwitch);
		values.put("home_switch", AppGlobals.homeSwitch);
		
		// If no row has the current userId, for example before insertUser has run, this update
		// changes nothing.
		db.update(tableName, values, "user_id = ?", new String[]{AppGlobals.userId});
		
		db.close();
	}
	
	/**
	 * Rewrites only the name and description of the row whose user_id equals AppGlobals.userId;
	 * every other column keeps its stored value.
	 */
	public void updateProfile() {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_name", AppGlobals.nickname);
		// The description column receives AppGlobals.userDescription, the same mapping used in
		// insertUser.
		values.put("description", AppGlobals.userDescription);
		
		db.update(tableName, values, "user_id = ?", new String[]{AppGlobals.userId});
		
		db.close();
	}
	
	/**
	 * Appends a new row built from AppGlobals and leaves earlier rows in place, so clearUsers must
	 * run first to keep a single row.
	 */
	public void insertUser() {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_id", AppGlobals.userId);
		values.put("image_url", AppGlobals.userImageUrl);
		values.put("user_name", AppGlobals.nickname);
		values.put("bk_imgae_url", AppGlobals.userBackImageUrl);
		values.put("mobile", AppGlobals.userMobile);
		values.put("description", AppGlobals.userDescription);
		// The user_sex column receives AppGlobals.genderCode, which getUser later returns as the
		// sex string.
		values.put("user_sex", AppGlobals.genderCode);
		values.put("ugc_switch", AppGlobals.ugcSwitch);
		values.put("gossip_switch", AppGlobals.gossipSwitch);
		values.put("home_switch", AppGlobals.homeSwitch);
		values.put("weibo_id", AppGlobals.weiboId);
		values.put("weibo_access_token", AppGlobals.weiboAccessToken);
		values.put("current_city", AppGlobals.currentCity);
		
		db.insert(tableName, null, values );
		db.close();
	}
	
	/**
	 * Deletes every row in the user table but keeps the table itself.
	 */
	public void clearUsers() {
		SQLiteDatabase db = helper.getWritableDatabase();
		
		db.execSQL("delete from " + tableName);
		
		db.close();
	}

}
