/*
 * Lets the user fill in and save a new outlet record. onCreate sets up the layout, field watchers
 * and click listeners. It then fills the category, grade, channel and type spinners from
 * content-provider tables and builds a Google API client for fused location. Spinner picks and
 * camera results are stored in string fields, and the location button samples the last known
 * position for five seconds and shows the median in the latitude and longitude text views. On
 * save, the validators run in order. The collected values and the displayed coordinates then go to
 * OutletCreateDetails and NewOutletModel, the screen closes, and a sync is triggered with "up".
 */
package com.example.whole.seller.Outlet;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.whole.seller.Outlet.SharedPreference.OutletCreateDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.utils.FormValidate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the fused-location listener and the client's connection callbacks, so the activity
 * itself receives connection events and location updates from mGoogleApiClient.
 */
public class NewOutletActivity extends AppCompatActivity implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private ImageView ivCamerabtnOutlet, ivCamerabtnVisicular;
    private ImageView ivCamerashowsOutlet, ivCamerashowsVisicular;
    /**
     * Backing list for the category spinner, filled once from the outlet category table in
     * spinnerOutletCategory.
     */
    private List<Outlet> routetList;
    /**
     * Backing list for the grade spinner, filled from the outlet grade table.
     */
    private List<OutletGrade> routetLists;
    /**
     * Backing list for the channel spinner, also handed to the type spinner, so both offer the
     * same items.
     */
    private List<OutletChannel> routetListss;
    private Spinner spOutletCategory, spOutletGrade, spOutletChannel, spOutletType, spVisicular;
    private Outlet selectedOutlet;
    private OutletGrade selectedOutletGrade;
    private OutletChannel selectedOutletChannel;
    private Context mContext;
    private Activity mActivity;
    private Button btnSave, btnLocation;
    private EditText etOutletname, etOutletaddress, etOwnername, etOwnercontact;
    /**
     * Defaults of "0" stay only until submitForm overwrites both from the latitude and longitude
     * text views.
     */
    private String lat = "0";
    private String lons = "0";

    /**
     * Hold the coordinates from the most recent onLocationChanged call.
     */
    private double latitude, lon;
    /**
     * Written by the sampling thread on each pass with the client's last known location, or null.
     */
    private Location loc;
    /**
     * Samples gathered by the location button's worker thread; cleared before each run and read on
     * the UI thread after the loop ends.
     */
    private ArrayList<Double> latArrayList = new ArrayList<>();
    private ArrayList<Double> lonArrayList = new ArrayList<>();
    private EditText etOutletHomeAddress;
    private LinearLayout imageContainer;
    /**
     * Start empty. Category, grade, channel and type are set by spinner listeners, visi_cooler by
     * the visicular spinner position, outletImage by camera result 34, and the text fields are
     * copied in submitForm.
     */
    private String outlet_name = "", outlet_code = "", outlet_address = ""
            , outlet_home_address = "", outlet_owner = "", owner_contact = ""
            , outlet_category = "", outlet_grade = "", outlet_channel = ""
            , outlet_type = "", outlet_visi_cooler = "", outletImage = "";
    private ImageView ivBack;
    private TextView tvLat, tvLong;
    private NewOutletModel newoutlet;
    private TextInputLayout tilOutletName, tilOutletAddress, tilOwnerName, tilOwnerPhone,
            tilOutletCategory, tilImage, tilHomeAddress, tilLatLong;
    /**
     * File name of the visicular photo, set only by camera result 35.
     */
    private String visicularImage = "";
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Update interval of 10 000 ms for the location request; the fastest accepted interval below
     * is 5 000 ms.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;

    private OutletCreateDetails outletCreateDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        mActivity = this;
        // mContext is the application context, while mActivity keeps the activity itself for the
        // validators and watchers that take both.
        mContext = getApplicationContext();
        routetList = new ArrayList<>();
        routetLists = new ArrayList<>();
        routetListss = new ArrayList<>();
        outletCreateDetails=new OutletCreateDetails(getApplicationContext());
        // The model receives the content resolver and is later used by submitForm to insert the
        // outlet with its coordinates.
        newoutlet = new NewOutletModel(getContentResolver(), getApplicationContext());
    }


    private void initView() {
        // setContentView has to come before every findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_new_outlet);
        etOutletname = (EditText) findViewById(R.id.outlet1);
        etOutletaddress = (EditText) findViewById(R.id.addres1);
        etOutletHomeAddress = (EditText) findViewById(R.id.et_outlet_home_address);
        etOwnername = (EditText) findViewById(R.id.ownerName1);
        etOwnercontact = (EditText) findViewById(R.id.ownerPhone1);
        imageContainer = (LinearLayout) findViewById(R.id.visico);
        // The visicular image area stays hidden until the visicular spinner selects a position
        // other than 0.
        imageContainer.setVisibility(View.GONE);

        tvLat = (TextView) findViewById(R.id.latID);
        tvLong = (TextView) findViewById(R.id.lonID);
        ivBack = (ImageView) findViewById(R.id.backBtn);
        spOutletCategory = (Spinner) findViewById(R.id.sp_outlet_category);
        spOutletGrade = (Spinner) findViewById(R.id.outletGrade);
        spOutletChannel = (Spinner) findViewById(R.id.outletChannel);
        spOutletType = (Spinner) findViewById(R.id.outletType);
        spVisicular = (Spinner) findViewById(R.id.visicular);
        ivCamerabtnOutlet = (ImageView) findViewById(R.id.cmeraBtn);
        ivCamerashowsOutlet = (ImageView) findViewById(R.id.camerashow);
        ivCamerabtnVisicular = (ImageView) findViewById(R.id.cmeraBtnVisi);
        ivCamerashowsVisicular = (ImageView) findViewById(R.id.camerashowVisi);
        btnSave = (Button) findViewById(R.id.saveBtn);
        btnLocation = (Button) findViewById(R.id.locationID);
        tilOutletName = (TextInputLayout) findViewById(R.id.til_outlet_name);
        tilOutletAddress = (TextInputLayout) findViewById(R.id.til_outlet_address);
        tilHomeAddress = (TextInputLayout) findViewById(R.id.til_home_address);
        tilOwnerName = (TextInputLayout) findViewById(R.id.til_owner_name);
        tilOwnerPhone = (TextInputLayout) findViewById(R.id.til_owner_phone);
        tilOutletCategory = (TextInputLayout) findViewById(R.id.til_outlet_category);
        tilLatLong = (TextInputLayout) findViewById(R.id.til_let_long);
        tilImage = (TextInputLayout) findViewById(R.id.til_outlet_image);

        // Each of the five text fields gets its own watcher, built with that field plus the same
        // five TextInputLayouts.
        etOutletname.addTextChangedListener(new FormValidate.MyTextWatcher(etOutletname, mContext, mActivity
                , tilOutletName, tilOutletAddress, tilHomeAddress, tilOwnerName, tilOwnerPhone));
        etOutletaddress.addTextChangedListener(new FormValidate.MyTextWatcher(etOutletaddress, mContext, mActivity
                , tilOutletName, tilOutletAddress, tilHomeAddress, tilOwnerName, tilOwnerPhone));
        etOutletHomeAddress.addTextChangedListener(new FormValidate.MyTextWatcher(etOutletHomeAddress, mContext, mActivity
                , tilOutletName, tilOutletAddress, tilHomeAddress, tilOwnerName, tilOwnerPhone));
        etOwnername.addTextChangedListener(new FormValidate.MyTextWatcher(etOwnername, mContext, mActivity
                , tilOutletName, tilOutletAddress, tilHomeAddress, tilOwnerName, tilOwnerPhone));
        etOwnercontact.addTextChangedListener(new FormValidate.MyTextWatcher(etOwnercontact, mContext, mActivity
                , tilOutletName, tilOutletAddress, tilHomeAddress, tilOwnerName, tilOwnerPhone));

    }


    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionForBackPress();
            }
        });
        spVisicular.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position becomes the stored value. For example, position 2 gives "2"
                // and shows the image area, while position 0 gives "0" and hides it.
                outlet_visi_cooler = String.valueOf(position);
                if (outlet_visi_cooler.equals("0")) {
                    imageContainer.setVisibility(View.GONE);
                } else {
                    imageContainer.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ivCamerabtnVisicular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 35 marks the visicular photo; onActivityResult uses it to route the
                // result to the visicular preview and visicularImage.
                Intent ii = new Intent(getApplicationContext(), CameraActivity.class);
                startActivityForResult(ii, 35);
            }
        });
        ivCamerabtnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 34 marks the outlet photo, routed to the outlet preview and
                // outletImage.
                Intent ii = new Intent(getApplicationContext(), CameraActivity.class);
                startActivityForResult(ii, 34);
            }
        });
        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the GPS provider is checked; if it is off, a toast is shown and no sampling
                // starts.
                if (isLocationEnabled(getApplicationContext())) {

                    // sample the last known location for five seconds, off the main thread
                    latArrayList.clear();
                    lonArrayList.clear();
                    // Disabling the button keeps a second sampler from starting on the same lists
                    // until this one re-enables it on the UI thread.
                    btnLocation.setEnabled(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long t = System.currentTimeMillis();
                            // The loop runs for 5000 ms and sleeps 100 ms per pass, so at most
                            // about 50 samples are taken.
                            long end = t + 5000;
                            while (System.currentTimeMillis() < end) {
                                try {
                                    // Without either location permission the loop ends at once;
                                    // the lists stay empty and the shown coordinates are left as
                                    // they were.
                                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        break;
                                    }
                                    // The last location is read only while the client is
                                    // connected; otherwise the pass adds nothing. Repeated
                                    // readings of the same fix are all kept.
                                    loc = mGoogleApiClient.isConnected() ? LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient) : null;
                                    if (loc != null) {
                                        latArrayList.add(loc.getLatitude());
                                        lonArrayList.add(loc.getLongitude());
                                    }
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            // View changes must run on the main thread, hence the post back
                            // through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnLocation.setEnabled(true);
                                    // With no samples the text views keep their earlier values,
                                    // which is what validateLocation in submitForm will then see.
                                    if (!latArrayList.isEmpty()) {
                                        // Latitude and longitude are sorted and reduced
                                        // separately, so the pair shown need not come from one
                                        // single sample.
                                        tvLat.setText("" + getMedian(latArrayList));
                                        tvLong.setText("" + getMedian(lonArrayList));
                                    }
                                }
                            });
                        }
                    }).start();

                } else {

                    Toast.makeText(getApplicationContext(), "Please Turn on your Location/GPS", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An IOException from submitForm is only printed; the screen stays open.
                try {
                    submitForm();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void submitForm() throws IOException {

        // Validators run in a fixed order and the first failure returns, so later fields are not
        // checked on that attempt. Location is judged from tvLat's text and the image from
        // outletImage's file name.
        if (!FormValidate.validateOutletName(mActivity, mContext, etOutletname, tilOutletName)) {
            return;
        }
        if (!FormValidate.validateAddress(mActivity, mContext, etOutletaddress, tilOutletAddress)) {
            return;
        }
        if (!FormValidate.validateHomeAddress(mActivity, mContext, etOutletHomeAddress, tilHomeAddress)) {
            return;
        }
        if (!FormValidate.validateOwnerName(mActivity, mContext, etOwnername, tilOwnerName)) {
            return;
        }
        if (!FormValidate.validateOwnerPhone(mActivity, mContext, etOwnercontact, tilOwnerPhone)) {
            return;
        }
        if (!FormValidate.validateLocation(mActivity, mContext, tvLat, tilLatLong)) {
            return;
        }
        if (!FormValidate.validateImage(mActivity, mContext, outletImage, tilImage)) {
            return;
        }


        // Text fields are copied only after every validator has passed.
        outlet_name = etOutletname.getText().toString();
        outlet_address = etOutletaddress.getText().toString();
        outlet_home_address = etOutletHomeAddress.getText().toString();
        outlet_owner = etOwnername.getText().toString();
        owner_contact = etOwnercontact.getText().toString();
        outlet_name = etOutletname.getText().toString();
        outlet_address = etOutletaddress.getText().toString();
        outlet_home_address = etOutletHomeAddress.getText().toString();
        outlet_owner = etOwnername.getText().toString();
        owner_contact = etOwnercontact.getText().toString();
        // Coordinates saved are the median strings shown on screen, not the latitude and lon
        // fields set by onLocationChanged.
        lat = tvLat.getText().toString();
        lons = tvLong.getText().toString();



        // Passes the collected form values in the order this method takes them, with the literal
        // "0" as the second argument and both image file names last.
        outletCreateDetails.outletCreate(outlet_name,"0",outlet_address
                ,outlet_home_address,outlet_owner,owner_contact,outlet_category,outlet_grade,outlet_channel
                ,outlet_type ,outlet_visi_cooler ,outletImage,visicularImage);


        String number = Maths.getUniqueNumber();

        // A fresh number from Maths.getUniqueNumber is passed along with the displayed
        // coordinates.
        newoutlet.insertNewOutlet(number, lat, lons);

        // The screen is closed before the sync is triggered with "up".
        actionForBackPress();
        SyncUtils.TriggerRefresh("up");

    }

    private void initFunctionality() {
        // Channel must load before type, because spinnerOutletType reuses the list that
        // spinnerOutletChannel fills; getLocation comes last and builds the location client.
        spinnerOutletCategory();
        spinnerOutletGrade();
        spinnerOutletChannel();
        spinnerOutletType();
        getLocation();
    }

    private void spinnerOutletCategory() {
        ContentResolver cr = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.categoryText);
        final String[] projectionOutletMember = {
                "outlet_category_id",
                "outlet_category_name",
                "outlet_category_code"};

        // The getString indexes below follow this projection: 0 is id, 1 is name, 2 is code. An
        // empty table makes moveToFirst false and leaves the list empty.
        Cursor localCursor1 = cr.query(DataContract.TblOutletCategory.CONTENT_URI,
                projectionOutletMember, null, null, null);
        if (localCursor1.moveToFirst())
            do {
                String catId = localCursor1.getString(0);
                String catName = localCursor1.getString(1);
                String catCode = localCursor1.getString(2);

                // Outlet is built as (id, name, code).
                routetList.add(new Outlet(catId, catName, catCode));

            } while (localCursor1.moveToNext());

        CustomSpinnerForOutlet customSpinnerForOutlet = new CustomSpinnerForOutlet(getApplicationContext(), android.R.layout.simple_spinner_item, routetList);
        spOutletCategory.setAdapter(customSpinnerForOutlet);

        try {
            spOutletCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        // The selected item is read from the tag on the row's sptextView, not
                        // looked up by position. Any exception here, such as a null view, is
                        // caught and only printed.
                        selectedOutlet = (Outlet) view.findViewById(R.id.sptextView).getTag();
                        cat.setText(selectedOutlet.getCat_name());
                        Log.e("DamaageNames", "onItemSelected:-" + selectedOutlet.getCat_name() + "-");
                        // Category stores the item's code, whereas grade and channel below store
                        // ids.
                        outlet_category = selectedOutlet.getCat_code();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void spinnerOutletGrade() {
        ContentResolver cr = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.gradeText);
        final String[] projectionOutletGrade = {
                "outlet_grade_id",
                "name",
                "code"};

        Cursor localCursor1 = cr.query(DataContract.TblOutletGrade.CONTENT_URI,
                projectionOutletGrade, null, null, null);
        if (localCursor1.moveToFirst())
            do {
                String catId = localCursor1.getString(0);
                String catName = localCursor1.getString(1);
                String catCode = localCursor1.getString(2);


                // OutletGrade takes the code before the name, unlike the cursor's column order.
                routetLists.add(new OutletGrade(catId, catCode, catName));

            } while (localCursor1.moveToNext());

        CustomSpinnerForGrade customSpinnerForGrade = new CustomSpinnerForGrade(getApplicationContext(), android.R.layout.simple_spinner_item, routetLists);
        spOutletGrade.setAdapter(customSpinnerForGrade);

        try {
            spOutletGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        selectedOutletGrade = (OutletGrade) view.findViewById(R.id.sptextView).getTag();
                        cat.setText(selectedOutletGrade.getGrade_name());
                        // The grade id, not its name or code, is what later goes to outletCreate.
                        outlet_grade = selectedOutletGrade.getGrade_id();
                        Log.e("DamaageNames", "onItemSelected:-" + selectedOutletGrade.getGrade_name() + "-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void spinnerOutletChannel() {
        ContentResolver cr = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.channelText);
        final String[] projectionOutletChannel = {
                "channel_id",
                "name",
                "code"};
        // Clearing first means a repeat call does not duplicate the channel entries.
        if (!routetListss.isEmpty()) {
            routetListss.clear();
        }
        Cursor localCursor1 = cr.query(DataContract.TblOutletChannel.CONTENT_URI,
                projectionOutletChannel, null, null, null);
        if (localCursor1.moveToFirst())
            do {
                String catId = localCursor1.getString(0);
                String catName = localCursor1.getString(1);
                String catCode = localCursor1.getString(2);


                routetListss.add(new OutletChannel(catId, catCode, catName));

            } while (localCursor1.moveToNext());

        CustomSpinnerForChannel customSpinnerForChannel = new CustomSpinnerForChannel(getApplicationContext(), android.R.layout.simple_spinner_item, routetListss);
        spOutletChannel.setAdapter(customSpinnerForChannel);

        try {
            spOutletChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        selectedOutletChannel = (OutletChannel) view.findViewById(R.id.sptextView).getTag();
                        cat.setText(selectedOutletChannel.getChannel_name());
                        // Stores the channel id; the log line prints the code instead.
                        outlet_channel = selectedOutletChannel.getChannel_id();

                        Log.e("DamaageNames", "onItemSelected:-" + selectedOutletChannel.getChannel_code() + "-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs no query of its own and builds its adapter over the channel list, so type choices match
     * the channel choices.
     */
    private void spinnerOutletType() {
        ContentResolver cr = getContentResolver();
        final TextView cat = (TextView) findViewById(R.id.typeText);

        CustomSpinnerForChannel channel = new CustomSpinnerForChannel(getApplicationContext(), android.R.layout.simple_spinner_item, routetListss);
        spOutletType.setAdapter(channel);
        try {
            spOutletType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        // This also replaces selectedOutletChannel, but only outlet_type receives
                        // the id picked here.
                        selectedOutletChannel = (OutletChannel) view.findViewById(R.id.sptextView).getTag();
                        cat.setText(selectedOutletChannel.getChannel_name());
                        outlet_type = selectedOutletChannel.getChannel_id();
                        Log.e("DamaageNames", "onItemSelected:-" + selectedOutletChannel.getChannel_code() + "-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getLocation() {

        // The settings dialog is shown when GPS is off, yet the request and client are still
        // built; connection waits for onStart.
        if (!isLocationEnabled(getApplicationContext())) {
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
        // Interval 10 s, fastest 5 s, high accuracy. This method is also called again from the
        // settings dialog's button, which replaces the request object.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected while the activity is visible and disconnected in onStop;
        // onConnected then requests updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    private void startLocationUpdates() {

        // If neither location permission is granted, no updates are requested. This method does
        // not ask for the permissions.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers this activity as the listener, so updates arrive in onLocationChanged at the
        // request's intervals.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Copies the delivered fix before reading its coordinates.
        Location mLastLocation = new Location(location);
        latitude = mLastLocation.getLatitude();
        lon = mLastLocation.getLongitude();

        Log.e("GPSSSS", "onLocationChanged: " + latitude + lon);
    }

    /**
     * Static and context-driven. Only the GPS provider counts, and any exception from the lookup
     * leaves the result false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // a failing provider lookup counts as disabled
        }
        return gpsEnabled;
    }

    private void showSettingsAlert() {
        // The dialog cannot be dismissed by tapping outside. "Settings" opens the system location
        // settings screen, and "Cancel" only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("GPS Settings");
        alertDialog.setMessage("This app wants to turn on your device’s GPS:");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                createLocationRequest();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Sorts the passed list in place, then picks one element rather than averaging two. For size
     * 4, middle is 2 and the size is even, so index 1 is returned; for size 3, index 1 is
     * returned. An empty list would give index -1, which the caller's isEmpty check keeps from
     * happening.
     */
    public double getMedian(ArrayList values) {
        Collections.sort(values);
        int middle = values.size() / 2;
        return (Double) values.get((values.size() % 2 == 0) ? (middle - 1) : middle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by the request codes set in initListener. Each case acts only on RESULT_OK with a
        // non-empty "imageName" extra.
        switch (requestCode) {
            case 34:
                if (resultCode == RESULT_OK) {
                    String imgName = data.getExtras().getString("imageName");
                    if (imgName.length() > 0) {
                        // Keeps the text after the last slash. For example, "/a/b/pic.jpg" gives
                        // "pic.jpg", and a name with no slash gives index -1 + 1 = 0, so the whole
                        // string is kept. The full path is decoded for the preview, while only the
                        // file name is stored.
                        String name = imgName.substring(imgName.lastIndexOf("/") + 1, imgName.length());
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgName);
                        Log.e("sss", "onActivityResult: " + imgName + myBitmap);
                        ivCamerashowsOutlet.setImageBitmap(myBitmap);
                        outletImage = name;
                    }
                }
                break;
            case 35:
                if (resultCode == RESULT_OK) {
                    String imgName = data.getExtras().getString("imageName");
                    if (imgName.length() > 0) {
                        // Same handling as the outlet case, but the preview goes to the visicular
                        // view and the name to visicularImage.
                        String name = imgName.substring(imgName.lastIndexOf("/") + 1, imgName.length());
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgName);
                        Log.e("sss", "onActivityResult: " + imgName + myBitmap);
                        ivCamerashowsVisicular.setImageBitmap(myBitmap);
                        visicularImage = name;
                    }
                }
                break;
        }
    }

    /**
     * Compresses to JPEG at quality 100 and returns the bytes as Base64; with the DEFAULT flag the
     * output contains line breaks.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    @Override
    public void onBackPressed() {
        // The system back key sends the task to the background instead of closing the screen. With
        // false, the move happens only when this activity is the task's root; otherwise the call
        // does nothing.
        super.moveTaskToBack(false);
    }

    public void actionForBackPress() {
        // Calls the superclass directly, skipping the override above, so the activity closes
        // normally. It is used by the back arrow and after a successful save.
        super.onBackPressed();
    }


}
