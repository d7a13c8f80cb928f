/*
 * Records spot sales, written with outlet_id 0, as orders that are already delivered, and uploads
 * unsynced order rows. insertSalesOrder writes the order row into tbld_sales_order. It then has
 * SpotSalesOrderLineModel turn the stored preference items into lines and deduct stock.
 * getSalesOrder and updateSynced use the same is_synced cycle as the regular order model: rows
 * written with 0 are gathered with their lines as JSON, and one so_id at a time is marked 1.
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

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SpotSalesOrderModel {
    SpotSalesOrderLineModel salesOrderLineModel;
    EmployeeDetails employeeDetails;
    ContentResolver contentResolver;
    UserSessionManager session;

    /**
     * The line model gets the same resolver and context, so its stock updates and toasts use this
     * context.
     */
    public SpotSalesOrderModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        salesOrderLineModel = new SpotSalesOrderLineModel(contentResolver, context);
        employeeDetails = new EmployeeDetails(context);
        session = new UserSessionManager(context);
    }

    /**
     * The Context is passed on so the line model can reload the preference items. route_id comes
     * from the caller, not from the employee details.
     */
    public void insertSalesOrder(String column_id, Context context, String route_id) {
        ContentValues values = new ContentValues();
        // so_id is the timestamp alone, with no outlet code as in the regular model. The same
        // value links the lines inserted below.
        String so_id = SSCalendar.getCurrentTimeStamp();
        values.put("so_id", so_id);
        values.put("route_id", route_id);
        values.put("column_id", column_id);
        values.put("market_id", employeeDetails.getMKT_ID());
        values.put("outlet_id", "0");
        values.put("planned_order_date", SSCalendar.getCurrentDate());
        values.put("order_date_time", SSCalendar.getCurrentDate());
        values.put("shipping_date", SSCalendar.getCurrentDate());
        values.put("delivery_date", SSCalendar.getCurrentDate());
        values.put("sr_id", session.getEmpId());
        values.put("db_id", session.get_DB_ID());
        // Spot orders are written as complete: status 5, delivery_date set to today, type 2, and
        // every payment total 0 except total_order.
        values.put("so_status", "5");
        values.put("total_order", employeeDetails.getTOTAL());
        values.put("total_due", "0");
        values.put("total_confirmed", "0");
        values.put("total_delivered", "0");
        values.put("cash_received", "0");
        values.put("sales_order_type_id", "2");
        values.put("manual_discount", "0");
        values.put("distance_flag", "0");
        values.put("distance", employeeDetails.getDISTANCE());
        values.put("start_time", employeeDetails.getSTART_TIME());
        values.put("end_time", employeeDetails.getEND_TIME());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.tbld_sales_order.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + employeeDetails.getRoute_id());
        // Lines and stock changes follow the order row. If the line step throws, the order row
        // stays inserted without lines.
        salesOrderLineModel.insertSalesOrderLineList(so_id, context);

    }

    /**
     * Selects unsynced rows from the whole table without filtering by type, so regular orders come
     * back too; their lines are then looked up through SpotSalesOrderLineModel. Returns an empty
     * list when nothing is unsynced.
     */
    public ArrayList<ArrayList<NameValuePair>> getSalesOrder() {
        ArrayList<ArrayList<NameValuePair>> salesOrderArray = new ArrayList<>();
        String[] columns = new String[]{
                "so_id",
                "route_id",
                "market_id",
                "outlet_id",
                "planned_order_date",
                "order_date_time",
                "shipping_date",
                "delivery_date",
                "sr_id",
                "db_id",
                "so_status",
                "total_order",
                "total_due",
                "total_confirmed",
                "total_delivered",
                "cash_received",
                "sales_order_type_id",
                "is_synced",
                "manual_discount",
                "distance_flag",
                "distance",
                "start_time",
                "end_time",
        };
        Cursor cursor = contentResolver.query(
                DataContract.tbld_sales_order.CONTENT_URI,
                columns,
                "is_synced='0'",
                null,
                null
        );
        // Only indexes 0 to 17 are sent. The discount, distance and timing columns are selected
        // but not added to the pairs.
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> salesOrderList = new ArrayList<>();
                salesOrderList.add(new BasicNameValuePair("so_id", cursor.getString(0)));
                salesOrderList.add(new BasicNameValuePair("route_id", cursor.getString(1)));
                salesOrderList.add(new BasicNameValuePair("market_id", cursor.getString(2)));
                salesOrderList.add(new BasicNameValuePair("outlet_id", cursor.getString(3)));
                salesOrderList.add(new BasicNameValuePair("planned_order_date", cursor.getString(4)));
                salesOrderList.add(new BasicNameValuePair("order_date_time", cursor.getString(5)));
                salesOrderList.add(new BasicNameValuePair("shipping_date", cursor.getString(6)));
                salesOrderList.add(new BasicNameValuePair("delivery_date", cursor.getString(7)));
                salesOrderList.add(new BasicNameValuePair("sr_id", cursor.getString(8)));
                salesOrderList.add(new BasicNameValuePair("db_id", cursor.getString(9)));
                salesOrderList.add(new BasicNameValuePair("so_status", cursor.getString(10)));
                salesOrderList.add(new BasicNameValuePair("total_order", cursor.getString(11)));
                salesOrderList.add(new BasicNameValuePair("total_due", cursor.getString(12)));
                salesOrderList.add(new BasicNameValuePair("total_confirmed", cursor.getString(13)));
                salesOrderList.add(new BasicNameValuePair("total_delivered", cursor.getString(14)));
                salesOrderList.add(new BasicNameValuePair("cash_received", cursor.getString(15)));
                salesOrderList.add(new BasicNameValuePair("sales_order_type_id", cursor.getString(16)));
                salesOrderList.add(new BasicNameValuePair("is_synced", cursor.getString(17)));
                // The line array is converted to text so it travels as a single value.
                salesOrderList.add(new BasicNameValuePair("SalesOrderLine", salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString()));
                Log.e("SalesOrderLine", salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString());
                salesOrderArray.add(salesOrderList);
            } while (cursor.moveToNext());
        }
        return salesOrderArray;
    }

    /**
     * Marks the row with this so_id as synced, so getSalesOrder skips it from then on. If no row
     * matches, nothing changes.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId", server_columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(
                DataContract.tbld_sales_order.CONTENT_URI,
                values,
                "so_id=?",
                new String[]{server_columnId}
        );
    }
}
