/*
 * Shows the SKU lines of one delivery order, chosen by the "__Id" intent extra, in a recycler list
 * with back, cancel and save controls that each close the screen. The lines come through
 * RetailerDeliveryModelsDB over the content resolver, and a fresh adapter is built on every
 * resume, so changes made in the edit screen appear on return. insertSalesOrderLineList copies the
 * same lines into the completed-delivery table with is_synced set to "0". Details fills the outlet
 * header from a direct SQLite summary of that outlet's orders.
 */
package com.example.whole.seller.RetailerDelivery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.RetailerDelivery.Adapters.RetailerDeliveryDetailsAdapter;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryDetails;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryModelsDB;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class RetailerSingleDeliveryActivity extends AppCompatActivity {

    RetailerDeliveryModelsDB DB;
    TextView orderId, outletName, outletCode, ownerName, ownerPhone;
    RetailerDeliveryDetailsAdapter DDA;
    RecyclerView recyclerView;
    ContentResolver resolver;
    /**
     * Outlet code from the "D_outletcode" extra; it is written into every completed-delivery row.
     */
    String code;
    private static final String TAG = RetailerSingleDeliveryActivity.class.getName();
    DBHandler mOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_delivery);
        ImageView img = (ImageView) findViewById(R.id.backBtn);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DB = new RetailerDeliveryModelsDB(getContentResolver());
        resolver = getApplicationContext().getContentResolver();
        outletName = findViewById(R.id.D_outletName);
        outletCode = findViewById(R.id.D_outletcode);
        ownerName = findViewById(R.id.D_ownerName);
        ownerPhone = findViewById(R.id.D_mobileNo);
        orderId = findViewById(R.id.D_orderno);
        // getExtras() must be non-null here, so the launching intent has to carry "__Id"; without
        // any extras this line throws a NullPointerException.
        DDA = new RetailerDeliveryDetailsAdapter(RetailerSingleDeliveryActivity.this, DB.getRetailerDeliveryDetailss(RetailerSingleDeliveryActivity.this, getIntent().getExtras().getString("__Id")));
        recyclerView.setAdapter(DDA);
        code = getIntent().getExtras().getString("D_outletcode");
        TextView backbtn = findViewById(R.id.logo);


        Button btn = findViewById(R.id.cancelID);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn1 = findViewById(R.id.saveID);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    public void insertSalesOrderLineList() {
        // A single ContentValues object is reused across the loop, but every key is put again on
        // each pass, so each insert carries only the current line's values.
        ContentValues values = new ContentValues();
        List<RetailerDeliveryDetails> listsa = new ArrayList<>();
        listsa = DB.getRetailerDeliveryDetailss(RetailerSingleDeliveryActivity.this, getIntent().getExtras().getString("__Id"));
        for (int x = 0; x < listsa.size(); x++) {
            RetailerDeliveryDetails deliveryDetails = listsa.get(x);
            values.put("column_id", deliveryDetails.getSo_id());
            values.put("outlet_code", code);
            // The order id is read back from the header view, so Details must have filled that
            // view first for the id to appear in the row.
            values.put("order_id", String.valueOf(orderId.getText()));
            values.put("sku_id", deliveryDetails.getSkuID());
            values.put("pcs", deliveryDetails.getPcs());
            values.put("ctn", deliveryDetails.getCtn());
            values.put("price", deliveryDetails.getTotalvalue());
            values.put("is_synced", "0");

            // Each line is inserted as its own row; an empty list inserts nothing.
            resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI, values);
        }

    }

    private void Details(String outletCodeValue) {
        // Reads SQLite directly through DBHandler instead of going through the content resolver.
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Summarises each order (grouped by t1.id) for the outlet. The amount is the sum of
        // quantity times unit price, rounded to 2 places. t3 takes the largest qty per SKU from
        // tbl_sku_mou as the carton size; ctn is the whole cartons and piece is the remainder. For
        // example, 25 ordered with a size of 12 gives ctn 2 and piece 1. The inner joins drop
        // lines whose SKU has no tbl_sku_mou row.
        String query1 = " SELECT t1.outlet_owner_name, t1.outlet_id, t1.outlet_code, t1.outlet_name,t1.mobile1, round(sum(t2.quantity_ordered * t2.unit_sale_price),2)" +
                " as amount,  t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2)" +
                "  as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece FROM TBLT_DELIVERY_ORDER as t1 " +
                " INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id " +
                " INNER JOIN ( SELECT sku_id, max(qty) as qty " +
                " FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id where t1.outlet_code=? group by t1.id ";


        Log.e("MdoDeliveryDetails", "getLists: " + query1);
        Cursor cr1 = db.rawQuery(query1, new String[]{outletCodeValue});
        // Column indices follow the SELECT list (0 owner name, 2 code, 3 name, 4 mobile). Each row
        // overwrites the header, so when the outlet has several orders the last row's values
        // remain.
        if (cr1.moveToFirst()) {
            do {
                outletName.setText(cr1.getString(3));
                outletCode.setText(cr1.getString(2));
                ownerPhone.setText(cr1.getString(4));
                ownerName.setText(cr1.getString(0));
                orderId.setText(getIntent().getExtras().getString("__Id"));
            } while (cr1.moveToNext());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // A new query and a new adapter on every resume, which picks up edits. Since onResume
        // always follows onCreate, this also replaces the list loaded there at once.
        DDA = new RetailerDeliveryDetailsAdapter(RetailerSingleDeliveryActivity.this, DB.getRetailerDeliveryDetailss(RetailerSingleDeliveryActivity.this, getIntent().getExtras().getString("__Id")));
        recyclerView.setAdapter(DDA);
        DDA.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // With false, moveTaskToBack moves the task to the background only if this activity is the
        // root of its task; otherwise back does nothing.
        moveTaskToBack(false);
    }
}
