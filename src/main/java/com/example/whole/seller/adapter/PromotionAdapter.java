/*
 * Shows each promotion as one list row holding its name. The adapter keeps the list passed in and
 * reads it on every bind and count, so rows follow that list; each row is inflated from
 * item_promotion and its text view is looked up once per holder.
 */
package com.example.whole.seller.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.R;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder> {
    private ArrayList<TbldPromotion> dataList;
    private Context mContext;

    /**
     * Keeps the caller's list itself rather than a copy, so changes to it show once the adapter is
     * notified.
     */
    public PromotionAdapter(Context context, ArrayList<TbldPromotion> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_promotion,null);
        return new PromotionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder promotionViewHolder, int i) {
        TbldPromotion promotion = dataList.get(i);
        promotionViewHolder.tvPromotion.setText(promotion.getPromoName());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        TextView tvPromotion;
        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPromotion = itemView.findViewById(R.id.tv_promotion);
        }
    }
}
