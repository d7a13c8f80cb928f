/*
 * Reads delivery data from the app's content providers and its SQLite database and writes delivery
 * results back. Route and sub-route pickers, order summaries and per-SKU details each run one
 * query and map each row into model objects. For wholesale orders, insertWholesalerData writes a
 * delivery header, marks the source order delivered and copies its lines. For sales deliveries,
 * UpdateStatus flags a row as unsent, getDeliveredOrder packs unsent rows into request parameters
 * with their lines as JSON, and updateSynced clears the flag by server column id.
 */
package com.example.whole.seller.RetailerDelivery.Model;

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
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RetailerDeliveryModelsDB {

    /**
     * Resolver used by most provider calls. getSubRouteList and getRetailerDeliveryDetailss use
     * the Context's resolver instead.
     */
    ContentResolver mContentResolver;
    DBHandler mOpenHelper;
    /**
     * Each list field is replaced with a new ArrayList on every call and then returned. A later
     * call leaves lists handed out earlier unchanged.
     */
    List<RetailerDeliveryItems> subRouteList;
    List<RetailerDeliveryItems> itemList;
    List<RetailerDeliveryOrderLine> deliLine;
    List<RetailerDeliveryDetails> retailerDeliveryDetailsList;

    public RetailerDeliveryModelsDB(ContentResolver contentResolver) {
        this.mContentResolver = contentResolver;
    }

    /**
     * Putting DISTINCT inside the first projection entry turns the query into SELECT DISTINCT
     * route_id, route_name, giving one item per distinct route pair. If the cursor has no rows,
     * moveToFirst is false and an empty list is returned.
     */
    public List<RetailerDeliveryItems> getRoute() {

        subRouteList = new ArrayList<>();
        String[] projection = new String[]{"DISTINCT route_id", "route_name"};

        Cursor cursor = mContentResolver.query(DataContract.tblddeliveryModule.CONTENT_URI, projection, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                String routeId = cursor.getString(0);
                String routeName = cursor.getString(1);
                Log.e("skuBRand", "onCreate: " + routeName + routeId);
                RetailerDeliveryItems subRoute = new RetailerDeliveryItems(routeId, routeName);

                subRouteList.add(subRoute);
            }
            while (cursor.moveToNext());
        }
        return subRouteList;
    }

    /**
     * Uses the same DISTINCT-in-projection approach as getRoute, but on the sub-route columns of
     * the same delivery table.
     */
    public List<RetailerDeliveryItems> getSubRouteList(Context context) {

        itemList = new ArrayList<>();
        String[] projection = new String[]{"DISTINCT sub_route_id", "sub_route_name"};

        Cursor cursor = context.getContentResolver().query(DataContract.tblddeliveryModule.CONTENT_URI, projection, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                String routeId = cursor.getString(0);
                String routeName = cursor.getString(1);
                Log.e("RouteList", "onCreate: " + routeName + routeId);
                RetailerDeliveryItems item = new RetailerDeliveryItems(routeId, routeName);

                itemList.add(item);
            }
            while (cursor.moveToNext());
        }
        return itemList;
    }

    /**
     * Builds one summary row per retail order (group by t1.id) for the given market id and order
     * date, counting only orders with so_status 2 and lines with sku_order_type_id 1.
     */
    public List<RetailerDeliveryOrderLine> getLists(Context context, String sub_route_id, String cDate) {
        deliLine = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        // This database is opened writable but is only read here.
        SQLiteDatabase mReadableDB = mOpenHelper.getWritableDatabase();

        // The carton size per SKU is the largest qty found in tbl_sku_mou. Cartons and pieces are
        // summed line by line, and leftover pieces are not rolled up into cartons. Example with
        // carton size 12: lines of 25 and 30 give ctn 2+2=4 and piece 1+6=7. The amount is
        // sum(quantity × unit price) rounded to 2 decimals.
        String query1 = " SELECT t1.id, t1.outlet_id, t1.outlet_code, t1.outlet_name, " +
                "round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, " +
                " t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2) " +
                " as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece " +
                " FROM TBLT_DELIVERY_ORDER as t1 " +
                " INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id and t2.sku_order_type_id=1 " +
                " INNER JOIN ( SELECT sku_id, max(qty) as qty " +
                " FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id " +
                " where t1.market_id = ?" +
                " AND t1.order_date = ? AND t1.so_status = 2 group by t1.id ";

        Log.e("sssssss", "getLists: " + cDate + query1);
        // String.valueOf on a null String returns the text "null", so a null argument matches the
        // literal "null" instead of giving SQL NULL.
        Cursor sss = mReadableDB.rawQuery(query1, new String[]{String.valueOf(sub_route_id), String.valueOf(cDate)});

        if (sss.moveToFirst()) {
            do {
                String id = sss.getString(0);
                String outlet_id = sss.getString(1);
                String outlet_code = sss.getString(2);
                String outlet_name = sss.getString(3);
                String Amount = sss.getString(4);
                String status = sss.getString(5);
                String ctn = sss.getString(6);
                String pcs = sss.getString(7);
                RetailerDeliveryOrderLine ware = new RetailerDeliveryOrderLine(id, outlet_id, outlet_code, outlet_name, Amount, status, ctn, pcs);
                deliLine.add(ware);
                Log.e("skuBRandssss", "onCreate: " + id + "-");
            } while (sss.moveToNext());
        }
        return deliLine;
    }


    /**
     * Summarises wholesale orders for one date that still have status_id 1. insertWholesalerData
     * sets status_id to 2, which takes delivered orders off this list.
     */
    public List<RetailerDeliveryOrderLine> getWholesaleLists(Context context, String cDate) {
        deliLine = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase mReadableDB = mOpenHelper.getWritableDatabase();
        // outlet_id is selected twice, so the outletCode of each row holds the outlet id. Because
        // of the LEFT JOIN, an order with no lines still shows up, with NULL sums. In SQLite, a
        // carton size of 0 makes the division and modulo NULL rather than raising an error.
        String query1 = " SELECT twdd.column_id, twdd.outlet_id, twdd.outlet_id, twdd.outlet_name, SUM(twddl.order_amount) as orderAmount," +
                " twdd.status, SUM(twddl.order_qty/twddl.sku_ctn_size) as ctn, SUM(twddl.order_qty%twddl.sku_ctn_size) as pcs FROM TBLT_WHOLESALE_DELIVERY_DATA AS twdd " +
                " LEFT JOIN TBLT_WHOLSALE_DELIVERY_DATA_LINE AS twddl ON twdd.column_id = twddl.order_id " +
                " where twdd.order_date = ? AND twdd.status_id = 1 group by twdd.column_id";
        Log.e("sssssss", "getLists: " + cDate + query1);
        Cursor sss = mReadableDB.rawQuery(query1, new String[]{String.valueOf(cDate)});
        Log.e("cursor","cursor: "+sss.getCount());
        if (sss.moveToFirst()) {
            do {
                String id = sss.getString(0);
                String outlet_id = sss.getString(1);
                String outlet_code = sss.getString(2);
                String outlet_name = sss.getString(3);
                String Amount = sss.getString(4);
                String status = sss.getString(5);
                String ctn = sss.getString(6);
                String pcs = sss.getString(7);
                RetailerDeliveryOrderLine ware = new RetailerDeliveryOrderLine(id, outlet_id, outlet_code, outlet_name, Amount, status, ctn, pcs);
                deliLine.add(ware);
                Log.e("skuBRandssss", "onCreate: " + id + "-");
            } while (sss.moveToNext());
        }
        return deliLine;
    }

    /**
     * Lists the SKU lines of one retail order with order type 1. Price and total come from the
     * SKU's default price, not the line's own price.
     */
    public List<RetailerDeliveryDetails> getDeliveryDetailss(Context context, String id) {

        retailerDeliveryDetailsList = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase mReadableDB = mOpenHelper.getWritableDatabase();
        // Only unit rows with qty > 1 are joined, so a SKU with several such units repeats once
        // per unit. SQLite round() returns a real value, so ctn and pcs come back as text such as
        // "2.0".
        String query = "SELECT t3.sku_name,t2.sku_id," +
                "round(t2.quantity_ordered / t4.qty) as order_ctn, " +
                "round(t2.quantity_ordered % t4.qty) as order_pcs, " +
                "t3.sku_default_price as unit_sales_pice, " +
                "round( t2.quantity_ordered * t3.sku_default_price,2) as total,t2.quantity_ordered as qty, t2.so_id, t4.column_id from TBLT_DELIVERY_ORDER as t1 " +
                "inner join TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id " +
                "inner join tbl_sku as t3 on t2.sku_id = t3.sku_id " +
                "inner join tbl_sku_mou as t4 on t2.sku_id = t4.sku_id and t4.qty >1 where t1.id = ?  and t2.sku_order_type_id in(1)";

        Cursor cursor = mReadableDB.rawQuery(query, new String[]{String.valueOf(id)});
        Log.e("Query","getDeliveryDetailss: "+query);

        if (cursor.moveToFirst()) {
            do {
                String skuName = cursor.getString(0);
                String skuID = cursor.getString(1);
                String ctn = cursor.getString(2);
                String pcs = cursor.getString(3);
                String unitPrice = cursor.getString(4);
                String total = cursor.getString(5);
                // Column 6 is quantity_ordered, so the ctnsize slot of each result holds the
                // ordered quantity. Column 8, the unit row's column_id, goes into id.
                String ctnsize = cursor.getString(6);
                String so_id = cursor.getString(7);
                String columnId = cursor.getString(8);
                RetailerDeliveryDetails retailerDeliveryDetails = new RetailerDeliveryDetails(skuName, pcs, ctn, total, unitPrice, skuID, ctnsize, so_id,columnId,"0");
                retailerDeliveryDetailsList.add(retailerDeliveryDetails);
                Log.e("skuBRandssss", "onCreate: " + skuName + "-");
            } while (cursor.moveToNext());
        }
        return retailerDeliveryDetailsList;
    }

    /**
     * The steps run in this order: insert an unsynced delivery header, set the source order to
     * status_id 2, then copy its lines. The status change does not hide the lines, because
     * insertWholesaleLine reads them by order_id with no status filter.
     */
    public void insertWholesalerData(String id, String totalQty, Context mContext,String totalAmount) {
        ContentValues values1 = new ContentValues();
        values1.put("column_id", id);
        values1.put("total_deliver_amount", totalAmount);
        values1.put("total_deliver_qty", totalQty);
        values1.put("is_synced",0);
        mContentResolver.insert(DataContract.tbldWholeDelivery.CONTENT_URI, values1);

        ContentValues values = new ContentValues();
        values.put("status_id", 2);
        mContentResolver.update(DataContract.tbldWholesaleDelivery.CONTENT_URI, values, "column_id=?", new String[]{id});

        insertWholesaleLine(id,String.valueOf(totalAmount),mContext);

    }
    /**
     * Each source line becomes one delivered line with its full ordered quantity and order amount.
     * totalamount is only logged. If the order has no lines, nothing is inserted.
     */
    public void insertWholesaleLine(String id,String totalamount,Context mContext) {
       List<RetailerDeliveryDetails> list = getRetailerDeliveryDetailss(mContext,id);
        for (int i = 0; i < list.size(); i++) {
            RetailerDeliveryDetails model = list.get(i);
            ContentValues insertWSalesLine1 = new ContentValues();
            insertWSalesLine1.put("sku_id", model.getSkuID());
            insertWSalesLine1.put("order_id", id);
            insertWSalesLine1.put("delivered_qty", model.getOrderQty());
            insertWSalesLine1.put("delivered_amount", model.getTotalvalue());
            insertWSalesLine1.put("is_synced", "0");
            Log.e("Nothing", "insertSalesOrderLine: Sales ORder dump" + totalamount);
            mContentResolver.insert(DataContract.tbldWholeDeliveryLine.CONTENT_URI, insertWSalesLine1);
        }
    }




    /**
     * Reads the wholesale order lines for one order and splits each quantity in Java. For example,
     * order_qty 30 with carton size 12 gives ctn 2 and pcs 6. If either value is null or not an
     * integer (for example "30.0"), Integer.parseInt throws NumberFormatException. A carton size
     * of "0" throws ArithmeticException.
     */
    public List<RetailerDeliveryDetails> getRetailerDeliveryDetailss(Context mContext, String columnId) {
        retailerDeliveryDetailsList = new ArrayList<>();
        String[] projection = new String[]{
                "sku_name",
                "sku_id",
                "order_qty",
                "sku_price",
                "order_amount",
                "sku_ctn_size",
                "order_id",
                "sales_order_id"
        };

        String whereClause ="order_id=?";
        Cursor cursor = mContext.getContentResolver().query(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, projection, whereClause, new String[]{columnId}, null);

        if (cursor.moveToFirst()) {
            do {
                String skuName = cursor.getString(0);
                String skuID = cursor.getString(1);
                String orderQTY = cursor.getString(2);
                String orderPrice = cursor.getString(3);
                String orderAMount = cursor.getString(4);
                String ctnSize = cursor.getString(5);
                String orderID = cursor.getString(6);
                String salesOederID = cursor.getString(7);
                int ctn = Integer.parseInt(orderQTY)/Integer.parseInt(ctnSize);
                int pcs = Integer.parseInt(orderQTY)%Integer.parseInt(ctnSize);
                // sales_order_id goes into the id slot and the raw order_qty into orderQty.
                RetailerDeliveryDetails retailerDeliveryDetails = new RetailerDeliveryDetails(skuName, pcs+"", ctn+"", orderAMount, orderPrice, skuID, ctnSize, orderID,
                        salesOederID, orderQTY);
                retailerDeliveryDetailsList.add(retailerDeliveryDetails);
                Log.e("skuBRandssss", "onCreate: " + skuName + "-"+orderQTY);
            } while (cursor.moveToNext());
        }
        return retailerDeliveryDetailsList;
    }

    /**
     * Collects every sales delivery row whose mobile1 is '0' (not yet sent). Each becomes a list
     * of name-value pairs, and its lines are added as JSON text under "SalesOrderLine".
     */
    public ArrayList<ArrayList<NameValuePair>> getDeliveredOrder() {
        ArrayList<ArrayList<NameValuePair>> totalSalesOrder = new ArrayList<>();
        String[] projection = new String[]{"column_id", "delivery_date",
                "total_delivered", "so_status", "mobile1"};
        String selection = "mobile1='0'";
        Cursor cursor = mContentResolver.query(DataContract.tbldsalesdelivery.CONTENT_URI, projection, selection, null, null);

        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> param = new ArrayList<>();
                param.add(new BasicNameValuePair("column_id", cursor.getString(0)));
                param.add(new BasicNameValuePair("delivery_date", cursor.getString(1)));
                param.add(new BasicNameValuePair("so_status", cursor.getString(3)));
                param.add(new BasicNameValuePair("total_delivered", cursor.getString(2)));
                param.add(new BasicNameValuePair("mobile1", cursor.getString(4)));

                param.add(new BasicNameValuePair("SalesOrderLine", getDeliveryOrderLines(cursor.getString(0)).toString()));
                totalSalesOrder.add(param);
            } while (cursor.moveToNext());
        }

        return totalSalesOrder;
    }

    /**
     * Returns one {"sku_id", "ctn"} object per completed line with this column_id. If there are
     * none, it returns an empty array that serialises as "[]".
     */
    public JSONArray getDeliveryOrderLines(String columnId) {
        JSONArray arr = new JSONArray();
        String[] projection = new String[]{"sku_id",
                "ctn"};

        String selection = "column_id=?";
        Cursor cursor = mContentResolver.query(DataContract.tbld_delivery_order_complete.CONTENT_URI, projection, selection, new String[]{columnId}, null);
        if (cursor.moveToFirst()) {
            do {
                Map<String, String> ssdd = new HashMap<>();
                ssdd.put("sku_id", cursor.getString(0));
                ssdd.put("ctn", cursor.getString(1));
                JSONObject object = new JSONObject(ssdd);
                arr.put(object);
            } while (cursor.moveToNext());
        }
        return arr;
    }

    /**
     * Matches rows by local id, while updateSynced matches by column_id. Setting mobile1 to 0
     * queues the row for getDeliveredOrder. so_status becomes 5, and the delivery date becomes the
     * current date from SSCalendar.
     */
    public void UpdateStatus(String id, String value) {
        ContentResolver cr = mContentResolver;
        ContentValues values = new ContentValues();
        values.put("mobile1",0);
        values.put("so_status", 5);
        values.put("total_delivered",value);
        String cDate = SSCalendar.getCurrentDate();
        values.put("delivery_date",cDate);
        String where = "id = ?";
        cr.update(DataContract.tbldsalesdelivery.CONTENT_URI, values, where, new String[]{id});

    }

    /**
     * Setting mobile1 to 1 stops getDeliveredOrder from sending the header again. The completed
     * lines that share the same column_id are then marked is_synced 1.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId",server_columnId);
        ContentValues values = new ContentValues();
        values.put("mobile1", 1);
        mContentResolver.update(DataContract.tbldsalesdelivery.CONTENT_URI, values,
                "column_id=?", new String[]{server_columnId});
        ContentValues csalesorderheader1 = new ContentValues();
        csalesorderheader1.put("is_synced", 1);
        mContentResolver.update(DataContract.tbld_delivery_order_complete.CONTENT_URI,
                csalesorderheader1, "column_id=?", new String[]{server_columnId});

    }
}
