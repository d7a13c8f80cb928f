/*
 * Shows a small window over the order list with update and delete actions for one order line.
 * Update forwards the line's intent extras to UpdateOrder and closes this window. Delete removes
 * the line at index _id from the list PrefUtil.getAllValues returns, along with its stored key.
 * When discountAmount is "0", it also removes the linked promotion line at promotionSkuPosition.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;

import java.util.List;

public class UP_DEL extends AppCompatActivity {

    private PrefAdapter mPrefAdapter;
    private List<PrefData> mPrefDataList;
    Context mContext = this;
    private PrefData pr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up__del);
        pr = new PrefData();
        // Loaded once in onCreate; the _id extra is used as a position in this list, so it must
        // match the order of the list the caller's position came from.
        mPrefDataList = PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        Window window = getWindow();
        // Sizes the window to 80% of the screen width and 10% of its height; a 1080×1920 display
        // gives 864×192 pixels.
        window.setLayout((int) (width * .8),(int) (height * .1));

        Button _UP_ID = findViewById(R.id.UPID);
        _UP_ID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are read when the button is tapped and forwarded unchanged; _id and
                // promotionSkuPosition travel as ints, the rest as strings.
                String skuName = getIntent().getExtras().getString("skuName");
                String skuCSE = getIntent().getExtras().getString("skuCSE");
                String skuPCS = getIntent().getExtras().getString("skuPCS");
                String skuPrice = getIntent().getExtras().getString("skuPrice");
                String _caseNo = getIntent().getExtras().getString("caseNo");
                String _pcsNo = getIntent().getExtras().getString("pcsNo");
                String _unit = getIntent().getExtras().getString("unit");
                String _ID = getIntent().getExtras().getString("skuID");
                int _id = getIntent().getExtras().getInt("_id");
                int promotionSkupos = getIntent().getExtras().getInt("promotionSkuPosition");


                Intent i = new Intent(getApplicationContext(), UpdateOrder.class);
                i.putExtra("_id", _id);
                i.putExtra("skuName", skuName);
                i.putExtra("skuCSE", skuCSE);
                i.putExtra("skuPCS", skuPCS);
                i.putExtra("skuPrice", skuPrice);
                i.putExtra("caseNo", _caseNo);
                i.putExtra("pcsNo", _pcsNo);
                i.putExtra("unit", _unit);
                i.putExtra("skuID", _ID);
                i.putExtra("promotionSkuPosition",promotionSkupos);


                startActivity(i);
                // Finishing here means going back from UpdateOrder does not return to this window.
                finish();
            }
        });

        Button _DEL_ID = findViewById(R.id.DelID);
        _DEL_ID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 means the line has no linked promotion line.
                int positin = getIntent().getExtras().getInt("promotionSkuPosition");
                int _id = getIntent().getExtras().getInt("_id");
                String amount = getIntent().getExtras().getString("discountAmount");
                // Only a discountAmount of exactly "0" removes the linked line; any other value
                // removes just the line at _id.
                if (amount.equals("0")){
                    PrefData prefData = mPrefDataList.get(_id);
                    PrefUtil.removeString(mContext, prefData.key);
                    mPrefDataList.remove(_id);
                    mPrefAdapter.notifyDataSetChanged();
                    // also remove the linked promotion row; its index shifts down if it came after the removed one
                    if (positin!=-1&&positin!=_id){
                        // The first removal shifts later entries down by one. With _id 2 and
                        // positin 5, the linked line is now at 4, while a position below _id, such
                        // as 1, is unchanged.
                        if (positin>_id) {
                            positin--;
                            PrefData prefData2 = mPrefDataList.get(positin);
                            PrefUtil.removeString(mContext, prefData2.key);
                            mPrefDataList.remove(positin);
                            mPrefAdapter.notifyDataSetChanged();
                        }else {
                            PrefData prefData2 = mPrefDataList.get(positin);
                            PrefUtil.removeString(mContext, prefData2.key);
                            mPrefDataList.remove(positin);
                            mPrefAdapter.notifyDataSetChanged();
                        }
                    }

                    // Closes the window after one or both lines are removed.
                    onBackPressed();
                }else {
                    // Removes only the line at _id, ignoring promotionSkuPosition, and then closes
                    // the window.
                    PrefData prefData = mPrefDataList.get(_id);
                    PrefUtil.removeString(mContext, prefData.key);
                    mPrefDataList.remove(_id);
                    mPrefAdapter.notifyDataSetChanged();
                    onBackPressed();
                }


            }
        });
    }


}
