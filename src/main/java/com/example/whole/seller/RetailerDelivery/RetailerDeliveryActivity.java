/*
 * Lists wholesale delivery orders for a chosen date and records goods received for the ones the
 * user selects. The date picker stores a yyyy-MM-dd string. Search and onResume reload the list
 * for that date into a fresh adapter. The deliver button checks connectivity, then for each
 * selected order sums its detail quantities and inserts them through MdoDeliveryModelsDB. It then
 * reloads the list and requests an upward sync. Helper methods read and decrement the
 * current-stock table, and check requested cartons and pieces against stock.
 */
package com.example.whole.seller.RetailerDelivery;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryModelsDB;
import com.example.whole.seller.R;
import com.example.whole.seller.RetailerDelivery.Adapters.RetailerDeliveryAdapter;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryDetails;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryItems;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryModelsDB;
import com.example.whole.seller.RetailerDelivery.Model.RetailerDeliveryOrderLine;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RetailerDeliveryActivity extends AppCompatActivity {
    /**
     * Locale.US keeps the formatted digits ASCII whatever the device locale is.
     */
    private SimpleDateFormat  sdf_server_dateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private List<RetailerDeliveryItems> itemList;
    private List<RetailerDeliveryItems> subRouteList;
    private RetailerDeliveryModelsDB deliver;
    private Context mContext;
    private ImageView back;
    private RecyclerView recyclerView;
    private ContentResolver resolver;
    private Button deliverBtn,search;
    private MdoDeliveryModelsDB DB;
    private RetailerDeliveryAdapter adapterss;
    private MdoDeliveryModelsDB mdoDeliveryModelsDB;
    /**
     * Backs the recycler view and is iterated by the deliver button. Deliver and onResume replace
     * it with a new list, while search clears and refills the same instance.
     */
    private List<RetailerDeliveryOrderLine> mPrefDataList;
    private TextView txtCreditStartDate  ;
    /**
     * Holds the pattern text itself until a date is picked, and is passed to getWholesaleLists
     * unchanged. A formatted date can never equal this value, which is how the picker listener
     * tells set from not set.
     */
    private String credit_start_date ="yyyy-MM-dd";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_deliver);
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }
    /**
     * Runs before initView, so the data helpers exist before any listener or onResume needs them.
     * itemList and subRouteList are created empty and then replaced with the lists from the
     * helper.
     */
    private void initVariable() {
        DB = new MdoDeliveryModelsDB(getContentResolver());
        resolver = getContentResolver();
        itemList = new ArrayList<>();
        subRouteList = new ArrayList<>();
        mPrefDataList = new ArrayList<>();
        deliver = new RetailerDeliveryModelsDB(getApplication().getContentResolver());
        itemList = deliver.getRoute();
        subRouteList = deliver.getSubRouteList(this);
        mContext=getApplicationContext();
        mdoDeliveryModelsDB = new MdoDeliveryModelsDB(getContentResolver());
    }

    private void initView(){
        back=(ImageView)findViewById(R.id.backBtn);
        recyclerView=(RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        deliverBtn=(Button)findViewById(R.id.deliverID);
        txtCreditStartDate = (TextView)findViewById(R.id.txtCreditStartDate);
        search = (Button) findViewById (R.id.SearchID);
    }

    private void initListener() {
        back.setOnClickListener(view -> actionForBackPress());

        // Nothing is inserted unless an active network reports connected. When a network exists
        // but is not connected, no toast is shown either. The list is reloaded and a sync is
        // requested in every case.
        deliverBtn.setOnClickListener(view -> {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // connected to the internet
                if (activeNetwork.isConnected()) {

                        for ( RetailerDeliveryOrderLine store : mPrefDataList) {
                            if (store.isSelected()) {
                                Log.e("checkbox", "onClick: " + store.getId());

                                int receivedQty = 0;
                                // Order quantities are parsed as integers. Example: detail lines
                                // with "12" and "30" give receivedQty 42, passed on as "42".
                                for (RetailerDeliveryDetails line : deliver.getRetailerDeliveryDetailss(mContext, store.getId())) {
                                    receivedQty += Integer.parseInt(line.getOrderQty());
                                }
                                DB.insertWholesalerData(store.getId(), String.valueOf(receivedQty), mContext, store.getAmount());
                                // One toast per selected order, so selecting three orders shows
                                // the message three times.
                                Toast.makeText(mContext, "Good Receive Successful", Toast.LENGTH_SHORT).show();

                            } else {
                                System.out.println("if not selected any ");
                            }
                        }

                }

            } else {
                Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();

            }

            // Reloading here drops the selection state, so a second tap does not re-insert the
            // same orders.
            mPrefDataList = deliver.getWholesaleLists(this,credit_start_date);
            adapterss = new RetailerDeliveryAdapter(this, mPrefDataList);
            recyclerView.setAdapter(adapterss);
            adapterss.notifyDataSetChanged();
            SyncUtils.TriggerRefresh("up");
        });

        // Shared by the picker launcher and the date listener, so the dialog reopens on the last
        // chosen date.
        final Calendar myCalendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar.MONTH expects. Example: year Y, monthOfYear 2,
        // day 5 formats as Y-03-05.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            credit_start_date = sdf_server_dateTime.format(myCalendar.getTime());
            txtCreditStartDate.setText(credit_start_date);
            Log.e("aaasss", "onDateSet: " + txtCreditStartDate);
            if(credit_start_date.equals("yyyy-MM-dd")){
                Log.e("TAG", "onClick: not set");
            }else Log.e("TAG", "onClick:  set");

        };
        txtCreditStartDate.setOnClickListener(view -> new DatePickerDialog(RetailerDeliveryActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        // Refills the existing list instead of replacing it, then attaches a new adapter over it.
        search.setOnClickListener(view -> {
            if(!mPrefDataList.isEmpty()) {
                mPrefDataList.clear();
            }
            mPrefDataList.addAll(deliver.getWholesaleLists(RetailerDeliveryActivity.this,credit_start_date));
            adapterss = new RetailerDeliveryAdapter(RetailerDeliveryActivity.this, mPrefDataList);
            recyclerView.setAdapter(adapterss);
        });
    }
    /**
     * Called once from onCreate after the listeners are set up; the fixed id is sent to the helper
     * as a string.
     */
    private void initFunctionality() {
      int po_id  = 76529 ;
        System.out.println("po_id==>  "+po_id);

        mdoDeliveryModelsDB.getDeliveryOrderLines(String.valueOf(po_id));
        mdoDeliveryModelsDB.getDeliveredOrder();

       }
    /**
     * Reads the stock row for the SKU; if several rows match, the last one wins. Stored values are
     * parsed as doubles and truncated, so "4.0" becomes 4. A quantity that is zero in stock is
     * left at zero and only a toast is shown. Example: stock 5 ctn 3 pcs minus 2 ctn 1 pcs writes
     * 3 and 2. Both columns are written back even when unchanged.
     */
    public void updateCurrentStock(String sku_id, int ctnQuantity,int pcsQuantity) {
        int oldCtn;
        int ctnRemainingQty = 0 , pcsRemainingQty = 0;

        String[] projectionStock = new String[]{"pcs", "ctn"};
        Cursor cursor = resolver.query(DataContract.TblCurrentStock.CONTENT_URI, projectionStock, "sku_id = " + sku_id, null, null);
        if (cursor.moveToFirst()) {
            do {
                oldCtn= (int) Double.parseDouble(cursor.getString(1));
                ctnRemainingQty = oldCtn;
                pcsRemainingQty = (int) Double.parseDouble(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        if (ctnRemainingQty != 0) { //RmsQty=RmsQty - used ;
            ctnRemainingQty -= ctnQuantity;
        } else {
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }

        if (pcsRemainingQty != 0) { //RmsQty=RmsQty - used ;
            pcsRemainingQty -=pcsQuantity;
        } else {
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }

        ContentValues cv = new ContentValues();
        cv.put("ctn", ctnRemainingQty);
        cv.put("pcs", pcsRemainingQty);
       resolver.update(DataContract.TblCurrentStock.CONTENT_URI, cv, "sku_id = " + sku_id, null);
    }
    /**
     * Reloads the list every time the screen comes back to the front, so changes written elsewhere
     * show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPrefDataList = deliver.getWholesaleLists(this,credit_start_date);
        adapterss = new RetailerDeliveryAdapter(this, mPrefDataList);
        recyclerView.setAdapter(adapterss);
        adapterss.notifyDataSetChanged();
    }
    /**
     * The system back key backgrounds the task, and only when this activity is the task root; the
     * on-screen arrow finishes the screen through actionForBackPress.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
    public void actionForBackPress() {
        super.onBackPressed();
    }


    //gets ctn and pcs stock from current stock table .
    public String getctnstocks(String sku_id){
        // Current stock
        String projection_stock[] = {"ctn","pcs"};
        // Returns "ctn_#_pcs" from the last matching row. With no row, both parts are empty
        // strings.
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI,projection_stock,"sku_id="+sku_id,null,null);

        String stock_ctn="",stock_pcs="";
        if(cursor.moveToFirst()){
            do {
                stock_ctn = cursor.getString(0);
                stock_pcs = cursor.getString(1);

            }while (cursor.moveToNext());
        }
        return stock_ctn+"_#_"+stock_pcs;
    }
    /**
     * Converts cartons to pieces with each line's carton size, and fails on the first line whose
     * request exceeds stock. An empty list returns true. Example: carton size 12 with stock 2 ctn
     * 5 pcs gives 29 pieces; a request of 2 ctn 6 pcs needs 30, so the method returns false. Stock
     * values must be integer text, because "4.0" fails Integer.parseInt. With no stock row,
     * parsing the split parts throws.
     */
    private boolean checkSkuValidation(List<RetailerDeliveryDetails> detailsList){
        for (int i = 0; i < detailsList.size(); i++) {
            RetailerDeliveryDetails deliveryDetails = detailsList.get(i);
            Log.e("Deliverys", "insertSalesOrderLineList: " + deliveryDetails.getSo_id());

            //get current stock from sync table for validation
            String stocks = getctnstocks(deliveryDetails.getSkuID());

            String[] strStock = stocks.split("_#_");

            int strCtn = Integer.parseInt(deliveryDetails.getCtn());
            int strPcs = Integer.parseInt(deliveryDetails.getPcs());
            int ctnsize = Integer.parseInt(deliveryDetails.getCtnsize());
            int stckCtn = Integer.parseInt(strStock[0]);
            int stckPcs = Integer.parseInt(strStock[1]);

            if((stckCtn*ctnsize)+stckPcs < (strCtn*ctnsize)+strPcs){
                return false;
            }

        }
        return true;
    }
}
