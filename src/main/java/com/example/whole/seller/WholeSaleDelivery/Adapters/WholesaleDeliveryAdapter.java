/*
 * Shows delivery order lines in a RecyclerView, one row per line, with a checkbox, quantities,
 * amount and a status label. Checkbox state lives in each model's selected flag rather than in the
 * views, so recycled rows redraw correctly. selectAll sets an adapter-wide flag; every row bound
 * afterwards marks its model selected. Tapping a row opens WholesaleSingleDeliveryActivity for
 * that order, passing its id and outlet code as extras.
 */
package com.example.whole.seller.WholeSaleDelivery.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryOrderLine;
import com.example.whole.seller.WholeSaleDelivery.WholesaleSingleDeliveryActivity;

import java.util.List;

public class WholesaleDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<WholesaleDeliveryOrderLine> mPrefDataList;
    Context mCTx;
    /**
     * Once set by selectAll, every row bound afterwards forces its model's selected flag to true;
     * the shown code has no path that resets it to false.
     */
    boolean isSelectedAll;

    public WholesaleDeliveryAdapter(Context mCTx, List<WholesaleDeliveryOrderLine> mPrefDataList) {
        this.mCTx = mCTx;
        this.mLayoutInflater = LayoutInflater.from(mCTx);
        this.mPrefDataList=mPrefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.list_item_delivery, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder){
            final ViewHolder viewHolder = (ViewHolder) holder;
            final WholesaleDeliveryOrderLine current = mPrefDataList.get(position);
            // to avoid calling listener
            viewHolder.chk.setOnCheckedChangeListener(null);
            // The model is changed here, not only the checkbox, so the selection survives
            // scrolling and is what later code reads from isSelected.
            if(isSelectedAll){
                current.setSelected(true);
            }
            viewHolder.chk.setChecked(current.isSelected());

            viewHolder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the user's choice back into the model, which is the single source of
                    // truth when the row is rebound or recycled.
                    current.setSelected(isChecked);
                }
            });

            viewHolder.id.setText(current.getId());
            viewHolder.Outlet.setText(current.getOutletName());
            viewHolder.Pcs.setText(current.getPiece());
            viewHolder.Ctn.setText(current.getCtn());
            viewHolder.Amount.setText(current.getAmount());
            // Status codes map to labels: "2" is New, "5" is Closed, "4" is Delivered and gets a
            // red background. Any other code gives a white row with an empty label, so every
            // branch resets both properties left over from a recycled view.
            if (current.getSo_status().equals("2")){
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.Status.setText("New");
            }else if(current.getSo_status().equals("5")){
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.Status.setText("Closed");
            }else if(current.getSo_status().equals("4")){
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FF3232"));
                viewHolder.Status.setText("Delivered");
            }else{
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.Status.setText("");
            }

            viewHolder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(mCTx,WholesaleSingleDeliveryActivity.class);
                    // The context passed in may not be an Activity, and starting an activity from
                    // such a context requires the new-task flag.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The "__Id" and "D_outletcode" keys are the extras the opened screen reads;
                    // "__Id" is looked up in insertSalesOrderLineList there.
                    i.putExtra("__Id",current.getId());
                    i.putExtra("D_outletcode",current.getOutletCode());
                    mCTx.startActivity(i);
                }
            });

            Log.e("outletsss", "onBindViewHolder: "+current.getOutletName()+"  ->"+current.getId()+"  ->"+current.getOutletCode()
                    +"  ->"+current.getAmount());

        }

    }
    /**
     * Only sets the flag and asks for a rebind; models of rows not yet bound are marked selected
     * when they are first shown.
     */
    public void selectAll(){
        Log.e("onClickSelectAll","yes");
        isSelectedAll = true;
        notifyDataSetChanged();
        notifyDataSetChanged();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if(mPrefDataList != null) {
            return mPrefDataList.size();
        } else{
            return 0;
        }
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not repeat findViewById
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox chk;
        TextView id,Outlet,Pcs,Ctn,Amount,Status;
        LinearLayout lin;
        public ViewHolder(View itemView) {
            super(itemView);

            id = (TextView) itemView.findViewById(R.id.outletcode);
            Outlet = (TextView) itemView.findViewById(R.id.outletName);
            Pcs = (TextView) itemView.findViewById(R.id.delpcsID);
            Ctn = (TextView) itemView.findViewById(R.id.delctnID);
            Amount = (TextView) itemView.findViewById(R.id.amount);
            Status = (TextView) itemView.findViewById(R.id.status);
            chk=(CheckBox)itemView.findViewById(R.id.rowCheckBox);
            lin=(LinearLayout)itemView.findViewById(R.id.lines);

        }
    }
}
