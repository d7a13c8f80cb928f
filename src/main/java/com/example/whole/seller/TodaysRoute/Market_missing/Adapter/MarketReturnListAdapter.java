/*
 * Shows SingleSku rows with a thumbnail and element name, and opens MarketMissing_Listporducts for
 * the tapped row's column id. Each image URL is the TBLD_APPLICATION_URL string resource, then a
 * slash, then the item's image path, loaded by Picasso.
 */
package com.example.whole.seller.TodaysRoute.Market_missing.Adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissing_Listporducts;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MarketReturnListAdapter extends RecyclerView.Adapter<MarketReturnListAdapter.RouteViewHolder> {

    private Context mCtx;
    private List<SingleSku> routetList;

    public MarketReturnListAdapter(Context mCtx, List<SingleSku> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());

        // With a null parent, the layout_ attributes on the row's root element are dropped.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_sku, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {

        final SingleSku product = routetList.get(position);
        // For an image path of img/a.png, the request goes to the base resource string followed by
        // /img/a.png.
        String urls = mCtx.getResources().getString(R.string.TBLD_APPLICATION_URL) + "/" + product.getImage();
        Log.e("urls", "onBindViewHolder: " + urls);

        // Picasso fetches the image asynchronously and scales it to a 50 by 50 pixel square,
        // cropping from the centre so the aspect ratio is kept.
        Picasso.get()
                .load(urls)
                .resize(50, 50)
                .centerCrop()
                .into(holder.image);
        holder.name.setText(product.getElementName());
        
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("click", "onClick: "+product.getColumnId());
                Intent intent = new Intent(mCtx, MarketMissing_Listporducts.class);
                // NEW_TASK lets startActivity work from a context that is not an Activity, such as
                // an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // product is a final local captured at bind time, so the click sends the column id
                // of the item shown when this row was bound.
                intent.putExtra("id",product.getColumnId());
                mCtx.startActivity(intent);

            }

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

            image = itemView.findViewById(R.id.image);
            line=itemView.findViewById(R.id.line);
        }
    }
}
