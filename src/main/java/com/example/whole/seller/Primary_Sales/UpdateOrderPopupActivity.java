/*
 * Popup that edits or deletes one saved order line held in PrefUtil under "skuId_#_packId". It
 * fills the case, piece and amount fields from the intent extras. It recomputes the amount as
 * (cases x carton size + pieces) x unit price whenever cases or pieces change. Update writes a
 * six-part hyphen-joined value back under the same key and closes, while delete removes that key
 * and closes.
 */
package com.example.whole.seller.Primary_Sales;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;

import java.text.DecimalFormat;

public class UpdateOrderPopupActivity extends AppCompatActivity {

    private static final String TAG = "UpdateOrderPopupActivit";
    private EditText amountEt;

    private TextView tvSkuName;
    private String packId;
    private Context mContext;
    private DBHandler mOpenHelper;
    private PrefUtil ps;
    private Button updateBtn, deleteBtn;
    private DecimalFormat formatter;
    /**
     * All come from intent extras as strings; ctnSize is pieces per carton and skuPrice the
     * per-piece price, both parsed as doubles on every edit.
     */
    private String skuId, ctnSize, sku_case, skuPrice, ttlPrice, skuName, skuPcs;
    private EditText caseEt, pcsEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nddelete);
        // Order matters: views must exist before getIntentData fills them, and listeners are
        // attached last so filling the fields does not recompute and overwrite the passed total
        // price.
        resizeThisActivity();
        initView();
        initVariable();
        getIntentData();
        initListener();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            skuId = getIntent().getExtras().getString("sku_id");
            packId = getIntent().getExtras().getString("packSizeId");
            skuName = getIntent().getExtras().getString("sku_name");
            ttlPrice = getIntent().getExtras().getString("ttl_price");
            skuPrice = getIntent().getExtras().getString("sku_price");
            sku_case = getIntent().getExtras().getString("sku_case");
            skuPcs = getIntent().getExtras().getString("sku_pcs");
            ctnSize = getIntent().getExtras().getString("ctnSize");

            //set the value into their corresponding view
            caseEt.setText(sku_case);
            pcsEt.setText(skuPcs);
            amountEt.setText(ttlPrice);
            tvSkuName.setText(skuName);
        }

    }

    private void initVariable() {
        mContext = getApplicationContext();
        ps = new PrefUtil();
        mOpenHelper = new DBHandler(mContext);
        // The .## pattern keeps up to two decimals and requires no integer digit.
        formatter = new DecimalFormat(".##");
    }

    private void resizeThisActivity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 80% of width by 60% of height gives the popup look.
        getWindow().setLayout((int) (width * .8), (int) (height * .6));
    }

    private void initView() {
        amountEt = findViewById(R.id.et_amount);
        caseEt = findViewById(R.id.caseEt);
        pcsEt = findViewById(R.id.pcsEt);
        updateBtn = findViewById(R.id.UpdateBtn);
        deleteBtn = findViewById(R.id.DeleteBtn);
        tvSkuName = findViewById(R.id.tv_sku_name);
    }

    private void initListener() {

        caseEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Blank fields count as 0; an input over six characters skips recalculation with a
                // toast, leaving the last amount in place.
                String caseStr = caseEt.getText().toString().trim().isEmpty() ? "0" : caseEt.getText().toString().trim();
                String pcsStr = pcsEt.getText().toString().trim().isEmpty() ? "0" : pcsEt.getText().toString().trim();

                if (caseStr.length() > 6 || pcsStr.length() > 6) {
                    Toast.makeText(mContext, "Digit Overflow...", Toast.LENGTH_SHORT).show();
                    return;
                }

                // E.g. ctnSize 24, 2 cases and 5 pcs give 53 pieces; at price 1.5 the amount is
                // 79.5.
                double totalPrice = ((Double.parseDouble(ctnSize) * Double.parseDouble(caseStr)) + Double.parseDouble(pcsStr));
                amountEt.setText("" + formatter.format(totalPrice * Double.parseDouble(skuPrice)));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pcsEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String caseStr = caseEt.getText().toString().trim().isEmpty() ? "0" : caseEt.getText().toString().trim();
                String pcsStr = pcsEt.getText().toString().trim().isEmpty() ? "0" : pcsEt.getText().toString().trim();

                if (caseStr.length() > 6 || pcsStr.length() > 6) {
                    Toast.makeText(mContext, "Digit Overflow...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same formula as the case watcher, so editing either field keeps the amount in
                // step.
                double totalPrice = ((Double.parseDouble(ctnSize) * Double.parseDouble(caseStr)) + Double.parseDouble(pcsStr));
                amountEt.setText("" + formatter.format(totalPrice * Double.parseDouble(skuPrice)));


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        updateBtn.setOnClickListener(v -> {

            double caseBox = Double.parseDouble(caseEt.getText().toString().isEmpty() ? "0" : caseEt.getText().toString());

            // A blank or "0.0" amount resets both fields to 0, which makes the next check fail, so
            // nothing is saved.
            if (amountEt.getText().toString().isEmpty() || amountEt.getText().toString().equals(false) || amountEt.getText().toString().equals("0.0")) {
                amountEt.setText("0");
                caseEt.setText("0");
            }

            // Proceeds when either the amount or the case count is non-zero.
            if (!amountEt.getText().toString().equals("0") || !caseEt.getText().toString().equals("0")) {

                // An empty case field is set to 0 and the popup stays open; saving happens on a
                // later press.
                if (caseEt.getText().toString().isEmpty()) {
                    caseEt.setText("0");
                } else {
                    saveValueInPref();
                    finish();
                }

            }

        });


        deleteBtn.setOnClickListener(view -> {

            deleteSavedData();
            finish();

        });




    }

    private void saveValueInPref() {
        // The key must match the one deleteSavedData builds, so the same stored line is replaced.
        String prefKey = skuId + "_#_" + packId;
        String caseCtn = (caseEt.getText().toString().isEmpty()) ? "0" : caseEt.getText().toString();
        String pcsCtn = (pcsEt.getText().toString().isEmpty()) ? "0" : pcsEt.getText().toString();
        String amount = (!amountEt.getText().toString().isEmpty()) ? amountEt.getText().toString() : "0";

        // Six fields: name, cases, pieces, amount, carton size and price; hyphens in the name
        // become spaces so it stays one field.
        String prefValue = skuName.replace("-", " ") + "-" + caseCtn + "-" + pcsCtn + "-" + amount + "-" + ctnSize + "-" + skuPrice;
        PrefUtil.saveString(mContext, prefKey, prefValue);
        Log.e(TAG, "saveValueInPref: key: " + prefKey + " sa: " + prefValue);

    }

    /**
     * Removes the line using the same key format that saveValueInPref writes.
     */
    private void deleteSavedData() {
        String prefKey = skuId + "_#_" + packId;
        PrefUtil.removeString(mContext, prefKey);
    }



}
