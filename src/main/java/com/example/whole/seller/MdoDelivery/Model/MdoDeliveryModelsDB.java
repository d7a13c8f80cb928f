/*
 * Reads delivery data from local SQLite tables and turns each row into list models for the
 * delivery screens: routes, sub-routes, distributor houses, wholesale outlets, order summaries and
 * per-SKU line details. Some reads go through a ContentResolver and others through raw SQL on a
 * DBHandler connection. Quantities are split into cartons and loose pieces by dividing by a pack
 * size and keeping the remainder. Recording a delivery writes a header row, marks the source rows
 * with status_id 2, copies each line into a delivery-line table with is_synced 0, and later lets a
 * sync step read the unsynced headers with their lines as JSON. The list fields are given a new
 * list on every call, so a list returned earlier stays as it was.
 */
package com.example.whole.seller.MdoDelivery.Model;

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

public class MdoDeliveryModelsDB {
    /**
     * Used by the methods that take no Context; getSubRouteList, getWholesaleList and
     * getMdoDeliveryDetailsList use the caller's context's resolver instead.
     */
    ContentResolver mContentResolver;
    List<MdoDeliveryItems> subRouteList;
    List<MdoDeliveryOrderLine> deliLine;
    /**
     * A new DBHandler is created and stored here by each raw-query method, replacing the one from
     * the previous call.
     */
    DBHandler mOpenHelper;
    List<MdoDeliveryDetails> mdoDeliveryDetailsList;
    private static final String TAG = MdoDeliveryModelsDB.class.getSimpleName();
    List<MdoDeliveryItems> itemList;

    public MdoDeliveryModelsDB(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    /**
     * DISTINCT covers the id and name together, so one route_id stored with two different names
     * gives two entries.
     */
    public List<MdoDeliveryItems> getRoute() {
        subRouteList = new ArrayList<>();
        Cursor cursor = mContentResolver.query(DataContract.tblddeliveryModule.CONTENT_URI,
                new String[]{"DISTINCT route_id", "route_name"}, null, null, null);
        // An empty cursor skips the loop, so the method returns an empty list rather than null.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                Log.e("skuBRand", "onCreate: " +name+id );
                subRouteList.add(new MdoDeliveryItems(id, name));
            } while (cursor.moveToNext());
        }

