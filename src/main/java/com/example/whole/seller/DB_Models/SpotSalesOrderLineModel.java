/*
 * Writes spot-sale order lines from items saved in shared preferences and takes the sold
 * quantities off the current-stock table. insertSalesOrderLineList reads every stored entry and
 * splits each one on dashes. For each entry it inserts one line under the given so_id and calls
 * updateCurrentStock for that SKU, which opens whole cartons into pieces when loose stock runs
 * short. The parts field is shared state: it holds the last entry split, and forCase and forPcs
 * read it, so those two only work after insertSalesOrderLineList has run. getSalesOrderLines reads
 * one order's lines back as a JSON array.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpotSalesOrderLineModel {
    ContentResolver contentResolver;
    EmployeeDetails employeeDetails;
    /**
     * Preference entries are loaded in the constructor and loaded again at the start of every
     * insertSalesOrderLineList call.
     */
    private List<PrefData> mPrefDataList;
    DBHandler mOpenHelper;
    Context context;
    String parts2[];
    int total;
    /**
     * Holds the split fields of the entry processed last; the code reads indexes 1, 2, 4, 5, 6 and
     * 7 from it.
     */
    String parts[];

    public SpotSalesOrderLineModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        mPrefDataList = new ArrayList<>();
        mPrefDataList = PrefUtil.getAllValues(context);
        employeeDetails = new EmployeeDetails(context);
        this.context = context;
    }

    /**
     * Needs at least one stored preference, because get(0) is read before any size check. Only the
     * first entry is tested for the setup_complete key, and that entry is removed so it is not
     * parsed as an item.
     */
    public void insertSalesOrderLineList(String so_id, Context mcontext) {
        mPrefDataList = new ArrayList<>();
        mPrefDataList = PrefUtil.getAllValues(mcontext);
        if (mPrefDataList.get(0).key.equals("setup_complete")) {
            mPrefDataList.remove(0);
        }
        Log.e("valuesssss", "insertSalesOrderLineList: " + mPrefDataList.size());
        for (int i = 0; i < mPrefDataList.size(); i++) {

            String values = mPrefDataList.get(i).getValue();
            Log.e("valuesssss", "insertSalesOrderLineList: " + values);
            // dash-separated: [4] case qty, [5] piece qty, [6] unit price, [7] SKU id
            parts = values.split("-");
            // Case and piece quantities are added into one line quantity. This local hides the
            // total field. For example, parts[4]=2 and parts[5]=3 give 5; with parts[6]=10.5, all
            // three amount columns get Maths.formatPrice(52.5).
            int total = Integer.parseInt(parts[4]) + Integer.parseInt(parts[5]);


            ContentValues val_line = new ContentValues();

            double val = Double.parseDouble(parts[6]);

            val_line.put("so_id", so_id);
            val_line.put("column_id", SSCalendar.getCurrentTimeStamp());
            // The SKU id fills both so_line_id and sku_id.
            val_line.put("so_line_id", parts[7]);
            val_line.put("sku_id", parts[7]);
            val_line.put("sku_order_type_id", "1");
            val_line.put("promotion_id", "0");
            val_line.put("valid_line_item", "1");
            val_line.put("quantity_ordered", total);
            val_line.put("quantity_confirmed", total);
            val_line.put("quantity_delivered", total);
            val_line.put("unit_sale_price", parts[6]);
            val_line.put("total_sell", Maths.formatPrice(val * total));
            val_line.put("total_discount_amount", Maths.formatPrice(val * total));
            val_line.put("total_billed_amount", Maths.formatPrice(val * total));
            val_line.put("is_synced", "0");

            contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, val_line);
            // Stock for each entry is reduced right after its line is inserted. The fields at
            // positions 1 and 2 are used as the carton and piece counts to take off.
            updateCurrentStock(parts[7], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
    }

    /**
     * Subtracts cc cartons and ch pieces from the current-stock row for m_SKUID and writes the new
     * ctn and pcs values back. The SKU id is placed straight into the selection text, so it must
     * be a value the SQL accepts as it stands.
     */
    public void updateCurrentStock(String m_SKUID, int cc, int ch) {
        int totalCase = 0, totalpcs = 0;
        int stockCase = 0;
        int stockPcs = 0;

        String[] columns = new String[]{
                "pcs",
                "ctn",
        };
        final Cursor cursor = contentResolver.query(
                DataContract.TblCurrentStock.CONTENT_URI, columns, "sku_id = " + m_SKUID,
                null,
                null
        );
        // If several rows match, the last one read sets the stock values; if none match, both stay
        // 0. Stored values are parsed as doubles and then truncated to int.
        if (cursor.moveToFirst()) {
            do {
                stockCase = (int) Double.parseDouble(cursor.getString(1));
                stockPcs = (int) Double.parseDouble(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // When more pieces are needed than are loose, just enough cartons are opened: breakCtn is
        // the rounded-up quotient. Example: stockPcs 4, ch 10, caseSize 12 gives breakCtn = 17/12
        // = 1, so cc grows by 1 and ch becomes -2. pcs then ends at 4 - (-2) = 6, which is the 12
        // opened pieces plus 4 loose minus 10 sold. caseSize must be above zero.
        if (ch > stockPcs) {
            int caseSize = Integer.parseInt(new SkuModelOrder().getCaseSize(context, m_SKUID));
            int breakCtn = (ch - stockPcs + caseSize - 1) / caseSize;
            cc += breakCtn;
            ch -= breakCtn * caseSize;
        }


        // With no cartons in stock, a toast is shown and ctn is written as 0.
        if (stockCase != 0) {
            totalCase = stockCase - cc;
        } else {
            Toast.makeText(context, "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }
        // A ch below 0 means a carton was opened, so pieces are still updated when stockPcs is 0.
        // Example: stockPcs 0, ch 5, caseSize 12 gives ch -7 and pcs 7. Otherwise, when loose
        // stock is empty, a toast is shown and pcs is written as 0.
        if (stockPcs != 0 || ch < 0) {
            totalpcs = stockPcs - ch;
        } else {
            Toast.makeText(context, "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }
        ContentValues values_current_stock = new ContentValues();
        values_current_stock.put("ctn", totalCase);
        values_current_stock.put("pcs", totalpcs);
        contentResolver.update(DataContract.TblCurrentStock.CONTENT_URI, values_current_stock, "sku_id = " + m_SKUID, null);

    }

    /**
     * Inserts a carton line built from the parts field. Quantities come from index 4 and the price
     * from index 6; the amounts are the price times the total argument. so_id is the outlet code
     * alone, and no column_id is set.
     */
    public void forCase(int total) {

        ContentValues val_line = new ContentValues();
        double val = Double.parseDouble(parts[6]);
        val_line.put("so_id", employeeDetails.getoutletCode());
        val_line.put("so_line_id", parts[7]);
        val_line.put("sku_id", parts[7]);
        val_line.put("sku_order_type_id", "1");
        val_line.put("promotion_id", "0");
        val_line.put("valid_line_item", "1");
        val_line.put("quantity_ordered", parts[4]);
        val_line.put("quantity_confirmed", parts[4]);
        val_line.put("quantity_delivered", parts[4]);
        val_line.put("unit_sale_price", parts[6]);
        val_line.put("total_sell", Maths.formatPrice(val * total));
        val_line.put("total_discount_amount", Maths.formatPrice(val * total));
        val_line.put("total_billed_amount", Maths.formatPrice(val * total));
        val_line.put("is_synced", "0");

        contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, val_line);

    }

    /**
     * Works like forCase but for pieces: order type 2 and quantities from index 5. so_id and
     * column_id are each built from the outlet code plus a timestamp read separately for each.
     */
    public void forPcs(int total) {

        ContentValues val_line = new ContentValues();
        double val = Double.parseDouble(parts[6]);
        val_line.put("so_id", employeeDetails.getoutletCode() + SSCalendar.getCurrentTimeStamp());
        val_line.put("column_id", employeeDetails.getoutletCode() + SSCalendar.getCurrentTimeStamp());
        val_line.put("so_line_id", parts[7]);
        val_line.put("sku_id", parts[7]);
        val_line.put("sku_order_type_id", "2");
        val_line.put("promotion_id", "0");
        val_line.put("valid_line_item", "1");
        val_line.put("quantity_ordered", parts[5]);
        val_line.put("quantity_confirmed", parts[5]);
        val_line.put("quantity_delivered", parts[5]);
        val_line.put("unit_sale_price", parts[6]);
        val_line.put("total_sell", Maths.formatPrice(val * total));
        val_line.put("total_discount_amount", Maths.formatPrice(val * total));
        val_line.put("total_billed_amount", Maths.formatPrice(val * total));
        val_line.put("is_synced", "0");

        contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, val_line);

    }

    /**
     * Collects every line with the given so_id into a JSON array of flat string objects keyed by
     * column name. Returns an empty array when no line matches, and closes the cursor before
     * returning.
     */
    public JSONArray getSalesOrderLines(String so_id) {
        JSONArray ja = new JSONArray();
        String[] columns = new String[]{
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
                "total_sell"
        };

        Cursor cursor = contentResolver.query(
                DataContract.SalesOrderLineEntry.CONTENT_URI,
                columns,
                "so_id=?",
                new String[]{so_id},
                null
        );
        if (cursor.moveToFirst()) {
            do {


                HashMap<String, String> dataSet = new HashMap<>();
                // Indexes follow the order of the columns array above.
                dataSet.put("so_id", cursor.getString(0));
                dataSet.put("sku_id", cursor.getString(1));
                dataSet.put("sku_order_type_id", cursor.getString(2));
                dataSet.put("promotion_id", cursor.getString(3));
                dataSet.put("valid_line_item", cursor.getString(4));
                dataSet.put("quantity_ordered", cursor.getString(5));
                dataSet.put("quantity_confirmed", cursor.getString(6));
                dataSet.put("quantity_delivered", cursor.getString(7));
                dataSet.put("unit_sale_price", cursor.getString(8));
                dataSet.put("total_discount_amount", cursor.getString(9));
                dataSet.put("total_billed_amount", cursor.getString(10));
                dataSet.put("total_sell", cursor.getString(11));

                JSONObject jso = new JSONObject(dataSet);
                ja.put(jso);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ja;
    }


}
