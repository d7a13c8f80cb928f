/*
 * Shows each SkuCategory's name as a RecyclerView row and opens SkuActivity for a tapped row,
 * passing that category's id in the "BrandCat" extra. The adapter keeps the caller's list and
 * context, and row count, binding and click lookup all read that same list.
 */
package com.example.whole.seller.TodaysRoute.Order.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.Order.SkuActivity;
import com.example.whole.seller.TodaysRoute.Order.model.SkuCategory;

import java.util.ArrayList;

/**
 * Custom Adapter class for displaying and handling the layout for each row for Category
 */
public class SkuCategoryAdapter extends RecyclerView.Adapter<SkuCategoryAdapter.CategoryViewHolder> {

    private ArrayList<SkuCategory> dataList;
    /**
     * Used both to start SkuActivity and as the Intent's context.
     */
    private Context mContext;

    public SkuCategoryAdapter(Context context, ArrayList<SkuCategory> skuCategoryArrayList) {
        this.mContext = context;
        this.dataList = skuCategoryArrayList;

    }

    /**
     * Declared as an inner (non-static) class so its click listener can reach the adapter's
     * dataList and mContext.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {


        public TextView tvCategoryName;

        public CategoryViewHolder(View categoryNameView) {
            super(categoryNameView);
            tvCategoryName = (TextView) categoryNameView.findViewById(R.id.tv_sku_category_name);
            categoryNameView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, SkuActivity.class);
                                                        // NEW_TASK lets startActivity succeed when mContext
                                                        // is not an Activity, such as an application
                                                        // context.
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        // getAdapterPosition is read at click time, so the
                                                        // item matches the row's current place in the list
                                                        // rather than the position it was created for.
                                                        intent.putExtra("BrandCat",dataList.get(getAdapterPosition()).getSkuCategoryId());
                                                        mContext.startActivity(intent);

                                                    }
            });

        }

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sku_category, parent, false);
        CategoryViewHolder vh = new CategoryViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final SkuCategory category = dataList.get(position);
        // Each bind overwrites the recycled holder's text, so a reused row never shows a stale
        // name.
        holder.tvCategoryName.setText(category.getCategoryName().toString());


    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }

}
