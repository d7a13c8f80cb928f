/*
 * Shows a popup order form for one SKU, sized to part of the screen, that takes the SKU's id,
 * name, unit price, pack id and carton size from intent extras. Editing either the case or the
 * piece field recomputes the order amount from both fields. The add button checks that the amount
 * is non-zero and both quantities fit six characters, then stores a dash-separated record in
 * preferences and closes the popup. onCreate binds views before reading extras and sets up the
 * formatter and context before attaching listeners, because each later step uses what the earlier
 * one set.
 */
package com.example.whole.seller.WholeSeller;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MakeOrderPopupActivity extends AppCompatActivity {

    private static final String TAG = "MakeOrderPopupActivity";
    private EditText caseEt,pcsEt,amountEt;
    private Context mContext;
    /**
     * All kept as strings from the extras; ctnSize and skuPrice are parsed to double on every
     * recalculation.
     */
    private String skuId,packId,skuName,skuPrice,ctnSize;
    private DecimalFormat formatter;
    private Button addBtn;
    private TextView tvSkuName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_saler_popup);
        // Runs after setContentView so the window exists and its layout can be overridden.
        resizeThisActivity();
        initViews();
        initVariables();
        // Must follow initViews, since it writes the SKU name into tvSkuName.
        getIntentData();
        initListener();
    }

    private void getIntentData() {
        if (getIntent() != null){
            skuId = getIntent().getExtras().getString("SKU_ID");
            skuName = getIntent().getExtras().getString("SKU_NAME");
            skuPrice = getIntent().getExtras().getString("UNIT_PRICE");
            packId = getIntent().getExtras().getString("PACK_SIZE_ID");
            ctnSize = getIntent().getExtras().getString("CTN_SIZE");
            Log.d(TAG, "getIntentData: sku_id: "+skuId+" skuName: "+skuName+" skuPrice: "+skuPrice+" ctnSize: "+ctnSize);

            tvSkuName.setText(skuName+"");
        }
    }

    private void resizeThisActivity() {
        //ACTIVITY WINDOW SIZE SETUP: 80% SCREEN WIDTH, 60% SCREEN HEIGHT
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Window window = getWindow();
        // For example, a 1080x1920 screen gives an 864x1152 popup; the casts drop any fraction.
        window.setLayout((int) (width * .80), (int) (height * .60));
    }

    private void initVariables() {
        mContext=getApplicationContext();
        // At most two fraction digits, no forced leading zero, so 0.75 formats as ".75". US
        // symbols keep '.' as the separator so Double.parseDouble in the click handler can read
        // the amount back.
        formatter = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    }

    private void initViews() {
        tvSkuName = (TextView)findViewById(R.id.tv_sku_name);
        caseEt=(EditText)findViewById(R.id.caseEt) ;
        pcsEt=(EditText)findViewById(R.id.pcsEt) ;
        amountEt=(EditText)findViewById(R.id.et_taka) ;
        addBtn=(Button)findViewById(R.id.btn_add);
    }

    private void initListener() {
        caseEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank field counts as zero, so one filled field is enough to price the order.
                String getCase = caseEt.getText().toString().trim().isEmpty()? "0" : caseEt.getText().toString().trim();
                String getPcs = pcsEt.getText().toString().trim().isEmpty()? "0" : pcsEt.getText().toString().trim();

                // Each field is capped at six characters; beyond that the amount is left unchanged
                // and a toast is shown.
                if (getCase.length()<=6 && getPcs.length()<=6){
                        double pcsInCase = Double.parseDouble(ctnSize);
                        // Cases are converted to pieces: carton size 12, 2 cases and 5 pieces give
                        // 29 pieces, and at unit price 10 the amount is 290.
                        double totalPcs = (pcsInCase*Double.parseDouble(getCase))+Double.parseDouble(getPcs);
                        double finalPrice = (totalPcs*Double.parseDouble(skuPrice));
                        amountEt.setText(""+formatter.format(finalPrice));

                }else {
                    Toast.makeText(mContext, "Digit Overflow...", Toast.LENGTH_SHORT).show();
                }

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
                // Reads both fields, not just this one, because the total depends on cases and
                // pieces together.
                String getCase = caseEt.getText().toString().trim().isEmpty()? "0" : caseEt.getText().toString().trim();
                String getPcs = pcsEt.getText().toString().trim().isEmpty()? "0" : pcsEt.getText().toString().trim();

                if (getCase.length()<=6 && getPcs.length()<=6){
                    double pcsInCase = Double.parseDouble(ctnSize);
                    double totalPcs = (pcsInCase*Double.parseDouble(getCase))+Double.parseDouble(getPcs);
                    double finalPrice = (totalPcs*Double.parseDouble(skuPrice));
                    amountEt.setText(""+formatter.format(finalPrice));
                }else {
                    Toast.makeText(mContext, "Digit Overflow...", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addBtn.setOnClickListener(v -> {

            String case_Order = caseEt.getText().toString().trim().isEmpty() ? "0" : caseEt.getText().toString().trim();
            String pcs_Order = pcsEt.getText().toString().trim().isEmpty() ? "0" : pcsEt.getText().toString().trim();
            // A blank amount becomes "0.0", which the next check treats as an empty order.
            String amount = amountEt.getText().toString().trim().isEmpty() ? 0.0 + "" : amountEt.getText().toString().trim();

            // A zero amount, whether blank or computed from zero quantities, rejects the order.
            if (!TextUtils.isEmpty(amount) && Double.parseDouble(amount) != 0) {
                if (case_Order.length()<=6 && pcs_Order.length()<=6){
                    saveValueInPref();
                    // Closes the popup once the record is stored.
                    onBackPressed();
                }else {
                    Toast.makeText(mContext, "Case or Pcs digit limit exceeded!", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Setting the quantity fields fires their watchers, which recompute the amount;
                // amountEt is set last so "0.0" is what remains.
                caseEt.setText("0");
                pcsEt.setText("0");
                amountEt.setText(0.0+"");
                Toast.makeText(mContext, "Empty Order cannot be saved!", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void saveValueInPref() {
        // Combining SKU id and pack id gives the same SKU a separate entry for each pack size.
        String key=skuId+"_#_"+packId;
        // Values here are read untrimmed, unlike in the click handler.
        String caseOrder = caseEt.getText().toString().isEmpty()?"0":caseEt.getText().toString() ;
        String pcsOrder = pcsEt.getText().toString().isEmpty()? "0" : pcsEt.getText().toString() ;
        String amount = amountEt.getText().toString().isEmpty()? "0" : amountEt.getText().toString() ;
        // the fields are '-'-separated, so a '-' in the name would shift them
        String sa =skuName.replace("-", " ")+"-"+caseOrder+"-"+pcsOrder+"-"+amount+"-"+ctnSize+"-"+skuPrice ;
        // Stored order is name, cases, pieces, amount, carton size, unit price.
        PrefUtil.saveString(mContext,key,sa);
        Log.e(TAG, "saveValueInPref: key: "+key+" sa: "+sa );
    }
}
