/*
 * Shows a dialog-sized screen for one SKU passed in through intent extras, letting the user change
 * its case count or drop it from the primary-sales shared store. Each edit of the case field
 * recomputes the displayed amount from the SKU's case size, the typed count and the unit price.
 * Update stores a dash-joined record under the SKU id, and Delete removes that record; both then
 * close the screen.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class UpdateNDdeleteActivity extends AppCompatActivity {
    TextView amount,Case;
    PrimarySalesShared ps;
    String sku_id,sku_name,sku_price,sku_price_unit;
    private List<PrefData> mPrefDataList;
    SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nddelete);
        amount = findViewById(R.id.amounts);
        Case = findViewById(R.id.caseP);
        ps = new PrimarySalesShared(getApplicationContext());
        skuModel= new SkuModelOrder();
        mPrefDataList = ps.getAllValues(getApplicationContext());
        // Every value comes from the launching intent's extras, and sku_unit_price must parse as a
        // double for the amount recalculation below.
        sku_id = getIntent().getExtras().getString("sku_id");
        sku_name = getIntent().getExtras().getString("sku_name");
        sku_price = getIntent().getExtras().getString("sku_price");
        sku_price_unit = getIntent().getExtras().getString("sku_unit_price");
        String sku_case = getIntent().getExtras().getString("sku_case");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the display width and 50% of its height, so a 1080x1920
        // display gives an 864x960 window.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));

        amount.setText(sku_price);
        Case.setText(sku_case);
        Button updateBtn = findViewById(R.id.UpdateBtn);
        Button DeleteBtn = findViewById(R.id.DeleteBtn);

        Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The case size is looked up again on every keystroke, and an empty field counts
                // as 0, so clearing it shows 0.0. Example: a case size of 12, 3 typed and a unit
                // price of 2.5 give 36 × 2.5 = 90.0.
                int case_size=Integer.parseInt(skuModel.getCaseSize(getApplicationContext(),sku_id));
                String caseP = Case.getText().toString().isEmpty()?"0":Case.getText().toString();
                int casePrice = Integer.parseInt(caseP);


                int total = case_size * casePrice;
                double temp = (double)total * (Double.parseDouble(sku_price_unit));

                Log.e("balanew","onTextChanged: "+temp+"-"+sku_price_unit+"-"+sku_id);
                amount.setText(String.valueOf(temp));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stores name-cases-amount-unitprice, with dashes in the name turned into spaces
                // so the name adds no extra dash-separated fields.
                ps.setValuewithKey(sku_id,sku_name.replace("-", " ")+"-"+Case.getText().toString()+"-"+amount.getText().toString()+"-"+sku_price_unit);
                onBackPressed();
            }
        });
        DeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ps.removeValue(sku_id);
                onBackPressed();
            }
        });

    }

}
