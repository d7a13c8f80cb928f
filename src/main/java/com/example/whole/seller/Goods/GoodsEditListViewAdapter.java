/*
 * Renders each purchase order line with its SKU name, its received and ordered quantities split
 * into cases and pieces, its status and its comment. For each row the case size comes from
 * SkuModelOrder and the name comes from tbldskulist through skuName. Both quantity strings must
 * parse as integers.
 */
package com.example.whole.seller.Goods;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class GoodsEditListViewAdapter extends ArrayAdapter<GoodsListviewModel> {

    Context mct;
    SkuModelOrder skuModel;


    /**
     * The context is kept for the case-size and SKU-name lookups in getView.
     */
    public GoodsEditListViewAdapter(Context context, int resource, List<GoodsListviewModel> objects) {
        super(context, resource, objects);
        this.mct = context;
        skuModel =new SkuModelOrder();

    }

    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Inflates a new row only when there is no recycled view to reuse.
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.outletitemsssedit, null);
            } else {
                view = convertView;
            }
        GoodsListviewModel tile = getItem(position);
        LinearLayout line = (LinearLayout) view.findViewById(R.id.line);

        TextView title1 = (TextView) view.findViewById(R.id.tv_sku_name);
        TextView title2 = (TextView) view.findViewById(R.id.tv_rec_case);
        TextView title2_1 = (TextView) view.findViewById(R.id.tv_rec_pcs);
        TextView title3 = (TextView) view.findViewById(R.id.title3);

        TextView title4 = (TextView) view.findViewById(R.id.tv_order_case);
        TextView title4_1 = (TextView) view.findViewById(R.id.tv_order_pcs);
        TextView title5 = (TextView) view.findViewById(R.id.title5);

        // The case size must be positive: with 0 the comparison passes and the division throws
        // ArithmeticException.
        int u =Integer.parseInt( skuModel.getCaseSize(mct , tile.getSku()));
        int qty_received = Integer.parseInt(tile.getQty_received());
        // Example: case size 24 and received 50 show 2 cases and 2 pieces; received 10 shows 0
        // cases and 10 pieces.
        if(u<=qty_received) {
            int caseqty = qty_received / u;
            int pcsqty = qty_received % u;
            title2.setText(String.valueOf(caseqty));
            title2_1.setText(String.valueOf(pcsqty));
        }else{
            title2.setText(String.valueOf(0));
            title2_1.setText(String.valueOf(qty_received));
        }

        // The same case-size lookup is repeated to split the ordered quantity.
        int uu =Integer.parseInt( skuModel.getCaseSize(mct , tile.getSku()));
        int qtyss = Integer.parseInt(tile.getQtyss());

        if(uu<=qtyss) {
            int caseqtyy = qtyss / uu;
            int pcsqtyy = qtyss % uu;
            title4.setText(String.valueOf(caseqtyy));
            title4_1.setText(String.valueOf(pcsqtyy));
        }else{
            title4.setText(String.valueOf(0));
            title4_1.setText(String.valueOf(qtyss));
        }

        title1.setText(skuName(tile.getSku(), mct));
        title3.setText(tile.getStatus());
        title5.setText(tile.getComments());


        return view;
        }


    /**
     * Returns the sku_name of the last matching row, or "" when none matches, and closes the
     * cursor.
     */
    private String skuName(String sku, Context applicationContext) {
        ContentResolver contentResolver = applicationContext.getContentResolver();
        String result ="";
        String[] projection = new String[]{
                "sku_name"
        };
        Cursor cursor = contentResolver.query(DataContract.tbldskulist.CONTENT_URI, projection, "sku_id" + " = ?",
                new String[]{sku}, null);
        if (cursor.moveToFirst()) {

            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return result;
    }


}
