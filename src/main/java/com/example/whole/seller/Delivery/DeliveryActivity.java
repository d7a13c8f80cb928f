/*
 * Drives the delivery screen: the user picks a date, then a route and a sub-route, and searches to
 * load delivery order lines into a list. Selected lines are then delivered. Picking a date fills
 * the route spinner, and picking a route fills the sub-route spinner. The chosen sub-route id and
 * date feed every reload of the list. Delivering a line first checks that current stock covers
 * each of its SKUs, then records each SKU line as complete, deducts carton and piece stock,
 * updates the order status with the summed value, and finally reloads the list and requests an
 * upward sync.
 */
package com.example.whole.seller.Delivery;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.DB_Models.SalesOrderLineModel;
import com.example.whole.seller.DB_Models.SalesOrderModel;
import com.example.whole.seller.Delivery.Adapters.CustomSpinnerAdapterDelivery;
import com.example.whole.seller.Delivery.Adapters.DeliveryAdapter;
import com.example.whole.seller.Delivery.Model.DeliveryDetails;
import com.example.whole.seller.Delivery.Model.DeliveryItems;
import com.example.whole.seller.Delivery.Model.DeliveryModelsDB;
import com.example.whole.seller.Delivery.Model.DeliveryOrderLine;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DeliveryActivity extends AppCompatActivity {
    /**
     * Lines currently shown; their selected flags decide which orders the deliver button
     * processes. Resume and delivery replace it with a freshly queried list, while search clears
     * and refills it in place.
     */
    private List<DeliveryOrderLine> mPrefDataList;
    Button  stock;
    ContentResolver resolver;
    RecyclerView recyclerView;
    Button search;
    Button deliverBtn;
    List<DeliveryItems> subRouteList;
    TextView txtCreditStartDate;
    Spinner sp1,sp2;
    List<DeliveryItems> itemList;
    List<DeliveryOrderLine> delist;
    /**
     * Two separate DeliveryModelsDB instances are kept: deliver serves route, sub-route and list
     * queries, while DB serves order details and status updates.
     */
    DeliveryModelsDB deliver;
    DeliveryAdapter adapterss;
    DeliveryModelsDB DB;
    /**
     * Shared by both spinner listeners, so it holds the item of whichever spinner fired last; a
     * failed tag lookup leaves the previous item in place.
     */
    DeliveryItems selectedDealer;
    ImageView back;
    private ProgressDialog dialog;
    TextView title;
    /**
     * Holds the literal pattern text until a date is picked, and is passed unchanged to list
     * queries before then.
     */
    String credit_start_date = "yyyy-MM-dd";
    /**
     * Ids taken from the selected spinner items; both are null until chosen and are passed as-is
     * to list queries.
     */
    String subRoute,route;
    SalesOrderModel salesOrderModel;
    SalesOrderLineModel salesOrderLineModel;
    /**
     * Application context, used for the connectivity lookup and for toasts.
     */
    Context mContext;

    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initVariable();
    initView();
    // Listeners attach to views bound in initView, so initView must run first.
    initListener();
    initFunctionality();
}
    private void initVariable() {
        salesOrderLineModel = new SalesOrderLineModel(getContentResolver(), getApplicationContext());
        salesOrderModel = new SalesOrderModel(getContentResolver(), getApplicationContext());
        DB = new DeliveryModelsDB(this.getContentResolver());
        resolver=getContentResolver();
        itemList = new ArrayList<>();
        subRouteList = new ArrayList<>();
        mPrefDataList = new ArrayList<>();
        deliver =new DeliveryModelsDB(getApplication().getContentResolver());
        // Route items for the first spinner; they are attached only once a date has been picked.
        itemList = deliver.getRoute();
        subRouteList = deliver.getSubRouteList(this);
        mContext = getApplicationContext();

    }
    private void initView() {
        setContentView(R.layout.activity_delivery);
        back = (ImageView)findViewById(R.id.backBtn);

        recyclerView =(RecyclerView)findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        deliverBtn=(Button)findViewById(R.id.deliverID);
        title = findViewById(R.id.logo);
        title.setText("Delivery");

        txtCreditStartDate=(TextView) findViewById(R.id.txtCreditStartDate);
        sp1 = (Spinner) findViewById(R.id.routeID);
        sp2 = (Spinner) findViewById(R.id.SubrouteID);
        search = (Button) findViewById(R.id.SearchID);
        stock = (Button)findViewById(R.id.stockID);
    }
    private void initListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliveryActivity.this.actionForBackPress();
            }
        });
        deliverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delivery runs only when an active network exists and is connected. With no
                // active network a toast is shown, while an active but disconnected network skips
                // the loop without a message. The reload and sync request below run in every case.
                ConnectivityManager cm =
                        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if(activeNetwork != null) {
                    if (activeNetwork.isConnected()) {
                        for (DeliveryOrderLine deliveryOrderLines : mPrefDataList) {
                            if (deliveryOrderLines.isSelected()) {
                                Log.e("checkbox", "onClick: " + deliveryOrderLines.getId());
                                // Returns 0 when any SKU of the order lacks stock, and in that
                                // case nothing for the order is written.
                                int status = insertSalesOrderLineList(deliveryOrderLines.getId(),deliveryOrderLines.getOutletCode());
                                if(status==0){
                                    Toast.makeText(mContext,"Stock is not available for "+deliveryOrderLines.getOutletName(),Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(mContext,"Successfully Saved for "+deliveryOrderLines.getOutletName(),Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                }else{
                    Toast.makeText(mContext,"Internet is not available ",Toast.LENGTH_SHORT).show();
                }

                // Reloads from the store with the current sub-route and date, so delivered orders
                // show their updated state.
                mPrefDataList = deliver.getLists(DeliveryActivity.this,subRoute,credit_start_date);

                adapterss = new DeliveryAdapter(DeliveryActivity.this, mPrefDataList);
                recyclerView.setAdapter(adapterss);
                adapterss.notifyDataSetChanged();

                // Requests an upload sync after the local writes.
                SyncUtils.TriggerRefresh("up");
            }

        });
        // Shared by the picker listener and the click handler, so the dialog reopens on the last
        // picked date; it starts at today.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startdate =
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        // Locale.US keeps the formatted digits ASCII whatever the device locale
                        // is.
                        credit_start_date = sdf.format(myCalendar.getTime());
                        txtCreditStartDate.setText(credit_start_date );
                        Log.e("aaasss", "onDateSet: "+txtCreditStartDate);

                        if (credit_start_date.equals("yyyy-MM-dd")){
                            Log.e("TAG","onClick: not set");
                        }
                        else {
                            Log.e("TAG","onClick:  set");
                            // The route spinner is filled only here, so no route can be chosen
                            // before a date.
                            CustomSpinnerAdapterDelivery adapter = new CustomSpinnerAdapterDelivery(
                                    DeliveryActivity.this,
                                    android.R.layout.simple_list_item_1,
                                    itemList);
                            sp1.setAdapter(adapter);
                        }
                    }
                };
        txtCreditStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(DeliveryActivity.this,
                        startdate, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        try {
            sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    try {
                        // The item is read from the tag on the row's sptextView, not from the
                        // adapter position; any failure here is only logged.
                        View view1 = view;
                        View t = view1.findViewById(R.id.sptextView);
                        Object tag = t.getTag();
                        selectedDealer = (DeliveryItems) tag;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    route = selectedDealer.getId();
                    // Each route selection rebuilds the sub-route spinner with the same full
                    // sub-route list loaded at start.
                    CustomSpinnerAdapterDelivery adapter = new CustomSpinnerAdapterDelivery(
                            DeliveryActivity.this,
                            android.R.layout.simple_list_item_1,
                            subRouteList);
                    sp2.setAdapter(adapter);
                    Log.e("RouteClick", "onItemSelected: "+route );
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                    return;
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    try {
                        View view1 = view;
                        View t = view1.findViewById(R.id.sptextView);
                        Object tag = t.getTag();
                        selectedDealer = (DeliveryItems) tag;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Becomes the filter for the next search, delivery reload or resume.
                    subRoute = selectedDealer.getId();
                    Log.e("RouteClick", "onItemSelected: "+subRoute );
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                    return;
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared and refilled in place rather than replaced, then bound to a
                // new adapter.
                if (!mPrefDataList.isEmpty()) {
                    mPrefDataList.clear();
                }
                mPrefDataList.addAll(deliver.getLists(DeliveryActivity.this,subRoute,credit_start_date));

                adapterss = new DeliveryAdapter(DeliveryActivity.this, mPrefDataList);
                recyclerView.setAdapter(adapterss);
                Log.e("Spinners","onCreate: "+route+subRoute+credit_start_date);
                Log.e("Spinners",""+mPrefDataList.size());
            }
        });
        stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens StockActivity; this screen stays on the back stack.
                Intent intent=new Intent(getApplicationContext(), StockActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Delivers one order. An all-or-nothing stock check covers all its detail lines first; then
     * each line gets a completion row insert and a stock deduction. Returns 1 on success and 0
     * when the check fails. An order with no detail lines passes the check and returns 1 without
     * writing anything.
     */
    public int insertSalesOrderLineList(String deliverId, String outletCode){

        ContentValues contentValues = new ContentValues();
        List<DeliveryDetails> list = new ArrayList<>();
        list.addAll(DB.getDeliveryDetailss(this,deliverId));
        boolean status = checkSkuValidation(list);
        if (status) {
            double totalAmount = 0.0;
            for (int i = 0; i < list.size(); i++) {
                DeliveryDetails details = list.get(i);
                Log.e("Deliverys", "insertSalesOrderLineList: " + details.getSo_id());
                int ctnSize = Integer.parseInt(details.getCtnsize());
                // totalvalue is summed as a double here and also stored as the line price below.
                totalAmount += Double.parseDouble(details.getTotalvalue());
                // One ContentValues is reused across lines; every key is overwritten on each pass,
                // so no value carries over from the previous line.
                contentValues.put("column_id", details.getSo_id());
                contentValues.put("outlet_code", outletCode);
                contentValues.put("order_id", deliverId);
                contentValues.put("sku_id", details.getSkuID());
                contentValues.put("pcs", details.getPcs());
                contentValues.put("ctn", details.getCtn());
                contentValues.put("price", details.getTotalvalue());
                contentValues.put("is_synced", "1");
                resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI, contentValues);
                int orderCtn = Integer.parseInt(details.getCtn());
                int orderPcs = Integer.parseInt(details.getPcs());
                // Index 1 is the loose piece count, and the check above ensured the stock string
                // splits into two parts. Earlier lines of this loop have already updated stock, so
                // a SKU repeated within the order reads its reduced stock here.
                int stockPcs = (int) Double.parseDouble(getctnstocks(details.getSkuID()).split("_#_")[1]);
                // When the order needs more loose pieces than are in stock, enough cartons are
                // broken to cover the shortfall, rounded up. Example: ctnSize 12, stockPcs 5 and
                // orderPcs 20 give (20-5+11)/12 = 2 cartons broken. The carton size must be
                // non-zero for this division.
                int breakCtn = orderPcs > stockPcs ? (orderPcs - stockPcs + ctnSize - 1) / ctnSize : 0;
                // Continuing the example with orderCtn 2: cartons drop by 2+2 = 4 and pieces by
                // 20-24 = -4. Loose stock goes from 5 to 9, which equals 5 + 24 - 20.
                updateCurrentStock(details.getSkuID(), orderCtn + breakCtn, orderPcs - breakCtn * ctnSize);
                Log.e("Deliverys", "insertSalesOrderLineList: " + contentValues);
            }
            // Status is updated only when the summed line values are positive.
            if (totalAmount > 0) {
                DB.UpdateStatus(String.valueOf(deliverId), String.valueOf(totalAmount));
            }
            return 1;
        }else {
            return 0;
        }
    }
    /**
     * Subtracts the given carton and piece counts from the SKU's current-stock row. The id is
     * concatenated straight into the selection. If several rows match, the last one read supplies
     * the totals, and the update writes to every match.
     */
    public void updateCurrentStock(String skus_id, int ctn, int pcs){
        int totalCtn = 0;
        int totalpcs = 0;

        String[] projectionCurrent = new String[]{
                "pcs",
                "ctn"};

        Cursor cursorCurrent = resolver.query(
                DataContract.TblCurrentStock.CONTENT_URI,
                projectionCurrent,
                "sku_id = " + skus_id,
                null,
                null);
        if (cursorCurrent.moveToFirst()) {
            do {
                // Column 1 is ctn and column 0 is pcs, following the projection order.
                totalCtn = (int) Double.parseDouble(cursorCurrent.getString(1));
                totalpcs = (int) Double.parseDouble(cursorCurrent.getString(0));
            } while (cursorCurrent.moveToNext());
        }

        // A zero carton total is left as it is and only a toast is shown, so the carton deduction
        // is skipped for that SKU.
        if (totalCtn != 0)
            totalCtn -= ctn;
        else {
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }

        // A negative pcs, which comes from broken cartons, is still applied when loose stock is
        // zero, so leftover pieces are added back; for example 0 - (-4) = 4.
        if (totalpcs != 0 || pcs < 0)
            totalpcs -= pcs;
        else {
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("ctn", totalCtn);
        contentValues.put("pcs", totalpcs);

        // Writes both counts back, including one whose deduction was skipped above.
        resolver.update(DataContract.TblCurrentStock.CONTENT_URI, contentValues, "sku_id = " + skus_id, null);
    }


    private void initFunctionality() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the screen is first shown, while subRoute is still null and the date is
        // still the pattern text; the returned list replaces the old one.
        mPrefDataList = deliver.getLists(this,subRoute,credit_start_date);
        adapterss = new DeliveryAdapter(this, mPrefDataList);
        recyclerView.setAdapter(adapterss);
        adapterss.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // Hardware back sends the whole task to the background instead of finishing this screen.
        super.moveTaskToBack(false);
    }
    /**
     * Used by the on-screen back icon to run the default back handling, which the override above
     * bypasses.
     */
    public void actionForBackPress() {
        super.onBackPressed();
    }

    // Returns the current stock of the SKU as "ctn_#_pcs"
    public String getctnstocks(String skuID) {
        // With no matching row both parts stay empty and the result is only the separator, which
        // splits into fewer than two parts.
        String ctn = "";
        String pcs = "";

        String[] projection = new String[]{
                "ctn",
                "pcs"
        };
        String where = "sku_id=" + skuID;
        Cursor cursor = this.getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projection, where, null, null);

        // If several rows match, the last one read wins.
        if (cursor.moveToFirst()) {
            do {
                ctn = cursor.getString(0);
                pcs = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        return ctn + "_#_" + pcs;
    }
    /**
     * Returns false at the first SKU whose stock, counted in pieces, is below the ordered
     * quantity; an empty list returns true.
     */
    private boolean checkSkuValidation(List<DeliveryDetails> detailsList){
        for (int i = 0; i < detailsList.size(); i++) {
            DeliveryDetails details = detailsList.get(i);
            Log.e("Deliverys", "insertSalesOrderLineList: " + details.getSo_id());
            String[] ctnAndPcs = getctnstocks(details.getSkuID()).split("_#_");
            // Fewer than two parts means there is no stock row or the piece count is missing, and
            // either case counts as no stock.
            if (ctnAndPcs.length < 2) {
                return false;
            }
            int orderCtn = Integer.parseInt(details.getCtn());
            int orderPcs = Integer.parseInt(details.getPcs());
            int ctnSize = Integer.parseInt(details.getCtnsize());
            int currentStockCtn = (int) Double.parseDouble(ctnAndPcs[0]);
            int currentStockPcs = (int) Double.parseDouble(ctnAndPcs[1]);

            // Both sides are converted to pieces with the line's carton size. Example: stock of 3
            // ctn + 5 pcs at size 12 is 41, while an order of 2 ctn + 20 pcs is 44, so the check
            // fails.
            int currentStocks = (currentStockCtn * ctnSize) + currentStockPcs;
            int orderTotals = (orderCtn * ctnSize) + orderPcs;
            if (!(currentStocks >= orderTotals)){
                return false;
            }
        }
        return true;
    }

}
