/*
 * Shows stored preference entries as order lines in a RecyclerView. Each entry's value is a
 * dash-separated record that onBindViewHolder splits into fields to show name, price, free and
 * discount, plus a case/piece count normalized with the SKU's case size from SkuModelOrder.
 * Tapping a row's image splits that entry again and starts UP_DEL with the fields as extras. When
 * field 10 is nonzero, it also passes the position that freeSkuIndex finds. The split arrays and
 * showCase/showPcs are instance fields that every bind or click overwrites.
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
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;
import com.example.whole.seller.TodaysRoute.Order.UP_DEL;

import java.util.ArrayList;
import java.util.List;

public class PrefAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mCTx;
    PrefData current;
    String ids;
    PrefData temp_current;
    /**
     * parts holds the split of the record bound most recently and is read again after the try
     * block; parts2 and partsForIndex are scratch arrays for the click handler and freeSkuIndex.
     */
    String parts[];
    String parts2[];
    String partsForCombo[];
    String partsForIndex[];
    private LayoutInflater mLayoutInflater;
    private List<PrefData> mPrefDataList;
    int showCase;
    int showPcs;
    SkuModelOrder skuModel;
    /**
     * The adapter reads the caller's list directly instead of a copy, and getItemCount treats a
     * null list as empty.
     */
    public PrefAdapter(Context ctx, List<PrefData> prefDataList){
        mCTx = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        this.mPrefDataList = prefDataList;
        skuModel = new SkuModelOrder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pref, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PrefData current = mPrefDataList.get(position);
            String sValue = current.getValue();
            ids = current.key;
            Log.e("Key", "onBindViewHolder: "+current.key);
            Log.e("Value", "onBindViewHolder: "+sValue);

            try
            {
                // Records are split on every '-', so no field may contain a dash, or later indices
                // shift. When the first field is "true" the views are not set, so a recycled
                // holder keeps its earlier text.
                parts = sValue.split("-");
                if(parts[0].equals("true")){
                    Log.e("Error1", "onBindViewHolder: " );
                }
                else{
                    Log.e("Error2", "onBindViewHolder: " );

                      // A record with fewer than ten fields throws ArrayIndexOutOfBoundsException
                      // here, which the catch below handles.
                      viewHolder.Price.setText(parts[3]);
                      viewHolder.Name.setText(parts[0]);
                      ((ViewHolder) holder).tvFree.setText(parts[9]);
                      ((ViewHolder) holder).tvDiscount.setText(parts[8]);

                    // normalize the stored case/pcs counts into whole cases plus leftover pieces
                    int caseSize, finalPcs;
                    // Field 7 is the SKU id passed to getCaseSize. The case size and both counts
                    // must parse as integers, or NumberFormatException goes to the catch.
                    caseSize = Integer.parseInt(skuModel.getCaseSize(mCTx, parts[7]));
                    finalPcs = Integer.parseInt(parts[1]) * caseSize + Integer.parseInt(parts[2]);
                        // With case size 12, 2 cases and 15 pieces give finalPcs 39, shown as 3
                        // cases and 3 pieces. 0 cases and 5 pieces stay at 0 and 5 because 5 < 12.
                        // A case size of 0 with a non-negative count throws ArithmeticException
                        // into the catch.
                        if (caseSize <= finalPcs) {
                            showCase = finalPcs / caseSize;
                            showPcs = finalPcs % caseSize;
                            viewHolder.Pcs.setText(String.valueOf(showPcs));
                            viewHolder.Case.setText(String.valueOf(showCase));
                        } else {
                            viewHolder.Pcs.setText(String.valueOf(finalPcs));
                            viewHolder.Case.setText("0");
                        }
                    // An empty name collapses the row to 0x0 so it takes no space. Otherwise the
                    // saved params are restored, because a recycled holder may have been collapsed
                    // for an earlier row.
                    if(parts[0].isEmpty()){
                        viewHolder.itemView.setVisibility(View.GONE);
                        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
                    } else {
                        viewHolder.itemView.setVisibility(View.VISIBLE);
                        viewHolder.itemView.setLayoutParams(viewHolder.defaultParams);
                    }
                }
            }catch (Exception e){
                Log.e("Error", "onBindViewHolder: " );
                viewHolder.imag.setVisibility(View.GONE);
            }
            // This runs after the try on whatever parts holds. The image shows only when field 9
            // is "0" and the name is not empty; otherwise it is INVISIBLE and keeps its space,
            // which replaces the GONE set in the catch.
            if (parts.length > 9 && parts[9].equals("0") && !parts[0].isEmpty()){
                viewHolder.imag.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.imag.setVisibility(View.INVISIBLE);
            }
            viewHolder.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Reads the entry at the position captured at bind time when the tap
                        // happens, then splits it afresh.
                        PrefData current = mPrefDataList.get(position);
                        String sValue = current.getValue();
                        parts2 = sValue.split("-");
                        Intent sku = new Intent(mCTx, UP_DEL.class);
                        sku.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sku.putExtra("_id", position);
                        // Field 10 must parse as an integer; zero sends -1 as
                        // promotionSkuPosition.
                        if (Integer.parseInt(parts2[10]) != 0){
                        sku.putExtra("promotionSkuPosition", freeSkuIndex(Integer.parseInt(parts2[10])));
                        }
                        else {
                            sku.putExtra("promotionSkuPosition", -1);
                        }
                        sku.putExtra("discountAmount", parts2[8]);
                        sku.putExtra("skuName", parts2[0]);
                        sku.putExtra("skuCSE", parts2[1]);
                        sku.putExtra("skuPCS", parts2[2]);
                        sku.putExtra("skuPrice", parts2[3]);
                        sku.putExtra("caseNo", parts2[4]);
                        sku.putExtra("pcsNo", parts2[5]);
                        sku.putExtra("unit", parts2[6]);
                        sku.putExtra("skuID", parts2[7]);
                        Log.e("sssssssss", "onClick: "+current.key+parts2[0]+parts2[1]+parts2[2]);
                        mCTx.startActivity(sku);


                }
            });
        }

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView Name,Case,Pcs,Price,tvFree,tvDiscount;
        ImageView imag;
        ViewGroup.LayoutParams defaultParams;
        public ViewHolder(View itemView) {
            super(itemView);
            // Captured at creation, before any collapse, so binding can restore the row's size
            // after a 0x0 layout.
            defaultParams = itemView.getLayoutParams();
            Name = itemView.findViewById(R.id.id1);
            Case = itemView.findViewById(R.id.id2);
            Pcs = itemView.findViewById(R.id.id3);
            Price = itemView.findViewById(R.id.id4);
            tvFree = itemView.findViewById(R.id.tvFree);
            tvDiscount = itemView.findViewById(R.id.tvDiscount);
            imag = itemView.findViewById(R.id.up);
        }
    }

    private void calculateCombo(){
        List<String> comboSkus = new ArrayList<>();
        for (PrefData current: mPrefDataList){
            String sValue = current.getValue();
            partsForCombo = sValue.split("-");
            }

    }

    /**
     * Scans every entry and returns the index of the last one whose field 10 equals
     * promotionSkuID, skipping entries whose field 9 is 0 and whose name is not empty. It returns
     * -1 if none match. Example: entries 2 and 5 carry id 7, and entry 2 has field 9 "0" with a
     * name while entry 5 has "1", so the result is 5. Every entry needs an integer in field 10,
     * and matching entries need one in field 9, or NumberFormatException leaves onClick.
     */
    private int freeSkuIndex(int promotionSkuID){
        int index = -1;
        for (int i = 0; i < mPrefDataList.size(); i++){
            temp_current = mPrefDataList.get(i);
            String sValue = temp_current.getValue();
            partsForIndex = sValue.split("-");
            if (promotionSkuID == Integer.parseInt(partsForIndex[10])) {
                //free sku index
                if (Integer.parseInt(partsForIndex[9]) == 0 && !partsForIndex[0].isEmpty()) {

                }
                else {
                    index = i;
                }
            }
        }
        return index;
    }


}
