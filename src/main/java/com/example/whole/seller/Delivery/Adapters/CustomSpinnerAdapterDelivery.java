package com.example.whole.seller.Delivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.Delivery.Model.DeliveryItems;
import com.example.whole.seller.R;

import java.util.List;

/**
 * Spinner adapter that shows each DeliveryItems by name. The closed spinner and its drop-down rows
 * use the same layout and binding.
 */
public class CustomSpinnerAdapterDelivery extends ArrayAdapter<DeliveryItems> {

    public CustomSpinnerAdapterDelivery(Context context, int textViewResourceId, List<DeliveryItems> objects) {
        // Passes 0 as the resource id because both view methods inflate custom_spinner_list_item
        // themselves, so ArrayAdapter's default row view is never built.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every element of the list must be non-null, because getName() is called on it without a
        // check.
        DeliveryItems model = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_list_item, parent, false);
        }

        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.sptextView);


        // Populate the data for this new view (or re-used one)
        tvName.setText(model.getName());

        // Associate the item with the row so it can be looked up later
        tvName.setTag(model);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The drop-down uses the same layout as getView()
        DeliveryItems model = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_list_item, parent, false);
        }

        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.sptextView);


        // Populate the data for this new view (or re-used one)
        tvName.setText(model.getName());

        // Associate the item with the row so it can be looked up later
        tvName.setTag(model);

        return convertView;
    }
}
