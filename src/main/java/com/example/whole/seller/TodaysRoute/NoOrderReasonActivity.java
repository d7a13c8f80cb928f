/*
 * Shows a dialog-sized screen where the seller picks a no-order reason and types a comment.
 * Reasons are read from the provider's exception table into a spinner. The spinner listener stores
 * the chosen item in selectedDealer, and the button handler reads it. On submit the handler calls
 * SalesModel, writes the comment and reason id into ExceptionSesssion, inserts an exception record
 * keyed by a unique number, then opens TodaysRouteList and finishes.
 */
package com.example.whole.seller.TodaysRoute;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.whole.seller.DB_Models.ExceptionModel;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.ItemsDamage;
import com.example.whole.seller.TodaysRoute.Models.SalesModel;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;

import java.util.ArrayList;
import java.util.List;

public class NoOrderReasonActivity extends AppCompatActivity {

    EditText ed;
    Button btn;
    ContentResolver resolver;
    List<ItemsDamage> routetList;
    EmployeeDetails ED;
    SalesModel salesmodel;

    Spinner sp;
    /**
     * The reason item picked in the spinner; only the selection listener sets it, and it stays
     * null until that listener has run.
     */
    ItemsDamage selectedDealer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_order_reason);



        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width=dm.widthPixels;
        int height=dm.heightPixels;

        // Shrinks the window to 80% of the screen width and 40% of its height; on a 1080x1920
        // display that is 864x768 pixels.
        getWindow().setLayout((int)(width*.8),(int)(height*.4));
        ED=new EmployeeDetails(getApplicationContext());
         salesmodel=new SalesModel(getApplicationContext().getContentResolver(),getApplicationContext());




        sp =(Spinner)findViewById(R.id.nor);
        ed =(EditText)findViewById(R.id.otherComment);
        btn=(Button)findViewById(R.id.addBtn);

        routetList = new ArrayList<>();
        resolver=getContentResolver();

        // The projection order sets the cursor indexes below: index 0 is exception_name and index
        // 1 is column_id.
        String[]RouteColumns={"exception_name","column_id"};

        Cursor cursor=resolver.query(DataContract.tblddexecption.CONTENT_URI,RouteColumns,null,null,null);
        // moveToFirst returns false on an empty table, so the list and the spinner stay empty.
        if (cursor.moveToFirst()) {
            do {

                String routeName = cursor.getString(1);
                String distributorName = cursor.getString(0);

                Log.e("skuBRand", "onCreate: "+distributorName+routeName );

                // Each ItemsDamage gets the column_id first and the exception_name second, despite
                // the local names.
                routetList.add(new ItemsDamage(routeName,distributorName));

            } while (cursor.moveToNext());

        }

        CustomSpinnerAdapter routeAdapter = new CustomSpinnerAdapter(NoOrderReasonActivity.this, android.R.layout.simple_spinner_item, routetList);
        sp.setAdapter(routeAdapter);

        try {
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Takes the chosen item from the tag on the row's sptextView view, not
                        // from routetList by position; if that lookup throws, selectedDealer keeps
                        // its earlier value.
                        selectedDealer = (ItemsDamage) view.findViewById(R.id.sptextView).getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("DamaageNames", "onItemSelected: "+ selectedDealer.getDamageName()+ selectedDealer.getColumn_id());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }


        // Looks up the same addBtn view already held in btn.
        Button close = (Button)findViewById(R.id.addBtn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salesmodel.UpdateNoOrderReasons(getApplicationContext());
                ExceptionSesssion exp = new ExceptionSesssion(getApplicationContext());
                // The comment and reason id go into the session before the exception record is
                // inserted.
                exp.setCOMMENTS(ed.getText().toString());
                exp.setEXP_ID(selectedDealer.getColumn_id());
                new ExceptionModel(resolver, getApplicationContext()).insertException(Maths.getUniqueNumber());

                Intent intent=new Intent(getApplicationContext(),TodaysRouteList.class);
                startActivity(intent);
                // Finishing removes this dialog from the back stack, so Back from the route list
                // does not return here.
                finish();

            }
        });


    }
}
