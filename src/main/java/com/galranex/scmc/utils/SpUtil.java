/*
 * Static helpers over two private SharedPreferences files, looked up by name on every call. Reads,
 * writes, removals and the clear all use the main file, and only saveStringLoc writes the second.
 */
package com.galranex.scmc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. saveStringLoc writes to a file of its own, which clearAllKey (logout)
 * leaves alone.
 */
public class SpUtil {
    private static final String NAME = "scmc";
    private static final String NAME_LOC = "scmc_loc";

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context, NAME).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a getString
        // straight after this call already sees the new value.
        sp(context, NAME).edit().putString(key, value).apply();
    }

    public static void saveStringLoc(Context context, String key, String value) {
        sp(context, NAME_LOC).edit().putString(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        sp(context, NAME).edit().remove(key).apply();
    }

    public static void clearAllKey(Context context) {
        sp(context, NAME).edit().clear().apply();
    }
}
