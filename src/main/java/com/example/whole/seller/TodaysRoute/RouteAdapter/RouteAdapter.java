/*
 * Binds a list of Route objects to RecyclerView rows, each showing the route name and its count.
 * The adapter keeps the caller's list by reference, so a change to that list needs a notify call
 * on the adapter before the rows show it. Tapping a row saves that route's market code in the
 * "MyPref" shared preferences under "route_nm" and then starts TodaysRouteList; the Intent itself
 * carries no data. MemoAndOrder is separate from binding and counts matching rows in the
 * today's-route content provider table.
 */
package com.example.whole.seller.TodaysRoute.RouteAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import androidx.annotation.NonNull;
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
import com.example.whole.seller.TodaysRoute.TodaysRouteList;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the products in a list
    private List<Route> routetList;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    //getting the context and product list with constructor
    public RouteAdapter(Context mCtx, List<Route> routetList) {
        // Stores the list reference as given; getItemCount and onBindViewHolder read it directly,
        // so it must not be null.
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: "+routetList.size() );
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view;
        view = layoutInflater.inflate(R.layout.route_list, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        //getting the product of the specified position
        final Route product = routetList.get(position);

        //binding the data with the viewholder views
        holder.RouteTitle.setText(product.getRoute());

        // The int count goes through String.valueOf because setText(int) would treat the number as
        // a string resource id instead of text.
        holder.NumberOFRoute.setText(String.valueOf(product.getCount()));

        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(mCtx, TodaysRouteList.class);

                pref=mCtx.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                editor=pref.edit();
                editor.putString("route_nm",product.getMarket_code());
                // commit writes the preference synchronously, so the value is stored before the
                // next activity is started.
                editor.commit();

                // mCtx is a plain Context that may not be an Activity, and starting an activity
                // from such a context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);

            }
        });

    }

    /**
     * Queries only the number_of_ordered column of every tbldTodaysRoute row and counts the rows
     * whose value is exactly the string "1" or "2"; for values "1", "0", "2" it returns 2, and
     * with no rows it returns 0.
     */
    public int MemoAndOrder(){
        Cursor cursor;

        String[] proj1 = {"number_of_ordered"};

        cursor = mCtx.getContentResolver().query(DataContract.tbldTodaysRoute.CONTENT_URI,proj1,null,null,null);

        String label;
        int temp = 0;
        if (cursor.moveToFirst()) {
            do {

                label = cursor.getString(0);
                if (label.equals("1") || label.equals("2")){
                    temp++;
                }
                Log.e("TodaysRouteList", "onCreate: "+temp );
            }
            while (cursor.moveToNext());
        }

        return temp;
    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }


    /**
     * Non-static inner class, so it can read the outer routetList for its log line; it looks up
     * the three row views once, so binding only sets text and listeners.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView RouteTitle, NumberOFRoute;

        LinearLayout click;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: "+routetList.size() );
            RouteTitle = itemView.findViewById(R.id.RouteID);

            NumberOFRoute = itemView.findViewById(R.id.RouteNo);

            click = itemView.findViewById(R.id.clickBD);
        }

    }
}
