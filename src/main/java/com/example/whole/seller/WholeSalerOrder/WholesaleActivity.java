/*
 * Lists wholesale orders for one chosen order date and opens a detail screen for a tapped order.
 * onCreate wires the back button and list taps, and initListiner wires the date picker and the
 * search button. GoodList queries the wholesale-order provider for rows whose order_date equals
 * credit_start_date and rebuilds the list adapter from goodlist. onResume and the search button
 * both empty goodlist before calling GoodList, so rows do not pile up across reloads. Until a date
 * is picked, the filter uses the initial value of credit_start_date.
 */
package com.example.whole.seller.WholeSalerOrder;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.WholeSalerOrder.Adapter.WholesaleListViewAdapter;
import com.example.whole.seller.WholeSalerOrder.Model.WholesaleListViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WholesaleActivity extends AppCompatActivity {
    List<WholesaleListViewModel> goodlist;
    WholesaleListViewAdapter adapter;
    ListView goodsView;

    Button search;
    TextView txtCreditStartDate;
    /**
     * Holds the selected date as text in yyyy-MM-dd form. It starts as the pattern text itself,
     * which onDateSet compares against to tell whether a date has been set.
     */
    String credit_start_date="yyyy-MM-dd";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_order);
        goodlist = new ArrayList<WholesaleListViewModel>();

        ImageView imageView = findViewById(R.id.backBtn);
        txtCreditStartDate=findViewById(R.id.txtCreditStartDate);
        search=findViewById(R.id.SearchID);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WholesaleActivity.this,MainMenuActivity.class);
                // CLEAR_TOP finishes any activities above an existing main menu instance in the
                // task instead of stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        goodsView = (ListView) findViewById(R.id.listview);
        goodsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The three extras put here are read by WholesaleEditActivity under the same keys,
                // and "id" becomes its sales_order_id filter on order lines.
                WholesaleListViewModel object = (WholesaleListViewModel) goodsView.getItemAtPosition(position);
                Intent details = new Intent(getApplicationContext(), WholesaleEditActivity.class);
                details.putExtra("wholesaleName",object.getWholesaleName());
                details.putExtra("id",object.getPO_id());
                details.putExtra("column_id",object.getColId());

                startActivity(details);
            }
        });




        initListiner();


    }
    private void initListiner() {
        // One Calendar is shared by the listener and the dialog, so reopening the picker starts at
        // the last chosen date rather than the current one.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, matching Calendar.MONTH, and the formatter prints it
                // one-based, so index 2 becomes "03".
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                // Locale.US fixes the digits and pattern output so the filter text does not depend
                // on the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                credit_start_date=sdf.format(myCalendar.getTime());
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
                new DatePickerDialog(WholesaleActivity.this, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });




        // Searching only reloads the list; the date filter is whatever the picker last set.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GoodList appends to goodlist, so it must be emptied first or the previous
                // results would stay in the list.
                if (!goodlist.isEmpty()) {
                    goodlist.clear();

                }

                GoodList();



            }
        });
    }
    public void GoodList() {


        final ContentResolver r = getContentResolver();
        String PROJECTION[] = {"order_date","dbhouse_name", "outlet_name","order_qty","sales_order_id","column_id","outlet_owner_id","status","status_id"};

        // Rows come back ordered by column_id descending, and the cursor columns follow
        // PROJECTION, so indexes 0 to 8 below map to those names in order.
        final Cursor cursor = r.query(DataContract.tbldWholesaleOrder.CONTENT_URI, PROJECTION, "order_date = ?", new String[]{credit_start_date},"column_id DESC");


        // moveToFirst is false for an empty result, which leaves goodlist empty and the list blank
        // once the adapter is set.
        if (cursor.moveToFirst()) {
            do {
                String date = cursor.getString(0);
                String wholesaleName = cursor.getString(1);
                String outletName = cursor.getString(2);
                String total = cursor.getString(3);
                String po_id = cursor.getString(4);
                String col_id = cursor.getString(5);
                String outlet_onwer = cursor.getString(6);
                String status = cursor.getString(7);
                String status_id = cursor.getString(8);
                goodlist.add(new WholesaleListViewModel(date,wholesaleName,outletName,total,po_id,col_id,outlet_onwer,status,status_id));


            } while (cursor.moveToNext());
        }

        // A new adapter is built on every reload rather than refreshing the old one.
        adapter = new WholesaleListViewAdapter(getApplicationContext(), R.layout.whole_sale_order_list, goodlist);
        goodsView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the initial load; it also reloads
        // when the user returns from the edit screen.
        if (!goodlist.isEmpty()){

            goodlist.clear();

        }
        GoodList();

    }
    @Override
    public void onBackPressed() {
        // With false, moveTaskToBack only sends the task to the background when this activity is
        // the task root, and the activity is not finished.
        super.moveTaskToBack(false);
    }
}
