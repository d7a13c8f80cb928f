/*
 * Lists SKU entries in a RecyclerView, each with a name and a thumbnail that Picasso fetches over
 * the network. The image address is the app's TBLD_APPLICATION_URL string resource joined to the
 * item's image path. Tapping a row starts SkuListActivity and passes the item's column id as the
 * "id" extra.
 */
package com.example.whole.seller.TodaysRoute.RouteAdapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.Order.SkuListActivity;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SkuListAdapter extends RecyclerView.Adapter<SkuListAdapter.RouteViewHolder> {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the products in a list
    private List<SingleSku> routetList;

    //getting the context and product list with constructor
    public SkuListAdapter(Context mCtx, List<SingleSku> routetList) {
        // Keeps the caller's list by reference; later changes to it show only after the caller
        // notifies the adapter.
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view;
        view = layoutInflater.inflate(R.layout.route_list_sku, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        //getting the product of the specified position
        final SingleSku product = routetList.get(position);
        //binding the data with the viewholder views
        String ss = mCtx.getResources().getString(R.string.TBLD_APPLICATION_URL)+"/"+product.getImage();

        // For a base URL B and an image value p.png the address is B/p.png; a slash is always
        // inserted, so an image value that already starts with one gives a double slash.
        Log.e("urls", "onBindViewHolder: "+ss );
        // Picasso loads asynchronously and scales the image to 50 by 50 pixels before setting it
        // on the row's ImageView; a new load into a recycled holder's view replaces the earlier
        // request for that view.
        Picasso.get().load(ss).resize(50, 50).into(holder.image);


        holder.name.setText(product.getElementName());

        holder.line.setOnClickListener(view -> {
            Log.e("click", "onClick: "+product.getColumnId());

            Intent intent = new Intent(mCtx, SkuListActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mCtx is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", product.getColumnId());

            mCtx.startActivity(intent);

        });


    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }


    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView image;
        LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: " + routetList.size());
            name = itemView.findViewById(R.id.titleName);
            image = (ImageView) itemView.findViewById(R.id.image);
            line = itemView.findViewById(R.id.line);
        }

    }
}
