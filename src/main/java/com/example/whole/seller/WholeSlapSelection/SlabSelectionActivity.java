/*
 * Shows the wholesale target slabs held by a content provider in a spinner, fills the amount,
 * point or discount fields for the chosen slab, and saves the chosen target for upload. onCreate
 * must run initVariable before initView and initListener, because both read the session manager it
 * creates. Slab rows go into parallel lists whose index is the spinner position minus one, since
 * position 0 holds a placeholder. onResume reads the user's current slab id, and the spinner
 * listener compares it with the chosen target id to decide whether submitting is allowed.
 */
package com.example.whole.seller.WholeSlapSelection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryModelsDB;

import java.util.ArrayList;

public class SlabSelectionActivity extends AppCompatActivity {
    @SuppressWarnings("unused")
    private static final String TAG = SlabSelectionActivity.class.getSimpleName();
    /**
     * SECTION: VARIABLES
     */
    private TextView toolbar;
    private ImageView backarrow;
    private ImageView ivRefresh;
    private Button slapsubmit;
    private Spinner slapselect;
    private TextView min_amount, max_amount, min_point, max_point, tvDiscount;
    private LinearLayout linMaxAmount, linMaxPoint, linMinPoint, linDiscount;
    private Context mContext;
    private UserSessionManager userSessionManager;
    private String min_point_val, max_point_val;
    private String reward, discount;
    private Handler mHandler = new Handler();
    /**
     * Spinner labels, with the placeholder at index 0, so entry i+1 here matches index i of the
     * parallel lists below.
     */
    private ArrayList<String> slaparray = new ArrayList<String>();
    private ArrayList<String> min_amount_array = new ArrayList<>();
    private ArrayList<String> max_ammount_array = new ArrayList<>();
    private ArrayList<String> reward_array = new ArrayList<>();
    private DBHandler mOpenHelper;
    private ArrayList<String> targetIds = new ArrayList<>();
    private ArrayList<String> discounts = new ArrayList<>();
    /**
     * Current slab of the user as text; it stays "0" until getUserDetails finds a row, so until
     * then any target id above 0 can be submitted.
     */
    private String slabId = "0";
    /**
     * Target id of the current spinner choice; it is set only when a real slab, at a position
     * above 0, is chosen.
     */
    private String getTargetId;
    private WholesaleDeliveryModelsDB wholesaleDeliveryModelsDB;


    /**
     * ------------------------SECTION: ONCREATE------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slap_selection);
        initVariable();
        initView();
        initListener();
    }


    /**
     * SECTION: INITIALIZE VIEW
     */

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        backarrow = (ImageView) findViewById(R.id.backfromtarget);
        slapsubmit = (Button) findViewById(R.id.slabsubmit);

        linMaxAmount = findViewById(R.id.lin_max_amount);
        linMaxPoint = findViewById(R.id.lin_max_point);
        linMinPoint = findViewById(R.id.lin_min_point);
        linDiscount = findViewById(R.id.lin_discount);

        ivRefresh = (ImageView) findViewById(R.id.iv_refresh);
        slapselect = (Spinner) findViewById(R.id.slapselectionspin);
        min_amount = (TextView) findViewById(R.id.minamount_view);
        max_amount = (TextView) findViewById(R.id.maxamount_view);
        min_point = (TextView) findViewById(R.id.minpoint_view);
        max_point = (TextView) findViewById(R.id.maxpoint_view);
        tvDiscount = findViewById(R.id.tv_discount);
        toolbar.setText("টার্গেট");

