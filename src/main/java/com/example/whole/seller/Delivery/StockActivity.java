/*
 * Lists every row of the current-stock table (id, SKU id, name, pieces and cases) in a ListView
 * shown as a popup. The list is filled once in onCreate. The back icon closes the screen, while
 * the back key sends the whole task to the background.
 */
package com.example.whole.seller.Delivery;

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

public class StockActivity extends AppCompatActivity {
    ListView listView;
    List<Stocks> lists;
    stockClass sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The popup takes 80% of the display width and 70% of its height.
        getWindow().setLayout((int)(width * 0.80), (int)(height * 0.70));

        listView = (ListView)findViewById(R.id.listView);
        lists = new ArrayList();
        getstocks();
        ImageView iv= (ImageView)findViewById(R.id.backBtn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    public void getstocks() {
        String[] columns = new String[]{"id",
                "sku_id",
                "sku_name",
                "pcs",
                "ctn"};

        // No selection is given, so every stock row is read.
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, columns, null, null, null);


        if (cursor.moveToFirst()) {
            do {

                // keep only the whole-case part of the stored ctn value
                String ctn;
                // A stored value such as "5.0" becomes "5"; a value with no dot is used as it is.
                if (cursor.getString(4).contains(".")) {
                    if (cursor.getString(4).indexOf(".") != -1)
                        ctn = cursor.getString(4).substring(0, cursor.getString(4).indexOf("."));
                    else
                        ctn = cursor.getString(4);
                } else
                    ctn = cursor.getString(4);
                // Arguments go in this order: id, SKU id, name, pieces, then the trimmed cases.
                lists.add(new Stocks(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), ctn));

            } while (cursor.moveToNext());
        }

        // The adapter is built once, after all rows are read; with no rows the list is empty.
        sc = new stockClass(getApplicationContext(), R.id.listView, lists);
        listView.setAdapter(sc);
    }

    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}
