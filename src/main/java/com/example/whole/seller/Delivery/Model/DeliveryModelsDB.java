/*
 * Reads and writes the delivery module's local data: route and sub-route choices, the day's open
 * orders for a market with carton and piece totals, the SKU lines of one order, and completed
 * deliveries for upload. Some queries go through the ContentResolver on DataContract URIs, others
 * straight to SQLite through a DBHandler opened and closed within the call. UpdateStatus marks a
 * delivery as done with mobile1 0, getDeliveredOrder collects rows with mobile1 '0' together with
 * their lines as name/value pairs, and updateSynced sets the flags to 1 by column id.
 */
package com.example.whole.seller.Delivery.Model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DeliveryModelsDB {

    ContentResolver mContentResolver;
    /**
     * Each getter assigns a fresh list here and returns it, so a list returned earlier is not
     * changed by a later call.
     */
    List<DeliveryItems> itemList, subRouteList;
    List<DeliveryDetails> deliveryDetailsList;
    List<DeliveryOrderLine> deliLine;

    public DeliveryModelsDB(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    /**
     * Replaced by a new helper in each raw-query method and closed before that method returns.
     */
    DBHandler mOpenHelper;

    public List<DeliveryItems> getRoute() {
        subRouteList = new ArrayList<>();

        // DISTINCT in the first column yields each route_id/route_name pair once when the
        // projection is placed into a SELECT.
        String[] projection = new String[]{"DISTINCT route_id",
                "route_name"
        };
        Cursor cursor = mContentResolver.query(DataContract.tblddeliveryModule.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                // Column 0 is the id and column 1 the name, matching the projection order.
                String ID = cursor.getString(0);
                String NAME = cursor.getString(1);

                Log.e("skuBRand", "onCreate: " + NAME + ID);
                subRouteList.add(new DeliveryItems(ID, NAME));

            } while (cursor.moveToNext());
        }
        return subRouteList;
    }

    /**
     * Same as getRoute but for sub-routes, and it queries through the given context's resolver
     * instead of the stored one.
     */
    public List<DeliveryItems> getSubRouteList(Context context) {
        itemList = new ArrayList<>();

        String[] projection = new String[]{"DISTINCT sub_route_id",
                "sub_route_name"
        };
        Cursor cursor = context.getContentResolver().query(DataContract.tblddeliveryModule.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                String ID = cursor.getString(0);
                String NAME = cursor.getString(1);

                Log.e("RouteList", "onCreate: " + NAME + ID);
                itemList.add(new DeliveryItems(ID, NAME));

            } while (cursor.moveToNext());
        }
        return itemList;
    }

    /**
     * Returns the orders of market routid on date ordate whose status is 2, one DeliveryOrderLine
     * per order with summed amount, cartons and pieces.
     */
    public List<DeliveryOrderLine> getLists(Context context, String routid, String ordate) {
        deliLine = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

         // t3 takes the largest qty per SKU as the carton size. For each line, cast(quantity/qty)
         // gives whole cartons and quantity % qty the leftover pieces, summed per order without
         // rolling pieces into cartons: lines of 25 and 10 with qty 12 give ctn 2+0=2 and piece
         // 1+10=11. Amount sums quantity × unit_sale_price rounded to 2 places, and only
         // sku_order_type_id 1 lines count.
         String query = " SELECT t1.id, t1.outlet_id, t1.outlet_code, t1.outlet_name, round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, " +
               " t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2)  as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece " +
               " FROM TBLT_DELIVERY_ORDER as t1 " +
               " INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id and t2.sku_order_type_id=1 " +
               " INNER JOIN ( SELECT sku_id, max(qty) as qty " +
               " FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id " +
               " where t1.market_id = ? AND t1.order_date =? AND t1.so_status = 2 group by t1.id ";

        Log.e("sssssss", "getLists: " + ordate + query);
        // Bound in placeholder order: market_id first, then order_date.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(routid), String.valueOf(ordate)});
        if (cursor.moveToFirst()) {
            do {

                // Indexes follow the SELECT list; amount is column 4 and so_status column 5.
                String id = cursor.getString(0);
                String outletID = cursor.getString(1);
                String outletcode = cursor.getString(2);
                String outletname = cursor.getString(3);
                String amount = cursor.getString(4);
                String so_status = cursor.getString(5);
                String ctn = cursor.getString(6);
                String piece = cursor.getString(7);


                deliLine.add(new DeliveryOrderLine(id, outletID, outletcode, outletname, amount, so_status, ctn, piece));
                Log.e("skuBRandssss", "onCreate: " + id + "-");

            } while (cursor.moveToNext());
        }
        // Cursor and helper are closed before returning; the returned list stays usable.
        cursor.close();
        mOpenHelper.close();
        return deliLine;

    }


    /**
     * Returns the lines of order orderID that have sku_order_type_id 1, joined to tbl_sku for name
     * and default price and to unit-of-measure rows with qty above 1 for carton size.
     */
    public List<DeliveryDetails> getDeliveryDetailss(Context context, String orderID) {
        deliveryDetailsList = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // round(quantity / qty) and quantity % qty split the ordered quantity: with integers 25
        // and 12 that gives 2 cartons and 1 piece. The total uses the SKU's default price, so 25 ×
        // 3.5 gives 87.5.
        String query = "SELECT t3.sku_name,t2.sku_id,round(t2.quantity_ordered / t4.qty) as order_ctn," +
                " round(t2.quantity_ordered % t4.qty) as order_pcs," +
                " t3.sku_default_price as unit_sales_pice," +
                " round( t2.quantity_ordered * t3.sku_default_price,2) as total,t4.qty as qty, t2.so_id, t4.column_id" +
                " from TBLT_DELIVERY_ORDER as t1 inner join TBLT_DELIVERY_ORDER_LINE as t2" +
                " on t1.id = t2.so_id inner join tbl_sku as t3 on t2.sku_id = t3.sku_id" +
                " inner join tbl_sku_mou as t4 on t2.sku_id = t4.sku_id and t4.qty >1" +
                " where t1.id = ?  and t2.sku_order_type_id in(1)";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(orderID)});
        Log.e("Query", "getDeliveryDetailss: " + query);
        if (cursor.moveToFirst()) {
            do {

                // Columns are read out of order: sku_id is index 1, qty index 6 and the
                // unit-of-measure column_id index 8.
                String skuname = cursor.getString(0);
                String ctn = cursor.getString(2);
                String pcs = cursor.getString(3);
                String unitper = cursor.getString(4);
                String total = cursor.getString(5);
                String qty = cursor.getString(6);
                String so_id = cursor.getString(7);
                String id = cursor.getString(8);
                String skuId = cursor.getString(1);


                // Arguments follow the constructor's order, with pcs before ctn and qty passed as
                // the carton size.
                deliveryDetailsList.add(new DeliveryDetails(skuname, pcs, ctn, total, unitper,skuId,qty,so_id,id));
                Log.e("skuBRandssss", "onCreate: " + skuname + "-");

            } while (cursor.moveToNext());
        }
        cursor.close();
        mOpenHelper.close();
        return deliveryDetailsList;

    }


    /**
     * Builds one name/value list per delivery row whose mobile1 is '0'; SalesOrderLine carries the
     * JSON text of that row's lines looked up by its column_id. Returns an empty list when no row
     * matches.
     */
    public ArrayList<ArrayList<NameValuePair>> getDeliveredOrder() {
        ArrayList<ArrayList<NameValuePair>> arq = new ArrayList<>();

        String[] projection = new String[]{
                "column_id",
                "delivery_date",
                "total_delivered",
                "so_status",
                "mobile1"
        };

        Cursor cursor = mContentResolver.query(DataContract.tbldsalesdelivery.CONTENT_URI, projection, "mobile1='0'", null, null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> map = new ArrayList<>();
                map.add(new BasicNameValuePair("column_id", cursor.getString(0)));
                map.add(new BasicNameValuePair("delivery_date", cursor.getString(1)));
                // The pairs are added in a different order from the projection, so so_status reads
                // index 3 and total_delivered index 2.
                map.add(new BasicNameValuePair("so_status", cursor.getString(3)));
                map.add(new BasicNameValuePair("total_delivered", cursor.getString(2)));
                map.add(new BasicNameValuePair("mobile1", cursor.getString(4)));
                // Runs one extra query per delivery row to collect its lines.
                map.add(new BasicNameValuePair("SalesOrderLine", getDeliveryOrderLines(cursor.getString(0)).toString()));

                arq.add(map);

            } while (cursor.moveToNext());
        }

        return arq;
    }


    /**
     * Returns a JSON array with one {"sku_id", "ctn"} object per completion row of the given
     * column_id, values as strings; it is empty when none match.
     */
    public JSONArray getDeliveryOrderLines(String columnId) {
        JSONArray arq = new JSONArray();

        String[] projection = new String[]{
                "sku_id",
                "ctn"
        };

        // The column id is bound as a placeholder rather than spliced into the selection.
        Cursor cursor = mContentResolver.query(DataContract.tbld_delivery_order_complete.CONTENT_URI, projection, "column_id=?", new String[]{columnId}, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put("sku_id", cursor.getString(0));
                map.put("ctn", cursor.getString(1));

                JSONObject obj = new JSONObject(map);
                arq.put(obj);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return arq;
    }


    /**
     * Marks the delivery with this row id as status 5 and mobile1 0, which places it in
     * getDeliveredOrder's selection, and stores the delivered total and current date. It matches
     * on id, while updateSynced matches on column_id.
     */
    public void UpdateStatus(String id, String totalVal) {

        ContentResolver resolver = mContentResolver;

        ContentValues val = new ContentValues();
        val.put("mobile1", 0);
        val.put("so_status", 5);
        val.put("total_delivered",totalVal);
        val.put("delivery_date", SSCalendar.getCurrentDate());
        resolver.update(DataContract.tbldsalesdelivery.CONTENT_URI, val, "id = ?", new String[]{id});


    }

    /**
     * Sets mobile1 to 1 on the delivery with this column id, so getDeliveredOrder no longer
     * returns it, then sets is_synced to 1 on its completion lines.
     */
    public void updateSynced(String server_columnId) {

        ContentResolver resolver = mContentResolver;
        Log.e("server_columnId", server_columnId);

        ContentValues values = new ContentValues();
        values.put("mobile1", 1);
        resolver.update(DataContract.tbldsalesdelivery.CONTENT_URI, values, "column_id=?", new String[]{server_columnId});

        ContentValues values1 = new ContentValues();
        values1.put("is_synced", 1);

        resolver.update(DataContract.tbld_delivery_order_complete.CONTENT_URI, values1, "column_id=?", new String[]{server_columnId});

    }

}
