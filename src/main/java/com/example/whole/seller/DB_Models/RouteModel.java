/*
 * Reads deposit rows that are still waiting for upload. getEmployeeId queries tbldDepositDetail
 * for rows with is_synced 0 and turns each row into a list of name/value pairs. These are the rows
 * PrimarySalesOrderModel.insertDepositDetails writes, using the same column names. The constructor
 * builds session and deposit helpers from the Context, but the query itself uses only the
 * ContentResolver.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.example.whole.seller.Primary_Sales.Model.DepositDetails;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RouteModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    ExceptionSesssion exp;
    UserSessionManager session;
    DepositDetails details;

    public RouteModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(context);
        exp = new ExceptionSesssion(context);
        session = new UserSessionManager(context);
        details = new DepositDetails();
    }



    /**
     * Despite its name, returns the pending deposit details as one pair list per row, in provider
     * order, or an empty list when no row matches. Each value is read by position, so indexes 0 to
     * 8 must stay aligned with the projection. is_synced is queried but not put into the pairs.
     */
    public ArrayList<ArrayList<NameValuePair>> getEmployeeId()
    {
        ArrayList<ArrayList<NameValuePair>> data = new ArrayList<>();
        String[] projection = {
                "depo_id",
                "payment_date",
                "db_id",
                "payment_type_id",
                "payment_amount",
                "bank_id",
                "branch_name",
                "check_no",
                "check_image",
                "is_synced",
        };

        // Only rows whose is_synced equals the text 0 are returned, matching the 0 written on
        // insert.
        Cursor cursor = contentResolver.query(DataContract.tbldDepositDetail.CONTENT_URI,
                projection,
                "is_synced='0'",
                null,
                null);

        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> nvp = new ArrayList<>();
                nvp.add(new BasicNameValuePair("depo_id",cursor.getString(0)));
                nvp.add(new BasicNameValuePair("payment_date",cursor.getString(1)));
                nvp.add(new BasicNameValuePair("db_id",cursor.getString(2)));
                nvp.add(new BasicNameValuePair("payment_type_id",cursor.getString(3)));
                nvp.add(new BasicNameValuePair("payment_amount",cursor.getString(4)));
                nvp.add(new BasicNameValuePair("bank_id",cursor.getString(5)));
                nvp.add(new BasicNameValuePair("branch_name",cursor.getString(6)));
                nvp.add(new BasicNameValuePair("check_no",cursor.getString(7)));
                nvp.add(new BasicNameValuePair("check_image",cursor.getString(8)));


                data.add(nvp);
            }
            while (cursor.moveToNext());
        }
        return data;


    }
}
