/*
 * Lists wholesale delivery orders for a chosen date and sub-route, and turns the selected orders
 * into completed delivery records while taking their quantities out of current stock. The date
 * picker sets credit_start_date and only then fills the sub-route spinner, whose selection sets
 * subRoute; search, onResume and the deliver button all query deliver.getLists with those two
 * values. For each selected order, the deliver button runs insertSalesOrderLineList. That method
 * checks every line against stock with checkSkuValidation, inserts the lines, deducts stock
 * through updateCurrentStock and updates the order status. mPrefDataList holds the shown rows and
 * is shared by every handler.
 */
package com.example.whole.seller.WholeSaleDelivery;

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
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.WholeSaleDelivery.Adapters.WholesaleCustomSpinnerAdapterDelivery;
import com.example.whole.seller.WholeSaleDelivery.Adapters.WholesaleDeliveryAdapter;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryDetails;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryItems;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryModelsDB;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryOrderLine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WholesaleDeliveryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    WholesaleDeliveryAdapter adapterss;
    ImageView back;
    WholesaleDeliveryModelsDB deliver;
    ContentResolver resolver;
    Button search,deliverBtn,stock;
    SalesOrderLineModel salesOrderLineModel;
    SalesOrderModel salesOrderModel;
    String route,subRoute;
    TextView title;
    /**
     * Starts as the literal pattern text and is passed to getLists in that form until the user
     * picks a date.
     */
    String credit_start_date = "yyyy-MM-dd";
    /**
     * The adapter is built on this list, and the deliver button reads each row's isSelected flag
     * from it. Search refills the same object, while the deliver button and onResume replace it
     * with a fresh query result.
     */
    private List<WholesaleDeliveryOrderLine> mPrefDataList;
    List<WholesaleDeliveryItems> itemList, subRouteList;


    /**
     * A second instance of the same class as deliver; it serves delivery details and status
     * updates, while deliver serves the route and order lists.
     */
    WholesaleDeliveryModelsDB DB;
    Context mContext;
    WholesaleDeliveryItems selectedDealer;
    List<WholesaleDeliveryOrderLine> delist;
    private ProgressDialog dialog;
    TextView txtCreditStartDate;
    Spinner sp2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener because the listeners are attached to views it
        // looks up. initVariable loads subRouteList, which the date listener later hands to the
        // spinner.
        initVariable();
        initView();
        initListener();
        initFunctionality();


    }

    private void initVariable() {
        mContext=getApplicationContext();
        salesOrderLineModel=new SalesOrderLineModel(getContentResolver(),getApplicationContext());
        salesOrderModel=new SalesOrderModel(getContentResolver(),getApplicationContext());
        DB = new WholesaleDeliveryModelsDB(getContentResolver(), mContext);
        resolver = getContentResolver();
        itemList = new ArrayList<>();
        subRouteList = new ArrayList<>();
        mPrefDataList = new ArrayList<WholesaleDeliveryOrderLine>();
        deliver = new WholesaleDeliveryModelsDB(getApplication().getContentResolver(),
                        mContext);
        itemList = deliver.getRoute();
        subRouteList = deliver.getSubRouteList(this);


    }
    private void initFunctionality() {

    }

    private void initView() {
        setContentView(R.layout.activity_wholesale_delivery);
        back = (ImageView) findViewById(R.id.backBtn);
        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        deliverBtn = (Button) findViewById(R.id.deliverID);
        title=(TextView)findViewById(R.id.logo);
        title.setText("Delivery");
        txtCreditStartDate = (TextView) findViewById(R.id.txtCreditStartDate);

        search=(Button)findViewById(R.id.SearchID);
        sp2 = (Spinner) findViewById(R.id.SubrouteID);
        stock = (Button) findViewById(R.id.stockID);
    }

    private void initListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionForBackPress();
            }
        });

        deliverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = manager.getActiveNetworkInfo();

                // With no active network a toast is shown. With a network that is present but not
                // connected, nothing is saved and no message appears. In both cases the list
                // reload and sync below still run.
                if (netInfo != null) {
                    if (netInfo.isConnected())
                    {

                        for (WholesaleDeliveryOrderLine orders : mPrefDataList)
                        {
                            if (orders.isSelected())
                            {
                                Log.e("checkbox", "onClick: "+orders.getId() );
                                // A return of 0 means at least one line of the order lacks stock;
                                // in that case nothing is written for that order.
                                int saveStatus =  insertSalesOrderLineList(orders.getId(),orders.getOutletCode());

                                if(saveStatus == 0){

                                    Toast.makeText(mContext,"Stock is not available for "+orders.getOutletName(), Toast.LENGTH_SHORT).show();

                                }else {
                                    Toast.makeText(mContext,"Successfully Saved for "+orders.getOutletName(), Toast.LENGTH_SHORT).show();
                                }

                            }

                        }

                    }
                }

                else
                {
                    Toast.makeText(mContext,"Internet is not available ", Toast.LENGTH_SHORT).show();
                }

                // Reloads from the database so that orders just saved show their new status, then
                // requests a sync with the "up" argument.
                mPrefDataList = deliver.getLists(WholesaleDeliveryActivity.this,subRoute,credit_start_date);
                adapterss = new WholesaleDeliveryAdapter(WholesaleDeliveryActivity.this, mPrefDataList);
                recyclerView.setAdapter(adapterss);
                adapterss.notifyDataSetChanged();
                SyncUtils.TriggerRefresh("up");

            }
        });

        // Shared by the picker dialog and its listener, so the dialog reopens on the last chosen
        // date.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps the formatted date in ASCII digits whatever the device locale
                // is.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                credit_start_date = sdf.format(myCalendar.getTime());
                txtCreditStartDate.setText(credit_start_date);
                Log.e("aaasss", "onDateSet: "+txtCreditStartDate );
                if (credit_start_date.equals("yyyy-MM-dd")) {
                    Log.e("TAG", "onClick: not set");
                }
                else {
                    Log.e("TAG", "onClick:  set");
                    // The spinner gets its items only after a date has been chosen. Its selection
                    // listener then fires and sets subRoute.
                    sp2.setAdapter(new WholesaleCustomSpinnerAdapterDelivery(WholesaleDeliveryActivity.this,
                            android.R.layout.simple_list_item_1, subRouteList));
                }

            }

        };

        txtCreditStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(WholesaleDeliveryActivity.this, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });




        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the WholesaleDeliveryItems object stored as the tag of the selected row's
                // sptextView, not the item at the given position.
                selectedDealer = (WholesaleDeliveryItems) view.findViewById(R.id.sptextView).getTag();
                subRoute = selectedDealer.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WholesaleStockActivity.class));
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // Clearing and refilling keeps the same list object; clear is skipped when the
                // list is already empty.
                if (!mPrefDataList.isEmpty()){
                    mPrefDataList.clear();
                }

                mPrefDataList.addAll(deliver.getLists(WholesaleDeliveryActivity.this,subRoute,credit_start_date));
                adapterss = new WholesaleDeliveryAdapter(WholesaleDeliveryActivity.this, mPrefDataList);
                recyclerView.setAdapter(adapterss);

                Log.e("Spinners", "onCreate: "+route+subRoute+credit_start_date);
                Log.e("Spinners",""+mPrefDataList.size());
            }


        });

    }




    /**
     * Subtracts the given cartons and pieces from the stored stock of one SKU and writes both
     * values back. Stored values are parsed as doubles and truncated to int. If several rows
     * match, the last row read wins.
     */
    public void updateCurrentStock( String skuId,  int updateCtnQty,int updatePcsQty){

        Cursor currentStockCursor = resolver.query(DataContract.TblCurrentStock.CONTENT_URI, new String[]{ "pcs", "ctn"}, "sku_id = " + skuId, null, null);

        int current_pcs = 0, current_ctn = 0;

        // The projection order here is pcs, ctn, so column 1 is cartons and column 0 is pieces,
        // the reverse of getctnstocks.
        if (currentStockCursor.moveToFirst()) {
            do {
                current_ctn = (int)Double.parseDouble(currentStockCursor.getString(1));
                current_pcs= (int)Double.parseDouble(currentStockCursor.getString(0));
            } while (currentStockCursor.moveToNext());
        }


        // Cartons are subtracted without a lower bound. When current cartons are 0, the result is
        // forced to 0 and any requested carton deduction is dropped.
        if(current_ctn != 0){
            current_ctn =  current_ctn - updateCtnQty;

        }else{
            current_ctn =  0;
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }

        // A negative piece update adds pieces back even when the stored count is 0. For example,
        // current 0 with update -4 gives 4.
        if( current_pcs != 0 || updatePcsQty < 0){
            current_pcs = current_pcs - updatePcsQty;
        }else{
            current_pcs = 0;

            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();

        }
        ContentValues currentStockValue = new ContentValues();
        currentStockValue.put("ctn", current_ctn);
        currentStockValue.put("pcs", current_pcs);

        resolver.update(DataContract.TblCurrentStock.CONTENT_URI, currentStockValue, "sku_id = " + skuId, null);


    }



    /**
     * Returns 1 when every line of the order passes the stock check and 0 otherwise; only on 1 is
     * anything inserted or deducted. The same ContentValues object is reused for each line, and
     * all of its keys are overwritten on every pass.
     */
    public int insertSalesOrderLineList(  String salesOrderId,  String outletCode){
        ContentValues salesOrderLineCv = new ContentValues();
        double total_order = 0;
        List<WholesaleDeliveryDetails> arrayList = new ArrayList<>();

        arrayList = DB.getDeliveryDetailss(this, salesOrderId);
        // Each line is compared against stock as it stands before any deduction for this order.
        boolean stockAvailable = checkSkuValidation(arrayList);

        if (stockAvailable) {

            for (int i = 0; i < arrayList.size();i++){
                WholesaleDeliveryDetails order = arrayList.get(i);
                Log.e("Deliverys", "insertSalesOrderLineList: "+order.getSo_id() );
                int caseQuantity = Integer.parseInt(order.getCtnsize());
                total_order = total_order + Double.parseDouble(order.getTotalvalue());


                salesOrderLineCv.put("column_id", order.getSo_id());
                salesOrderLineCv.put("outlet_code", outletCode);
                salesOrderLineCv.put("order_id", salesOrderId);
                salesOrderLineCv.put("sku_id", order.getSkuID());
                salesOrderLineCv.put("pcs", order.getPcs());
                salesOrderLineCv.put("ctn", order.getCtn());
                salesOrderLineCv.put("price", order.getTotalvalue());
                salesOrderLineCv.put("is_synced", "1");


                resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI, salesOrderLineCv);
                int ctnOrder = Integer.parseInt(order.getCtn());
                int pcsOrder = Integer.parseInt(order.getPcs());
                // Index 1 of the "ctn_#_pcs" string is pieces. It is read after the insert but
                // before this line's own stock update.
                int stockPcs = (int) Double.parseDouble(getctnstocks(order.getSkuID()).split("_#_")[1]);
                // When the pieces ordered exceed loose stock, enough cartons are broken to cover
                // the shortfall, using ceiling division. For example, with case size 12, 20 pieces
                // ordered and 5 in stock, the shortfall is 15, so (15+11)/12 = 2 cartons. The
                // piece update is then 20-24 = -4, which leaves 5+4 = 9 loose pieces. caseQuantity
                // must be non-zero whenever this branch is taken.
                int breakCtn = pcsOrder > stockPcs ? (pcsOrder - stockPcs + caseQuantity - 1) / caseQuantity : 0;
                updateCurrentStock(order.getSkuID(), ctnOrder + breakCtn, pcsOrder - breakCtn * caseQuantity);
                Log.e("Deliverys", "insertSalesOrderLineList: "+salesOrderLineCv );

            }


            // The order status is updated only when the summed line values are positive.
            if(total_order > 0){
                DB.UpdateStatus(String.valueOf(salesOrderId),String.valueOf(total_order));
            }
            return 1;

        }else {
           return 0;
        }


    }



    @Override
    protected void onResume() {
        super.onResume();
        mPrefDataList = deliver.getLists(WholesaleDeliveryActivity.this,subRoute,credit_start_date);
        adapterss = new WholesaleDeliveryAdapter(WholesaleDeliveryActivity.this, mPrefDataList);
        recyclerView.setAdapter(adapterss);
        adapterss.notifyDataSetChanged();

    }
    /**
     * The system back key sends the whole task to the background instead of closing this screen.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
    /**
     * Used by the on-screen back icon; it runs the normal back behaviour, which closes the
     * activity.
     */
    public void actionForBackPress() {
        super.onBackPressed();
    }

    /**
     * Returns cartons and pieces joined as "ctn_#_pcs" for the last matching stock row. With no
     * row, it returns "_#_".
     */
    public String getctnstocks(String skuId) {
        String[] args = {"ctn","pcs"};
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, args, "sku_id=" + skuId, null, null);
        String ctnStock = "",pcsStocks="";
        if (cursor.moveToFirst()) {
            do {
                ctnStock= cursor.getString(0);
                pcsStocks=cursor.getString(1);
            } while (cursor.moveToNext());
        }
        return ctnStock + "_#_" + pcsStocks;
    }


    private boolean checkSkuValidation( List<WholesaleDeliveryDetails> allDetails) {
        for (int i = 0; i < allDetails.size();i++){
            WholesaleDeliveryDetails order = allDetails.get(i);
            Log.e("Deliverys", "insertSalesOrderLineList: "+order.getSo_id() );

            String stocks = getctnstocks(order.getSkuID());
            String[] perStocks = stocks.split("_#_");
            // Java's split drops trailing empty parts: "_#_" yields an empty array and "5_#_"
            // yields one part. So a missing stock row or an empty pieces value fails the check.
            if (perStocks.length < 2) {
                return false;
            }

            int ctnorder = Integer.parseInt(order.getCtn());
            int pcsorder = Integer.parseInt(order.getPcs());

            int ctnsize = Integer.parseInt(order.getCtnsize());
            int currentStockCtns = (int) Double.parseDouble(perStocks[0]);
            int currentStockpcs = (int) Double.parseDouble(perStocks[1]);
            // Both sides are compared in pieces. For example, with case size 12, a stock of 3
            // cartons and 5 pieces is 41, and an order of 2 cartons and 20 pieces is 44, so the
            // order is rejected.
            int totalStockQuantity = ctnsize * currentStockCtns + currentStockpcs;
            int totalOrderQuantity = ctnsize * ctnorder + pcsorder;


            if (totalStockQuantity < totalOrderQuantity) {
                return false;
            }
        }

        return true;
    }


}
