/*
 * Shows the order lines saved in shared preferences, totals them and submits them as one wholesale
 * order. onResume reloads every preference entry, rebuilds the adapter and calls getTotalPcs. That
 * method fills the case, piece and bill views and sets ttlCasePcss, the order size in pieces.
 * Submit rejects a bill of "0" and requires an active network. It then inserts the order under a
 * new unique id, clears all preferences and triggers upload and download syncs.
 */
package com.example.whole.seller.WholeSeller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.DB_Models.WholeSalesOrderModel;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;
import com.example.whole.seller.WholeSeller.Adapter.WholeSaleSummaryAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class WholeSaleSummary extends AppCompatActivity {
    private Context mContext;
    private Activity mActivity;
    private WholeSalesOrderModel sales;
    private RecyclerView recyclerViewPrefValues;
    private WholeSaleSummaryAdapter mPrefAdapter;
    private SkuModelOrder skuModel;
    private ImageView back;
    private ImageView ivHome;
    private TextView totalBill, tvTotalCase, tvTotalPcs, tvTotalFree;

    private String skuQtySize, caseValue;

    private int totalCase = 0;
    private int totalPalate = 0;
    private int ttlCasePcss=0;
    private List<PrefData> orderSKu;
    private PrefUtil ps;
    private DBHandler mOpenHelper;
    private SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wholesale_summary);
        initView();
        initVariable();
        initFunctionality();


        Button btnSubmit = findViewById(R.id.submit);

        // This relies on initVariable having already set mActivity and mContext.
        sales = new WholeSalesOrderModel(mActivity.getContentResolver(), mContext);

        back.setOnClickListener(
                view -> mActivity.finish()
        );

        ivHome.setOnClickListener(
               view-> {
                   Intent i = new Intent(this, WholeSellerActivity.class);
                   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   startActivity(i);
               }
        );


        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(mContext));
        // orderSKu is still null here, because it is first loaded in onResume, which runs after
        // onCreate. onResume then replaces this adapter with one over the loaded list.
        mPrefAdapter = new WholeSaleSummaryAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);



        btnSubmit.setOnClickListener(
                view-> {
                    String WholeSaleOrderId = Maths.getUniqueNumber();

                    // With no saved lines, getTotalPcs formats the bill 0 as "0" through the
                    // "##.##" pattern, and this check stops the submit.
                    if (totalBill.getText().equals("0")) {
                        Toast.makeText(mContext, "Please add item first!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    final ConnectivityManager connectivityManager = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    // With no active network a toast is shown. A network that exists but is not
                    // connected falls through silently.
                    if (activeNetwork != null) {
                        if (activeNetwork.isConnected()) {

                            // The order is stored with the displayed bill text and ttlCasePcss.
                            // The preferences are cleared only after this call returns, so the
                            // lines are still present while the insert runs.
                            sales.insertWholesalerData(WholeSaleOrderId, totalBill.getText().toString(), mContext, ttlCasePcss);
                            Toast.makeText(mContext, "Submit Successfully", Toast.LENGTH_SHORT).show();
                            PrefUtil.removeAllPreference(mContext);
                            SyncUtils.TriggerRefresh("up");
                            SyncUtils.TriggerRefresh("down");

                            mActivity.finish();
                        }
                    } else {
                        Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();
                    }


                }
        );


    }



    private void initView() {
        back = findViewById(R.id.backBtn);
        ivHome = findViewById(R.id.iv_home);
        totalBill = findViewById(R.id.tvTaka);
        tvTotalCase = findViewById(R.id.tv_ttlCase);
        tvTotalPcs = findViewById(R.id.tv_ttlPcs);
        tvTotalFree = findViewById(R.id.tv_ttlFree);
        recyclerViewPrefValues = findViewById(R.id.recycler_view_pref_values);


    }


    private void initVariable() {
        mContext = getApplicationContext();
        mActivity = this;
        skuModel = new SkuModelOrder();
        mOpenHelper = new DBHandler(mContext);
        db = mOpenHelper.getWritableDatabase();
    }


    public void getTotalPcs() {
        double iTotalOrder = 0;
        Double iPriceValue;
        int iTotalCase = 0;
        int iTotalPcs = 0;
        ttlCasePcss = 0;
        for (int i = 0; i < orderSKu.size(); i++) {
            PrefData res = orderSKu.get(i);
            String skuValue = res.getValue();
            // Key index 0 is the sku id. The value fields are 0 name, 1 cases, 2 pieces, 3 amount,
            // 4 carton size and 5 price, as written by UpdateNDdeleteActivity.
            String[] skuSize = res.key.split("_#_");
            String[] skuCase = skuValue.split("-");
            String SkuCaseValue = skuCase[1];
            String SkuPcsValue = skuCase[2];
            String SkuPriceValue = skuCase[3];

            // This runs one provider query per line. Example: carton size 12 and 2 cases add 24
            // here; 3 pieces are added after the loop, giving 27.
            ttlCasePcss += (getSkuCasePcs(skuSize[0]) * Integer.parseInt(SkuCaseValue));

            iTotalCase += Integer.parseInt(SkuCaseValue);
            // Cases and pieces are saved as typed, so a value such as "2.5" makes Integer.parseInt
            // throw.
            iTotalPcs += Integer.parseInt("" + SkuPcsValue);


            iPriceValue = Double.parseDouble(SkuPriceValue);
            // The bill sums each line's saved amount. Example: lines of 270 and 45.5 give 315.5.
            iTotalOrder += iPriceValue;
        }

        ttlCasePcss += iTotalPcs;


        tvTotalCase.setText("" + iTotalCase);
        tvTotalPcs.setText("" + iTotalPcs);
        final DecimalFormat format = new DecimalFormat("##.##");
        totalBill.setText("" + format.format(iTotalOrder));

    }


    /**
     * Sums field 2, with commas removed, as the bill. It also splits each line's case count (field
     * 1) into full pallets and loose cases, using the second dash field from getgodCaseSize as the
     * pallet size. Pallets go to the piece view and loose cases to the case view.
     */
    public void getvaluesOfPrice() {
        double iTotalOrder = 0, iPriceValue1;
        int iTotalCase = 0;
        int iTotalPallet = 0;
        int iLooseCase = 0;
        int itemCaseValue1, CaseSize;
        String strItemCaseSize;
        for (int i = 0; i < orderSKu.size(); i++) {
            PrefData res = orderSKu.get(i);
            String value = res.getValue();
            String caseValues[] = value.toString().split("-");
            String priceValue = caseValues[2];
            String newString1 = priceValue.replace(",", "");
            caseValue = caseValues[1].replace(",", "");
            iPriceValue1 = Double.parseDouble(newString1);
            iTotalOrder += iPriceValue1;

            String key = res.key;
            String skuPallet = skuModel.getgodCaseSize(mContext, key);
            String strSkuPallet[] = skuPallet.split("-");
            skuQtySize = strSkuPallet[0];
            strItemCaseSize = strSkuPallet[1];

            itemCaseValue1 = Integer.parseInt(caseValue);
            CaseSize = Integer.parseInt(strItemCaseSize);

            iTotalCase += itemCaseValue1;
            // Split cases into full pallets and the remaining loose cases
            if (itemCaseValue1 >= CaseSize) {
                // Example: pallet size 10 and 23 cases add 2 pallets and 3 loose cases, while 7
                // cases take the else branch and add 7 loose cases.
                iTotalPallet += itemCaseValue1 / CaseSize;
                iLooseCase += itemCaseValue1 % CaseSize;

            } else {
                iLooseCase += itemCaseValue1;

            }


        }

        totalCase = iTotalCase;
        totalPalate = iTotalPallet;
        final DecimalFormat format = new DecimalFormat("##.##");
        totalBill.setText("" + format.format(iTotalOrder));
        tvTotalPcs.setText("" + iTotalPallet);
        tvTotalCase.setText("" + iLooseCase);

    }

    /**
     * Returns the sum of field 1, the case counts, over all saved lines, or 0 when there are none.
     */
    public int getvaluesOfcs() {
        int iTotalCase = 0;
        for (int i = 0; i < orderSKu.size(); i++) {
            PrefData res = orderSKu.get(i);
            String skuValue = res.getValue();
            String[] skuCase = skuValue.split("-");
            String SkuCaseValue = skuCase[1];
            iTotalCase += Integer.parseInt(SkuCaseValue);

        }
        return iTotalCase;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes edits or deletions made in UpdateNDdeleteActivity appear
        // on return.
        orderSKu = PrefUtil.getAllValues(mContext);


        mPrefAdapter = new WholeSaleSummaryAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);
        getTotalPcs();

    }


    /**
     * When several rows share the sku id, the last row's carton size wins. When no row matches,
     * strPcs stays empty and Integer.parseInt throws NumberFormatException.
     */
    private int getSkuCasePcs(String skuId) {
        String strPcs = "";
        ContentResolver resolver = mContext.getContentResolver();
        String projection[] = new String[]{"sku_ctn_size"};
        String where = "sku_id = ?";
        String[] selectionArgs = new String[]{skuId};
        Cursor cursor = resolver.query(DataContract.tblBrand.CONTENT_URI, projection, where, selectionArgs, null);
        if (cursor.moveToFirst()) {
            do {
                strPcs = (cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return Integer.parseInt(strPcs);
    }

    private void initFunctionality() {

    }
}
