/*
 * Lists the SKUs whose parent_id matches the "id" extra of the launching intent, with a search box
 * that filters them. onCreate ties the SearchView to the system search configuration and queries
 * the SKU table once into routetList. It wraps that list in a SkusITemsAdapter, and only then
 * registers the query listener, which needs the adapter. routetList holds the full unfiltered
 * data. onResume builds a new adapter over it each time the screen comes back to the front.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteAdapter.SkusITemsAdapter;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.ArrayList;

public class SkuListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<SkuList> routetList;
    SkusITemsAdapter adapter;

    private SearchManager searchManager;
    private SearchView searchView;

    private static final String TAG = "SkuListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_list);


        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView    = (SearchView) findViewById(R.id.sv_sku_search);
        // Taking the searchable info for this component links the view to the search configuration
        // declared for this activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Removes the SearchView's default width cap so the field can use all the width available
        // to it.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        Bundle b = getIntent().getExtras();
        // The value is used as parent_id in the query; String.valueOf turns a missing value into
        // the text "null".
        String columnId= b.getString("id");

        routetList = new ArrayList<>();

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

        ContentResolver resolver =getContentResolver();
        String[] projection ={"sku_name","sku_default_price", "column_id","sku_id"};
        Cursor cursor =resolver.query(DataContract.tbldskulist.CONTENT_URI,projection,"parent_id=?",new String[]{String.valueOf(columnId)},null);
        if (cursor.moveToFirst()){
            do {
                String skuname=cursor.getString(0);
                String skuprice=cursor.getString(1);
                String columnid=cursor.getString(2);
                String skuid=cursor.getString(3);
                Log.e("skuBRand", "onCreate: "+skuname+skuprice);
                // sku_id is passed twice, so the last two constructor arguments get the same
                // value.
                routetList.add(
                        new SkuList(
                                skuname,
                                skuprice,
                                columnid,
                                skuid,
                                skuid
                        ));
            }while (cursor.moveToNext());
        }
        Log.e("ss", "onCreate: "+routetList.size() );
         adapter = new SkusITemsAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);

        // The listener is registered after the adapter exists, because it calls
        // adapter.getFilter().
        initListener();
    }

    private void initListener() {
        // filters the SKU list with the search query
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false keeps the SearchView's default submit handling on top of the
                // filtering.
                adapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on every change of the text, so it narrows as the user
                // types; an empty string is passed to the filter like any other text.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter over the full routetList replaces the old one, so the rows shown after
        // resuming are the unfiltered list.
        adapter = new SkusITemsAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The back key moves the task to the background, rather than finishing, only if this
        // activity is the root of its task.
        super.moveTaskToBack(false);
    }

}
