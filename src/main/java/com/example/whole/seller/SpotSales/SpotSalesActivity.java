/*
 * Main spot-sales screen. It shows today's date, a route spinner filled from DeliveryModelsDB, a
 * horizontal strip of brands from the brand table, and the line items that PrefUtil currently
 * holds. SpotSales saves items under their SKU id, and onResume reloads the list, so new items
 * appear when the user returns. The floating button adds up the amounts of all held items and
 * stores the total through EmployeeDetails. It then inserts the order for the chosen route through
 * SpotSalesOrderModel, clears all stored preferences, triggers an upload sync and finishes.
 */
package com.example.whole.seller.SpotSales;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.DB_Models.SpotSalesOrderModel;
import com.example.whole.seller.Delivery.Adapters.CustomSpinnerAdapterDelivery;
import com.example.whole.seller.Delivery.Model.DeliveryItems;
import com.example.whole.seller.Delivery.Model.DeliveryModelsDB;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapterForSpotSales;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.RouteModel.SingleSku;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

public class SpotSalesActivity extends AppCompatActivity {
    Spinner route;
    List<DeliveryItems> routelist;
    private PrefAdapterForSpotSales mPrefAdapter;
    private Context mContext;
    FloatingActionButton fab;
    SpotSalesOrderModel sales;
    EmployeeDetails employeeDetails;
    RecyclerView recyclerView;
    DeliveryModelsDB deliver;

    List<SingleSku> SpotList;

    /**
     * Snapshot of the PrefUtil values, without a leading "setup_complete" entry. It is replaced on
     * each resume and on each press of the floating button.
     */
    private List<PrefData> mPrefDataList;


    RecyclerView recyclerViewPrefValues;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_sales);
        SpotList =new ArrayList<>();

        mPrefDataList = new ArrayList<>();
        mContext = this;
        sales = new SpotSalesOrderModel(mContext.getContentResolver(), mContext);
        employeeDetails = new EmployeeDetails(getApplicationContext());
        recyclerViewPrefValues = findViewById(R.id.recycler_view_pref_values);
        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(SpotSalesActivity.this));
        String CURRENTDATE = SSCalendar.getCurrentDate();
        TextView Date = findViewById(R.id.date);
        Date.setText(CURRENTDATE);
        //Dropdown select
        routelist = new ArrayList<>();
        route = (Spinner) findViewById(R.id.routeSpinner);
        deliver = new DeliveryModelsDB(getApplication().getContentResolver());
        routelist.addAll(deliver.getSubRouteList(getApplicationContext()));
        CustomSpinnerAdapterDelivery adapterDelivery = new CustomSpinnerAdapterDelivery(this, android.R.layout.simple_list_item_1, routelist);
        route.setAdapter(adapterDelivery);
        //Dropdown select end

        initRecyclerView();

        ImageView back = findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionForBackPress();
            }
        });
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is negative when the spinner has nothing selected, for example when
                // the route list is empty.
                if (route.getSelectedItemPosition() < 0) {
                    Toast.makeText(getApplicationContext(), "Please select a route first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String Route =routelist.get(route.getSelectedItemPosition()).getId();

                String  _uniqueNo = Maths.getUniqueNumber();


                mPrefDataList = PrefUtil.getAllValues(SpotSalesActivity.this);
                if(mPrefDataList.size()>0) {
                    // Only the first entry is checked for the "setup_complete" key. It is removed
                    // so that it is not treated as an order item.
                    if(mPrefDataList.get(0).key.equals("setup_complete")){
                        mPrefDataList.remove(0);
                    }
                }

                Log.e("ssdadasdasd", "initValues: "+mPrefDataList.size() );
                if(   mPrefDataList.isEmpty()){
                    Toast.makeText(getApplicationContext(), "Please add order item first!", Toast.LENGTH_SHORT).show();

                }else {
                    //insert
                    double total = 0;
                    for (PrefData data : mPrefDataList) {
                        // Field index 3 of each dash-joined value is the amount written by
                        // SpotSales, and commas are stripped before parsing. Items with amounts
                        // "67.5" and "100" total 167.5.
                        total += Double.parseDouble(data.getValue().split("-")[3].replace(",", ""));
                    }
                    employeeDetails.setTOTAL(String.valueOf(total));
                    // The total is stored and the order inserted before removeAllPreference wipes
                    // the held items, and the sync is triggered only after both steps.
                    sales.insertSalesOrder(_uniqueNo,SpotSalesActivity.this,Route);
                    PrefUtil.removeAllPreference(mContext);
                    //trigger this for sync
                    SyncUtils.TriggerRefresh("up");
                    finish();
                }



            }
        });

    }
    private void initValues() {


        // Clearing the old list also empties the list that the previous adapter still references,
        // before a new list replaces it.
        mPrefDataList.clear();

        mPrefDataList = PrefUtil.getAllValues(this);
        if(!mPrefDataList.isEmpty()) {
            if(mPrefDataList.get(0).key.equals("setup_complete")){
                mPrefDataList.remove(0);
            }
        }
        Log.e("datalist", "initValues: "+mPrefDataList.size() );
        mPrefAdapter = new PrefAdapterForSpotSales(this, mPrefDataList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);



    }

    private void initRecyclerView() {
        // The brand list scrolls horizontally.
        LinearLayoutManager verticalManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(verticalManager);
        initBrandHorzin();
    }
    private void initBrandHorzin() {
        ContentResolver mContentResolver = getContentResolver();
        String[] projection = new String[]{
                "column_id",
                "element_name",
                "image",
        };
        // Only brands with element_category_id 2 are loaded. SingleSku receives the values in the
        // order column_id, image, element_name, which differs from the projection order.
        Cursor c = mContentResolver.query(DataContract.tbld_brand.CONTENT_URI,
                projection,
                "element_category_id=2",null, null);
        if(c.moveToFirst()) {
            do
            {
                String title = c.getString(0);
                String gender = c.getString(1);
                String imageCorel = c.getString(2);


                SingleSku productList = new SingleSku(title,imageCorel,gender);

                SpotList.add(productList);

            } while (c.moveToNext());
        }
        SpotSalesAdapter adapter = new SpotSalesAdapter(getApplicationContext(), SpotList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here shows items that SpotSales saved while this screen was in the
        // background.
        initValues();
    }

    @Override
    public void onBackPressed() {
        // System back moves the whole task to the background instead of finishing, so the screen
        // and its held items remain. This happens only if this Activity is the task's root;
        // otherwise nothing happens.
        super.moveTaskToBack(false);


    }
    public void actionForBackPress() {
        // Calls the superclass directly, skipping the override above, so the on-screen back arrow
        // finishes the Activity as usual.
        super.onBackPressed();


    }
}
