/*
 * Looks up two SKU values through the app's content provider. getCaseSize reads qty from the SKU
 * unit-of-measure list for a given sku_code with mou_id 5, and getPrice reads sku_default_price
 * from the SKU list by sku_id. Each result is kept in a field, so a call that matches no row
 * returns whatever the same instance found before, or null on first use.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

public class getSkuModel {

    /**
     * These fields hold the last value read and persist across calls on one instance.
     */
    String size;
    String price;

    public String getCaseSize(Context mContext,String mSkuId){

        ContentResolver resolver = mContext.getContentResolver();

        String[] projection = {"qty"};
        String selectionClause = "sku_code=? AND mou_id= 5";
        String[] selectionArgs = {String.valueOf(mSkuId)};



        Cursor cursor = resolver.query(DataContract.tbldskuMoulist.CONTENT_URI,
                projection, // Projection is the columns to return, null means all
                selectionClause, // Selection criteria
                selectionArgs, // Selection arguments
                null);        // Sort order, null means default




        if (cursor.moveToFirst()) {

            // When several rows match, each one overwrites size, so the last row wins.
            do {
                String col = cursor.getString(0);
                size=col;
                Log.e("skulist", "onCreate: " + mSkuId + "ctn"+col);
            } while(cursor.moveToNext());

        }
        cursor.close();
        return size;
    }

    public String getPrice(Context nContext,String mNskuId){

        ContentResolver resolver = nContext.getContentResolver();

        String[] projection = {"sku_default_price"};
        String selectionClause = "sku_id=?";
        String[] selectionArgs = {String.valueOf(mNskuId)};



        Cursor cursor = resolver.query(DataContract.tbldskulist.CONTENT_URI,
                projection, // Projection is the columns to return, null means all
                selectionClause, // Selection criteria
                selectionArgs, // Selection arguments
                null);        // Sort order, null means default




        if (cursor.moveToFirst()) {

            // As in getCaseSize, the price from the last matching row is the one returned.
            do {
                String col = cursor.getString(0);
                price=col;
                Log.e("skulist", "onCreate: "+col);
            } while(cursor.moveToNext());

        }
        cursor.close();
        return price;
    }
}
