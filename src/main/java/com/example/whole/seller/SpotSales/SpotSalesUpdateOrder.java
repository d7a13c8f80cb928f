/*
 * Shows a dialog-sized screen for editing the case and piece counts of one stored order line,
 * recomputes its amount as the counts change, and writes the edited line back to shared
 * preferences. onCreate loads all stored entries through PrefUtil, picks one by the _id extra and
 * seeds the boxes and counters from other intent extras. Both text watchers run the same
 * recalculation, which updates the shared F_case and F_pcs fields and the Amount box. The add
 * button then packs those values into a dash-separated string and saves it under the same key.
 */
package com.example.whole.seller.SpotSales;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class SpotSalesUpdateOrder extends AppCompatActivity {
    private List<PrefData> mPrefDataList;

    private PrefAdapter mPrefAdapter;
    EditText Case, Pcs, Amount;
    public PrefData pr;
    int cheking;
    String casess, pcsss, skuid, unit;
    /**
     * Totals in pieces: F_case is cases times case size and F_pcs is loose pieces. They start from
     * the caseNo and pcsNo extras and are overwritten on every edit, and both go into the saved
     * string.
     */
    int F_case, F_pcs;
    PrefData prefData_;
    SkuModelOrder skuModel;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order);
        skuModel = new SkuModelOrder();
        pr = new PrefData();
        mPrefDataList = PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the screen width and half its height, e.g. 1080x1920 pixels
        // gives 864x960.
        getWindow().setLayout((int)(width*.8),(int)(height*.5));

        Case = (EditText) findViewById(R.id.caseID);
        Pcs = (EditText) findViewById(R.id.pcsID);
        Amount = (EditText) findViewById(R.id.TakaID);

        cheking = getIntent().getExtras().getInt("_id");

        String skuName = getIntent().getExtras().getString("skuCSE");
        String skuName1 = getIntent().getExtras().getString("skuPCS");
        String skuName2 = getIntent().getExtras().getString("skuPrice");
        casess = getIntent().getExtras().getString("caseNo");
        pcsss = getIntent().getExtras().getString("pcsNo");

        skuid = getIntent().getExtras().getString("skuID");
        unit = getIntent().getExtras().getString("unit");
        // A missing or non-numeric caseNo or pcsNo extra leaves that count at 0 instead of
        // failing.
        try {
            F_case = Integer.parseInt(casess);
        }catch (Exception e){
            F_case = 0;
        }
        try {
            F_pcs = Integer.parseInt(pcsss);
        }catch (Exception e){
            F_pcs = 0;
        }

        // The boxes are filled before the watchers are attached, so this fill does not recalculate
        // anything and Amount shows the passed skuPrice until a count is edited.
        Case.setText(skuName);
        Pcs.setText(skuName1);
        Amount.setText(skuName2);

        int i= getIntent().getExtras().getInt("_id");  // i is the _id extra
        // The _id extra is used as a position into the loaded list, so it must fall within the
        // list's bounds.
        prefData_ = mPrefDataList.get(i);
        Case.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int CaseValue,PcsValue;

                // Case size and unit price are looked up by the entry's key on every keystroke,
                // and an empty box counts as 0. For example, case size 12, Case 2 and Pcs empty
                // give F_case 24 and F_pcs 0.
                int CaseSize = Integer.parseInt(skuModel.getCaseSize(mContext,prefData_.key));
                String CaseValueSTR = "0";
                if(!Case.getText().toString().isEmpty())
                    CaseValueSTR = Case.getText().toString();
                CaseValue = Integer.parseInt(CaseValueSTR);

                String PcsValueStr = "0";
                if(!Pcs.getText().toString().isEmpty())
                    PcsValueStr = Pcs.getText().toString();
                PcsValue = Integer.parseInt(PcsValueStr);

                // the Pcs value is kept as entered, no modification
                F_case = CaseSize * CaseValue;
                F_pcs = PcsValue;

                Log.e("sssss", "onTextChanged: "+PcsValue );


                // Amount is unit price times total pieces, e.g. price 10.0 with F_case 24 and
                // F_pcs 3 gives 10.0 × 27 = 270.0 before formatting.
                Amount.setText(Maths.formatPrice(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key)) * (F_case + F_pcs)));


            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Repeats the Case watcher's recalculation, so editing either box reads both boxes.
        Pcs.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int CaseValue,PcsValue;

                int CaseSize = Integer.parseInt(skuModel.getCaseSize(mContext,prefData_.key));
                String CaseValueSTR = "0";
                if(!Case.getText().toString().isEmpty())
                    CaseValueSTR = Case.getText().toString();
                CaseValue = Integer.parseInt(CaseValueSTR);

                String PcsValueStr = "0";
                if(!Pcs.getText().toString().isEmpty())
                    PcsValueStr = Pcs.getText().toString();
                PcsValue = Integer.parseInt(PcsValueStr);

                // the Pcs value is kept as entered, no modification
                F_case = CaseSize * CaseValue;
                F_pcs = PcsValue;

                Log.e("sssss", "onTextChanged: "+PcsValue );


                Amount.setText(Maths.formatPrice(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key)) * (F_case + F_pcs)));


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final Button add = (Button) findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // save the updated entry
                int _Id = getIntent().getExtras().getInt("_id");

                String skuName = getIntent().getExtras().getString("skuName");

                PrefData prefData = mPrefDataList.get(_Id);

                // Dashes in the name become spaces so the name stays a single field of the
                // dash-separated record. For example, Milk-1L with Case 2, Pcs 3, Amount 270 and
                // case size 12 gives Milk 1L-2-3-270-24-3, followed by the unit and skuID extras.
                String value = skuName.toString().replace("-", " ") + "-" + Case.getText().toString()
                        + "-" + Pcs.getText().toString() + "-" + Amount.getText().toString()+
                        "-" + F_case+"-"+F_pcs+"-"+unit+"-"+skuid;

                pr.setValue(value);

                // Overwrites the entry under the same key it was loaded from, then leaves the
                // screen.
                PrefUtil.saveString(mContext,prefData.key,value);
                onBackPressed();

            }
        });
    }
}
