/*
 * ArrayAdapter that shows each outlet's name in the outletitems layout and stripes rows by
 * position: odd positions are white and even positions light grey. Recycled views are reused, so
 * only the text and the background are reset for each row.
 */
package com.example.whole.seller.outletVerify;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;

import java.util.List;

public class Verify_Adapter extends ArrayAdapter<OutletDetails> {

    public Verify_Adapter(Context context, int resource, List<OutletDetails> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // convertView is null when no recycled row is available, so a new row is inflated.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.outletitems, null);
        }

        OutletDetails p = getItem(position);

        TextView tt1 = v.findViewById(R.id.title);
        tt1.setText(p.getOutletName());

        LinearLayout li = v.findViewById(R.id.line);

        // Example: position 0 gets #fafafa and position 1 gets white.
        if (position % 2 == 1) {
            li.setBackgroundColor(Color.WHITE);
        } else {
            li.setBackgroundColor(Color.parseColor("#fafafa"));
        }

        return v;

    }


}
