/*
 * Screen for delivering orders filtered by a route, a sub-route and a date. Picking a date fills
 * the route spinner. Picking a route loads that route's wholesalers into the second spinner, whose
 * selection sets subRoute. Search lists the order lines for subRoute and the date. The deliver
 * button, when a network is connected, records each checked order and subtracts its line
 * quantities from the current-stock table. It then reloads the list and triggers an upload sync.
 * route, subRoute, credit_start_date and mPrefDataList are the state these listeners share.
 */
package com.example.whole.seller.MdoDelivery;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import com.example.whole.seller.MdoDelivery.Adapters.MdoCustomSpinnerAdapterDelivery;
import com.example.whole.seller.MdoDelivery.Adapters.MdoDeliveryAdapter;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryDetails;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryItems;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryModelsDB;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryOrderLine;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MdoDeliveryActivity extends AppCompatActivity {
    MdoDeliveryAdapter adapterss;
    RecyclerView recyclerView;
    Button deliverBtn,search;
    Context mContext;
    TextView title;
    ImageView back;
    /**
     * Order lines shown in the RecyclerView; the deliver button reads their isSelected flags.
     */
    private List<MdoDeliveryOrderLine> mPrefDataList;
    MdoDeliveryModelsDB deliver;
    TextView txtCreditStartDate;
    Spinner sp1, sp2;
    String route, subRoute;
    List<MdoDeliveryItems> itemList;
    List<MdoDeliveryItems> subRouteList;
    MdoDeliveryModelsDB deliveryDb;
    List<MdoDeliveryOrderLine> delist;
    ContentResolver resolver;
    SalesOrderLineModel salesOrderLineModel;
    SalesOrderModel salesOrderModel;
    private ProgressDialog dialog;
    MdoDeliveryItems selectedDealer;
        /**
         * Starts as the literal pattern text until a date is picked, and is passed to the list
         * query as it stands.
         */
        String credit_start_date= "yyyy-MM-dd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        // Both deliver and deliveryDb are MdoDeliveryModelsDB instances. deliver serves the lists
        // and spinners, and deliveryDb serves the writes and the detail lookups.
        salesOrderLineModel= new SalesOrderLineModel(getContentResolver(),getApplicationContext());
        salesOrderModel= new SalesOrderModel(getContentResolver(),getApplicationContext());
         deliveryDb= new MdoDeliveryModelsDB(getContentResolver());
        resolver=this.getContentResolver();
        itemList = new ArrayList<>();
        subRouteList = new ArrayList<>();
        mPrefDataList = new ArrayList<>();
        deliver =new MdoDeliveryModelsDB(getApplication().getContentResolver());
        // Replaces the empty list created above with the route list for the first spinner.
        itemList= deliver.getMdoList();
        mContext=getApplicationContext();
    }

    private void initView() {
        // The layout is inflated here, so every findViewById call must come after this line.
        setContentView(R.layout.activity_mdo_delivery);
        back=(ImageView)findViewById(R.id.backBtn);
        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        deliverBtn = (Button) findViewById(R.id.deliverID);
        title = (TextView) findViewById(R.id.logo);
        title.setText("Delivery");
        txtCreditStartDate =  (TextView) findViewById(R.id.txtCreditStartDate);
        sp1 = (Spinner) findViewById(R.id.spin_db_user);
        sp2 = (Spinner) findViewById(R.id.spin_db_whholesaler);
        search=(Button)findViewById(R.id.SearchID);
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back icon uses the default back behavior and finishes the screen.
                // The system back key is overridden below.
                actionForBackPress();

            }
        });
        deliverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm =
                        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no active network, nothing is written and a toast is shown. The list is
                // still reloaded and a sync is still triggered.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    if (activeNetwork.isConnected()) {
                            for (MdoDeliveryOrderLine list : mPrefDataList) {
                                if (list.isSelected()) {
                                    Log.e("checkbox", "onClick: "+list.getId());

                                    // Records the checked order with its total quantity and
                                    // amount, then walks its detail lines to adjust stock.
                                    deliveryDb.insertWholesalerData(list.getId(), list.getTtlOrderedQty(), mContext, list.getAmount());
                                    for (MdoDeliveryDetails line : deliveryDb.getMdoDeliveryDetailsList(mContext, list.getId())) {
                                        // Line quantities come as strings and are parsed. A
                                        // non-numeric value throws here, and the remaining lines
                                        // and orders are skipped.
                                        int orderPcs = Integer.parseInt(line.getPcs()), ctnSize = Integer.parseInt(line.getCtnsize());
                                        String[] stock = getctnstocks(line.getSkuID()).split("_#_");
                                        // getctnstocks returns "ctn_#_pcs". When there are fewer
                                        // than two parts, such as when no stock row exists or the
                                        // pcs value is empty, the stock counts as zero loose
                                        // pieces.
                                        int stockPcs = stock.length < 2 ? 0 : (int) Double.parseDouble(stock[1]);
                                        // Ceiling division gives how many cartons must be opened
                                        // to cover the pieces missing from loose stock. For
                                        // example, orderPcs 14, stockPcs 4 and ctnSize 12 give
                                        // (14-4+11)/12 = 1.
                                        int breakCtn = orderPcs > stockPcs ? (orderPcs - stockPcs + ctnSize - 1) / ctnSize : 0;
                                        // Opened cartons are added to the cartons taken, and their
                                        // pieces are credited back by passing orderPcs -
                                        // breakCtn*ctnSize. In the example this is 14-12 = 2, so
                                        // loose stock goes from 4 to 2. The result can be
                                        // negative: orderPcs 5, stock 0 and size 12 pass -7, which
                                        // leaves 7 loose pieces.
                                        updateCurrentStock(line.getSkuID(), Integer.parseInt(line.getCtn()) + breakCtn, orderPcs - breakCtn * ctnSize);
                                    }
                                }
                            }
                    }
                } else {
                    Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();

                }

                // The list is rebuilt as a new object after every press, so the items just
                // delivered are re-queried for the current filters.
                mPrefDataList = deliver.getMdoDeliveryList(MdoDeliveryActivity.this, subRoute,credit_start_date);
                adapterss = new MdoDeliveryAdapter(MdoDeliveryActivity.this, mPrefDataList);
                recyclerView.setAdapter(adapterss);
                adapterss.notifyDataSetChanged();

                // Requests an upload sync so the local delivery and stock changes are sent.
                SyncUtils.TriggerRefresh("up");
            }
        });
        // The same Calendar seeds the date dialog and receives the chosen date, so the dialog
        // reopens at the last date picked.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                // Stored as yyyy-MM-dd in Locale.US. This string is the date filter used by
                // search, onResume and the deliver reload.
                credit_start_date =  sdf.format(myCalendar.getTime());
                txtCreditStartDate.setText(credit_start_date);
                Log.e("aaasss", "onDateSet: "+txtCreditStartDate);
                if (credit_start_date .equals("yyyy-MM-dd")) {
                    Log.e("TAG", "onClick: not set");

                } else {
                    Log.e("TAG", "onClick:  set");
                    // The route spinner is filled only after a date has been chosen.
                    MdoCustomSpinnerAdapterDelivery spinnerAdapter = new MdoCustomSpinnerAdapterDelivery(MdoDeliveryActivity.this, android.R.layout.simple_list_item_1, itemList);
                    sp1.setAdapter(spinnerAdapter);
                }
            }
        };
        txtCreditStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(MdoDeliveryActivity.this, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        try {
            sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Reads the chosen route from the tag on the row's sptextView. If that
                        // fails, selectedDealer keeps its earlier value, and a null value fails on
                        // the next line.
                        selectedDealer = (MdoDeliveryItems) view.findViewById(R.id.sptextView).getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    route = selectedDealer.getId();
                    // Changing the route reloads the second spinner, and its new selection then
                    // sets subRoute.
                    subRouteList = deliver.getWholesaleList(MdoDeliveryActivity.this, route);
                    MdoCustomSpinnerAdapterDelivery spinnerAdapter = new MdoCustomSpinnerAdapterDelivery(MdoDeliveryActivity.this, android.R.layout.simple_list_item_1, subRouteList);
                    sp2.setAdapter(spinnerAdapter);
                    Log.e("RouteClick", "onItemSelected: " + route);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The same selectedDealer field is reused, so after this it holds the
                        // sub-route item, not the route.
                        selectedDealer = (MdoDeliveryItems) view.findViewById(R.id.sptextView).getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subRoute = selectedDealer.getId();
                    Log.e("RouteClick", "onItemSelected: " + subRoute);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same list object is emptied and refilled, then handed to a new adapter.
                if(!   (mPrefDataList).isEmpty()){
                    mPrefDataList.clear();
                }
                mPrefDataList.addAll( deliver.getMdoDeliveryList(MdoDeliveryActivity.this, subRoute,credit_start_date));
                adapterss = new MdoDeliveryAdapter(MdoDeliveryActivity.this, mPrefDataList);
                recyclerView.setAdapter(adapterss);
                Log.e("Spinners", "onCreate: " + route + subRoute+credit_start_date);
                Log.e("Spinners", "" + mPrefDataList.size());

            }
        });


    }

    private void initFunctionality() {

    }

    /**
     * Inserts one delivery-complete row per detail line of soID, marked is_synced "1". It then
     * sets the order's status with the summed value, but only when that sum is above zero.
     */
    public void insertSalesOrderLineList(String soID, String confirmCode) {
        // One ContentValues object is reused. Every key is overwritten on each pass, so each
        // insert gets that line's values.
        ContentValues values = new ContentValues();
        List<String> valuess = new ArrayList<>();
        List<MdoDeliveryDetails> dedss = deliveryDb.getDeliveryDetailss(this, soID);
        double totalValue = 0;
        for (int i = 0; i < dedss.size(); i++) {
            MdoDeliveryDetails ded = dedss.get(i);
            Log.e("Deliverys", "insertSalesOrderLineList: " + ded.getSo_id());

            int ctn = Integer.parseInt(ded.getCtnsize());
            totalValue = totalValue + Double.parseDouble(ded.getTotalvalue());

            values.put("column_id", ded.getSo_id());
            values.put("outlet_code", confirmCode);
            values.put("order_id", soID);
            values.put("sku_id", ded.getSkuID());
            values.put("pcs", ded.getPcs());
            // The ctn column is filled from the parsed carton size, not from a carton count.
            values.put("ctn", ctn);
            values.put("price", ded.getTotalvalue());
            values.put("is_synced", "1");

            resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI, values);
            Log.e("Deliverys", "insertSalesOrderLineList: " + values);

        }
        if (totalValue > 0) {
            deliveryDb.UpdateStatus(soID, String.valueOf(totalValue));

        }
    }
    /**
     * Subtracts Ctn cartons and pcs pieces from the stock row matching skuID. If several rows
     * match, the last row read supplies the starting values.
     */
    public void updateCurrentStock(String skuID, int Ctn, int pcs){
        int CtnStock = 0;
        int PcsStock = 0;

        Cursor cursorCurrStock = resolver.query(DataContract.TblCurrentStock.CONTENT_URI, new String[]{"pcs",
                        "ctn"
                },
                "sku_id = " + skuID, null, null);

        if (cursorCurrStock.moveToFirst()) {
            do {
                // This query lists pcs first, so column 1 is ctn and column 0 is pcs, the reverse
                // of getctnstocks.
                CtnStock = (int) Double.parseDouble(cursorCurrStock.getString(1));
                PcsStock = (int) Double.parseDouble(cursorCurrStock.getString(0));
            } while (cursorCurrStock.moveToNext());
        }
        int CtnStckUpdate=0;
        // When carton stock is zero, the toast is shown and zero is written as the new carton
        // count.
        if(CtnStock!=0){
            CtnStckUpdate =CtnStock-Ctn;
        }
        else
            Toast.makeText(getApplicationContext(),"Current Stock Empty!",Toast.LENGTH_SHORT).show();

        int PcsStckUpdate=0;
        // A negative pcs means opened cartons returned pieces, so the update runs even when loose
        // stock is zero. For example, 0 - (-7) = 7.
        if(PcsStock!=0 || pcs<0){
            PcsStckUpdate=PcsStock-pcs;

        }
        else
            Toast.makeText(getApplicationContext(),"Current Stock Empty!",Toast.LENGTH_SHORT).show();

        ContentValues valuess = new ContentValues();
        valuess.put("ctn", CtnStckUpdate);
        valuess.put("pcs", PcsStckUpdate);

        // The skuID is concatenated into the selection, so it must be a plain numeric id for the
        // match to work.
        resolver.update(DataContract.TblCurrentStock.CONTENT_URI, valuess, "sku_id = " + skuID, null);


    }
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, subRoute is null and the date is still the pattern text. The list
        // therefore reflects those values until a search is made.
        mPrefDataList = deliver.getMdoDeliveryList(MdoDeliveryActivity.this, subRoute,credit_start_date);
        adapterss = new MdoDeliveryAdapter(MdoDeliveryActivity.this, mPrefDataList);
        recyclerView.setAdapter(adapterss);
        adapterss.notifyDataSetChanged();

}
    @Override
    public void onBackPressed() {
        // The system back key does not finish the screen. With nonRoot false, it moves the task to
        // the background only when this activity is the task root.
        super.moveTaskToBack(false);

    }

    public void actionForBackPress() {
        super.onBackPressed();
    }
    /**
     * Returns carton and piece stock for a SKU as "ctn_#_pcs", taken from the last matching row.
     * With no row, it returns "_#_".
     */
    public String getctnstocks(String skuIdd) {

        String CtnStock = "";
        String PcsStock = "";
        Cursor cursorCurrStock = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, new String[]{"ctn",
                        "pcs"
                },
                "sku_id=" + skuIdd, null, null);

        if (cursorCurrStock.moveToFirst()) {
            do {
                CtnStock = cursorCurrStock.getString(0);
                PcsStock = cursorCurrStock.getString(1);
            } while (cursorCurrStock.moveToNext());
        }
        return CtnStock + "_#_" + PcsStock;
    }
    /**
     * Returns false at the first line whose total pieces exceed the stock in pieces, and true for
     * an empty list. For example, 2 cartons plus 3 pieces with size 12 needs 27 pieces, while
     * stock "1_#_10" gives 22, so the result is false.
     */
    private boolean checkSkuValidation(List<MdoDeliveryDetails> dedss) {
        String stocksctn = "";
        for (int i = 0; i < dedss.size(); i++) {
            MdoDeliveryDetails ded = dedss.get(i);
            Log.e("Deliverys", "insertSalesOrderLineList: " + ded.getSo_id());
            stocksctn = getctnstocks(ded.getSkuID());
            String[] stocks = stocksctn.split("_#_");
            int ctncount = Integer.parseInt(ded.getCtn());
            int pcscount = Integer.parseInt(ded.getPcs());
            int ctnsize = Integer.parseInt(ded.getCtnsize());
            int totalSaleStock = (ctncount * ctnsize) + pcscount;
            // Stock cartons are converted using the line's carton size. A "_#_" result with no
            // stock row has no parsable numbers, so the parse here throws.
            int totalStock = (Integer.parseInt(stocks[0]) * ctnsize) + Integer.parseInt(stocks[1]);
            if (totalStock < totalSaleStock) {
                return false;
            }
        }
        return true;

}}
