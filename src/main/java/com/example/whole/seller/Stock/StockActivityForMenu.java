/*
 * Shows the current stock table as a list. On creation it queries the content provider for id, SKU
 * id, SKU name, pieces and cartons, wraps each row in a Stocks object and binds the list through a
 * stockClass adapter. The back image closes the screen, while the system back key only sends the
 * task to the background.
 */
package com.example.whole.seller.Stock;

import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.Delivery.Adapters.stockClass;
import com.example.whole.seller.Delivery.Model.Stocks;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class StockActivityForMenu extends AppCompatActivity {
    ListView listView;
    List<Stocks> lists;
    stockClass sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        listView= (ListView) findViewById(R.id.listView);
        lists= new ArrayList<>();
        getstocks();
        ImageView back = (ImageView)findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Must run after onCreate has set listView and created lists. It reads every row of the
     * current-stock table, with no selection and no sort order, appends them to lists and then
     * attaches a new adapter. On an empty table moveToFirst is false, so an empty list is still
     * bound.
     */
    public void getstocks(){
        String[] projection={"id",
            "sku_id",
            "sku_name",
            "pcs",
            "ctn",
        };
        Cursor cursor=getContentResolver().query(
           DataContract.TblCurrentStock.CONTENT_URI,
                projection,
                null,
                null,
                null
        );
        if (cursor.moveToFirst()){
            // Cursor indexes follow the projection order, with 4 being ctn. A carton value "12.5"
            // has its dot at index 2, so substring(0,2) keeps "12". "3.9" becomes "3", because the
            // decimal part is cut off, not rounded. A value without a dot, such as "7", is passed
            // through as is.
            do {
                // Cartons are shown without their decimal part
                if (cursor.getString(4).contains(".") && cursor.getString(4).indexOf(".")!=-1)
                    lists.add(new Stocks(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4).substring(0,cursor.getString(4).indexOf("."))));
                else
                    lists.add(new Stocks(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));

            }while (cursor.moveToNext());

        }
        sc = new stockClass(getApplicationContext(), R.id.listView, lists);
        listView.setAdapter(sc);
    }
    @Override
    public void onBackPressed() {
        // The activity is not finished here. With false, the task is only moved back when this
        // activity is the root of its task.
        super.moveTaskToBack(false);
    }
}
