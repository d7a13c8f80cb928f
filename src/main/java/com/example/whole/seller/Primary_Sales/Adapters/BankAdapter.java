/*
 * Supplies BankName entries to a spinner, drawing both the closed selection and each drop-down row
 * from one layout whose single TextView shows the bank name.
 */
package com.example.whole.seller.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Model.BankName;
import com.example.whole.seller.R;

import java.util.List;

public class BankAdapter extends ArrayAdapter<BankName> {


    /**
     * The resource argument is not passed on: super receives 0, and the row layout comes only from
     * the inflate calls below.
     */
    public BankAdapter(Context context, int resource, List<BankName> objects) {
        super(context, 0, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankName bankName = getItem(position);
        // Only a null convertView is inflated; a recycled row is reused and simply rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvRoute = (TextView) convertView.findViewById(R.id.sptextView);

        tvRoute.setText(bankName.getBank_name());
        // The whole BankName rides on the TextView's tag, so code holding the row view can read
        // the record back without an index lookup.
        tvRoute.setTag(bankName);
        return convertView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Repeats getView step for step, so any change to row content must be made in both methods
        // to keep the closed spinner and its list matching.
        BankName bankName = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tvRoute = (TextView) convertView.findViewById(R.id.sptextView);

        tvRoute.setText(bankName.getBank_name());
        tvRoute.setTag(bankName);
        return convertView;

    }
}
