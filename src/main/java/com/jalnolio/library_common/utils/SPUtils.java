/*
 * A lazily made single instance over one private preferences file. CommonApp.INSTANCE must already
 * hold its context before the first getInstance call.
 */
package com.jalnolio.library_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolio.library_common.app.CommonApp;

/**
 * Use: SharedPreferences工具, one preferences file for the app.
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = CommonApp.INSTANCE.getAppContext().getSharedPreferences("sp_common", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads cannot each build an instance.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        // A key stored by put(String, String) makes this throw ClassCastException instead of
        // returning the default.
        return sp.getLong(key, defaultValue);
    }
}
