/*
 * Binds route rows to the route_list layout, each showing the route name and an "ordered/total"
 * count, and opens OutletVerifyActivity when a row is tapped. The ordered count comes from
 * MemoAndOrder, which queries the todays-route content provider again every time a row is bound.
 */
package com.example.whole.seller.outletVerify;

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

public class OutletVerifyRouteAdapter extends RecyclerView.Adapter<OutletVerifyRouteAdapter.RouteViewHolder> {
    private Context mCtx;
    private List<Route> routetList;

    //getting the context and route list with constructor
    public OutletVerifyRouteAdapter(Context mCtx, List<Route> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @Override
    public OutletVerifyRouteAdapter.RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());
        // Inflating with a null parent means the root layout parameters of route_list are not
        // applied.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutletVerifyRouteAdapter.RouteViewHolder holder, int position) {

        Route product = routetList.get(position);
        holder.RouteTitle.setText(product.getRoute());
        // Example: if the provider holds three rows with number_of_ordered 1, 2 and 0, and the
        // route count is 5, the text reads 2/5.
        holder.NumberOFRoute.setText(MemoAndOrder() + "/" + String.valueOf(product.getCount()));

        holder.click.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent(mCtx, OutletVerifyActivity.class);
                // NEW_TASK is needed because mCtx may not be an activity context, such as the
                // application context that outletListActivity passes in.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(i);
            }
        });


    }

    /**
     * Counts the provider rows whose number_of_ordered is "1" or "2". No selection is given, so
     * every row the provider returns is counted, not only today's or this route's.
     */
    public int MemoAndOrder() {
        String[] calculate = new String[]{
                "number_of_ordered"
        };

        Cursor Ordercursor = mCtx.getContentResolver().query(DataContract.tbldTodaysRoute.CONTENT_URI,
                calculate,
                null,
                null,
                null
        );

        int num = 0;
        if (Ordercursor.moveToFirst()) {
            do {

                String order = Ordercursor.getString(0);
                // Values are compared as strings, so any other value, such as "0", is not counted.
                if (order.equals("1") || order.equals("2")) {
                    num += 1;
                }
                Log.e("TodaysRouteList", "onCreate: " + num);

            } while (Ordercursor.moveToNext());
        }
        return num;
    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }

    /**
     * Holds the title text, the count text and the clickable container of one route row.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView RouteTitle, NumberOFRoute;
        LinearLayout click;

        public RouteViewHolder(View itemView) {
            super(itemView);

            Log.e("adapter", "onCreate: " + routetList.size());
            RouteTitle = itemView.findViewById(R.id.RouteID);
            NumberOFRoute = itemView.findViewById(R.id.RouteNo);
            click = itemView.findViewById(R.id.clickBD);
        }
    }
}
