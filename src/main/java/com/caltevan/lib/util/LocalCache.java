/*
 * Keeps string values in the private "file_string" preferences file. getSimpleString reads back
 * what writeSimpleString stored under the same key, and gives "" for a key that was never written.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string values kept in the app's shared preferences.
 */
public class LocalCache {

    public static void writeSimpleString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_string", Context.MODE_PRIVATE);
        if (null == sharedPreferences) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes to disk before returning and blocks the calling thread until then; its
        // boolean result is not checked.
        editor.commit();
    }

    /** The stored value, or "" when none is stored. */
    public static String getSimpleString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_string", Context.MODE_PRIVATE);
        if (null == sharedPreferences) {
            return "";
        }
        return sharedPreferences.getString(key, "");
    }
}
