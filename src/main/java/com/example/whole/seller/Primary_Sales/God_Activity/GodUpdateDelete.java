/*
 * A pop-up for changing or removing one cart entry. It reads sku_id, sku_name and the current case
 * and piece counts from the extras, and shows the counts. Update recomputes the total pieces and
 * writes them under the same sku_id key that GodSkuActivity uses; delete removes that key. Both
 * paths then leave, so GodMainMenuActivity's onResume can reload the changed cart.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class GodUpdateDelete extends AppCompatActivity {
    TextView etCase, etPcs,amount;
    PrimarySalesShared ps;
    String sku_id, sku_name, sku_price, sku_price_unit;
    int pcs, getPcs, getCase,cases=0,ttlPcs;
    SkuModelOrder skuModel;

    private List<PrefData> mPrefDataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_update_delete);
        etPcs = (TextView) findViewById(R.id.pcsEt);
        etCase = (TextView) findViewById(R.id.caseEt);
        ps = new PrimarySalesShared(getApplicationContext());
        skuModel = new SkuModelOrder();
        mPrefDataList = ps.getAllValues(getApplicationContext());
        Intent intent = getIntent();
        sku_id = intent.getExtras().getString("sku_id");
        sku_name = intent.getExtras().getString("sku_name");
        String SkuA = intent.getExtras().getString("sku_case");
        String skuB = intent.getExtras().getString("sku_pcs");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Sizes the window to 80% of the display width and 50% of its height, smaller than the
        // entry pop-up.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));
        etPcs.setText(skuB);
        // sku_case fills the case field and sku_pcs the piece field; update turns both back into
        // one piece total.
        etCase.setText(SkuA);

        Button btnUpdate = (Button) findViewById(R.id.UpdateBtn);
        Button deleteB = (Button) findViewById(R.id.DeleteBtn);

        etPcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text is read as "0" so that parseInt is never given an empty string.
                int q = Integer.parseInt(etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString());

                Log.e("balanew", "onTextChanged: --" + sku_id);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etPcs.getText().toString().isEmpty()) {

                } else {

                }

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same filled-field rule as the entry pop-up: non-empty and not "0.0".
                // Otherwise both fields are reset to "0".
                if ((!etCase.getText().toString().isEmpty() && !etCase.getText().toString().equals(false) && !etCase.getText().toString().equals("0.0"))|| (!etPcs.getText().toString().isEmpty() && !etPcs.getText().toString().equals(false) && !etPcs.getText().toString().equals("0.0"))) {
                    saveValueInPref();
                    // onBackPressed is not overridden here, so the default back handling closes
                    // the pop-up; finish() is called as well.
                    onBackPressed();
                    finish();
                } else {
                    etPcs.setText("0");
                    etCase.setText("0");
                }


            }
        });
        deleteB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry keyed by sku_id, the same key the entry pop-up wrote.
                ps.removeValue(sku_id);
                onBackPressed();
            }
        });

    }

    private void saveValueInPref() {
        if (etCase.getText().toString().isEmpty()) {
            getCase =0;
        } else {
            getCase = Integer.parseInt(etCase.getText().toString());
        }


        if (etPcs.getText().toString().isEmpty()) {
            getPcs = 0;
        } else {
            getPcs = Integer.parseInt(etPcs.getText().toString());
        }
        // cases stays 0 when no cases are entered; for example, 1 case with a case size of 12 plus
        // 4 pieces gives ttlPcs 16.
        if(getCase>0){
            int p=Integer.parseInt(skuModel.getCaseSize(getApplicationContext(),sku_id));
            cases=getCase*p;
        }
        ttlPcs=cases+getPcs;
        // Uses the same name-pieces-id layout and sku_id key as GodSkuActivity.
        ps.setValuewithKey(sku_id, sku_name+"-"+ttlPcs+"-"+sku_id);
    }
}
