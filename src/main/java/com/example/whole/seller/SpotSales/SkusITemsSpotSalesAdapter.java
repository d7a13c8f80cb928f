/*
 * Shows SkuList rows in a RecyclerView and colours a row green when PrefUtil.getAllValues already
 * holds an entry whose key equals that SKU's id, and white otherwise. A tap runs the same lookup
 * again. If an entry exists, a warning dialog appears. If not, SpotSales starts with the id,
 * price, name, sku id and unit as extras. SpotSales saves its result under that same id, which is
 * what turns the row green the next time it binds.
 */
package com.example.whole.seller.SpotSales;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.whole.seller.TodaysRoute.RouteModel.SkuList;

import java.util.List;

public class SkusITemsSpotSalesAdapter  extends RecyclerView.Adapter<SkusITemsSpotSalesAdapter.RouteViewHolder>{


    private Context mCtx;
    private List<SkuList> routetList;
    /**
     * Reloaded on every getThecolumnIDs call, so no state is kept between binds.
     */
    private List<PrefData> mPrefDataList;


    public SkusITemsSpotSalesAdapter(Context mCtx, List<SkuList> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        Log.e("adapter", "onCreate: "+routetList.size());
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent the row is inflated without the RecyclerView, so the root layout
        // parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.route_list_sku_items, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RouteViewHolder holder, int position) {

        final SkuList product = routetList.get(position);
        //binding the data with the view holder views
        holder.name.setText(product.getSkuName());

        holder.price.setText(product.getPrice()+" / PCS");
        String id = product.getId();
        // The lookup runs once per bind, so a recycled holder always has its colour reset to green
        // or white.
        boolean colorVAlue = getThecolumnIDs(id);
        Log.e("ColorCheck", "onBindViewHolder: "+colorVAlue+product.getId());
        if(colorVAlue)
        {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));

        }
        else {
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The listener checks again instead of reusing colorVAlue, because an item may have been
        // saved after this row was bound.
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean colorsCheck = getThecolumnIDs(product.getId());

                if(colorsCheck)
                {
                    // mCtx is the application context passed by SkuListSpotSalesActivity, and that
                    // context cannot host a dialog. The dialog therefore takes the Activity
                    // context from the clicked view's root.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                    builder.setMessage("Product already exists");
                    builder.setTitle("Warning !! ");
                    builder.setNeutralButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    builder.show();

                }
                else {
                    Intent intentRegistration = new Intent(mCtx, SpotSales.class);
                    // Starting an Activity from a non-Activity context such as the application
                    // context requires FLAG_ACTIVITY_NEW_TASK.
                    intentRegistration.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // "unique" carries the key that SpotSales saves under and that getThecolumnIDs
                    // later matches.
                    intentRegistration.putExtra("unique",product.getId());
                    intentRegistration.putExtra("pirceSku",product.getPrice());
                    intentRegistration.putExtra("skuName",product.getSkuName());
                    intentRegistration.putExtra("sku",product.getSku_id());
                    intentRegistration.putExtra("unit",product.getUnit());
                    mCtx.startActivity(intentRegistration);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }
    /**
     * Scans every stored entry and compares its key with columnId as exact strings. It returns
     * true at the first match, and false when the list is empty or no key matches. The full list
     * is fetched on each call.
     */
    public boolean getThecolumnIDs(String columnId)
    {

        boolean prieValue = false;
        mPrefDataList = PrefUtil.getAllValues(mCtx);
        boolean flag =false;
        for(int i = 0;i<mPrefDataList.size();i++) {

            PrefData m = mPrefDataList.get(i);
            Log.e("prievalue", "getvaluesOfPrice: "+m.key);
            if(m.key.toString().equals(columnId))
            {

                flag=true;
                break;
            }

        }
        prieValue = flag==true ? true : false;

        return prieValue;
    }

    /**
     * The holder is an inner class, so its constructor can reach routetList. It keeps the row
     * container, which is used for colour and clicks, plus the name and price views.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView name, price;

        LinearLayout line;



        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: "+routetList.size());
            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);


        }

    }
}
