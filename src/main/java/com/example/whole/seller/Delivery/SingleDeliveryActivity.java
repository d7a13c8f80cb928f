/*
 * Shows one delivery order, with its lines in a list and its outlet details in a header. The lines
 * are loaded through DeliveryModelsDB for the "__Id" extra, and the header comes from a raw SQL
 * query on the outlet code. Save copies every line into the delivery-complete table marked
 * unsynced, then closes the screen; cancel and the back icon just close it. The list is rebuilt in
 * onResume, so it shows the stored lines each time the screen comes back to the front.
 */
package com.example.whole.seller.Delivery;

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

import com.example.whole.seller.Delivery.Adapters.DeliveryDetailsAdapter;
import com.example.whole.seller.Delivery.Model.DeliveryDetails;
import com.example.whole.seller.Delivery.Model.DeliveryModelsDB;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class SingleDeliveryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    DeliveryDetailsAdapter DDA;
    DeliveryModelsDB DB;
    TextView outletName,outletCode,ownerName,ownerPhone,orderId;
    ContentResolver resolver;
    DBHandler mOpenHelper;
    String  code;
    private static final String TAG = SingleDeliveryActivity.class.getCanonicalName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_delivery);
        ImageView iv= (ImageView)findViewById(R.id.backBtn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        DB = new DeliveryModelsDB(getContentResolver());

        resolver=getApplicationContext().getContentResolver();

        outletName = (TextView)findViewById(R.id.D_outletName);
        outletCode = (TextView) findViewById(R.id.D_outletcode);
        ownerName=(TextView) findViewById(R.id.D_ownerName);
        ownerPhone=(TextView)findViewById(R.id.D_mobileNo);
        orderId=(TextView)findViewById(R.id.D_orderno);
        // Lines are read by the order id in the "__Id" extra, while the header below is looked up
        // by outlet code.
        DDA = new DeliveryDetailsAdapter(SingleDeliveryActivity.this, DB.getDeliveryDetailss(this, getIntent().getExtras().getString("__Id")));
        recyclerView.setAdapter(DDA);
        code=getIntent().getExtras().getString("D_outletcode");

        // Must run before the title is set, since the title copies the outlet name that this call
        // writes.
        Details(code);

        TextView ot = (TextView)findViewById(R.id.logo);
        ot.setText(outletName.getText());

        Button button = (Button)findViewById(R.id.cancelID);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button button1 = (Button)findViewById(R.id.saveID);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertSalesOrderLineList();
                finish();
            }
        });

    }

    /**
     * One ContentValues object is reused, and every key is overwritten on each pass, so no value
     * carries over from the previous line. The lines are read again from storage, so changes made
     * since the list was built are included.
     */
    public void insertSalesOrderLineList(){
        ContentValues values = new ContentValues();
        List<DeliveryDetails> listItems = new ArrayList();
        listItems = DB.getDeliveryDetailss(this, getIntent().getExtras().getString("__Id"));
        DeliveryDetails obj0;
        for(int i = 0; i<listItems.size(); i++){
            obj0 = listItems.get(i);
            values.put("column_id", obj0.getSo_id());
            values.put("outlet_code", code);
            // The order id is taken from the header label, which Details fills from the "__Id"
            // extra.
            values.put("order_id", String.valueOf(orderId.getText()));
            values.put("sku_id", obj0.getSkuID());
            values.put("pcs", obj0.getPcs());
            values.put("ctn", obj0.getCtn());
            values.put("price", obj0.getTotalvalue());
            // is_synced "0" marks the row as not yet sent.
            values.put("is_synced", "0");
            resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI, values);
        }
    }


    /**
     * Reads the header with a direct database query rather than through the content provider.
     */
    private void Details(String code){
        String sqLiteQuery = "";
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db1 = mOpenHelper.getWritableDatabase();
        // The case size for each SKU is the largest qty in tbl_sku_mou. Each line's quantity is
        // split into whole cases and remaining pieces, e.g. 27 at qty 12 gives 2 cases and 3
        // pieces. The query returns one row per order of the outlet.
        sqLiteQuery = " SELECT t1.outlet_owner_name, t1.outlet_id, t1.outlet_code, t1.outlet_name,t1.mobile1, round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, "+
                " t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2)  as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece"+
                " FROM TBLT_DELIVERY_ORDER as t1 "+
                " INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id "+
                " INNER JOIN ( SELECT sku_id, max(qty) as qty "+
                " FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id" +
                " where t1.outlet_code=? group by t1.id ";
        Log.e("MdoDeliveryDetails", "getLists: "+sqLiteQuery );
        Cursor cursor = db1.rawQuery(sqLiteQuery, new String[]{code});
        if (cursor.moveToFirst()) {
            // Only name, code, phone and owner are used; when the outlet has several orders, the
            // last row wins.
            do {
                outletName.setText(cursor.getString(3));
                outletCode.setText(cursor.getString(2));
                ownerPhone.setText(cursor.getString(4));
                ownerName.setText(cursor.getString(0));
                orderId.setText(getIntent().getExtras().getString("__Id"));
            } while (cursor.moveToNext());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " );
        // The adapter is rebuilt here so quantities changed on another screen show when this one
        // returns.
        DDA = new DeliveryDetailsAdapter(SingleDeliveryActivity.this, DB.getDeliveryDetailss(this, getIntent().getExtras().getString("__Id")));
        recyclerView.setAdapter(DDA);
        DDA.notifyDataSetChanged();
    }
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing this screen; only cancel,
        // save and the back icon finish it.
        super.moveTaskToBack(false);
    }
}
