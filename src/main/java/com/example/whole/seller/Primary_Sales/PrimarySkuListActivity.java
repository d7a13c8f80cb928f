/*
 * Lists the SKUs of one brand that are mapped to the selected depot and in stock there, in a
 * RecyclerView. onCreate sets up the view, reads the brand code from the "brandCode" extra and the
 * depot id from LpscPreference, then calls skuListDetails. That method loads the matching rows
 * into routetList and binds a SkuAdapter; onResume binds a fresh adapter over the same list.
 */
package com.example.whole.seller.Primary_Sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.Primary_Sales.Adapters.SkuAdapter;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.ArrayList;
import java.util.List;

public class PrimarySkuListActivity extends AppCompatActivity {


    List<SkuList> routetList;
    DBHandler mOpenHelper;
    RecyclerView recyclerView;
    String check;
    Context mContext;
    String dpoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_primary_sku_list);
        mContext=getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, so it
        // can skip re-measuring.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        routetList = new ArrayList<>();

        ImageView mBackBtn = (ImageView) findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PrimarySkuListActivity.this.finish();
            }
        });
        // The screen must be started with extras that hold brandCode, as PrimaryActivity does;
        // getExtras() returns null otherwise and this line throws.
        check = getIntent().getExtras().getString("brandCode");
        dpoId = LpscPreference.getString(mContext,"dpoId","");
        skuListDetails();
    }

    public void skuListDetails() {

        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // A SKU is kept only when its parent_id equals the brand code, its depot row matches the
        // selected depot with more than zero units, and tbld_sku_mapping_data maps that SKU to
        // that depot. For example, a SKU with 0 units in the depot is left out. The WHERE on tdd
        // makes the LEFT JOIN behave like an inner join.
        Cursor cursor = db.rawQuery("SELECT DISTINCT ts.sku_name, ts.sku_default_price, ts.column_id, ts.sku_id, tsmd.sku_palate " +
                        "FROM tbl_sku AS ts  LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id  " +
                        "INNER JOIN tbld_sku_mapping_data AS tsmd ON tdd.id = tsmd.depot_id AND tsmd.sku_id=tdd.sku_id " +
                        "WHERE tdd.id = ? AND ts.parent_id=? AND tdd.units_avaliable>0 ",
                new String[]{String.valueOf(dpoId), String.valueOf(check)});

        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position, so their indexes must follow the select list
                // order: name, price, column id, sku id, palate.
                String sku_name = cursor.getString(0);
                String sku_default_price = cursor.getString(1);
                String column_id = cursor.getString(2);
                String sku_id = cursor.getString(3);
                String sku_palate = cursor.getString(4);

                Log.e("skuBRand", "onCreate: " + sku_name + sku_default_price );

                routetList.add(new SkuList(sku_name, sku_default_price, column_id,sku_id,sku_id,sku_palate));
            } while (cursor.moveToNext());
        }
        Log.e("ss", "onCreate: " + routetList.size());

        SkuAdapter skuAdapter = new SkuAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(skuAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list is bound twice on launch. On a
        // later return it rebinds the rows already in routetList without querying again.
        SkuAdapter skuAdapter = new SkuAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(skuAdapter);
        skuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of closing the SKU list, and only when
        // this activity is the task's root.
        moveTaskToBack(false);

    }
}
