/*
 * Wraps the "Primary_Sales" SharedPreferences file as string key-value storage. The constructor
 * opens the file and one editor. setValuewithKey and removeValue write through that editor,
 * getValuewithKey reads, and getAllValues copies every entry into PrefData pairs. The object must
 * be constructed first, because the preference and editor fields are only set there.
 */
package com.example.whole.seller.Primary_Sales.Sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.whole.seller.SharedPerf.PrefData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrimarySalesShared {

    SharedPreferences pref;
    Context _context;
    int PRIVATE_MODE = 0;
    private static final String PREFER_NAME = "Primary_Sales";
    SharedPreferences.Editor editor;

    public PrimarySalesShared(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setValuewithKey(String key, String Value) {
        editor.putString(key, Value);
        // commit writes synchronously, so a read right after this call sees the new value.
        editor.commit();

    }

    public String getValuewithKey(String key) {
        // A missing key comes back as an empty string rather than null.
        String value = pref.getString(key, "");
        return value;


    }

    public void removeValue(String key) {
        editor.remove(key);
        editor.apply();
    }


    public void removeAllPreference() {
        pref.edit().clear().commit();
    }

    public List<PrefData> getAllValues(Context mContext) {
        // Rebinds the pref field through the passed context; the file name is unchanged, so the
        // same data is read.
        pref = mContext.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);

        Map<String,?> keys = pref.getAll();
        List<PrefData> data = new ArrayList<PrefData>();
        for(Map.Entry<String,?> entry : keys.entrySet()){
            PrefData da =  new PrefData();
            da.key=entry.getKey();
            // Non-string values are stored as their toString text.
            da.value=entry.getValue().toString();
            data.add(da);

        }
        return data;
    }
}
