/*
 * Lists purchase orders that have no status yet as new deliveries and opens GoodsEditActivity for
 * the one tapped. onResume clears goodlist and refills it through GoodList on every visit. Because
 * GoodsEditActivity gives an order a status when it is saved, that order drops off this list when
 * the user comes back. A tap passes the order's challan number and row id as the extras "ChalanID"
 * and "id".
 */
package com.example.whole.seller.Goods;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends AppCompatActivity {
    /**
     * Backing list handed to the adapter, which keeps this same list; it is cleared and refilled
     * on each resume.
     */
    List<GoodsListviewModel> goodlist;
    ListView goodsView;
    GoodsListViewAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);

        goodlist =new ArrayList<>();

        ImageView imageView = (ImageView)findViewById(R.id.backBtn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goodsView = (ListView) findViewById(R.id.listview);
        goodsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Items come from the adapter set in GoodList; taps can only arrive after onResume
                // has installed it.
                GoodsListviewModel goodsModel = (GoodsListviewModel) goodsView.getItemAtPosition(position);

                Intent i = new Intent(getApplicationContext(), GoodsEditActivity.class);
                i.putExtra("ChalanID", goodsModel.getChalanNo());
                // GoodsEditActivity uses this "id" extra as the purchase order id for its line
                // queries and its order update.
                i.putExtra("id", goodsModel.getId());
                startActivity(i);
            }
        });
    }



    /**
     * Reads every purchase order, keeps those whose status is null, adds them with action "1" so
     * GoodsListViewAdapter labels them "New", then installs a new adapter.
     */
    public void GoodList(){
        ContentResolver contentResolver = getContentResolver();
        String[] projection = new String[]{
                "order_date",
                "challan_no",
                "po_id",
                "total_quantity",
                "id",
                "status",
        };
        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrder.CONTENT_URI, projection, null,
                null, null);
        if (cursor.moveToFirst()) {
            do {
                // Status stays null until GoodsEditActivity saves the order with status 5; any
                // non-null status hides the order here.
                if(cursor.getString(5)==null){
                    String date = cursor.getString(0);
                    String chalanNo = cursor.getString(1);
                    String PO_id = cursor.getString(2);
                    String Qun = cursor.getString(3);
                    String id = cursor.getString(4);
                    String action = cursor.getString(5);
                    // Six-argument constructor order: date, challan, PO id, quantity, action, row
                    // id; the last value is the table's id column, not po_id.
                    goodlist.add(new GoodsListviewModel(date, chalanNo, PO_id, Qun,"1",id));
                }

            } while (cursor.moveToNext());
        }

        // A fresh adapter is built on each call; goodlist was cleared just before, so rows do not
        // pile up.
        adapter = new GoodsListViewAdapter(getApplicationContext(), R.layout.outletitemsss, goodlist);

        goodsView.setAdapter(adapter);


    }


    @Override
    public void onResume() {
        super.onResume();

        // Without this clear each resume would append the same orders again.
        if(!goodlist.isEmpty()){
            goodlist.clear();
        }
        GoodList();

    }

    @Override
    public void onBackPressed() {

        // The hardware back key sends the task to the background; only the header button finishes
        // this screen.
        super.moveTaskToBack(false);
    }

}