        return subRouteList;
    }

    public List<MdoDeliveryItems> getMdoList() {
        // Shares subRouteList with getRoute, so the field then points at this list and no longer
        // at the route list.
        subRouteList = new ArrayList<>();
        Cursor cursor = mContentResolver.query(DataContract.tbldMdoWholeList.CONTENT_URI,
                new String[]{"DISTINCT db_id", "dbhouse_name"}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                Log.e("skuBRand", "onCreate: " +name+id );
                subRouteList.add(new MdoDeliveryItems(id, name));
            } while (cursor.moveToNext());
        }

        return subRouteList;
    }

    public List<MdoDeliveryItems> getSubRouteList(Context context) {
        itemList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(DataContract.tblddeliveryModule.CONTENT_URI,
                new String[]{"DISTINCT sub_route_id", "sub_route_name"}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                Log.e("RouteList", "onCreate: " + name + id);
                itemList.add(new MdoDeliveryItems(id, name));

            } while (cursor.moveToNext());
        }

        return itemList;
    }

    /**
     * Only outlets whose db_id equals dbId are returned; dbId is bound as a selection argument,
     * not joined into the SQL text.
     */
    public List<MdoDeliveryItems> getWholesaleList(Context context, String dbId) {
        itemList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(DataContract.tbldMdoWholeList.CONTENT_URI,
                new String[]{"DISTINCT outlet_id", "outlet_name"}, "db_id = ?", new String[]{dbId}, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                Log.e("RouteList", "onCreate: " + name + id);
                itemList.add(new MdoDeliveryItems(id, name));

            } while (cursor.moveToNext());
        }

        return itemList;
    }


    public List<MdoDeliveryOrderLine> getLists(Context context, String subRoute, String orderDate) {
        deliLine = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // One row per order in TBLT_DELIVERY_ORDER with so_status 2, counting only lines with
        // sku_order_type_id 1. The t3 subquery keeps the largest pack qty per SKU as the carton
        // size. An ordered quantity of 25 with a pack qty of 12 gives ctn 2 and piece 1. The
        // amount is the sum of quantity times unit_sale_price, rounded to 2 places. Inner joins
        // drop orders that have no matching line and lines whose SKU has no tbl_sku_mou row.
        String query = " SELECT t1.id, t1.outlet_id, t1.outlet_code, t1.outlet_name, round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, "
                + " t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2)  as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece "
                + " FROM TBLT_DELIVERY_ORDER as t1  INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id and t2.sku_order_type_id=1 "
                + " INNER JOIN ( SELECT sku_id, max(qty) as qty  FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id "
                + " where t1.market_id = ? AND t1.order_date =? AND t1.so_status = 2 group by t1.id ";
        Log.e("sssssss", "getLists: " + orderDate + query);
        // subRoute is matched against market_id and orderDate against order_date, in that order.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(subRoute), String.valueOf(orderDate)});
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String outltID = cursor.getString(1);
                String outltCode = cursor.getString(2);
                String outltName = cursor.getString(3);
                String amount = cursor.getString(4);
                String status = cursor.getString(5);
                String ctn = cursor.getString(6);
                String pcs = cursor.getString(7);
                // ttlOrderedQty is passed as "0" because this query returns no ordered-quantity
                // total.
                deliLine.add(new MdoDeliveryOrderLine(id, outltID, outltCode, outltName, amount, status,ctn, pcs, "0"));
                Log.e("skuBRandssss", "onCreate: " + id + "-");
            } while (cursor.moveToNext());
        }
        return deliLine;
    }

    public List<MdoDeliveryOrderLine> getMdoDeliveryList(Context context, String outletId, String orderDate) {
        deliLine = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The LEFT JOIN keeps headers that have no lines; their SUM columns come back NULL, which
        // getString returns as null. Cartons and pieces are worked out per line from sku_ctn_size
        // and then summed.
        String query = " SELECT twdd.column_id, twdd.outlet_name, SUM(twddl.order_qty) orderQty, SUM(twddl.order_amount) as orderAmount, "
                +"SUM(twddl.order_qty/twddl.sku_ctn_size) as ctn, SUM(twddl.order_qty%twddl.sku_ctn_size) as pcs, twdd.status"
                +" FROM TBLT_WHOLESALE_DELIVERY_DATA AS twdd "
                +" LEFT JOIN TBLT_WHOLSALE_DELIVERY_DATA_LINE AS twddl ON twdd.column_id = twddl.order_id "
                +" where twdd.outlet_id = ? AND twdd.order_date =? AND twdd.status_id = 1 group by twdd.column_id";
        Log.e("sssssss", "getLists: " + orderDate + query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(outletId), String.valueOf(orderDate)});
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String outltName = cursor.getString(1);
                String outltQty = cursor.getString(2);
                String amount = cursor.getString(3);
                String ctn = cursor.getString(4);
                String pcs = cursor.getString(5);
                String status = cursor.getString(6);

                // Outlet id and code are passed as "0" here, and the summed order_qty goes into
                // the ttlOrderedQty slot.
                deliLine.add(new MdoDeliveryOrderLine(id, "0","0", outltName, amount, status,ctn, pcs, outltQty));
                Log.e("orderedQtyformdo", String.valueOf(outltQty));
                Log.e("skuBRandssss", "onCreate: " + id + "-");
            } while (cursor.moveToNext());
        }
        return deliLine;
    }

    public List<MdoDeliveryDetails> getDeliveryDetailss(Context context, String orderId) {
        mdoDeliveryDetailsList = new ArrayList<>();
        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Lists each SKU line of one order with sku_order_type_id 1. The price comes from
        // tbl_sku.sku_default_price, not the line's unit_sale_price. Only pack rows with qty above
        // 1 are joined, so a SKU with several such rows appears once per row. For example, 30
        // ordered with a pack qty of 12 gives order_ctn 2 and order_pcs 6.
        String query = "SELECT t3.sku_name,t2.sku_id,round(t2.quantity_ordered / t4.qty) as order_ctn, round(t2.quantity_ordered % t4.qty) as order_pcs,"
                + " t3.sku_default_price as unit_sales_pice, round( t2.quantity_ordered * t3.sku_default_price,2) as total,t2.quantity_ordered as qty,"
                + " t2.so_id, t4.column_id from TBLT_DELIVERY_ORDER as t1"
                + " inner join TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id"
                + " inner join tbl_sku as t3 on t2.sku_id = t3.sku_id"
                + " inner join tbl_sku_mou as t4 on t2.sku_id = t4.sku_id and t4.qty >1"
                + " where t1.id = ?  and t2.sku_order_type_id in(1)";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(orderId)});
        Log.e("Query", "getDeliveryDetailss: " + query);
        if (cursor.moveToFirst()) {
            do {
                String skuName = cursor.getString(0);
                String skuId = cursor.getString(1);
                String ctn = cursor.getString(2);
                String pcs = cursor.getString(3);
                String price = cursor.getString(4);
                String total = cursor.getString(5);
                String saleQty = cursor.getString(6);
                // Column 7 is t2.so_id, the order id, whatever the local name says.
                String outletId = cursor.getString(7);
                String mouId = cursor.getString(8);

                // Arguments are positional: pieces come before cartons, and the raw quantity goes
                // in the seventh slot.
                mdoDeliveryDetailsList.add(new MdoDeliveryDetails(skuName, pcs, ctn, total, price, skuId, saleQty, outletId, mouId, "0"));
                Log.e("skuBRandssss", "onCreate: " + skuName + "-");
            } while (cursor.moveToNext());
        }
        return mdoDeliveryDetailsList;
    }

    public List<MdoDeliveryDetails> getMdoDeliveryDetailsList(Context context, String deliveryId) {
        // Line details here come from the wholesale delivery-line table, not the sales order
        // tables used by getDeliveryDetailss.
        mdoDeliveryDetailsList = new ArrayList<>();
        Log.e("deliver_id", deliveryId);
        Cursor cursor = context.getContentResolver().query(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI,
                new String[]{"DISTINCT sku_name", "sku_price", "order_qty", "order_amount", "sku_ctn_size",
                        "sku_id", "order_id"}
                , "order_id = ?", new String[]{deliveryId}, null);
        if (cursor.moveToFirst()) {
            do {
                String skuName = cursor.getString(0);
                String price = cursor.getString(1);
                String quantityStr = cursor.getString(2);
                String totalAmount = cursor.getString(3);
                String ctnSize = cursor.getString(4);
                String skuId = cursor.getString(5);
                String orderID = cursor.getString(6);
                // Plain Java integer division and remainder: 30 and 12 give ctn 2 and pcs 6. A
                // ctnSize of "0" throws ArithmeticException, and a null or non-numeric string
                // throws NumberFormatException, which stops the whole list.
                String ctn = String.valueOf(Integer.parseInt(quantityStr) / Integer.parseInt(ctnSize));
                String pcs = String.valueOf(Integer.parseInt(quantityStr) % Integer.parseInt(ctnSize));
                // Here ctnSize fills the seventh slot and quantityStr the last one, which differs
                // from the layout getDeliveryDetailss uses.
                mdoDeliveryDetailsList.add(new MdoDeliveryDetails(skuName, pcs, ctn, totalAmount, price, skuId, ctnSize, orderID,"0", quantityStr));
                Log.e("skuNsmeTest", "onCreate: " + skuName + "-");
            } while (cursor.moveToNext());
        }

        return mdoDeliveryDetailsList;
    }

    /**
     * outlet_id is written as the header's column_id and routId as total_deliver_qty. The same id
     * then selects the rows to move to status_id 2 and becomes the order_id of every copied line.
     */
    public void insertWholesalerData(String outlet_id, String routId,Context context,String totalPrice) {
        ContentValues cv = new ContentValues();
        cv.put("column_id", outlet_id);
        cv.put("total_deliver_amount", totalPrice);
        cv.put("total_deliver_qty", routId);
        cv.put("is_synced", 0);
        mContentResolver.insert(DataContract.tbldWholeDelivery.CONTENT_URI, cv);
        ContentValues contentValues =new ContentValues();
        contentValues.put("status_id",2);
        mContentResolver.update(DataContract.tbldWholesaleDelivery.CONTENT_URI,contentValues,
                "column_id=?", new String[]{outlet_id});
        Log.e(TAG, "insert: TBLT_WHOLESALE_DELIVERY_DATA" );
        // The header is inserted before the lines, so a failure while copying lines can leave a
        // header with no lines.
        insertWholesaleLine(outlet_id,String.valueOf(totalPrice),context);
    }

    public void insertWholesaleLine(String wholesalerOrder_id, String orderTotalAmmount, Context context){
        // The lines to copy are read back from the wholesale delivery-line table for this order.
        // This also replaces mdoDeliveryDetailsList.
        List<MdoDeliveryDetails> deliveryDetails1 = getMdoDeliveryDetailsList(context,wholesalerOrder_id);
        // One delivery-line row is inserted per detail, with is_synced "0". An order with no lines
        // inserts nothing.
        for(int i=0; i<deliveryDetails1.size(); i++){
            MdoDeliveryDetails wholesalerPlaceOrderModel = deliveryDetails1.get(i);
            System.out.println("wholesaleLineOrder_id==> "+wholesalerOrder_id);
            ContentValues cv = new ContentValues();
            cv.put("sku_id", wholesalerPlaceOrderModel.skuID);
            cv.put("order_id", wholesalerOrder_id);
            cv.put("delivered_qty", wholesalerPlaceOrderModel.orderQty);
            cv.put("delivered_amount", wholesalerPlaceOrderModel.getTotalvalue());
            cv.put("is_synced","0");
            Log.e("Nothing","insertSalesOrderLine: Sales ORder dump "+wholesalerPlaceOrderModel.orderQty);
            mContentResolver.insert(DataContract.tbldWholeDeliveryLine.CONTENT_URI, cv);
            Log.e(TAG, "insert: tbld_whole_sale_delivery_line" );
        }
    }



    /**
     * Builds one request parameter list per header still at is_synced '0': its id, its amount, and
     * its lines serialized as a JSON array string under SalesOrderLine.
     */
    public ArrayList<ArrayList<NameValuePair>> getDeliveredOrder() {
        ArrayList<ArrayList<NameValuePair>> orderList = new ArrayList<ArrayList<NameValuePair>>();
        Cursor mCursor = mContentResolver.query(DataContract.tbldWholeDelivery.CONTENT_URI,
                new String[]{"column_id", "total_deliver_amount"},
                "is_synced='0'", null, null);
        if (mCursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> del = new ArrayList<>();
                del.add(new BasicNameValuePair("column_id", mCursor.getString(0)));
                del.add(new BasicNameValuePair("total_deliver_amount", mCursor.getString(1)));
                del.add(new BasicNameValuePair("SalesOrderLine", getDeliveryOrderLines(mCursor.getString(0)).toString()));
                // This repeats the line query just for logging, so every header queries its lines
                // twice.
                Log.e("SalesOrderLine",getDeliveryOrderLines(mCursor.getString(0)).toString());
                orderList.add(del);
            } while (mCursor.moveToNext());
        }
        return orderList;
    }

    /**
     * Returns a JSON array with one object per line, holding sku_id, delivered_qty and
     * delivered_amount as strings. An order with no lines gives an empty array.
     */
    public JSONArray getDeliveryOrderLines(String deliv_id) {
        JSONArray detailsList = new JSONArray();
        HashMap<String, String> details;
        Cursor mCursor = mContentResolver.query(DataContract.tbldWholeDeliveryLine.CONTENT_URI,
                new String[]{"sku_id", "delivered_qty", "delivered_amount"},
                "order_id=?", new String[]{deliv_id}, null);
        if (mCursor.moveToFirst()) {
            do {
                details = new HashMap<>();
                details.put("sku_id", mCursor.getString(0));
                details.put("delivered_qty", mCursor.getString(1));
                details.put("delivered_amount", mCursor.getString(2));
                detailsList.put(new JSONObject(details));
            } while (mCursor.moveToNext());
        }
        return detailsList;
    }


    /**
     * Sets the order row with this id to so_status 5, stores the delivered total, stamps today's
     * date from SSCalendar and resets mobile1 to 0.
     */
    public void UpdateStatus(String orderId, String totalDqty) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("mobile1", 0);
        contentValues.put("so_status", 5);
        contentValues.put("total_delivered", totalDqty);
        contentValues.put("delivery_date",  SSCalendar.getCurrentDate());
        mContentResolver.update(
                DataContract.tbldsalesdelivery.CONTENT_URI,
                contentValues,
                "id = ?", new String[]{orderId});
    }


    /**
     * Marks the header (matched on column_id) and its lines (matched on order_id) as is_synced 1.
     * The two match because insertWholesalerData writes the same id into both, and
     * getDeliveredOrder then stops returning the order.
     */
    public void updateSynced(String order_id1) {
        Log.e("server_columnId",order_id1);
        Log.e("OrderId","order_id");
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        mContentResolver.update(DataContract.tbldWholeDelivery.CONTENT_URI,
                cv,
                "column_id=?", new String[]{order_id1});

        ContentValues cv2 = new ContentValues();
        cv2.put("is_synced", 1);
        mContentResolver.update(DataContract.tbldWholeDeliveryLine.CONTENT_URI,
                cv2,
                "order_id=?", new String[]{order_id1});
    }

}
