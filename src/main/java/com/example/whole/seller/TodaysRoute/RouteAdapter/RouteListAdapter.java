/*
 * Shows the outlets of a route in a RecyclerView, choosing each row's background from its status
 * and fetching its address from the route content provider by outlet code. Two lists are kept:
 * dataList, the full list from the caller, and filteredDataList, which the adapter actually
 * displays and counts. The Filter from getFilter computes a case-insensitive name match off the UI
 * thread and publishes the result back into filteredDataList before calling notifyDataSetChanged.
 * Tapping a row opens SingleOutlet with that outlet's code and name as extras.
 */
package com.example.whole.seller.TodaysRoute.RouteAdapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteModel.RouteList;
import com.example.whole.seller.TodaysRoute.SingleOutlet;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> implements Filterable {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the products in a list
    private List<RouteList> dataList;
    /**
     * Starts as the same list object as dataList; an empty search puts that reference back, while
     * a non-empty search replaces it with a new list.
     */
    private List<RouteList> filteredDataList;


    //getting the context and product list with constructor
    public RouteListAdapter(Context mCtx, List<RouteList> dataList) {
        this.mCtx = mCtx;
        this.dataList = dataList;
        this.filteredDataList = dataList;
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + dataList.size());
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view;
        view = layoutInflater.inflate(R.layout.route_list_items, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        //getting the product of the specified position
        final RouteList product = filteredDataList.get(position);


        Log.e("ssssss", "onBindViewHolder: " + product.getNostaus());

        // getNostaus must not be null; "1" and "2" each get their own background colour and every
        // other value gets white, which also resets the colour of a recycled row.
        if (product.getNostaus().equals("1")) {
            holder.click.setBackgroundColor(Color.parseColor("#7CFC00"));
        } else if (product.getNostaus().equals("2")) {
            holder.click.setBackgroundColor(Color.parseColor("#FF3232"));
        } else {
            holder.click.setBackgroundColor(Color.parseColor("#ffffff"));

        }
        //binding the data with the viewholder views
        holder.RouteTitle.setText(product.getRoute());

        // Runs a content provider query on every bind, so scrolling costs one query per row shown.
        holder.AddressID.setText(Details(mCtx, product.getCode()));

        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, SingleOutlet.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("outlet_code", product.getCode());
                intent.putExtra("outlet_name", product.getRoute());

                mCtx.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }

    /**
     * Looks up the address column of RouteEntry rows whose outlet_code equals code, passed as a
     * selection argument; if several rows match, the last one read wins, and if none match the
     * result is the empty string.
     */
    private String Details(Context context, String code) {

        String address = "";

        Cursor cursor;
        ContentResolver resolver = context.getContentResolver();

        String[] PROJECTION = {"address"};

        String selection = "outlet_code = ?";
        String[] selectionArgs = {code};
        cursor = resolver.query(DataContract.RouteEntry.CONTENT_URI, PROJECTION,selection,selectionArgs,null);

        if (cursor.moveToFirst()) {

            do {

                address = cursor.getString(0);


            } while (cursor.moveToNext());
        }
        // Closed after the loop so that a bind does not leave its cursor open.
        cursor.close();


        return address;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                // An empty query shows the whole dataList again instead of filtering it.
                if (charString.isEmpty()) {

                    filteredDataList = dataList;
                } else {
                    ArrayList<RouteList> filteredList = new ArrayList<>();
                    // Example: the query "nor" keeps a row named "North Gate" because both sides
                    // are lowercased before contains is checked; rows keep their dataList order.
                    for (RouteList row : dataList) {

                        // route name match, case-insensitive
                        if (row.getRoute().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filteredDataList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredDataList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread after performFiltering has finished on a
                // worker thread, so the displayed list is swapped and the notify call made
                // together there.
                filteredDataList = (ArrayList<RouteList>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }


    /**
     * Inner class so its constructor can log the outer dataList size; it caches the title, address
     * and clickable layout views.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView RouteTitle, AddressID;

        LinearLayout click;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: " + dataList.size());
            RouteTitle = itemView.findViewById(R.id.RouteID);
            AddressID = itemView.findViewById(R.id.AddressID);
            click = itemView.findViewById(R.id.clickBD);
        }

    }
}
