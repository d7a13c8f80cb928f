/*
 * A small popup offering update or delete for one saved order entry held in shared preferences via
 * PrefUtil. onCreate loads all stored entries into mPrefDataList and sizes the window to a thin
 * strip. Update forwards the entry's extras to UpdateOrderActivity. Delete removes the entry at
 * position "_id" from preferences and from the in-memory list, then goes back.
 */
package com.example.whole.seller.MarketInsight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapters;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;

import java.util.List;

public class UP_DELs extends AppCompatActivity {
    Context mContext = this;
    private PrefAdapters mPrefAdapter;
    private List<PrefData> mPrefDataList;

    private PrefData pr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up__del);
        pr = new PrefData();
        // mPrefDataList is read fresh from preferences here. The "_id" extra is used as a position
        // in this list, so it must be below its size or get() throws.
        mPrefDataList = PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapters(getApplicationContext(), mPrefDataList);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The window becomes 80% of screen width and 10% of its height, just enough for the two
        // buttons.
        getWindow().setLayout((int)(width*.8),(int)(height*.1));


        Button btnUpID = findViewById(R.id.UPID);
        Button btnDelID =  findViewById(R.id.DelID);


        // Every extra the next screen reads, including the int "_id", is copied over unchanged.
        // finish() then removes this popup, so going back from UpdateOrderActivity skips it.
        btnUpID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                String skuName = getIntent().getExtras().getString("skuName");
                String skuCSE = getIntent().getExtras().getString("skuCSE");
                String skuPCS = getIntent().getExtras().getString("skuPCS");
                String skuPrice = getIntent().getExtras().getString("skuPrice");
                String caseNo = getIntent().getExtras().getString("caseNo");
                String pcsNo = getIntent().getExtras().getString("pcsNo");
                String unit = getIntent().getExtras().getString("unit");

                String sku_Id = getIntent().getExtras().getString("skuID");
                int _id = getIntent().getExtras().getInt("_id");

                Intent intent = new Intent(getApplicationContext(), UpdateOrderActivity.class);

                intent.putExtra("_id", _id);
                intent.putExtra("skuName", skuName);
                intent.putExtra("skuCSE", skuCSE);
                intent.putExtra("skuPCS", skuPCS);
                intent.putExtra("skuPrice", skuPrice);
                intent.putExtra("caseNo", caseNo);
                intent.putExtra("pcsNo", pcsNo);
                intent.putExtra("unit", unit);
                intent.putExtra("skuID", sku_Id);

                startActivity(intent);
                finish();
            }
        });

        // Order matters here. The key is read from the entry at _id before that entry is removed
        // from the list. Removing it first would shift the later entries down and delete the wrong
        // preference.
        btnDelID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int _id = getIntent().getExtras().getInt("_id");
                PrefData prefData = mPrefDataList.get(_id);
                PrefUtil.removeString(mContext, prefData.key);

                mPrefDataList.remove(_id);
                // Only the adapter built in onCreate is told about the removal.
                mPrefAdapter.notifyItemRemoved(_id);

                onBackPressed();

            }
        });

    }

}
