/*
 * Shows the outlets on today's route for the market code saved under "route_nm" in "MyPref", with
 * a summary of today's activity: scheduled calls, memos, outlets without orders, pending outlets,
 * cases and pieces ordered, order lines, strike rate and lines per call. Most figures come from
 * the today's-route content provider, and the rest from raw SQL on the order tables opened through
 * DBHandler. onCreate fixes the order: preferences, views, listeners, line count, outlet list,
 * counters, then strike rate. Strike rate reads the scheduled-call count from a TextView that
 * saveAllthedata fills. The search box and the outlet spinner refill one shared list that the
 * RecyclerView adapter holds. onResume recomputes the counters and clears several preference
 * files.
 */
package com.example.whole.seller.TodaysRoute;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.Outlet.Adapter.CustomSpinnerForChannel;
import com.example.whole.seller.Outlet.Adapter.CustomSpinnerForGrade;
import com.example.whole.seller.Outlet.Adapter.OutletChannel;
import com.example.whole.seller.Outlet.Adapter.OutletGrade;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.RouteAdapter.RouteListAdapter;
import com.example.whole.seller.TodaysRoute.RouteModel.RouteList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Activity for today's route screen; onBackPressed sends the task to the background, and only the
 * back image finishes the activity.
 */
public class TodaysRouteList extends AppCompatActivity {

