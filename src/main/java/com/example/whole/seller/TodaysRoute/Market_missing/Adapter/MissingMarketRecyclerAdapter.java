/*
 * Shows saved market-missing entries, each stored as a dash-separated string, and opens
 * MissingMarketPOPUP with an entry's fields when its icon is tapped. Binding splits the value and
 * fills name, case and pcs from fields 0 to 2. The click handler splits it again and passes fields
 * 0 to 8 as separate extras. The ids, parts and parts2 fields are shared, and hold whichever row
 * was bound or clicked last.
 */
package com.example.whole.seller.TodaysRoute.Market_missing.Adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Market_missing.MissingMarketPOPUP;

import java.util.List;

public class MissingMarketRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<PrefData> mPrefDataList;
    String ids;
    Context mCTx;
    String[] parts;
    String[] parts2;

    public MissingMarketRecyclerAdapter(Context context, List<PrefData> list) {
        mCTx = context;
        mLayoutInflater = LayoutInflater.from(context);
        mPrefDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.item_pref, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder h = (ViewHolder) holder;
            final PrefData prefData = mPrefDataList.get(position);
            String value = prefData.getValue();
            ids = prefData.key;
            // The icon is made visible on every bind because a recycled holder may still be GONE
            // from an earlier failed parse.
            h.imag.setVisibility(View.VISIBLE);
            try {
                parts = value.split("-");

                // A first field of "true" skips filling the text views, so they keep whatever they
                // already held.
                if (parts[0].equals("true")) {
                    Log.e("Error1", "onBindViewHolder: ");
                } else {
                    Log.e("Error2", "onBindViewHolder: ");
                    h.Name.setText(parts[0]);
                    h.Case.setText(parts[1]);
                    h.Pcs.setText(parts[2]);
                }
            } catch (Exception e) {
                // This is reached when value is null or has fewer than three fields. For example,
                // "Soap-2" has no parts[2]. The icon is then hidden so the short record cannot be
                // opened.
                Log.e("Error", "onBindViewHolder: ");
                h.imag.setVisibility(View.GONE);
            }


            h.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The entry is read again by its bound position at click time rather than
                    // taken from the bind-time value.
                    PrefData prefData = mPrefDataList.get(position);
                    String value = prefData.getValue();
                    parts2 = value.split("-");


                    Intent intent = new Intent(mCTx, MissingMarketPOPUP.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // _id is the list position, not the entry's key.
                    intent.putExtra("_id", position);
                    // Fields are read by index 0 to 8 in the order UpdateActivityMMS writes them:
                    // name, case, pcs, exception, image, total, sku id, batch number, expiry date.
                    // A value with fewer than nine fields throws here.
                    intent.putExtra("skuName", parts2[0]);
                    intent.putExtra("skuCSE", parts2[1]);
                    intent.putExtra("skuPCS", parts2[2]);
                    intent.putExtra("exception", parts2[3]);
                    intent.putExtra("image", parts2[4]);
                    intent.putExtra("totalAmount", parts2[5]);
                    intent.putExtra("sku_id", parts2[6]);
                    intent.putExtra("BatchNo", parts2[7]);
                    intent.putExtra("ExpireDate", parts2[8]);

                    mCTx.startActivity(intent);
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return null != mPrefDataList ? mPrefDataList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Name, Case, Pcs, Price;
        ImageView imag;

        ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.id1);
            Case = itemView.findViewById(R.id.id2);
            Pcs = itemView.findViewById(R.id.id3);
            Price = itemView.findViewById(R.id.id4);
            imag = itemView.findViewById(R.id.up);


        }
    }
}
