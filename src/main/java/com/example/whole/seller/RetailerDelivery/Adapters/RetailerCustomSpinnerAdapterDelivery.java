/*
 * Supplies spinner rows from a list of delivery items, showing each item's name in the single text
 * view of the custom spinner layout, both in the closed spinner and in its dropdown list. Each
 * row's text view also carries the item itself as its tag, so a listener holding only the view can
 * get back the whole item.
 */
package com.example.whole.seller.RetailerDelivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryItems;

import java.util.List;

public class RetailerCustomSpinnerAdapterDelivery extends ArrayAdapter<RetailerDeliveryItems> {
    public RetailerCustomSpinnerAdapterDelivery(Context context, int Resourceid, List<RetailerDeliveryItems> items) {
        // The superclass gets 0 as its layout resource because both view methods below inflate
        // their own layout and never ask ArrayAdapter to build a view.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RetailerDeliveryItems item = getItem(position);
        // A recycled row is reused as is; the layout is inflated only when the list has none to
        // hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView txt = (TextView) convertView.findViewById(R.id.sptextView);
        txt.setText(item.getName());
        txt.setTag(item);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds dropdown rows exactly as getView does, so the open list looks the same as the
        // closed spinner.
        RetailerDeliveryItems item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView txt = (TextView) convertView.findViewById(R.id.sptextView);
        txt.setText(item.getName());
        txt.setTag(item);
        return convertView;
    }
}
