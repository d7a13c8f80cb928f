/*
 * Lists the SKUs for ordering at the current outlet, showing each name, its price per piece and
 * any promotions the local promotion database holds for that outlet and SKU. A row is highlighted
 * when its SKU id is already a key in the values returned by PrefUtil. Tapping a highlighted row
 * shows a "Product already exists" dialog; tapping any other row opens SukPoPActivity with the
 * SKU's id, price and name and the outlet id. routetList holds every SKU and filteredRoutetList
 * holds the ones shown, and the Filter narrows the shown list by name.
 */
package com.example.whole.seller.TodaysRoute.RouteAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.TodaysRoute.Order.SukPoPActivity;
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.adapter.PromotionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SkusITemsAdapter extends RecyclerView.Adapter<SkusITemsAdapter.RouteViewHolder> implements Filterable {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the products in a list
    private ArrayList<SkuList> routetList;
    private ArrayList<SkuList> filteredRoutetList;
    /**
     * Created once in the constructor and queried during every bind for promotions.
     */
    private PromotionDatabaseHandler promoDbHandler;
    /**
     * Refilled from PrefUtil on each getThecolumnIDs call, so it reflects the stored values only
     * as of the last check.
     */
    private List<PrefData> mPrefDataList;
    EmployeeDetails ED;
    //getting the context and product list with constructor
    public SkusITemsAdapter(Context mCtx, ArrayList<SkuList> routetList) {
        // Both list fields start as the same ArrayList; the outlet id used for promotions and for
        // the click extra comes from EmployeeDetails, which is built here once.
        this.mCtx = mCtx;
        this.routetList = routetList;
        this.filteredRoutetList = routetList;
        this.promoDbHandler = new PromotionDatabaseHandler(mCtx);
        ED = new EmployeeDetails(mCtx);
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view;
        view = layoutInflater.inflate(R.layout.route_list_sku_items, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        //getting the product of the specified position
        final SkuList product = filteredRoutetList.get(position);
        //binding the data with the viewholder views
        holder.name.setText(product.getSkuName());
        // The price is shown as given followed by " / PCS"; for example, price 25 shows as "25 /
        // PCS".
        holder.price.setText(product.getPrice() + " / PCS");
        // Both the outlet id and the SKU id must be decimal integer strings, because
        // Integer.parseInt throws NumberFormatException otherwise; the promotion query runs once
        // for this check and again to fill the list.
        if (!promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), Integer.parseInt(product.getSku_id())).isEmpty()) {
            ArrayList<TbldPromotion> promotions = new ArrayList<>();
            promotions.addAll(promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), Integer.parseInt(product.getSku_id())));
            holder.promotionAdapter = new PromotionAdapter(mCtx, promotions);
            holder.rvPromotion.setAdapter(holder.promotionAdapter);
            holder.promotionAdapter.notifyDataSetChanged();
        } else {
            // Clearing both the holder's adapter and the nested RecyclerView's adapter stops a
            // recycled row from still showing the promotions of the SKU it showed before.
            holder.promotionAdapter = null;
            holder.rvPromotion.setAdapter(null);
        }


        // Checks against the preference keys at bind time; a key stored later changes the colour
        // only when the row is bound again.
        boolean color = getThecolumnIDs(product.getId());

        Log.e("ColorCheck", "onBindViewHolder: " + color + product.getId());

        if (color == true) {

            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));

        } else {

            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked again at click time instead of reusing the bind result, so a key stored
                // after binding still leads to the warning.
                boolean color = getThecolumnIDs(product.getId());

                if (color == true) {
                    // Creating the instance of AlertDialog.Builder class
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());

                    // Set the message
                    alertDialog.setMessage("Product already exists");

                    // Set the alert title
                    alertDialog.setTitle("Warning !! ");

                    // Create Neutral Button and add
                    // onClick property with it
                    alertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {

                        // The empty handler is enough, because an AlertDialog button dismisses the
                        // dialog after its listener runs.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    // Show the alert to the user
                    alertDialog.show();

                } else {

                    // The extra key names, including "pirceSku", are plain strings with no shared
                    // constant, so any reader of these extras must use exactly the same spelling.
                    Intent intent = new Intent(mCtx, SukPoPActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("unique", product.getId());
                    intent.putExtra("pirceSku", product.getPrice());
                    intent.putExtra("skuName", product.getSkuName());
                    intent.putExtra("outlet_id", ED.getOUTLET_ID());
                    mCtx.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return filteredRoutetList.size();
    }

    /**
     * Returns true when some stored preference key equals skuIDs exactly, stopping at the first
     * match; with keys "12" and "7", skuIDs "7" gives true, and with no stored values it gives
     * false. The comparison is case-sensitive, and each call reloads every value from PrefUtil.
     */
    public boolean getThecolumnIDs(String skuIDs) {

        int found = 0;

        boolean id;

        mPrefDataList = PrefUtil.getAllValues(mCtx);

        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData prefData = mPrefDataList.get(i);
            Log.e("prievalue", "getvaluesOfPrice: " + prefData.key);

            if (prefData.key.toString().equals(skuIDs)) {

                found = 1;
                break;
            }
        }
        if (found == 1) {
            id = true;
        } else {
            id = false;
        }
        return id;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                // An empty query restores the full routetList.
                if (charString.isEmpty()) {

                    filteredRoutetList = routetList;
                } else {
                    ArrayList<SkuList> filteredList = new ArrayList<>();
                    for (SkuList row : routetList) {

                        // sku name match, case-insensitive
                        if ((row.getSkuName().toLowerCase().contains(charString.toLowerCase()) )) {
                            filteredList.add(row);
                        }
                    }

                    // Example: the query "cola" keeps "Cola 250ml" and "Diet COLA" because both
                    // sides are lowercased, and rows keep their routetList order.
                    filteredRoutetList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredRoutetList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering has run on a worker thread, so the
                // shown list changes right before notifyDataSetChanged.
                filteredRoutetList = (ArrayList<SkuList>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView name, price;
        LinearLayout line;
        CardView cardView;
        RecyclerView rvPromotion;
        PromotionAdapter promotionAdapter;
        TextView tvPromotion;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: " + routetList.size());
            line = itemView.findViewById(R.id.line);
            cardView = (CardView) itemView.findViewById(R.id.cvItem);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);
            rvPromotion = (RecyclerView) itemView.findViewById(R.id.rv_promotion);
            // The layout manager is set once per holder, so later binds only swap the promotions
            // adapter; setHasFixedSize tells the nested list that its size does not depend on its
            // contents.
            rvPromotion.setHasFixedSize(true);
            rvPromotion.setLayoutManager(new LinearLayoutManager(mCtx));
        }

    }

}
