/*
 * Records primary and wholesale sales order headers, hands their lines to
 * WholeSalesOrderLineModel, and collects unsynced wholesale orders for upload. Each insert method
 * writes the header row first and then calls the matching line insert with the same key: po_id for
 * primary orders and the order id for wholesale orders. getSalesOrder gathers every wholesale
 * header still flagged is_synced 0, with its lines attached as a JSON string. updateSynced sets
 * that flag to 1 for one order id, which drops the order from later collections. A deposit row can
 * also be written from the DepositDetails held by the instance.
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

public class WholeSalesOrderModel {

    ContentResolver contentResolver;
    /**
     * Built on the same ContentResolver, so header and line writes go through one provider.
     */
    WholeSalesOrderLineModel salesOrderLineModel;
    EmployeeDetails ES;//route_id
    ExceptionSesssion exp;
    UserSessionManager session;
    /**
     * Created empty in the constructor, so insertDepositDetails writes whatever values the object
     * holds when it is called.
     */
    DepositDetails details;

    public WholeSalesOrderModel(ContentResolver contentResolver, Context context)
    {
        this.contentResolver = contentResolver;
        salesOrderLineModel = new WholeSalesOrderLineModel(contentResolver, context);
        ES = new EmployeeDetails(context);
        exp = new ExceptionSesssion(context);
        session = new UserSessionManager(context);
        details= new DepositDetails();
    }



    /**
     * s is stored as both the ordered and the confirmed total. total_qty is stored as the total
     * quantity and reaches the line model only as its logged data argument.
     */
    public void insertSalesOrder(String id,String s, Context context, double total_qty, String sg) {

        ContentValues values = new ContentValues();
        // po_id combines the given id with the current timestamp and is shared by the header and
        // all its lines, while column_id keeps the bare id.
        String po_id = id + SSCalendar.getCurrentTimeStamp();
        values.put("po_id", po_id);
        values.put("column_id", id);
        values.put("db_id", session.get_DB_ID());
        values.put("dist_emp_id", Integer.valueOf(session.getEmpId()));
        values.put("order_date", SSCalendar.getCurrentDate());
        values.put("po_status", "1");
        values.put("total_order", s);
        values.put("total_confirmed", s);
        values.put("total_delivered", "0");
        values.put("total_quantity", total_qty);
        values.put("depot_id",sg);
        values.put("is_synced", 0);

        contentResolver.insert(DataContract.tbld_sales_order_primary.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + ES.getRoute_id());

        // Lines are written after the header, one for each entry in the primary sales preferences.
        salesOrderLineModel.insertSalesOrderLineList(id, po_id, String.valueOf(total_qty), context);

    }



    /**
     * i is stored as the header's order quantity. The id becomes order_id in both the header and
     * every line row, which is how getSalesOrderLines finds them later.
     */
    public void insertWholesalerData(String id,String s,Context context, int i)
    {
        ContentValues values = new ContentValues();
        values.put("order_id", id);
        values.put("emp_id", session.getEmpId()+"");
        values.put("order_amount", s);
        values.put("order_qty", i);
        values.put("is_synced", 0);

        contentResolver.insert(DataContract.tbldWholeSale.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + ES.getRoute_id());

        // The line model only logs the string form of i.
        salesOrderLineModel.insertWholesaleLine(id, String.valueOf(i), context);
    }


    /**
     * Returns an empty list when nothing is pending. Each entry lists the header fields as
     * name-value pairs, plus the order's lines serialized under the key WholsaleOrderLine.
     */
    public ArrayList<ArrayList<NameValuePair>> getSalesOrder() {
        ArrayList<ArrayList<NameValuePair>> salesorderArray = new ArrayList<>();
        String[] columns = {"order_id", "emp_id", "order_amount", "order_qty", "is_synced"};
        Cursor cursor = contentResolver.query(DataContract.tbldWholeSale.CONTENT_URI, columns,
                "is_synced='0'", null, null);
        if (cursor.moveToFirst())
        {
            do
            {
                ArrayList<NameValuePair> arrayList = new ArrayList<NameValuePair>();

                arrayList.add(new BasicNameValuePair("order_id", cursor.getString(0)));
                arrayList.add(new BasicNameValuePair("emp_id", cursor.getString(1)));
                arrayList.add(new BasicNameValuePair("order_amount", cursor.getString(2)));
                arrayList.add(new BasicNameValuePair("order_qty", cursor.getString(3)));
                arrayList.add(new BasicNameValuePair("is_synced", cursor.getString(4)));
                arrayList.add(new BasicNameValuePair("WholsaleOrderLine",salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString()));
                // Runs the line query a second time, only to log the result.
                Log.e("SalesOrderLine",salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString());

                salesorderArray.add(arrayList);

            }while (cursor.moveToNext());
        }
        return salesorderArray;


    }

    /**
     * Only the header table is updated, so the line rows keep is_synced 0.
     */
    public void updateSynced(String s) {
        Log.e("server_columnId",s);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_synced",1);
        contentResolver.update(DataContract.tbldWholeSale.CONTENT_URI,contentValues, "order_id=?",new String[]{String.valueOf(s)});

    }



    //====================================Deposit=================================================

    public void insertDepositDetails() {
        ContentValues contentValues= new ContentValues();
        // depo_id is always written as 1, and is_synced 0 marks the deposit as not yet synced.
        contentValues.put("depo_id","1");
        contentValues.put("payment_date",details.getPaymentDate());
        contentValues.put("db_id",details.getDbId());
        contentValues.put("payment_type_id",details.getPaymentTypeId());
        contentValues.put("payment_amount",details.getPaymentAmount());
        contentValues.put("bank_id",details.getBankId());
        contentValues.put("branch_name",details.getBankName());
        contentValues.put("check_no",details.getChequeNo());
        contentValues.put("check_image",details.getChequeImage());
        contentValues.put("is_synced",0);
        contentResolver.insert(DataContract.tbldDepositDetail.CONTENT_URI,contentValues);
    }
}
