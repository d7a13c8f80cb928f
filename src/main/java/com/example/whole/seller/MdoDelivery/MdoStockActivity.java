/*
 * A pop-up-sized screen that lists every row of the current-stock table, showing each SKU's case
 * count as a whole number. The rows are read once in onCreate into a list and handed to an adapter
 * for display. The back arrow closes the screen, while the system back key only moves the task to
 * the background.
 */
package com.example.whole.seller.MdoDelivery;

import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.MdoDelivery.Adapters.MdostockClass;
import com.example.whole.seller.MdoDelivery.Model.MdoStocks;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class MdoStockActivity extends AppCompatActivity {
    ListView listView;
    List<MdoStocks> lists;
    MdostockClass sc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 80% of the screen width and 70% of its height, so on a 1080x1920 display the window is
        // 864x1344.
        getWindow().setLayout((int) (width * .8), (int) (height * .7));

        listView = (ListView) findViewById(R.id.listView);
        lists = new ArrayList<>();
        getstocks();
        ImageView backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Loads every stock row with no filter, in the order the provider returns them, and sets the
     * adapter only after all rows are in the list.
     */
    public void getstocks() {
        String[] columns = {"id", "sku_id", "sku_name", "pcs", "ctn"};
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, columns, null, null, null);
        String ctn;
        if (cursor.moveToFirst()) {
            do {
                // A decimal case count is cut at its first '.', not rounded: "5.0" becomes "5" and
                // "12.75" becomes "12"; text without a dot is kept as is.
                if (cursor.getString(4).contains(".")) {
                    if (cursor.getString(4).indexOf(".") != -1) {
                        ctn = cursor.getString(4).substring(0, cursor.getString(4).indexOf("."));
                    } else {
                        ctn = cursor.getString(4);
                    }
                } else {
                    ctn = cursor.getString(4);
                }

                // Pieces are passed through unchanged; only the case count is trimmed.
                lists.add(new MdoStocks(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), ctn));
            } while (cursor.moveToNext());
        }
        sc = new MdostockClass(getApplicationContext(), R.id.listView, lists);
        listView.setAdapter(sc);
    }


    @Override
    public void onBackPressed() {
        // Moves the task to the background instead of finishing, so the stock list is still there
        // when the task is brought back.
        super.moveTaskToBack(false);
    }
}
