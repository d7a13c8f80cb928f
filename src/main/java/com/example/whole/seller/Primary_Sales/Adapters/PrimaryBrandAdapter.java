/*
 * Feeds SingleSku items to an AdapterView as brandtitems rows. Each row shows the element name and
 * a 50 by 50 centre-cropped image that Picasso loads from the application URL resource joined with
 * the item's image path.
 */
package com.example.whole.seller.Primary_Sales.Adapters;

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

public class PrimaryBrandAdapter extends ArrayAdapter<SingleSku> {
    public PrimaryBrandAdapter(Context context, int resource, List<SingleSku> objects) {
        // The resource id reaches ArrayAdapter, but getView below always inflates brandtitems.
        super(context, resource, objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView is inflated; recycled rows are rebound in place.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.brandtitems, null);
        }
        SingleSku singleSku = getItem(position);
        TextView symbole = (TextView) convertView.findViewById(R.id.title);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageIcon);
        // A slash is always inserted, so a base "B" and image "x.png" give "B/x.png".
        String url = getContext().getResources().getString(R.string.TBLD_APPLICATION_URL) + "/" + singleSku.getImage();
        // Picasso loads asynchronously. A new load into a recycled ImageView replaces the request
        // made for the row it showed before.
        Picasso.get().load(url).resize(50, 50).centerCrop().into(imageView);
        symbole.setText(singleSku.getElementName());
        return convertView;

    }



}
