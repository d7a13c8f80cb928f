/*
 * Keeps a single shared wrapper around a private SharedPreferences file named by
 * PrefKey.APP_PREFERENCE, for storing and reading strings. getInstance must be the first call,
 * because the private constructor opens the files through the Context that getInstance stores in a
 * static field.
 */
package com.example.whole.seller.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreference {
    private static AppPreference appPreference = null;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static Context mContext = null;
    private SharedPreferences settingsPreferences;

    private AppPreference() {
        sharedPreferences = mContext.getSharedPreferences(PrefKey.APP_PREFERENCE, Context.MODE_PRIVATE);
        settingsPreferences = PreferenceManager.getDefaultSharedPreferences((mContext));
        editor = sharedPreferences.edit();
    }

    /**
     * Only the first call's Context is kept. Later calls return the existing instance and ignore
     * their argument.
     */
    public static AppPreference getInstance(Context context) {
        if (appPreference == null) {
            mContext = context;
            appPreference = new AppPreference();
        }
        return appPreference;
    }

    public void setString(final String key, final String value) {
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored by the time this method returns.
        editor.commit();
    }

    public String getString(final String key) {
        // A missing key reads back as the empty string, so an absent key looks the same as a
        // stored empty value.
        return sharedPreferences.getString(key, "");
    }
}
