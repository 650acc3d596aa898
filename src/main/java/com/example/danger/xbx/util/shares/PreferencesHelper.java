/*
 * Static wrapper around one private SharedPreferences file. init must run before any other method,
 * because every getter and setter uses the static sp that init assigns.
 */
package com.example.danger.xbx.util.shares;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，字段名见PreferenceKey；在MyApplication中init
 */
public class PreferencesHelper {

    public static final String FILE_NAME = "xbx_preferences";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context, so the static field never holds on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有时返回""
     */
    public static String getStringData(String key) {
        return sp.getString(key, "");
    }

    public static void setInfo(String key, String value) {
        // apply writes to disk asynchronously and returns at once.
        sp.edit().putString(key, value).apply();
    }

    public static void clearData() {
        sp.edit().clear().apply();
    }
}
