/*
 * Shows order lines held as PrefData entries. Each value is a hyphen-separated string of SKU name,
 * cases, pieces and total price, followed by carton size and unit price, which only the edit
 * action reads. Each key joins the SKU id and pack-size id with "_#_". Binding splits the value
 * into the row's text views. The edit icon re-reads the entry at the row's position and passes
 * both the key parts and the value parts to UpdateOrderPopupActivity. The constructor also opens a
 * writable database through DBHandler.
 */
package com.example.whole.seller.WholeSeller.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.UpdateOrderPopupActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class WholeSaleSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int ttlGodAmount =0;
    private List<PrefData> mPrefDataList;
    private Context mContext;
    private String ids;
    private SQLiteDatabase db;
    private DBHandler mOpenHelper;
    private SkuModelOrder skuModel ;
    private String[] parts,parts2;

    public WholeSaleSummaryAdapter(Context context, List<PrefData> mPrefDataList) {
        this.mContext =context;
        this.mPrefDataList = mPrefDataList;
        mOpenHelper = new DBHandler(mContext);
        db = mOpenHelper.getWritableDatabase();
        skuModel = new SkuModelOrder();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_summary, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {


            ViewHolder viewHolder = (ViewHolder) holder;
            PrefData fUser = mPrefDataList.get(position);
            String preData = fUser.getValue();
            // ids and parts are fields, so every bind overwrites them and they only ever hold the
            // last bound row's data.
            ids = fUser.key;


            // A value with fewer than four parts throws while indexing. The row then keeps the
            // text set before the failure, and the edit icon is hidden. For example, "Soap-2"
            // fills the name and cases, then hides the icon.
            try {
                 parts = preData.split("-");
                viewHolder.Name.setText(parts[0]);

                viewHolder.tvCase.setText(parts[1]);
                viewHolder.Pcs.setText(parts[2]);
                viewHolder.Price.setText(parts[3]);
                // The free quantity is always shown as zero here.
                viewHolder.tvFree.setText("0");


            } catch (Exception e) {

                Log.e("Error","onBindViewHolder: ");

                viewHolder.imag.setVisibility(View.GONE);

            }


            viewHolder.imag.setOnClickListener(v->{
                // The entry is read again at click time, using the position captured when the row
                // was bound.
                PrefData fUser2 = mPrefDataList.get(position);
                String preData2 = fUser2.getValue();
                String split = fUser2.key;
                String[] splitit = split.split("_#_");
                 // The value needs at least six parts here. For example, "Soap-2-4-480-12-20"
                 // gives name Soap, 2 cases, 4 pieces, total 480, carton size 12 and unit price
                 // 20. With key "101_#_5", the extras sku_id is 101 and packSizeId is 5.
                 parts2 = preData2.split("-");

                Intent intent = new Intent(mContext, UpdateOrderPopupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("sku_id",splitit[0]);
                intent.putExtra("packSizeId",splitit[1]);
                intent.putExtra("sku_name",parts2[0]);
                intent.putExtra("ttl_price",parts2[3]);
                intent.putExtra("sku_case",parts2[1]);
                intent.putExtra("ctnSize",parts2[4]);
                intent.putExtra("sku_price",parts2[5]);

                intent.putExtra("sku_pcs",parts2[2]);

                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        }
        return 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView Name,tvCase,Pcs,Price,tvFree;
        ImageView imag;

        public ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.tv_sku_names);
            tvCase = itemView.findViewById(R.id.tv_cases);
            Pcs = itemView.findViewById(R.id.tv_pcs);
            Price = itemView.findViewById(R.id.tv_price);
            tvFree = itemView.findViewById(R.id.tv_free);
            imag = itemView.findViewById(R.id.im_up);
        }
    }



}
