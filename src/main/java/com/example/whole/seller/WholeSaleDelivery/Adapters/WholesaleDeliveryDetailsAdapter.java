/*
 * Lists the SKU lines of a delivery in a RecyclerView with a checkbox, piece and carton counts,
 * total value and unit value per row. Checking a box sets the selected flag on the model, which
 * the hosting activity reads when saving. The edit icon opens WholesaleDeliveryEditActivity,
 * passing the line's fields as extras, so that screen can change a single line.
 */
package com.example.whole.seller.WholeSaleDelivery.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryDetails;
import com.example.whole.seller.WholeSaleDelivery.WholesaleDeliveryEditActivity;

import java.util.List;

public class WholesaleDeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<WholesaleDeliveryDetails> mPrefDataList;
    Context mCTx;

    public WholesaleDeliveryDetailsAdapter(Context mCTx, List<WholesaleDeliveryDetails> mPrefDataList) {
        this.mCTx = mCTx;
        this.mLayoutInflater = LayoutInflater.from(mCTx);
        this.mPrefDataList=mPrefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.wholesaledelivery_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder){
            final ViewHolder viewHolder = (ViewHolder) holder;
            final WholesaleDeliveryDetails current = mPrefDataList.get(position);
            // The old listener is detached first; otherwise setChecked on a recycled row would
            // fire the listener still tied to the previous item and overwrite its selected flag.
            viewHolder.chk.setOnCheckedChangeListener(null);

            viewHolder.chk.setChecked(current.isSelected());
            viewHolder.skuname.setText(current.getSkuName());
            viewHolder.Pcs.setText(current.getPcs());
            viewHolder.Ctn.setText(current.getCtn());
            viewHolder.Amount.setText(current.getTotalvalue());
            // The Status view shows the unit-per-value figure rather than a status.
            viewHolder.Status.setText(current.getUnitperValue());

            // Attached only after setChecked, so it reacts to user taps alone and records them on
            // this row's model.
            viewHolder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    current.setSelected(isChecked);
                }
            });
            viewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i =new Intent( mCTx, WholesaleDeliveryEditActivity.class);
                    // Needed because mCTx may be a non-Activity context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("skuid",current.getSkuID());
                    // The carton count travels under the key "case"; the receiving screen reads
                    // values by these exact keys.
                    i.putExtra("case",current.getCtn());
                    i.putExtra("pcs",current.getPcs());
                    i.putExtra("total",current.getTotalvalue());
                    i.putExtra("ctnsize",current.getCtnsize());
                    i.putExtra("so_id",current.getSo_id());
                    i.putExtra("id",current.getId());
                    i.putExtra("skuName",current.getSkuName());
                    i.putExtra("unit",current.getUnitperValue());
                    i.putExtra("orderedQty",current.getOrderQty());
                    mCTx.startActivity(i);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(mPrefDataList != null) {
            return mPrefDataList.size();
        } else{
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox chk;
        TextView skuname,Pcs,Ctn,Amount,Status;
        LinearLayout lin;
        ImageView edit;

        public ViewHolder(View itemView) {
            super(itemView);

            // The layout's view ids are reused from the delivery list row: the SKU name sits in
            // outletName and the edit icon in outletcode.
            skuname = (TextView) itemView.findViewById(R.id.outletName);
            Pcs = (TextView) itemView.findViewById(R.id.delpcsID);
            Ctn = (TextView) itemView.findViewById(R.id.delctnID);
            Amount = (TextView) itemView.findViewById(R.id.amount);
            Status = (TextView) itemView.findViewById(R.id.status);
            chk=(CheckBox)itemView.findViewById(R.id.rowCheckBox);
            lin=(LinearLayout)itemView.findViewById(R.id.lines);
            edit=(ImageView)itemView.findViewById(R.id.outletcode);

        }
    }
}
