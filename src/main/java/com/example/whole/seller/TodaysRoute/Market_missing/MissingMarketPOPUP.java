/*
 * Small popup activity for one saved market-missing entry, offering update or delete. onCreate
 * shrinks the window and loads every entry from MarketMissingShared into MissinglIst. Update
 * forwards the entry's fields, taken from the launching intent's extras, to UpdateActivityMMS and
 * closes the popup. Delete uses the "_id" extra as a position into MissinglIst, removes that entry
 * from the preferences and from the list, and goes back. A private great-circle distance helper
 * and its degree/radian converters sit alongside.
 */
package com.example.whole.seller.TodaysRoute.Market_missing;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;

import java.util.List;

public class MissingMarketPOPUP extends AppCompatActivity {

    private List<PrefData> MissinglIst;
    MarketMissingShared ms;
    private MissingMarketRecyclerAdapter mPrefAdapter;


private PrefData pr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_market_popup);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int hight = dm.heightPixels;

        Window window = getWindow();
        // The window becomes 80% of screen width and 10% of height; for example, a 1080x1920
        // display gives 864x192 pixels.
        window.setLayout((int) (width * .8), (int) (hight * .10));

        ms = new MarketMissingShared(getApplicationContext());
        // The order of this list follows the map returned by getAll, and the delete handler
        // indexes into it by "_id".
        MissinglIst = ms.getAllValues(getApplicationContext());
        mPrefAdapter = new MissingMarketRecyclerAdapter(getApplicationContext(), MissinglIst);

        Button bttnSave = (Button) findViewById(R.id.UPID);
        bttnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String skuName=getIntent().getExtras().getString("skuName");
                String skuCSE=getIntent().getExtras().getString("skuCSE");
                String skuPCS=getIntent().getExtras().getString("skuPCS");
                String image=getIntent().getExtras().getString("image");
                String exception=getIntent().getExtras().getString("exception");
                String totalAmount=getIntent().getExtras().getString("totalAmount");
                String sKU_ID=getIntent().getExtras().getString("sku_id");
                String BatchNo=getIntent().getExtras().getString("BatchNo");
                String ExpireDate=getIntent().getExtras().getString("ExpireDate");

                // "_id" is read as an int, so the caller must have put an int extra.
                int rvId = getIntent().getExtras().getInt("_id");


                Intent in = new Intent(getApplicationContext(), UpdateActivityMMS.class);
                // Passes the fixed updateType "2" together with the entry fields, under the same
                // keys it received them by.
                in.putExtra("updateType", "2");
                in.putExtra("_id", rvId);
                in.putExtra("skuName", skuName);
                in.putExtra("skuCSE", skuCSE);
                in.putExtra("skuPCS", skuPCS);
                in.putExtra("image", image);
                in.putExtra("exception", exception);
                in.putExtra("totalAmount", totalAmount);
                in.putExtra("sku_id", sKU_ID);
                in.putExtra("BatchNo", BatchNo);
                in.putExtra("ExpireDate", ExpireDate);
                startActivity(in);
                // Finishing the popup means Back from the update screen does not return to it.
                finish();

            }
        });

        Button btnDel = (Button) findViewById(R.id.DelID);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int rvId = getIntent().getExtras().getInt("_id");
                // get throws IndexOutOfBoundsException when rvId is outside the loaded list.
                PrefData prefData = MissinglIst.get(rvId);
                // The key is removed from preferences with apply, so the disk write finishes in
                // the background.
                ms.removeValue(prefData.key);
                MissinglIst.remove(rvId);
                mPrefAdapter.notifyItemRemoved(rvId);
                onBackPressed();
           }
        });

    }


    /**
     * Spherical law of cosines: the central angle in degrees times 60 gives nautical miles, and
     * times 1.1515 gives statute miles. "K" converts the result to km and "N" to nautical miles.
     * unit is compared with ==, so only the identical String instance selects a branch; any other
     * value returns miles. For example, points one degree of latitude apart on the same meridian
     * give 69.09 miles, or about 111.19 km.
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // For identical points the cosine is 1 up to rounding error; if rounding pushes it above
        // 1, acos returns NaN.
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == "K") {
            dist = dist * 1.609344;
        } else if (unit == "N") {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    // Converts decimal degrees to radians
    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    // Converts radians to decimal degrees
    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

}
