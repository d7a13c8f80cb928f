/*
 * Shows a popup for ordering one SKU from the depot stored under "dpoId". It reads the SKU and
 * price from the launching intent and looks up the depot's available units. It turns typed pallets
 * or cases into a case count and a money amount. Typing in the pallet field rewrites the case
 * field, and the case field's watcher then recomputes the amount, so both routes end in the same
 * price figure. The order button checks the case count against stock; if it fits, it stores a
 * hyphen-joined line in PrimarySalesShared under the intent's "unique" key and closes.
 */
package com.example.whole.seller.Primary_Sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.Primary_Sales.Adapters.DpoAdapter;
import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.text.DecimalFormat;

public class SingleSkuActivity extends AppCompatActivity {
    Context mContext;
    String id;
    EditText Case, amount;
    LpscPreference lpscPreference;
    /**
     * skuQtySize is pieces per case and skuPallet is cases per pallet, both split from the
     * "caseSize-palletSize" string; check decides which input fields get enabled at the end of
     * onCreate.
     */
    String skuId, skuPallet, getCaseSizePallet, skuName, skuQtySize, skuPrice, dpoId, check;
    String[] strSkuQtyPallet;
    int godLimit, getSPGodLimit;
    DpoAdapter dpoAdapter;
    EditText   tvPallet;
    String isGod;
    LinearLayout palateLayout, caseLayout;
    /**
     * Found by the same id as Case, so it is the same EditText; its watcher fires on every change
     * to Case, including the rewrite made by the pallet watcher.
     */
    EditText CaseAmount;

    DBHandler mOpenHelper;
    TextView tvDepoName;
    SkuModelOrder skuModel;
    TextView tvSkuName;


