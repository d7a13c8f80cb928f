/*
 * Lists the SKUs whose parent_id equals the "id" extra of the launching intent. getList queries
 * the SKU list table for name, default price, column id and SKU id, builds SkuList rows in
 * routetList, and shows them through MarketMissingListAdapter. onResume attaches a new adapter
 * over the same list, so the rows redraw when the user returns from a screen this list opens,
 * without querying the table again.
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
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MarketMissingListAdapter;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.ArrayList;
import java.util.List;

public class MarketMissing_Listporducts extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SkuList> routetList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_missing__listporducts);


        ImageView backBtn= (ImageView)findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();

            }
        });

        // The list must exist before getList runs, because getList only appends to it.
        routetList=new ArrayList<>();
        recyclerView=(RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


getList();

    }

    private void getList() {

        ContentResolver cr = this.getContentResolver();
        String[] projection = new String[]{
                "sku_name",
                "sku_default_price",
                "column_id",
                "sku_id"};

        // The intent must carry extras with an "id" string; getExtras returns null when there are
        // no extras, which makes this line throw.
        String id=getIntent().getExtras().getString("id");


        // The id is placed unquoted into the selection, so it is compared as a bare SQL literal,
        // for example parent_id=7.
        Cursor crs = cr.query(DataContract.tbldskulist.CONTENT_URI, projection, "parent_id" + "=" + id, null, null);
        if (crs.moveToFirst()) {
            do {
                String skuModel = crs.getString(0);
                String skuDefault_price = crs.getString(1);
                String column_id = crs.getString(2);
                String sku_id = crs.getString(3);
                Log.e("skuBRand", "onCreate: "+skuModel+skuDefault_price );
                // sku_id is passed twice, as both the fourth and the fifth constructor argument.
                routetList.add(new SkuList(skuModel, skuDefault_price, column_id, sku_id,sku_id));
            }
            while (crs.moveToNext());
        }
        Log.e("ss", "onCreate: " + routetList.size());
        MarketMissingListAdapter customLIst=new MarketMissingListAdapter(getApplicationContext(),routetList);
        recyclerView.setAdapter(customLIst);



    }

    /**
     * onResume also runs right after onCreate on first launch, so the adapter set in getList is
     * replaced at once by an equivalent one.
     */
    @Override
    protected void onResume() {



        super.onResume();

        MarketMissingListAdapter customLIst=new MarketMissingListAdapter(getApplicationContext(),routetList);
        recyclerView.setAdapter(customLIst);
        // The new adapter already sees the full list, so this refresh only redraws rows that are
        // already bound.
        customLIst.notifyDataSetChanged();


    }


}
