/*
 * Creates damage order headers together with their line rows, and gathers the unsynced headers for
 * upload. insertSalesOrder writes one header whose do_id is the outlet code with a timestamp
 * appended. It then has DamageOrderLineModel write the line rows under that same do_id.
 * getSalesOrder returns each header whose is_synced is '0' as name/value pairs, with that header's
 * lines attached as a JSON string. updateSynced sets is_synced to 1 for one do_id, so that header
 * no longer appears in getSalesOrder. The expected order is insert, then get for upload, then
 * updateSynced once the upload is accepted.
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

public class DamageOrderModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    DamageOrderLineModel damageOrderLineModel;
    UserSessionManager session;


    public DamageOrderModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        this.damageOrderLineModel = new DamageOrderLineModel(contentResolver, context);
        this.ES = new EmployeeDetails(context);
        this.session = new UserSessionManager(context);

    }

    /**
     * columnId is stored as given in column_id. The do_id is generated here instead. For example,
     * outlet code "A1" and timestamp "T" give do_id "A1T".
     */
    public void insertSalesOrder(String columnId) {

        ContentValues contentValues = new ContentValues();
        String do_id = ES.getoutletCode() + SSCalendar.getCurrentTimeStamp();
        contentValues.put("do_id", do_id);
        contentValues.put("column_id", columnId);
        contentValues.put("outlet_id", ES.getoutletCode());
        contentValues.put("order_date", SSCalendar.getCurrentDate());
        contentValues.put("delivery_date", SSCalendar.getCurrentDate());
        // Integer.valueOf throws NumberFormatException if the stored employee id is not numeric,
        // and then neither the header nor its lines are inserted.
        contentValues.put("sr_id", Integer.valueOf(session.getEmpId()));
        contentValues.put("db_id", session.get_DB_ID());

        // The role code is fixed and the workflow columns start as empty strings.
        contentValues.put("user_role_code", "CE");
        contentValues.put("user_id", "");
        contentValues.put("flow_id_fk", "");
        contentValues.put("last_action_by", "");
        contentValues.put("stage", "");
        contentValues.put("flow_end_date", "");
        contentValues.put("flow_start_date", "");

        contentValues.put("is_synced", 0);
        contentResolver.insert(DataContract.tbld_damage_order.CONTENT_URI, contentValues);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + ES.getRoute_id());

        // Runs after the header insert and passes the same do_id, which is how getSalesOrderLines
        // later finds these lines.
        damageOrderLineModel.insertSalesOrderLineList(do_id);
    }

    public ArrayList<ArrayList<NameValuePair>> getSalesOrder() {
        ArrayList<ArrayList<NameValuePair>> arrayList = new ArrayList<>();
        // The selection matches is_synced as the text '0'. insertSalesOrder stores the integer 0,
        // and updateSynced sets 1.
        Cursor cursor = contentResolver.query(
                DataContract.tbld_damage_order.CONTENT_URI,
                new String[]{
                        "do_id",
                        "column_id",
                        "outlet_id", "order_date",
                        "delivery_date", "sr_id",
                        "db_id", "is_synced",
                        "user_role_code", "user_id",
                        "flow_id_fk", "last_action_by",
                        "flow_end_date", "stage",
                        "flow_start_date"

                },
                "is_synced='0'",
                null,
                null
        );

        // The indexes in each getString call must match the projection order above.
        if (cursor.moveToFirst()) {
            do {


                ArrayList<NameValuePair> list = new ArrayList<>();

                list.add(new BasicNameValuePair("do_id", cursor.getString(0)));
                list.add(new BasicNameValuePair("column_id", cursor.getString(1)));
                list.add(new BasicNameValuePair("outlet_id", cursor.getString(2)));
                list.add(new BasicNameValuePair("order_date", cursor.getString(3)));
                list.add(new BasicNameValuePair("delivery_date", cursor.getString(4)));
                list.add(new BasicNameValuePair("sr_id", cursor.getString(5)));
                list.add(new BasicNameValuePair("db_id", cursor.getString(6)));
                list.add(new BasicNameValuePair("is_synced", cursor.getString(7)));

                list.add(new BasicNameValuePair("user_role_code", cursor.getString(8)));
                list.add(new BasicNameValuePair("user_id", cursor.getString(9)));

                list.add(new BasicNameValuePair("flow_id_fk", cursor.getString(10)));
                list.add(new BasicNameValuePair("last_action_by", cursor.getString(11)));
                list.add(new BasicNameValuePair("flow_end_date", cursor.getString(12)));
                list.add(new BasicNameValuePair("stage", cursor.getString(13)));
                list.add(new BasicNameValuePair("flow_start_date", cursor.getString(14)));

                // The lines are sent as one JSON array string under the key "SalesOrderLine". The
                // log call on the next line runs a second query for the same lines.
                list.add(new BasicNameValuePair("SalesOrderLine", damageOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString()));
                Log.e("SalesOrderLine", damageOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString());

                arrayList.add(list);


            } while (cursor.moveToNext());
        }

        return arrayList;
    }

    /**
     * The parameter is matched against do_id, not column_id, so callers must pass the do_id they
     * uploaded. An unknown id updates no rows.
     */
    public void updateSynced(String columnId) {
        Log.e("server_columnId", columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.tbld_damage_order.CONTENT_URI, values, "do_id=?", new String[]{columnId});
    }
}
