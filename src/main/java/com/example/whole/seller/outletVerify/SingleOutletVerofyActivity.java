/*
 * Shows one outlet's stored route record, looked up by the outlet code passed in the "out" extra,
 * and lets the user re-enter its details, choose a category, grade and channel, record whether it
 * has a visi cooler, take two photos and capture a location. Spinner listeners and camera results
 * write into the public string fields. On save, the form is validated, those fields are copied
 * into VerifyCreateDetails, and insertNewOutlet reads them back to build a row in the
 * verify-outlet table. The route row is then marked location-verified, an upload sync is triggered
 * and the screen closes. A GoogleApiClient built in onCreate, connected in onStart and
 * disconnected in onStop supplies the location samples.
 */
package com.example.whole.seller.outletVerify;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.DB_Models.NewOutletModel;
import com.example.whole.seller.Outlet.Adapter.CustomSpinnerForChannel;
import com.example.whole.seller.Outlet.Adapter.CustomSpinnerForGrade;
import com.example.whole.seller.Outlet.Adapter.CustomSpinnerForOutlet;
import com.example.whole.seller.Outlet.Adapter.Outlet;
import com.example.whole.seller.Outlet.Adapter.OutletChannel;
import com.example.whole.seller.Outlet.Adapter.OutletGrade;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.outletVerify.Shared.VerifyCreateDetails;
import com.example.whole.seller.utils.FormValidate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is its own fused-location listener and its own GoogleApiClient connection callback,
 * so the client built in intit reports back to onConnected, onConnectionFailed and
 * onLocationChanged on this instance.
 */
public class SingleOutletVerofyActivity extends AppCompatActivity implements  LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    Spinner sp,sp1,sp2,sp3,sp4;
    TextView outletname;
    EditText outletaddress,ownername,ownercontact;
    VerifyCreateDetails details;
    TextView id,grade,channel,visicular;
    UserSessionManager session;
    EmployeeDetails ES;
    ImageView camerabtn;
    ImageView camerashows;
    ImageView camerabtnVisi;
    ImageView camerashowsVisi;
    DBHandler mOpenHelper;
    SQLiteDatabase db;
     /**
      * These form fields are filled from the views, the spinner listeners and onActivityResult,
      * and are read only when Save is pressed; they start empty so an untouched spinner or photo
      * saves as "".
      */
     public String outlet_name="";
    public String outlet_code="";
    public String outlet_address="";
    public String outlet_owner="";
    public String owner_contact="";
    public String outlet_category="";
    public String outlet_grade="";
    public String outlet_channel="";
    public String outlet_visi_cooler="";
    public String outletImage="";
    public String visicularImage="";
    /**
     * Taken from the mkt_id column of the matching route row in Details and written unchanged as
     * mkt_id in insertNewOutlet.
     */
    public String market_id = "";
    ContentResolver contentResolver;
    NewOutletModel newoutlet;
    List<Outlet> routetList;
    List<OutletGrade> routetLists;
    List<OutletChannel> routetListss;
    Outlet selectedDealer;
    OutletGrade selectedDealers;
    OutletChannel selectedDealerss;
    private TextInputLayout tilLocation, tilOutletImage;
    TextView tvLat, tvLong;

    GoogleApiClient mGoogleApiClient;

    // Location update intervals in milliseconds
    private static final long INTERVAL = 1000 * 10; //10 seconds
    /**
     * Both intervals feed createLocationRequest, so continuous updates are requested about every
     * 10 s and accepted no faster than every 5 s.
     */
    private static final long FASTEST_INTERVAL = 1000 * 5; //5 seconds
    Location loc;
    LocationRequest mLocationRequest;
    /**
     * Updated on every onLocationChanged callback; the save path takes its coordinates from tvLat
     * and tvLong instead.
     */
    double lan,lon;
    TextView tvPrevCategory;
    /**
     * Latitude and longitude samples gathered by the location button's background thread; both
     * lists are cleared at the start of each press.
     */
    ArrayList<Double> latitudes = new ArrayList<>();
    ArrayList<Double> lon2 = new ArrayList<>();

    /**
     * Default "0" values, overwritten from tvLat and tvLong just before insertNewOutlet runs.
     */
    String lat = "0";
    String lons = "0";
    ListView outlet;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_outlet_verofy);

        session = new UserSessionManager(getApplicationContext());
        ES = new EmployeeDetails(getApplicationContext());
        details = new VerifyCreateDetails(getApplicationContext());

        contentResolver  = getContentResolver();
        outletname=(TextView)findViewById(R.id.outlet1);
        outletaddress=(EditText)findViewById(R.id.addres1);
        ownername=(EditText)findViewById(R.id.ownerName1);
        ownercontact=(EditText)findViewById(R.id.ownerPhone1);
        tilLocation = (TextInputLayout) findViewById(R.id.til_location);
        tilOutletImage = (TextInputLayout) findViewById(R.id.til_outlet_image);
        mOpenHelper      = new DBHandler(this.getApplicationContext());
        db               = mOpenHelper.getWritableDatabase();
        tvPrevCategory= (TextView) findViewById(R.id.prevCat);
        grade= (TextView) findViewById(R.id.prevGad);
        channel= (TextView) findViewById(R.id.prevCan);
        visicular= (TextView) findViewById(R.id.prevVisi);
        routetList = new ArrayList<Outlet>();
        routetLists = new ArrayList<OutletGrade>();
        routetListss = new ArrayList<OutletChannel>();

