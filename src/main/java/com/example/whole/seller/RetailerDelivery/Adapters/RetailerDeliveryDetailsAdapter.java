/*
 * Shows each SKU line of one delivery order in a recycler list. A row holds the SKU name, pieces,
 * cartons, total value and per-unit value; the per-unit value goes into the view held as Status.
 * Each row's edit icon opens RetailerDeliveryEditActivity with the line's fields as intent extras,
 * so the edit screen gets everything it needs from the intent. Holders keep their view lookups,
 * and binding only sets text and the click listener.
 */
package com.example.whole.seller.RetailerDelivery.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryDetails;
import com.example.whole.seller.RetailerDelivery.RetailerDeliveryEditActivity;

import java.util.List;

public class RetailerDeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor from the given context and reused for every row inflation.
     */
    private LayoutInflater mLayoutInflater;
    private List<RetailerDeliveryDetails> mPrefDataList;
    Context mCTx;

    public RetailerDeliveryDetailsAdapter(Context ctx, List<RetailerDeliveryDetails> data) {
        mCTx = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        mPrefDataList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        v = mLayoutInflater.inflate(R.layout.list_item_delivery_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder box = (ViewHolder) holder;
            // getItemCount reports rows only for a non-null list, so this lookup is reached only
            // when the list exists.
            RetailerDeliveryDetails current = mPrefDataList.get(position);


            box.skuname.setText(current.getSkuName());
            box.Pcs.setText(current.getPcs());
            box.Ctn.setText(current.getCtn());
            box.Amount.setText(current.getTotalvalue());
            // The view named Status shows the line's per-unit value, not a status string.
            box.Status.setText(current.getUnitperValue());

            // The anonymous listener captures this line, so the edit screen receives the line
            // bound at this moment; rebinding the holder to another line replaces the listener.
            box.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mCTx, RetailerDeliveryEditActivity.class);
                    // NEW_TASK is needed because the context may not be an Activity when
                    // startActivity is called.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // These extra keys are the contract with the edit screen: "case" carries the
                    // carton count, "pcs" the pieces, "unit" the per-unit value and "orderedQty"
                    // the ordered quantity.
                    intent.putExtra("skuid", current.getSkuID());
                    intent.putExtra("skuName", current.getSkuName());
                    intent.putExtra("case", current.getCtn());
                    intent.putExtra("pcs", current.getPcs());
                    intent.putExtra("total", current.getTotalvalue());
                    intent.putExtra("ctnsize", current.getCtnsize());
                    intent.putExtra("so_id", current.getSo_id());
                    intent.putExtra("id", current.getId());
                    intent.putExtra("unit", current.getUnitperValue());
                    intent.putExtra("orderedQty", current.getOrderQty());
                    mCTx.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mPrefDataList != null)
            return mPrefDataList.size();
        else
            return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView skuname, Pcs, Ctn, Amount, Status;
        LinearLayout lin;
        ImageView edit;

        public ViewHolder(View itemView) {
            super(itemView);
            skuname = itemView.findViewById(R.id.outletName);
            Pcs = itemView.findViewById(R.id.delpcsID);
            Ctn = itemView.findViewById(R.id.delctnID);
            Amount = itemView.findViewById(R.id.amount);
            Status = itemView.findViewById(R.id.status);
            lin = itemView.findViewById(R.id.lines);
            // In this layout the edit icon is the ImageView with the id outletcode.
            edit = itemView.findViewById(R.id.outletcode);
        }

    }
}
