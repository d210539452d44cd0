/*
 * Wraps one private preferences file, read through get and written through a single editor created
 * at construction.
 */
package app.common.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file of the given name. Callers write through editor and commit it.
 */
public class DataStorage {
	public final SharedPreferences preferences;
	public final SharedPreferences.Editor editor;

	public DataStorage(Context context, String fileName) {
		preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		// One editor per instance: puts pile up until commit, and each new DataStorage starts its
		// own editor on the same file.
		editor = preferences.edit();
	}

	/**
	 * Type 1 gives the stored int (0 when absent), type 5 the stored boolean (false when absent);
	 * any other type gives null.
	 */
	public Object get(String key, int type) {
		switch (type) {
			case 1:
				return preferences.getInt(key, 0);
			case 5:
				return preferences.getBoolean(key, false);
			default:
				return null;
		}
	}
}
