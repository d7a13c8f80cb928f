/*
 * Lists today's outlets in a ListView through Verify_Adapter. onCreate creates the list and finds
 * the ListView first, and only then calls outlet(), because outlet() fills lists and sets the
 * adapter on that view. outlet() reads the outlet columns of today's rows in the today's-route
 * table into OutletDetails objects. Tapping an item opens CompititorActivity with the outlet name
 * in the "out" extra.
 */
package com.example.whole.seller.Compititor;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.outletVerify.Verify_Adapter;

import java.util.ArrayList;
import java.util.List;

public class listActivity extends AppCompatActivity {
    ListView outlet;
    Verify_Adapter adapter;
    List<OutletDetails> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_verify);

        TextView headgfg = findViewById(R.id.logo);
        headgfg.setText("Outlet List");
        lists = new ArrayList<>();
        ImageView ImageBack = (ImageView) findViewById(R.id.backBtn);
        ImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        outlet = findViewById(R.id.listview);
        // Must come after findViewById and the creation of lists, since outlet() uses both.
        outlet();
        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's element at that index, which is an
                // OutletDetails built in outlet().
                OutletDetails stu = (OutletDetails) outlet.getItemAtPosition(position);
                Log.e("ss", "onItemClick: " + stu.getOutletName());
                Intent intent = new Intent(getApplicationContext(),CompititorActivity.class);
                intent.putExtra("out",stu.getOutletName());
                startActivity(intent);
            }
        });

    }

    public void outlet() {
        ContentResolver resolver = getContentResolver();
        Cursor cursor1 = resolver.query(
                DataContract.tbldTodaysRoute.CONTENT_URI,
                new String[]{
                        "outlet_name",
                        "outlet_code"

                },
                "todaysDate= '" + SSCalendar.getCurrentDate() + "'",

                null, null);
        if (cursor1.moveToFirst()) {
            do {
                // Both constructor arguments are taken from column 0, outlet_name, so outlet_code
                // is queried but not read.
                lists.add(new OutletDetails(cursor1.getString(0), cursor1.getString(0)

                ));

            } while (cursor1.moveToNext());
        }
        // When no rows match today's date, the adapter is given an empty list.
        adapter = new Verify_Adapter(getApplicationContext(),R.id.listView,lists);
        outlet.setAdapter(adapter);
    }
}
