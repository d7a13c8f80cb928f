package com.example.whole.seller.WholeSeller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.WholeSeller.Model.Sku;

import java.util.ArrayList;

/**
 * Grid adapter over Sku items. Each cell shows the SKU name and, only when its quantity is above
 * zero, a quantity badge.
 */
public class PackSizeAdapter extends ArrayAdapter {

    //a list to store all the products
    private ArrayList itemlist;

    //the context object
    private final Context mCtx;

    //here we are getting the products list and context from the activity
    //which we have passed
    public PackSizeAdapter(Context mCtx, int groceryItemLayout, ArrayList itemlist) {
        super(mCtx, groceryItemLayout, itemlist);
        this.itemlist = itemlist;
        this.mCtx = mCtx;
    }

    //will return the number of items
    @Override
    public int getCount() {
        return super.getCount();
    }

    //this method will generate the list item for each position
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(mCtx);
        //getting the view
        View view = inflater.inflate(R.layout.pack_size_grid_view, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        TextView tvPopup = (TextView) view.findViewById(R.id.tv_popup);
        // itemlist is the same list passed to super, so the position from getCount() indexes it
        // directly. Every element must be a Sku or this cast throws.
        Sku sku = (Sku) itemlist.get(position);
        textView.setText(sku.getSkuName());
        if(sku.getSkuQty()>0){
            tvPopup.setText(String.valueOf(sku.getSkuQty()));
            tvPopup.setVisibility(View.VISIBLE);
        }
        else{
            // INVISIBLE keeps the badge's space in the layout, unlike GONE, so cells with and
            // without a quantity keep the same size.
            tvPopup.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
