/*
 * Reads and writes the local wholesale delivery tables, using the ContentResolver for single-table
 * work and raw SQL through a new DBHandler for multi-table joins. Cursor rows become
 * WholesaleDeliveryItems, WholesaleDeliveryOrderLine and WholesaleDeliveryDetails lists, with
 * ordered quantities split into cartons and leftover pieces by carton size. For upload,
 * UpdateStatus sets mobile1 to 0 on a sales delivery, getDeliveredOrder gathers such rows with
 * their lines as name-value pairs, and updateSynced sets mobile1 to 1. Slab targets follow the
 * same cycle through insertTarget, getSlabData and updateSlapSynced.
 */
package com.example.whole.seller.WholeSaleDelivery.Model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class WholesaleDeliveryModelsDB {
	private static final String TAG = "WholesaleDeliveryModels";
	/**
	 * Most provider calls use this resolver; getSubRouteList uses the resolver of the context it
	 * is given instead.
	 */
	private final ContentResolver resolver;
	private final UserSessionManager session;
	private DBHandler mOpenHelper;
	/**
	 * Each list field is replaced at the start of its method and then returned, so it holds only
	 * the latest result; getDeliveryDetailss and getWholesalesDetails share
	 * wholesaleDeliveryDetailsList.
	 */
	private List<WholesaleDeliveryItems> subRouteList;
	private List<WholesaleDeliveryItems> itemList;
	private List<WholesaleDeliveryOrderLine> deliLine;
	private List<WholesaleDeliveryDetails> wholesaleDeliveryDetailsList;

	public WholesaleDeliveryModelsDB(ContentResolver resolver, Context _context) {
		this.resolver = resolver;
		session = new UserSessionManager(_context);
	}

	public List<WholesaleDeliveryItems> getRoute() {
		ContentResolver resolver = this.resolver;
		subRouteList = new ArrayList<>();
		// The DISTINCT prefix on the first projected column yields one row per distinct route id
		// and name pair once the projection is written after SELECT; with no selection, every
		// route in the module table is considered.
		String[] projection = {"DISTINCT route_id", "route_name"};
		Cursor cursor = resolver.query(DataContract.tblddeliveryModule.CONTENT_URI, projection, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				String id = cursor.getString(0);
				String route_name = cursor.getString(1);
				WholesaleDeliveryItems item = new WholesaleDeliveryItems(id, route_name);
				subRouteList.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return subRouteList;
	}

	public List<WholesaleDeliveryItems> getSubRouteList(Context context) {
		itemList = new ArrayList<>();
		ContentResolver resolver = context.getContentResolver();
		String[] projection = {"DISTINCT sub_route_id", "sub_route_name"};
		Cursor cursor = resolver.query(DataContract.tblddeliveryModule.CONTENT_URI, projection, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				String id = cursor.getString(0);
				String sub_route_name = cursor.getString(1);
				WholesaleDeliveryItems item = new WholesaleDeliveryItems(id, sub_route_name);
				itemList.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return itemList;
	}

	public List<WholesaleDeliveryOrderLine> getLists(Context context, String market_id, String order_date) {
		deliLine = new ArrayList<>();
		mOpenHelper = new DBHandler(context);
		SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();

		// Returns one row per order (grouped by t1.id) for the market and date, limited to status
		// 2 and to lines of order type 1. The t3 subquery takes each SKU's largest qty as its
		// carton size; each line splits into whole cartons and leftover pieces, summed per order.
		// Example: 25 ordered at price 10 with carton size 12 gives ctn 2, piece 1, amount 250.
		String query = " SELECT t1.id, t1.outlet_id, t1.outlet_code, t1.outlet_name, round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, " +
				" t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2) " +
				" as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece " +
				" FROM TBLT_DELIVERY_ORDER as t1 " +
				" INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id and t2.sku_order_type_id=1 " +
				" INNER JOIN ( SELECT sku_id, max(qty) as qty " +
				" FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id " +
				" where t1.market_id = ? AND t1.order_date = ? AND t1.so_status = 2 group by t1.id ";
		// String.valueOf turns a null argument into the text "null", which is bound as that
		// literal rather than as SQL NULL.
		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(market_id), String.valueOf(order_date)});

		if (cursor.moveToFirst()) {
			do {
				String id = cursor.getString(0);
				String outlet_id = cursor.getString(1);
				String outlet_code = cursor.getString(2);
				String outlet_name = cursor.getString(3);
				String amount = cursor.getString(4);
				// Column 5 is so_status, always 2 under the WHERE clause, and it fills the
				// so_status slot of the order line.
				String quantity_ordered = cursor.getString(5);
				String ctn = cursor.getString(6);
				String piece = cursor.getString(7);

				WholesaleDeliveryOrderLine deliOrderLine = new WholesaleDeliveryOrderLine(id, outlet_id, outlet_code, outlet_name, amount, quantity_ordered, ctn, piece);
				deliLine.add(deliOrderLine);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return deliLine;
	}

	public List<WholesaleDeliveryDetails> getDeliveryDetailss(Context context, String so_id) {
		wholesaleDeliveryDetailsList = new ArrayList<>();
		mOpenHelper = new DBHandler(context);
		SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();

		// Joins each type-1 line to its SKU and to every unit row with qty above 1, so a SKU with
		// several such units yields one row per unit. The total uses the SKU default price, not
		// the line's sale price. Example: 25 ordered, unit qty 12, price 10 gives ctn 2, pcs 1,
		// total 250 when the columns hold integers.
		String query = "SELECT t3.sku_name,t2.sku_id,round(t2.quantity_ordered / t4.qty) as order_ctn, round(t2.quantity_ordered % t4.qty) as order_pcs, t3.sku_default_price as unit_sales_pice, round( t2.quantity_ordered * t3.sku_default_price,2) as total," +
				"t4.qty as qty, t2.so_id, t4.column_id " +
				"from TBLT_DELIVERY_ORDER as t1 " +
				"inner join TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id " +
				"inner join tbl_sku as t3 on t2.sku_id = t3.sku_id " +
				"inner join tbl_sku_mou as t4 on t2.sku_id = t4.sku_id and t4.qty >1 " +
				"where t1.id = ?  and t2.sku_order_type_id in(1)";

		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(so_id)});

		if (cursor.moveToFirst()) {
			do {
				String skuName = cursor.getString(0);
				String skuID = cursor.getString(1);
				String ctn = cursor.getString(2);
				String pieces = cursor.getString(3);
				String unitvalue = cursor.getString(4);
				String totalvalue = cursor.getString(5);
				String qty = cursor.getString(6);
				String so = cursor.getString(7);
				String id = cursor.getString(8);

				// The unit's column_id becomes the detail id, the unit qty becomes ctnsize, and
				// orderQty is fixed at "0".
				WholesaleDeliveryDetails details = new WholesaleDeliveryDetails(skuName, pieces, ctn, totalvalue, unitvalue, skuID, qty, so, id,"0");
				wholesaleDeliveryDetailsList.add(details);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return wholesaleDeliveryDetailsList;
	}

	public List<WholesaleDeliveryDetails> getWholesalesDetails(Context context, String order_date) {
		wholesaleDeliveryDetailsList = new ArrayList<>();
		mOpenHelper = new DBHandler(context);
		SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();

		final ContentResolver resolver = context.getContentResolver();

		// The WHERE on twdd.order_date drops line rows with no matching header, because their
		// joined order_date is NULL; rows come highest column_id first.
		String query = "SELECT thddl.sku_name, thddl.sku_price, thddl.order_qty, thddl.order_amount, thddl.sku_ctn_size, " +
				"thddl.sku_id, thddl.sales_order_id " +
				"FROM TBLT_WHOLSALE_DELIVERY_DATA_LINE AS thddl " +
				" LEFT JOIN TBLT_WHOLESALE_DELIVERY_DATA AS twdd " +
				"ON thddl.sales_order_id = twdd.sales_order_id " +
				"WHERE twdd.order_date = ? " +
				"ORDER BY thddl.column_id DESC";
		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(order_date)});

		if (cursor.moveToFirst()) {
			do {
				String skuName = cursor.getString(0);
				// This holds sku_price, which is passed on as the unit value.
				String piece = cursor.getString(1);
				String quantityOrdered = cursor.getString(2);
				String totalAmount = cursor.getString(3);
				String ctnSize = cursor.getString(4);
				String skuId = cursor.getString(5);
				String columnId = cursor.getString(6);
				// Cartons and pieces are computed here with integer math, e.g. 25 ordered with
				// carton size 12 gives ctn "2" and pcs "1"; a null or non-numeric value throws
				// NumberFormatException, and a carton size of 0 throws ArithmeticException.
				String ctn = String.valueOf(Integer.parseInt(quantityOrdered) / Integer.parseInt(ctnSize));
				String pcs = String.valueOf(Integer.parseInt(quantityOrdered) % Integer.parseInt(ctnSize));
				// so_id receives sales_order_id (held in columnId), and id is fixed at "0".
				WholesaleDeliveryDetails details = new WholesaleDeliveryDetails(skuName, pcs, ctn, totalAmount, piece, skuId, ctnSize, columnId, "0",quantityOrdered);
				wholesaleDeliveryDetailsList.add(details);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return wholesaleDeliveryDetailsList;
	}

	public void insertWholesalerData(String columnId, String total_qty, Context _context, String totalPrice) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("column_id", columnId);

		initialValues.put("total_deliver_amount", totalPrice);
		initialValues.put("total_deliver_qty", total_qty);

		initialValues.put("is_synced", 0);

		resolver.insert(DataContract.tbldWholeDelivery.CONTENT_URI, initialValues);
	}

	/**
	 * Each sales delivery row with mobile1 '0' becomes one list of pairs: column_id,
	 * delivery_date, so_status, total_delivered, mobile1, then SalesOrderLine holding the JSON
	 * text of that row's lines. A row keeps being returned until updateSynced sets mobile1 to 1.
	 */
	public ArrayList<ArrayList<NameValuePair>> getDeliveredOrder() {
		ArrayList<ArrayList<NameValuePair>> finalResult = new ArrayList<>();
		String[] columns = {"column_id",
				"delivery_date",
				"total_delivered",
				"so_status",
				"mobile1"};

		Cursor cursorViewMaster = resolver.query(DataContract.tbldsalesdelivery.CONTENT_URI, columns, "mobile1='0'", null, null);
		if (cursorViewMaster.moveToFirst()) {
			do {
				ArrayList<NameValuePair> httpPostParam = new ArrayList<>();

				BasicNameValuePair row = new BasicNameValuePair("column_id", cursorViewMaster.getString(0));
				httpPostParam.add(row);

				row = new BasicNameValuePair("delivery_date", cursorViewMaster.getString(1));
				httpPostParam.add(row);

				// Cursor indices follow the columns array, so so_status is index 3 and
				// total_delivered index 2, even though they are added in the other order.
				row = new BasicNameValuePair("so_status", cursorViewMaster.getString(3));
				httpPostParam.add(row);

				row = new BasicNameValuePair("total_delivered", cursorViewMaster.getString(2));
				httpPostParam.add(row);

				row = new BasicNameValuePair("mobile1", cursorViewMaster.getString(4));
				httpPostParam.add(row);

				row = new BasicNameValuePair("SalesOrderLine", getDeliveryOrderLines(cursorViewMaster.getString(0)).toString());
				httpPostParam.add(row);

				finalResult.add(httpPostParam);
			} while (cursorViewMaster.moveToNext());
		}
		cursorViewMaster.close();
		return finalResult;
	}

	/**
	 * Builds one JSON object with sku_id and ctn for each completed order line matching columnID;
	 * when no lines match, the array is empty and is sent as "[]".
	 */
	public JSONArray getDeliveryOrderLines(String columnID) {
		JSONArray finalResult = new JSONArray();
		String[] columns = {"sku_id",
				"ctn"};

		Cursor cursorViewMaster = resolver.query(DataContract.tbld_delivery_order_complete.CONTENT_URI, columns, "column_id=?", new String[]{columnID}, null);
		if (cursorViewMaster.moveToFirst()) {
			do {
				HashMap<String, String> postData = new HashMap<>();
				postData.put("sku_id", cursorViewMaster.getString(0));
				postData.put("ctn", cursorViewMaster.getString(1));
				finalResult.put(new JSONObject(postData));
			} while (cursorViewMaster.moveToNext());
		}
		cursorViewMaster.close();
		return finalResult;
	}

	/**
	 * Matches the delivery by id, sets status 5 with today's date and the delivered amount, and
	 * sets mobile1 to 0 so getDeliveredOrder picks it up for upload.
	 */
	public void UpdateStatus(String soId, String total_deliver_amount) {
		final ContentResolver resolver = this.resolver;
		final ContentValues endPatchArguments = new ContentValues();

		endPatchArguments.put("mobile1", 0);
		endPatchArguments.put("so_status", 5);
		endPatchArguments.put("total_delivered", total_deliver_amount);
		endPatchArguments.put("delivery_date", SSCalendar.getCurrentDate());

		resolver.update(DataContract.tbldsalesdelivery.CONTENT_URI, endPatchArguments, "id = ?", new String[]{soId});
	}

	/**
	 * Matches on column_id in both tables: mobile1 becomes 1 on the sales delivery so
	 * getDeliveredOrder skips it, and is_synced becomes 1 on its completed lines. These are two
	 * separate updates.
	 */
	public void updateSynced(String server_columnId) {
		final ContentResolver resolver = this.resolver;
		Log.e("server_columnId", server_columnId);
		ContentValues values = new ContentValues();
		values.put("mobile1", 1);
		resolver.update(DataContract.tbldsalesdelivery.CONTENT_URI, values, "column_id=?", new String[]{server_columnId});

		ContentValues endPatchArguments = new ContentValues();
		endPatchArguments.put("is_synced", 1);
		resolver.update(DataContract.tbld_delivery_order_complete.CONTENT_URI, endPatchArguments, "column_id=?", new String[]{server_columnId});
	}

	/**
	 * Returns every slab row with is_synced '0', as insertTarget writes it, as one list of
	 * column_id, slab_id, emp_id and is_synced.
	 */
	public ArrayList<ArrayList<NameValuePair>> getSlabData() {
		String[] columns = {"column_id",
				"slab_id",
				"emp_id",
				"is_synced"};

		ArrayList<ArrayList<NameValuePair>> finalResult =
				new ArrayList<>();
		Cursor cursorViewMaster = resolver.query(DataContract.tbldSlabData.CONTENT_URI, columns, "is_synced='0'", null, null);
		if (cursorViewMaster.moveToFirst()) {
			do {
				ArrayList<NameValuePair> httpPostParam = new ArrayList<>();

				BasicNameValuePair row = new BasicNameValuePair("column_id", cursorViewMaster.getString(0));
				httpPostParam.add(row);

				row = new BasicNameValuePair("slab_id", cursorViewMaster.getString(1));
				httpPostParam.add(row);

				row = new BasicNameValuePair("emp_id", cursorViewMaster.getString(2));
				httpPostParam.add(row);

				row = new BasicNameValuePair("is_synced", cursorViewMaster.getString(3));
				httpPostParam.add(row);

				finalResult.add(httpPostParam);
			} while (cursorViewMaster.moveToNext());
		}
		cursorViewMaster.close();
		return finalResult;
	}

	/**
	 * Keeps the slab_id and date of the last row the cursor returns for the employee; no sort
	 * order is given, so which row comes last depends on the provider. With no rows, the defaults
	 * "0-0-0" and "0" stand.
	 */
	public String getSlapSelection(String emp_id) {
		String date = "0-0-0";
		String slab_id = "0";
		String[] columns = {"slab_id",
				"date"};
		Cursor cursor = resolver.query(DataContract.tbldSlabData.CONTENT_URI, columns, "emp_id = ?", new String[]{emp_id}, null);
		if (cursor.moveToFirst()) {
			do {
				slab_id = cursor.getString(0);
				date = cursor.getString(1);
			} while (cursor.moveToNext());
		}
		cursor.close();
		String cDate = SSCalendar.getCurrentDate();
		// Both dates need at least two dash-separated parts or indexing [1] throws, and a null
		// stored date throws on split.
		String[] splitDate = date.split("-");
		String[] cSplitDate = cDate.split("-");
		Log.e("CHECK_DATE", date + "##" + cDate);
		// Only the second dash-separated field is compared: the slab is returned when it equals
		// today's, otherwise "0".
		if (splitDate[1].equals(cSplitDate[1])) {
			return slab_id;
		} else {
			return "0";
		}
	}

	public void updateSlapSynced(String server_columnId) {
		Log.e(TAG, "server_columnId: " + server_columnId);
		ContentValues endPatchArguments = new ContentValues();
		endPatchArguments.put("is_synced", 1);
		// Matches on slab_id, so every slab row with that slab_id is marked synced.
		resolver.update(DataContract.tbldSlabData.CONTENT_URI, endPatchArguments, "slab_id=?", new String[]{server_columnId});
	}

	/**
	 * New rows get today's date, the session's employee id and is_synced "0", so getSlabData
	 * returns them until updateSlapSynced marks them.
	 */
	public void insertTarget(String slab_id) {
		ContentValues initialValues1 = new ContentValues();
		initialValues1.put("slab_id", slab_id);

		initialValues1.put("date", SSCalendar.getCurrentDate());
		initialValues1.put("emp_id", session.getEmpId());

		initialValues1.put("is_synced", "0");
		resolver.insert(DataContract.tbldSlabData.CONTENT_URI, initialValues1);
	}
}
