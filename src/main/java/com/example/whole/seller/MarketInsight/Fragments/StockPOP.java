/*
 * Collects a stock entry made of a brand and four outlet fields, and saves it as one hyphen-joined
 * string. The spinner listener keeps the brand field current. The add button then calls
 * saveValueInPref, which writes the string both into a PrefData object and through PrefUtil under
 * a fresh key, and finally leaves the screen.
 */
package com.example.whole.seller.MarketInsight.Fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

public class StockPOP extends AppCompatActivity {
EditText out1,out2,out3,out4;
Spinner sp;
String brand;
/**
 * The activity itself is the Context passed to PrefUtil.saveString.
 */
Context mContext=this;
    private PrefData prefData;
    SkuModelOrder skuModel;

    String _id;
    String skuName;
    String skuPrice;
    EditText Amount,Case,Pcs ;
    TextView headerText,totalText;
    int F_case,F_pcs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suk_po_ps);
        out1=(EditText)findViewById(R.id.outlet1);
        out2=(EditText)findViewById(R.id.outlet2);
        out3=(EditText)findViewById(R.id.outlet3);
        out4=(EditText)findViewById(R.id.outlet4);
        sp=(Spinner)findViewById(R.id.findsings);
        prefData=new PrefData();
        Button btn = (Button) findViewById(R.id.add);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs before onBackPressed, so the entry is written before the screen is
                // left.
                saveValueInPref();
                    onBackPressed();
            }
        });
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Spinner position maps to a brand name: 0 gives "coke", 1 gives "Fanta", and
                    // any other position gives "Diet Coke".
                    if(i==0){
                        brand="coke";
                    }
                    else if(i==1){
                        brand="Fanta";
                    }
                    else
                        brand="Diet Coke";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds the value from the last selected brand, the four outlet texts and three fixed "1"
     * fields, all joined by "-". For example, brand "Fanta" with outlets 5, 3, 2 and 0 gives
     * "Fanta-5-3-2-0-1-1-1". The key comes from Maths.getUniqueNumber, so each save is stored
     * under its own key.
     */
    private void saveValueInPref() {
        String brand1=brand;
        String key = Maths.getUniqueNumber();
         String value =brand1+"-"+out1.getText()+"-"+out2.getText()+"-"+out3.getText()+"-"+out4.getText()+"-"+"1"+"-"+"1"+"-"+"1";
        Log.e("skupopup", "saveValueInPref: " );
        prefData.setValue(value);
        PrefUtil.saveString(mContext,key,value);
    }



}
