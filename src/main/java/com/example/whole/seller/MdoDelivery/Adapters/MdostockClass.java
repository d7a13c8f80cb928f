package com.example.whole.seller.MdoDelivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.MdoDelivery.Model.MdoStocks;
import com.example.whole.seller.R;

import java.util.List;

// The rows of the current stock: SKU, cases, pieces
public class MdostockClass extends ArrayAdapter<MdoStocks> {

    public MdostockClass(Context context, int resource, List<MdoStocks> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.stock_list_item, parent, false);
        }
        MdoStocks stock = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_sku_name)).setText(stock.getSkuName());
        ((TextView) convertView.findViewById(R.id.tv_ctn)).setText(stock.getCtn());
        ((TextView) convertView.findViewById(R.id.tv_pcs)).setText(stock.getPcs());
        return convertView;
    }
}
