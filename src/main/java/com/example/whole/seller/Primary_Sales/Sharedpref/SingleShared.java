/*
 * Static helpers over the "pref_singleShare" preferences file; each method reopens the file from
 * the given context, so no instance or setup call is needed. Writes and removals go through apply,
 * which persists in the background, and getAllValues turns every stored entry into a PrefData key
 * with a string value.
 */
package com.example.whole.seller.Primary_Sales.Sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.whole.seller.SharedPerf.PrefData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleShared {


    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences("pref_singleShare", Context.MODE_PRIVATE);
    }
    public static void saveString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent.
        return getPref(context).getString(key, defaultValue);
    }

    public static void saveSkuString(Context context, String key, String value) {
        // Writes to the same file as saveString, so a key saved by one is replaced by the other.
        getPref(context).edit().putString(key, value).apply();
    }

    public static void removeString(Context context, String key) {
        getPref(context).edit().remove(key).apply();

    }

    public static List<PrefData> getAllValues(Context mContext) {
        SharedPreferences pref = getPref(mContext);

        Map<String, ?> keys = pref.getAll();
        List<PrefData> data = new ArrayList<PrefData>();
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            PrefData da = new PrefData();
            da.key = entry.getKey();
            da.value = entry.getValue().toString();
            data.add(da);

        }
        return data;
    }
}
