/*
 * Stores and reads the line rows of a damage order through the content provider. The constructor
 * loads the saved preference entries from MarketMissingShared once. insertSalesOrderLineList turns
 * each of those entries into one line row under a given order id. getSalesOrderLines reads the
 * rows for one order id back as a JSON array of string maps. The order header is written
 * separately and uses the same id to link to these rows.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissingShared;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DamageOrderLineModel {
    DBHandler mOpenHelper;
    ContentResolver contentResolver;
    MarketMissingShared MMS;
    List<PrefData> MissingList;
    String parts2[];
    String parts[];
    EmployeeDetails ES;

    int total;

    /**
     * MissingList is filled once, here. Later inserts use this copy, so entries saved after
     * construction need a new instance.
     */
    public DamageOrderLineModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        this.MMS = new MarketMissingShared(context);
        MissingList = new ArrayList<PrefData>();
        MissingList = MMS.getAllValues(context);
        this.ES = new EmployeeDetails(context);

    }

    /**
     * Writes one row per loaded entry, so an empty list inserts nothing. An entry that splits into
     * fewer than seven parts throws ArrayIndexOutOfBoundsException and stops the loop. Rows
     * already inserted by then stay in the table.
     */
    public void insertSalesOrderLineList(String do_id) {
        for (int i = 0; i < MissingList.size(); i++) {
            String lineData = MissingList.get(i).getValue();
            // Stored values are dash-separated: index 4 is the image, 5 the quantity, 6 the SKU id.
            parts = lineData.split("-");
            ContentValues values = new ContentValues();

            values.put("do_id", do_id);
            // Builds the value the same way as the header's do_id: outlet code with the current
            // timestamp appended.
            values.put("column_id", ES.getoutletCode() + SSCalendar.getCurrentTimeStamp());
            values.put("do_status", "2");
            values.put("sku_id", parts[6]);
            values.put("damage_order_type_id", "2");
            // One parsed quantity fills the ordered, delivered and confirmed columns alike.
            values.put("quantity_order", parts[5]);
            values.put("quantity_delivered", parts[5]);
            values.put("quantity_confirm", parts[5]);
            values.put("image", parts[4]);
            values.put("is_synced", "0");

            Log.e("fuckkk", "insertSalesOrderLineList: ");
            contentResolver.insert(DataContract.tbld_damage_order_line.CONTENT_URI, values);
        }

    }

    /**
     * Filters on do_id. An id with no rows gives an empty array.
     */
    public JSONArray getSalesOrderLines(String id) {
        String damage_id = id;
        Cursor cursor = null;
        JSONArray array = new JSONArray();
        cursor = contentResolver.query(
                DataContract.tbld_damage_order_line.CONTENT_URI,
                new String[]{
                        "do_id",
                        "sku_id",
                        "do_status", "damage_order_type_id",
                        "quantity_order", "quantity_confirm", "quantity_delivered",
                        "image",
                },
                "do_id=?",
                new String[]{damage_id}, null);
        // The getString indexes follow the order of the projection above. Reordering one without
        // the other swaps the keys.
        if (cursor.moveToFirst()) {
            do {
                Map<String, String> map = new HashMap<>();
                map.put("do_id", cursor.getString(0));
                map.put("sku_id", cursor.getString(1));
                map.put("do_status", cursor.getString(2));
                map.put("damage_order_type_id", cursor.getString(3));
                map.put("quantity_order", cursor.getString(4));
                map.put("quantity_confirm", cursor.getString(5));
                map.put("quantity_delivered", cursor.getString(6));
                map.put("image", cursor.getString(7));


                // Every value is stored as a string, so the JSON holds quantities as strings, not
                // numbers.
                array.put(new JSONObject(map));
            } while (cursor.moveToNext());

        }
        return array;

    }
}
