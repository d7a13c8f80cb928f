/*
 * Reads and marks rows through a ContentResolver for the sync, using the column names carried by
 * DataSync. getUniqueColumn and getUserData gather what a table already holds, getUpData turns the
 * selected rows into name-value pair lists, and updateSynced sets a row's update column to 1.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.SyncModel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.example.whole.seller.SyncDone.SyncAdapter.DataObject.DataSync;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;

public class DataSyncModel {

    private final ContentResolver resolver;

    public DataSyncModel(ContentResolver resolver) {
        this.resolver = resolver;
    }

    // The values of a column that the table already holds
    public HashMap<String, String> getUniqueColumn(Uri uri, String column, String where) {
        HashMap<String, String> values = new HashMap<>();
        // A null or empty filter becomes null, so every row is read; each value is both key and
        // value, so duplicates collapse to one entry, and a null value becomes a single null key.
        Cursor cursor = resolver.query(uri, new String[]{column}, TextUtils.isEmpty(where) ? null : where, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(0));
            }
            cursor.close();
        }
        return values;
    }

    // key -> "key_#_first_#_second" for the rows of the table
    public HashMap<String, String> getUserData(Uri uri, String key, String first, String second, String where) {
        HashMap<String, String> values = new HashMap<>();
        Cursor cursor = resolver.query(uri, new String[]{key, first, second}, TextUtils.isEmpty(where) ? null : where, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Joins the three columns with "_#_": key 5 with a and b gives 5 -> "5_#_a_#_b",
                // and a null column is written as the text null; a repeated key keeps the last
                // row.
                values.put(cursor.getString(0), cursor.getString(0) + "_#_" + cursor.getString(1) + "_#_" + cursor.getString(2));
            }
            cursor.close();
        }
        return values;
    }

    // Every column of the rows to send up
    public ArrayList<ArrayList<NameValuePair>> getUpData(Uri uri, String selection) {
        ArrayList<ArrayList<NameValuePair>> rows = new ArrayList<>();
        Cursor cursor = resolver.query(uri, null, selection, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ArrayList<NameValuePair> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The local _id key is left out, so each pair list holds every other column,
                    // read as a string.
                    if (!cursor.getColumnName(i).equals("_id")) {
                        row.add(new BasicNameValuePair(cursor.getColumnName(i), cursor.getString(i)));
                    }
                }
                rows.add(row);
            }
            cursor.close();
        }
        return rows;
    }

    public void updateSynced(Uri uri, String id, DataSync dataSync) {
        ContentValues values = new ContentValues();
        values.put(dataSync.getUpdateColumn(), 1);
        // Matches rows whose unique column equals id; every row with that value gets the flag.
        resolver.update(uri, values, dataSync.getUniqueColumn() + "=?", new String[]{id});
    }
}
