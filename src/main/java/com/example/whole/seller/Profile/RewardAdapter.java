/*
 * Shows reward categories in a RecyclerView, one row per category in the list given at
 * construction. onCreateViewHolder inflates a row, and onBindViewHolder passes the category at
 * that position to the holder's bind, which sets the name and attaches the click handler. The
 * adapter keeps the caller's list itself, not a copy, so changes to that list show only after the
 * caller notifies the adapter.
 */
package com.example.whole.seller.Profile;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.whole.seller.Profile.Model.RewardCategory;
import com.example.whole.seller.R;

import java.util.ArrayList;

// The reward categories; a tap hands the category to the listener (MoviesAdapter is the items' twin)
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardCategory_ViewHolder> {
    private Context mContext;
    private ArrayList<RewardCategory> categoryList;
    private OnItemClickListener listener;

    public class RewardCategory_ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;

        public RewardCategory_ViewHolder(View view) {
            super(view);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
        }

        /**
         * Sets a fresh click handler on every bind, so a recycled row reports the category it
         * shows now, not the one it showed before.
         */
        public void bind(final RewardCategory category, final OnItemClickListener listener) {
            tvCategoryName.setText(category.getCategoryName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(category);
                }
            });
        }
    }

    public RewardAdapter(Context mContext, ArrayList<RewardCategory> categoryList, OnItemClickListener listener) {
        this.listener = listener;
        this.mContext = mContext;
        this.categoryList = categoryList;
    }

    @Override
    public RewardCategory_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.reward_category_list, parent, false);
        return new RewardCategory_ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RewardCategory_ViewHolder holder, int position) {
        holder.bind(categoryList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
