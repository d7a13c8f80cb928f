/*
 * Shows each OutletDetails as one row and writes only its name into the title. A recycled
 * convertView is reused, and outletitems is inflated only when none is passed.
 */
package com.example.whole.seller.Outlet.Adapter;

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

// Today's outlets, one name a row (as outletVerify.Verify_Adapter)
public class OutletAdapter extends ArrayAdapter<OutletDetails> {

    public OutletAdapter(Context context, int resource, List<OutletDetails> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.outletitems, parent, false);
        }

        OutletDetails p = getItem(position);

        TextView title = v.findViewById(R.id.title);
        title.setText(p.getOutletName());

        LinearLayout li = v.findViewById(R.id.line);
        // Alternates row colours: rows 0, 2 and 4 share one colour, and rows 1 and 3 are white.
        // Both branches set a colour, so a recycled row never keeps its old one.
        if (position % 2 == 1) {
            li.setBackgroundColor(Color.WHITE);
        } else {
            li.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        return v;
    }
}
