/*
 * Shows outlets as RecyclerView rows that display only the outlet name, and opens
 * SingleOutletVerofyActivity for the tapped row. It keeps two lists: dataList holds the full set
 * and filteredDataList holds the rows currently shown, and both start as the same list. The Filter
 * from getFilter builds a new shown list from dataList by a case-insensitive name match, and
 * publishResults swaps it in and redraws. Binding, the item count and clicks all use the shown
 * list, so a position always refers to a visible row.
 */
package com.example.whole.seller.outletVerify.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.listener.ItemClickListener;
import com.example.whole.seller.outletVerify.SingleOutletVerofyActivity;

import java.util.ArrayList;

public class OutletVerifyAdapter extends RecyclerView.Adapter<OutletVerifyAdapter.MyViewHolder>
                    implements Filterable {

    public ItemClickListener mListener;
    private Activity mActivity;
    private Context mContext;
    private ArrayList<OutletDetails> dataList;
    private ArrayList<OutletDetails> filteredDataList;

    public OutletVerifyAdapter(Activity activity, Context context, ArrayList<OutletDetails> dataList) {
        this.mActivity = activity;
        this.mContext = context;
        this.dataList = dataList;
        // Both fields are assigned the same list reference, so the full list is shown until a
        // filter runs.
        this.filteredDataList = dataList;
    }

    @Override
    public OutletVerifyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_outlet_list, null);
        return new OutletVerifyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutletVerifyAdapter.MyViewHolder holder, int position) {
        // Indexes the shown list rather than the full one, so the position matches the count from
        // getItemCount.
        final OutletDetails outletDetails = filteredDataList.get(position);
        holder.tvOutletName.setText(outletDetails.getOutletName().toString());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity,SingleOutletVerofyActivity.class);
                // The outlet code travels under the extra key "out", and the opened activity must
                // read it under that same key.
                intent.putExtra("out",outletDetails.getOutletCode());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOutletName;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvOutletName = (TextView) itemView.findViewById(R.id.tv_outlet_name);
        }
    }

    /**
     * A null listener is ignored and any previously set listener is kept.
     */
    public void setItemClickListener(ItemClickListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query restores the full list. Any other query keeps the rows whose
                // names contain it, ignoring case: for example, "mart" keeps "City Mart" and drops
                // "Corner Shop".
                String charString = charSequence.toString();
                ArrayList<OutletDetails> result;
                if (charString.isEmpty()) {
                    result = dataList;
                } else {
                    ArrayList<OutletDetails> filteredList = new ArrayList<>();
                    for (OutletDetails row : dataList) {
                        // case-insensitive outlet name match
                        if (row.getOutletName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering and replaces the shown list
                // before the RecyclerView is told to redraw every row.
                filteredDataList = (ArrayList<OutletDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
