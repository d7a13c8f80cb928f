/*
 * Creates GRB order headers in tbldGrbOrder together with their lines through GodGrbLineModel,
 * then collects the unsynced headers with their lines as name-value lists for upload and later
 * flags them as synced. A header shows up in getSalesOrder only after insertGrbOrder has written
 * it. It keeps showing up until updateSynced marks it, because getSalesOrder selects only unsynced
 * headers. getGodLastLimit reads a separate limit table directly through DBHandler rather than
 * through the content resolver.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GodGrbModel {
    ContentResolver contentResolver;
    GodGrbLineModel salesOrderLineModel;
    UserSessionManager session;
    DBHandler mOpenHelper;

    public GodGrbModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        salesOrderLineModel = new GodGrbLineModel(contentResolver, mContext);
        session = new UserSessionManager(mContext);
        mOpenHelper=new DBHandler(mContext);
    }

    /**
     * The order key go_id is localId with the current timestamp appended; for example, localId
     * "12" and timestamp T give "12T". The header row is written first, and then every line is
     * written under the same go_id.
     */
    public void insertGrbOrder(String localId, String totalQnty, List<PrefData> changedItemList) {
        ContentValues values = new ContentValues();
        String go_id = localId + SSCalendar.getCurrentTimeStamp();
        values.put("go_id", go_id);
        values.put("column_id", localId);
        values.put("db_id", session.get_DB_ID());
        // Integer.valueOf throws NumberFormatException if the session employee id is not numeric,
        // and in that case no header is inserted.
        values.put("emp_id", Integer.valueOf(session.getEmpId()));
        values.put("total_qty", totalQnty);
        values.put("is_synced", 0);

        contentResolver.insert(DataContract.tbldGrbOrder.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + session.get_DB_ID());
        salesOrderLineModel.insertSalesOrderLineList(go_id, changedItemList);


    }


    /**
     * The loop keeps only the grb_limit of the last row the cursor visits, and "where 1" matches
     * every row. The method returns 0 when the table is empty or that value is null.
     * Integer.parseInt throws if the stored text is not a number.
     */
    public int getGodLastLimit() {

        int count = 0;
        SQLiteDatabase mDatabase = mOpenHelper.getWritableDatabase();
        String CountQuery = " SELECT grb_limit from tbld_god_limit where 1 ";
        Cursor cursor = mDatabase.rawQuery(CountQuery, null);
        String limit = null;

        if (cursor.moveToFirst()) {
            do {
                limit = cursor.getString(0);


            } while (cursor.moveToNext());
        }
        if (limit != null) {
            count = Integer.parseInt(limit);
        }

        return count;
    }

    /**
     * Builds one list per unsynced header: its five columns plus a "GrbOrderLine" pair whose value
     * is the JSON text of its lines, looked up by go_id in column 1. It returns an empty list when
     * every header is synced.
     */
    public ArrayList<ArrayList<NameValuePair>> getSalesOrder() {
        ArrayList<ArrayList<NameValuePair>> messageList = new ArrayList<>();
        String[] projection = new String[]{
                "db_id",
                "go_id",
                "emp_id",
                "total_qty",
                "is_synced"

        };
        String selection = "is_synced='0'";
        Cursor cursor = contentResolver.query(DataContract.tbldGrbOrder.CONTENT_URI, projection, selection, null, null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("db_id", cursor.getString(0)));
                nameValuePairs.add(new BasicNameValuePair("go_id", cursor.getString(1)));
                nameValuePairs.add(new BasicNameValuePair("emp_id", cursor.getString(2)));
                nameValuePairs.add(new BasicNameValuePair("total_qty", cursor.getString(3)));
                nameValuePairs.add(new BasicNameValuePair("is_synced", cursor.getString(4)));

                // The line array is stored as a string because a NameValuePair value can only be
                // text.
                nameValuePairs.add(new BasicNameValuePair("GrbOrderLine", salesOrderLineModel.getSalesOrderLines(cursor.getString(1)).toString()));
                Log.e("SalesOrderLine", salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString());
                Log.e("gson God order", new Gson().toJson(nameValuePairs));
                messageList.add(nameValuePairs);

            } while (cursor.moveToNext());
        }
        return messageList;
    }

    /**
     * Once the header matching go_id is flagged here, getSalesOrder stops returning it. Its line
     * rows need a separate call to updateSyncedGrbLine.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId", server_columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.tbldGrbOrder.CONTENT_URI, values, "go_id=?", new String[]{server_columnId});

    }

}
