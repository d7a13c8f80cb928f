/*
 * Shows the delivery detail lines for a chosen date and lets the user tick lines and save them.
 * The date picked in the dialog is kept as a yyyy-MM-dd string; the Search button and onResume
 * both query WholesaleDeliveryModelsDB with it and swap in a new WholesaleDeliveryDetailsAdapter.
 * Save runs only with an active network connection and writes each ticked line through
 * insertWholesalerData. The list field is shared between the loading code and the save handler,
 * which iterates whatever list was loaded last.
 */
package com.example.whole.seller.WholeSaleDelivery;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.WholeSaleDelivery.Adapters.WholesaleDeliveryDetailsAdapter;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryDetails;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryModelsDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WholesaleSingleDeliveryActivity extends AppCompatActivity {
    TextView txtCreditStartDate;
    RecyclerView recyclerView;
    List<WholesaleDeliveryDetails> wholesaleDeliveryDetailsList;
    WholesaleDeliveryDetailsAdapter DDA;
    WholesaleDeliveryModelsDB DB;
    Context mContext;
    String code;
    /**
     * Starts as the pattern text itself, which onDateSet treats as "no date chosen"; onResume
     * queries with this value before the user picks any date.
     */
    String credit_start_date="yyyy-MM-dd";
    DBHandler mOpenHelper;
    ContentResolver resolver;
    Button search;

    private static final String TAG = WholesaleSingleDeliveryActivity.class.getCanonicalName();


    /**
     * Back sends the whole task to the background instead of closing this screen; only the back
     * icon calls finish.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_delivery);
        ImageView b=(ImageView)findViewById(R.id.backBtn);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtCreditStartDate=(TextView) findViewById(R.id.txtCreditStartDate);
        search=(Button)findViewById(R.id.SearchID);
        // The application context is kept for the database helper, the connectivity lookup and
        // toasts, so they do not hold onto this activity.
        mContext = getApplicationContext();
        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DB = new WholesaleDeliveryModelsDB(getContentResolver(), mContext);
        resolver = getApplicationContext().getContentResolver();

        // One Calendar feeds both the dialog's initial date and the listener's result, so
        // reopening the picker starts at the last chosen date.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener pickerStartDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String text = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(text, Locale.US);
                // MONTH is zero-based in Calendar, so monthOfYear 0 is written as "01" in the
                // formatted string.
                credit_start_date = sdf.format(myCalendar.getTime());
                txtCreditStartDate.setText(credit_start_date);

               
                Log.e("aaasss", "onDateSet: "+txtCreditStartDate );
                if (credit_start_date.equals("yyyy-MM-dd")) {
                    Log.e("TAG", "onClick: not set");

                } else {
                    Log.e("TAG", "onClick:  set");
                }
            }
        };
        txtCreditStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the activity as context, not mContext, because a dialog must be attached
                // to a window.
                new DatePickerDialog( WholesaleSingleDeliveryActivity.this, pickerStartDate, myCalendar.get(myCalendar.YEAR), myCalendar.get(myCalendar.MONTH), myCalendar.get(myCalendar.DAY_OF_MONTH)).show();
            }
        });

        Button b1=(Button)findViewById(R.id.saveID);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // The "Internet is not available" toast appears only when there is no active
                // network at all; a network that exists but is not connected leads to no action.
                if (networkInfo != null)
                {
                    if (networkInfo.isConnected())
                    {
                        // Relies on onResume having loaded the list already, which happens before
                        // any click can arrive.
                        for (WholesaleDeliveryDetails WDD : wholesaleDeliveryDetailsList) {
                            if (WDD.isSelected()) {
                                DB.insertWholesalerData(WDD.getSo_id(), WDD.getOrderQty(), mContext, WDD.getTotalvalue());
                                Log.e("checkbox", "onClick: " + WDD.getId());
                                // finish() does not stop the loop, so every selected line is still
                                // inserted; the screen closes once the handler returns.
                                finish();
                            }
                        }
                    }
                }
                else
                {
                    Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();
                }

            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("testDate",credit_start_date);
                // Reloads for the currently chosen date and replaces the adapter, discarding any
                // ticks made on the previous list.
                wholesaleDeliveryDetailsList= DB.getWholesalesDetails(WholesaleSingleDeliveryActivity.this,credit_start_date);
                DDA = new WholesaleDeliveryDetailsAdapter(WholesaleSingleDeliveryActivity.this,wholesaleDeliveryDetailsList);
                recyclerView.setAdapter(DDA);
            }
        });


    }
    /**
     * Copies every line of the order whose id came in as the "__Id" extra into the
     * delivery-order-complete table, marked order_id "0" and is_synced "0". One ContentValues is
     * reused, and each pass overwrites the same keys before its insert.
     */
    public void insertSalesOrderLineList()
    {
        ContentValues val=new ContentValues();
        List<WholesaleDeliveryDetails> deliveryd=new ArrayList<>();
        deliveryd=DB.getDeliveryDetailss(this,getIntent().getExtras().getString("__Id"));

        for (int i=0;i<deliveryd.size();i++)
        {
            WholesaleDeliveryDetails del=deliveryd.get(i);
            val.put("column_id",del.getSo_id());
            val.put("outlet_code",code);
            val.put("order_id","0");
            val.put("sku_id",del.getSkuID());
            val.put("pcs",del.getPcs());
            val.put("ctn",del.getCtn());
            val.put("price",del.getTotalvalue());
            val.put("is_synced","0");
            resolver.insert(DataContract.tbld_delivery_order_complete.CONTENT_URI,val);


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Reloading here picks up changes made in WholesaleDeliveryEditActivity when the user
        // returns from it.
        wholesaleDeliveryDetailsList= DB.getWholesalesDetails(this,credit_start_date);
        DDA = new WholesaleDeliveryDetailsAdapter(this,wholesaleDeliveryDetailsList);
        recyclerView.setAdapter(DDA);
    }
}
