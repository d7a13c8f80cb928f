/*
 * Fills each grid cell with the name from its DpoNames item, reusing the recycled view when one is
 * passed. The resource id given to the constructor goes to ArrayAdapter, but getView here always
 * inflates grid_dpo.
 */
package com.example.whole.seller.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Model.DpoNames;
import com.example.whole.seller.R;

import java.util.List;

public class ShowDpoAdapter extends ArrayAdapter<DpoNames> {

    public ShowDpoAdapter(Context context, int textViewResourceID, List<DpoNames> objects) {
        super(context, textViewResourceID, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_dpo, parent, false);
        }
        DpoNames dpoNames = getItem(position);
        TextView tv_dpo_name = (TextView) convertView.findViewById(R.id.tv_dpo_name);
        tv_dpo_name.setText(dpoNames.getDpoName());
        return convertView;
    }
}
