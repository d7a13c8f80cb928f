/*
 * Adapts a list of delivery items to a spinner, using one custom row layout for both the closed
 * spinner and its open drop-down list. Each row shows the item's name, and the item object is
 * stored as the tag of the TextView.
 */
package com.example.whole.seller.WholeSaleDelivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryItems;

import java.util.List;

public class WholesaleCustomSpinnerAdapterDelivery extends ArrayAdapter<WholesaleDeliveryItems> {

    public WholesaleCustomSpinnerAdapterDelivery(Context context, int textViewResourceId,
                                                 List<WholesaleDeliveryItems> values) {
        // The resource id handed to the superclass is 0 because both view methods inflate their
        // own layout instead of relying on ArrayAdapter's default row.
        super(context, 0, values);
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WholesaleDeliveryItems item = getItem(position);
        // A recycled row view is reused as is; a fresh one is inflated only when the list has none
        // to give back.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.custom_spinner_list_item , parent,false );
        }
        TextView txtview = (TextView)convertView.findViewById(R.id.sptextView);
        txtview.setText(item.getName());
        // Tagging the TextView with the model lets code holding only the view recover the chosen
        // delivery item without a position lookup.
        txtview.setTag(item);
        return convertView;
    }
    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        WholesaleDeliveryItems item = getItem(position);
        // Same binding as getView, so the open list and the closed spinner show identical rows.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.custom_spinner_list_item , parent,false );
        }
        TextView txtview = (TextView)convertView.findViewById(R.id.sptextView);
        txtview.setText(item.getName());
        txtview.setTag(item);
        return convertView;
    }
}
