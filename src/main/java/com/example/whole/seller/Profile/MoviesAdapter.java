/*
 * Binds a list of RewardItem objects to reward_item_list rows in a RecyclerView, showing each
 * item's name and price and passing row taps to the OnItemClickListener given to the constructor.
 * onBindViewHolder looks up the item by position and sets the text. It then calls the holder's
 * bind, which sets the text again and installs a click handler that captures that item.
 */
package com.example.whole.seller.Profile;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.whole.seller.Profile.Model.RewardItem;
import com.example.whole.seller.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.RewardsItem_ViewHolder> {
    private Context mContext;
    private ArrayList<RewardItem> moviesList;
    private OnItemClickListener listener;


    public class RewardsItem_ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName, tvPriceName;

        public RewardsItem_ViewHolder(View view) {
            super(view);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
            tvPriceName = (TextView) view.findViewById(R.id.tv_price_name);

        }

        /**
         * The item and listener are final so the anonymous click handler can capture them; binding
         * a recycled holder replaces the handler with one for the new item.
         */
        public void bind(final RewardItem rewardItem, final OnItemClickListener listener) {
            tvCategoryName.setText(rewardItem.getItemName());
            tvPriceName.setText("Price: " + rewardItem.getPrice());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(rewardItem);
                }
            });
        }
    }


    public MoviesAdapter(Context mContext, ArrayList<RewardItem> moviesList, OnItemClickListener listener) {
        // Calls toString on moviesList, so a null list throws here before any field is set.
        Log.d("movielist",moviesList.toString());
        this.listener = listener;
        this.mContext = mContext;
        this.moviesList = moviesList;
    }


    @Override
    public RewardsItem_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.reward_item_list, parent, false);
        return new RewardsItem_ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RewardsItem_ViewHolder holder, int position) {
        RewardItem rewardItem = moviesList.get(position);
        Log.d("objectsdetails", new Gson().toJson(rewardItem));
        holder.tvCategoryName.setText(rewardItem.getItemName());
        // bind runs next and sets this view again with the "Price: " prefix, so that is the label
        // shown.
        holder.tvPriceName.setText("Point: " + rewardItem.getPrice());
        holder.bind(moviesList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // RecyclerView asks for positions 0 through size minus one, matching the get(position)
        // lookup above.
        return moviesList.size();
    }
}
