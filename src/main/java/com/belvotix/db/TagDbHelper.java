/*
 * Opens safyTags.db at version 1 and creates a tags table on first use. Besides the name, time and
 * description, the num, is_new and downloadable columns are also declared as text.
 */
package com.belvotix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TagDbHelper extends SQLiteOpenHelper {

	public TagDbHelper(Context context) {
		super(context, "safyTags.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table tags( id integer primary key autoincrement," +
				"time varchar(20),num varchar(10),des varchar(20),is_new varchar(2),name varchar(20),downloadable varchar(2))");
	}

	/**
	 * An empty upgrade keeps the existing table as it is after a version bump.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