    PrimarySalesShared ps;
    /**
     * Sum of units_avaliable over every matching depot row, filled by showDpoAmount; the order
     * button divides it by skuQtySize to get whole cases in stock.
     */
    int totalstock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_sku);

        mContext = getApplicationContext();
        ps = new PrimarySalesShared(mContext);
        id = getIntent().getExtras().getString("unique");
        skuName = getIntent().getExtras().getString("skuName");

        skuPrice = getIntent().getExtras().getString("pirceSku");
        skuId = getIntent().getExtras().getString("skuId");
        check = getIntent().getExtras().getString("checkCasePalate");
        dpoId = LpscPreference.getString(mContext, "dpoId", "");

        Case = findViewById(R.id.caseP);

        skuModel = new SkuModelOrder();
        amount = findViewById(R.id.amounts);
        tvDepoName = findViewById(R.id.tv_name);
        tvSkuName = findViewById(R.id.tv_sku_name);
        tvPallet = findViewById(R.id.tv_pallet);
        mOpenHelper = new DBHandler(mContext);
        Log.e("SingleSku", "onCreate: " + id);
        // Reset before showDpoAmount, which only adds to it.
        totalstock=0;

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;

        int height = dm.heightPixels;

        // Shrinks the window to 85% of screen width and 65% of height so the activity shows as a
        // popup over the previous screen.
        getWindow().setLayout((int) (width * .85), (int) (height * .65));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        CaseAmount = findViewById(R.id.caseP);

        // case size and pallet size come as "caseSize-palletSize"
        getCaseSizePallet = skuModel.getgodCaseSize(getApplicationContext(), id);
        // The string must contain a "-"; without one, index 1 below throws and the activity fails
        // to start.
        strSkuQtyPallet = getCaseSizePallet.split("-");
        skuQtySize = strSkuQtyPallet[0];
        skuPallet = strSkuQtyPallet[1];
        // Must run after skuQtySize is set, because the stock label divides by it.
        showDpoAmount(skuId);
        tvSkuName.setText(skuName);
        tvPallet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double skuRate;
                double getPalate, getPallate, getCase;

                // An empty price gives a rate of 0 and a toast, so the amount reads 0 until a
                // price is present.
                if (skuPrice.isEmpty()) {
                    skuRate = Double.parseDouble("0");
                    Toast.makeText(SingleSkuActivity.this, "Please wait until data loaded", Toast.LENGTH_SHORT).show();
                } else {
                    skuRate = Double.parseDouble(skuPrice);
                }
                if (skuPallet.isEmpty()) {
                    getPalate = Double.parseDouble("0");
                } else {
                    getPalate = Double.parseDouble(skuPallet);
                }

                // getCase holds the pallets typed; getPallate is pieces from the current case
                // field, e.g. 12 per case times 3 cases = 36.
                getCase = Double.parseDouble((!tvPallet.getText().toString().isEmpty()) ? tvPallet.getText().toString() : "0");
                getPallate = Integer.parseInt(skuQtySize) * Integer.parseInt((!Case.getText().toString().isEmpty()) ? Case.getText().toString() : "0");

                // The amount is computed from the case value before the rewrite below; that
                // rewrite fires the case watcher, which recomputes the amount from the new count.
                double etValue = (getPallate * skuRate);
                Log.e("balanew", "onTextChanged: "+etValue+"-" +skuPrice);
                amount.setText(String.valueOf(new DecimalFormat("##.##").format(etValue)));
                // Pallets times cases per pallet, e.g. 2 pallets x 50 = 100 cases; the ##.##
                // pattern prints whole numbers with no decimal part.
                Case.setText(String.valueOf(new DecimalFormat("##.##").format(getCase * getPalate)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        CaseAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double skuRate;
                double getPalate, getPallate;

                if (skuPrice.isEmpty()) {
                    skuRate = Double.parseDouble("0");
                    Toast.makeText(SingleSkuActivity.this, "Please wait until data loaded", Toast.LENGTH_SHORT).show();
                } else {
                    skuRate = Double.parseDouble(skuPrice);
                }
                if (skuPallet.isEmpty()) {
                    getPalate = Double.parseDouble("0");
                } else {
                    getPalate = Double.parseDouble(skuPallet);
                }

                // Pieces = cases x pieces per case; with 12 per case, 3 cases and price 10, the
                // amount becomes 360.
                getPallate = Integer.parseInt(skuQtySize) * Integer.parseInt((!Case.getText().toString().isEmpty()) ? Case.getText().toString() : "0");

                double etValue = (getPallate * skuRate);
                Log.e("balanew", "onTextChanged: "+etValue+"-" +skuPrice);
                amount.setText(String.valueOf(new DecimalFormat("##.##").format(etValue)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        final Button cancelBtn = findViewById(R.id.orderBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pallate, caseNumber;

                // An empty case field counts as 0 cases.
                pallate = Integer.parseInt((Case.getText().toString().isEmpty()) ? "0" : Case.getText().toString());
                caseNumber = pallate;

                // A blank or "0.0" amount forces both fields to 0, so the check below skips
                // saving.
                if (amount.getText().toString().isEmpty() || amount.getText().toString().equals(false) || amount.getText().toString().equals("0.0")) {
                    amount.setText("0");
                    Case.setText("0");
                }

                // Saving happens only when both the amount and the case count are non-zero.
                if (!amount.getText().toString().equals("0") && !Case.getText().toString().equals("0")) {

                    if (CaseAmount.getText().toString().isEmpty()) {
                        CaseAmount.setText("0");
                    }


                    // Stock check in whole cases with integer division: 100 units at 12 per case
                    // allows 8 cases, so ordering 9 is refused with a toast and the popup stays
                    // open.
                    if (caseNumber > (totalstock/Integer.parseInt(skuQtySize))) {
                        Toast.makeText(mContext, "Stock is not available", Toast.LENGTH_SHORT).show();

                    } else {


                        // Stores the line under id before closing the popup.
                        saveValueInPref();
                        finish();

                    }

                }
            }
        });

        // check "1" enables only the pallet field, "2" only the case field, and any other value
        // both; nothing here disables a field.
        if (check.equals("1")) {
            EnableDisableEditText(true, tvPallet);
        } else if(check.equals("2")) {

            EnableDisableEditText(true, Case);
        }else{
            EnableDisableEditText(true, tvPallet);
            EnableDisableEditText(true, Case);
        }

    }

    /**
     * The value is name-cases-amount-price; hyphens in the name become spaces so the name cannot
     * add extra "-" separators.
     */
    private void saveValueInPref() {
        ps.setValuewithKey(id, skuName.replace("-", " ") + "-" + Case.getText().toString() + "-" + amount.getText().toString() + "-" + skuPrice);
    }

    /**
     * Back does not finish the popup; moveTaskToBack(false) moves the task behind others only when
     * this activity is its root, and otherwise does nothing.
     */
    @Override
    public void onBackPressed() {


        super.moveTaskToBack(false);

    }



    /**
     * Reads the depot name and units for dpoId and the given SKU, adds every row's units to
     * totalstock, and shows the last row's units as cases and leftover pieces.
     */
    public void showDpoAmount(String akuId) {

        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();


        String queryString = "SELECT tdd.dpo_name,tdd.units_avaliable FROM tbl_sku AS ts  LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id  WHERE tdd.id = ? AND ts.sku_id=?";

        Cursor cursor = db.rawQuery(queryString, new String[]{dpoId, akuId});
        String dpoName = "", skuStock = "0";
        int skuStockNew;
        if (cursor.moveToFirst()) {
            do {
                dpoName = cursor.getString(0);
                skuStock = cursor.getString(1);
                totalstock+= Integer.parseInt(skuStock);

            }

            while (cursor.moveToNext());

        }
      // The label uses only the last row's units, e.g. 30 units at 12 per case shows "Name: 2 Case
      // 6 Pcs"; with no rows it shows ": 0 Case 0 Pcs".
      skuStockNew  = Integer.parseInt(skuStock);
        tvDepoName.setText(dpoName + ": " + skuStockNew / Integer.parseInt(skuQtySize)+" Case "+ skuStockNew % Integer.parseInt(skuQtySize) +" Pcs");
    }

    /**
     * Switches focus, touch focus, click, long click and cursor together for one field.
     */
    private void EnableDisableEditText(boolean enable, EditText cartonEt) {
        cartonEt.setFocusable(enable);

        cartonEt.setFocusableInTouchMode(enable);
        cartonEt.setClickable(enable);
        cartonEt.setLongClickable(enable);
        cartonEt.setCursorVisible(enable);

    }
}
