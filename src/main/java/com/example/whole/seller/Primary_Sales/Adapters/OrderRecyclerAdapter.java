/*
 * Lists saved PrefData entries as order lines in a RecyclerView; each entry's key is a SKU id and
 * its value is a dash-joined record. On each bind the adapter asks SkuModelOrder for the SKU's
 * pieces per case, splits the stored quantity into whole cases and leftover pieces, and fills the
 * row's text views. The edit icon opens UpdateNDdeleteActivity with the key and the value's first
 * four fields. The fields parts, parts2 and ids are shared scratch space, overwritten on every
 * bind and tap.
 */
package com.example.whole.seller.Primary_Sales.Adapters;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.God_Activity.UpdateNDdeleteActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PrefData> mPrefDataList;
    private LayoutInflater mLayoutInflater;
    Context mCTx;
    String[] parts;
    String[] parts2;
    SQLiteDatabase db;
    DBHandler mOpenHelper;
    SkuModelOrder skuModel;
    String ids;
    int ttlGodAmount = 0;

    public OrderRecyclerAdapter(Context context, List<PrefData> mPrefDataList) {

        this.mCTx = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mPrefDataList=mPrefDataList;

        mOpenHelper = new DBHandler(mCTx);
        db = mOpenHelper.getWritableDatabase();

        // A single SkuModelOrder serves every case-size lookup made during binding.
        skuModel=new SkuModelOrder();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_prefs, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            final ViewHolder viewHolder = (ViewHolder) holder;
            final PrefData pref = mPrefDataList.get(position);
            String value = pref.getValue();
            ids = pref.key;

            // getgodCaseSize returns a dash-joined string whose second field is the number of
            // pieces per case; only that field is used below.
            String getSkuCase = skuModel.getgodCaseSize(mCTx, ids);
            parts2 = getSkuCase.split("-");
            String getSkuCaseName = parts2[0];
            String getSkuCasePcs = parts2[1];
            // The icon is made visible again on every bind because a recycled holder may have been
            // hidden by the catch block for an earlier row.
            viewHolder.imag.setVisibility(View.VISIBLE);

            try {

                parts = value.split("-");


                // A value whose first field is "true" is only logged, so the row keeps whatever
                // text the holder last showed.
                if (parts[0].equals("true")){

                    Log.e("Error1", "onBindViewHolder: " );

                }

                else if(Integer.parseInt(parts[1])>=Integer.parseInt(getSkuCasePcs)) {

                    // Worked example: a quantity of 25 with 12 pieces per case gives ttlCase 2 and
                    // ttlPcs 1, so tvPalate shows 2 and Case shows 1.
                    int ttlCase= Integer.parseInt(parts[1])/Integer.parseInt(getSkuCasePcs);
                    int ttlPcs= Integer.parseInt(parts[1])%Integer.parseInt(getSkuCasePcs);
                    viewHolder.Name.setText(parts[0]);
                    viewHolder.tvPalate.setText(""+ttlCase);
                    viewHolder.Case.setText(""+ttlPcs);
                    viewHolder.Pcs.setText(parts[2]);
                }

                else {

                    // Below one full case, tvPalate shows 0 and Case shows the raw quantity.
                    Log.e("Error2", "onBindViewHolder: " );
                    viewHolder.Name.setText(parts[0]);
                    viewHolder.tvPalate.setText("0");
                    viewHolder.Case.setText(parts[1]);
                    viewHolder.Pcs.setText(parts[2]);

                }


            } catch (Exception e) {
                // Reached on a non-numeric quantity, a value with too few fields, or a case size
                // of 0 (division by zero). Hiding the icon with GONE leaves no edit button to tap
                // for that row.
                Log.e("Error", "onBindViewHolder: " );
                viewHolder.imag.setVisibility(View.GONE);
            }



            viewHolder.imag.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Uses the position captured at bind time and rereads the value. Fields 0 to 3
                    // go out as sku_name, sku_case, sku_price and sku_unit_price, so the value
                    // needs at least four dash-separated parts.
                    final PrefData pref = mPrefDataList.get(position);
                    String getValues = pref.getValue();

                    parts2 = getValues.split("-");


                    Intent intent = new Intent(mCTx, UpdateNDdeleteActivity.class);
                    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sku_id", pref.key);

                    intent.putExtra("sku_name", parts2[0]);
                    intent.putExtra("sku_price", parts2[2]);
                    intent.putExtra("sku_case", parts2[1]);
                    intent.putExtra("sku_unit_price", parts2[3]);
                    mCTx.startActivity(intent);

                }
            });
        }

        }


    @Override
    public int getItemCount() {
        // A null list yields an empty view rather than an exception.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        }
        return 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView Name,Case,Pcs,Price,tvPalate;
        ImageView imag;

        public ViewHolder(View itemView) {

            super(itemView);

            Name = (TextView) itemView.findViewById(R.id.id1);
            tvPalate = (TextView) itemView.findViewById(R.id.tv_palate);
            Case = (TextView) itemView.findViewById(R.id.id2);
            Pcs = (TextView) itemView.findViewById(R.id.id3);
            imag = (ImageView) itemView.findViewById(R.id.up);
        }
    }
}
