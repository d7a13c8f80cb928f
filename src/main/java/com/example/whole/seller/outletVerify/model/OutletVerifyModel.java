/*
 * Reads verified-outlet rows not yet marked as synced from the tbld_verify_outlet content URI, and
 * later marks rows as synced. getOutlet returns one list of name/value pairs per row; each pair
 * holds a column name from PROJECTION with that column's value as a string, in projection order.
 * updateSynced sets is_synced to 1 on the row whose column_id equals the given id, so a later
 * getOutlet no longer returns it. Callers can therefore read the pending rows, handle each one,
 * and then pass its column_id back to mark it done.
 */
package com.example.whole.seller.outletVerify.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OutletVerifyModel {

    ContentResolver contentResolver;
    Context context;

    public OutletVerifyModel(ContentResolver contentResolver, Context context){
        this.contentResolver = contentResolver;
        this.context = context;
    }

    public ArrayList<ArrayList<NameValuePair>> getOutlet(){
        ArrayList<ArrayList<NameValuePair>> tempList = new ArrayList<ArrayList<NameValuePair>>();
        // The index of each column here is the cursor index read below, so adding or reordering a
        // column means updating both places together.
        String[] PROJECTION = new String[] { "column_id",
                "outlet_name",
                "outlet_code",
                "outlet_address",
                "outlet_owner",
                "owner_contact",
                "outlet_category",
                "outlet_grade",
                "outlet_channel",
                "outlet_image",
                "visicooler_image",
                "lat",
                "lon",
                "is_synced"};
        // The selection limits the result to rows whose is_synced is '0'.
        Cursor c = contentResolver.query(DataContract.tbld_verify_outlet.CONTENT_URI,PROJECTION,"is_synced='0'",null,null);

        // On an empty result moveToFirst returns false and the method returns an empty list.
        if (c.moveToFirst()) {
            do {
                ArrayList<NameValuePair> arr = new ArrayList<NameValuePair>();
                arr.add(new BasicNameValuePair(PROJECTION[0], c.getString(0)));
                arr.add(new BasicNameValuePair(PROJECTION[1], c.getString(1)));
                arr.add(new BasicNameValuePair(PROJECTION[2], c.getString(2)));
                arr.add(new BasicNameValuePair(PROJECTION[3], c.getString(3)));
                arr.add(new BasicNameValuePair(PROJECTION[4], c.getString(4)));
                arr.add(new BasicNameValuePair(PROJECTION[5], c.getString(5)));
                arr.add(new BasicNameValuePair(PROJECTION[6], c.getString(6)));
                arr.add(new BasicNameValuePair(PROJECTION[7], c.getString(7)));
                arr.add(new BasicNameValuePair(PROJECTION[8], c.getString(8)));
                arr.add(new BasicNameValuePair(PROJECTION[9], c.getString(9)));
                arr.add(new BasicNameValuePair(PROJECTION[10], c.getString(10)));
                arr.add(new BasicNameValuePair(PROJECTION[11], c.getString(11)));
                arr.add(new BasicNameValuePair(PROJECTION[12], c.getString(12)));
                arr.add(new BasicNameValuePair(PROJECTION[13], c.getString(13)));
                tempList.add(arr);
            } while (c.moveToNext());
        }
        // The cursor is closed after the loop, and only the copied strings are returned.
        c.close();

        return tempList;
    }

    public void updateSynced(String serverID){

        Log.e("server_columnId",serverID);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_synced", 1);
        // Matches by a bound column_id argument. If no row has that id, nothing changes and no
        // error is raised.
        contentResolver.update(DataContract.tbld_verify_outlet.CONTENT_URI, contentValues, "column_id=?", new String[] { serverID });
    }
}
