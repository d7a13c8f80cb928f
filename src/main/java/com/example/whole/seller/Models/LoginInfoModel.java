/*
 * Writes login records through the content provider. insertLoginInfo adds a row with is_synced set
 * to 0 under a caller-supplied column_id. updateSynced later sets is_synced to 1 on the row with
 * that column_id, so a row must first be inserted with that id for the update to change anything.
 */
package com.example.whole.seller.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;

public class LoginInfoModel
{
    ContentResolver contentResolver;

    public LoginInfoModel(ContentResolver contentResolver)
    {
        this.contentResolver = contentResolver;
    }

    public void insertLoginInfo(UserSessionManager userSessionManager, String columnId)
    {
        // initiate the contentvalues object
        ContentValues contentValues = new ContentValues();

        // The caller supplies the key, and updateSynced matches on this same column_id.
        contentValues.put("column_id", columnId);
        contentValues.put("emp_id", userSessionManager.getEmpId());
        contentValues.put("emp_role", userSessionManager.getRoleCode());
        // date_time and curr_time come from two separate calls, so they can differ if the clock
        // ticks between them.
        contentValues.put("date_time", SSCalendar.getCurrentTimeStamp());
        contentValues.put("curr_time", SSCalendar.getCurrentTimeStamp());
        // The coordinates are fixed strings here and are not read from the device.
        contentValues.put("lat", "23.68");
        contentValues.put("lon", "93.78");
        contentValues.put("is_synced", 0);

        // Insert data in the database using the content provider
        contentResolver.insert(DataContract.LoginInfoEntry.CONTENT_URI, contentValues);

    }

    public void updateSynced(String server_columnId)
    {
        Log.e( "server_columnId", server_columnId );
        // initiate the contentvalues object
        ContentValues contentValues = new ContentValues();

        contentValues.put("is_synced", 1);

        // The returned row count is ignored, so an id with no matching row passes without any
        // signal.
        contentResolver.update( DataContract.LoginInfoEntry.CONTENT_URI, contentValues,
                "column_id=?", new String[]{ server_columnId } );
    }
}
