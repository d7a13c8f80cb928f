package com.example.whole.seller.WholeSeller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid adapter over SingleSku brands. Each cell shows the element name and a remote image.
 */
public class WholeSellerAdapter extends ArrayAdapter {

    //a list to store all the products
    private final ArrayList itemlist;

    //the context object
    private final Context context;

    //here we are getting the products list and context from the activity
    //which we have passed
    public WholeSellerAdapter(Context context, int groceryItemLayout, ArrayList itemlist) {
        super(context, groceryItemLayout, itemlist);
        this.itemlist = itemlist;
        this.context = context;
    }

    //will return the number of items
    @Override
    public int getCount() {
        return super.getCount();
    }

    //this method will generate the list item for each position
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        //getting the view
        View view = inflater.inflate(R.layout.whole_saler_grid_layout, parent, false);
        // Every element must be a SingleSku or this cast throws.
        SingleSku groceryItem = (SingleSku) itemlist.get(position);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // Base URL resource and image name are joined with exactly one "/". A trailing slash on
        // the base or a leading one on the name gives a double slash.
        String imagePath = context.getResources().getString(R.string.TBLD_APPLICATION_URL) + "/" +groceryItem.getImage();
        // Picasso loads the image asynchronously and scales it to 50×50 pixels before display,
        // keeping each cell's bitmap small.
        Picasso.get().load(imagePath).resize(50, 50).into(imageView);
        textView.setText(groceryItem.getElementName());
        return view;
    }
}
