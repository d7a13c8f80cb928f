/*
 * Looks up single SKU attributes through the content resolver. It reads the SKU id and price by
 * column id, and the case size from tbldskuMoulist rows with mou_id above 1, optionally together
 * with the pallet value. Each lookup writes into the shared fields size, pallet and price and
 * returns them. When several rows match, the last one wins. When none match, the method returns
 * whatever an earlier call on the same instance left there, or null.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

 public class SkuModelOrder {
    String pallet,size,price;

    public String getskuID(Context context, String columnID){
        ContentResolver resolver =(context).getContentResolver();
        String[] skuidprojection ={"sku_id"};
        Cursor skuidcursor =resolver.query(DataContract.tbldskuMoulist.CONTENT_URI,skuidprojection,"column_id"+"=?",new String[]{String.valueOf(columnID)},null);

        if (skuidcursor.moveToFirst()){
            do {
               // The SKU id is stored in size, the same field that the case-size lookups use.
               size=skuidcursor.getString(0);

                Log.e("skulist", "onCreate: "+size);

            }while (skuidcursor.moveToNext());

        }return size;
    }

    public String getCaseSize(Context context,String skuID){
        ContentResolver resolver =(context).getContentResolver();
        String[] caseSizeprojection ={"qty"};
        Cursor caseSizecursor =resolver.query(DataContract.tbldskuMoulist.CONTENT_URI,caseSizeprojection,"sku_id"+"=?"+" AND mou_id > 1"  ,new String[]{String.valueOf(skuID)},null);
        if (caseSizecursor.moveToFirst()){
            do {
                size=caseSizecursor.getString(0);
                Log.e("skulist", "onCreate: "+size);
            }while (caseSizecursor .moveToNext());
        }return size;
    }


    public String getgodCaseSize(Context context,String skuID_pallet){
        ContentResolver resolver =(context).getContentResolver();
        String[] caseSizeprojection ={"qty","sku_palate"};
        // The argument is split on "_#_" and only its first part is used as the sku_id; for
        // "57_#_x" the query uses "57".
        String id[]=skuID_pallet.split("_#_");
        Cursor caseSizecursor =resolver.query(DataContract.tbldskuMoulist.CONTENT_URI,caseSizeprojection,"sku_id"+"=?"+" AND mou_id > 1"  ,new String[]{id[0]},null);
        if (caseSizecursor.moveToFirst()){
            do {
                size=caseSizecursor.getString(0);
                pallet=caseSizecursor.getString(1);
                Log.e("skulist", "onCreate: "+size);
            }while (caseSizecursor .moveToNext());
        }return size+"-"+pallet;
    }

    public String getPrice(Context context,String columnID){
        ContentResolver resolver =(context).getContentResolver();
        String[] skuidprojection ={"sku_default_price"};
        Cursor skuidcursor =resolver.query(DataContract.tbldskulist.CONTENT_URI,skuidprojection,"column_id"+"=?",new String[]{String.valueOf(columnID)},null);

        if (skuidcursor.moveToFirst()){
            do {
               price=skuidcursor.getString(0);

                Log.e("skulist", "onCreate: "+size);

            }while (skuidcursor.moveToNext());

        }return price;
    }



}
