/*
 * Keeps string entries in the app's default shared preferences through static helpers that hold no
 * state. It offers save, read, single-key removal and full clear, and getAllValues turns each
 * entry into a PrefData.
 */
package com.example.whole.seller.SharedPerf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PrefUtil
{

    private static SharedPreferences getPref(Context context) {
        // Every call fetches the default preference file again, so all helpers act on the same
        // store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveString(Context context, String key, String value){
        // apply() updates memory at once and writes to disk in the background.
        getPref(context).edit().putString(key,value).apply();
    }

    public static String getString(Context context, String key,String defaultValue) {
        return getPref(context).getString(key, defaultValue);
    }

    /**
     * Clears every key in the default preference file, whatever code wrote it, not only sku
     * entries.
     */
    public static void removeAllPreference(Context context) {
        getPref(context).edit().clear().apply();
    }
    public static void removeString(Context context,String skuName){
        getPref(context).edit().remove(skuName).apply();
    }

    /**
     * Order follows the map's iteration order, unsorted; a value that is not a string is stored as
     * its toString text.
     */
    public static List<PrefData> getAllValues(Context context) {
        Map<String, ?> values = getPref(context).getAll();
        List<PrefData> prefDataList = new ArrayList<>();
        for (Map.Entry<String, ?> data : values.entrySet()) {
            PrefData prefData = new PrefData();
            prefData.key = data.getKey();
            prefData.value = data.getValue().toString();
            prefDataList.add(prefData);
        }
        return prefDataList;
    }
}
