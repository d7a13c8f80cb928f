/*
 * Shows the current stock table as a list inside a window sized to part of the screen. On creation
 * it queries the stock content URI, turns each row into a Stocks object with the carton count cut
 * to its whole-number part, and hands the list to a stockClass adapter. Back moves the task to the
 * background, while the back icon closes the screen.
 */
package com.example.whole.seller.WholeSaleDelivery;

import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.Delivery.Adapters.stockClass;
import com.example.whole.seller.Delivery.Model.Stocks;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class WholesaleStockActivity extends AppCompatActivity {

    ListView listView;
    List<Stocks> lists;
    stockClass sc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_);
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width=dm.widthPixels;
        int wdtn=dm.heightPixels;
        // Sizes the window to 80% of screen width and 70% of height; a 1080x1920 display gives
        // 864x1344 pixels.
        getWindow().setLayout((int)(width*0.8),(int)(wdtn*0.7));
        listView=(ListView)findViewById(R.id.listView);
        lists=new ArrayList<>();
        getstocks();
        ImageView b=(ImageView)findViewById(R.id.backBtn);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void getstocks()
    {
        String[] projection={
                "id",
                "sku_id",
                "sku_name",
                "pcs",
                "ctn"

        };
        // Column indexes in the loop below follow this projection order: 0 id, 1 sku_id, 2
        // sku_name, 3 pcs, 4 ctn.
        Cursor cur=getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI,projection,null,null,null);
        // moveToFirst is false for an empty result, so no rows are added and the adapter gets an
        // empty list.
        if (cur.moveToFirst()) {
            do {
                String Ctn="";
                // Drops everything from the first dot on, so a carton value of "3.0" is shown as
                // "3"; values without a dot pass through unchanged.
                if (cur.getString(4).contains(".") && cur.getString(4).indexOf(".")!=-1){
                    Ctn = cur.getString(4).substring(0,cur.getString(4).indexOf("."));
                }else {
                    Ctn = cur.getString(4);
                }
                lists.add(new Stocks(
                        cur.getString(0),
                        cur.getString(1),
                        cur.getString(2),
                        cur.getString(3),
                        Ctn
                ));

            } while (cur.moveToNext());
        }
        // The adapter is built after the cursor loop, so it starts with the full list.
        sc=new stockClass(getApplicationContext(),R.id.listView,lists);
        listView.setAdapter(sc);
    }
    @Override
    public void onBackPressed() {
        // Back keeps this screen alive by sending the task to the background rather than finishing
        // it.
        moveTaskToBack(false);
    }

}
