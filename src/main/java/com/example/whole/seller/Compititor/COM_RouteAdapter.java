/*
 * Shows a list of Route items, one row each, with the route title and an "ordered/total" count.
 * The ordered part comes from MemoAndOrder, which runs again on every bind and queries the
 * today's-route table through the content resolver. Tapping any row starts listActivity. The
 * context given to the constructor serves as the layout inflater, the resolver and the activity
 * starter, and COM_outletListActivity passes its application context here.
 */
package com.example.whole.seller.Compititor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteModel.Route;

import java.util.List;

public class COM_RouteAdapter extends RecyclerView.Adapter<COM_RouteAdapter.RouteViewHolder> {
    private Context mCtx;
    private List<Route> routetList;

    public COM_RouteAdapter(Context mCtx, List<Route> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflating with a null root means the parent's layout params are not applied to the row
        // when it is created.
        View view = inflater.inflate(R.layout.route_list, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, final int position) {
        final Route product = routetList.get(position);
        holder.RouteTitle.setText(product.getRoute());
        // The numerator counts matching rows across the whole table, not just this route; for
        // example, statuses "1", "0", "2" and a route count of 5 give "2/5".
        holder.NumberOFRoute.setText(MemoAndOrder() + "/" + String.valueOf(product.getCount()));

        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, listActivity.class);
                // A context that is not an Activity, such as the application context passed in by
                // COM_outletListActivity, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);

            }
        });
    }

    /**
     * Inner, non-static class, so the constructor can read the adapter's routetList for its log
     * line.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {
        LinearLayout click;
        TextView RouteTitle, NumberOFRoute;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: " + routetList.size());
            RouteTitle = itemView.findViewById(R.id.RouteID);
            NumberOFRoute = itemView.findViewById(R.id.RouteNo);
            click = itemView.findViewById(R.id.clickBD);


        }

    }

    // Counts today's route entries whose order status is "1" or "2".
    public int MemoAndOrder() {
        // The query has no selection, so rows of every date are scanned, and an empty table
        // returns 0.
        int number = 0;
        Cursor cursor = mCtx.getContentResolver().query(
                DataContract.tbldTodaysRoute.CONTENT_URI,
                new String[]{"number_of_ordered"}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String status = cursor.getString(0);
                if (status.equals("1") || status.equals("2")) {
                    ++number;
                }
                Log.e("TodaysRouteList", "onCreate: " + number);
            } while (cursor.moveToNext());
        }
        return number;


    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }
}
