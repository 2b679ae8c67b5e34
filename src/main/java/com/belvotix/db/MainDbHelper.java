/*
 * Opens the SQLite file mydb.db at schema version 1 and, on first creation, builds one table named
 * main. Apart from the autoincrement id, every column in it, including the counters and user_id,
 * is declared as text. Opening and upgrading only print a marker line.
 */
package com.belvotix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MainDbHelper extends SQLiteOpenHelper{
	
	private static String createTableSql = "create table main" +
			"(id integer primary key autoincrement,update_time varchar(20),new_ugc_count varchar(20),new_ugc_stickers varchar(20),notice_count varchar(20),commented_count varchar(20),new_anonymous_count varchar(20),new_friends varchar(20),rated_count varchar(20),user_id varchar(20))";
	
	public MainDbHelper(Context context) {
		super(context, "mydb.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
	}
	
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		System.out.println("--onOpen-->>");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising the version passed to the constructor lands here, and no table is altered or
		// rebuilt.
		System.out.println("---->>"+"onupgrade");
	}
}
