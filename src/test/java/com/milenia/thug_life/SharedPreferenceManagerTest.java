/*
 * Checks that SharedPreferenceManager keeps values in the app's preferences by writing with one
 * instance and reading with a fresh one, and that keys never written read as defaults. String and
 * long access is wrapped in connectDB, and closeDB in the first test, while int and boolean access
 * is called without connectDB.
 */
package com.milenia.thug_life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void valuesAreKeptInThugLifeForASecondInstance() {
		SharedPreferenceManager first = new SharedPreferenceManager(context);
		first.setInt("count", 7);
		first.setBoolean("seen", true);
		first.connectDB();
		first.setString("name", "thug");
		first.setLong("time", 42L);
		first.closeDB();

		SharedPreferenceManager second = new SharedPreferenceManager(context);
		assertEquals(7, second.getInt("count"));
		assertTrue(second.getBoolean("seen"));
		second.connectDB();
		assertEquals("thug", second.getString("name"));
		assertEquals(42L, second.getLong("time"));
		// Reading the raw preferences named thug_life in private mode confirms where the values
		// are stored.
		assertEquals("thug", context.getSharedPreferences("thug_life", Context.MODE_PRIVATE).getString("name", null));
	}

	@Test
	public void missingKeysReadAsDefaults() {
		SharedPreferenceManager prefs = new SharedPreferenceManager(context);
		assertEquals(0, prefs.getInt("none"));
		assertFalse(prefs.getBoolean("none"));
		prefs.connectDB();
		// A missing string reads as empty, not null.
		assertEquals("", prefs.getString("none"));
		assertEquals(0L, prefs.getLong("none"));
	}
}
