/*
 * Fills a grid with one cell per Module, each showing the module's name and image resource.
 * moduleList is the same list given to ArrayAdapter, so the superclass count and the positions
 * looked up here agree.
 */
package com.example.whole.seller.Models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;

import java.util.ArrayList;

public class ModuleAdapter extends ArrayAdapter<Module> {

    private final ArrayList<Module> moduleList;

    public ModuleAdapter(Context context, int textViewResourceId, ArrayList<Module> objects) {
        super(context, textViewResourceId, objects);

        this.moduleList = objects;


    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call instead of reusing convertView, and with a null
        // parent the item root's layout parameters are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_items, null);
        Module currentItem = moduleList.get(position);
        TextView textView = itemView.findViewById(R.id.textView);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        textView.setText(currentItem.getName());
        imageView.setImageResource(currentItem.getImage());

        return itemView;
    }
}
