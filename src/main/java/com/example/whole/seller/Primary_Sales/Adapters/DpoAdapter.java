/*
 * Shows DpoAmount items in a grid, each cell a freshly inflated grid_dpo view holding the DPO name
 * and its amount.
 */
package com.example.whole.seller.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Model.DpoAmount;
import com.example.whole.seller.R;

import java.util.ArrayList;

public class DpoAdapter extends ArrayAdapter {
    /**
     * Replaced in the constructor by the caller's list, which getView indexes into; the raw type
     * means each element is cast to DpoAmount on read.
     */
    ArrayList itemlist = new ArrayList();

    public DpoAdapter(Context context, int textViewResourceID, ArrayList objects) {
        super(context, textViewResourceID, objects);
        itemlist = objects;
    }

    @Override
    public int getCount() {
        // Counts through the superclass, which holds the same list reference as itemlist, so the
        // two stay in step.
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater obj = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new view on every call and ignores convertView, so no cell is recycled.
        View CustomView = obj.inflate(R.layout.grid_dpo, null);
        DpoAmount dpoAmount = (DpoAmount) itemlist.get(position);
        TextView tv_dpo_name = (TextView) CustomView.findViewById(R.id.tv_dpo_name);
        TextView tv_dpo_amount = (TextView) CustomView.findViewById(R.id.tv_dpo_amount);
        tv_dpo_name.setText(dpoAmount.getDpoName());
        tv_dpo_amount.setText(dpoAmount.getAmount());
        return CustomView;
    }
}
