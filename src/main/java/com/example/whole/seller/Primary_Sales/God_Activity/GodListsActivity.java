/*
 * Lists the GOD-type SKUs of the brand chosen in GodActivity. onCreate reads the "brandCode" extra
 * into check. skuListDetails() then queries the SKU content provider with it and fills routetList,
 * which backs a GodAdapter. onResume binds a new adapter to the same list without querying again.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.Primary_Sales.Adapters.GodAdapter;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.ArrayList;
import java.util.List;

public class GodListsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SkuList> routetList;
    String check;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_lists);
        recyclerView = (RecyclerView)findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //List of product
        routetList = new ArrayList<>();
         ImageView back= (ImageView)findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GodListsActivity.this.finish();
            }
        });
        Intent in = getIntent();
        Bundle b=in.getExtras();
        // Expects the brandCode extra set by GodActivity; getExtras() returns null when the intent
        // carries no extras.
        check = b.getString("brandCode");
       skuListDetails();

    }
    public void skuListDetails(){
        ContentResolver cr = getContentResolver();
        String[] projection = new String[] {"sku_name",
                "sku_default_price","column_id","sku_id"};
        // Only rows whose parent_id equals the brand code and whose container type is GOD are
        // returned. The projection order fixes the indexes read below: 0 name, 1 price, 2
        // column_id, 3 sku_id.
        Cursor cursor = cr.query(DataContract.tbldskulist.CONTENT_URI, projection,"parent_id="+check+" AND sku_container_type_code ='GOD'", null, null);
        // An empty result leaves routetList empty, and the adapter shows no rows.
        if (cursor.moveToFirst()) {
            do {
                String skuName =cursor.getString(0);
                String price=cursor.getString(1);
                String columnId=cursor.getString(2);
                String skuId=cursor.getString(3);
                Log.e("skuBRand", "onCreate: "+skuName+price);
                // sku_id supplies both of the last two constructor arguments.
                routetList.add(new SkuList(skuName,price,columnId,skuId,skuId));

            } while (cursor.moveToNext());

        }
        Log.e("ss", "onCreate: "+routetList.size() );
        GodAdapter adapter = new GodAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen. It reuses routetList as loaded
        // in onCreate, so the rows are not re-read from the provider.
        GodAdapter adapter = new GodAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}
