/*
 * Lists the depots that have SKU mapping data and lets the user pick one to start primary sales.
 * onCreate runs its setup in a fixed order: initVariable creates the list and the database helper,
 * initView sets the layout and finds the views, initListener wires the clicks, and dpotList
 * queries and binds the list. The listeners and the query both depend on views found in initView.
 * Picking a depot stores its id under "dpoId" in LpscPreference and opens
 * PrimaryTabFragmentActivity.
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

import com.example.whole.seller.Primary_Sales.Adapters.ShowDpoAdapter;
import com.example.whole.seller.Primary_Sales.Model.DpoNames;
import com.example.whole.seller.Primary_Sales.Primary_Tabs.PrimaryTabFragmentActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;

import java.util.ArrayList;
import java.util.List;

public class DepotStockActivity extends AppCompatActivity {


    Context mContext;
    ListView dpoList;
    List<DpoNames> dpoAmountList;
    ShowDpoAdapter showDpoAdapter;
    DBHandler mOpenHelper;
    ImageView ivBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
        initFunctionality();
        dpotList();
    }

    private void initVariable() {
        dpoAmountList=new ArrayList<>();
        mContext = getApplicationContext();
        mOpenHelper = new DBHandler(mContext);
    }

    private void initView() {
        setContentView(R.layout.activity_depot_stock);
        dpoList = (ListView) findViewById(R.id.lv_depot_list);
        ivBack = (ImageView) findViewById(R.id.backBtn);
    }

    private void initListener() {

        dpoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(DepotStockActivity.this, PrimaryTabFragmentActivity.class);
                // The id becomes text because LpscPreference.saveString stores strings;
                // PrimaryActivity and PrimarySkuListActivity read it back under the key "dpoId".
                String id = ""+((DpoNames) dpoList.getItemAtPosition(i)).getId();
                LpscPreference.saveString(mContext,"dpoId",id);
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void dpotList() {

        getContentResolver();
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The inner join keeps only depots whose id appears as depot_id in tbld_sku_mapping_data,
        // and GROUP BY dpo_name reduces them to one row per name. For example, a depot with two
        // mapped SKUs yields a single row. Columns come back in the order name, id, depot_id.
        Cursor cursor = db.rawQuery("SELECT DISTINCT tdd.dpo_name, tdd.id, tsmd.depot_id FROM tbld_dpo_deposit AS tdd INNER JOIN tbld_sku_mapping_data AS tsmd ON tdd.id = tsmd.depot_id GROUP BY dpo_name",null);
        if (cursor.moveToFirst()) {
            do {
                String element_name = cursor.getString(0);
                String column_id = cursor.getString(1);
                String parent_id = cursor.getString(2);

                Log.e("skuBRand", "onCreate: "+ element_name );

                // The id column must hold an integer string, because Integer.parseInt throws on
                // any other text.
                dpoAmountList.add(new DpoNames(Integer.parseInt(column_id),element_name));
            } while (cursor.moveToNext());


        }

        showDpoAdapter = new ShowDpoAdapter(mContext, R.id.lv_depot_list,dpoAmountList);
        dpoList.setAdapter(showDpoAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen; the task is moved to the background instead, and with
        // false this happens only when this activity is the task's root.
        moveTaskToBack(false);

    }

    private void initFunctionality() {
    }
}
