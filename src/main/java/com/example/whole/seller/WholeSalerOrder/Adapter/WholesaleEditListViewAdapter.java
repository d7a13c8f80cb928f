package com.example.whole.seller.WholeSalerOrder.Adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;
import com.example.whole.seller.WholeSalerOrder.Model.WholesaleListViewModel;

import java.util.List;

/**
 * Row adapter for the lines of one order. Items come from the six-argument model constructor,
 * which fills sku, cases, pcs, amount and free.
 */
public class WholesaleEditListViewAdapter extends ArrayAdapter<WholesaleListViewModel> {

    SkuModelOrder skuModel;
    Context mct;

    public WholesaleEditListViewAdapter(Context context, int resource, List<WholesaleListViewModel> objects) {
        super(context, resource, objects);
        this.mct = context;
        skuModel = new SkuModelOrder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one. A new row is inflated only when none
        // is given.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.whole_sale_order_details,null);
        }

        WholesaleListViewModel p = getItem(position);

        //Find TextView control
        LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.line);
        TextView tvSkuName = (TextView)convertView.findViewById(R.id.tv_sku_name);
        TextView tvCase = (TextView)convertView.findViewById(R.id.tv_order_case);
        TextView tvPcs = (TextView)convertView.findViewById(R.id.tv_order_pcs);
        TextView tvTk = (TextView)convertView.findViewById(R.id.tv_amount);
        TextView tvFree = (TextView)convertView.findViewById(R.id.tv_free);
        //Set data into TextView
        tvSkuName.setText(p.getSku());
        // These getters return Strings, so setText shows them as text. An int passed here would be
        // taken as a resource id instead.
        tvCase.setText(p.getCases());
        tvPcs.setText(p.getPcs());
        tvTk.setText(p.getAmount());
        tvFree.setText(p.getFree());

        return convertView;
    }

    /**
     * Returns sku_name from the last matching tbldskulist row, or "" when no row matches.
     */
    private String skuName(String skuId,Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri_SkuList = DataContract.tbldskulist.CONTENT_URI;
        String skuName = "";
        String[] dSkulistCol = new String[]{"sku_name"};

        Cursor cursor = resolver.query(uri_SkuList, dSkulistCol, "sku_id = " + skuId, null, null);
        if (cursor.moveToFirst()) {
            do {
                skuName = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return skuName;
    }
}
