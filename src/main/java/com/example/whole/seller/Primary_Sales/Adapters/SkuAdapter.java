/*
 * Lists SKUs in a RecyclerView for primary sales, showing each name with a unit price from
 * TBLT_PRIMARY_SKU. A row is marked green when its id is already a key in the PrimarySalesShared
 * store. A tap checks that store again: a present id brings up an "already exists" dialog;
 * otherwise SingleSkuActivity opens with the id, price, name and the SKU's case-or-palate flag.
 * Every price lookup shares the database handle opened in the constructor.
 */
package com.example.whole.seller.Primary_Sales.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.Primary_Sales.SingleSkuActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.RouteViewHolder> {
    DBHandler mOpenHelper;
    SQLiteDatabase db;
    private Context mCtx;
    private List<SkuList> routetList;
    private List<PrefData> mPrefDataList;

    public SkuAdapter(Context mCtx, List<SkuList> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
        mOpenHelper = new DBHandler(mCtx);
        // The writable handle is kept for the adapter's lifetime and queried on every bind through
        // getPrice.
        db = mOpenHelper.getWritableDatabase();
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: "+routetList.size() );
        //inflating and returning our view holder
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_sku_items_new, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {

        //getting the product of the specified position
        final SkuList product = routetList.get(position);

        //binding the data with the viewholder views
        holder.name.setText(product.getSkuName());
        // The price is found by getSku_id. When no row matches, getPrice returns "", so the label
        // reads " / PCS".
        holder.price.setText(getPrice(product.getSku_id()) + " / PCS");

        // The store is reloaded for each bind, so the colour reflects the keys saved at draw time.
        if (getThecolumnIDs(product.getId()) == true) {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        } else
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));


        holder.line.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checking again at tap time catches an id saved after this row was bound, which
                // the colour would miss.
                if (getThecolumnIDs(product.getId()) == true) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(v.getRootView().getContext());
                    builder.setMessage("Product already exists");
                    builder.setTitle("Warning !! ");
                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked OK button
                        }
                    });
                    builder.show();
                } else {
                    Intent intent = new Intent(mCtx, SingleSkuActivity.class);
                    // Required because mCtx may not be an Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("unique", product.getId());
                    // The key spelling "pirceSku" must match the receiver. This lookup passes
                    // getId(), whereas the bind passes getSku_id().
                    intent.putExtra("pirceSku", getPrice(product.getId()));
                    intent.putExtra("skuName", product.getSkuName());
                    intent.putExtra("skuId", product.getId());
                    // The flag is passed through unchanged for SingleSkuActivity to read.
                    intent.putExtra("checkCasePalate", product.getCheckSkuOrPalate());
                    mCtx.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView name, price;
        LinearLayout line;


        public RouteViewHolder(View vie) {
            super(vie);
            Log.e("adapter", "onCreate: "+routetList.size() );
            line = (LinearLayout) vie.findViewById(R.id.line);

            name = (TextView) vie.findViewById(R.id.titleName);
            price = (TextView) vie.findViewById(R.id.price);

        }
    }

    /**
     * Binds skuId as a query argument and keeps overwriting newUnit while rows remain. The result
     * is the last matching unit_price, or "" when no row matches.
     */
    public String getPrice(String skuId) {

        String selectQuery = "select unit_price from TBLT_PRIMARY_SKU where sku_id = ?";
        Log.e("Queryss", "Outlet: " + selectQuery);

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(skuId)});
        String newUnit = "";

        if (c.moveToFirst()) {
            do {
                String talamount = c.getString(0);

                newUnit = talamount;


            } while (c.moveToNext());
        }
        return newUnit;
    }

    /**
     * Refills mPrefDataList from PrimarySalesShared on every call and scans the keys. It breaks on
     * the first key equal to getuniq and returns true; no match or an empty store returns false.
     */
    public boolean getThecolumnIDs(String getuniq) {
        PrimarySalesShared primarySalesShared = new PrimarySalesShared(mCtx);
        mPrefDataList = primarySalesShared.getAllValues(mCtx);
        int abc = 0;

        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefDataList1 = mPrefDataList.get(i);

            Log.e("prievalue", "getvaluesOfPrice: " + mPrefDataList1.key);

            if (mPrefDataList1.key.toString().equals(getuniq)) {
                abc = 1;
                break;
            }

        }

        if (abc == 1) {

            return true;

        }


        return false;
    }
}
