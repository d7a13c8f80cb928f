/*
 * Binds delivery order lines into a scrolling list. Each row shows the outlet, its pieces, cartons
 * and amount, plus a selection checkbox. Selection lives on each MdoDeliveryOrderLine, with an
 * adapter-wide isSelectedAll flag that selectAll sets and any uncheck clears. Tapping a row opens
 * MdoSingleDeliveryActivity for that line's id and outlet code.
 */
package com.example.whole.seller.MdoDelivery.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.MdoDelivery.MdoSingleDeliveryActivity;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryOrderLine;
import com.example.whole.seller.R;

import java.util.List;

public class MdoDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MdoDeliveryOrderLine> mPrefDataList;
    private LayoutInflater mLayoutInflater;

    Context mCTx;
    /**
     * While true, every line bound afterwards is forced to selected, so lines that reach the
     * screen after selectAll also show as checked.
     */
    boolean isSelectedAll;

    public MdoDeliveryAdapter(Context context, List<MdoDeliveryOrderLine> list) {
        this.mCTx = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mPrefDataList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_mdodelivery,parent,false);
        return new MdoDeliveryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MdoDeliveryAdapter.ViewHolder) {
            final MdoDeliveryAdapter.ViewHolder viewHolder = (MdoDeliveryAdapter.ViewHolder) holder;

            final MdoDeliveryOrderLine current = mPrefDataList.get(position);

            // A recycled holder still carries the previous row's listener, so it is removed before
            // setChecked. Otherwise setChecked would fire it and write this row's state into the
            // old row's object, and an unchecked state would also clear isSelectedAll.
            viewHolder.chk.setOnCheckedChangeListener(null);
            if (isSelectedAll)
                current.setSelected(true);
            viewHolder.chk.setChecked(current.isSelected());


            // set check listener for checkbox
            viewHolder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    current.setSelected(isChecked);
                    // Unchecking any single row turns select-all off, so rebinding stops
                    // re-checking rows. Checking every row by hand never sets the flag back to
                    // true.
                    if (!isChecked)
                        isSelectedAll = false;
                }
            });

            viewHolder.id.setText(current.getId());
            viewHolder.Outlet.setText(current.getOutletName());
            viewHolder.Pcs.setText(current.getPiece());
            viewHolder.Ctn.setText(current.getCtn());
            viewHolder.Amount.setText(current.getAmount());
            viewHolder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new-task flag lets startActivity succeed even when mCTx is not an
                    // Activity context, such as an application context.
                    Intent intent = new Intent(mCTx, MdoSingleDeliveryActivity.class);
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The opened screen can only find these values under exactly these extra keys,
                    // so renaming a key here requires the same change where it is read.
                    intent.putExtra("__Id", current.getId());
                    intent.putExtra("D_outletcode", current.getOutletCode());
                    mCTx.startActivity(intent);
                }
            });
            Log.e("outletsss", "onBindViewHolder: "+ current.getOutletName() +"  ->"+current.getId()+"  ->"+current.getOutletCode()+"  ->"+current.getAmount());
        }
    }


    /**
     * Marks every line in the list as selected and sets the flag so later binds agree, then
     * redraws. A null list only sets the flag.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        isSelectedAll = true;
        if (mPrefDataList != null) {
            for (MdoDeliveryOrderLine line : mPrefDataList)
                line.setSelected(true);
        }
        // Rebinds the visible rows so their checkboxes reflect the new selected state.
        notifyDataSetChanged();
        notifyDataSetChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        if (mPrefDataList != null){
            return mPrefDataList.size();
        }
        return 0;
    }

    /**
     * Looks up each row's views once when the row is created, so binding only sets values and
     * listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView id,Outlet,Pcs,Ctn,Amount, Status;
        LinearLayout lin;
        CheckBox chk;

        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.outletcode);
            Outlet = (TextView) itemView.findViewById(R.id.outletName);
            Pcs = (TextView) itemView.findViewById(R.id.delpcsID);
            Ctn = (TextView) itemView.findViewById(R.id.delctnID);
            Amount = (TextView) itemView.findViewById(R.id.amount);
            Status = (TextView) itemView.findViewById(R.id.status);
            chk = (CheckBox) itemView.findViewById(R.id.rowCheckBox);
            lin = (LinearLayout) itemView.findViewById(R.id.lines);
        }
    }
}
