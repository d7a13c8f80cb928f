/*
 * Renders one purchase order per row: date, challan number, PO id, total quantity and a status
 * label. The label reads "New" when the action is "1" and "Received" otherwise. In GoodsActivity
 * every row is built with action "1".
 */
package com.example.whole.seller.Goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;

import java.util.List;

public class GoodsListViewAdapter extends ArrayAdapter<GoodsListviewModel> {
    /**
     * ArrayAdapter keeps the given list, so clearing or refilling it elsewhere changes the rows
     * shown.
     */
    public GoodsListViewAdapter(Context context, int resource, List<GoodsListviewModel> objects) {
        super(context, resource, objects);

    }

    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.outletitemsss, null);
            } else {
                view = convertView;
            }
        GoodsListviewModel tile = getItem(position);
        LinearLayout line = (LinearLayout) view.findViewById(R.id.line);

        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        TextView title3 = (TextView) view.findViewById(R.id.title3);
        TextView title4 = (TextView) view.findViewById(R.id.title4);
        TextView title5 = (TextView) view.findViewById(R.id.title5);

        title1.setText(tile.getDate());
        title2.setText(tile.getChalanNo());
        title3.setText(tile.getPO_id());
        title4.setText(tile.getQty());
        // getAction must not be null here; the six-argument constructor sets it.
        if(tile.getAction().equals("1"))
            title5.setText("New");
        else
            title5.setText("Received");
        return view;
        }

}
