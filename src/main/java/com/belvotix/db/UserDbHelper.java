/*
 * Opens safyUser.db at version 1 and, on first use, creates one user table holding profile fields,
 * three switch columns, Weibo fields and city columns, all declared as text. The background image
 * column is spelled bk_imgae_url, and readers and writers must use that exact name.
 */
package com.belvotix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDbHelper extends SQLiteOpenHelper {
	
	public UserDbHelper(Context context) {
		super(context, "safyUser.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user( id integer primary key autoincrement,user_id varchar(20),user_name varchar(20),home_switch varchar(20),ugc_switch varchar(20),gossip_switch varchar(20),user_sex varchar(10),description varchar(20),weibo_access_token varchar(50),weibo_expires_in varchar(50),weibo_id varchar(50),weibo_name varchar(50),image_url varchar(255),bk_imgae_url varchar(255),mobile varchar(20),current_city varchar(20),city_name varchar(30))");
	}
	
	/**
	 * An empty upgrade leaves the schema unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
