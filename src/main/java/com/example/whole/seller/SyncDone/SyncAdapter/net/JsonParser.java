/*
 * Turns server answers into Java values for the sync, returning null or an empty or partial map
 * instead of throwing. ifValidJSONGetTable lists an answer's table names, getColIdAndValues turns
 * one table's rows into ContentValues, and the single-key getters read an acknowledgement through
 * the private getString.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.net;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Reads the server's answers: {"<table>": {"data": [ {"column_id": …, …}, … ]}, …} for tables,
// {"column_id": …}, {"column_ids": …}, {"image_name": …} or {"fileName": …} for acknowledgements.
public class JsonParser {

    private static final String TAG = "JsonParser";

    public static String ifValidJSONGetfileName(String json) {
        return getString(json, "fileName");
    }

    // The tables of an answer; null when it is no JSON object or says "status" (no data)
    public static ArrayList<String> ifValidJSONGetTable(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // An object with a status key yields null even when it also holds tables; an empty
            // object yields an empty list.
            if (object.has("status")) {
                return null;
            }
            ArrayList<String> tables = new ArrayList<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                tables.add(keys.next());
            }
            return tables;
        } catch (JSONException e) {
            Log.e(TAG, "ifValidJSONGetTable: " + json);
            return null;
        }
    }

    // The rows of one table, keyed by their column_id, every value as a string
    public static HashMap<String, ContentValues> getColIdAndValues(String json, String table) {
        HashMap<String, ContentValues> rows = new HashMap<>();
        try {
            JSONArray data = new JSONObject(json).getJSONObject(table).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                ContentValues values = new ContentValues();
                Iterator<String> columns = row.keys();
                while (columns.hasNext()) {
                    String column = columns.next();
                    // JSON null stays null; numbers and booleans are stored as their text, so
                    // {"qty":3} becomes qty="3".
                    values.put(column, row.isNull(column) ? null : row.getString(column));
                }
                // A repeated column_id keeps the last row; a row without column_id throws, which
                // ends the loop and returns the rows read before it.
                rows.put(row.getString("column_id"), values);
            }
        } catch (JSONException e) {
            Log.e(TAG, "getColIdAndValues: " + table, e);
        }
        return rows;
    }

    public static String ifValidJSONGetColumnIds(String json) {
        return getString(json, "column_ids");
    }

    public static String ifValidJSONGetColumnId(String json) {
        return getString(json, "column_id");
    }

    public static String ifValidJSONGetImageName(String json) {
        return getString(json, "image_name");
    }

    private static String getString(String json, String key) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing key and text that is not a JSON object both give null, so callers cannot
            // tell the two apart.
            return object.has(key) ? object.getString(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