    /**
     * Backing list of the route adapter; every filter clears and refills this same list in place
     * so that notifyDataSetChanged shows the new rows.
     */
    List<RouteList> routetList;
    /**
     * Filled by loadChannel; its indexes match the channel spinner positions because the spinner
     * adapter is built from this list.
     */
    List<OutletChannel> outletChannelList;
    /**
     * Filled by loadVpo; its indexes match the spinner positions in the same way as the channel
     * list.
     */
    List<OutletGrade> outletGradeList;
    Spinner spinOutlet;
    Spinner spinChannelVpo;
    RouteListAdapter adapter;
    DBHandler mOpenHelper;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ImageView back;
    /**
     * Market code used in every where clause; it is an empty string when "route_nm" is not stored.
     */
    String routeId;
    /**
     * Scratch fields overwritten for each cursor row, so after a load they hold the values of the
     * last row read.
     */
    String routlist;
    String pcs,ctn;
    TextView ScheduleCall,total_pcs,pending,memo,total_ctn,NotOrdered,todaysLinesView,StrikeRate,lpscCoverageView,SubRoute;
    /**
     * After loadRoutesList this holds the route of the last row, which becomes the sub-route
     * label.
     */
    String SubRoutes;
    private SearchManager searchManager;
    private SearchView searchView;
    private OutletChannel selectedOutletChannel;
    private List<PrefData> noOfSkuList;
    double totalSkuValue = 0;
    String outletcode;
    String status;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();
        loadRoutesList();
        saveAllthedata();
        LPSD();
    }

    /**
     * Creates the empty lists and reads the market code before any view or query uses them.
     */
    private void initVariable() {
        routetList = new ArrayList<RouteList>();
        outletChannelList = new ArrayList<OutletChannel>();
        outletGradeList = new ArrayList<OutletGrade>();
        noOfSkuList = new ArrayList<PrefData>();
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();
        routeId = prefs.getString("route_nm","");
    }

    private void initView() {

        setContentView(R.layout.activity_route_list);

        // Wires the SearchView to this activity's searchable configuration; the maximum width lets
        // it stretch across the toolbar.
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) findViewById(R.id.outlet_search);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        ScheduleCall = (TextView)findViewById(R.id.txtTotalRetail);
        total_pcs = (TextView)findViewById(R.id.txtCoverage);
        total_ctn = (TextView)findViewById(R.id.txtNotOrdered);
        memo = (TextView)findViewById(R.id.txtVisitedRetail);
        pending = (TextView)findViewById(R.id.txtPending);
        NotOrdered = (TextView)findViewById(R.id.txtOrder);
        todaysLinesView=(TextView)findViewById(R.id.txtCPR);
        StrikeRate=(TextView)findViewById(R.id.StrikeRteID);
        lpscCoverageView=(TextView) findViewById(R.id.LPSCID);
        SubRoute=(TextView)findViewById(R.id.subRoute);

        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        // Fixed size is allowed because the RecyclerView's own size does not change with its item
        // count.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter keeps a reference to routetList, so changes made to the list reach the
        // screen after a notify call.
        adapter = new RouteListAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);

        spinOutlet = (Spinner) findViewById(R.id.spinOutletSearch);
        spinChannelVpo = (Spinner)findViewById(R.id.spinChannelVpo);

        back = (ImageView)findViewById(R.id.backBtn);
    }


    /**
     * Shows the count of today's order lines from countTodaysOrderLines; it is set once, in
     * onCreate.
     */
    private void initFunctionality() {
        int count=countTodaysOrderLines();
        todaysLinesView.setText(String.valueOf(count));
    }

    /**
     * Lines per successful call. It counts today's planned order lines in this market whose outlet
     * is on today's route and whose SKU has a unit size. It then divides by Memo(), for example 12
     * lines over 4 memos gives 3.
     */
    private  void showLpsc(){

        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Grouping by t2.id gives one row per order line, so an outlet that appears more than once
        // in today's routes does not count a line twice.
        String query2 = " SELECT t3.sku_name,t8.outlet_name,t2.total_billed_amount,\n" +
                "                                                              ( sum(quantity_ordered )  / ctn_size ) as quantity_ordered_case,\n" +
                "                                                              ( sum(quantity_ordered )  % ctn_size ) as quantity_ordered_pcs\n" +
                "                                                               from TBLT_SALES_ORDER_LINE as t2\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   \n" +
                "                                                               inner join  tbl_sku as t3 on t2.sku_id = t3.sku_id\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tinner join TBLT_SALES_ORDER as t7 on t7.so_id=t2.so_id\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tinner join TBL_TODAYS_ROUTES as t8 on t8.outlet_id = t7.outlet_id\n" +
                "                                                               inner JOIN ( SELECT sku_id, max(qty) as ctn_size  FROM tbl_sku_mou group by sku_id)  as t5 on t2.sku_id = t5.sku_id\n" +
                "                                                               WHERE t7.planned_order_date = '" + SSCalendar.getCurrentDate() + "' AND t7.market_id = '" + routeId + "'\n" +
                "                                                               group by t2.id";
        Cursor cursor2 = db.rawQuery(query2, null);
        Log.e("Query", "SkuReport: " + query2);
        // Only the row count is used; the selected columns are never read.
        boolean flag2 = cursor2.moveToFirst();
        double lpscCount = 0;

        if (flag2) {
            do {
                lpscCount++;

            } while (cursor2.moveToNext());
        }
        cursor2.close();

        // lines per successful call: order lines divided by the number of memos
        double lpCium2 =Memo(),mor;
        // A zero in either count shows 0 instead of dividing.
        if (lpscCount==0||lpCium2==0)
            mor=0;

        else
            mor=lpscCount/lpCium2;


        // "##.##" keeps at most two decimals with no trailing zeros, so 10/3 shows "3.33" and 3.0
        // shows "3".
        String lpsc=new DecimalFormat("##.##").format(mor);
        lpscCoverageView.setText(String.valueOf(lpsc));
    }



    private void initListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.clear();

                TodaysRouteList.this.finish();
            }
        });

        // Submitting and typing both run the adapter's filter on the current list; returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });


        // Spinner positions: 0 shows all outlets sorted by route, 1 shows location-verified
        // outlets by verification date, 2 shows outlets with vesicular = 1, 3 filters by channel
        // and 4 filters by grade. Positions 3 and 4 show a second spinner.
        spinOutlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        spinChannelVpo.setVisibility(View.GONE);

                        // Cleared first because loadRoutesList appends to the list and does not
                        // replace it.
                        if(!routetList.isEmpty()){
                            routetList.clear();
                        }

                        loadRoutesList();
                        // Sorts the list in place after it is loaded, then the notify below
                        // redraws it.
                        alphabeticalSearch(routetList);

                        Log.e("ss", "onCreate: " + routetList.size());
                        adapter.notifyDataSetChanged();
                        break;

                    case 1:
                        spinChannelVpo.setVisibility(View.GONE);
                        if(!routetList.isEmpty()){
                            routetList.clear();
                        }
                        // Sorted by loc_verified_date ascending through the provider's sort
                        // argument.
                        routetList.addAll(verificatonAndCoolerWiseSearch("is_location_verified =1 ", "loc_verified_date ASC "));
                        Log.e("ss", "onCreate: " + routetList.size());
                        adapter.notifyDataSetChanged();
                        break;

                    case 2:
                        spinChannelVpo.setVisibility(View.GONE);
                        if(!routetList.isEmpty()){
                            routetList.clear();
                        }

                        routetList.addAll(verificatonAndCoolerWiseSearch("vesicular =1 ", null));
                        Log.e("ss", "onCreate: " + routetList.size());
                        adapter.notifyDataSetChanged();
                        break;

                    case 3:
                        spinChannelVpo.setVisibility(View.VISIBLE);
                        loadChannel();
                        // A new listener replaces the previous one on the shared second spinner
                        // each time position 3 is picked.
                        spinChannelVpo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 of the second spinner is skipped, so the list keeps
                                // what it showed before.
                                if(position!=0){
                                    if(!routetList.isEmpty()){
                                        routetList.clear();
                                    }
                                    // The channel id is appended unquoted to the where clause, for
                                    // example "channel_id = 3".
                                    routetList.addAll(verificatonAndCoolerWiseSearch("channel_id = " + outletChannelList.get(position).getChannel_id(), null));
                                    Log.e("ss", "onCreate: " + routetList.size());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        break;

                    case 4:
                        spinChannelVpo.setVisibility(View.VISIBLE);
                        loadVpo();
                        // The same shared second spinner now gets a grade listener, which replaces
                        // the channel listener.
                        spinChannelVpo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if(position!=0){
                                    if(!routetList.isEmpty()){
                                        routetList.clear();
                                    }
                                    // Looks up the grade at the chosen position in
                                    // outletGradeList, which loadVpo just rebuilt for this
                                    // spinner.
                                    routetList.addAll(verificatonAndCoolerWiseSearch("grade_id = " + outletGradeList.get(position).getGrade_id(), null));
                                    Log.e("ss", "onCreate: " + routetList.size());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Strike rate is memos divided by scheduled calls, times 100. For example 7 memos out of 9
     * outlets gives 77.777…, shown as "77.78%". The divisor is parsed from the ScheduleCall label,
     * so that label must already hold a number.
     */
    public void LPSD(){

        String totalVisitedOutletLines=String.valueOf(Memo());
        String scheduleCalLInes=ScheduleCall.getText().toString();
        double drop = Double.parseDouble(totalVisitedOutletLines);
        double strikerate=Double.parseDouble(scheduleCalLInes);
        double strikeVal= (drop/strikerate)*100;
        Log.e("sss", "onCreate: "+strikeVal+Memo()+Integer.parseInt(ScheduleCall.getText().toString()));
        String StrikeRateval=String.valueOf(new DecimalFormat("##.##").format(strikeVal));
        StrikeRate.setText(StrikeRateval+"%");
    }


    /**
     * Reads today's rows for this market from the today's-route provider and appends one RouteList
     * per row, built from the outlet name, the code and the ordered flag. Callers clear the list
     * first when they want a fresh load.
     */
    public void loadRoutesList() {

        ContentResolver cr;
        Cursor cursor;
        cr = getContentResolver();

        String[] mProjection = new String[] {
                "outlet_name",
                "outlet_code",
                "number_of_ordered",
                "route"

        };

        String whereClause;


        // Date and market are matched as quoted strings, so todaysDate must be stored in the same
        // format that SSCalendar.getCurrentDate returns.
        whereClause =  "todaysDate= '" + SSCalendar.getCurrentDate() + "'" + " and market_code = '" + routeId+"'";

        cursor = cr.query(DataContract.tbldTodaysRoute.CONTENT_URI, mProjection, whereClause, null, null);

        if (cursor.moveToFirst()) {
            do {

                routlist = cursor.getString(0);
                outletcode = cursor.getString(1);
                status = cursor.getString(2);
                SubRoutes=cursor.getString(3);

                Log.e("TodaysRouteList", "onCreate: " + routlist);

                    routetList.add(new RouteList(routlist, outletcode, status));

            } while (cursor.moveToNext());
        }

        cursor.close();
        // When the query returns no rows, SubRoutes keeps its earlier value.
        SubRoute.setText(SubRoutes);
        adapter.notifyDataSetChanged();
        Log.e("ss", "onCreate: " + routetList.size());


    }

    /**
     * Rebuilds the channel list from the channel provider and puts a new adapter on the shared
     * second spinner, which replaces any grade adapter.
     */
    public void loadChannel() {

        ContentResolver cr1;
        Cursor cursor1;
        cr1 = getContentResolver();

        String[] projection = {"channel_id", "name", "code"};



        if(!outletChannelList.isEmpty()){
            outletChannelList.clear();
        }

        cursor1 = cr1.query(DataContract.TblOutletChannel.CONTENT_URI, projection, null, null, null);


        if (cursor1.moveToFirst()) {
            do {

                String id = cursor1.getString(0);
                String name = cursor1.getString(1);
                String code = cursor1.getString(2);

                // The cursor yields id, name and code, but the constructor takes them as id, code
                // and name.
                outletChannelList.add(new OutletChannel(id, code, name));

            } while (cursor1.moveToNext());
        }
        cursor1.close();


        CustomSpinnerForChannel adapter1 = new CustomSpinnerForChannel(getApplicationContext(), android.R.layout.simple_spinner_item, outletChannelList);
        spinChannelVpo.setAdapter(adapter1);
    }
    /**
     * Same steps as loadChannel for outlet grades; the id comes from the outlet_grade_id column.
     */
    private void loadVpo() {


        ContentResolver cr2;
        Cursor cursor2;
        cr2 = getContentResolver();

        String[] projection2 = {"outlet_grade_id", "name", "code"};

        outletGradeList.clear();
        cursor2 = cr2.query(DataContract.TblOutletGrade.CONTENT_URI, projection2, null, null, null);


        if (cursor2.moveToFirst()) {
            do {

                String id = cursor2.getString(0);
                String name = cursor2.getString(1);
                String code = cursor2.getString(2);

                outletGradeList.add(new OutletGrade(id, code, name));

            } while (cursor2.moveToNext());
        }


        cursor2.close();
        CustomSpinnerForGrade adapter2 = new CustomSpinnerForGrade(getApplicationContext(), android.R.layout.simple_spinner_item, outletGradeList);
        spinChannelVpo.setAdapter(adapter2);

    }

    /**
     * Compares the upper-cased route names. Collections.sort is stable, so outlets on the same
     * route keep the order the query returned.
     */
    private void alphabeticalSearch(List<RouteList> outletList) {

        Collections.sort(outletList, new Comparator<RouteList>(){
            public int compare(RouteList soe1, RouteList soe2)
            {
                return soe1.getRoute().toUpperCase().compareTo(soe2.getRoute().toUpperCase());
            }
        });


    }

    /**
     * Runs the same today's-route query with an extra condition joined by AND. A null
     * orderByCondition leaves the order to the provider. It returns a new list and does not touch
     * routetList, but it still overwrites the scratch fields.
     */
    private List<RouteList> verificatonAndCoolerWiseSearch(String selectedValue, String orderByCondition) {

        ContentResolver cr;
        Cursor cursor;
        cr = getContentResolver();

        List<RouteList> outletsList = new ArrayList<RouteList>();

        String[] mProjection = new String[] {
                "outlet_name",
                "outlet_code",
                "number_of_ordered",
                "route"

        };

        String whereClause;


        // For example selectedValue "vesicular =1 " gives "todaysDate= '<date>' and market_code =
        // '<id>' AND vesicular =1 ".
        whereClause =  "todaysDate= '" + SSCalendar.getCurrentDate() + "'" + " and market_code = '" + routeId+"'" + " AND " + selectedValue;

        cursor = cr.query(DataContract.tbldTodaysRoute.CONTENT_URI, mProjection, whereClause, null, orderByCondition);

        if (cursor.moveToFirst()) {
            do {

                routlist = cursor.getString(0);
                outletcode = cursor.getString(1);
                status = cursor.getString(2);
                SubRoutes=cursor.getString(3);
                Log.e("TodaysRouteList", "onCreate: " + routlist);

                outletsList.add(new RouteList(routlist, outletcode, status));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return outletsList;
    }


    /**
     * Counts every order line whose order has delivery_date equal to SQLite's current_date, which
     * is 'YYYY-MM-DD' in UTC. This count has no market condition.
     */
    private int countTodaysOrderLines() {

        int count=0;
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        String query = "select t1.so_id from  TBLT_SALES_ORDER_LINE as t1 inner join TBLT_SALES_ORDER as t2 on t2.so_id = t1.so_id and t2.delivery_date = current_date";

        Cursor cur = db.rawQuery(query, null);

        boolean flag = cur.moveToFirst();
        if(flag){
            do{
                count++;
                Log.e("TodaysRouteList", "onCreate: "+count);
            }while (cur.moveToNext());
        }
        cur.close();
        return count;

    }



    /**
     * Fills the summary labels. Scheduled calls is the current size of routetList. Pending is
     * outlets minus memos minus no-order outlets, for example 20 − 8 − 3 = 9.
     */
    private void saveAllthedata() {
        generate_case_pcs();

        memo.setText(Memo()+ "");
        ScheduleCall.setText(String.valueOf(routetList.size()));

        int drop=Memo();
        int NoOrderReaso=NoORderReasons();
        int Ouetlet=routetList.size();
        int Pendingva=Ouetlet-drop-NoOrderReaso;
        pending.setText(Pendingva+"");
        NotOrdered.setText(NoORderReasons()+"");
    }

    /**
     * Counts today's outlets in this market whose number_of_ordered value is exactly "2".
     */
    public int NoORderReasons() {
        Cursor cursor2;
        int count=0;
        ContentResolver cr2=getContentResolver();
        String[] projection = {"number_of_ordered"};
        cursor2 = cr2.query(DataContract.tbldTodaysRoute.CONTENT_URI, projection, "todaysDate= '" + SSCalendar.getCurrentDate() + "'" + " and market_code = '" + routeId+"'", null, null);

        if (cursor2.moveToFirst()) {
            do {

                // "2" marks an outlet visited without an order
                String orderedFlag = cursor2.getString(0);
                if (orderedFlag.equals("2")) {
                    count = count + 1;
                }
                Log.e("TodaysRouteList", "onCreate: " + count);


            } while (cursor2.moveToNext());
        }
        cursor2.close();


        return count;
    }

    /**
     * Counts outlets whose flag is "1". Parsing "1" always adds 1, so the result is the number of
     * ordered outlets.
     */
    public int Memo() {
        Cursor cursor2;
        int count=0;
        ContentResolver cr2=getContentResolver();
        String[] projection = {"number_of_ordered"};
        cursor2 = cr2.query(DataContract.tbldTodaysRoute.CONTENT_URI, projection, "todaysDate= '" + SSCalendar.getCurrentDate() + "'" + " and market_code = '" + routeId+"'", null, null);
        if (cursor2.moveToFirst()) {
            do {

                // "1" marks an outlet that placed an order
                String orderedFlag = cursor2.getString(0);
                if (orderedFlag.equals("1")) {
                    try {
                        int p = Integer.parseInt(orderedFlag);
                        count = count + p;
                    }catch (Exception e){

                    }

                }
                Log.e("TodaysRouteList", "onCreate: " + count);


            } while (cursor2.moveToNext());
        }
        cursor2.close();


        return count;
    }
    /**
     * For each SKU ordered today in this market, it splits the summed quantity into cases, using
     * the largest unit qty of that SKU as the case size, and leftover pieces. It then adds these
     * across all SKUs, for example 50 units with case size 12 gives 4 cases and 2 pieces.
     */
    private void generate_case_pcs() {

        int ctn_cnt = 0, pcs_cnt = 0;

        String CurrentCalendar=SSCalendar.getCurrentDate();
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // The WHERE clause tests tso columns, so lines without a matching order are dropped even
        // though the join is a LEFT JOIN.
        String query =" SELECT t3.sku_name,\n"+
                "t2.total_billed_amount ,\n"+
                "( sum(quantity_ordered )  / ctn_size ) as quantity_ordered_case,\n"+
                "( sum(quantity_ordered )  % ctn_size ) as quantity_ordered_pcs \n"+
                " from TBLT_SALES_ORDER_LINE as t2\n"+

                " inner join  tbl_sku as t3 on t2.sku_id = t3.sku_id\n"+
                " inner JOIN ( SELECT sku_id, max(qty) as ctn_size\n"+
                " FROM tbl_sku_mou group by sku_id)  as t5 on t2.sku_id = t5.sku_id\n"+
                " LEFT JOIN TBLT_SALES_ORDER as tso ON t2.so_id = tso.so_id \n"+
               " WHERE tso.planned_order_date = "+ "'"+ CurrentCalendar+ "'"+ " AND "+"tso.market_id = "+"'"+ routeId+ "'"+" \n"+
                " group by t2.sku_id";


        Cursor cursor = db.rawQuery(query, null);
        Log.e("Query", "SkuReport: " + query);
        boolean flag = cursor.moveToFirst();

        if(flag){
            do {

                // A null case or piece value, which SQLite also returns for division by a zero
                // case size, makes parseInt throw, and that SKU then adds zero.
                try{
                    String ctn_data = cursor.getString(2);
                    String pcs_data = cursor.getString(3);
                    ctn_cnt =  ctn_cnt + Integer.parseInt(ctn_data);
                    pcs_cnt = pcs_cnt + Integer.parseInt(pcs_data);
                }catch (Exception e){
                    int zero_data = 0;
                    ctn_cnt =  ctn_cnt + Integer.parseInt(zero_data + "");
                    pcs_cnt = pcs_cnt + Integer.parseInt(zero_data + "");
                }

            } while (cursor.moveToNext());

            // The labels are only set when at least one row matched; otherwise they keep their
            // earlier text.
            total_pcs.setText(pcs_cnt + "");
            total_ctn.setText(ctn_cnt + "");
        }
        cursor.close();
    }

    /**
     * Recomputes the counters and lines per call each time the screen returns. On first start this
     * repeats the saveAllthedata call made in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        saveAllthedata();
        showLpsc();

        // A fresh adapter is built over the same routetList, so it shows whatever filter was last
        // applied.
        adapter = new RouteListAdapter(getApplicationContext(), routetList);
           recyclerView.setAdapter(adapter);



        // Clears the default preferences and four named preference files each time this screen
        // resumes; "MyPref", which holds the market code, is not among them.
        SharedPreferences PSR = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        PSR.edit().clear().apply();
        SharedPreferences Data = getSharedPreferences("Market_Missing", MODE_PRIVATE);
        Data.edit().clear().apply();
        SharedPreferences Data1 = getSharedPreferences("Visicular_image", MODE_PRIVATE);
        Data1.edit().clear().apply();
        SharedPreferences Data2 = getSharedPreferences("EmployeDetails", MODE_PRIVATE);
        Data2.edit().clear().apply();
        SharedPreferences Data3 = getSharedPreferences("Exception", MODE_PRIVATE);
        Data3.edit().clear().apply();

    }

    /**
     * Moves the whole task to the background instead of finishing, so the activity and its list
     * stay alive.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}
