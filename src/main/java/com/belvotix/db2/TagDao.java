/*
 * Reads and writes rows of the tags table through TagDbHelper, converting them to and from TagInfo
 * objects. Each method opens its own database, does its work and closes it before returning, so no
 * connection is kept between calls. Tags are addressed by name for updates and existence checks,
 * and the num, is_new and downloadable columns are read back as integers.
 */
package com.belvotix.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvotix.bean.TagInfo;
import com.belvotix.db.TagDbHelper;

import java.util.ArrayList;
import java.util.List;

public class TagDao {

	private String tableName = "tags";
	private TagDbHelper helper;

	public TagDao(Context context) {
		helper = new TagDbHelper(context);
	}

	/**
	 * Returns every tag ordered by the time column descending. Because time is a text column, the
	 * order follows string comparison. An empty table gives an empty list.
	 */
	public List<TagInfo> getAllTags() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<TagInfo> allTags = new ArrayList<TagInfo>();

		Cursor cursor = db.rawQuery("select * from " + tableName + " order by `time` desc", 
				null);
		while (cursor.moveToNext()) {
			TagInfo tag = new TagInfo();
			// getInt converts the text stored in these columns to an int.
			tag.id = cursor.getInt(cursor.getColumnIndex("id"));
			tag.num = cursor.getInt(cursor.getColumnIndex("num"));
			tag.is_new = cursor.getInt(cursor.getColumnIndex("is_new"));
			tag.downloadable = cursor.getInt(cursor.getColumnIndex("downloadable"));
			tag.create_time = cursor.getString(cursor.getColumnIndex("time"));
			tag.description = cursor.getString(cursor.getColumnIndex("des"));
			tag.name = cursor.getString(cursor.getColumnIndex("name"));
			
			allTags.add(tag);
		}

		cursor.close();
		db.close();

		return allTags;
	}
	
	/**
	 * Sets the column named by key to value on every row whose name equals tagName. With no
	 * matching row, nothing changes and no result is reported.
	 */
	public void updateColumnByName(String tagName, String key, int value) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(key, value);
		
		db.update(tableName, values, "name = ?", new String[]{tagName});
		
		db.close();
	}
	
	/**
	 * Adds a row without looking for an existing name, so duplicate names are possible unless
	 * existsTag is checked first.
	 */
	public void insertTag(String createTime, String des, String name, int num, int is_new, int downloadable) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("time", createTime);
		values.put("des", des);
		values.put("num", num);
		values.put("is_new", is_new);
		values.put("name", name);
		values.put("downloadable", downloadable);
		
		db.insert(tableName, null, values );
		db.close();
	}
	
	/**
	 * Answers whether at least one row has exactly this name by trying to step to a first row.
	 * Both branches close the cursor and the database before returning.
	 */
	public boolean existsTag(String name) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName + " where name = ? ", new String[]{name});
		  
		if (cursor.moveToNext()) {
			cursor.close();
			db.close();
			
			return true;
		} else {
			cursor.close();
			db.close();
			
			return false;
		}
	}
	
	/**
	 * Returns only tags whose downloadable value is 2, sorted ascending by num. For example, rows
	 * with downloadable 1, 2 and 2, where the last two have num 5 and 3, give just those two tags,
	 * in the order num 3, then 5.
	 */
	public List<TagInfo> getDownloadableTags() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<TagInfo> canBeDownloadedTags = new ArrayList<TagInfo>();

		Cursor cursor = db.rawQuery("select * from " + tableName + " where downloadable = ? order by num", 
				new String[]{"2"});
		while (cursor.moveToNext()) {
			TagInfo tag = new TagInfo();
			tag.id = cursor.getInt(cursor.getColumnIndex("id"));
			tag.num = cursor.getInt(cursor.getColumnIndex("num"));
			tag.is_new = cursor.getInt(cursor.getColumnIndex("is_new"));
			tag.downloadable = cursor.getInt(cursor.getColumnIndex("downloadable"));
			tag.create_time = cursor.getString(cursor.getColumnIndex("time"));
			tag.description = cursor.getString(cursor.getColumnIndex("des"));
			tag.name = cursor.getString(cursor.getColumnIndex("name"));
			
			canBeDownloadedTags.add(tag);
		}

		cursor.close();
		db.close();

		return canBeDownloadedTags;
	}


}
