/*
 * Implements RecordStore over the main table through MainDbHelper, opening a database for each
 * call and closing it in a finally block. Each method catches any exception, prints it and falls
 * back to an empty map or false, so callers see failures only through the return value.
 */
package com.belvotix.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvotix.db.MainDbHelper;
import com.belvotix.db.RecordStore;

import java.util.HashMap;
import java.util.Map;

public class MainRecordStore implements RecordStore{
	MainDbHelper helper = null;
	private String tableName = "main";
	
	public MainRecordStore(Context context) {
		helper = new MainDbHelper(context);
	}
	
	/**
	 * Runs a distinct query over all columns with the given filter and flattens the rows into one
	 * map from column name to string value. When several rows match, each row overwrites the keys
	 * of the one before, so the map ends with the last row's values. When no row matches, the map
	 * is empty.
	 */
	public Map<String,String> query(String selection,String[] selectionArgs) {
		Map<String,String> map = new HashMap<String, String>();
		SQLiteDatabase db = null;
		try {
			db = helper.getReadableDatabase();
			Cursor cursor = db.query(true, tableName, null,selection,
					selectionArgs,null,null,null,null);
			int count = cursor.getColumnCount();
			while(cursor.moveToNext()){
				for(int i=0;i<count;i++){
					String columeName = cursor.getColumnName(i);
					String columeValue = cursor.getString(cursor.getColumnIndex(columeName));
					// A null column name is stored under the empty-string key.
					map.put(columeName == null ? "" : columeName, columeValue);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if(db!=null){
				db.close();
			}
		}
		return map;
	}
	
	@Override
	public boolean insert(ContentValues contentValues) {
		SQLiteDatabase db = null;
		boolean success = false;
		try {
			db = helper.getWritableDatabase();
			// SQLiteDatabase.insert returns -1 on error, which becomes false here.
			long id = db.insert(tableName, null, contentValues );
			success = (id != -1 ? true : false);
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if(db!=null){
				db.close();
			}
		}
		return success;
	}
	
	public boolean update(ContentValues contentValues,String sqlwhere,String[] whereValue){
		SQLiteDatabase db = null;
		boolean success = false;
		try {
			db = helper.getWritableDatabase();
			// Success requires at least one changed row; a filter that matches nothing returns
			// false.
			int effect = db.update(tableName, contentValues, sqlwhere, whereValue);
			success = (effect > 0 ? true : false);
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if(db!=null){
				db.close();
			}
		}
		return success;
	}
}
