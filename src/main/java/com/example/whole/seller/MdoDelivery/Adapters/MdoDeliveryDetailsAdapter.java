/*
 * Lists the SKU lines of one delivery. Each row shows the SKU name, pieces, cartons, total value
 * and unit value. An edit icon on each row opens MdoDeliveryEditActivity, passing every field of
 * that row's MdoDeliveryDetails as an extra. The adapter only reads the list it was given and
 * never changes it.
 */
package com.example.whole.seller.MdoDelivery.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.MdoDelivery.MdoDeliveryEditActivity;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryDetails;
import com.example.whole.seller.R;

import java.util.List;

public class MdoDeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<MdoDeliveryDetails> mPrefDataList;
    private LayoutInflater mLayoutInflater;

    Context mCTx;
    /**
     * The list is kept by reference, so later changes to it show up only after the owner notifies
     * the adapter.
     */
    public MdoDeliveryDetailsAdapter(Context context, List<MdoDeliveryDetails> list) {
        this.mCTx = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mPrefDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_delivery_details,parent,false);
        return new MdoDeliveryDetailsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MdoDeliveryDetailsAdapter.ViewHolder){
            MdoDeliveryDetailsAdapter.ViewHolder viewHolder = (MdoDeliveryDetailsAdapter.ViewHolder) holder;
            // current is final so the click listener below captures this row's item. The listener
            // is replaced on every bind, so a recycled row opens the item it now shows.
            final MdoDeliveryDetails current = mPrefDataList.get(position);
            viewHolder.skuname.setText(current.getSkuName());
            viewHolder.Pcs.setText(current.getPcs());
            viewHolder.Ctn.setText(current.getCtn());
            viewHolder.Amount.setText(current.getTotalvalue());
            // The view named Status displays the unit-per value, not a status.
            viewHolder.Status.setText(current.getUnitperValue());
            viewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All ten fields of the item go across as String extras, so the edit screen
                    // gets the whole row without any lookup. The key "case" carries the carton
                    // count from getCtn, and "unit" carries the unit-per value.
                    Intent intent = new Intent(mCTx, MdoDeliveryEditActivity.class);
                    // The new-task flag lets startActivity work even when mCTx is not an Activity
                    // context.
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("skuid", current.getSkuID());
                    intent.putExtra("skuName", current.getSkuName());
                    intent.putExtra("case", current.getCtn());
                    intent.putExtra("pcs", current.getPcs());
                    intent.putExtra("total", current.getTotalvalue());
                    intent.putExtra("ctnsize", current.getCtnsize());
                    intent.putExtra("so_id", current.getSo_id());
                    intent.putExtra("id", current.getId());
                    intent.putExtra("orderedQty", current.getOrderQty());
                    intent.putExtra("unit", current.getUnitperValue());
                    mCTx.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mPrefDataList != null){
            return mPrefDataList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView Pcs,Ctn,Amount, Status, skuname;
        LinearLayout lin;
        ImageView edit;

        public ViewHolder(View itemView) {
            super(itemView);
            // In this layout, the ids named outletName and outletcode hold the SKU name and the
            // edit icon. The edit view is cast to ImageView, so that id must be an image there.
            skuname = (TextView) itemView.findViewById(R.id.outletName);
            edit = (ImageView) itemView.findViewById(R.id.outletcode);
            Pcs = (TextView) itemView.findViewById(R.id.delpcsID);
            Ctn = (TextView) itemView.findViewById(R.id.delctnID);
            Amount = (TextView) itemView.findViewById(R.id.amount);
            Status = (TextView) itemView.findViewById(R.id.status);
            lin = (LinearLayout) itemView.findViewById(R.id.lines);
        }
    }
}
