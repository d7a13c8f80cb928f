/*
 * Shows the brands of one brand category as a vertical list. onCreate reads the category from the
 * launching intent's "BrandCat" extra and queries the brand table through the content resolver for
 * rows with element category 2 in that category. It turns each row into a SingleSku and hands the
 * list to a SkuListAdapter. All loading happens once, in onCreate. The back arrow finishes the
 * screen, while the system back key only tries to move the task to the background.
 */
package com.example.whole.seller.TodaysRoute.Order;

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

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteAdapter.SkuListAdapter;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class SkuActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SingleSku> routetList;
    private String brandCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku);

        ImageView backbtn=(ImageView)findViewById(R.id.backBtn);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = (RecyclerView)findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        routetList = new ArrayList<>();

        Intent intent=getIntent();
        brandCategory=intent.getStringExtra("BrandCat");
        ContentResolver resolver =getContentResolver();
        String[] projection ={"column_id","element_name","image"};
        // String.valueOf turns a missing extra into the text "null", which is then matched
        // literally against brand_category.
        Cursor cursor =resolver.query(DataContract.tbld_brand.CONTENT_URI,projection,"element_category_id=2 AND "+"brand_category"+"=?",new String[]{String.valueOf(brandCategory)},null);

        // moveToFirst returns false on an empty result, so the loop is skipped and the adapter
        // gets an empty list.
        if (cursor.moveToFirst()){
            do {
                String id=cursor.getString(0);
                String brandname=cursor.getString(1);
                String brandimg=cursor.getString(2);

                Log.e("skuBRand", "onCreate: "+brandname+brandimg);
                // The constructor takes id, image and name in that order, which differs from the
                // projection order of id, name and image.
                routetList.add(
                        new SingleSku(
                                id,
                                brandimg,
                                brandname

                        ));
            }while (cursor.moveToNext());
        }
        Log.e("ss", "onCreate: "+routetList.size() );
        SkuListAdapter  adapter = new SkuListAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // With false, moveTaskToBack acts only when this activity is the root of its task;
        // otherwise the back key does nothing here.
        super.moveTaskToBack(false);
    }
}
