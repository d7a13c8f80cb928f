/*
 * Fragment that lists every row of the brand/SKU table from the app's content provider in a
 * RecyclerView. onCreateView inflates the layout, sets up the list and loads it. onResume loads it
 * again, so the list is refreshed each time the fragment comes back into view. Each load clears
 * the shared list, rebuilds it from a cursor and attaches a new adapter.
 */
package com.example.whole.seller.WholeSeller;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.WholeSeller.Adapter.WholeSaleSkuAdapter;
import com.example.whole.seller.WholeSeller.Model.Sku;

import java.util.ArrayList;


public class WholeSaleOrderActivity extends Fragment {

    Context mContext;
    /**
     * Backing list for the adapter; it is cleared at the start of every load, so the repeated
     * calls from onCreateView and onResume don't duplicate rows.
     */
    ArrayList<Sku> routetList;

    WholeSaleSkuAdapter wholeSaleSkuAdapter;
    RecyclerView rvSkuListView;

    @Override
    public void onResume() {
        super.onResume();
        setDataOnRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_whole_sale_order, container,false);

        initVariable();
        initView(view);
        initListener(view);
        initFunctionality();
        setDataOnRecyclerView();
        return view;

    }

    private void initVariable() {
        routetList = new ArrayList<>();
        mContext = getContext();
    }

    private void initView(View view) {
        rvSkuListView = view.findViewById(R.id.rv_sku_list);


    }

    private void initListener(View view) {
        // Fixed size lets RecyclerView skip relayout when item content changes; the default
        // LinearLayoutManager gives a vertical list.
        rvSkuListView.setHasFixedSize(true);
        rvSkuListView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initFunctionality() {


    }


    private void setDataOnRecyclerView() {
        routetList.clear();
        ContentResolver resolver = mContext.getContentResolver();
        String[] projection = new String[]{"sku_name", "sku_price", "column_id", "sku_id",
                "sku_ctn_size", "brand_id", "pack_size_id"};
        String where = null;
        // No selection, arguments or sort order, so every row comes back in provider order.
        Cursor cursor = resolver.query(DataContract.tblBrand.CONTENT_URI,
                projection,
                where,
                null,
                null);
        // moveToFirst returns false on an empty result, which leaves the list empty; the adapter
        // is still attached below.
        if (cursor.moveToFirst()) {
            do {

                String skU_NAME = cursor.getString(0);
                String skU_PRICE = cursor.getString(1);
                cursor.getString(2);
                // Indexes follow the projection order: 0 name, 1 price, 3 sku_id, 4 sku_ctn_size,
                // 5 brand_id, 6 pack_size_id. Sku receives them as name, sku_id, price, brand_id,
                // pack_size_id, carton size.
                routetList.add(new Sku(skU_NAME, cursor.getString(3), skU_PRICE, cursor.getString(5),
                        cursor.getString(6), cursor.getString(4)));

                Log.e("skuBRand", "onCreate: " + skU_NAME + skU_PRICE);

            } while (cursor.moveToNext());

        }
        Log.e("ss", "onCreate: " + routetList.size());
        // A fresh adapter is built on each load instead of notifying the old one, so the
        // RecyclerView rebinds from scratch.
        wholeSaleSkuAdapter = new WholeSaleSkuAdapter(mContext, routetList);
        rvSkuListView.setAdapter(wholeSaleSkuAdapter);


    }

}
