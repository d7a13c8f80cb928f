/*
 * Shows the lines of one purchase order, lets the user record the quantities received, and then
 * marks the order as received. onCreate takes the order id from the "id" extra and loads the lines
 * with GoodSkuList. qtyUpdateIntoReceived then writes the ordered quantity into quantity_received
 * for any line that has none. Tapping a line opens GoodspopActivity with its received quantity
 * split into cases and pieces, and onResume reloads the lines so edits made there show. Save
 * writes each line back, adds up the delivered value from unit prices, sets the order to status 5
 * with is_synced 0, and asks for an upload sync.
 */
package com.example.whole.seller.Goods;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.ArrayList;
import java.util.List;

public class GoodsEditActivity extends AppCompatActivity {
    List<GoodsListviewModel> goodlist;
    ListView goodsView;
    GoodsEditListViewAdapter adapter;
    Context mContext;
    /**
     * Purchase order id from the "id" extra; it filters every line query and selects the order row
     * on save.
     */
    String po_id;
    SkuModelOrder skuModel;
    /**
     * Sum of received quantity times unit price, built up by updatePurchaseOrderLine; it starts at
     * 0 for each activity instance and is only added to.
     */
    double totalAmount=0;
    UserSessionManager session;
    String in;
    EditText input;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        mContext = getApplicationContext();
        session = new UserSessionManager(getApplicationContext());
        goodlist =new ArrayList<>();
        skuModel = new SkuModelOrder();