Intent intent = getIntent();
// The launching intent must carry extras with an "out" string, the outlet code; a missing extras
// bundle would fail here before any view is shown.
String getOut = intent.getExtras().getString("out");
        // Runs before the spinners are wired, so it only fills the text fields and the previous
        // category, grade, channel and visi-cooler labels.
        Details(getOut);


        sp=(Spinner)findViewById(R.id.sp_outlet_category);
        sp1=(Spinner)findViewById(R.id.outletGrade);
        sp2=(Spinner)findViewById(R.id.outletChannel);
        sp3=(Spinner)findViewById(R.id.outletType);
        sp4=(Spinner)findViewById(R.id.visicular);
        // Each loader needs its spinner field (sp, sp1, sp2) assigned above, since it sets the
        // adapter and the selection listener on it.
        spinnerOutletCategory();
        spinnerOutletGrade();
        spinnerOutletChannel();


        final Button ss = (Button)findViewById(R.id.locationID);
        ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLocationEnabled(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "Please Turn on your Location/GPS", Toast.LENGTH_SHORT).show();
                } else {
                    // Sample the last known location for five seconds, off the main thread, and keep the median
                    latitudes.clear();
                    lon2.clear();
                    // Disabling the button keeps a second press from clearing the sample lists
                    // while the thread is still adding to them; it is re-enabled on the UI thread
                    // when sampling ends.
                    ss.setEnabled(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long t = System.currentTimeMillis();
                            // The loop runs for 5000 ms with a 100 ms sleep each pass, so one
                            // press yields at most about 50 readings.
                            long end = t + 5000;
                            while (System.currentTimeMillis() < end) {
                                try {
                                    // With neither fine nor coarse permission granted the loop
                                    // stops at once, the lists stay empty and the coordinate
                                    // fields are left unchanged.
                                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        break;
                                    }
                                    // Before the client has connected no reading is taken; the
                                    // loop just waits and tries again on the next pass.
                                    loc = mGoogleApiClient.isConnected() ? LocationServices.FusedLocationApi.getLastLocation(
                                            mGoogleApiClient) : null;

                                    if (loc != null) {
                                        latitudes.add(loc.getLatitude());
                                        lon2.add(loc.getLongitude());
                                    }
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The text views and the button may only be touched on the main
                            // thread, so the results are posted back with runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ss.setEnabled(true);
                                    if (!latitudes.isEmpty()) {
                                        // Latitude and longitude medians are taken separately, so
                                        // the pair need not come from the same sample; for
                                        // latitudes 23.3, 23.1 and 23.2 the sorted middle value
                                        // 23.2 is shown.
                                        tvLat.setText( ""+getMedian(latitudes));
                                        tvLong.setText( ""+getMedian(lon2));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        });
        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)  {

                // The visi-cooler value is the selected position as text, so the first entry gives
                // "0" and the second gives "1".
                outlet_visi_cooler = String.valueOf(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // mGoogleApiClient must exist before onStart calls connect and before the location
        // button's thread reads it; onCreate always finishes before either can run.
        intit();
        ImageView backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These views are looked up after the location click listener is registered, which works
        // because that listener reads them only when clicked, after onCreate has returned.
        tvLat = (TextView) findViewById(R.id.latID);
        tvLong = (TextView) findViewById(R.id.lonID);
        camerabtnVisi=(ImageView)findViewById(R.id.cmeraBtnVisi);
        camerashowsVisi=(ImageView)findViewById(R.id.camerashowVisi);
        camerabtnVisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CameraActivity.class);
                // Request code 35 is routed in onActivityResult to the visi-cooler photo and
                // preview; the outlet photo below uses 34.
                startActivityForResult(intent,35);
            }
        });
        camerabtn=(ImageView)findViewById(R.id.cmeraBtn);
        camerashows=(ImageView)findViewById(R.id.camerashow);
        camerabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CameraActivity.class);
                startActivityForResult(intent,34);
            }
        });
        Button save = (Button) findViewById(R.id.saveBtn);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops the save at the first failure, location first and then the
                // outlet photo, so nothing is written and the form stays as it is.
                if (!FormValidate.validateLocation(SingleOutletVerofyActivity.this, getApplicationContext(), tvLat, tilLocation))
                    return;
                if (!FormValidate.validateImage(SingleOutletVerofyActivity.this, getApplicationContext(), outletImage, tilOutletImage))
                    return;
                outlet_name=outletname.getText().toString();
                outlet_address=outletaddress.getText().toString();
                outlet_owner=ownername.getText().toString();
                owner_contact=ownercontact.getText().toString();
                lat = tvLat.getText().toString();
                lons = tvLong.getText().toString();
                Intent intent = getIntent();
                // The outlet code is read again from the launching intent, the same key Details
                // used for its lookup.
                outlet_code = intent.getExtras().getString("out");
                tilOutletImage.setErrorEnabled(false);
                tilOutletImage.setError(null);
                // The snapshot must be taken before insertNewOutlet, which reads every form value
                // back from details rather than from the fields.
                details.VerifyCreateDetails(outlet_name,outlet_code,outlet_address,outlet_owner,owner_contact,outlet_category,outlet_grade,outlet_channel,outlet_visi_cooler,outletImage,visicularImage);

                // The generated number becomes the new row's column_id.
                String getColumId = Maths.getUniqueNumber();
                insertNewOutlet(getColumId,lat,lons);
                // The route record keyed by this outlet code gets is_location_verified set to 1,
                // after the verify row has been inserted.
                updateSynced(outlet_code);
                SyncUtils.TriggerRefresh("up");
                // The default back handling runs here, closing the screen, rather than the
                // overridden onBackPressed that only moves the task to the background.
                actionForBackPress();

            }
        });

    }

    /**
     * Queries the route table for rows whose outlet_code matches and fills the form from them; if
     * several rows match, each one overwrites the views, so the last row's values are the ones
     * left on screen.
     */
    private void Details(String getOut) {
        ContentResolver resolver = getContentResolver();

           Cursor cursor = resolver.query(DataContract.RouteEntry.CONTENT_URI, new String[]{"outlet_name",
                        "outlet_code",
            "address",
            "owner_name" ,//3
                "owner_phone_no",
            "outlet_due",//5
                "outlet_grb",//6
            "outlet_crate",//7
            "lat",
            "lon",
            "route_id",
            "mkt_id",
            "outlet_vesicular",
            "outlet_category_name",
            "outlet_grade_name",
            "outlet_channel_name"},
            "outlet_code = ?", new String[]{getOut}, null
        );

        if (cursor.moveToFirst()) {
                do {
                    // Column indexes follow the projection order: 0 name, 2 address, 3 owner, 4
                    // phone, 11 mkt_id, 12 outlet_vesicular and 13 to 15 the category, grade and
                    // channel names; columns 1, 5 and 6 are read and discarded.
                    String output = cursor.getString(0);      // outlet name
                    cursor.getString(1);
                    String outlet_address = cursor.getString(2);      // Address
                    String owner=cursor.getString(3);
                    String contact =cursor.getString(4);
                    cursor.getString(5);
                    cursor.getString(6);
                    String category =cursor.getString(13);
                    String gradeName =cursor.getString(14);
                    String channelName =cursor.getString(15);
                    String marketID =cursor.getString(11);
                    String visi_cooler =cursor.getString(12);

                    outletname.setText(output);
                    outletaddress.setText(outlet_address);
                    ownername.setText(owner);
                    ownercontact.setText(contact);
                tvPrevCategory.setText(category);
              grade  .setText(gradeName);
              channel.setText(channelName);
                    // A stored value of exactly "0" shows "No"; any other string shows "Yes".
                    if (visi_cooler.equals("0")){
                        visicular.setText("No");
                    }else{
                        visicular.setText("Yes");
                    }

                    market_id = marketID;

                    Log.e("Details", "Detailsssss: "+visicular);



                } while (cursor.moveToNext());
            }
    }

    /**
     * Sorts the caller's list in place and returns its middle element; an odd size gives the true
     * middle (size 5 returns index 2) and an even size gives the lower of the two middle values
     * (size 4: middle is 2, index 1 is returned), with no averaging. The list must not be empty.
     */
    public double getMedian(ArrayList list){
        Collections.sort(list);

        int middle = list.size()/2;
        if (list.size()%2 == 1) {
            return (double) list.get(middle);
        } else {
            return (double) list.get(middle-1);
        }
    }

    /**
     * Builds one verify-outlet row from the details snapshot, adding the employee and
     * distributor-house ids from the session, the market id from Details and the coordinates
     * passed in, with route_id fixed at "0", verify_status "1" and is_synced 0.
     */
    public void insertNewOutlet(String column, String lat, String lon){
        ContentValues values = new ContentValues();
        values.put("column_id", column);
        values.put("emp_id", session.getEmpId());
        values.put("dbhouse_id", session.get_DB_ID());
        values.put("outlet_code", details.getOutlet_code());
        values.put("outlet_name", details.getoutletName());
        values.put("outlet_address", details.getOutlet_address());
        values.put("outlet_owner", details.getOutlet_owner());
        values.put("owner_contact", details.getOwner_contact());
        values.put("outlet_category", details.getOutlet_category());
        values.put("outlet_grade", details.getOutlet_grade());
        values.put("outlet_channel", details.getOutlet_channel());
        values.put("outlet_visi_cooler", details.getOutlet_visi_cooler());
        values.put("outlet_image", details.getOutlet_image());
        values.put("visicooler_image", details.getVisicular_image());
        values.put("lat", lat);
        values.put("lon", lon);
        values.put("mkt_id", market_id);
        values.put("route_id", "0");
        values.put("verify_status", "1");
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.tbld_verify_outlet.CONTENT_URI, values);

    }
    /**
     * The argument is the outlet code from the save handler; every route row with that outlet_code
     * gets is_location_verified set to 1.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId", server_columnId);
        ContentValues values = new ContentValues();
        values.put("is_location_verified", 1);
        contentResolver.update(DataContract.RouteEntry.CONTENT_URI, values, "outlet_code=?", new String[]{server_columnId});
    }

    /**
     * Loads every outlet-category row into routetList and binds it to sp. On selection the chosen
     * Outlet is read from the tag on the row's sptextView, its name goes to categoryText and its
     * code, not its id, goes to outlet_category.
     */
    private void spinnerOutletCategory() {
        ContentResolver resolver = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.categoryText);

        Cursor cursor = resolver.query(DataContract.TblOutletCategory.CONTENT_URI, new String[]{"outlet_category_id",
                        "outlet_category_name",
                        "outlet_category_code",
                },
                null, null, null
        );
        if (cursor.moveToFirst()) {
            do {
                String item_id = cursor.getString(0);
                String item_name = cursor.getString(1);
                String category_code = cursor.getString(2);
                routetList.add(new Outlet(item_id, item_name,category_code));

            } while (cursor.moveToNext());
        }

        CustomSpinnerForOutlet adapter = new CustomSpinnerForOutlet(getApplicationContext(),
                android.R.layout.simple_spinner_item, routetList);
        sp.setAdapter(adapter);
        try {
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A row without the expected tagged view would throw; the error is logged and
                    // the earlier category value is kept.
                    try {
                        selectedDealer = (Outlet) view.findViewById(R.id.sptextView).getTag();
                        cat.setText(selectedDealer.getCat_name());
                        Log.e("DamaageNames", "onItemSelected:-"+selectedDealer.getCat_name()+"-");
                        outlet_category = selectedDealer.getCat_code();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern for grades on sp1, but here the grade id, not the code, is stored in
     * outlet_grade.
     */
    private void spinnerOutletGrade() {
        ContentResolver resolver = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.gradeText);

        Cursor cursor = resolver.query(DataContract.TblOutletGrade.CONTENT_URI, new String[]{"outlet_grade_id",
                        "name",
                        "code",
                },
                null, null, null
        );
        if (cursor.moveToFirst()) {

            do {
                String grade_id = cursor.getString(0);
                String grade_name = cursor.getString(1);
                String grade_code = cursor.getString(2);
                // The constructor takes id, code, name, an order that differs from the query's id,
                // name, code columns.
                routetLists.add(new OutletGrade(grade_id,grade_code,grade_name));

            } while (cursor.moveToNext());
        }

        CustomSpinnerForGrade adapter = new CustomSpinnerForGrade(getApplicationContext(),
                android.R.layout.simple_spinner_item, routetLists);

        sp1.setAdapter(adapter);
        try {
            sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        selectedDealers = (OutletGrade) view.findViewById(R.id.sptextView).getTag();

                        cat.setText(selectedDealers.getGrade_name());
                        outlet_grade = selectedDealers.getGrade_id();
                        Log.e("DamaageNames", "onItemSelected:-"+selectedDealers.getGrade_name()+"-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern for channels on sp2; the channel id is stored in outlet_channel while the log
     * shows the channel code.
     */
    private void spinnerOutletChannel() {
        ContentResolver resolver = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.channelText);

        Cursor cursor = resolver.query(DataContract.TblOutletChannel.CONTENT_URI, new String[]{"channel_id",
                        "name",
                        "code",
                },
                null, null, null
        );
        if (cursor.moveToFirst()) {
            do {
                String channel_id = cursor.getString(0);
                String channel_name = cursor.getString(1);
                String channel_code = cursor.getString(2);
                routetListss.add(new OutletChannel(channel_id,channel_code,channel_name));

            } while (cursor.moveToNext());
        }

        CustomSpinnerForChannel adapter = new CustomSpinnerForChannel(getApplicationContext(),
                android.R.layout.simple_spinner_item, routetListss);
        sp2.setAdapter(adapter);
        try {
            sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        selectedDealerss = (OutletChannel) view.findViewById(R.id.sptextView).getTag();


                        cat.setText(selectedDealerss.getChannel_name());
                        outlet_channel = selectedDealerss.getChannel_id();
                        Log.e("DamaageNames", "onItemSelected:-"+selectedDealerss.getChannel_code()+"-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Prompts for location settings when GPS is off, prepares the request and builds the client;
     * it does not connect, which is left to onStart.
     */
    private void intit() {
        if(!isLocationEnabled(getApplicationContext())) {
            showSettingsAlert();
        }
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        // High-accuracy priority asks for the most precise fix the device can give, at the cost of
        // more battery use.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The connect in onStart and the disconnect in onStop are paired, so location updates run
        // only while the screen is visible, restarting through onConnected each time it returns.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Continuous updates start only once the client is connected, because
        // requestLocationUpdates needs a connected client.
        startLocationUpdates();

    }

    private void startLocationUpdates() {
        // Without either location permission no updates are requested, and nothing tells the user.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

        // The copy keeps the values read below apart from the Location object passed in by the
        // callback.
        Location newLocation = new Location(location);
        lan = newLocation.getLatitude();
        lon = newLocation.getLongitude();
        Log.e("GPSSSS", "onLocationChanged: "+lan+lon );
    }

    /**
     * Reports only whether the GPS provider is enabled; network-based location is not considered,
     * and a failure from the system service counts as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {


        }

        return gps_enabled;
    }
    private void showSettingsAlert() {
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(
                SingleOutletVerofyActivity.this);
        // Setting Dialog Title
        mAlertDialog.setTitle("GPS Settings");
        // Setting Dialog Message
        mAlertDialog
                .setMessage("This app wants to turn on your device\u2019s GPS:");
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // choose Settings or Cancel.
        mAlertDialog.setCancelable(false);
        // On Pressing Setting button
        mAlertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebuilds the location request with the same intervals before opening the
                        // system location settings screen.
                        createLocationRequest();
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        SingleOutletVerofyActivity.this.startActivity(intent);

                    }
                });
        // on pressing cancel button
        mAlertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = mAlertDialog.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 34:
                if (resultCode == RESULT_OK) {
                    // The full path is kept for the preview, but only the part after the last '/'
                    // is stored; "/pics/IMG_1.jpg" gives "IMG_1.jpg", and a path with no slash
                    // gives lastIndexOf -1, so the whole string is kept.
                    String imageName = data.getExtras().getString("imageName");
                    if (imageName.length() > 0) {
                        int end, begin;
                        begin = imageName.lastIndexOf("/");
                        end = imageName.length();
                        outletImage = imageName.substring(begin + 1, end);
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                        // which leaves the preview empty while the name is still recorded.
                        Bitmap resized = (BitmapFactory.decodeFile(imageName));
                        camerashows.setImageBitmap(resized);
                        Log.e("sss", "onActivityResult: "+imageName+resized );

                    }
                }
                break;
            case 35:
                if (resultCode == RESULT_OK) {
                    String imageName = data.getExtras().getString("imageName");
                    if (imageName.length() > 0) {
                        int end, begin;
                        begin = imageName.lastIndexOf("/");
                        end = imageName.length();
                        // Same path handling as case 34, but the name goes to visicularImage and
                        // the preview to the visi-cooler image view.
                        visicularImage = imageName.substring(begin + 1, end);
                        Bitmap resized = (BitmapFactory.decodeFile(imageName));
                        Log.e("sss", "onActivityResult: "+imageName+resized );
                        camerashowsVisi.setImageBitmap(resized);
                    }
                }
                break;

        }

    }
    @Override
    public void onBackPressed() {

        // Back is redirected to moving the task to the background; with false, this only happens
        // when this activity is the root of its task, and otherwise the call has no effect.
        super.moveTaskToBack(false);
    }
    public void actionForBackPress() {
        // Runs the standard back handling, which finishes this activity; the save handler calls it
        // after the data has been written.
        super.onBackPressed();
    }
}
