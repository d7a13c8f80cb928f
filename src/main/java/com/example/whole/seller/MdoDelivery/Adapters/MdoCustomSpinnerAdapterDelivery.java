/*
 * Shows delivery items as a spinner by putting each item's name into a single TextView. The same
 * layout and binding are used for both the closed spinner and its dropdown list. Each item object
 * is stored on its TextView as a tag.
 */
package com.example.whole.seller.MdoDelivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryItems;
import com.example.whole.seller.R;

import java.util.List;

public class MdoCustomSpinnerAdapterDelivery extends ArrayAdapter<MdoDeliveryItems> {

    public MdoCustomSpinnerAdapterDelivery(Context context, int resourceID ,
                                           List<MdoDeliveryItems> list ){
        // Passing 0 as the resource is harmless here because getView and getDropDownView both
        // inflate their own layout instead of relying on ArrayAdapter's default.
        super( context, 0,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MdoDeliveryItems data = getItem( position );
        // Recycled rows are reused and only a null convertView is inflated, so scrolling a long
        // list does not create a new view per item.
        if(convertView==null){
            convertView= LayoutInflater.from( getContext() ).inflate(R.layout.custom_spinner_list_item,parent,false );
        }
        TextView IDTxtView = (TextView) convertView.findViewById( R.id.sptextView );
        IDTxtView.setText(data.getName());
        // The tag lets code holding only the TextView get back the whole MdoDeliveryItems object,
        // not just its displayed name.
        IDTxtView.setTag( data );
        return  convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        MdoDeliveryItems data = getItem( position );
        if(convertView==null){
            convertView= LayoutInflater.from( getContext() ).inflate(R.layout.custom_spinner_list_item,parent,false );
        }
        TextView IDTxtView = (TextView) convertView.findViewById( R.id.sptextView );
        IDTxtView.setText(data.getName());
        IDTxtView.setTag( data );
        return convertView;
    }
}
