/*
 * A dialog-sized editor for one saved order entry in shared preferences. It pre-fills four inputs
 * from the intent extras and locates the entry at position "_id" in the list read by PrefUtil. On
 * Add it rebuilds the entry's hyphen-joined row string and saves it under the same preference key,
 * overwriting the old value.
 */
package com.example.whole.seller.MarketInsight;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapters;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class UpdateOrderActivity extends AppCompatActivity {

    EditText Case,Pcs,Amount,SP;
    public PrefData pr;
    private PrefAdapters mPrefAdapter;
    private List<PrefData> mPrefDataList;
    int cheking;
    PrefData prefData_;
    int F_case,F_pcs;



    String skuid,unit,casess,pcsss ;
    SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order2);

        skuModel = new SkuModelOrder();
        pr = new PrefData();
        mPrefDataList = PrefUtil.getAllValues(getApplicationContext());
        mPrefAdapter = new PrefAdapters(getApplicationContext(), mPrefDataList);



        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The window is 80% of screen width and 60% of its height.
        getWindow().setLayout((int) (width * .8), (int) (height * .6));

        Case = findViewById(R.id.caseID);
        Pcs = findViewById(R.id.pcsID);
        Amount = findViewById(R.id.TakaID);
        SP =  findViewById(R.id.SP);

        cheking = getIntent().getExtras().getInt("_id");
        String skuCSE = getIntent().getExtras().getString("skuCSE");
        String skuPCS = getIntent().getExtras().getString("skuPCS");
        String skuPrice = getIntent().getExtras().getString("skuPrice");
         casess = getIntent().getExtras().getString("caseNo");
         pcsss = getIntent().getExtras().getString("pcsNo");

        skuid = getIntent().getExtras().getString("skuID");
        unit = getIntent().getExtras().getString("unit");


        Case.setText(skuCSE);
        Pcs.setText(skuPCS);
        Amount.setText(skuPrice);
        // The SP field is filled from the "caseNo" extra, not from skuCSE.
        SP.setText(casess);

        int _id = getIntent().getExtras().getInt("_id");

        // This get() throws IndexOutOfBoundsException if "_id" is not a valid position in the
        // freshly loaded list, which ends onCreate.
        prefData_ = mPrefDataList.get(_id);


        Button btnAdd = findViewById(R.id.add);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int _ids = getIntent().getExtras().getInt("_id");
                String skuName = getIntent().getExtras().getString("skuName");


                PrefData prefData = mPrefDataList.get(_ids);

                // The row is the SKU name and the four field values joined with "-", followed by
                // three fixed 1 values. For example: name Soap, case 2, pcs 3, amount 150, SP 5
                // gives "Soap-2-3-150-5-1-1-1".
                String rowData = skuName.toString()+"-"+Case.getText().toString()+"-"+
                        Pcs.getText().toString()+"-"+Amount.getText().toString()+"-"+SP.getText().toString()+"-"+1+"-"+1+"-"+1;
                pr.setValue(rowData);

                // Saving under the entry's existing key replaces that entry instead of adding a
                // new one. onBackPressed then closes the editor.
                PrefUtil.saveString(getApplicationContext(), prefData.key, rowData);
                onBackPressed();
            }
        });
    }
}
