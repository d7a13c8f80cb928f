/*
 * Shows delivery orders as RecyclerView rows, one per DeliveryOrderLine in the list given to the
 * constructor, each with a checkbox, outlet and quantity figures, and a status label. The checkbox
 * writes straight into each item's selected flag, so selection lives in the model objects and
 * survives row recycling. selectAll sets an adapter-wide flag that every later bind applies to its
 * item. Tapping a row opens SingleDeliveryActivity for that order.
 */
package com.example.whole.seller.Delivery.Adapters;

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

import com.example.whole.seller.Delivery.Model.DeliveryOrderLine;
import com.example.whole.seller.Delivery.SingleDeliveryActivity;
import com.example.whole.seller.R;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference as passed in, so the caller's later changes to this list appear after a
     * notify call.
     */
    private List<DeliveryOrderLine> mPrefDataList;
    private LayoutInflater mLayoutInflater;
    /**
     * Used to build the inflater and to start SingleDeliveryActivity; the click intent adds
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when this context is not an Activity.
     */
    Context mCTx;
    /**
     * Set by selectAll; nothing in this class sets it back to false, so once set, every later bind
     * marks its item selected.
     */
    boolean isSelectedAll;

    public DeliveryAdapter(Context pCtx, List<DeliveryOrderLine> pPrefDataList) {
        mCTx = pCtx;
        this.mLayoutInflater = LayoutInflater.from(mCTx);
        this.mPrefDataList = pPrefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_delivery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final DeliveryOrderLine current = mPrefDataList.get(position);

            // The old listener is removed before setChecked so that restoring a recycled row's
            // checkbox does not fire the listener left from another item and overwrite that item's
            // selected flag.
            viewHolder.chk.setOnCheckedChangeListener(null);
            // Selection is applied at bind time, so an item is marked selected only when its row
            // is bound after selectAll.
            if (isSelectedAll) {
                current.setSelected(true); //Update the item
            }
            viewHolder.chk.setChecked(current.isSelected());

            // The listener captures this bind's item, so a recycled row always updates the item it
            // currently shows.
            viewHolder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    current.setSelected(isChecked);
                }
            });


            // These getters return Strings, so setText shows the text itself; an int argument here
            // would be read as a resource id.
            viewHolder.id.setText(current.getId());
            viewHolder.Outlet.setText(current.getOutletName());
            viewHolder.Pcs.setText(current.getPiece());
            viewHolder.Ctn.setText(current.getCtn());
            viewHolder.Amount.setText(current.getAmount());


            // Maps the status string to a label: "2" shows New, "5" Closed, "4" Delivered with its
            // own background, and any other value an empty label. Each branch sets both color and
            // text, so a recycled row never keeps another row's status look.
            if (current.getSo_status().equals("2")) {
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.Status.setText("New");
            } else if (current.getSo_status().equals("5")) {

                viewHolder.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.Status.setText("Closed");

            } else if (current.getSo_status().equals("4")) {
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FF3232"));
                viewHolder.Status.setText("Delivered");
            } else {
                viewHolder.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.Status.setText("");
            }


            //OnClickListener for the RecyclerView row item
            viewHolder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order id and outlet code travel as extras under the keys "__Id" and
                    // "D_outletcode".
                    Intent intent = new Intent(mCTx, SingleDeliveryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("__Id", current.getId());
                    intent.putExtra("D_outletcode", current.getOutletCode());
                    mCTx.startActivity(intent);
                }
            });


            Log.e("outletsss", "onBindViewHolder: " + current.getOutletName() + "  ->" + current.getId() + "  ->" + current.getOutletCode() + "  ->" + current.getAmount());
        }
    }

    /**
     * Sets the flag and rebinds all rows, so visible checkboxes show as checked and their items
     * are marked selected.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        isSelectedAll = true;

        notifyDataSetChanged();
        notifyDataSetChanged();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return (null != mPrefDataList ? mPrefDataList.size() : 0);
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds only set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView id, Outlet, Pcs, Ctn, Amount, Status;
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