        ImageView imageView = (ImageView)findViewById(R.id.backBtn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goodsView = (ListView) findViewById(R.id.listview);
        TextView Txt = (TextView) findViewById(R.id.chalanNo);
        Txt.setText("PO ID: " + getIntent().getExtras().getString("id"));
        po_id= getIntent().getExtras().getString("id");
        // The first load happens before qtyUpdateIntoReceived fills empty quantities; onResume,
        // which runs right after onCreate, reloads the lines so the filled values are what the
        // rows show.
        GoodSkuList();
        goodsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsListviewModel goodsModel = (GoodsListviewModel) goodsView.getItemAtPosition(position);
                // Both quantity strings must be integer text for parseInt.
                int qtyss = Integer.parseInt(goodsModel.getQtyss());
                int qty_received = Integer.parseInt(goodsModel.getQty_received());
                String sku_id = goodsModel.getSku();
                String comment = goodsModel.getComments();
                String status = goodsModel.getStatus();
                String orderQty= goodsModel.getQtyss();


                Intent i = new Intent(getApplicationContext(), GoodspopActivity.class);
                // Case size of this SKU, looked up through SkuModelOrder; it must be a positive
                // integer string for the split below.
                int caseSize =Integer.parseInt( skuModel.getCaseSize(mContext , goodsModel.getSku()));
                if(qty_received!=0){

                    // split the received quantity into cases and leftover pieces
                    if(caseSize<=qty_received) {
                        qtyss = qty_received / caseSize;
                        qty_received = qty_received % caseSize;
                    }else{
                        qtyss = 0;
                    }
                    i.putExtra("sku", sku_id);
                    i.putExtra("caseQty", String.valueOf(qtyss));
                    i.putExtra("pcsQty", String.valueOf(qty_received));

                }else{
                    i.putExtra("sku", sku_id);
                    i.putExtra("caseQty", String.valueOf(qty_received));
                    i.putExtra("pcsQty", "0");
                }
                // Null comment and status become empty strings before they are passed as extras.
                if(comment == null)
                    comment = "";
                if(status == null)
                    status = "";


                i.putExtra("comment",comment );
                i.putExtra("status", status);
                // The ordered quantity goes unsplit, in pieces.
                i.putExtra("orderQty", orderQty);
                i.putExtra("po_id", po_id);
                startActivity(i);
            }
        });

        final Button savebtn = (Button) findViewById(R.id.Received);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save into database

                if(!po_id.equals("")){
                    updatepurchalineComments(po_id);
                    SyncUtils.TriggerRefresh("up");
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(), "PO ID is Empty!", Toast.LENGTH_SHORT).show();
                }

            }

        });
        final Button Btn = (Button) findViewById(R.id.can);
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }

        });

        // Changes only the database rows, not goodlist; the onResume reload brings the new values
        // into the list.
        qtyUpdateIntoReceived();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter keeps goodlist itself, so clear also empties goodlist before GoodSkuList
        // reloads it from the database.
        GoodsEditListViewAdapter ad = (GoodsEditListViewAdapter) goodsView.getAdapter();
        ad.clear();
        GoodSkuList();
        Log.e("Resssss", "onResume: res");

    }


    /**
     * Loads the lines of po_id into goodlist using the five-argument constructor (sku, ordered
     * qty, status, received qty, comments) and installs a new adapter.
     */
    public void GoodSkuList(){
        ContentResolver contentResolver = getContentResolver();
        String[] projection = new String[]{
                "sku_id",
                "quantity_order",
                "status",
                "quantity_received",
                "comments"
        };
        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI, projection, "po_id" + " = ?",
                new String[]{po_id}, null);
        if (cursor.moveToFirst()) {
            do {
                String qtyss = cursor.getString(1);
                String sku = cursor.getString(0);
                String status = cursor.getString(2);
                String qty_received = cursor.getString(3);
                String commemt = cursor.getString(4);
                goodlist.add(new GoodsListviewModel(sku, qtyss, status, qty_received,commemt));
            } while (cursor.moveToNext());
        }

        adapter = new GoodsEditListViewAdapter(getApplicationContext(), R.layout.outletitemsssedit, goodlist);

        goodsView.setAdapter(adapter);

    }


    /**
     * updatePurchaseOrderLine must run first because it computes the totalAmount written here;
     * is_synced 0 puts the order back into GoodRecievedModel's unsynced query.
     */
    public void updatepurchalineComments(String po_id) {

        updatePurchaseOrderLine(po_id);
        ContentResolver contentResolver = getContentResolver();
        ContentValues contentValues = new ContentValues();

        // Stored as the text of a double, for example "75.0".
        contentValues.put("total_delivered", String.valueOf(totalAmount));
        contentValues.put("status", 5);
        contentValues.put("is_synced", 0);

        Log.e("ssss", "updatepurchaline: "+po_id );

        contentResolver.update(DataContract.TblPurchaseOrder.CONTENT_URI,contentValues,
                "id" + " = ?",new String[]{po_id});

    }

    /**
     * For each line in goodlist it writes the received quantity, is_synced 0 and the session's
     * db_id, then adds received times unit price to totalAmount; for example 30 received at 2.5
     * adds 75.0.
     */
    public void updatePurchaseOrderLine(String po_id) {

        ContentResolver contentResolver = getContentResolver();
        // One ContentValues is reused; each pass overwrites the same three keys before its update.
        ContentValues contentValues = new ContentValues();

        for(GoodsListviewModel move : goodlist){
            contentValues.put("is_synced",0);
            contentValues.put("db_id",session.get_DB_ID());
            contentValues.put("quantity_received",move.getQty_received());

            contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI,contentValues,
                    "po_id" + " = ?"
                    + " AND " + "sku_id" + " = ?",new String[]{po_id, move.getSku()});

            double receive = Double.parseDouble(move.getQty_received());
            // The unit price comes from tbl_primary_sku through totalAmountDelivered.
            double price = Double.parseDouble(totalAmountDelivered(move.getSku()));

            totalAmount += receive*price;

        }

    }

    /**
     * Returns the unit_price of the last matching row, or null when the SKU has no row.
     */
    public String totalAmountDelivered(String sku) {

        ContentResolver contentResolver = getContentResolver();
        String result = null;
        String[] projection = new String[]{
                "unit_price"
        };
        Cursor cursor = contentResolver.query(DataContract.tbl_primary_sku.CONTENT_URI, projection, "sku_id" + " = ?",
                new String[]{sku}, null);
        if (cursor.moveToFirst()) {
            do {
                 result = cursor.getString(0);

            } while (cursor.moveToNext());
        }

        return  result;
    }

    /**
     * For each line of po_id whose quantity_received is empty, it sets that quantity to the
     * ordered amount, so unreceived lines start as fully received. It then rebuilds the adapter on
     * goodlist without reloading the list.
     */
    public void qtyUpdateIntoReceived() {
        ContentResolver contentResolver = getContentResolver();
        String[] projection = new String[]{
                "sku_id",
                "quantity_order",
                "status",
                "quantity_received",
                "comments"
        };
        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI, projection, "po_id" + " = ?",
                new String[]{po_id}, null);
        if (cursor.moveToFirst()) {
            do {
                String qtyss = cursor.getString(1);
                String sku = cursor.getString(0);
                String status = cursor.getString(2);
                String qty_received = cursor.getString(3);
                String commemt = cursor.getString(4);

                // TextUtils.isEmpty is true for both null and "".
                if (TextUtils.isEmpty(qty_received)) {
                    updatepurchaline(qtyss,sku);
                }

            } while (cursor.moveToNext());
        }

        adapter = new GoodsEditListViewAdapter(getApplicationContext(), R.layout.outletitemsssedit, goodlist);

        goodsView.setAdapter(adapter);
    }




    /**
     * Writes quantity_received for one SKU line of the current po_id.
     */
    public void updatepurchaline(String qtyss ,String sku) {
        ContentResolver contentResolver = getContentResolver();
        ContentValues contentValues = new ContentValues();

        contentValues.put("quantity_received", qtyss);

        Log.e("ssss", "updatepurchaline: "+sku );

        contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI,contentValues,
                "po_id" + " = ?" + " AND " + "sku_id" + " = ?",new String[]{po_id, sku});

    }


    @Override
    public void onBackPressed() {

        // The hardware back key sends the task to the background; the header back and cancel
        // buttons call finish.
        super.moveTaskToBack(false);
    }

}
