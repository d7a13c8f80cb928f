/*
 * A pop-up sized activity lets the user enter a case count and a piece count for one SKU. Each
 * count is checked against stock read from the current-stock content provider, and a running
 * amount is shown. On confirmation it stores a dash-joined record in preferences, keyed by the
 * item's unique id. onCreate reads the intent extras, loads carton and piece stock through
 * getctnstocks and getpcsstocks, and then attaches a text watcher to each of the two fields. Both
 * watchers recompute F_case, F_pcs and the amount, and they set the out-of-stock flags that gate
 * the add button, which saves and closes the activity.
 */
package com.example.whole.seller.SpotSales;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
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
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SpotSales extends AppCompatActivity {
    private Context mContext = this;
    EditText Case;
    EditText Pcs;
    EditText Amount;
    private PrefData pr;
    String skuName;
    String skuPrice;
    String _id;
    SkuModelOrder skuModel;
String sku_id;
    /**
     * F_case holds the cases converted to pieces (cases × case size), and F_pcs holds the loose
     * pieces. Either watcher refreshes both, and both go into the saved record.
     */
    int F_case, F_pcs;
    /**
     * These flags are set by the watchers, and the add button saves only when both are false.
     */
    boolean pcsOutOfStock = false;
    boolean caseOutOfStock = false;

    int ctnStock;
    int pcsStock;
    TextView caseStockView;
    TextView pcsStockView;
    /**
     * Stock expressed in pieces: case size × ctnStock + pcsStock. It stays 0 if the block that
     * computes it fails before assignment.
     */
    int totalPcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suk_po_p);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Shrinks the window to 80% of the display width and 60% of its height, so a 1080×1920
        // display gives 864×1152.
        getWindow().setLayout((int) (width * .8), (int) (height * .6));

        caseStockView =(TextView) findViewById(R.id.stockID);
        pcsStockView = (TextView) findViewById(R.id.stockpcsid);

        skuModel = new SkuModelOrder();

        pr = new PrefData();
        Case = findViewById(R.id.caseID);
        Pcs = findViewById(R.id.pcsID);
        Amount = findViewById(R.id.TakaID);
         _id = getIntent().getExtras().getString("unique");
         skuName = getIntent().getExtras().getString("skuName");
         skuPrice = getIntent().getExtras().getString("pirceSku");
        sku_id = getIntent().getExtras().getString("sku");
        String unitPrice= getIntent().getExtras().getString("unit");
        Log.e("Onlocation", "onCreate: "+unitPrice);



        try{
            // Stock is stored as text that may hold a decimal, so it is parsed as a double and
            // truncated ("12.0" gives 12). The empty string returned when no row matches fails to
            // parse, and the stock falls back to 0.
            ctnStock = (int)Double.parseDouble(getctnstocks(sku_id));
        }catch (Exception ex){
            ctnStock = 0;
        }

        try{
            pcsStock =(int) Double.parseDouble(getpcsstocks(sku_id));
            // With case size 24, ctnStock 3 and pcsStock 5, totalPcs is 77. Any failure in this
            // block sets pcsStock to 0 and leaves totalPcs at its previous value.
            totalPcs = (Integer.parseInt(skuModel.getCaseSize(mContext, sku_id)) * ctnStock) + pcsStock;

        }catch (Exception ex){
            pcsStock = 0;
        }
        // Fills the two stock labels from the same table.
        getstocks(sku_id);

        //Auto fill up total boxes
        Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int res = 0;

                try{
                    // Converts the entered cases into pieces. If the case size or the field text
                    // is not numeric, res stays 0.
                    res = (Integer.parseInt(skuModel.getCaseSize(mContext, sku_id)) * Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString()));
                }catch (Exception exe){

                }

                // Entered cases are compared with the carton stock only, and empty text counts as
                // 0.
                if(Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString()) > ctnStock){
                    caseOutOfStock = true;
                    Case.setError("Out of Stock");
                }else{
                    caseOutOfStock = false;
                }

                int resultpcs = 0;
                try{
                    resultpcs = Integer.parseInt(!Pcs.getText().toString().isEmpty() ? Pcs.getText().toString() : "0");
                }catch (Exception ex){

                }


                F_case = res;
                F_pcs = resultpcs;
                Log.e("sssss", "onTextChanged: "+resultpcs);
                // The amount is the unit price × total pieces. With unit "2.5" and 2 cases of 24
                // plus 3 pcs, 2.5 × 51 = 127.5, shown as "127.5". The pattern "##.##" keeps at
                // most two decimals and drops trailing zeros.
                double unit = Double.parseDouble(getIntent().getExtras().getString("unit"));
                double totalPerCase = unit*(res+resultpcs);
                String formatpc = new DecimalFormat("##.##").format(totalPerCase);
                Amount.setText(""+formatpc);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //Auto fill up total boxes end
        //Auto fill up total pcs
        Pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int pcsResult = 0;


                int pcsValue = Integer.parseInt(Pcs.getText().toString().isEmpty() ? "0" : Pcs.getText().toString());
                // Loose pieces are compared with the whole stock in pieces (totalPcs), not with
                // pcsStock alone.
                if(pcsValue > totalPcs){
                    pcsOutOfStock = true;
                    Pcs.setError("Out of Stock!");
                    
                }else{
                    pcsOutOfStock = false;
                }


                try{
                    pcsResult = Integer.parseInt(Pcs.getText().toString().isEmpty() ? "0" : Pcs.getText().toString());
                }catch (Exception ex){

                }
                int caseresult = 0;
                try{
                    caseresult = (Integer.parseInt(skuModel.getCaseSize(mContext, sku_id)) * Integer.parseInt(!Case.getText().toString().isEmpty() ? Case.getText().toString() : "0"));
                }catch (Exception exe){

                }
                // Uses the same formula as the case watcher, so the amount agrees whichever field
                // changed last.
                int resultamount = caseresult + pcsResult;
                F_case = caseresult;
                F_pcs = pcsResult;
                Log.e("sssss", "onTextChanged: "+pcsResult);
                double unit = Double.parseDouble(getIntent().getExtras().getString("unit"));
                double totalPerCase = unit*(resultamount);
                String formatpc = new DecimalFormat("##.##").format(totalPerCase);
                Amount.setText(""+formatpc);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Auto fill up total pcs end
        Button add = findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank fields become "0" before the flags are checked. Each setText fires its
                // watcher, which recomputes the amount and the flags.
                if(Case.getText().toString().isEmpty()){
                    Case.setText("0");
                }
                if(Pcs.getText().toString().isEmpty()){
                    Pcs.setText("0");
                }
                // If either flag is true, nothing is saved and the activity stays open with the
                // field error visible.
                if(!caseOutOfStock && !pcsOutOfStock){
                    saveValueInPref();
                    onBackPressed();
                }
                

            }
        });


    }
    /**
     * Rounds the price to the nearest whole number with Math.round, then formats it with exactly
     * two fraction digits in the default locale, so 12.6 becomes "13.00".
     */
    public static String formatPrice(double price) {

        NumberFormat numberFormat = DecimalFormat.getInstance();
        numberFormat.setRoundingMode(RoundingMode.FLOOR);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(Math.round((double) price));




    }

    /**
     * Each matching row overwrites both labels, so the last row returned is the one shown. The
     * sku_id value is joined directly into the selection text.
     */
    public void getstocks(String sku_id) {
        String[] PROJECTION = new String[]{
                "pcs",
                "ctn",

        };
        ContentResolver mContentResolver = getContentResolver();

        Cursor cursor = mContentResolver.query(DataContract.TblCurrentStock.CONTENT_URI,
                PROJECTION,
                "sku_id = " + sku_id,
                null,
                null);

        if (cursor.moveToFirst()) {
            do {

                // The column order follows the projection: pcs is at index 0 and ctn at index 1.
                String pcs = cursor.getString(0);
                String ctns = cursor.getString(1);

                int ctn = (int) Double.parseDouble(ctns);
                int pc = (int) Double.parseDouble(pcs);

                caseStockView.setText("Case: "+ctn);
                pcsStockView.setText("Pcs: "+pc);

            } while (cursor.moveToNext());

        }
    }
    private void saveValueInPref() {
        String key = _id.toString();


        // Dashes in the SKU name become spaces, so the name cannot add extra fields to the
        // dash-separated record. The fields are: name, case text, pcs text, amount, F_case, F_pcs,
        // price, id, three "0" fields and "No". For example: "Soap-2-3-127.5-48-3-60-17-0-0-0-No".
        String value = skuName.toString().replace("-", " ")
                +"-"+ Case.getText().toString()
                +"-"+ Pcs.getText().toString()
                +"-"+ Amount.getText().toString()
                +"-"+F_case
                +"-"+F_pcs
                +"-"+ skuPrice
                +"-"+_id
                +"-"+"0"
                +"-"+"0"
                +"-"+"0"
                +"-"+"No";

        Log.e("skupopup", "saveValueInPref: ");
        pr.setValue(value);
        // The record is stored under the item's unique id, and the same value is also handed to
        // PrefData.
        PrefUtil.saveString(mContext, key, value);
    }
    /**
     * Returns the ctn text of the last matching row, or "" when no row matches, and leaves parsing
     * to the caller.
     */
    public String getctnstocks(String skuid) {

        String PRIE = "";
        String[] PROJECTION = new String[]{
                "ctn",

        };
        ContentResolver mContentResolver = getContentResolver();

        Cursor cursor = mContentResolver.query(DataContract.TblCurrentStock.CONTENT_URI,
                PROJECTION,
                "sku_id=" + skuid,
                null,
                null);
        if (cursor.moveToFirst()) {
            do {
                PRIE = cursor.getString(0);

            } while (cursor.moveToNext());
        }
        return PRIE;
    }
    /**
     * Works like getctnstocks but reads the pcs column. It returns "" when the SKU has no stock
     * row.
     */
    public String getpcsstocks(String skuid) {

        String PRIE = "";
        String[] PROJECTION = new String[]{
                "pcs",

        };
        ContentResolver mContentResolver = getContentResolver();

        Cursor cursor = mContentResolver.query(DataContract.TblCurrentStock.CONTENT_URI,
                PROJECTION,
                "sku_id=" + skuid,
                null,
                null);
        if (cursor.moveToFirst()) {
            do {
                PRIE = cursor.getString(0);

            } while (cursor.moveToNext());
        }
        return PRIE;
    }
}
