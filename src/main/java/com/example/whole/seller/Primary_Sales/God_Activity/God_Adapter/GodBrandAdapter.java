/*
 * Binds a list of SingleSku items to rows that show a brand title and a thumbnail. It reuses
 * recycled row views and loads each image over the network with Picasso.
 */
package com.example.whole.seller.Primary_Sales.God_Activity.God_Adapter;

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

import java.util.List;

public class GodBrandAdapter extends ArrayAdapter<SingleSku> {
    public GodBrandAdapter(Context context, int resource, List<SingleSku> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // Inflates brandtitems only when no recycled view is offered. A reused view keeps its old
        // text and image until the lines below overwrite both.
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.brandtitems, null);
        }

        SingleSku p = getItem(position);



        TextView tt1 = (TextView) v.findViewById(R.id.title);


        ImageView image = (ImageView) v.findViewById(R.id.imageIcon);
        // The image address is the application URL string resource, then a slash, then the item's
        // image path. Picasso fetches it and center-crops it to a 50 by 50 square.
        String images = getContext().getResources().getString(R.string.TBLD_APPLICATION_URL)+"/"+p.getImage();
        Picasso.get().load(images).resize(50, 50).centerCrop().into(image);
        tt1.setText(p.getElementName());

        return v;
    }
}
