/*
 * Lists stored preference records in a RecyclerView for spot sales. Each record is split on '-'
 * into name, case count, piece count and price for display. Tapping the row's image splits the
 * same entry again and starts the SpotSales UP_DEL screen with fields 0 to 7 as extras and the row
 * position as "_id". current, parts, temp_current and parts2 are instance fields that every bind
 * or click overwrites.
 */
package com.example.whole.seller.SharedPerf;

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
import com.example.whole.seller.SpotSales.UP_DEL;

import java.util.List;

public class PrefAdapterForSpotSales extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mCTx;
    PrefData current;
    String ids;
    PrefData temp_current;
    String parts[];
    String parts2[];
    private LayoutInflater mLayoutInflater;
    private List<PrefData> mPrefDataList;


    /**
     * The caller's list is used directly, not copied; a null list gives zero rows.
     */
    public PrefAdapterForSpotSales(Context ctx, List<PrefData> prefDataList){
        mCTx = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        this.mPrefDataList = prefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_spot, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            current = mPrefDataList.get(position);
            String sValue = current.getValue();
            ids = current.key;
            Log.e("Key", "onBindViewHolder: "+current.key);
            Log.e("Value", "onBindViewHolder: "+sValue);

            try
            {
                // Splitting on every '-' means no field may contain a dash, or later indices
                // shift. When the first field is "true", nothing is set, so a recycled holder
                // keeps the text of its previous row.
                parts = sValue.split("-");
                if(parts[0].equals("true")){
                    Log.e("Error1", "onBindViewHolder: " );
                }
                else{
                    Log.e("Error2", "onBindViewHolder: " );

                    // A record with fewer than four fields throws ArrayIndexOutOfBoundsException
                    // here; the catch then sets the image to GONE.
                    viewHolder.Case.setText(parts[1]);
                    viewHolder.Pcs.setText(parts[2]);
                    viewHolder.Price.setText(parts[3]);
                    viewHolder.Name.setText(parts[0]);
                }
            }catch (Exception e){
                Log.e("Error", "onBindViewHolder: " );
                viewHolder.imag.setVisibility(View.GONE);
            }


            // The listener captures the bind-time position and rereads that list entry at tap time
            // instead of reusing parts.
            viewHolder.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    temp_current = mPrefDataList.get(position);
                        String sValue = temp_current.getValue();
                        // The record needs at least eight fields, or indexing throws out of
                        // onClick before startActivity.
                        parts2 = sValue.split("-");
                        Intent sku = new Intent(mCTx, UP_DEL.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mCTx is not an
                        // Activity context.
                        sku.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sku.putExtra("_id", position);
                        sku.putExtra("skuName", parts2[0]);
                        sku.putExtra("skuCSE", parts2[1]);
                        sku.putExtra("skuPCS", parts2[2]);
                        sku.putExtra("skuPrice", parts2[3]);
                        sku.putExtra("caseNo", parts2[4]);
                        sku.putExtra("pcsNo", parts2[5]);
                        sku.putExtra("unit", parts2[6]);
                        sku.putExtra("skuID", parts2[7]);
                        Log.e("sssssssss", "onClick: "+temp_current.key+parts2[0]+parts2[1]+parts2[2]);
                        mCTx.startActivity(sku);

                }
            });
        }
    }
    @Override
    public int getItemCount() {
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        }
        return 0;
    }

    /**
     * Views are looked up once by id from list_item_spot; imag is the only tap target.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView Name,Case,Pcs,Price;
        ImageView imag;
        public ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.id1);
            Case = itemView.findViewById(R.id.id2);
            Pcs = itemView.findViewById(R.id.id3);
            Price = itemView.findViewById(R.id.id4);
            imag = itemView.findViewById(R.id.up);
        }
    }
}
