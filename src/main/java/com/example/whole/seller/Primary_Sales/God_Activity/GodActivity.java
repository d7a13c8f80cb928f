/*
 * Shows the brands that have at least one SKU of container type GOD, and opens the SKU list for
 * the brand that is tapped. onCreate finds the views and fills the Brands list from SQLite through
 * Brand(). It then wires the item click, which passes the brand's column_id to GodListsActivity as
 * "brandCode". The header back image is the only way this screen closes, because the system back
 * key just moves the task to the background.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.Primary_Sales.Adapters.PrimaryBrandAdapter;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class GodActivity extends AppCompatActivity {
    ListView outlet;
    List<SingleSku> Brands;
    DBHandler mOpenHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god);
        outlet= (ListView)findViewById(R.id.listview);
        Brands = new ArrayList<>();
        mOpenHelper = new DBHandler(getApplicationContext());
        // Brand() must run after outlet is found, because it sets its adapter on that ListView
        // directly.
        Brand();
        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the SingleSku rows built in Brand(), so getColumnId() returns
                // the brand column_id that GodListsActivity matches against parent_id.
                SingleSku info = (SingleSku) outlet.getItemAtPosition(position);
                Intent intent = new Intent(getApplicationContext(), GodListsActivity.class);
                intent.putExtra("brandCode", info.getColumnId());
                startActivity(intent);
            }
        });
        ImageView back = (ImageView) findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GodActivity.this.finish();
            }
        });
    }
    public void Brand(){
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The WHERE test on ts drops brands that have no GOD SKU, because their joined columns are
        // null. DISTINCT collapses the join's one row per matching SKU into one row per brand.
        Cursor c = db.rawQuery(" SELECT distinct tb.column_id,tb.element_name,tb.image from tbld_Brand as tb  left join " +
                "tbl_sku as ts ON tb.column_id = ts.parent_id  where tb.element_category_id=2 AND " +
                "ts.sku_container_type_code='GOD'",null);
        if (c.moveToFirst()) {
            do {
                String id =c.getString(0);
                String skuName =c.getString(1);
                String ws=c.getString(2);
                Log.e("skuBRand", "onCreate: "+skuName+ws);
               // The constructor takes id, image, name, so columns 0, 2 and 1 are passed in that
               // order rather than in query order.
               Brands.add(new SingleSku(id,ws,skuName));
            } while (c.moveToNext());

        }

        PrimaryBrandAdapter adapter=new PrimaryBrandAdapter(getApplicationContext(), R.id.listView,Brands);
        outlet.setAdapter(adapter);

    }
    @Override
    public void onBackPressed() {
        // Keeps this activity alive and sends the whole task to the background instead of closing
        // this screen.
        super.moveTaskToBack(false);
    }
}
