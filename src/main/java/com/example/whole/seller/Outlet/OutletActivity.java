/*
 * Lists today's route outlets by name and code, queried from the tbldTodaysRoute provider for rows
 * whose todaysDate equals the current date. Tapping an outlet opens OutletDetailsActivity with its
 * code, and the floating button opens NewOutletActivity. The list is loaded once in onCreate, so
 * outlets added elsewhere appear only when the activity is created again. System Back moves the
 * task to the background, while the back image runs the superclass Back behavior.
 */
package com.example.whole.seller.Outlet;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.whole.seller.Outlet.Adapter.OutletAdapter;
import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;

import java.util.ArrayList;
import java.util.List;

public class OutletActivity extends AppCompatActivity {
    ListView outlet;
    List<OutletDetails> lists;
    OutletAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet);
        lists = new ArrayList<>();
        outlet = findViewById(R.id.listview);
        // Must run after the ListView is found, because outlet() attaches the adapter to it.
        outlet();
        final ImageView backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionForBackPress();
            }
        });
        FloatingActionButton add = findViewById(R.id.addOutlet);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletActivity.this.getApplicationContext(),NewOutletActivity.class);
                startActivity(intent);

            }
        });

        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes back as an OutletDetails from lists. The "outletName" extra
                // actually carries the outlet code, which OutletDetailsActivity reads under that
                // same key.
                OutletDetails mSelectedStore = (OutletDetails) outlet.getItemAtPosition(position);
                Intent intent = new Intent(OutletActivity.this.getApplicationContext(),OutletDetailsActivity.class);
                intent.putExtra("outletName",mSelectedStore.getOutletCode());
                startActivity(intent);

            }

        });
    }

    public void outlet(){
        ContentResolver resolver = getContentResolver();
        String[] projection ={ "outlet_name",
                "outlet_code"
        };


        Cursor outletCursor = resolver.query(
                DataContract.tbldTodaysRoute.CONTENT_URI,
               projection,
                "todaysDate= '"+ SSCalendar.getCurrentDate()+ "'",
                null,
                null
        );
        // With no rows the list stays empty, and the adapter is still attached and shows nothing.
        if(outletCursor.moveToFirst())
        {
            do {
                // Columns are read by position, following the projection order.
                String outletName = outletCursor.getString(0);
                String outletCode = outletCursor.getString(1);

                OutletDetails outletDetails = new OutletDetails(
                        outletName,outletCode
                );

                lists.add(outletDetails);

            } while (outletCursor.moveToNext());
        }

        Context context = getApplicationContext();
        adapter= new OutletAdapter(context,R.id.listView,lists);
        outlet.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }
    public void actionForBackPress() {
        // Calls the superclass Back handling, skipping this class's override so the activity
        // closes normally.
        super.onBackPressed();
    }
}
