/*
 * Builds order line rows from cart entries saved in preferences and writes them to two tables:
 * primary sales lines in SalesOrderLineEntryPrimary and wholesale lines in tbldWholeSaleLine. It
 * can also read the primary lines of one po_id back as JSON for upload. Neither insert method
 * takes a list as an argument. Each reloads the entries from preferences on every call, primary
 * lines through PrimarySalesShared and wholesale lines through PrefUtil. Wholesale quantities are
 * converted to pieces using the carton size that getSkuCasePcs reads from tblBrand. The totalitems
 * argument is only logged.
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

public class PrimarySalesOrderLineModel {
    ContentResolver contentResolver;
    PrimarySalesShared ps;
    String[] parts,parts2;
    int total;
    DBHandler mOpenHelper;


    private List<PrefData> mPrefDataList;
    EmployeeDetails ES;

    public PrimarySalesOrderLineModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        mPrefDataList = new ArrayList<>();
        ES = new EmployeeDetails(mContext);
    }

    /**
     * Writes one row for every stored entry, with no skipping, and takes sku_id from the entry
     * key. The quantity is derived as subtotal divided by price. For example, a value "a-b-250-50"
     * gives 250 / 50 = 5.0, which is stored as both order_qty and quantity_confirmed.
     */
    public void insertSalesOrderLineList(String localId, String po_id, String totalitems, Context mContext) {
        ps = new PrimarySalesShared(mContext);
        mPrefDataList = ps.getAllValues(mContext);

        for (int i = 0; i < mPrefDataList.size(); i++) {

            PrefData prefData = mPrefDataList.get(i);

            // value is split on '-': [2] is the subtotal, [3] the purchase price
            parts = prefData.getValue().split("-");

            String dumpText = totalitems;

            String subTotl = parts[2];
            String PrcTotl = parts[3];

            // parseDouble throws on non-numeric parts. A price of 0 does not throw, because double
            // division gives Infinity or NaN.
            double qty = Double.parseDouble(subTotl) / Double.parseDouble(PrcTotl);


            ContentValues values = new ContentValues();
            values.put("po_id", po_id);

            // The timestamp is read again for each row, so column_id is recomputed per line rather
            // than shared with the header.
            values.put("column_id", localId + SSCalendar.getCurrentTimeStamp());
            values.put("purchase_price", parts[3]);
            values.put("sku_id", prefData.key);
            values.put("subtotal", parts[2]);
            values.put("order_qty", qty);
            values.put("quantity_confirmed", qty);
            // Delivery starts at zero, and confirmed is preset to the ordered quantity.
            values.put("quantity_delivered", "0");
            values.put("is_synced", "0");

            Log.e("Nothing", "insertSalesOrderLine: Sales ORder dump" + dumpText);
            contentResolver.insert(DataContract.SalesOrderLineEntryPrimary.CONTENT_URI, values);
        }
    }

    /**
     * Each entry key is split on "_#_" and its first part is the sku id. Value part 1 is a count
     * of cartons, part 2 is loose pieces and part 3 is the amount. The rows carry no order id and
     * no column_id.
     */
    public void insertWholesaleLine(String localId, String totalitems, Context mContext) {

        mPrefDataList = PrefUtil.getAllValues(mContext);

        for (int i = 0; i < mPrefDataList.size(); i++) {

            PrefData prefData = mPrefDataList.get(i);

            String keyParts[] = prefData.key.split("_#_");
            parts = prefData.getValue().split("-");

            String dumpText = totalitems;

            // order quantity in pieces: cases * case size + loose pieces
            int case_unit = getSkuCasePcs(keyParts[0], mContext);
            // With a carton size of 12 and a value "x-3-5-…", this gives 12 * 3 = 36, and adding
            // the 5 loose pieces gives an order_qty of 41.
            int casepcs = case_unit * Integer.parseInt(parts[1]);

            int Orderqty = casepcs + Integer.parseInt(parts[2]);

            ContentValues values = new ContentValues();

            values.put("sku_id", keyParts[0]);
            values.put("order_qty", Orderqty);
            values.put("order_amount", parts[3]);
            values.put("is_synced", "0");

            Log.e("Nothing", "insertSalesOrderLine: Sales ORder dump" + dumpText);
            contentResolver.insert(DataContract.tbldWholeSaleLine.CONTENT_URI, values);

        }
    }

    /**
     * Returns sku_ctn_size of the last matching tblBrand row. It uses the context's own content
     * resolver, not the field. If no row matches, case_unit stays "" and Integer.parseInt throws
     * NumberFormatException. The same happens if the stored size is not an integer.
     */
    private int getSkuCasePcs(String skuid, Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        String case_unit = "";
        String[] projection = new String[]{
                "sku_ctn_size"
        };
        // The sku id is placed directly into the selection text instead of being passed as a
        // selection argument.
        String selection = "sku_id = " + skuid;
        Cursor cursor = contentResolver.query(DataContract.tblBrand.CONTENT_URI, projection, selection, null, null);

        if (cursor.moveToFirst()) {
            do {
                case_unit = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return Integer.parseInt(case_unit);
    }

    /**
     * Works like the GRB line query but reads primary sales lines. It returns one JSON object with
     * eight string fields per row whose po_id equals poId, or an empty array when none match.
     */
    public JSONArray getSalesOrderLines(String poId) {
        JSONArray jsonArray = new JSONArray();
        String[] projection = new String[]{
                "po_id",
                "sku_id",
                "purchase_price",
                "subtotal",
                "order_qty",
                "quantity_confirmed",
                "quantity_delivered",
                "is_synced"
        };
        HashMap<String, String> map;
        String selection = "po_id=?";
        Cursor cursor = contentResolver.query(DataContract.SalesOrderLineEntryPrimary.CONTENT_URI, projection, selection, new String[]{poId}, null);
        if (cursor.moveToFirst()) {
            do {
                map = new HashMap<>();
                map.put("po_id", cursor.getString(0));
                map.put("sku_id", cursor.getString(1));
                map.put("purchase_price", cursor.getString(2));
                map.put("subtotal", cursor.getString(3));
                map.put("order_qty", cursor.getString(4));
                map.put("quantity_confirmed", cursor.getString(5));
                map.put("quantity_delivered", cursor.getString(6));
                map.put("is_synced", cursor.getString(7));
                jsonArray.put(new JSONObject(map));
            } while (cursor.moveToNext());
        }
        return jsonArray;
    }

}
