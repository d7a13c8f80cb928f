/*
 * Shows the brands read from the tblBrand content provider in a grid and opens PackSizeActivity
 * for the tapped brand. The grid list is cleared and refilled from the provider on every onResume,
 * so entries do not pile up across resumes. The summary button opens WholeSaleSummary. The
 * on-screen back button finishes the activity only when no order preferences are stored and
 * otherwise shows a warning. The hardware back key sends the task to the background instead. The
 * pack-size helpers fill a map and a spinner adapter from the same provider.
 */
package com.example.whole.seller.WholeSeller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;
import com.example.whole.seller.WholeSeller.Adapter.WholeSellerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WholeSellerActivity extends AppCompatActivity {

    /**
     * This is the same list instance handed to the grid adapter, so the grid shows whatever
     * getBrandDetails adds. It is raw-typed, so reads cast to SingleSku.
     */
    private ArrayList itemList = new ArrayList<SingleSku>();
    private GridView simpleList;
    private WholeSellerAdapter myAdapter;
    private Context mContext;
    private Activity mActivity;
    private PrimarySalesShared prShared;
    private Spinner spinPackSize;
    private final List<String> ListElementsArrayList = new ArrayList<String>();
    /**
     * Maps pack-size id to name. A repeated id overwrites the earlier name.
     */
    private HashMap<String, String> packData = new HashMap<String, String>();
    private TextView btnSubmit;
    private ImageView backBtn;
    private List<PrefData> mPrefDataList;
    private static final String TAG = "WholeSellerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_seller);
        // initVariable runs first because later steps use mContext and mActivity. initView must
        // come before initListener, because the listeners attach to the views it finds.
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading brands here, not in onCreate, refreshes the grid each time the activity returns
        // to the foreground.
        initGridLayout();
    }

    private void initVariable() {
        mActivity = this;
        mContext = getApplicationContext();
        prShared = new PrimarySalesShared(mContext);
    }

    private void initView() {
        simpleList = (GridView) findViewById(R.id.simpleGridView);
        myAdapter = new WholeSellerAdapter(this, R.layout.whole_saler_grid_layout, itemList);
        simpleList.setAdapter(myAdapter);
        backBtn = findViewById(R.id.backBtn);
        btnSubmit = findViewById(R.id.btn_summary);
    }

    private void initListener() {

        btnSubmit.setOnClickListener(v -> startActivity(new Intent(this,WholeSaleSummary.class)));

        backBtn.setOnClickListener((v) -> {

            // Any stored preference at all counts as an unsubmitted order. The dialog's button
            // only dismisses it and leaves the activity open.
            mPrefDataList = PrefUtil.getAllValues(getApplicationContext());

            if (mPrefDataList.size() > 0) {

                AlertDialog dialog = new AlertDialog
                        .Builder(this).create();
                dialog.setTitle("সতর্কীকরণ!!!");
                dialog.setMessage("আপনি কি আপনার অর্ডারকৃত মালামাল সাবমিট করেছেন ?");
                String positiveText = "OK";
                dialog
                        .setButton(
                                DialogInterface.BUTTON_NEUTRAL,
                                positiveText,
                                (dialog1, which) -> dialog1.dismiss());

                dialog.show();

            }

            else finish();

        });

        simpleList.setOnItemClickListener((parent, view, position, id) -> {

            // position indexes itemList directly, which lines up with the grid because the adapter
            // shares this list.
            SingleSku sku = (SingleSku) itemList.get(position);
            Intent intent = new Intent(mActivity, PackSizeActivity.class);
            intent.putExtra("brand_name", sku.getColumnId());
            startActivity(intent);
        });
    }

    private void initFunctionality() {

    }

    private void initGridLayout() {
        // Clearing first keeps brands from being added again on each resume.
        if (itemList.size() > 0) {
            itemList.clear();
        }
        getBrandDetails();
    }

    @Override
    public void onBackPressed() {
        // With false, the task only moves to the background when this activity is the task root;
        // otherwise the call does nothing and the activity stays.
        super.moveTaskToBack(false);
    }

    private void initPackSizeData() {
        if (packData.size() > 0) {
            packData.clear();
        }
        getPackSizeDetails();
        // The spinner order follows HashMap iteration, not query order, and only the names are
        // kept.
        ArrayList<String> spinnerArrayPackSize =  new ArrayList<String>(packData.values());
        ArrayAdapter<String> packSizeArray = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, spinnerArrayPackSize);
        spinPackSize.setAdapter(packSizeArray);
    }

    private void getBrandDetails() {

        ContentResolver cr = getContentResolver();

        String[] projection = new String[]{
                "DISTINCT brand_id",
                "brand_name",
                "brand_images"
        };

        // Columns are read back by index in projection order: 0 is the brand id, 1 the name and 2
        // the image path.
        Cursor cursor = cr.query(DataContract.tblBrand.CONTENT_URI, projection, null, null, null);
        // An empty cursor skips the loop and leaves the list empty. The cursor is still closed
        // below.
        if (cursor.moveToFirst()) {

            do {
                String brand_id = cursor.getString(0);
                String brand_name = cursor.getString(1);
                String brand_images = cursor.getString(2);
                // SingleSku takes id, image and name in that order, which differs from the
                // projection order.
                itemList.add(new SingleSku(brand_id, brand_images, brand_name));



            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    private void getPackSizeDetails() {

        ContentResolver cr = getContentResolver();

        String[] projection = new String[]{
                "DISTINCT pack_size_id",
                "pack_size_name"
        };

        Cursor cursor = cr.query(DataContract.tblBrand.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {

            do {
                String pack_id = cursor.getString(0);
                String pack_names = cursor.getString(1);
                // Each row adds one id-to-name pair to packData; initPackSizeData clears the map
                // before calling this.
                packData.put(pack_id, pack_names);

            } while (cursor.moveToNext());

        }
        cursor.close();
    }

}
