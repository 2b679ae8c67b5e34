/*
 * Declares insert, query and update for one table, with success reported as a boolean and query
 * results keyed by column name.
 */
package com.belvotix.db;

import android.content.ContentValues;

import java.util.Map;

public interface RecordStore {

	public abstract boolean insert(ContentValues contentValues);

	public abstract Map<String,String> query(String selection, String[] selectionArgs);
	public abstract boolean update(ContentValues contentValues,String sqlwhere,String[] whereValue);
	
}
