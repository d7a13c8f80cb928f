/*
 * Builds one summary row for today's routes and hands it to OutletVerifyRouteAdapter, whose tap
 * opens the outlet verification screen. RouteNumber reads today's route rows through the content
 * provider, counts them, and takes the route name from the last row read.
 */
package com.example.whole.seller.outletVerify;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.RouteModel.Route;

import java.util.ArrayList;
import java.util.List;

public class outletListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<Route> routetList;
    ContentResolver resolver;
    String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_route);

        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        routetList = new ArrayList<>();

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        resolver = getContentResolver();
        // Must run after resolver is set, because RouteNumber queries through it.
        RouteNumber();


    }


    /**
     * Example: three rows for today named A, A and B give one Route("B", 3). With no rows, word
     * keeps its previous value (null on the first run) and the count is 0, yet a row is still
     * added.
     */
    public void RouteNumber() {
        String[] calculate = new String[]{
                "route",
                "market_code"

        };

        Cursor cursor = resolver.query(DataContract.tbldTodaysRoute.CONTENT_URI,
                calculate,
                "todaysDate= '" + SSCalendar.getCurrentDate() + "'",
                null,
                null
        );
        int RouteNo = 0;
        if (cursor.moveToFirst()) {
            do {

                 // Each row overwrites word, so only the last row's route name survives.
                 // market_code is read only for logging.
                 word = cursor.getString(0);
                String code = cursor.getString(1);
                Log.e("TodaysRouteList", "onCreate: "+word+code );

                RouteNo = RouteNo + 1;
            } while (cursor.moveToNext());
        }
        routetList.add(new Route(word, RouteNo));
        Log.e("ss", "onCreate: "+ routetList.size());
        // The application context passed here is not an activity, so the adapter's startActivity
        // depends on its NEW_TASK flag.
        OutletVerifyRouteAdapter adapter = new OutletVerifyRouteAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // System back only moves the task to the background, so the back button's finish() is what
        // closes this screen.
        moveTaskToBack(false);
    }
}
