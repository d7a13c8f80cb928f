/*
 * Shows a vertical list of the brands stored in the brand table of the app's content provider
 * whose element_category_id is 2. onCreate wires the back button, prepares the RecyclerView,
 * copies each matching cursor row into a SingleSku, and then hands the finished list to
 * MarketReturnListAdapter.
 */
package com.example.whole.seller.TodaysRoute.Market_missing;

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
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MarketReturnListAdapter;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class MarketMIssing_Brands_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SingleSku> routetList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_missing__brands_);


        ImageView backBtn= (ImageView)findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();

            }
        });

        recyclerView=(RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));



        routetList=new ArrayList<SingleSku>();
        ContentResolver cr = this.getContentResolver();
        String[] projection = new String[]{
                "column_id",
                "element_name",
                "image"};
        // The filter is built by string concatenation with no selection arguments. Columns are
        // read by position, so the projection order (0 id, 1 name, 2 image) must match the
        // getString indexes below.
        Cursor crs = cr.query(DataContract.tbld_brand.CONTENT_URI, projection, "element_category_id" + "=" + 2, null, null);
        // moveToFirst returns false on an empty result, so no rows are added and the adapter gets
        // an empty list.
        if (crs.moveToFirst()) {
            do {
                String id = crs.getString(0);
                String brandName = crs.getString(1);
                String image = crs.getString(2);
                Log.e("skuBRand", "onCreate: "+brandName+image );

                // The SingleSku constructor takes id, image, name in that order, which differs
                // from the projection order.
                routetList.add(new SingleSku(id,image,brandName));

            }
            while (crs.moveToNext());
        }
        Log.e("ss", "onCreate: "+routetList.size() );

        MarketReturnListAdapter customLIst=new MarketReturnListAdapter(getApplicationContext(),routetList);
        recyclerView.setAdapter(customLIst);


    }
}
