/*
 * Screen that sums up today's route as a single row. onCreate sets up the RecyclerView and the
 * back button and stores the ContentResolver, then calls RouteNumber, which needs that resolver to
 * be set already. RouteNumber reads today's rows, counts them and hands a one-item Route list to
 * COM_RouteAdapter.
 */
package com.example.whole.seller.Compititor;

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

public class COM_outletListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ContentResolver resolver;
    List<Route> routetList;
    String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_route);
        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        routetList = new ArrayList<>();
        ImageView ImageBack = (ImageView) findViewById(R.id.backBtn);
        ImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        resolver = getContentResolver();
        RouteNumber();
    }

    /**
     * Exactly one Route is added, whatever the row count: word keeps the route of the last row
     * read and i counts the rows. For example, routes A, A, B give Route("B", 3), and no rows give
     * Route(null, 0), because word starts out null.
     */
    public void RouteNumber() {
        int i = 0;

        // The date filter is built by putting SSCalendar.getCurrentDate() directly into the
        // selection string, with no bound arguments.
        Cursor cursor = resolver.query(
                DataContract.tbldTodaysRoute.CONTENT_URI,
                new String[]{
                        "route",
                        "market_code",
                },"todaysDate= '" + SSCalendar.getCurrentDate() + "'"

                ,
                null, null);
        if (cursor.moveToFirst()) {
            do {
                word = cursor.getString(0);
                String word2 = cursor.getString(1);

                Log.e("TodaysRouteList", "onCreate: " + word + word2);
                i++;

            } while (cursor.moveToNext());
        }
        routetList.add(new Route(word, i));
        Log.e("ss", "onCreate: " + routetList.size());
        // The application context is passed, which is why the adapter's click uses
        // FLAG_ACTIVITY_NEW_TASK.
        COM_RouteAdapter adapter = new COM_RouteAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }
}
