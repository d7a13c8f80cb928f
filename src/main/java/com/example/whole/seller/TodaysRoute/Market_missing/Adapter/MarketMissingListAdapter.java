/*
 * Lists SKUs and marks the ones that already have a saved market-missing entry. On every bind, and
 * again on every click, getThecolumnIDs reloads all saved entries through MarketMissingShared and
 * looks for a key equal to the SKU id. A row with a match turns green and only shows a warning
 * when tapped. A row without one opens MarketReturn_singleSku_Activity to record that SKU.
 */
package com.example.whole.seller.TodaysRoute.Market_missing.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissingShared;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketReturn_singleSku_Activity;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.List;

public class MarketMissingListAdapter extends RecyclerView.Adapter<MarketMissingListAdapter.RouteViewHolder> {

    private Context mCtx;
    private List<SkuList> routetList;
    /**
     * Each getThecolumnIDs call replaces this with the list returned by getAllValues, so it only
     * reflects the store as of the latest lookup.
     */
    private List<PrefData> mPrefDataList;

    public MarketMissingListAdapter(Context mCtx, List<SkuList> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());

        // With a null parent, the layout_ attributes on the row's root element are not applied.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_sku_items, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, final int position) {

        final SkuList product = routetList.get(position);
        holder.name.setText(product.getSkuName());


        holder.price.setText(product.getPrice() + " / PCS");
        // The lookup runs against stored data on each bind, so a row that scrolls back into view
        // picks up entries saved since it was last shown.
        boolean ColorCheck = getThecolumnIDs(product.getId());
        Log.e("ColorCheck", "onBindViewHolder: " + ColorCheck + product.getId());

        if (ColorCheck) {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        } else {
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time result is not reused here because an entry may have been saved
                // after the row was drawn.
                boolean ColorCheck = getThecolumnIDs(product.getId());

                if (ColorCheck) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                    builder.setMessage("Product already exists");
                    builder.setTitle("Warning !! ");
                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                } else {

                    Intent intent = new Intent(mCtx, MarketReturn_singleSku_Activity.class);
                    // NEW_TASK lets startActivity succeed when mCtx is not an Activity, such as an
                    // application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("updateType", "1");
                    // The SKU id is sent as "unique". getThecolumnIDs treats a saved key equal to
                    // this id as an existing entry.
                    intent.putExtra("unique", product.getId());
                    intent.putExtra("pirceSku", product.getPrice());
                    intent.putExtra("skuName", product.getSkuName());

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

        public RouteViewHolder(View itemView) {
            super(itemView);

            Log.e("adapter", "onCreate: " + routetList.size());

            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);


        }
    }


    // true when a saved market-missing entry already uses this id as its key
    public boolean getThecolumnIDs(String id) {
        // Every call reloads and scans all saved entries and stops at the first key equal to id.
        // An empty store yields false.
        mPrefDataList = new MarketMissingShared(mCtx).getAllValues(mCtx);
        String ids;
        boolean Myvalue = false;
        int h = 0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData prefData = mPrefDataList.get(i);
            Log.e("prievalue", "getvaluesOfPrice: " + prefData.key);

            // An entry whose key cannot be read, such as a null key, is skipped and the scan
            // continues.
            try {
                ids = prefData.key.toString();
                if (ids.equals(id)) {
                    h = 1;

                    break;
                }
            } catch (Exception e) {

            }
        }

        if (h == 1)
            Myvalue = true;

        return Myvalue;

    }
}
