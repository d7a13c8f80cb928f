/*
 * Saves a newly created outlet as one row in the new-outlet table and flags it synced once it is
 * uploaded. Outlet fields come from the outlet-creation store, employee and distributor ids from
 * the session, coordinates from the caller, and the market id from today's route table. Each row
 * starts with verify_status "0" and is_synced 0, keyed by the caller's local id in column_id.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.Outlet.SharedPreference.OutletCreateDetails;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.VisicularImage.VisicularShared;

public class NewOutletModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    VisicularShared vs;
    UserSessionManager session;
    OutletCreateDetails details;
    SalesOrderLineModel salesOrderLineModel;

    public NewOutletModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mContext);
        vs = new VisicularShared(mContext);
        session = new UserSessionManager(mContext);
        details = new OutletCreateDetails(mContext);
    }

    public void insertNewOutlet(String localId, String lat, String lon) {
        ContentValues values = new ContentValues();
        values.put("column_id",  localId);
        // A non-numeric stored employee id makes Integer.valueOf throw before anything is
        // inserted.
        values.put("emp_id", Integer.valueOf(session.getEmpId()));
        values.put("dbhouse_id", session.get_DB_ID());
        values.put("outlet_name", details.getoutletName());
        values.put("outlet_code", details.getOutlet_code());
        values.put("outlet_address", details.getOutlet_address());
        values.put("outlet_address_home", details.getOutlet_home_address());
        values.put("outlet_owner", details.getOutlet_owner());
        values.put("owner_contact", details.getOwner_contact());
        values.put("outlet_category", details.getOutlet_category());
        values.put("outlet_grade", details.getOutlet_grade());
        values.put("outlet_channel", details.getOutlet_channel());
        values.put("outlet_type", details.getOutlet_type());
        values.put("outlet_visi_cooler", details.getOutlet_visi_cooler());
        values.put("outlet_image", details.getOutlet_image());
        values.put("visicular_image", details.getVisicular_image());
        values.put("lat", lat);
        values.put("lon", lon);
        // mkt_id is stored as null when today's route has no row for the current date.
        values.put("mkt_id", marketId());
        values.put("verify_status", "0");
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.tbld_new_outlet.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + ES.getRoute_id());


    }



    /**
     * Matches on column_id, so the same local id given at insert time must be passed here.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId",server_columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.tbld_new_outlet.CONTENT_URI, values, "column_id=?", new String[]{server_columnId});

    }

    /**
     * Queries today's route rows by the current date and returns the market_code of the last row
     * read, or null when there is none. For example, rows read with codes M1 then M2 give M2;
     * since no sort order is passed, which row comes last depends on the provider.
     */
    public String marketId(){
        String MKT_ID = null;

        String[]projection={
                "route",
                "market_code"
        };
        String selection = "todaysDate= '" + SSCalendar.getCurrentDate()+"'" ;
        Cursor cursor = contentResolver.query(DataContract.tbldTodaysRoute.CONTENT_URI,projection,selection,null,null);

        if(cursor.moveToFirst()) {
            do {
                String routev=cursor.getString(0);
                String markrtline=cursor.getString(1);
                Log.e("TodaysRouteList", "onCreate: "+markrtline+routev);
                MKT_ID = markrtline;
            }while (cursor.moveToNext());
        }
        return MKT_ID;
    }

}
