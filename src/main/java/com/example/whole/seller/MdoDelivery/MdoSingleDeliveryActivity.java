/*
 * Shows one delivery, identified by the "__Id" intent extra: its line items in a list and, above
 * them, the outlet and order header taken from the wholesale delivery table. Save copies every
 * line item into the completed-delivery table, marked as unsynced, and then closes the screen. The
 * header must be loaded before saving, because the saved order id is read back from its on-screen
 * text. Each time the screen resumes, the list is rebuilt from storage.
 */
package com.example.whole.seller.MdoDelivery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.MdoDelivery.Adapters.MdoDeliveryDetailsAdapter;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryDetails;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryModelsDB;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class MdoSingleDeliveryActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    MdoDeliveryDetailsAdapter DDA;
    TextView outletName, outletCode, ownerName, ownerPhone, orderId;
    private static final String TAG = MdoSingleDeliveryActivity.class.getCanonicalName();
    MdoDeliveryModelsDB DB;
    String code;
    DBHandler mOpenHelper;
    ContentResolver resolver;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_mdodelivery);
        ImageView backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The application context is kept so that Details can query through its content resolver.
        mContext = getApplicationContext();
        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DB = new MdoDeliveryModelsDB(getContentResolver());
        resolver = getApplicationContext().getContentResolver();
        resolver = getApplicationContext().getContentResolver();
        outletName = (TextView) findViewById(R.id.D_outletName);
        outletCode = (TextView) findViewById(R.id.D_outletcode);
        ownerName = (TextView) findViewById(R.id.D_ownerName);
        ownerPhone = (TextView) findViewById(R.id.D_mobileNo);
        orderId = (TextView) findViewById(R.id.D_orderno);
        // Line items come from MdoDeliveryModelsDB, keyed by the same "__Id" extra used for the
        // header query.
        DDA = new MdoDeliveryDetailsAdapter(this, DB.getMdoDeliveryDetailsList(this, getIntent().getExtras().getString("__Id")));
        recyclerView.setAdapter(DDA);
        // Stores the "__Id" value in code before loading the header; insertSalesOrderLineList
        // later saves code as outlet_code.
        Details(code = getIntent().getExtras().getString("__Id"));
        TextView logo = (TextView) findViewById(R.id.logo);
        // Runs after Details, so the title shows the outlet name just loaded from the database.
        logo.setText(outletName.getText());
        Button cancelID = (Button) findViewById(R.id.cancelID);
        cancelID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button save = (Button) findViewById(R.id.saveID);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts all lines and then closes; the Cancel and back-arrow buttons close
                // without writing anything.
                insertSalesOrderLineList();
                finish();
            }
        });
    }

    /**
     * Re-reads the line items from storage instead of using the adapter's list, so the values
     * saved are the ones currently stored; an empty list inserts nothing.
     */
    public void insertSalesOrderLineList() {
        ContentValues values;
        // One ContentValues is reused for every row; each put replaces the previous row's value
        // for that key, so each insert carries only the current line's data.
        values = new ContentValues();
        List<MdoDeliveryDetails> DS = new ArrayList<>();
        DS = DB.getMdoDeliveryDetailsList(this, getIntent().getExtras().getString("__Id"));
        for (int i = 0; i < DS.size(); i++) {
            MdoDeliveryDetails demo = DS.get(i);
            values.put("column_id", demo.getSo_id());
            values.put("outlet_code", code);
            // The order id comes from the TextView that Details filled in, so Details must have
            // run first.
            values.put("order_id", String.valueOf(orderId.getText()));
            values.put("sku_id", demo.getSkuID());
            values.put("pcs", demo.getPcs());
            values.put("ctn", demo.getCtn());
            values.put("price", demo.getTotalvalue());
            // New rows start as "0", meaning not yet synced.
            values.put("is_synced", "0");
            resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI, values);
        }

    }

    /**
     * Fills the header views from the wholesale delivery rows whose column_id equals the given id.
     */
    private void Details(String outletCodeDb) {
        ContentResolver resolver = mContext.getContentResolver();
        // Prefixing the first column with DISTINCT turns the whole query into SELECT DISTINCT,
        // which collapses identical header rows.
        String columns[] = {"DISTINCT outlet_id", "outlet_owner_id", "outlet_name", "mobile", "sales_order_id"};
        Log.e("deliver_idSingleDwl", outletCodeDb);
        Cursor details = resolver.query(DataContract.tbldWholesaleDelivery.CONTENT_URI, columns, "column_id = " + outletCodeDb, null, null);
        // If several distinct rows match, each one overwrites the views, so the last one stays
        // displayed; with no match, the views keep their layout text.
        if (details.moveToFirst()) {
            do {
                outletCode.setText(details.getString(0));
                outletName.setText(details.getString(2));
                ownerPhone.setText(details.getString(3));
                ownerName.setText(details.getString(1));
                orderId.setText( details.getString(4));
                Log.e("outletNames", details.getString(2));
            } while (details.moveToNext());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // onResume also runs right after onCreate, and whenever the user returns from another
        // screen, so the adapter is rebuilt from the latest stored line items.
        DDA = new MdoDeliveryDetailsAdapter(this, DB.getMdoDeliveryDetailsList(this, getIntent().getExtras().getString("__Id")));
        recyclerView.setAdapter(DDA);
         DDA.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // screen stays on the stack as it was.
        super.moveTaskToBack(false);
    }
}
