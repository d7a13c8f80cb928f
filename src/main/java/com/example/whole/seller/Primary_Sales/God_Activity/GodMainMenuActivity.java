/*
 * Runs the GOD order cart. Picked items live in shared preferences through PrimarySalesShared,
 * each as text of the form name-pieces-skuId written by GodSkuActivity or GodUpdateDelete.
 * onResume reloads them into orderSKu, rebinds GodOrderAdapter and recomputes the case, piece and
 * total-piece counts. Submit stores the cart as one order through GodGrbModel, triggers an "up"
 * sync, clears the cart and closes. The back image clears the cart without saving.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.DB_Models.GodGrbModel;
import com.example.whole.seller.DB_Models.PrimarySalesOrderModel;
import com.example.whole.seller.Primary_Sales.God_Activity.God_Adapter.GodOrderAdapter;
import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class GodMainMenuActivity extends AppCompatActivity {

    RecyclerView recyclerViewPrefValues;
    GodOrderAdapter mPrefAdapter;
    TextView totalBill,tvCase,tvPcs;
    List<PrefData> orderSKu;
    SkuModelOrder skuModel;
    PrimarySalesShared ps;
    /**
     * ttlPcs is the sum of pieces over all cart entries; onResume rebuilds it, and submit sends it
     * as the order quantity.
     */
    int showCase,showPcs,ttlPcs=0;
    ImageView back;GodGrbModel godGrb;
    Context mContext;Activity mActivity;PrimarySalesOrderModel sales;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_main_menu);
        totalBill = (TextView) findViewById(R.id.tvTotalBill);
        recyclerViewPrefValues = (RecyclerView) findViewById(R.id.recycler_view_pref_values);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        Button submit = (Button) findViewById(R.id.submit);
        back=(ImageView)findViewById(R.id.backBtn);
        tvCase=(TextView)findViewById(R.id.tv_ttl_case);
        tvPcs=(TextView)findViewById(R.id.tv_ttl_pcs);
        // initVariable must run first, because the preference helper, model and adapter created
        // below use the mContext and mActivity it sets.
        initVariable();
        initFunctionality();
        ps = new PrimarySalesShared(mContext);
        godGrb=new GodGrbModel(mActivity.getContentResolver(),mContext);
        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(mContext));
        // orderSKu is first loaded in onResume, which follows onCreate and replaces this adapter
        // with one over the loaded cart.
        mPrefAdapter = new GodOrderAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the preferences discards the unsaved cart before leaving.
                ps.removeAllPreference();
                GodMainMenuActivity.this.finish();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,GodActivity.class);
                startActivity(intent);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the displayed totals, so it relies on getvaluesOfPrice having run in
                // onResume; an empty cart shows 0 cases and 0 pieces.
                if (tvPcs.getText().equals("0") && tvCase.getText().equals("0")){
                    Toast.makeText(mContext,"Please add item first!",Toast.LENGTH_SHORT).show();
                }else{
                    String uniqueID= Maths.getUniqueNumber();
                    String ttlQty=String.valueOf(ttlPcs);
                    // uniqueID from Maths.getUniqueNumber keys the order, and ttlQty is the piece
                    // total built in onResume.
                    godGrb.insertGrbOrder(uniqueID,ttlQty,orderSKu);
                    // The refresh is requested only after insertGrbOrder returns, and the cart is
                    // cleared only after both steps.
                    SyncUtils.TriggerRefresh("up");
                    ps.removeAllPreference();
                    mActivity.finish();
                }
            }
        });

    }
    private void initVariable() {
        mContext = getApplicationContext();
        mActivity=this;
        skuModel=new SkuModelOrder();
    }

    private void initFunctionality() {
    }
    /**
     * For each entry, adds the third dash-separated field divided by the fourth; the result is
     * returned, not displayed.
     */
    public double getTotalPcs() {
        double ttlPrice = 0;
        for (int i = 0; i < orderSKu.size(); i++) {
            PrefData mPrefData = orderSKu.get(i);
            String cartValue = mPrefData.getValue().toString();
            String value[] = cartValue.split("-");
            double prieminusone=Double.parseDouble(value[2]);
            double p=Double.parseDouble(value[3]);
            double dis=prieminusone/p;
            ttlPrice+=dis;
            Log.e("casevalue","getvaluesOfPrice: "+ttlPrice+"--"+mPrefData.key);

        }
        return ttlPrice;
    }
    public void getvaluesOfPrice() {
        showCase=0;showPcs=0;
        for (int i = 0; i < orderSKu.size(); i++) {
            PrefData mPrefData = orderSKu.get(i);
            String cartValue = mPrefData.getValue().toString();
            // Index 1 of the split value is read as the piece count, and index 2 as the SKU id
            // whose case size SkuModelOrder looks up.
            String value[] = GodOrderAdapter.splitSku(cartValue);
            String price=value[1];
            price=price.replace(",","");
            double prieminusone=Double.parseDouble(price);
            Log.e("prievalue","getvaluesOfPrice: "+price+"--"+mPrefData.key);

            // Pieces are split into whole cases and leftover pieces. With a case size of 12, an
            // entry of 30 adds 2 cases and 6 pieces. An entry of 5, less than one case, adds 0
            // cases and 5 pieces.
            int pl=Integer.parseInt(skuModel.getCaseSize(getApplication(),value[2]));
            int v=Integer.parseInt(value[1]);
            if (pl <= v) {
                int tPcs = v / pl;
                int tPcsR = v % pl;
                 showCase += tPcs;
                 showPcs += tPcsR;
            }else{ showCase += 0;
                showPcs += v;}



        }
       tvCase.setText(String.valueOf(showCase));
        tvPcs.setText(String.valueOf(showPcs));
    }

    /**
     * Sums the second dash-separated field of each entry, the piece count, as an int.
     */
    public int getvaluesOfcs() {
        int ttlPrice = 0;
        for (int i = 0; i < orderSKu.size(); i++) {
            PrefData mPrefData = orderSKu.get(i);
            String cartValue = mPrefData.getValue().toString();
            String value[] = cartValue.split("-");
            int prieminusone=Integer.parseInt(value[1]);
            ttlPrice+=prieminusone;
            Log.e("casevalue","getvaluesOfPrice: "+ttlPrice+"--"+mPrefData.key);

        }
        return ttlPrice;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up entries added or changed by the SKU pop-ups each time this
        // screen comes back into view.
        orderSKu = ps.getAllValues(mContext);
        mPrefAdapter = new GodOrderAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);
        getvaluesOfPrice();
        // Reset before the loop so that repeated resumes don't pile up; for example, entries of 30
        // and 5 pieces give ttlPcs 35.
        ttlPcs=0;
        for(int i=0;i<orderSKu.size();i++){
            PrefData mProductData = orderSKu.get(i);
            String cartValue = mProductData.getValue().toString();
            String qtyProduct[] = GodOrderAdapter.splitSku(cartValue);
            String ql = qtyProduct[1];
            ttlPcs=ttlPcs+ Integer.parseInt(ql);

        }
    }
    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing, so the cart stays as it is.
        super.moveTaskToBack(false);
    }
}
