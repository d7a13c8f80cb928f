/*
 * Lists the SKU lines of one delivery order, binding each DeliveryDetails to a row that shows SKU
 * name, pieces, cartons, total and unit price. Each row's edit icon opens DeliveryEditActivity and
 * passes that line's values, including its SKU id, carton size, order id and id, as string extras.
 */
package com.example.whole.seller.Delivery.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.Delivery.DeliveryEditActivity;
import com.example.whole.seller.Delivery.Model.DeliveryDetails;
import com.example.whole.seller.R;

import java.util.List;

public class DeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DeliveryDetails> mPrefDataList;
    private LayoutInflater mLayoutInflater;
    Context mCTx;

    public DeliveryDetailsAdapter(Context pCtx, List<DeliveryDetails> pPrefDataList) {
        mCTx = pCtx;
        this.mLayoutInflater = LayoutInflater.from(mCTx);
        this.mPrefDataList = pPrefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_delivery_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final DeliveryDetails current = mPrefDataList.get(position);

            viewHolder.skuname.setText(current.getSkuName());
            viewHolder.Pcs.setText(current.getPcs());
            viewHolder.Ctn.setText(current.getCtn());
            viewHolder.Amount.setText(current.getTotalvalue());
            // The view held as Status shows the unit price value.
            viewHolder.Status.setText(current.getUnitperValue());

            // Set on every bind and capturing this bind's item, so a recycled row opens the line
            // it currently shows.
            viewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mCTx, DeliveryEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("skuid", current.getSkuID());
                    // The carton count goes under the key "case"; ctnsize carries the units per
                    // carton.
                    intent.putExtra("case", current.getCtn());
                    intent.putExtra("pcs", current.getPcs());
                    intent.putExtra("total", current.getTotalvalue());
                    intent.putExtra("ctnsize", current.getCtnsize());
                    intent.putExtra("so_id", current.getSo_id());
                    intent.putExtra("id", current.getId());
                    intent.putExtra("unit", current.getUnitperValue());
                    mCTx.startActivity(intent);
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != mPrefDataList ? mPrefDataList.size() : 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView skuname, Pcs, Ctn, Amount, Status;
        LinearLayout lin;
        ImageView edit;

        public ViewHolder(View itemView) {
            super(itemView);

            // The row layout's ids are reused: outletName holds the SKU name here and outletcode
            // is the edit ImageView.
            skuname = (TextView) itemView.findViewById(R.id.outletName);
            Pcs = (TextView) itemView.findViewById(R.id.delpcsID);
            Ctn = (TextView) itemView.findViewById(R.id.delctnID);
            Amount = (TextView) itemView.findViewById(R.id.amount);
            Status = (TextView) itemView.findViewById(R.id.status);
            lin = (LinearLayout) itemView.findViewById(R.id.lines);
            edit = (ImageView) itemView.findViewById(R.id.outletcode);

        }
    }
}
