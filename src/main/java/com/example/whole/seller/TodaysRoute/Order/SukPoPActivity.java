/*
 * Lets a seller enter an order quantity for one SKU in cases and pieces, shows its current stock
 * and the promotions that apply, and stores the order line when it is added. The SKU id, name,
 * price and outlet id come from the launching intent. Promotions for that outlet and SKU are
 * loaded, and their definitions are filtered. Text watchers on both quantity fields recompute the
 * amount as each character is typed. The add button works out the quantity and gross amount, runs
 * the promotion calculation when promotions exist, writes the line into two preference stores
 * under the SKU id, then closes the screen.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.Promotions.PromotionCalculation;
import com.example.whole.seller.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.adapter.PromotionAdapter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SukPoPActivity extends AppCompatActivity {

    EditText Case, Pcs, Amount;
    /**
     * F_case is the case count already converted to pieces, not the raw case count; F_pcs is the
     * loose pieces. Both are written into the saved record.
     */
    int F_case, F_pcs;

    String skuName, skuPrice, _id, outlet_id, Promotion;

    /**
     * Total stock in pieces: case size times case stock plus piece stock, e.g. size 12, 3 cases
     * and 5 pieces gives 41.
     */
    int totalPcs;

    int caseStock , pcsStock;

    SkuModelOrder skuModel;

    private ArrayList<TbldPromotion> promotions;

    private ArrayList<TbldPromotionDefinition> promotionDefinitions;

    private RecyclerView rvPromotion;

    private PromotionAdapter promotionAdapter;
    private Context mContext = this;
    private PrefData pr;
    boolean pcsChecked = false, caseChecked = false;
    private PromotionDatabaseHandler promoDbHandler;

    private LinearLayout llyFreeQty;
    private LinearLayout llyFreeTk;

    TextView caseLabel, pcsLabel;

    int orderTotalQty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suk_po_p);
         promoDbHandler = new PromotionDatabaseHandler(getApplicationContext());

        promotions = new ArrayList<>();
        promotionDefinitions = new ArrayList<>();
        caseLabel = findViewById(R.id.stockID);
        pcsLabel = findViewById(R.id.stockpcsid);
        rvPromotion = findViewById(R.id.rv_promotion);
        llyFreeQty = findViewById(R.id.lly_free_pcs);
        llyFreeTk = findViewById(R.id.lly_free_tk);
        skuModel = new SkuModelOrder();
        pr = new PrefData();
        Case = findViewById(R.id.caseID);
        Pcs = findViewById(R.id.pcsID);
        Amount = findViewById(R.id.TakaID);
        _id = getIntent().getExtras().getString("unique");
        skuName = getIntent().getExtras().getString("skuName");
        skuPrice = getIntent().getExtras().getString("pirceSku");
        outlet_id=getIntent().getExtras().getString("outlet_id");
        rvPromotion.setHasFixedSize(true);
        rvPromotion.setLayoutManager(new LinearLayoutManager(mContext));
        promotions.addAll(promoDbHandler.getPromotionForOutlet(Integer.parseInt(outlet_id), Integer.parseInt(_id)));
        promotionAdapter = new PromotionAdapter(mContext, promotions);
        rvPromotion.setAdapter(promotionAdapter);
        ArrayList<TbldPromotionDefinition> tbldPromotionDefinitions = new ArrayList<>();
        // Collects the definitions of every loaded promotion before filtering them down to this
        // SKU and to offer rules.
        for(TbldPromotion tbldPromotion:promotions){
            tbldPromotionDefinitions.addAll(promoDbHandler.getPromotionDefinition(tbldPromotion));
        }
        // keep definitions for this SKU and all "offer" rules
        for(TbldPromotionDefinition tbldPromotionDefinition:tbldPromotionDefinitions){
            if(tbldPromotionDefinition.getConditionSkuId() == Integer.parseInt(_id) || tbldPromotionDefinition.getRuleType().equals("offer")){
                promotionDefinitions.add(tbldPromotionDefinition);
            }
        }


        // getctnstocks returns "" when the SKU has no stock row, so parseDouble throws and the
        // case stock falls back to 0. A value such as "2.0" is truncated to 2.
        try {
            caseStock = (int) Double.parseDouble(getctnstocks(_id));
        }catch (Exception ex){
        caseStock = 0;
        }
        // If the case-size lookup on the next line throws, the catch also resets an already parsed
        // piece stock to 0, and totalPcs is left unset.
        try {
            pcsStock = (int) Double.parseDouble(getpcsstocks(_id));
            totalPcs = Integer.parseInt(skuModel.getCaseSize(mContext,_id))*caseStock + pcsStock;
        }catch (Exception ex){
            pcsStock = 0;
        }
        Log.e("checkskuname", "onCreate: "+_id+"-"+skuModel.getskuID(getApplicationContext(),_id));
        // Fills the stock labels with its own query, independently of caseStock and pcsStock.
        getstocks(_id);



        DecimalFormat formatter = new DecimalFormat(".##");
        formatter.setRoundingMode(RoundingMode.UP);

        Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



                // Both fields are read from the views rather than from s, so either watcher
                // computes the same amount. Example: case size 12, 2 cases, 3 pieces and price 10
                // give 27 pieces, shown as "270".
                int cse = Integer.parseInt(skuModel.getCaseSize(mContext,_id)) * Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString());
               int pcs = Integer.parseInt(!Pcs.getText().toString().isEmpty() ? Pcs.getText().toString() : "0");

              double tni = cse + pcs;
                F_case=cse;
                F_pcs=pcs;
                Log.e("sssss", "onTextChanged: "+pcs);
                Amount.setText("" + formatter.format(Double.parseDouble(skuModel.getPrice(mContext,_id)) * tni));
                Log.e("newssss", "onTextChanged: "+Double.parseDouble(skuModel.getPrice(mContext,_id)));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same computation as the case watcher, so editing either field keeps Amount
                // current.
                int cse = Integer.parseInt(skuModel.getCaseSize(mContext,_id)) * Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString());
                int pcs = Integer.parseInt(!Pcs.getText().toString().isEmpty() ? Pcs.getText().toString() : "0");

                F_case=cse;
                F_pcs=pcs;
                Log.e("sssss", "onTextChanged: "+pcs);
                double price = Double.parseDouble(skuModel.getPrice(mContext,_id));
                double tni = cse + pcs;
                Amount.setText("" + formatter.format(price * tni));
                Log.e("newssss", "onTextChanged: "+Double.parseDouble(skuModel.getPrice(mContext,_id)));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        Button _Add_Order = findViewById(R.id.add);
        _Add_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Blank fields become "0" so the check below and Integer.valueOf work. Setting
                    // the text fires the watchers, which recompute Amount first.
                    if (Case.getText().toString().isEmpty()) {
                        Case.setText("0");
                    }
                    if (Pcs.getText().toString().isEmpty()) {
                        Pcs.setText("0");
                    }

                // Nothing happens unless at least one field is nonzero.
                if (!Case.getText().toString().equals("0")
                        || !Pcs.getText().toString().equals("0")) {

                    int skuPcs = Integer.parseInt(skuModel.getCaseSize(mContext,_id))*Integer.parseInt(Case.getText().toString().isEmpty()?"0":Case.getText().toString()) ;
                    int orderQty =skuPcs+(Integer.valueOf(Pcs.getText().toString()));
                    // The gross amount is truncated to a whole number, e.g. "270.5" becomes 270.
                    int grossAmount = (int) Double.valueOf(Amount.getText().toString().replace(',', '.')).doubleValue();

                    PromotionCalculation oc = new PromotionCalculation(pr, mContext, grossAmount, orderQty,promotions,promotionDefinitions);
                    int mDiscountAmount = 0;
                    int mPromotionId = 0;
                    String mPromoApplied ="No";
                    // With no promotions, the line is stored with discount 0, promotion id 0 and
                    // the flag "No".
                    if (!promotions.isEmpty()){
                        mDiscountAmount = oc.getSingleSkuOfferCalculation();
                        mPromotionId = oc.getPromotionId();
                        mPromoApplied = oc.isPromoApplied();
                    }

                    // Both saves run before the activity closes. saveSkupref runs second, so pr
                    // ends up holding only the SKU name.
                    saveValueInPref(mDiscountAmount, mPromotionId,mPromoApplied);
                    saveSkupref();
                    onBackPressed();


                }

            }
        });
    }

    /**
     * Returns the ctn value of the last matching stock row, or "" when there is no row. The SKU id
     * is concatenated straight into the selection.
     */
    public String getctnstocks(String skuname) {

        String[] projaction = {"ctn"
        };

        String ctn = "";

        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projaction,
                "sku_id=" + skuname, null, null);
        if (cursor.moveToFirst()) {
            do {
                ctn = cursor.getString(0);

            } while (cursor.moveToNext());

        }
        return ctn;
    }

    /**
     * Same lookup as getctnstocks, but for the pcs column.
     */
    public String getpcsstocks(String skuname) {

        String[] projaction = {"pcs"
        };

        String pcs = "";

        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projaction,
                "sku_id=" + skuname, null, null);
        if (cursor.moveToFirst()) {
            do {
                pcs = cursor.getString(0);

            } while (cursor.moveToNext());

        }
        return pcs;
    }

    /**
     * Blank stock values are shown as 0. With several rows, the labels show the last one; with no
     * row, they keep their layout text.
     */
    public void getstocks(String skuname) {

        String[] projaction = {"pcs",
                "ctn"
        };

        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projaction,
                "sku_id = " + skuname, null, null);

        if (cursor.moveToFirst()) {
            do {
                int ctnstock = TextUtils.isEmpty(cursor.getString(1)) ? 0 : (int) Double.parseDouble(cursor.getString(1));
                int pcsstock = TextUtils.isEmpty(cursor.getString(0)) ? 0 : (int) Double.parseDouble(cursor.getString(0));

                caseLabel.setText("Case: " + ctnstock);
                pcsLabel.setText("Pcs: " + pcsstock);

            } while (cursor.moveToNext());

        }

    }


    /**
     * Builds twelve dash-separated fields: name, case text, pieces text, amount, case pieces,
     * loose pieces, price, id, discount, a fixed 0, promotion id and the applied flag. Hyphens in
     * the name become spaces so it stays one field, e.g. "Soap-Bar" with 2 cases of 12 and 3
     * pieces at 10 gives "Soap Bar-2-3-270-24-3-10-15-0-0-0-No".
     */
    private void saveValueInPref(int disamount,int promoid, String promo) {
        String key = _id.toString();

        String value = skuName.toString().replace("-", " ") + "-"
                + Case.getText().toString() + "-"
                + Pcs.getText().toString() + "-"
                + Amount.getText().toString() + "-"
                + F_case + "-"
                + F_pcs + "-"
                +skuPrice + "-"
                +_id+"-"+disamount+"-0-"+promoid+"-"+promo;

        Log.e("skupopup", "saveValueInPref: ");
        pr.setValue(value);
        PrefUtil.saveString(mContext, key, value);
    }

    /**
     * Stores the plain SKU name under the same id key in LpscPreference, alongside the full record
     * kept in PrefUtil.
     */
    private void saveSkupref(){
        String key = _id.toString();
        String value = skuName.toString();
        Log.e("skupopup", "saveValueInPref: "  );
        pr.setValue(value);
        LpscPreference.saveString(mContext,key,value);
    }
}
