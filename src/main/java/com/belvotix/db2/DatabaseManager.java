/*
 * Creates a single instance on the first call and keeps that call's context; later calls return
 * the same instance and ignore their context argument.
 */
package com.belvotix.db2;

import android.content.Context;

public class DatabaseManager {
	private static DatabaseManager instance;
	private static Context appContext;

	private DatabaseManager() {
	}

	public static DatabaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager();
			if (appContext == null)
				appContext = context;
		}

		return instance;
	}

}
