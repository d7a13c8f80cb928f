/*
 * Shows the brands that have stock in the depot chosen earlier and opens the SKU list for a brand
 * the user taps. onCreate reads the depot id that DepotStockActivity saved under "dpoId", runs
 * Brand to query and bind the brands, then wires the list and the back button. A tap passes the
 * brand's column id as "brandCode", together with the depot id, to PrimarySkuListActivity.
 */
package com.example.whole.seller.Primary_Sales;

import android.content.Context;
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
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class PrimaryActivity extends AppCompatActivity {


    ListView outlet;
    List<SingleSku> Brands;
    DBHandler mOpenHelper;
    Context mContext;
    String dpoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary);
        mContext = getApplicationContext();
        outlet = (ListView) findViewById(R.id.listview);
        Brands = new ArrayList<>();
        // dpoId must be read before Brand() runs, because the query binds it as its only
        // parameter.
        dpoId = LpscPreference.getString(mContext, "dpoId", "");

        Brand();

        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                SingleSku skuCode = (SingleSku) outlet.getItemAtPosition(i);
                Intent intent = new Intent(getApplicationContext(), PrimarySkuListActivity.class);
                // PrimarySkuListActivity matches this brandCode against tbl_sku.parent_id and
                // reads the depot id from preferences, not from the extra added next.
                intent.putExtra("brandCode", skuCode.getColumnId());
                intent.putExtra("dpoId", dpoId);
                startActivity(intent);

            }
        });

        ImageView mBackbtn = (ImageView) findViewById(R.id.backBtn);

        mBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PrimaryActivity.this.finish();

            }
        });

    }


    public void Brand() {
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The depot table is LEFT JOINed, but the inner join on it and the WHERE on tdd.id and
        // units_avaliable drop every row without a match. A brand therefore appears only if at
        // least one of its SKUs is mapped to this depot and has more than zero units there.
        // DISTINCT keeps one row per brand name, id and image.
        Cursor cursor = db.rawQuery
                (" SELECT DISTINCT tb.element_name, tb.column_id, tb.image FROM tbld_Brand AS tb " +
                        " LEFT JOIN tbl_sku AS ts ON tb.column_id = ts.parent_id " +
                        " LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id " +
                        " INNER JOIN tbld_sku_mapping_data AS tsmd ON tdd.id = tsmd.depot_id AND ts.sku_id = tsmd.sku_id" +
                        " WHERE tdd.id = ? AND tdd.units_avaliable>0", new String[]{String.valueOf(dpoId)});

        if (cursor.moveToFirst()) {
            do {
                String element_name = cursor.getString(0);
                String column_id = cursor.getString(1);
                // The third column is tb.image, so parent_id holds the image value and is passed
                // as the second SingleSku argument.
                String parent_id = cursor.getString(2);

                Log.e("skuBRand", "onCreate: " + element_name + parent_id);

                Brands.add(new SingleSku(column_id, parent_id, element_name));
            } while (cursor.moveToNext());
        }
        // The adapter is bound after the loop, so an empty result still sets an empty adapter
        // rather than leaving the list unbound.
        PrimaryBrandAdapter primaryBrandAdapter = new PrimaryBrandAdapter(getApplicationContext(), R.id.listView, Brands);
        outlet.setAdapter(primaryBrandAdapter);
    }

    @Override
    public void onBackPressed() {
        // As on the depot screen, back moves the task to the background instead of finishing, and
        // only when this activity is the task's root.
        moveTaskToBack(false);

    }
}
