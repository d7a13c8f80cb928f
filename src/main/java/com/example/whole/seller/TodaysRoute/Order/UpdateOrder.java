/*
 * Lets the user edit the case and piece quantities of one order line in a window sized like a
 * popup, recomputes the amount as they type, and saves the edited line back to shared preferences.
 * onCreate reads the line's values from intent extras, loads this outlet's promotions for the SKU
 * and keeps the relevant definitions. It then attaches two text watchers that keep F_case, F_pcs
 * and Amount in step with the fields. On confirm, the quantities go through PromotionCalculation,
 * and savePrefValue writes a hyphen-joined record under the key of the preference entry at the
 * "_id" position.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.example.whole.seller.Promotions.PromotionCalculation;
import com.example.whole.seller.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UpdateOrder extends AppCompatActivity {
    Context mContext = this;
    private ArrayList<TbldPromotionDefinition> promotionDefinitions;
    private ArrayList<TbldPromotion> promotions;
    private PromotionDatabaseHandler promoDbHandler;
    SkuModelOrder skuModel;
    public PrefData pr;
    private List<PrefData> mPrefDataList;
    private PrefAdapter mPrefAdapter;
    PrefData prefData_;
    String casess, pcsss, skuid, unit;
    int F_case, F_pcs, cheking;
    EmployeeDetails ED;

    EditText Amount;
    EditText Case;
    EditText Pcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order);
        skuModel = new SkuModelOrder();
        pr = new PrefData();
        mPrefDataList = PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);
        ED = new EmployeeDetails(getApplicationContext());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the display width and 40% of its height, so a 1080x1920
        // screen gives an 864x768 window.
        getWindow().setLayout((int) (width * .8), (int) (height * .4));

        Case = (EditText) findViewById(R.id.caseID);
        Pcs = (EditText) findViewById(R.id.pcsID);
        Amount = (EditText) findViewById(R.id.TakaID);

        // cheking holds the "_id" extra and is read only by the log call below.
        cheking = getIntent().getExtras().getInt("_id");
        String caseno=getIntent().getExtras().getString("skuCSE");
        String pcs=getIntent().getExtras().getString("skuPCS");
        String amount=getIntent().getExtras().getString("skuPrice");
        casess=getIntent().getExtras().getString("caseNo");
        pcsss=getIntent().getExtras().getString("pcsNo");
        skuid=getIntent().getExtras().getString("skuID");
        unit=getIntent().getExtras().getString("unit");

        promoDbHandler = new PromotionDatabaseHandler(getApplicationContext());
        promotions = new ArrayList<>();
        promotionDefinitions = new ArrayList<>();

        // The outlet id and skuid must both be numeric strings, or parseInt throws and onCreate
        // fails.
        promotions.addAll(promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), Integer.parseInt(skuid)));
        ArrayList<TbldPromotionDefinition> allPromoDef = new ArrayList<>();
        for (TbldPromotion promotion : promotions) {
            allPromoDef.addAll(promoDbHandler.getPromotionDefinition(promotion));
        }
        // Keeps definitions whose condition SKU is this SKU, plus every definition of rule type
        // "offer" whatever its SKU.
        for (TbldPromotionDefinition tbldPromotionDefinition : allPromoDef) {
            if (tbldPromotionDefinition.getConditionSkuId() == Integer.parseInt(skuid) || tbldPromotionDefinition.getRuleType().equals("offer")) {
                promotionDefinitions.add(tbldPromotionDefinition);
            }
        }


        // A missing or non-numeric caseNo or pcsNo extra falls back to 0. Integer.parseInt(null)
        // also throws, and that is caught here too.
        try {
            F_case = Integer.parseInt(casess);
        } catch (Exception e) {
            F_case = 0;
        }

        try {
            F_pcs = Integer.parseInt(pcsss);
        } catch (Exception e) {
            F_pcs = 0;
        }


        Case.setText(caseno);

        Pcs.setText(pcs);
        Amount.setText(amount);





        int extra=getIntent().getExtras().getInt("_id");
        getIntent().getExtras().getInt("promotionSkuPosition");
        // The "_id" extra is an index into the list from PrefUtil.getAllValues, so it must be in
        // range. The entry's key is what the watchers pass to getCaseSize and getPrice.
        prefData_=mPrefDataList.get(extra);
        Log.e("checkskuname", "onCreate: "+skuid+""+cheking+""+prefData_.key );


        // Two decimals, rounded up, with a US decimal point, so 12.341 becomes "12.35". Values
        // below one print without a leading zero, such as ".5", and Double.valueOf still parses
        // that on confirm.
        final DecimalFormat formatter = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.UP);



        Case.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // caseSum counts pieces, not cases: case size 24 with 2 cases gives 48. With 5
                // loose pieces and price 10.5 the amount is 53 * 10.5 = 556.5. An empty field
                // counts as 0. After any edit, F_case holds pieces from cases rather than the case
                // count.
                int caseSum = Integer.parseInt(skuModel.getCaseSize(mContext,prefData_.key))* Integer.parseInt(!Case.getText().toString().isEmpty()?Case.getText().toString():"0");
                int pcsSum = Integer.parseInt(!Pcs.getText().toString().isEmpty()?Pcs.getText().toString():"0");
                F_case=caseSum;
                F_pcs=pcsSum;
                Log.e("sssss", "onTextChanged: "+pcsSum );
                Amount.setText(""+formatter.format(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key))*(caseSum+pcsSum)));
                Log.e("newssss", "onTextChanged: "+ Maths.formatPrice(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key))*(caseSum+pcsSum)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Repeats the Case watcher's calculation, so the amount follows whichever field changed.
        Pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int caseSum = Integer.parseInt(skuModel.getCaseSize(mContext,prefData_.key))* Integer.parseInt(!Case.getText().toString().isEmpty()?Case.getText().toString():"0");
                int pcsSum = Integer.parseInt(!Pcs.getText().toString().isEmpty()?Pcs.getText().toString():"0");

                F_case=caseSum;
                F_pcs=pcsSum;
                Log.e("sssss", "onTextChanged: "+pcsSum );
                Amount.setText(""+formatter.format(Double.parseDouble(skuModel.getPrice(mContext,prefData_.key))*(caseSum+pcsSum)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Button confirm   = (Button) findViewById(R.id.add);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are set to "0" before parsing. This setText fires the watchers,
                // which recompute Amount first.
                if (Case.getText().toString().isEmpty())
                    Case.setText("0");

                if (Pcs.getText().toString().isEmpty())
                    Pcs.setText("0");

                // pcsSum here is the total in pieces, cases times case size plus loose pieces, for
                // example 24 * 2 + 5 = 53. Unlike the watchers, this lookup passes skuid.
                int caseSum = Integer.parseInt(skuModel.getCaseSize(mContext,skuid))* Integer.parseInt(!Case.getText().toString().isEmpty()?Case.getText().toString():"0");
                int pcsSum = caseSum + Integer.valueOf(Pcs.getText().toString());


                // The amount text is truncated to a whole number, so "556.5" becomes a sales
                // volume of 556.
                int salesVolumeForSku = (int) (double) Double.valueOf(Amount.getText().toString());


                PromotionCalculation promotionCalculation = new PromotionCalculation(pr,mContext,salesVolumeForSku, pcsSum, promotions, promotionDefinitions);
                int singleSkuOfferPrice = 0;
                int promoId = 0;
                String isPromoApplied="No";

                // With no promotions for this outlet and SKU, the record is saved with offer price
                // 0, promotion id 0 and "No".
                if (!promotions.isEmpty()) {
                    singleSkuOfferPrice = promotionCalculation.getSingleSkuOfferCalculation();
                    promoId = promotionCalculation.getPromotionId();
                    isPromoApplied = promotionCalculation.isPromoApplied();
                }


                // The record is saved before finish() closes the window.
                savePrefValue(singleSkuOfferPrice, promoId, isPromoApplied);
                finish();
            }
        });

    }

    /**
     * Rebuilds the twelve-field record: name, case text, piece text, amount, F_case, F_pcs, unit,
     * skuid, offer price, a literal 0, promotion id and applied flag. Hyphens in the SKU name
     * become spaces so they cannot shift the fields. If the user never edited a field, F_case and
     * F_pcs still hold the parsed caseNo and pcsNo extras.
     */
    private void savePrefValue( int singleSkuOfferPrice, int promoId, String isPromoApplied) {
        int extra=getIntent().getExtras().getInt("_id");
        String skuName=getIntent().getExtras().getString("skuName");
        PrefData pfData=mPrefDataList.get(extra);
        String values=skuName.toString().replace("-", " ")+"-"+Case.getText().toString()+"-"+Pcs.getText().toString()
                +"-"+Amount.getText().toString()+"-"+F_case+"-"+F_pcs+"-"+unit+"-"+skuid+"-"+singleSkuOfferPrice+"-"+0+"-"+
                promoId+"-"+isPromoApplied;

        pr.setValue(values);
        PrefUtil.saveString(mContext,pfData.key,values);
    }
    @Override
    public void onBackPressed() {
        // Back does not finish or save. With false, moveTaskToBack only moves the task behind
        // others when this activity is the task's root; otherwise nothing happens and the window
        // stays open.
        moveTaskToBack(false);

    }
}
