/*
 * Shows today's outlets whose location is not yet verified, read from the local SQLite table
 * TBL_TODAYS_ROUTES, in a searchable list. onCreate builds the views and listeners, and onResume
 * re-runs the query each time the screen returns and installs a new adapter. The search box passes
 * each keystroke and each submit to the adapter's filter. The system back action only moves the
 * task to the background, so the toolbar back button is the way to leave the screen.
 */
package com.example.whole.seller.outletVerify;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.outletVerify.adapter.OutletVerifyAdapter;

import java.util.ArrayList;

public class OutletVerifyActivity extends AppCompatActivity {

    private ImageView back;

    private Context mContext;
    private Activity mActivity;

    private SQLiteDatabase db;
    private DBHandler mOpenHelper;
    private SearchView searchView;
    private SearchManager searchManager;

    private RecyclerView rvOutletList;
    private OutletVerifyAdapter mAdapter;
    /**
     * Shared buffer filled by getOutletData and handed to each new adapter. onResume clears it
     * first so rows are not added twice.
     */
    private ArrayList<OutletDetails> outletLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
    }

    /**
     * Must run before initView, which reads searchManager.
     */
    private void initVariable() {
        mActivity = this;
        mContext = getApplicationContext();

        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        mOpenHelper = new DBHandler(getApplicationContext());
        // The handle is kept for the activity's lifetime, and getOutletData only reads through it.
        db = mOpenHelper.getWritableDatabase();

        outletLists = new ArrayList<OutletDetails>();

    }


    private void initView() {
        setContentView(R.layout.activity_outlet_verify);

        back = findViewById(R.id.backBtn);

        rvOutletList = findViewById(R.id.rv_outlet_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOutletList.setLayoutManager(manager);
        rvOutletList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));


        searchView = findViewById(R.id.sv_outlet_search);
        // Links the view to this activity's searchable configuration, while the text listener
        // below does the actual filtering.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

    }

    private void initListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionForBackPress();
            }
        });

        // mAdapter is created in onResume, which runs after onCreate, so it exists before the user
        // can type.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                mAdapter.getFilter().filter(s);
                // Returning false leaves SearchView's default submit handling in place as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                mAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Appends the matching rows to outletLists and returns that same list, so a caller that does
     * not clear it first gets duplicates. Column 0 (outlet_name) and column 1 (outlet_code) are
     * passed to OutletDetails in that order.
     */
    public ArrayList<OutletDetails> getOutletData() {

        Cursor c = null;

        getContentResolver();
        String query = "select outlet_name , outlet_code  from TBL_TODAYS_ROUTES where todaysDate = '"
                + SSCalendar.getCurrentDate() + "' and is_location_verified = 0";
        Log.e("Queryss", "Outlet: " + query);
        c = db.rawQuery(query, null);

        // moveToFirst returns false when there are no rows, so an empty result leaves the list
        // empty.
        if (c.moveToFirst()) {
            do {
                outletLists.add(new OutletDetails(c.getString(0),c.getString(1)));
            } while (c.moveToNext());
        }
        return outletLists;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the reload stops the list from piling up rows across resumes.
        if (outletLists.size() > 0){
            outletLists.clear();
        }
        // Each resume builds a fresh adapter over the new rows, and setting it on the RecyclerView
        // redraws the list.
        mAdapter = new OutletVerifyAdapter(mActivity,mContext, getOutletData());
        mAdapter.notifyDataSetChanged();
        rvOutletList.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // on its stack.
        moveTaskToBack(false);
    }

    /**
     * Called by the toolbar back button. It uses the inherited back handling so the screen
     * actually closes.
     */
    public void actionForBackPress () {
        super.onBackPressed();
    }
}
