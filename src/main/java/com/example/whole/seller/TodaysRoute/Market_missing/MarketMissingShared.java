/*
 * Wraps the SharedPreferences file "Market_Missing" as a string key/value store that the
 * market-missing screens use for pending entries. One editor, created in the constructor, serves
 * every write. setValuewithKey commits synchronously, while removeValue uses apply, which writes
 * to disk in the background. getAllValues converts every stored entry into a PrefData pair.
 */
package com.example.whole.seller.TodaysRoute.Market_missing;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.whole.seller.SharedPerf.PrefData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketMissingShared {

    Context _context;

    SharedPreferences pref;
    SharedPreferences.Editor editor;


    // Shared pref mode

    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREFER_NAME = "Market_Missing";

    public MarketMissingShared(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // This single editor is reused by both setValuewithKey and removeValue.
        editor = pref.edit();


    }

    public void setValuewithKey(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getValuewithKey(String key) {
        // Returns null when the key has never been stored or has been removed.
        String token_key = pref.getString(key, null);
        return token_key;


    }

    public void removeValue(String key){
        editor.remove(key);
        editor.apply();

    }

    public List<PrefData> getAllValues(Context c) {

        // Reopens the same file through the given context, so the result is the same data that the
        // constructor's pref holds.
        pref = c.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        Map<String,?> keys = pref.getAll();

        List<PrefData> prefDataList = new ArrayList<>();

        for(Map.Entry<String,?> entry : keys.entrySet()){
            PrefData prefData = new PrefData();
            prefData.key = entry.getKey();
            // toString turns each stored value into text; the writes made by this class are always
            // strings.
            prefData.value = entry.getValue().toString();
            prefDataList.add(prefData);
        }

        return prefDataList;

    }
}
