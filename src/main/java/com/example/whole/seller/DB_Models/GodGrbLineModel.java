/*
 * Stores the line items of a GRB order in the content provider table tbldGrbLineOrder and reads
 * them back for upload. insertSalesOrderLineList turns each encoded preference entry into a row
 * keyed by the parent go_id and marked unsynced. getSalesOrderLines gathers the rows of one go_id
 * into a JSON array. updateSyncedGrbLine flags those rows as synced once they have been sent. The
 * constructor loads stored preference values into mPrefDataList, but insertSalesOrderLineList
 * replaces that list with the one it is given.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.Primary_Sales.God_Activity.God_Adapter.GodOrderAdapter;
import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GodGrbLineModel {
    ContentResolver contentResolver;
    PrimarySalesShared primarySalesShared;
    String[] parts,parts2;
    int total;
    DBHandler mOpenHelper;
    UserSessionManager session;
    EmployeeDetails ES;

    private List<PrefData> mPrefDataList;

    public GodGrbLineModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        primarySalesShared = new PrimarySalesShared(mContext);
        mPrefDataList = new ArrayList<>();
        mPrefDataList = primarySalesShared.getAllValues(mContext);
        ES = new EmployeeDetails(mContext);
        session = new UserSessionManager(mContext);
    }

    /**
     * Adds one row for each entry, all under the same go_id, so getSalesOrderLines and
     * updateSyncedGrbLine can later find them as a group. The list passed in replaces the one
     * loaded by the constructor and stays in the field after the call.
     */
    public void insertSalesOrderLineList(String go_id, List<PrefData> mPrefDataList) {
        this.mPrefDataList = mPrefDataList;

        for (int i = 0; i < this.mPrefDataList.size(); i++) {

            // value is split on '-': [1] is the quantity, [2] the sku id
            String value = this.mPrefDataList.get(i).getValue();

            Log.e("ssssss", "insertSalesOrderLineList: "+value);

            parts = GodOrderAdapter.splitSku(value);
            Log.e("ssssss", "insertSalesOrderLineList: "+parts);

            // An entry whose first split part is empty adds no row. Only parts[1] and parts[2] are
            // stored.
            if (!parts[0].isEmpty()) {

                String sku_id = parts[2];
                String qty = parts[1];

                ContentValues values = new ContentValues();
                values.put("go_id", go_id);

                // column_id gets the session DB id here, so every line written in one call carries
                // the same value.
                values.put("column_id", session.get_DB_ID());

                values.put("sku_id", sku_id);
                values.put("order_qty", qty);

                // Lines start unsynced. The value is stored as the text "0", while
                // updateSyncedGrbLine writes the integer 1.
                values.put("is_synced", "0");
                contentResolver.insert(DataContract.tbldGrbLineOrder.CONTENT_URI, values);


            }


        }
    }

    /**
     * Returns one JSON object per row whose go_id equals godId, with the column names as keys and
     * the values read as strings. For example, two stored lines give
     * [{"go_id":…,"sku_id":…,"order_qty":…,"is_synced":"0"}, {…}]. If no row matches, the array is
     * empty.
     */
    public JSONArray getSalesOrderLines(String godId) {
        JSONArray jsonArray = new JSONArray();

        String[] projection = new String[]{
                "go_id",
                "sku_id",
                "order_qty",
                "is_synced"

        };
        HashMap<String, String> map;
        String selection = "go_id=?";
        Cursor cursor = contentResolver.query(DataContract.tbldGrbLineOrder.CONTENT_URI, projection, selection, new String[]{godId}, null);

        // moveToFirst returns false when nothing matches, which skips the loop and leaves the
        // array empty.
        if (cursor.moveToFirst()) {
            do {
                map = new HashMap<>();
                map.put("go_id", cursor.getString(0));
                map.put("sku_id", cursor.getString(1));
                map.put("order_qty", cursor.getString(2));
                map.put("is_synced", cursor.getString(3));

                jsonArray.put(new JSONObject(map));
            } while (cursor.moveToNext());
        }

        return jsonArray;
    }

    /**
     * The argument is matched against go_id, not column_id, so every line row of that order is set
     * to synced in one update.
     */
    public void updateSyncedGrbLine(String server_columnId) {
        Log.e("Grb_column_id", server_columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.tbldGrbLineOrder.CONTENT_URI, values, "go_id=?", new String[]{server_columnId});

    }


}
