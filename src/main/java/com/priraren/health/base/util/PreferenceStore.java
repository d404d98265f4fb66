/*
 * Static access to settings in one private SharedPreferences file; init must run before any get or
 * put, because every call goes through the field it sets.
 */
package com.priraren.health.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, kept in one SharedPreferences file.
 */
public class PreferenceStore {
    private static final String FILE_NAME = "health_prefs";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context is kept, so the static field holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a following get already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
