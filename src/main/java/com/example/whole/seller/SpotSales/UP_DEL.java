/*
 * A small chooser window for one saved order line, 80% of the screen wide and 10% tall. Update
 * passes the extras it received on to UpdateOrder and closes itself. Delete removes the entry at
 * index "_id" from preferences and from the list loaded in onCreate, then goes back.
 */
package com.example.whole.seller.SpotSales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;

import java.util.List;

public class UP_DEL extends AppCompatActivity {
    private PrefData pr;
    private List<PrefData> mPrefDataList;
    private PrefAdapter mPrefAdapter;
    Context mContext = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up__del);
        pr = new PrefData();
        // Loaded once here. Delete uses "_id" as an index into this snapshot, so it must match the
        // order PrefUtil.getAllValues returned.
        mPrefDataList = PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        getWindow().setLayout((int)(width*.8),(int)(height*.1));

        Button b1 = (Button)findViewById(R.id.UPID);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String skuName = getIntent().getExtras().getString("skuName");
                String skuName1 = getIntent().getExtras().getString("skuCSE");
                String skuName2 = getIntent().getExtras().getString("skuPCS");
                String skuName3 = getIntent().getExtras().getString("skuPrice");
                String casess = getIntent().getExtras().getString("caseNo");
                String pcsss = getIntent().getExtras().getString("pcsNo");
                String unit = getIntent().getExtras().getString("unit");
                String skuid = getIntent().getExtras().getString("skuID");
                // Each extra is read when the button is clicked and passed on under the same name,
                // so UpdateOrder gets the same keys this activity received.
                int cheking = getIntent().getExtras().getInt("_id");

                Intent intent = new Intent(getApplicationContext(), UpdateOrder.class);
                intent.putExtra("_id",cheking);
                intent.putExtra("skuName",skuName);
                intent.putExtra("skuCSE",skuName1);
                intent.putExtra("skuPCS",skuName2);
                intent.putExtra("skuPrice",skuName3);
                intent.putExtra("caseNo",casess);
                intent.putExtra("pcsNo",pcsss);
                intent.putExtra("unit",unit);
                intent.putExtra("skuID",skuid);
                startActivity(intent);
                // Because this activity finishes here, backing out of UpdateOrder does not come
                // back to this chooser.
                finish();

            }
        });

        Button b2 = (Button)findViewById(R.id.DelID);
        b2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // delete the selected preference entry

                int _Id = getIntent().getExtras().getInt("_id");

                PrefData prefData = mPrefDataList.get(_Id);

                // The key is read from the list before the entry is removed, so the stored key and
                // the list slot still match.
                PrefUtil.removeString(mContext,prefData.key);
                // _Id is an int, so this removes by index, not by object. Later entries move down
                // by one.
                mPrefDataList.remove(_Id);
                mPrefAdapter.notifyDataSetChanged();
                onBackPressed();

            }
        });
    }
}
