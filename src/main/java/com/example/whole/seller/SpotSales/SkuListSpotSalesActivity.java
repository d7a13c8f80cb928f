/*
 * Lists the SKUs whose parent_id matches the "id" extra of the launching Intent, for picking a
 * spot-sales item. onCreate queries the SKU list table through the ContentResolver and wraps each
 * row in a SkuList. It then hands the list to SkusITemsSpotSalesAdapter. onResume rebinds the same
 * list through a new adapter, so each row's already-added check runs again when the user returns
 * from the quantity screen.
 */
package com.example.whole.seller.SpotSales;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.ArrayList;
import java.util.List;

public class SkuListSpotSalesActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SkuList> routetList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_list);
        // The extra is placed unquoted into the selection, so id 7 gives the selection
        // parent_id=7.
        String id = getIntent().getExtras().getString("id");
        routetList = new ArrayList<>();
        ImageView back = findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ContentResolver mContentResolver = getContentResolver();
        // The getString indexes below follow this order. Because sku_default_price appears at
        // positions 1 and 4, skuPrice and unitPrice read the same column.
        String[] PROJECTION = new String[]{
                "sku_name",
                "sku_default_price",
                "column_id",
                "sku_id",
                "sku_default_price"

        };
        Cursor cursor = mContentResolver.query(DataContract.tbldskulist.CONTENT_URI,
                PROJECTION,
                "parent_id=" + id,

                null, null);
        // moveToFirst returns false on an empty result, so the list stays empty and the adapter
        // shows no rows.
        if (cursor.moveToFirst()) {
            do
            {

                String title = cursor.getString(0);
                String skuPrice = cursor.getString(1);
                String columnId = cursor.getString(2);
                String skuId = cursor.getString(3);
                String unitPrice = cursor.getString(4);

                Log.e("skuBRand", "onCreate: "+title+skuPrice);
                SkuList productList = new SkuList(title,skuPrice,columnId,skuId,unitPrice);

                routetList.add(productList);

            } while (cursor.moveToNext());
        }
        Log.e("ss", "onCreate: "+routetList.size());
        SkusITemsSpotSalesAdapter adapter = new SkusITemsSpotSalesAdapter(getApplicationContext(),routetList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting a new adapter makes every row bind again, so rows for items saved since the last
        // visit are re-coloured.
        SkusITemsSpotSalesAdapter adapter = new SkusITemsSpotSalesAdapter(getApplicationContext(),routetList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
