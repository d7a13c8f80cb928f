/*
 * Turns order entries held in shared preferences into sales order line rows and reads those rows
 * back as JSON. The constructor loads the preference entries through PrefUtil.
 * insertSalesOrderLineList then parses each entry's '-'-separated value, derives quantities and
 * amounts, and inserts one line per entry with a non-empty first field under the given so_id. The
 * last parsed entry stays in the parts field, which forCase and forPcs read, so both depend on
 * insertSalesOrderLineList having run first. getSalesOrderLines and updateSalesOrderLine both
 * address lines by so_id.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesOrderLineModel {
    /**
     * Holds the fields of the most recently parsed preference value and is shared between
     * insertSalesOrderLineList and forCase/forPcs.
     */
    String[] parts;
    String[] parts2;
    EmployeeDetails ES;
    DBHandler mOpenHelper;
    ContentResolver contentResolver;

    /**
     * Filled from PrefUtil.getAllValues in the constructor and not reassigned afterwards;
     * insertSalesOrderLineList walks it in order.
     */
    private List<PrefData> mPrefDataList ;

    int total;
    public SalesOrderLineModel(ContentResolver contentResolver,Context context) {
        this.contentResolver = contentResolver;
        mPrefDataList = new ArrayList<>() ;
        mPrefDataList =  PrefUtil.getAllValues(context);
        ES = new EmployeeDetails(context);

    }

    /**
     * Each value needs at least ten fields: indexes 4 and 5 hold the ctns and pcs counts, 6 the
     * unit price, 7 the SKU id, 8 an integer discount and 9 case_availability. Fewer fields or
     * non-numeric values throw.
     */
    public void insertSalesOrderLineList(String so_id)
    {

        for(int i=0;i<mPrefDataList.size();i++)
        {

            String str = mPrefDataList.get(i).getValue();
            Log.e("ssssss", "insertSalesOrderLineList: "+str );
            // each stored value is a '-'-separated list of order line fields
            parts = str.split("-");
            Log.e("ssssss", "insertSalesOrderLineList: "+parts );
            // Entries whose first field is empty are skipped and insert nothing.
            if(!parts[0].isEmpty())
            {
                double is  = Double.parseDouble(parts[6]);
                int dis = Integer.parseInt(parts[8]);
                int case_availability  = Integer.parseInt(parts[9]);
                String flag;
                int ctns = 0, pcs = 0;
                // A positive case_availability replaces both counts: pcs takes its value, ctns
                // becomes 0 and the line is flagged "2". Otherwise parts[4] and parts[5] are used
                // and the flag is "1".
                if(case_availability > 0)
                {
                    ctns = 0;
                    pcs = case_availability;
                    flag = "2";
                }
                else
                {
                    ctns = Integer.parseInt(parts[4]);
                    pcs = Integer.parseInt(parts[5]);
                    flag = "1";
                }
                // Example: price "10.5", ctns 2, pcs 3, discount 4 and case_availability 0 give
                // quantity 5, total_sell 52.5 and total_billed 48.5. With case_availability 6
                // instead, the quantity is 6, total_sell 63 and billed 59. ctns and pcs are summed
                // as plain units.
                int total_quantity = ctns + pcs;
                double  total  = is*total_quantity;
                double discount=dis;
                double total_billed = is*total_quantity - dis;
                ContentValues cv = new ContentValues();

                cv.put("so_id", so_id);
                // Each line gets its own column_id, built from the outlet code plus the timestamp
                // and kept separate from so_id.
                cv.put("column_id", ES.getoutletCode()+SSCalendar.getCurrentTimeStamp());
                // parts[7] fills both so_line_id and sku_id.
                cv.put("so_line_id", parts[7]);
                cv.put("sku_id", parts[7]);
                cv.put("sku_order_type_id", flag);
                cv.put("promotion_id", "0");
                cv.put("valid_line_item", "1");
                cv.put("quantity_ordered", total_quantity);
                cv.put("quantity_confirmed", total_quantity);
                // The delivered quantity starts at "0" and is set later through
                // updateSalesOrderLine.
                cv.put("quantity_delivered", "0");
                cv.put("unit_sale_price", parts[6]);
                cv.put("total_sell", total);
                cv.put("total_discount_amount", discount);
                cv.put("total_billed_amount", total_billed);
                cv.put("is_synced", "0");

                contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, cv);
            }
        }
    }

    /**
     * Updates every line whose so_id equals the argument to the same delivered quantity, and sets
     * is_synced back to "0".
     */
    public void updateSalesOrderLine(String column_id,String pcsQuantity) {

        ContentValues cv = new ContentValues();

        cv.put("quantity_delivered", pcsQuantity);
        cv.put("is_synced", "0");
        contentResolver.update(DataContract.SalesOrderLineEntry.CONTENT_URI, cv, "so_id=?", new String[]{String.valueOf(column_id)});
    }

    /**
     * Inserts one line from the parts of the last parsed entry, taking its quantities from
     * parts[4], with the bare outlet code as so_id. The quantity argument only sizes the amounts:
     * price 10.5 and quantity 2 give 21 for total_sell, total_discount_amount and
     * total_billed_amount alike, formatted through Maths.formatPrice.
     */
    public void forCase(final int quantity){
        ContentValues cv = new ContentValues();
        double  is  = Double.parseDouble(parts[6]);
        cv.put("so_id", ES.getoutletCode());
        cv.put("so_line_id", parts[7]);
        cv.put("sku_id", parts[7]);
        cv.put("sku_order_type_id", "1");
        cv.put("promotion_id", "0");
        cv.put("valid_line_item", "1");
        cv.put("quantity_ordered", parts[4]);
        cv.put("quantity_confirmed", parts[4]);
        cv.put("quantity_delivered", parts[4]);
        cv.put("unit_sale_price", parts[6]);
        double  total  = is*quantity;
        cv.put("total_sell", Maths.formatPrice(total));
        cv.put("total_discount_amount",Maths.formatPrice(total));
        cv.put("total_billed_amount", Maths.formatPrice(total));
        cv.put("is_synced", "0");
        contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, cv);

    }

    /**
     * Works like forCase but uses order type "2" and takes its quantities from parts[5]. so_id and
     * column_id are each built from the outlet code plus a separately read timestamp.
     */
    public void forPcs(int quantity){
        ContentValues cv = new ContentValues();
        double  is  = Double.parseDouble(parts[6]);
        cv.put("so_id", ES.getoutletCode()+ SSCalendar.getCurrentTimeStamp());
        cv.put("column_id",ES.getoutletCode()+SSCalendar.getCurrentTimeStamp());
        cv.put("so_line_id", parts[7]);
        cv.put("sku_id", parts[7]);
        cv.put("sku_order_type_id", "2");
        cv.put("promotion_id", "0");
        cv.put("valid_line_item", "1");
        cv.put("quantity_ordered", parts[5]);
        cv.put("quantity_confirmed", parts[5]);
        cv.put("quantity_delivered", parts[5]);
        cv.put("unit_sale_price", parts[6]);
        double  total  = is*quantity;
        cv.put("total_sell", Maths.formatPrice(total));
        cv.put("total_discount_amount",Maths.formatPrice(total));
        cv.put("total_billed_amount", Maths.formatPrice(total));
        cv.put("is_synced", "0");
        contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, cv);
    }

    /**
     * Returns one JSON object per line whose so_id matches, keyed by column name with the values
     * read as strings. The array is empty when nothing matches.
     */
    public JSONArray getSalesOrderLines(String column_id)
    {
        JSONArray array = new JSONArray();
        String[] prFULL  = {
                "so_id",
                "sku_id",
                "sku_order_type_id",
                "promotion_id",
                "valid_line_item",
                "quantity_ordered",
                "quantity_confirmed",
                "quantity_delivered",
                "unit_sale_price",
                "total_discount_amount",
                "total_billed_amount",
                "total_sell",
        };
        Cursor cursor = contentResolver.query(DataContract.SalesOrderLineEntry.CONTENT_URI, prFULL,
                "so_id=?", new String[]{String.valueOf(column_id)}, null);

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("so_id", cursor.getString(0));
                map.put("sku_id", cursor.getString(1));
                map.put("sku_order_type_id", cursor.getString(2));
                map.put("promotion_id", cursor.getString(3));
                map.put("valid_line_item", cursor.getString(4));
                map.put("quantity_ordered", cursor.getString(5));
                map.put("quantity_confirmed", cursor.getString(6));
                map.put("quantity_delivered", cursor.getString(7));
                map.put("unit_sale_price", cursor.getString(8));
                map.put("total_discount_amount", cursor.getString(9));
                map.put("total_billed_amount", cursor.getString(10));
                map.put("total_sell", cursor.getString(11));
                JSONObject jsonObj = new JSONObject(map);
                array.put(jsonObj);
            } while (cursor.moveToNext());
        }
        return array;
    }
}
