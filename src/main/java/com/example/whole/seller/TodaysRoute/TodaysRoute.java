/*
 * Lists today's routes in a RecyclerView, one row per route with its outlet count. onCreate runs
 * four steps in a fixed order: create state, set the layout and views, attach the back-image
 * listener, then run RouteNumber. RouteNumber groups the route_outlet table by route with a raw
 * SQL query and builds Route items for the adapter. System back moves the task to the background,
 * while the back image finishes through the superclass back handler.
 */
package com.example.whole.seller.TodaysRoute;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.TodaysRoute.RouteAdapter.RouteAdapter;
import com.example.whole.seller.TodaysRoute.RouteModel.Route;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

public class TodaysRoute extends AppCompatActivity {

    String word;
    RecyclerView recyclerView;
    DBHandler mOpenHelper;
    ContentResolver resolver;
    EmployeeDetails es;
    private ImageView ivBack;

    private List<Route> routetList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView sets the layout and finds ivBack before initListener uses it,
        // and RouteNumber needs the RecyclerView and the list made earlier.
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {


        es=new EmployeeDetails(getApplicationContext());
        routetList = new ArrayList<>();
        resolver=getContentResolver();

    }

    private void initView() {
        setContentView(R.layout.activity_todays_route);
        recyclerView = (RecyclerView)findViewById(R.id.recylcerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        ivBack = (ImageView)findViewById(R.id.backBtn);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionForBackPress();
            }
        });
    }

    private void initFunctionality() {

        RouteNumber();
    }




    public void RouteNumber(){

        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Returns one row per distinct route with its outlet count; route R1 with three rows gives
        // R1, 3 and the market_code of one of those rows, as SQLite picks a bare column from the
        // group.
        String mSqlCreateTodayOutlet = " SELECT route,count(route) as outletno,market_code  from route_outlet  where 1  group by route ";
        Cursor cr=db.rawQuery(mSqlCreateTodayOutlet,null);
        if (cr.moveToFirst()) {
            do {
                word = cr.getString(0);
                String  outlets_no = cr.getString(1);
                String  market= cr.getString(2);


                Log.e("TodaysRouteList", "onCreate: "+word+"-"+outlets_no);
                // The count comes back as text and is parsed to int for the Route.
                Route ri=new Route(word,Integer.parseInt(outlets_no),market);
                routetList.add(ri);
                // Overwritten on each row, so after the loop it holds the last route's name, not
                // its market code.
                es.setmarket_Code(word);
                Log.e("ss", "onCreate: "+routetList.size());
                // A new adapter is set for each row, so the one left after the loop holds the
                // whole list.
                RouteAdapter dc=new RouteAdapter(this,routetList);
                recyclerView.setAdapter(dc);
            } while (cr.moveToNext());

        }


    }



    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }

    public void actionForBackPress() {
        // Calls the superclass back handler directly, skipping the override above, so this
        // activity finishes.
        super.onBackPressed();
    }
}
