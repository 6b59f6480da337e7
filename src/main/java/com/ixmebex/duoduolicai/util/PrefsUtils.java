/*
 * Reads and writes typed values in the app's default shared preferences through one static
 * instance, and also opens other named preference files. Each getter returns a fixed default when
 * the key is absent: "" for strings, false for booleans, -1 for longs and 0 for ints. A stored
 * value equal to that default therefore can't be told apart from a missing key.
 */
package com.ixmebex.duoduolicai.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixmebex.duoduolicai.common.DDApp;

public class PrefsUtils {
    /**
     * Built when the class first loads, so DDApp.getInstance() must already return the application
     * at that point.
     */
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DDApp.getInstance());

    /**
     * Opens a separate named file, not the default one that the other methods use.
     */
    public static SharedPreferences getSharedPreferences(@NonNull String name) {
        return DDApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(@NonNull String key, @Nullable String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    @NonNull
    public static String getString(@NonNull String key) {
        return prefs.getString(key, "");
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(@NonNull String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putLong(@NonNull String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static long getLong(@NonNull String key) {
        return prefs.getLong(key, -1);
    }

    public static void putInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static int getInt(@NonNull String key) {
        return prefs.getInt(key, 0);
    }

    public static void remove(@NonNull String key) {
        prefs.edit().remove(key).apply();
    }
}
