/*
 * Lists SKUs and marks the ones already picked. Each row shows the name and a unit price read from
 * the TBLT_PRIMARY_SKU table, and turns green when the row's id is a key in PrimarySalesShared
 * storage. Tapping a marked row only shows a warning dialog, while tapping an unmarked one opens
 * GodSkuActivity with the id, price and name. The database handle opened in the constructor serves
 * every price lookup, and the stored keys are reread on each bind and each tap.
 */
package com.example.whole.seller.Primary_Sales.God_Activity.God_Adapter;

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

import com.example.whole.seller.Primary_Sales.God_Activity.GodSkuActivity;
import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.List;

public class GodSkuAdapter extends RecyclerView.Adapter<GodSkuAdapter.RouteViewHolder> {


    private Context mCtx;
    private List<SkuList> routetList;

    /**
     * The constructor opens this writable handle once, and getPrice reuses it for every row.
     */
    DBHandler mOpenHelper;
    SQLiteDatabase db;

    private List<PrefData> mPrefDataList;
    public GodSkuAdapter(Context mCtx, List<SkuList> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;

        mOpenHelper = new DBHandler(mCtx);
        db = mOpenHelper.getWritableDatabase();
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.route_list_sku_items_new, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        SkuList t = routetList.get(position);


        //binding the data with the viewholder views
        holder.name.setText(t.getSkuName());
        // The price text is the unit price followed by " / PCS". When no row matches, getPrice
        // returns an empty string and the text is just " / PCS".
        holder.price.setText(getPrice(t.getSku_id())+" "+"/"+" "+"PCS");


        // The background is set in both branches because recycled holders keep the previous row's
        // color.
        if(getThecolumnIDs(t.getId()))
        {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        }
        else
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));

        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Boolean check;
                // The check runs again at tap time, so it uses the stored keys as they are when
                // tapped, not as they were at bind time.
                check = getThecolumnIDs(t.getId());

                if(check)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());

                    builder.setMessage("Product already exists");

                    builder.setTitle("Warning !! ");

                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }

                else {

                    Intent intent = new Intent(mCtx, GodSkuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The extras carry the row id under "unique", the price under "pirceSku" and
                    // the name under "skuName", and the receiving activity must read these exact
                    // keys.
                    intent.putExtra("unique", t.getId());
                    intent.putExtra("pirceSku", getPrice(t.getSku_id()));
                    intent.putExtra("skuName", t.getSkuName());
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

        TextView price;
        TextView name;
        LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);

            Log.e("adapter", "onCreate: " + routetList.size());

            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);

        }

    }

    /**
     * Runs a parameterised query for the given SKU id and keeps the last row's unit_price. It
     * returns an empty string when nothing matches, and closes the cursor before returning.
     */
    public String getPrice(String s) {
        String query = "select unit_price from TBLT_PRIMARY_SKU where sku_id = ?";
        Log.e("Queryss", "Outlet: " + query);
        Cursor c = db.rawQuery(query, new String[]{s});

        String a = "";
        if (c.moveToFirst()) {
            do {
                a = c.getString(0);
            } while (c.moveToNext());
        }
        c.close();
        return a;
    }

    /**
     * Reloads every stored PrefData and reports whether any key equals the given id, stopping at
     * the first match; an empty store gives false. Each call replaces mPrefDataList, and the read
     * repeats for every bound row.
     */
    public boolean getThecolumnIDs( String attendance_id) {

        PrimarySalesShared ps  = new PrimarySalesShared(mCtx);
        mPrefDataList = ps.getAllValues(mCtx);
        boolean status = false;

        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData prefData = mPrefDataList.get(i);
            Log.e("prievalue", "getvaluesOfPrice: " + prefData.key);
            if (prefData.key.toString().equals(attendance_id)) {
                status = true;
                break;
            }
        }

        return status;

    }
}