        // Rural users see only the discount row and everyone else sees the amount and point rows;
        // INVISIBLE keeps the hidden rows' space in the layout.
        if (userSessionManager.getIsRural().equals("1")) {
            linMaxAmount.setVisibility(View.INVISIBLE);
            linMaxPoint.setVisibility(View.INVISIBLE);
            linMinPoint.setVisibility(View.INVISIBLE);
            linDiscount.setVisibility(View.VISIBLE);
        } else {
            linMaxAmount.setVisibility(View.VISIBLE);
            linMaxPoint.setVisibility(View.VISIBLE);
            linMinPoint.setVisibility(View.VISIBLE);
            linDiscount.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * SECTION: INITIALIZE LISTENER
     */

    private void initListener() {

        slapsubmit.setOnClickListener(view -> {
            // Stores the chosen target id, then requests a sync with the "up" argument before
            // closing the screen.
            wholesaleDeliveryModelsDB.insertTarget(getTargetId);
            Toast.makeText(getApplicationContext(), "Successfully Submitted!", Toast.LENGTH_LONG).show();
            SyncUtils.TriggerRefresh("up");
            finish();
        });

        backarrow.setOnClickListener(view -> {
            finish();
            onBackPressed();
        });

        // The placeholder must be added before getSlapSelection appends rows, so it lands at
        // position 0 and every later list lookup subtracts one.
        slaparray.add("Select Target");
        getSlapSelection();

        slapselect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder, so the amount and point fields are cleared and
                // submitting is hidden.
                if (slapselect.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "আপনার স্লেবটি সিলেক্ট করুন।", Toast.LENGTH_SHORT).show();
                    min_amount.setText("");
                    max_amount.setText("");
                    min_point.setText("");
                    max_point.setText("");
                    slapsubmit.setVisibility(View.INVISIBLE);
                } else {

                    // Example: spinner position 2 reads index 1 of each parallel list, which is
                    // the second row returned by the query.
                    min_amount.setText("" + min_amount_array.get(slapselect.getSelectedItemPosition() - 1));
                    max_amount.setText("" + max_ammount_array.get(slapselect.getSelectedItemPosition() - 1));
                    getTargetId = targetIds.get(slapselect.getSelectedItemPosition() - 1);
                    tvDiscount.setText(discounts.get(slapselect.getSelectedItemPosition() - 1));
                    if (!userSessionManager.getIsRural().equals("1")) {
                        reward = reward_array.get(slapselect.getSelectedItemPosition() - 1);
                        Double r = Double.valueOf(reward);
                        Double min = Double.valueOf(min_amount_array.get(slapselect.getSelectedItemPosition() - 1));
                        Double max = Double.valueOf(max_ammount_array.get(slapselect.getSelectedItemPosition() - 1));
                        // Points are the reward percentage of each amount: a min of 5000 with
                        // reward 2 gives 5000 * 2 / 100 = 100.0, shown as "100.0"; a non-numeric
                        // value makes Double.valueOf throw NumberFormatException.
                        Double minpoint = min * r / 100;
                        Double maxpoint = max * r / 100;
                        min_point.setText("" + minpoint);
                        max_point.setText("" + maxpoint);
                    }

                    // Only targets above the user's current slab can be submitted
                    if (Integer.parseInt(slabId) >= Integer.parseInt(getTargetId)) {
                        // Example: with slabId "2", target "2" lands here and hides the button,
                        // while target "3" takes the else branch and shows it; a non-numeric id
                        // makes parseInt throw.
                        slapsubmit.setVisibility(View.INVISIBLE);
                    } else {
                        slapsubmit.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ivRefresh.setOnClickListener(v -> {
            // Restarting rebuilds the activity from onCreate, so the slab lists are queried into
            // fresh, empty lists rather than appended to the current ones.
            finish();
            startActivity(new Intent(SlabSelectionActivity.this, SlabSelectionActivity.class));
        });
    }

    /**
     * SECTION: INITIALIZE VARIABLES
     */

    private void initVariable() {
        mContext = getApplicationContext();
        userSessionManager = new UserSessionManager(mContext);
        wholesaleDeliveryModelsDB = new WholesaleDeliveryModelsDB(getContentResolver(), mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the slab id on every return to the screen, which includes the first start right
        // after onCreate.
        getUserDetails();
    }

    private void getSlapSelection() {
        ContentResolver cr = getContentResolver();
        // This column order fixes the cursor indexes read below: 1 name, 2 min amount, 3 max
        // amount, 4 reward, 5 target id, 6 discount; index 0 only carries DISTINCT into the query.
        String[] PROJECTION = new String[]{
                "DISTINCT column_id",
                "name",
                "min_amount",
                "max_amount",
                "monthly_reward",
                "target_id",
                "discount",
        };

        Cursor cur = cr.query(DataContract.tbldWholsaleTargetList.CONTENT_URI,
                PROJECTION,//PROJECTION
                null,//selection
                null,//selection Args
                null);//sortOrder

        // With no rows, only the placeholder stays in the spinner; otherwise each row is appended
        // to all six lists at once, which keeps them the same length and aligned.
        if (cur.moveToFirst()) {
            do {
                cur.getString(0);
                String COL_1 = cur.getString(1);
                String COL_2 = cur.getString(2);
                String COL_3 = cur.getString(3);
                String COL_4 = cur.getString(4);
                String COL_5 = cur.getString(5);
                String COL_6 = cur.getString(6);

                Log.e("slab_list", COL_1 + "-" + COL_2 + "-" + COL_3 + "-" + COL_4 + "-" + COL_5+ "-" + COL_6);
                slaparray.add(COL_1);
                min_amount_array.add(COL_2);
                max_ammount_array.add(COL_3);
                reward_array.add(COL_4);
                targetIds.add(COL_5);
                discounts.add(COL_6);
            } while (cur.moveToNext());
        }
        cur.close();
        // The adapter reads slaparray as filled above, including the placeholder added before this
        // method ran.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, slaparray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        slapselect.setAdapter(dataAdapter);

    }

    private void getUserDetails() {
        ContentResolver cr = mContext.getContentResolver();

        // The employee id is concatenated into the selection as the outlet_id value, so it is
        // compared exactly as written, without quotes.
        Cursor cur = cr.query(DataContract.tbldUserData.CONTENT_URI,
                new String[]{
                        "DISTINCT column_id",
                        "slab_id"
                },//PROJECTION
                "outlet_id = " + userSessionManager.getEmpId(),//selection
                null,//selection Args
                null);//sortOrder

        // When several rows match, the loop leaves the last row's slab_id; when none match, slabId
        // keeps its earlier value.
        if (cur.moveToFirst()) {
            do {
                slabId = cur.getString(1);
            } while (cur.moveToNext());
        }
        cur.close();
    }
    /**
     * Counts the rows of the target table through a raw query on a writable database opened by a
     * new DBHandler, returning 0 when the table is empty.
     */
    private int checkInsertData() {
        /**
         * Opening DB
         */
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Cursor cursor =db.rawQuery("select column_id from  tbld_wholsale_target_list ", null);

        return cursor.getCount();
    }

}
