/*
 * Presents the current stock in a window sized to 80% of the screen width and 70% of its height.
 * Rows are read once in onCreate from the current-stock content URI, with the carton value cut to
 * its whole part, and are handed to stockClass for display in the ListView.
 */
package com.example.whole.seller.RetailerDelivery;

import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.Delivery.Adapters.stockClass;
import com.example.whole.seller.Delivery.Model.Stocks;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class RetailerStockActivity extends AppCompatActivity {

    stockClass sc;
    ListView listView;
    List<Stocks> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        Window window = getWindow();
        // For example, a 1080×1920 display gives an 864×1344 window.
        window.setLayout((int) (width * .8), (int) (height * .7));

        listView = findViewById(R.id.listView);

        // The list must exist before getstocks appends rows to it.
        lists = new ArrayList<>();
        getstocks();

        ImageView img = (ImageView) findViewById(R.id.backBtn);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getstocks() {

        // The projection order fixes the cursor indices: 0 id, 1 sku_id, 2 sku_name, 3 pcs, 4 ctn.
        // The local variable named pcs below holds column 4, the ctn value.
        String[] projection = {"id", "sku_id", "sku_name", "pcs", "ctn"};
        Cursor cr1 = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projection, null, null, null);

        if (cr1.moveToFirst()) {
            do {
                String pcs = cr1.getString(4);
                String s1;
                // keep only the whole part of the carton count
                if (pcs.contains(".") && pcs.indexOf(".") != -1) {
                    // Truncates rather than rounds: "3.75" becomes "3", and values without a dot
                    // pass through unchanged.
                    s1 = cr1.getString(4).substring(0, pcs.indexOf("."));
                } else {
                    s1 = cr1.getString(4);
                }
                // Constructor arguments follow the projection order, with the carton text replaced
                // by its truncated form.
                lists.add(new Stocks(cr1.getString(0), cr1.getString(1), cr1.getString(2), cr1.getString(3), s1));
            } while (cr1.moveToNext());
        }


        sc = new stockClass(getApplicationContext(), R.id.listView, lists);
        listView.setAdapter(sc);
    }

    @Override
    public void onBackPressed() {
        // Backgrounds the task instead of finishing; this has effect only when this activity is
        // the task's root.
        moveTaskToBack(false);
    }
}
