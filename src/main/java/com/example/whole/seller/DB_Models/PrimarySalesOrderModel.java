/*
 * Writes primary sales orders and deposit details into the local content provider, and reads
 * unsynced orders back as name/value lists for upload. Inserting an order first stores the header
 * row. It then hands the same so_id and the generated po_id to PrimarySalesOrderLineModel, so the
 * line rows can be tied to the header. getSalesOrder collects each row still flagged is_synced 0
 * and embeds that order's lines, looked up by po_id, as one string field. updateSynced then flips
 * the flag for a po_id. The DB id and employee id come from UserSessionManager at insert time.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.Primary_Sales.Model.DepositDetails;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PrimarySalesOrderModel {
    ContentResolver contentResolver;
    PrimarySalesOrderLineModel salesOrderLineModel;
    EmployeeDetails ES;
    ExceptionSesssion exp;
    UserSessionManager session;
    /**
     * insertDepositDetails reads every column from this instance, so whatever has been set on it
     * before that call is what gets stored.
     */
    DepositDetails details;

    public PrimarySalesOrderModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        salesOrderLineModel = new PrimarySalesOrderLineModel(contentResolver, context);
        ES = new EmployeeDetails(context);
        exp = new ExceptionSesssion(context);
        session = new UserSessionManager(context);
        details = new DepositDetails();
    }

    /**
     * Stores one primary order header with is_synced 0 and then its lines. total_order is copied
     * into total_confirmed, total_delivered starts at "0" and po_status starts at "1".
     */
    public void insertSalesOrder(String so_id,String total_order,Context context,double total_quantity,
                                 String depot_id) {

        ContentValues cv = new ContentValues();
        // po_id is so_id with the current timestamp appended: so_id "12" gives "12" followed by
        // the timestamp text. Orders for the same so_id get distinct keys as long as the
        // timestamps differ, and the raw so_id is kept in column_id.
        String po_id = so_id + SSCalendar.getCurrentTimeStamp();
        cv.put("po_id", po_id);
        cv.put("column_id",so_id);
        cv.put("db_id", session.get_DB_ID());
        cv.put("dist_emp_id",session.getEmpId());
        cv.put("order_date", SSCalendar.getCurrentDate());
        cv.put("po_status", "1");
        cv.put("total_order",total_order);
        cv.put("total_confirmed",total_order);
        cv.put("total_delivered","0");
        cv.put("total_quantity", total_quantity);
        cv.put("depot_id", depot_id);


        cv.put("is_synced", 0);



        contentResolver.insert(DataContract.tbld_sales_order_primary.CONTENT_URI, cv);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + ES.getRoute_id());

        // Runs after the header insert and passes po_id, so the lines carry the same key that
        // getSalesOrder later uses to fetch them.
        salesOrderLineModel.insertSalesOrderLineList(so_id, po_id, String.valueOf(total_quantity),context);

    }
    /**
     * Stores one deposit row with a fixed depo_id of "1" and is_synced 0. The bank name goes into
     * the branch_name column and the cheque number into check_no.
     */
    public void insertDepositDetails(){

        ContentValues cv = new ContentValues();

        cv.put("depo_id", "1");
        cv.put("payment_date",details.getPaymentDate());
        cv.put("db_id", details.getDbId());
        cv.put("payment_type_id",details.getPaymentTypeId());
        cv.put("payment_amount", details.getPaymentAmount());
        cv.put("bank_id", details.getBankId());
        cv.put("branch_name",details.getBankName());
        cv.put("check_no", details.getChequeNo());
        cv.put("check_image",details.getChequeImage());
        cv.put("is_synced", 0);



        contentResolver.insert(DataContract.tbldDepositDetail.CONTENT_URI, cv);

    }


    /**
     * Returns one list per order row whose is_synced is '0', or an empty list if there are none.
     * The field order inside each list follows the projection below.
     */
    public ArrayList<ArrayList<NameValuePair>> getSalesOrder()
    {
        ArrayList<ArrayList<NameValuePair>> data = new ArrayList<>();
        String[] projection = {
                "po_id",
                "db_id",
                "dist_emp_id",
                "order_date",
                "delivery_date",
                "po_status",
                "total_order",
                "total_confirmed",
                "total_delivered",
                "is_synced",
                "challan_no",
                "total_quantity",
                "depot_id",
        };

        Cursor cursor = contentResolver.query(DataContract.tbld_sales_order_primary.CONTENT_URI,
                projection,
                "is_synced='0'",
                null,
                null);

        // Cursor positions follow the projection. Index 9 (is_synced) is selected but not copied,
        // so the reads jump from 8 to 10.
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> nvp = new ArrayList<>();
                nvp.add(new BasicNameValuePair("po_id",cursor.getString(0)));
                nvp.add(new BasicNameValuePair("db_id",cursor.getString(1)));
                nvp.add(new BasicNameValuePair("dist_emp_id",cursor.getString(2)));
                nvp.add(new BasicNameValuePair("order_date",cursor.getString(3)));
                nvp.add(new BasicNameValuePair("delivery_date",cursor.getString(4)));
                nvp.add(new BasicNameValuePair("po_status",cursor.getString(5)));
                nvp.add(new BasicNameValuePair("total_order",cursor.getString(6)));
                nvp.add(new BasicNameValuePair("total_confirmed",cursor.getString(7)));
                nvp.add(new BasicNameValuePair("total_delivered",cursor.getString(8)));
                nvp.add(new BasicNameValuePair("challan_no",cursor.getString(10)));
                nvp.add(new BasicNameValuePair("total_quantity",cursor.getString(11)));
                nvp.add(new BasicNameValuePair("depot_id",cursor.getString(12)));
                // Line items are looked up by po_id (column 0) and sent as the string form of
                // whatever getSalesOrderLines returns, inside a single SalesOrderLine field.
                nvp.add(new BasicNameValuePair("SalesOrderLine", salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString()));

                Log.e("SalesOrderLine",""+salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString());
                data.add(nvp);
            }
            while (cursor.moveToNext());
        }
        return data;


    }

    /**
     * The argument is matched against po_id, not against the column_id column. Only is_synced
     * changes, so the row drops out of the next getSalesOrder result.
     */
    public void updateSynced(String column_id) {
        Log.e("server_columnId", column_id);
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        contentResolver.update(DataContract.tbld_sales_order_primary.CONTENT_URI, cv, "po_id=?", new String[]{String.valueOf(column_id)});
    }
}
