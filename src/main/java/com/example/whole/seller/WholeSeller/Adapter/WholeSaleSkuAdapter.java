/*
 * Lists SKUs in a RecyclerView and paints each row green when the stored order preferences already
 * hold an entry for that SKU, white otherwise. Tapping an unordered row opens
 * MakeOrderPopupActivity with the SKU's id, name, unit price, pack id and carton size as extras.
 * Tapping an ordered row shows a warning dialog instead. The ordered check reads every stored
 * preference through PrefUtil each time it runs, once at bind time for the colour and again at tap
 * time for the click.
 */
package com.example.whole.seller.WholeSeller.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.WholeSeller.MakeOrderPopupActivity;
import com.example.whole.seller.WholeSeller.Model.Sku;

import java.util.List;

public class WholeSaleSkuAdapter extends
        RecyclerView.Adapter < WholeSaleSkuAdapter.RouteViewHolder> {

  private final Context context;
  private final List < Sku > skuList;
  private static final String TAG = "WholeSaleSkuAdapter";

  public WholeSaleSkuAdapter(Context context, List<Sku> skuList) {
    this.context = context;
    this.skuList = skuList;
  }

  @NonNull
  @Override
  public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {

    View listItem = LayoutInflater.from(context)
        .inflate(R.layout.whole_sale_sku_list, parent, false);
    return new RouteViewHolder(listItem);
  }


  @Override
  public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {

    final Sku sku = skuList.get(position);  // SKU OBJECT
    holder.tvSkuName.setText(sku.getSkuName());

    // Both branches set a colour because recycled holders keep the background of the row they
    // showed before.
    if (checkOrderedSku(sku.getId())) {
      holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
    } else {
      holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    holder.line.setOnClickListener(v -> {

      // This re-checks instead of reusing the bind-time result, so an order saved after the row
      // was bound still sends the tap to the warning.
      if (checkOrderedSku(sku.getId())) {
        showAlertDialog(v);
      } else {
        Log.e(TAG, "SelectedSku: " + sku);
        Intent intent = new Intent(context, MakeOrderPopupActivity.class);
        // The adapter's context need not be an Activity, and starting an activity from a
        // non-Activity context requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SKU_ID", sku.getId());
        intent.putExtra("SKU_NAME", sku.getSkuName());
        intent.putExtra("UNIT_PRICE", sku.getPrice());
        intent.putExtra("PACK_SIZE_ID", sku.getPackId());
        intent.putExtra("CTN_SIZE", sku.getCtnSize());
        context.startActivity(intent);
      }
    });
  }

  private void showAlertDialog(View v) {

    // The dialog is built on the tapped view's window context, not on the adapter's stored
    // context.
    Context context = v.getRootView().getContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage("\u0987\u09a4\u09bf \u09ae\u09a7\u09cd\u09af\u09c7 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09be\u099f\u09be \u09b9\u09df\u09c7\u099b\u09c7");
    builder.setTitle("সতর্কীকরণ !! ");
    builder.setNeutralButton("OK", (dialog, which) -> {

    });

    builder.show();
  }

  @Override
  public int getItemCount() {
    return skuList.size();
  }

  /**
   * Returns true as soon as any stored key's text before the first "_#_" equals code. For example,
   * key "101_#_5" matches code "101". A key without the separator is compared whole, and an empty
   * preference list gives false.
   */
  private boolean checkOrderedSku(String code) {

    List<PrefData> data = PrefUtil.getAllValues(context);
    boolean flag = false;

    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).key.split("_#_")[0].equals(code)) {
        flag = true;
        break;
      }
    }
    return flag;
  }


  // ROUTE VIEW HOLDER
  static class RouteViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout line;
    public CardView cardView;
    public TextView tvSkuName;


    public RouteViewHolder(View itemView) {
      super(itemView);
      this.line = itemView.findViewById(R.id.line);
      this.cardView = itemView.findViewById(R.id.cvItem);
      this.tvSkuName = itemView.findViewById(R.id.tv_sku_name);
    }
  }
}
