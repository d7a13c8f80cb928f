/*
 * Shows the current primary-sales order draft, which is kept in PrimarySalesShared preferences, as
 * a list with totals for amount, cases and palates, and submits it. onResume reloads the draft
 * lines, rebuilds the adapter and calls getvaluesOfPrice, which fills the total views and the
 * totalCase and totalPalate fields. The submit button checks those fields with checkMinMaxValue
 * against the depot's minimum-order rows. When the check passes, it stores the order using
 * getTotalPcs, triggers sync in both directions, clears the draft state and closes the host
 * activity. onCreateView must run before onResume, because it creates ps, the database helper and
 * the recycler view that onResume uses.
 */
package com.example.whole.seller.Primary_Sales.Primary_Tabs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.DB_Models.PrimarySalesOrderModel;
import com.example.whole.seller.Primary_Sales.Adapters.OrderRecyclerAdapter;
import com.example.whole.seller.Primary_Sales.PrimaryActivity;
import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.Primary_Sales.Sharedpref.SingleShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.text.DecimalFormat;
import java.util.List;

public class OrderMenuActivity extends  Fragment {


    TextView totalBill,tvTtlCase;

    TextView tvTotalCase;
    TextView tvTotalPalate;
    /**
     * Scratch array shared by every parse method; each one overwrites it, including
     * getvaluesOfPrice in the middle of its own loop.
     */
    String[] parts;


    /**
     * Depot id read from preferences in onCreateView; it selects the minimum-order rows and is
     * stored with the submitted order.
     */
    String dpoId , skuQtySize,caseValue;
    PrimarySalesShared ps;
    PrimarySalesOrderModel sales;
    /**
     * Only getvaluesOfPrice sets these and only checkMinMaxValue reads them, so they stay 0 until
     * onResume has run once.
     */
    int  totalCase=0;
    int totalPalate=0;
    /**
     * Type of the last minimum-order row checkMinMaxValue examined: "1" means the limit is in
     * palates and any other value means cases. It is only set when at least one row exists.
     */
    String checkType;

    /**
     * Draft lines from PrimarySalesShared; each value is a dash-separated string where index 1 is
     * the case count, index 2 the amount and index 3 the unit price.
     */
    List<PrefData> orderSKu;
    OrderRecyclerAdapter mPrefAdapter;
    RecyclerView recyclerViewPrefValues;


    int ttlGodAmount;
    SQLiteDatabase db;
    DBHandler mOpenHelper;

    Context mContext;
    Activity mActivity;
    ContentResolver contentResolver;

    SkuModelOrder skuModel;

    String checkGod;






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v=inflater.inflate(R.layout.activity_order_menu, container, false);

