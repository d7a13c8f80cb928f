/*
 * Gathers purchase orders not yet synced, together with their lines, into payloads for upload, and
 * later marks an order as synced. getRecievedOrder selects orders whose is_synced is '0'. For each
 * order it calls getRecievedOrderLines and embeds that line array as text under
 * "RecievedOrderLine". updateSynced sets is_synced to 1 on one order, which removes it from later
 * getRecievedOrder results.
 */
package com.example.whole.seller.Goods;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GoodRecievedModel {

	ContentResolver contentResolver;
	EmployeeDetails ES;
	ExceptionSesssion exp;
	UserSessionManager session;

	/**
	 * The resolver serves every query and update here; the Context is only used to build the three
	 * session helpers.
	 */
	public GoodRecievedModel(ContentResolver contentResolver, Context context) {
		this.contentResolver =  contentResolver ;
		ES =  new EmployeeDetails(context);
		exp = new ExceptionSesssion(context);
		session= new UserSessionManager(context);

	}

	/**
	 * Returns one pair list per unsynced order, each with five pairs in the fixed order id,
	 * status, total_delivered, is_synced, RecievedOrderLine; returns an empty list when no order
	 * matches.
	 */
	public ArrayList<ArrayList<NameValuePair>> getRecievedOrder() {


		ArrayList<ArrayList<NameValuePair>> OrderArray = new ArrayList<>();

		String[] projection = new String[]{
				"id",
				"status",
				"total_delivered",
				"is_synced",
		};

		// Compares with the text '0', so rows whose is_synced is 1 or NULL are left out.
		String whereClause = "is_synced='0'";

		Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrder.CONTENT_URI, projection, whereClause,
				null, null);
		if (cursor.moveToFirst()) do {

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

			nameValuePairs.add(new BasicNameValuePair("id", cursor.getString(0)));
			nameValuePairs.add(new BasicNameValuePair("status", cursor.getString(1)));
			nameValuePairs.add(new BasicNameValuePair("total_delivered", cursor.getString(2)));
			nameValuePairs.add(new BasicNameValuePair("is_synced", cursor.getString(3)));
			// The line array is turned into JSON text with toString, so the server receives a
			// string such as [{"po_id":"7",...}] rather than a nested object.
			nameValuePairs.add(new BasicNameValuePair("RecievedOrderLine", getRecievedOrderLines(cursor.getString(0)).toString()));


			OrderArray.add(nameValuePairs);

		} while (cursor.moveToNext());

		return OrderArray;
	}


	/**
	 * Builds one JSONObject per line whose po_id equals the given id, from five columns; returns
	 * an empty array when the order has no lines.
	 */
	public JSONArray getRecievedOrderLines(String po_id) {


		JSONArray RecievedOrderlines = new JSONArray();

		String[] projection = new String[]{
				"po_id",
				"sku_id",
				"quantity_received",
				"is_synced",
				"db_id",
		};

		String whereClause = "po_id=?";

		Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI, projection, whereClause,
				new String[]{po_id}, null);
		if (cursor.moveToFirst()) do {

			HashMap<String, String> detail = new HashMap<>();

			detail.put("po_id", cursor.getString(0));
			detail.put("sku_id", cursor.getString(1));
			detail.put("quantity_received", cursor.getString(2));
			detail.put("is_synced", cursor.getString(3));
			detail.put("db_id", cursor.getString(4));

			JSONObject jsonObject = new JSONObject(detail);

			RecievedOrderlines.put(jsonObject);

		} while (cursor.moveToNext());

		cursor.close();
		return RecievedOrderlines;
	}


    /**
     * Marks only the order row; the is_synced values of its lines are not changed here.
     */
    public void updateSynced(String id) {

        Log.e("server_columnId",id);

        ContentValues contentValues = new ContentValues();
        contentValues.put("is_synced", 1);

        contentResolver.update(DataContract.TblPurchaseOrder.CONTENT_URI, contentValues, "id=?", new String[]{id});



    }
}
