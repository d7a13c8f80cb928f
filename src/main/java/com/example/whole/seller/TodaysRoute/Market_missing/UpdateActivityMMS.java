/*
 * Lets the user edit the case and piece counts of one missing-market entry in a window sized like
 * a dialog. The entry's details arrive as intent extras, and the stored list is loaded once when
 * the screen is created. Pressing the add button turns the counts into a total number of pieces
 * and rebuilds the entry's dash-separated record. It writes that record back through
 * MarketMissingShared and then leaves the screen.
 */
package com.example.whole.seller.TodaysRoute.Market_missing;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.List;

public class UpdateActivityMMS extends AppCompatActivity {
    EditText Case, Pcs;
    String Name, amount, excep, image, skuid, BatchNo, expdate;
    MarketMissingShared marketMissingShared;
    private List<PrefData> MissinglIst;
    private PrefData prefData;
    private MissingMarketRecyclerAdapter mPrefAdapter;
    SkuModelOrder skuModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mms);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Shrinks the window to 80% of the screen width and 40% of its height, so a 1080x1920
        // display gives an 864x768 window.
        getWindow().setLayout((int) (width * .8), (int) (height * .4));


        skuModel = new SkuModelOrder();
        marketMissingShared = new MarketMissingShared(getApplicationContext());
        // The "_id" extra is later used as a position in this list, so it must match the order
        // returned here.
        MissinglIst = marketMissingShared.getAllValues(getApplicationContext());
        mPrefAdapter = new MissingMarketRecyclerAdapter(getApplicationContext(), MissinglIst);

        Case = findViewById(R.id.caseID);
        Pcs = findViewById(R.id.pcsID);

        Case.setText(getIntent().getExtras().getString("skuCSE"));
        Pcs.setText(getIntent().getExtras().getString("skuPCS"));

        image = getIntent().getExtras().getString("image");
        excep = getIntent().getExtras().getString("exception");
        Name = getIntent().getExtras().getString("skuName");
        amount = getIntent().getExtras().getString("totalAmount");
        skuid = getIntent().getExtras().getString("sku_id");
        BatchNo = getIntent().getExtras().getString("BatchNo");
        expdate = getIntent().getExtras().getString("ExpireDate");
        Button addB = findViewById(R.id.add);
        addB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty fields are written back as "0" so that parseInt below gets a number. For
                // example, with a case size of 12, 2 cases and 5 pieces give 2*12+5 = 29 pieces.
                if (Case.getText().toString().isEmpty()) Case.setText("0");
                if (Pcs.getText().toString().isEmpty()) Pcs.setText("0");
                // total pieces = cases * case size + loose pieces
                int quantityPCS = Integer.parseInt(skuModel.getCaseSize(getApplicationContext(), skuid)) * (Integer.parseInt(Case.getText().toString())) + (Integer.parseInt(Pcs.getText().toString()));


                int ids = getIntent().getExtras().getInt("_id");
                String id = getIntent().getExtras().getString("skuName");


                // List.get throws IndexOutOfBoundsException if the index is outside the loaded
                // list.
                PrefData item = MissinglIst.get(ids);

                // stored as a dash-separated record under the entry's existing key
                String value = Name.toString().replace("-", " ") + "-" + Case.getText().toString() + "-" + Pcs.getText().toString() + "-" + excep.toString() + "-" + image.toString() + "-" + quantityPCS + "-" + skuid + "-" + BatchNo + "-" + expdate;
                // Overwrites the value under the entry's own key, so the entry is replaced rather
                // than added again.
                marketMissingShared.setValuewithKey(item.key, value);


                // Closes this screen and returns to the one that opened it.
                onBackPressed();

            }
        });

    }
}
