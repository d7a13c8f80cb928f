/*
 * Adapts a list of OutletGrade objects for a Spinner, showing each grade's name in a row inflated
 * from custom_spinner_list_item. The selected view and the drop-down rows are built identically,
 * and the row's TextView is tagged with its OutletGrade.
 */
package com.example.whole.seller.Outlet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.R;

import java.util.List;

public class CustomSpinnerForGrade extends ArrayAdapter<OutletGrade> {


    public CustomSpinnerForGrade(Context context,
                                int resource, List<OutletGrade> items) {
        // Layout 0 goes to the superclass since both view methods inflate their own row layout.
        super(context, 0, items);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        OutletGrade item = getItem(position);
        // Only a missing convertView is inflated; a recycled one is reused, which is why the name
        // and tag below are overwritten each time instead of kept from the previous position.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        } else {
            view = convertView;
        }

        TextView tvName = (TextView) view.findViewById(R.id.sptextView);
        tvName.setText(item.getGrade_name());
        // Tagging the TextView with the item lets code that only has the row view get back the
        // grade's id and code.
        tvName.setTag(item);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        OutletGrade item = getItem(position);
        if (convertView == null) {
            // Same steps as getView, kept separate so the drop-down list could be styled apart
            // from the closed spinner.
            view = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        } else {
            view = convertView;
        }

        TextView tvName = (TextView) view.findViewById(R.id.sptextView);
        tvName.setText(item.getGrade_name());

        tvName.setTag(item);

        return view;
    }
}
