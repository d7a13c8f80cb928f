/*
 * Popup screen for editing or removing one SKU line of an order, with the line saved through
 * PrefUtil. onCreate runs setup in a fixed order: intent extras are read first, then the layout is
 * inflated and filled from them, then the watchers and buttons are wired. Editing the case or
 * piece field recomputes the amount. Update writes the line back under a key built from the SKU id
 * and pack size, Delete removes that key, and both close the screen.
 */
package com.example.whole.seller.WholeSeller;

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
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.text.DecimalFormat;
import java.util.List;

public class UpdateNDdeleteActivity extends AppCompatActivity {



    EditText amounts, Case, etPcs;

    TextView tvSkuName;

    /**
     * Order-line state arrives as string extras; ctnSize and sku_price are parsed with
     * Double.parseDouble on every edit, so they must hold numeric text.
     */
    String sku_id, sku_name, ttlPrice, sku_price, sku_price_unit, sku_case, skuPcs, ctnSize, dpoId
            , pack_value;

    Button update, delete;
    int totalstock;
    PrefUtil ps;

    DBHandler mOpenHelper;
    DecimalFormat formatter;

    SkuModelOrder skuModel;

    Context mContext;
    String skuQtySize, skuPallet, getCaseSizePallet;
    int godAnotherValue, godLimit;
    String[] strSkuQtyPallet;
    private List<PrefData> mPrefDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView reads the extras loaded in initVariable, and initListener needs
        // the views that initView finds.
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        ps = new PrefUtil();
        mOpenHelper = new DBHandler(mContext);
        mPrefDataList = PrefUtil.getAllValues(getApplicationContext());

        // Every extra is read as a string; a missing key gives null, which initView and the key
        // builders then dereference with toString.
        sku_id = getIntent().getExtras().getString("sku_id");
        pack_value = getIntent().getExtras().getString("packSizeId");
        sku_name = getIntent().getExtras().getString("sku_name");
        ttlPrice = getIntent().getExtras().getString("ttl_price");
        sku_price = getIntent().getExtras().getString("sku_price");
        sku_case = getIntent().getExtras().getString("sku_case");
        skuPcs = getIntent().getExtras().getString("sku_pcs");
        ctnSize = getIntent().getExtras().getString("ctnSize");

        // The pattern keeps at most two decimals and drops trailing zeros, so 67.50 shows as 67.5
        // and 135.0 as 135.
        formatter = new DecimalFormat(".##");


    }

    private void initView() {
        setContentView(R.layout.activity_update_nddelete);

        amounts = findViewById(R.id.et_amount);
        Case = findViewById(R.id.caseEt);
        etPcs = findViewById(R.id.pcsEt);
        update = findViewById(R.id.UpdateBtn);
        delete = findViewById(R.id.DeleteBtn);
        tvSkuName = findViewById(R.id.tv_sku_name);


        // Show this screen as a popup covering 80% of the display
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        getWindow().setLayout((int) (width * .8), (int) (height * .8));
        // Filling the fields here fires no watcher, because the listeners are attached later in
        // initListener.
        Case.setText(sku_case.toString());
        etPcs.setText(skuPcs.toString());
        amounts.setText(ttlPrice.toString());

        tvSkuName.setText(sku_name.toString());

    }

    private void initListener() {
        Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Total units are cases times carton size plus loose pieces, priced per unit. For
                // example, ctnSize 12, 2 cases, 3 pcs and price 2.5 give 2.5 × (24 + 3) = 67.5. An
                // empty field counts as 0, but non-numeric text makes parseDouble throw.
                Double ctn_case = Double.parseDouble(ctnSize) * Double.parseDouble(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString());
                Double ctn_pcs = Double.parseDouble(etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString());
                Log.e("sssss", "onTextChanged: " + ctn_pcs);

                amounts.setText("" + formatter.format(Double.parseDouble(sku_price)  * (ctn_case + (ctn_pcs))));

                Log.e("newssss", "onTextChanged: " + Double.parseDouble(sku_price));
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same calculation as the case watcher, so changing either field keeps the amount
                // in step with both.
                Double ctn_case = Double.parseDouble(ctnSize) * Double.parseDouble(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString());
                Double ctn_pcs = Double.parseDouble(etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString());
                Log.e("sssss", "onTextChanged: " + ctn_pcs);

                amounts.setText("" + formatter.format(Double.parseDouble(sku_price) * (ctn_case + ctn_pcs)));

                Log.e("newssss", "onTextChanged: " + Double.parseDouble(sku_price));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double value = Double.parseDouble(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString());
                // An empty or "0.0" amount resets amount and case to "0". Setting Case fires the
                // case watcher, which recomputes the amount from the pieces left before the next
                // check runs.
                if (amounts.getText().toString().isEmpty() || amounts.getText().toString().equals(false) || amounts.getText().toString().equals("0.0")) {
                    amounts.setText("0");
                    Case.setText("0");

                }

                // When amount and case are both "0", nothing is saved and the popup stays open. An
                // empty case is set to "0" instead of saving, so the user must tap again.
                if (amounts.getText().toString().equals("0") && Case.getText().toString().equals("0")) {

                } else {
                    if (Case.getText().toString().isEmpty())
                        Case.setText("0");
                    else {
                        saveValueInPref();
                        finish();
                    }

                }
            }

        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the entry under the same sku_id and pack size key that saveValueInPref
                // writes, then closes the popup whatever the fields hold.
                deleteSavedData();
                finish();
            }
        });


    }

    private void saveValueInPref() {
        // The key pairs the SKU id with the pack size, e.g. "7_#_3", so the same SKU in different
        // pack sizes gets its own entry.
        String key = sku_id + "_#_" + pack_value.toString();

        // Empty case or piece fields are saved as "0". Hyphens in the SKU name become spaces, so
        // the '-' separators in the stored string still split into six fields.
        String caseSaveValue = Case.getText().toString().isEmpty() ? "0" : Case.getText().toString();
        String pcsSaveValue = etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString();

        // Stored as name-case-pcs-amount-ctnSize-price
        String values = sku_name.toString().replace("-", " ") + "-" + caseSaveValue.toString() + "-" + pcsSaveValue + "-" +
                amounts.getText().toString() + "-" + ctnSize + "-" + sku_price;
        Log.e("skupopup", "saveValueInPref: " );

        PrefUtil.saveString(mContext, key, values);


    }

    private void deleteSavedData() {
        // Must match the key format in saveValueInPref exactly, or the delete misses the stored
        // entry.
        String key = sku_id + "_#_" + pack_value.toString();

        PrefUtil.removeString(mContext, key);

    }

    private void initFunctionality() {
    }
}
