/*
 * Writes order line rows through a ContentResolver from item selections held in shared
 * preferences, and reads wholesale lines back as JSON. Each insert method loads every stored
 * preference entry, splits its dash-separated value into fields and inserts one row per entry with
 * is_synced set to 0. insertSalesOrderLineList fills the primary sales line table.
 * insertWholesaleLine first converts cases to pieces through getSkuCasePcs, then fills the
 * wholesale line table. getSalesOrderLines selects those wholesale rows by order id.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public class WholeSalesOrderLineModel {
    ContentResolver contentResolver;
    DBHandler mOpenHelper;
    EmployeeDetails ES;
    /**
     * Replaced by each insert call with that call's full preference list, so nothing carries over
     * between calls.
     */
    private List<PrefData> mPrefDataList;
    /**
     * Holds the split value of the entry being processed and is overwritten on each loop pass.
     */
    String [] parts;
    String[] parts2;
    int total;

    PrimarySalesShared ps;
    public WholeSalesOrderLineModel(ContentResolver contentResolver, Context context)
    {
        this.contentResolver = contentResolver;
        mPrefDataList = new ArrayList<>();
        ES = new EmployeeDetails(context);

    }

    /**
     * Every inserted line gets the po_id passed in, which ties it to one header row. The data
     * argument is only logged.
     */
    public void insertSalesOrderLineList(String id, String po_id, String data, Context context) {
        ps = new PrimarySalesShared(context);
       mPrefDataList = ps.getAllValues(context);
        for (int i =0; i<mPrefDataList.size();i++)
        {
            PrefData pd = mPrefDataList.get(i);
            parts = pd.getValue().split("-");
            String part1 = parts[2];
            String part2 = parts[3];

            // Order quantity is the subtotal divided by the unit price. For example, third and
            // fourth fields of 120 and 30 give 4.0. A price of 0 yields Infinity, or NaN for 0/0,
            // rather than an exception.
            double result = Double.parseDouble(part1) / Double.parseDouble(part2);

            ContentValues values = new ContentValues();
            values.put("po_id", po_id);
            // column_id joins the given id with a timestamp read separately for each line, apart
            // from the po_id the caller computed.
            values.put("column_id", id+SSCalendar.getCurrentTimeStamp());
            values.put("purchase_price", parts[3]);
            values.put("sku_id", pd.key);
            values.put("subtotal", parts[2]);
            values.put("order_qty", result);
            // The confirmed quantity starts equal to the ordered quantity, and the delivered
            // quantity starts at zero.
            values.put("quantity_confirmed", result);
            values.put("quantity_delivered", "0");
            values.put("is_synced", "0");
            Log.e("Nothing", "insertSalesOrderLine: Sales ORder dump" + data  );
            contentResolver.insert(DataContract.SalesOrderLineEntryPrimary.CONTENT_URI, values);

        }

    }


    // Key starts with the SKU id before "_#_"; value is dash-separated:
    // [1] cases, [2] pieces, [3] amount, [4] carton size
    public void insertWholesaleLine(String id, String s, Context context)
    {
        mPrefDataList =PrefUtil.getAllValues(context);
        for (int i =0; i<mPrefDataList.size();i++)
        {
            PrefData pd = mPrefDataList.get(i);
            // Only the text before the first "_#_" is used, as the SKU id.
            String[] idskuqty = pd.key.split("_#_");
            parts = pd.getValue().split("-");
            Log.e("TAG", "insertWholesaleLine: "+idskuqty[0]+" "+parts[1]+" "+parts[2] );
            // Runs one brand table query for each preference entry.
            int cases_units=getSkuCasePcs(idskuqty[0],context);//case to pcs
            int order_qty=Integer.parseInt(parts[1]);
            int units= Integer.parseInt(parts[2]);//pcs
            // The line quantity is in pieces: carton size times cases plus loose pieces. For
            // example, a carton of 12, 2 cases and 5 pieces give 29.
            int lineQty=cases_units*order_qty+units;

            ContentValues values = new ContentValues();
            values.put("sku_id", idskuqty[0]);
            values.put("order_id", id);
            values.put("order_qty", lineQty);
            values.put("order_amount", parts[3]);
            values.put("ctn_size", parts[4]);

            values.put("is_synced", "0");
            Log.e("Nothing", "insertSalesOrderLine: Sales ORder dump" + s  );
            contentResolver.insert(DataContract.tbldWholeSaleLine.CONTENT_URI, values);
        }
    }

    /**
     * Returns an empty array when the order has no lines. Every column is read as a string, so
     * numbers appear as JSON strings.
     */
    public JSONArray getSalesOrderLines(String order_id) {
        JSONArray salesorderLineArray = new JSONArray();
        String[] columns = {"sku_id", "order_qty", "order_amount", "ctn_size", "is_synced"};
        Cursor cursor = contentResolver.query(DataContract.tbldWholeSaleLine.CONTENT_URI, columns,
                "order_id=?", new String[]{String.valueOf(order_id)}, null);
        if (cursor.moveToFirst())
        {
            do
            {
                HashMap<String, String> postDetail = new HashMap<>();

                postDetail.put("sku_id", cursor.getString(0));
                postDetail.put("order_qty", cursor.getString(1));
                postDetail.put("order_amount", cursor.getString(2));
                postDetail.put("ctn_size", cursor.getString(3));
                postDetail.put("is_synced", cursor.getString(4));


                JSONObject jo = new JSONObject(postDetail);
                salesorderLineArray.put(jo);
            }while (cursor.moveToNext());
        }
        return salesorderLineArray;
    }

    /**
     * Looks up a SKU's carton size in the brand table. The id is placed directly into the
     * selection text rather than bound as an argument.
     */
    private int getSkuCasePcs(String  SKU, Context context) {

        ContentResolver resolver = context.getContentResolver();
        String[] columns = {"sku_ctn_size"};

        Cursor cursor = resolver.query(DataContract.tblBrand.CONTENT_URI, columns,
                "sku_id = " + SKU, null, null);
        String counts = "";
        if (cursor.moveToFirst()) {
            do {
                // If several rows match, the loop keeps the size from the last one.
                counts = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        // A SKU with no brand row leaves counts unparsable, and Integer.parseInt then throws
        // NumberFormatException.
        return Integer.parseInt(counts);
    }

}
