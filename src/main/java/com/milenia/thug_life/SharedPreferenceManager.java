/*
 * Stores int, boolean, string and long values in the private preferences file "thug_life". The int
 * and boolean accessors open the file and commit on every call, and reads default to 0 and false.
 * The string and long accessors use prefs and editor as they stand. So connectDB must have run on
 * the same instance first, and closeDB afterwards, before puts are saved.
 */
package com.milenia.thug_life;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

	private Context context;
	private static final String PREFS_NAME = "thug_life";
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	/**
	 * This leaves context null, so connectDB needs the Context constructor.
	 */
	public SharedPreferenceManager() {
		super();
	}

	public SharedPreferenceManager(Context context) {
		super();
		this.context = context;
	}

	public void connectDB() {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public void closeDB() {
		// commit() writes synchronously and returns only after the write is done.
		editor.commit();
	}

	public void setInt(String id, int pref_val) {
		connectDB();
		editor.putInt(id, pref_val);
		closeDB();
	}

	public int getInt(String id) {
		int pref_var;
		connectDB();
		pref_var = prefs.getInt(id, 0);
		closeDB();
		return pref_var;
	}

	public void setBoolean(String id, boolean boolean_val) {
		connectDB();
		editor.putBoolean(id, boolean_val);
		closeDB();
	}

	public boolean getBoolean(String id) {
		boolean prefs_boolean;
		connectDB();
		prefs_boolean = prefs.getBoolean(id, false);
		closeDB();
		return prefs_boolean;
	}

	public void setString(String id, String str_val) {
		editor.putString(id, str_val);
	}

	public String getString(String id) {
		return prefs.getString(id, "");
	}

	public void setLong(String id, long lng_val) {
		editor.putLong(id, lng_val);
	}

	public long getLong(String id) {
		return prefs.getLong(id, 0);
	}

}
