package com.example.whole.seller.WholeSalerOrder.Model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gathers purchase orders not yet synced, together with their lines, as name/value pairs for
 * sending. It also marks an order as synced once it has been sent.
 */
public class WholesaleRecievedModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    ExceptionSesssion exp;
    UserSessionManager session;


    public WholesaleRecievedModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(context);
        exp = new ExceptionSesssion(context);
        session = new UserSessionManager(context);
    }

    /**
     * Returns one pair list per TblPurchaseOrder row whose is_synced is '0', or an empty list when
     * there are none. Each list holds id, status, total_delivered, is_synced and
     * RecievedOrderLine.
     */
    public ArrayList<ArrayList<NameValuePair>> getRecievedOrder() {
        ArrayList<ArrayList<NameValuePair>> pDSmodel = new ArrayList<>();
        Uri uri_m = DataContract.TblPurchaseOrder.CONTENT_URI;
        String[] ed_ddetails_m = new String[]{"id",
                "status",
                "total_delivered",
                "is_synced",
        };
        // updateSynced sets is_synced to 1, so an order drops out of this selection after it is
        // marked.
        String selection = "is_synced='0'";
        Cursor cc_m = contentResolver.query(uri_m, ed_ddetails_m, selection, null, null);
        if (cc_m.moveToFirst()) {
            do {
                ArrayList<NameValuePair> cc_productconfig = new ArrayList<>();
                cc_productconfig.add(new BasicNameValuePair("id", cc_m.getString(0)));
                cc_productconfig.add(new BasicNameValuePair("status", cc_m.getString(1)));
                cc_productconfig.add(new BasicNameValuePair("total_delivered", cc_m.getString(2)));
                cc_productconfig.add(new BasicNameValuePair("is_synced", cc_m.getString(3)));


                // Column 0 is the order id and selects that order's lines, so one extra query runs
                // per order. The pair value is the array's text, e.g.
                // [{"po_id":"7","sku_id":"15",...}].
                cc_productconfig.add(new BasicNameValuePair("RecievedOrderLine", getRecievedOrderLines(cc_m.getString(0)).toString()));


                pDSmodel.add(cc_productconfig);

            } while (cc_m.moveToNext());
        }
        return pDSmodel;
    }

    /**
     * Returns one JSON object per line whose po_id matches, or an empty array when none match.
     * Each object holds all five columns as strings.
     */
    public JSONArray getRecievedOrderLines(String order_id) {

        JSONArray jArray = new JSONArray();
        Uri uri = DataContract.TblPurchaseOrderLine.CONTENT_URI;
        String[] purchase_order_line = new String[]{"po_id",
                "sku_id",
                "quantity_received",
                "is_synced",
                "db_id",

        };
        String selection = "po_id=?";
        Cursor cursor = contentResolver.query(uri, purchase_order_line, selection, new String[]{String.valueOf(order_id)}, null);
        if (cursor.moveToFirst()) {
            do {
                Map<String, String> map = new HashMap<String, String>();
                map.put("po_id", cursor.getString(0));
                map.put("sku_id", cursor.getString(1));
                map.put("quantity_received", cursor.getString(2));
                map.put("is_synced", cursor.getString(3));
                map.put("db_id", cursor.getString(4));
                JSONObject jsonObj = new JSONObject(map);

                jArray.put(jsonObj);

            } while (cursor.moveToNext());
        }

        return jArray;
    }
    public void updateSynced(String server_po_id) {
        Log.e("server_columnId",server_po_id);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_synced",1);

        // The given value is matched against the local id column, the same one sent as "id" in
        // getRecievedOrder.
        contentResolver.update(DataContract.TblPurchaseOrder.CONTENT_URI,contentValues,"id=?",new String[]{server_po_id});
    }

}
