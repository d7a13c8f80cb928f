/*
 * Shows the order lines of one wholesale order and holds write helpers for purchase-order tables.
 * onCreate reads the order id, store name and column id from the launching intent. GoodSkuList
 * then loads the lines for that sales_order_id and splits each ordered quantity into cases and
 * leftover pieces for the list. onResume clears the current adapter and loads again.
 * updatePurchaseOrderLine writes received quantities per SKU and adds their value into
 * totalAmount, which updatepurchalineComments stores as total_delivered, so the line update must
 * come before the header update.
 */
package com.example.whole.seller.WholeSalerOrder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.WholeSalerOrder.Adapter.WholesaleEditListViewAdapter;
import com.example.whole.seller.WholeSalerOrder.Model.WholesaleListViewModel;

import java.util.ArrayList;
import java.util.List;

public class WholesaleEditActivity extends AppCompatActivity {
     String po_id;
     List<WholesaleListViewModel> goodlist;
     WholesaleEditListViewAdapter adapter;
     ListView goodsView;
     Context mContext;
     UserSessionManager session;
     TextView tvStoreName;
     EditText input;
     String column_id;
     String in;
     /**
      * Running sum of received value; nothing here resets it, so each updatePurchaseOrderLine call
      * adds to the previous total.
      */
     double totalAmount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_order_details);


        mContext = getApplicationContext();
        session = new UserSessionManager(getApplicationContext());
        goodlist = new ArrayList<WholesaleListViewModel>();

        ImageView imageView = findViewById(R.id.backBtn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             finish();
            }
        });




        goodsView = (ListView) findViewById(R.id.listview);

        TextView txtChalan = findViewById(R.id.chalanNo);
        tvStoreName = findViewById(R.id.tv_store_name);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with them, as WholesaleActivity does.
        txtChalan.setText("PO ID: "+getIntent().getExtras().getString("id"));
        tvStoreName.setText(getIntent().getExtras().getString("wholesaleName"));
        po_id=getIntent().getExtras().getString("id");
        column_id=getIntent().getExtras().getString("column_id");
        GoodSkuList();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The cast relies on the adapter set by GoodSkuList in onCreate, which always runs before
        // onResume.
        WholesaleEditListViewAdapter outletOrderAdapter=(WholesaleEditListViewAdapter)goodsView.getAdapter();
       outletOrderAdapter.clear();
        GoodSkuList();
        Log.e("Resssss", "onResume: res" );
    }

    public void GoodSkuList() {
        final ContentResolver r = mContext.getContentResolver();
        String PROJECTION[] = {"sku_name", "order_qty", "order_amount", "sku_ctn_size","free_qty"};

        // Only lines whose sales_order_id equals the order id passed in as "id" are loaded.
        String selection = "sales_order_id = ?";

        Cursor cursor = r.query(DataContract.tbldWholesaleOrderLine.CONTENT_URI, PROJECTION, selection,
                new String[]{po_id}, null);


        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(0);
                String orderQty = cursor.getString(1);
                String subTotal = cursor.getString(2);
                String freeQty = cursor.getString(4);
                String piceCase = cursor.getString(3);

                // Integer division gives the full cases and the modulus gives the loose pieces: 27
                // ordered with a carton size of 12 yields 2 cases and 3 pieces. A carton size of 0
                // throws ArithmeticException, and a non-numeric value throws
                // NumberFormatException.
                int caseQty = Integer.parseInt(orderQty)/Integer.parseInt(piceCase);
                int RemainderQty = Integer.parseInt(orderQty)%Integer.parseInt(piceCase);

                // Free quantity goes into the model next to the sub-total, and the last argument
                // is a fixed "0".
                goodlist.add(new WholesaleListViewModel(title,String.valueOf(caseQty),String.valueOf(RemainderQty),subTotal,freeQty,"0"));

            } while (cursor.moveToNext());
        }

        adapter = new WholesaleEditListViewAdapter(getApplicationContext(), R.layout.whole_sale_order_details, goodlist);
        goodsView.setAdapter(adapter);
    }

    public void updatepurchalineComments(String po_id){
        final ContentResolver contentResolver = getContentResolver();
        ContentValues cv = new ContentValues();

        // totalAmount is stored as text: 2 received at 15.5 plus 4 at 10 gives "71.0". is_synced
        // is reset to 0 along with the status change.
        cv.put("total_delivered", String.valueOf(totalAmount));
        cv.put("status", 5);
        cv.put("is_synced", 0);

        Log.e("ssss", "updatepurchaline: "+po_id);


        contentResolver.update(DataContract.TblPurchaseOrder.CONTENT_URI, cv, "id = ?", new String[]{po_id});

    }

    public void updatePurchaseOrderLine(String orderLineID){
         final ContentResolver contentResolver = getContentResolver();
         ContentValues cv = new ContentValues();
        // One ContentValues is reused for every line, and all three keys are overwritten on each
        // pass.
        for(WholesaleListViewModel wholesaleListViewModel: goodlist) {

            cv.put("is_synced", 0);
            cv.put("db_id", session.get_DB_ID());
            cv.put("quantity_received", wholesaleListViewModel.getQty_received());
            String unitPrice="0";
             // The update matches both po_id and sku_id, so a SKU changes only on this order.
             contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, cv, "po_id = ? AND sku_id = ?", new String[]{orderLineID, wholesaleListViewModel.getSku()});

           // The unit price comes from the primary SKU table, not the order line. A missing price
           // returns null, and parseDouble then throws.
           unitPrice=totalAmountDelivered(wholesaleListViewModel.getSku());

            double Amount=Double.parseDouble(wholesaleListViewModel.getQty_received())*Double.parseDouble(unitPrice);

            totalAmount=totalAmount+Amount;


        }


    }
    public String totalAmountDelivered(String SkuId){
        final ContentResolver r = getContentResolver();
        String PROJECTION[] = {"unit_price"};

        String selection = "sku_id = ?";

        // Stays null when no SKU row matches; when several rows match, the last row's unit_price
        // wins.
        String in = null;
        Cursor cursor = r.query(DataContract.tbl_primary_sku.CONTENT_URI, PROJECTION, selection,
                new String[]{SkuId}, null);


        if (cursor.moveToFirst()) {
            do {
                String unit_price = cursor.getString(0);
                 in=unit_price;


            } while (cursor.moveToNext());
        }
        return in;
    }
    public void qtyUpdateIntoReceived() {


        final ContentResolver r = getContentResolver();
        // Index 2 repeats order_qty, and index 3 is delivered_qty.
        String PROJECTION[] = {"sku_id", "order_qty", "order_qty","delivered_qty"};

        String selection = "sales_order_id = ?";

        Cursor cursor = r.query(DataContract.tbldWholesaleOrderLine.CONTENT_URI, PROJECTION, selection,
                new String[]{po_id}, null);


        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(1);
                String outletId = cursor.getString(0);
                String orderAmount = cursor.getString(2);
                String order_qty_case = cursor.getString(3);
                String is_new= cursor.getString(4);


                // Only lines with no delivered_qty yet get quantity_received set from their
                // order_qty.
                if (TextUtils.isEmpty(order_qty_case)) {

                    updatepurchaline(title,outletId);
                }

            } while (cursor.moveToNext());
        }

        // The list is rebound with a different row layout over the same goodlist.
        adapter = new WholesaleEditListViewAdapter(getApplicationContext(), R.layout.outletitemsssedit, goodlist);
        goodsView.setAdapter(adapter);
    }
  public void updatepurchaline(String qty_can_rec,String skuId){
      final ContentResolver contentResolver = getContentResolver();
      ContentValues cv = new ContentValues();
      cv.put("quantity_received", qty_can_rec);

        Log.e("ssss", "updatepurchaline: "+skuId);


        // The filter is sku_id alone, so every purchase-order line with that SKU is updated,
        // whatever its order.
        contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, cv, "sku_id = ?", new String[]{skuId});
    }

    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }

}
