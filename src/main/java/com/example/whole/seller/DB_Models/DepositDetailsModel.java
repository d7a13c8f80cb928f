/*
 * Keeps bank deposit and payment records on the device until they are uploaded.
 * insertDepositDetails writes one row with a timestamp id, the session's db id and is_synced 0.
 * getDepositDetails returns every row with is_synced '0' as a list of name-value pairs.
 * updateSynced sets is_synced to 1 for one depo_id, which removes it from the next
 * getDepositDetails result.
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

public class DepositDetailsModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    ExceptionSesssion exp;
    DepositDetails details;
    UserSessionManager session;


    public DepositDetailsModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        this.ES = new EmployeeDetails(context);
        this.exp = new ExceptionSesssion(context);
        this.session = new UserSessionManager(context);
        details = new DepositDetails();
    }

    /**
     * The arguments are stored as given; paymentAmount stays a string, and the type and bank ids
     * are stored as ints.
     */
    public void insertDepositDetails(
            String paymentDate,
            int paymentTypeId,
            String paymentAmount,
            int bankId,
            String branchName,
            String checkNo,
            String checkImage
    ) {

        ContentValues contentValues = new ContentValues();
        // depo_id is the current timestamp alone, so two deposits inserted with the same timestamp
        // value share an id and one updateSynced call marks both.
        contentValues.put("depo_id", SSCalendar.getCurrentTimeStamp());
        contentValues.put("payment_date", paymentDate);
        contentValues.put("db_id", session.get_DB_ID());
        contentValues.put("payment_type_id", paymentTypeId);
        contentValues.put("payment_amount", paymentAmount);
        contentValues.put("bank_id", bankId);
        contentValues.put("branch_name", branchName);
        contentValues.put("check_no", checkNo);
        contentValues.put("check_image", checkImage);
        contentValues.put("is_synced", 0);


        contentResolver.insert(DataContract.tbldDepositDetail.CONTENT_URI, contentValues);
        // Logs the route id only; the route id plays no part in the stored row.
        Log.e("Ssssss", "insertDepositDetails: Sales ORder dump" + ES.getRoute_id());


    }

    public ArrayList<ArrayList<NameValuePair>> getDepositDetails() {
        ArrayList<ArrayList<NameValuePair>> arrayList = new ArrayList<>();

        // is_synced is projected at index 9 but not copied into the output, so each list holds
        // nine pairs.
        Cursor cursor = contentResolver.query(
                DataContract.tbldDepositDetail.CONTENT_URI,
                new String[]{
                        "depo_id",
                        "payment_date",
                        "db_id",
                        "payment_type_id",
                        "payment_amount",
                        "bank_id",
                        "branch_name",
                        "check_no",
                        "check_image",
                        "is_synced"
                },
                "is_synced='0'",
                null,
                null
        );

        if (cursor.moveToFirst()) {
            do {

                ArrayList<NameValuePair> list = new ArrayList<>();

                // Indexes 0 to 8 follow the projection order above.
                list.add(new BasicNameValuePair("depo_id", cursor.getString(0)));
                list.add(new BasicNameValuePair("payment_date", cursor.getString(1)));
                list.add(new BasicNameValuePair("db_id", cursor.getString(2)));
                list.add(new BasicNameValuePair("payment_type_id", cursor.getString(3)));
                list.add(new BasicNameValuePair("payment_amount", cursor.getString(4)));
                list.add(new BasicNameValuePair("bank_id", cursor.getString(5)));
                list.add(new BasicNameValuePair("branch_name", cursor.getString(6)));
                list.add(new BasicNameValuePair("check_no", cursor.getString(7)));
                list.add(new BasicNameValuePair("check_image", cursor.getString(8)));
                arrayList.add(list);


            } while (cursor.moveToNext());
        }


        // Returns an empty outer list when there are no unsynced rows.
        return arrayList;
    }

    public void updateSynced(String deposId) {
        Log.e("server_columnId", deposId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        // Matches on depo_id, the same value that getDepositDetails sends as "depo_id".
        contentResolver.update(DataContract.tbldDepositDetail.CONTENT_URI, values, "depo_id=?", new String[]{deposId});
    }

}
