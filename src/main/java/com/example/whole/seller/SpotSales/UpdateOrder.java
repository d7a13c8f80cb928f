/*
 * Shows a dialog-sized screen for editing the case and piece counts of one stored order line,
 * recomputes the amount as either count changes, and saves the line back to shared preferences.
 * The saved record is longer here and also carries offer and promotion fields. onCreate loads the
 * stored entries through PrefUtil, picks one by the _id extra and seeds the fields from other
 * extras, and one shared US-locale formatter rounds every computed amount. The add button fills
 * empty counts with 0, then savePrefValue builds and stores the record before the screen finishes.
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

import com.example.whole.seller.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UpdateOrder extends AppCompatActivity {

    EditText Case, Pcs, Amount;
    public PrefData pr;
    int cheking;
    String casess, pcsss, skuid, unit;
    /**
     * Totals in pieces, seeded from the caseNo and pcsNo extras and overwritten by each watcher
     * run; savePrefValue writes them into the record.
     */
    int F_case, F_pcs;
    PrefData prefData_;
    SkuModelOrder skuModel;

    EmployeeDetails ED;
    Context mContext;
    private PromotionDatabaseHandler promoDbHandler;
    private ArrayList<TbldPromotionDefinition> promotionDefinitions;
    private ArrayList<TbldPromotion> promotions;
    private List<PrefData> mPrefDataList;
    private PrefAdapter mPrefAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order);
        // Preference and SKU lookups in this screen go through the application context rather than
        // the activity.
        mContext = getApplicationContext();
        skuModel = new SkuModelOrder();
        pr = new PrefData();
        mPrefDataList = PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);
        ED = new EmployeeDetails(getApplicationContext());

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the screen width and 40% of its height, e.g. 1080x1920 pixels
        // gives 864x768.
        getWindow().setLayout((int)(width*.8),(int)(height*.4));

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

        // These boxes are filled before the watchers are attached, so Amount keeps the passed
        // skuPrice until a count is edited.
        Case.setText(skuName);
        Pcs.setText(skuName1);
        Amount.setText(skuName2);

        int i= getIntent().getExtras().getInt("_id");  // i is the _id extra
        // The _id extra is a position into the loaded list and must fall within its bounds.
        prefData_ = mPrefDataList.get(i);
        Log.e("checkskuname", "onCreate: "+skuid+cheking+prefData_.key );


        // Pattern .## with Locale.US keeps at most two decimals and uses a dot separator, so
        // onClick can read Amount back with Double.valueOf. RoundingMode.UP rounds away from zero,
        // e.g. 12.341 becomes 12.35 and 270.0 becomes 270.
        final DecimalFormat formatter = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.UP);

        Case.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int CaseValue,PcsValue;

                // Case size and price are looked up by the entry's key on each keystroke, and an
                // empty box counts as 0. For example, case size 12, Case 2 and Pcs 3 give F_case
                // 24 and F_pcs 3.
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


                // Amount is price times total pieces, run through the rounding formatter, e.g.
                // 10.0 × (24 + 3) = 270.0, shown as 270.
                Amount.setText(""+formatter.format(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key)) * (F_case + F_pcs)));

                // redundant, logs the amount formatted by Maths
                Log.e("newssss", "onTextChanged: "+Maths.formatPrice(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key)) * (F_case + F_pcs)));


            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Repeats the Case watcher's recalculation, including the formatter, so editing either box
        // reads both boxes.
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


                Amount.setText(""+formatter.format(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key)) * (F_case + F_pcs)));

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

                if(Case.getText().toString().isEmpty()){
                    // Filling an empty box with 0 fires that box's watcher, which recomputes
                    // F_case, F_pcs and Amount before the record is saved.
                    Case.setText("0");
                }
                if(Pcs.getText().toString().isEmpty()){
                    Pcs.setText("0");
                }

                // Here the case size is looked up by the skuid extra, while the watchers look it
                // up by the entry's key.
                int MyCaseSize = Integer.parseInt(skuModel.getCaseSize(mContext,skuid));
                String CaseValueSTR = "0";
                if(!Case.getText().toString().isEmpty())
                    CaseValueSTR = Case.getText().toString();
                int Case_value = Integer.parseInt(CaseValueSTR);
                int Pcs_Value = Integer.valueOf(Pcs.getText().toString());
                // Amount can be parsed here because the formatter always writes it with a dot
                // separator.
                double AmountValue = Double.valueOf(Amount.getText().toString());

                // promotion is off: saved without offer
                savePrefValue(0, 0, "No");

              // The screen is closed here with finish, since the overridden back press does not
              // finish it.
              finish();

            }
        });
    }

    /**
     * Builds the record from the current box texts, the F_case and F_pcs totals and the unit and
     * skuID extras. It then appends toOffer, a fixed 0, unitLevel and promotionType. The add
     * button passes 0, 0 and No, so the record ends in -0-0-0-No.
     */
    private void savePrefValue(int toOffer, int unitLevel, String promotionType) {
        int _Id = getIntent().getExtras().getInt("_id");

        String skuName = getIntent().getExtras().getString("skuName");

        // The entry is read again by the same _id, so the record replaces the value under the key
        // it was loaded from.
        PrefData prefData = mPrefDataList.get(_Id);

        // Dashes in the name become spaces so the name stays one field. For example, Milk-1L with
        // Case 2, Pcs 3, Amount 270 and case size 12 starts Milk 1L-2-3-270-24-3.
        String value = skuName.toString().replace("-", " ") + "-" + Case.getText().toString()
                + "-" + Pcs.getText().toString() + "-" + Amount.getText().toString() +
                "-" + F_case + "-" + F_pcs + "-" + unit + "-" + skuid+"-"+toOffer+"-0-"+unitLevel+"-"+promotionType;

        pr.setValue(value);

        PrefUtil.saveString(mContext, prefData.key, value);
    }

    @Override
    public void onBackPressed() {
        // With false, moveTaskToBack moves the task only when this activity is the root of its
        // task. Otherwise back press does nothing, and the screen is left through the add button.
        super.moveTaskToBack(false);
    }
}
