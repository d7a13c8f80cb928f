/*
 * Binds delivery order lines into a recycler list. Each row shows the order id, the piece and
 * carton counts, the amount, a fixed "New" status, and a checkbox tied to the line's selected
 * flag. The checked state lives in the model objects rather than the views, so a recycled row gets
 * it back on each bind. Tapping a row opens RetailerSingleDeliveryActivity with the line's id
 * under the "__Id" extra, which is the key that activity reads to load the order's SKU lines.
 */
package com.example.whole.seller.RetailerDelivery.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryOrderLine;
import com.example.whole.seller.RetailerDelivery.RetailerSingleDeliveryActivity;

import java.util.List;

public class RetailerDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<RetailerDeliveryOrderLine> mPrefDataList;
    /**
     * When true, each line is flagged selected in its model as it is bound.
     */
    boolean isSelectedAll;

    public RetailerDeliveryAdapter(Context context, List<RetailerDeliveryOrderLine> data) {
        this.context = context;
        this.mPrefDataList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(context).inflate(R.layout.list_item_delivery, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder box = (ViewHolder) holder;
            RetailerDeliveryOrderLine current = mPrefDataList.get(position);

            // The old listener is detached before setChecked. Otherwise a recycled view's
            // listener, still holding an earlier row, would fire and write this row's checked
            // state into that earlier row's model.
            box.chk.setOnCheckedChangeListener(null);
            //set check mode
            box.chk.setChecked(current.isSelected());

            if (isSelectedAll) {
                current.setSelected(true);
            }
            // The lambda captures this position's line, so toggling the box updates the line that
            // is bound now.
            box.chk.setOnCheckedChangeListener((buttonView, isChecked) -> {
                current.setSelected(isChecked);
            });

            box.id.setText(current.getId());

            box.Pcs.setText(current.getPiece());
            box.Ctn.setText(current.getCtn());

            box.Amount.setText(current.getAmount());
            box.Status.setText("New");

            box.lin.setOnClickListener(v -> {
                Intent i = new Intent(context, RetailerSingleDeliveryActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, such as an application context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("__Id", current.getId());
                context.startActivity(i);
            });


        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than causing a crash.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the row's views once per holder so that binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView id, Pcs, Ctn, Amount, Status;
        public LinearLayout lin;
        public CheckBox chk;

        public ViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.outletcode);
            Pcs = itemView.findViewById(R.id.delpcsID);
            Ctn = itemView.findViewById(R.id.delctnID);
            Amount = itemView.findViewById(R.id.amount);
            Status = itemView.findViewById(R.id.status);
            chk = itemView.findViewById(R.id.rowCheckBox);
            lin = itemView.findViewById(R.id.lines);
        }

    }
}
