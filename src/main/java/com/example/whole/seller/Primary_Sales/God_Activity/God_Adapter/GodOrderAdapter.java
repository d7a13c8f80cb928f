/*
 * Shows stored order lines as rows of name, cases and loose pieces. Each line is a PrefData whose
 * value packs a name, a piece quantity and an SKU id joined by hyphens. For each row, splitSku
 * unpacks the value, SkuModelOrder supplies the case size for that SKU, and the quantity is
 * divided into whole cases and leftover pieces. Tapping the row's image repeats that split and
 * opens GodUpdateDelete with the SKU id, name, cases and pieces as string extras.
 */
package com.example.whole.seller.Primary_Sales.God_Activity.God_Adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.God_Activity.GodUpdateDelete;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class GodOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context mCTx;
    private List<PrefData> mPrefDataList;
    private LayoutInflater mLayoutInflater;
    String ids; String[] parts,parts2;
    /**
     * These are adapter-wide fields that every bind or tap overwrites, so they only hold the
     * values for the row handled most recently.
     */
    int onClickCase,onClickPcs,showCase,showPcs;
    SkuModelOrder skuModel;
    public GodOrderAdapter(Context context, List<PrefData> mTitleList){
        mCTx= context;
        mLayoutInflater = LayoutInflater.from(context);
        mPrefDataList=mTitleList;
        skuModel = new SkuModelOrder();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_god_sku,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder rowView = (ViewHolder) holder;
            String sku = mPrefDataList.get(position).getValue().toString();
            String[] names_val  = splitSku(sku);
            Log.e("Error2","onBindViewHolder: ");

            rowView.Name.setText(names_val[0]);
            // The case size arrives as a string and must parse as an int, since parseInt throws on
            // anything else. It also divides the quantity below, so it needs to be above zero.
            int case_size = Integer.parseInt(skuModel.getCaseSize(mCTx,names_val[2]));
            int case_qty_single = Integer.parseInt(names_val[1]);

            // A quantity of at least one case is split: case size 12 and quantity 30 give 2 cases
            // and 6 pieces. A smaller quantity, such as 5, shows 5 in the pieces field and 0 in
            // the case field.
            if(case_size<=case_qty_single)
            {
                showCase = case_qty_single/case_size;
                showPcs = case_qty_single%case_size;
                rowView.Pcs.setText(String.valueOf(showPcs));
                rowView.Case.setText(String.valueOf(showCase));

            }
            else
            {
                showCase = case_qty_single;
                showPcs = 0;
                rowView.Pcs.setText(String.valueOf(showCase));
                rowView.Case.setText(""+showPcs);
            }

            // The listener reads the list entry again at tap time instead of reusing the bound
            // values. Its else branch gives 0 cases and the whole quantity as pieces.
            rowView.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String result = mPrefDataList.get(position).getValue().toString();
                    String[] parts = splitSku(result);


                    int case_size = Integer.parseInt(skuModel.getCaseSize(mCTx,parts[2]));
                    int case_qty_single = Integer.parseInt(parts[1]);


                    if(case_size<=case_qty_single)
                    {
                        onClickCase = case_qty_single/case_size;
                        onClickPcs = case_qty_single%case_size;

                    }
                    else
                    {
                        onClickCase = 0;
                        onClickPcs = case_qty_single;
                    }

                    Intent intent = new Intent(mCTx, GodUpdateDelete.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mCTx is not an Activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sku_id",  parts[2] );
                    intent.putExtra("sku_name", parts[0]);
                    intent.putExtra("sku_case", ""+onClickCase);
                    intent.putExtra("sku_pcs", ""+onClickPcs);
                    mCTx.startActivity(intent);
                }
            });
        }
    }

    /**
     * Splits on the last two hyphens, so the first part may itself contain hyphens:
     * "Soap-Lux-30-101" gives "Soap-Lux", "30" and "101". With fewer than two hyphens, mid becomes
     * -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String[] splitSku(String value) {
        int last = value.lastIndexOf('-');
        int mid = value.lastIndexOf('-', last - 1);
        return new String[]{value.substring(0, mid), value.substring(mid + 1, last), value.substring(last + 1)};
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        if (mPrefDataList != null)
            return mPrefDataList.size();
        else return 0 ;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Name ;
        TextView Pcs;
        TextView Case,Price;
        ImageView imag;


        public ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.id1);
            Pcs = itemView.findViewById(R.id.tv_pcs);
            Case = itemView.findViewById(R.id.tv_case);
            imag = itemView.findViewById(R.id.up);
        }
    }
}
