/*
 * Keeps the Application object in a static field and opens one private preferences file in
 * onCreate; every screen reads and writes its boolean flags through these two accessors.
 */
package com.dralalin.lottery;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application; keeps the boolean preferences (show_ads, already_purchase).
 */
public class ApplicationClass extends Application {

    private static ApplicationClass instance;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        instance = this;
        sharedPreferences = getSharedPreferences("lottery_preferences", Context.MODE_PRIVATE);
    }

    public static ApplicationClass getInstance() {
        return instance;
    }

    public boolean getBooleanShrdPref(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBooleanShrdPRef(String key, boolean value) {
        // apply() saves in the background, but a read that follows sees the new value at once.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