        ImageView backBtn=(ImageView)v.findViewById(R.id.backBtn);
         totalBill =(TextView)v.findViewById(R.id.tvTotalBill);
         tvTotalCase =(TextView)v.findViewById(R.id.tv_ttlCase);
         tvTotalPalate =(TextView)v.findViewById(R.id.tv_ttl_palate);
         tvTtlCase =(TextView)v.findViewById(R.id.tvTtlCase);
        recyclerViewPrefValues = (RecyclerView) v.findViewById(R.id.recycler_view_pref_values);
        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab);


        // initVariable must come first: mContext and mActivity stay null until it runs, and the
        // helper and preference objects below need them.
        initVariable();
        initFunctionality();
        mOpenHelper = new DBHandler(mContext);
        db = mOpenHelper.getWritableDatabase();

        Button submit = (Button)v.findViewById(R.id.submit);

        ps  = new PrimarySalesShared(mContext);
        sales= new PrimarySalesOrderModel(mActivity.getContentResolver(),mContext);
         dpoId = LpscPreference.getString(mContext,"dpoId","");


        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(mContext));


        // orderSKu is still unset at this point; onResume replaces this adapter with one built on
        // the loaded list.
        mPrefAdapter = new OrderRecyclerAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the item picker; when the user comes back, onResume reloads the draft and
                // recomputes the totals.
                Intent intent = new Intent(mContext, PrimaryActivity.class);
                startActivity(intent);

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String invoiceNumber= Maths.getUniqueNumber();

                // getvaluesOfPrice formats a zero total with pattern "##.##" as "0", so this test
                // catches an empty draft.
                if (totalBill.getText().equals("0"))
                {
                    Toast.makeText(mContext,"Please add item first!", Toast.LENGTH_SHORT).show();
                }
                else
                {


                        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        // A null network shows a message, but a network that exists and is not
                        // connected falls through with no feedback.
                        if (networkInfo != null) {
                            if (networkInfo.isConnected()) {


                                // 1 means allowed, a negative value is minus the required minimum,
                                // and 0 means no row accepted the order.
                                int checkMaxMin=checkMinMaxValue();
                                if (checkMaxMin == 1) {
                                    sales.insertSalesOrder(invoiceNumber, String.valueOf(totalBill.getText().toString()), mContext,getTotalPcs(),dpoId);
                                    Toast.makeText(mContext, "Submit Successfully", Toast.LENGTH_SHORT).show();
                                    SyncUtils.TriggerRefresh("up");
                                    SyncUtils.TriggerRefresh("down");
                                    // Clears the same draft keys as the back image in
                                    // PrimaryTabFragmentActivity, so the next order starts empty.
                                    LpscPreference.removeString(mContext, "dpoId");
                                    ps.removeAllPreference();
                                    SingleShared.removeString(mContext, "GOD");
                                    mActivity.finish();
                                } else if (checkMaxMin < 0) {

                                    Toast toast ;
                                    if (checkType.equals("1")) {
                                        // Example: a palate row with min 3 returns -3, which is
                                        // shown as "Minimum 3 Palate".
                                        toast = Toast.makeText(mContext, "Minimum " + (-checkMaxMin) + " Palate", Toast.LENGTH_LONG);
                                    } else {
                                        toast =  Toast.makeText(mContext, "Minimum " + (-checkMaxMin) + " Case", Toast.LENGTH_LONG);
                                    }
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else if (checkMaxMin == 0) {
                                    Toast toast =  Toast.makeText(mContext, "Out of Range", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }

                            }


                        } else {
                            Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();
                        }

                }
            }
        });



        return v;

    }

    private void initVariable() {
        mContext = getContext();
        mActivity =getActivity();
        skuModel=new SkuModelOrder();


    }

    /**
     * Adds amount divided by unit price over all lines. For example, amount "1,200" with price
     * "50" gives 24. Commas are stripped only from the amount. An empty list returns 0.0.
     */
    public double getTotalPcs()
    {
        double ttPcs= 0.0;

        for (int i = 0; i< orderSKu.size(); i++) {
            PrefData pdModuleObj = orderSKu.get(i);
            String s1 = pdModuleObj.getValue().toString();

            parts = s1.split("-");

            String amount = parts[2].replace(",","");
            String skuPrice= parts[3];

            double ncs=Double.parseDouble(amount) / Double.parseDouble(skuPrice);

            ttPcs=ttPcs+ncs;

            Log.e("casevalue", "getvaluesOfPrice: " + ttPcs + "--" + pdModuleObj.key);

        }

        return ttPcs;
    }

    /**
     * Totals the draft in one pass. Amounts go into the bill and case counts into cs. Each line's
     * cases are split into full palates and loose cases using the SKU's case size from skuModel.
     * The method then writes the totalCase and totalPalate fields that the submit check reads and
     * updates the four total views.
     */
    public void getvaluesOfPrice()
 {
     double ttlPrice = 0;
     int cs=0;
     // Shadows the field of the same name; the field is assigned from this local after the loop.
     int totalPalate=0;
     int caseValue;
     int looseCase=0;

     for (int i = 0; i< orderSKu.size(); i++) {
         PrefData pdModuleObj = orderSKu.get(i);
         String s1 = pdModuleObj.getValue().toString();

         parts = s1.split("-");

         String priceValue = parts[2];
            String cValue = parts[1];
            cValue=cValue.replace(",","");
            priceValue=priceValue.replace(",","");
            // Keeps the last line's case string in the field; the int caseValue declared above is
            // a separate local.
            this.caseValue=cValue;




         ttlPrice=ttlPrice+Double.parseDouble(priceValue);

         Log.e("prievalue", "getvaluesOfPrice: " + priceValue + "--" + pdModuleObj.key);
         String skuCode= pdModuleObj.key;


            String skuSate = skuModel.getgodCaseSize(mContext,skuCode);



            // getgodCaseSize must return at least two dash-separated parts; index 1 is the number
            // of cases per palate.
            parts = skuSate.split("-");
            skuQtySize = parts[0];

            String skuCaseSize = parts[1];


            caseValue=Integer.parseInt(cValue);

            cs=cs+caseValue;

            // Full palates are counted separately, the rest stays as loose cases
            if(caseValue>= Integer.parseInt(skuCaseSize))
            {

                // Example: 25 cases with a case size of 10 add 2 palates and 5 loose cases.
                totalPalate =totalPalate+caseValue/ Integer.parseInt(skuCaseSize);
                int loosecases= caseValue% Integer.parseInt(skuCaseSize);
                looseCase=looseCase+loosecases;


            }

            else
            {
                // A line with fewer cases than one palate counts all of them as loose.
                looseCase=looseCase+ caseValue;
            }



     }

     this.totalCase=cs;
     this.totalPalate=totalPalate;

     // The pattern has no grouping, so 1234.567 becomes "1234.57" with no thousands separator.
     totalBill.setText(String.valueOf(new DecimalFormat("##.##").format(ttlPrice)));
        tvTotalPalate.setText(""+totalPalate);
        tvTotalCase.setText(""+looseCase);
        tvTtlCase.setText("Total Case: "+totalCase);

 }

    /**
     * Adds up case counts alone; unlike getvaluesOfPrice, it parses index 1 without stripping
     * commas.
     */
    public  int getvaluesOfcs()
    {
        int caseValue;
        int cs=0;
        for (int i = 0; i< orderSKu.size(); i++) {
            PrefData pdModuleObj = orderSKu.get(i);

            String s1 = pdModuleObj.getValue().toString();
            parts = s1.split("-");

            String cValue = parts[1];
            caseValue=Integer.parseInt(cValue);

            cs=cs+caseValue;

            Log.e("casevalue", "getvaluesOfPrice: " + cs + "--" + pdModuleObj.key);

        }

        return cs;
    }



    @Override
    public  void onResume() {
        super.onResume();
        // Reloads on every resume, so items added in PrimaryActivity appear and the totals used by
        // submit are current.
        orderSKu=ps.getAllValues(mContext);

        mPrefAdapter = new OrderRecyclerAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

        getvaluesOfPrice();


    }

    private void initFunctionality() {

    }

    /**
     * Walks the depot's minimum-order rows in column_id order. It returns 1 when a row accepts the
     * current total, minus that row's minimum when the total is below it, or otherwise 0. Type "1"
     * rows compare totalPalate and other rows compare totalCase. A palate row whose max is
     * exceeded sets 0 and moves on, while a case row above its max leaves the earlier result
     * unchanged. With no rows, the result is 0.
     */
    public int checkMinMaxValue() {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String selectQuery = "SELECT min_order, max_order, type FROM tbld_DB_minimum_order WHERE depot_id=? ORDER BY " +
                "column_id ASC";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(dpoId)});
        int returnStr = 0;
        if (cursor.moveToFirst()) {
            do {
                // min_order and max_order are stored as text and must parse as integers.
                int min = Integer.parseInt(cursor.getString(0));
                int max = Integer.parseInt(cursor.getString(1));
                String type = cursor.getString(2);

                if (type.equals("1")) {
                    checkType = type;
                    if (min == totalPalate) {
                        returnStr = 1;
                        break;
                    } else if (min < totalPalate) {
                        returnStr = max >= totalPalate ? 1 : 0;
                        if (returnStr == 1) break;
                    } else if (min > totalPalate) {
                        returnStr = -min;
                        break;
                    }
                } else {
                    checkType = type;
                    if (min <= totalCase && max >= totalCase) {
                        returnStr = 1;
                        break;
                    } else if ((max >= totalCase) && (min > totalCase)) {
                        returnStr = -min;
                        break;
                    }
                }
            } while (cursor.moveToNext());
            return returnStr;
        }
        return returnStr;
    }




}
