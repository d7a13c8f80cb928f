/*
 * A pop-up for entering one SKU. The user types cases and pieces, and saveValueInPref turns them
 * into one piece count. It writes that count to the PrimarySalesShared cart under the SKU id taken
 * from the "unique" extra. The window is sized to part of the display so that it sits over the
 * previous screen.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

public class GodSkuActivity extends AppCompatActivity {
    EditText etCase, etPcs;
    PrimarySalesShared ps;
    String id, skuName, skuPrice;
    /**
     * cases starts at 0 and is set only when cases are entered, so an entry of pieces alone adds
     * nothing for cases.
     */
    int pcs, getPcs, getCase,ttlPcs,cases = 0;
  SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_sku);
        ps = new PrimarySalesShared(getApplicationContext());
        Intent in = getIntent();
        Bundle b = in.getExtras();
        id = b.getString("unique");
        skuName = b.getString("skuName");
        etPcs = (EditText) findViewById(R.id.pcsEt);
        etCase = (EditText) findViewById(R.id.caseEt);
        skuModel=new SkuModelOrder();
        Log.e("SingleSku", "onCreate: "+id);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Sizes the window to 90% of the display width and 60% of its height; for example, a 1080
        // by 2160 display gives 972 by 1296.
        getWindow().setLayout((int) (width * .9), (int) (height * .6));

        Button btnUpdate = (Button) findViewById(R.id.orderBtn);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field counts as filled when it is non-empty and not the text "0.0". If neither
                // field is filled, both are reset to "0" and the pop-up stays open.
                if ((!etCase.getText().toString().isEmpty() && !etCase.getText().toString().equals(false) && !etCase.getText().toString().equals("0.0"))|| (!etPcs.getText().toString().isEmpty() && !etPcs.getText().toString().equals(false) && !etPcs.getText().toString().equals("0.0"))) {
                    saveValueInPref();
                    GodSkuActivity.this.finish();
                } else {
                    etCase.setText("0");
                    etPcs.setText("0");
                }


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
        if(getCase>0){
            // Case size comes from SkuModelOrder for this SKU id; for example, 2 cases of 24 plus
            // 5 pieces gives ttlPcs 53.
            int p=Integer.parseInt(skuModel.getCaseSize(getApplicationContext(),id));
            cases=getCase*p;
        }

        ttlPcs=cases+getPcs;
        // Stored as name-pieces-id under the SKU id key, the layout that GodMainMenuActivity
        // splits when it reads the cart.
        ps.setValuewithKey(id, skuName+"-"+ttlPcs+"-"+id);
    }
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}
