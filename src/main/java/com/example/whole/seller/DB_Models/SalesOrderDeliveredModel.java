/*
 * Records a delivered sales order for the current outlet and returns unsynced delivery rows for
 * upload. insertSalesOrder builds the header from EmployeeDetails (route, market, outlet, totals,
 * distance, visit times) and from UserSessionManager (employee and DB id), and stores it with
 * is_synced 0. It then asks SalesOrderLineModel to write one line per usable preference entry
 * under the same generated so_id. getSalesOrder returns the minimal delivery fields of unsynced
 * rows, and updateSynced marks a row delivered and synced by its so_id.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SalesOrderDeliveredModel {
    ContentResolver contentResolver;
    SalesOrderLineModel salesOrderLineModel;
    EmployeeDetails ES;
    ExceptionSesssion exp;
    UserSessionManager session;

    public SalesOrderDeliveredModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        salesOrderLineModel = new SalesOrderLineModel(contentResolver, context);
        ES = new EmployeeDetails(context);
        exp = new ExceptionSesssion(context);
        session = new UserSessionManager(context);
    }

    /**
     * The so_id argument is stored only as column_id, because the row's own so_id is generated
     * below. updateSynced matches on that generated key, not on this argument.
     */
    public void insertSalesOrder(String so_id,String totalDue) {
        ContentValues cv = new ContentValues();
        // The key is the outlet code followed by the current timestamp: outlet "A7" gives "A7"
        // plus the timestamp text.
        String orderId = ES.getoutletCode() + SSCalendar.getCurrentTimeStamp();
        cv.put("so_id", orderId);
        cv.put("route_id",ES.getRoute_id());
        cv.put("column_id",so_id);
        cv.put("market_id", ES.getMKT_ID());
        cv.put("outlet_id",ES.getoutletCode());
        // All four date columns get the same current date.
        cv.put("planned_order_date", SSCalendar.getCurrentDate());
        cv.put("order_date_time", SSCalendar.getCurrentDate());
        cv.put("shipping_date", SSCalendar.getCurrentDate());
        cv.put("delivery_date", SSCalendar.getCurrentDate());
        cv.put("sr_id", session.getEmpId());
        cv.put("db_id", session.get_DB_ID());

        // New rows start at status "2", and updateSynced later moves them to 5.
        cv.put("so_status", "2");
        cv.put("total_order", ES.getTOTAL());
        // The outlet due from EmployeeDetails fills total_due, total_confirmed, total_delivered
        // and cash_received alike, while total_order takes the TOTAL value.
        cv.put("total_due",ES.getoutletDue());
        cv.put("total_confirmed", ES.getoutletDue());
        cv.put("total_delivered", ES.getoutletDue());
        cv.put("cash_received", ES.getoutletDue());
        cv.put("sales_order_type_id", "1");
        cv.put("manual_discount", "0");
        cv.put("distance_flag", "0");
        cv.put("distance",ES.getDISTANCE());
        cv.put("start_time",ES.getSTART_TIME());
        cv.put("end_time",ES.getEND_TIME());
        cv.put("is_synced", 0);



        contentResolver.insert(DataContract.tbld_sales_order.CONTENT_URI, cv);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + ES.getRoute_id());

        // Lines are written after the header and keyed by the generated orderId, so
        // getSalesOrderLines with that id finds them.
        salesOrderLineModel.insertSalesOrderLineList(orderId);

    }



    /**
     * Returns so_id, delivery_date, so_status and total_delivered for each row with is_synced '0',
     * or an empty list when there are none.
     */
    public ArrayList<ArrayList<NameValuePair>> getSalesOrder()
    {
        ArrayList<ArrayList<NameValuePair>> data = new ArrayList<>();
        String[] projection = {
                "so_id",
                "delivery_date",
                "so_status",
                "total_delivered",
        };

        Cursor cursor = contentResolver.query(DataContract.tbld_sales_order.CONTENT_URI,
                projection,
                "is_synced='0'",
                null,
                null);

        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> nvp = new ArrayList<>();
                nvp.add(new BasicNameValuePair("so_id",cursor.getString(0)));
                nvp.add(new BasicNameValuePair("delivery_date",cursor.getString(1)));
                nvp.add(new BasicNameValuePair("so_status",cursor.getString(2)));
                nvp.add(new BasicNameValuePair("total_delivered",cursor.getString(3)));
                data.add(nvp);
            }
            while (cursor.moveToNext());
        }
        return data;


    }

    /**
     * Matches on so_id and sets is_synced to 1 and so_status to 5. It also overwrites
     * total_delivered with the given value and stamps delivery_date with today's date.
     */
    public void updateSynced(String column_id,String total_delivered) {
        Log.e("server_columnId", column_id);
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        cv.put("so_status", 5);
        cv.put("total_delivered", total_delivered);
        cv.put("delivery_date", SSCalendar.getCurrentDate());
        contentResolver.update(DataContract.tbld_sales_order.CONTENT_URI, cv, "so_id=?", new String[]{String.valueOf(column_id)});
    }
}
