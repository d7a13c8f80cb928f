package com.example.whole.seller.WholeSalerOrder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.WholeSalerOrder.Model.WholesaleListViewModel;

import java.util.List;

/**
 * Row adapter for the order list. Items come from the nine-argument model constructor, so the line
 * fields (sku, cases, pcs) are null and unused here.
 */
public class WholesaleListViewAdapter extends ArrayAdapter<WholesaleListViewModel> {


    public WholesaleListViewAdapter(Context context, int resource, List<WholesaleListViewModel> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one. Otherwise a new row is inflated.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.whole_sale_order_list,null);
        }

        WholesaleListViewModel p = getItem(position);

        //Find TextView control
        LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.line);
        TextView tvDate = (TextView)convertView.findViewById(R.id.tv_date);
        TextView tvOrderID = (TextView)convertView.findViewById(R.id.tv_order_id);
        TextView tvDBName = (TextView)convertView.findViewById(R.id.tv_db_name);
        TextView tvWholeSaleName = (TextView)convertView.findViewById(R.id.tv_whole_sale_name);
        TextView tvQuantity = (TextView)convertView.findViewById(R.id.tv_qty);

        //Set data into TextView
        tvDate.setText(p.getDate());
        // Every value is a String, so setText shows it as text rather than looking up a resource
        // id.
        tvOrderID.setText(p.getPO_id());
        tvDBName.setText(p.getDbName());
        tvWholeSaleName.setText(p.getWholesaleName());
        tvQuantity.setText(p.getQuantity());

        return convertView;
    }


}
