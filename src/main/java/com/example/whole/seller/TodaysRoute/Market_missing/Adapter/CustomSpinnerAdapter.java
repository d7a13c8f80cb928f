/*
 * Feeds ItemsDamage entries to a spinner and shows each entry's damage name in the single text
 * view of custom_spinner_list_item. The closed spinner and its drop-down rows get the same
 * treatment, and a recycled row is reused when one is passed in.
 */
package com.example.whole.seller.TodaysRoute.Market_missing.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<ItemsDamage> {

    public CustomSpinnerAdapter(Context context, int textViewResourceId,
                                List<ItemsDamage> objects) {
        // Passing 0 as the resource works because both view methods inflate their own layout
        // instead of relying on ArrayAdapter's default row creation.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemsDamage item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.sptextView);

        tv.setText(item.getDamageName());
        // The whole entry is stored as the view's tag, so its column id can be read back from the
        // row later.
        tv.setTag(item);
        return convertView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ItemsDamage item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.sptextView);
        tv.setText(item.getDamageName());
        tv.setTag(item);
        return convertView;
    }
}
