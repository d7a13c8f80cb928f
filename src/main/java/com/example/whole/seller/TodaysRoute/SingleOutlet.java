/*
 * Drives one outlet visit: it stamps a start time, loads the outlet's stored coordinates, shows
 * six tab fragments and measures how far the device is from the outlet. onCreate reads the outlet
 * name and code from intent extras, saves the code in the session, fills aaLocation through
 * Details and builds a Google API client for fused location. onStart connects the client,
 * onConnected requests updates, and the first fix computes the distance, stores it through
 * EmployeeDetails and shows it in a dialog, while onStop disconnects. The on-screen back image
 * leaves only when no saved preference entries remain, and system back only moves the task to the
 * background.
 */
package com.example.whole.seller.TodaysRoute;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.RouteAdapter.ViewPagerAdapter;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.ExceptionFragment;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Market_Return;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Order;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Outlet;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Summery;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Visicooler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class SingleOutlet extends AppCompatActivity implements
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    TextView routeID,Code,Name,OwnerName,Address,OwnerPhone;
    /**
     * Saved preference entries loaded on each back-image press; any entry blocks leaving.
     */
    private List<PrefData> mPrefDataList;

    /**
     * check holds the outlet code and check1 the outlet name, both taken from the intent extras.
     */
    String check,check1;

    public ImageView exce;

    EmployeeDetails ES;

    ArrayList<String> sku;

    Summery summery;

    /**
     * Count of location fixes received; only the first one, at 0, computes and shows the distance.
     */
    int  counts =0;

    public SingleOutlet() {

    }





    double lan,lng;

    /**
     * number_of_ordered for this outlet as read by getStatusException; in this class it is only
     * logged.
     */
    String statusException;

    String lati,Loni;

    /**
     * Holds the outlet's stored position filled in by Details; it starts at latitude 0 and
     * longitude 0 until then.
     */
    Location aaLocation;



    /**
     * Meters from the outlet's stored position to the first received fix.
     */
    double distance;


    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;



    /**
     * Updates are requested every 10 seconds and accepted as often as every 5 seconds.
     */
    private static final long INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 5000;

    UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_outlet);

        ES=new EmployeeDetails(getApplicationContext());


        // The start time is recorded again every time this activity is created.
        ES.setSTART_TIME(String.valueOf(SSCalendar.getCurrentTimeStamp()));


        aaLocation =new Location("");

        // Only the GPS provider is checked; the location request and client are built whether or
        // not GPS is on.
        if(!isLocationEnabled(getApplicationContext())){
            showSettingsAlert();
        }

        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();





        session = new UserSessionManager(getApplicationContext());

        routeID = (TextView)findViewById(R.id.logo);

        // The launching intent must carry extras with outlet_name and outlet_code, since
        // getExtras() returns null when there are none.
        check1= getIntent().getExtras().getString("outlet_name");

        routeID.setText(check1);


        viewPager = (ViewPager) findViewById(R.id.pager);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);

        check = getIntent().getExtras().getString("outlet_code");

        session.set_outlet_code(check);


        // Details runs in onCreate, before onStart connects the client, so aaLocation already
        // holds the outlet position when the first fix arrives.
        Details(check);

        setupViewPager(viewPager);

        getStatusException(check);


        ImageView bck = (ImageView)findViewById(R.id.backBtn);
        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPrefDataList = PrefUtil.getAllValues(getApplicationContext());

                // Any saved entry is treated as unsubmitted orders: the dialog warns and the
                // screen stays open; only an empty list finishes.
                if(mPrefDataList.size () > 0 )
                {
                    final AlertDialog alert=   new AlertDialog.Builder(SingleOutlet.this).create();
                    alert.setTitle("Warning!!!");
                    alert.setMessage("Make sure your orders are submitted");


                    alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            alert.dismiss();
                        }
                    });
                    alert.show();
                }
                else {
                    finish();
                }




            }
        });

    }

    /**
     * Reads lat and lon by index from the route table for the given outlet code. If several rows
     * match, the last one's coordinates remain; if none match, aaLocation stays at 0,0.
     * Double.parseDouble throws when a value is null or not numeric.
     */
    private void  Details(String  Outlet_Code){

        ContentResolver resolverOutlet = getApplicationContext().getContentResolver();
        String[] columnForOutlet = {
                "lat",
                "lon",
                "number_of_ordered"};


        Cursor cursor = resolverOutlet.query(DataContract.RouteEntry.CONTENT_URI, columnForOutlet, "outlet_code=" + Outlet_Code, null, null);
        if (cursor.moveToFirst()) {
            do {

                lati = cursor.getString(0);
                Loni = cursor.getString(1);

                Log.e("Details", "Details: "+statusException);
                aaLocation.setLatitude(Double.parseDouble(lati));
                aaLocation.setLongitude(Double.parseDouble(Loni));




            } while (cursor.moveToNext());
        }

    }

    /**
     * Reads number_of_ordered from today's route table for the outlet; the last matching row wins
     * and, with no match, statusException stays null.
     */
    private void  getStatusException(String  go){

        ContentResolver checkStatusR = getApplicationContext().getContentResolver();
        String[] checkStatusCol = {
                "number_of_ordered"};


        Cursor cursorRoute = checkStatusR.query(DataContract.tbldTodaysRoute.CONTENT_URI, checkStatusCol, "outlet_code=" + go, null, null);
        if (cursorRoute.moveToFirst()) {
            do {

                statusException = cursorRoute.getString(0);

                Log.e("Details", "Details: "+statusException );



            } while (cursorRoute.moveToNext());
        }

    }



    /**
     * Returns true only when the GPS provider reports enabled; any exception from the check yields
     * false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
       boolean a =false;


        try {
            a=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch (Exception e){

        }
        return a;


    }

    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("GPS Settings");


        alertDialog.setMessage("This app wants to turn on your device’s GPS:");


       // The dialog cannot be dismissed by tapping outside it, so one of the two buttons must be
       // chosen.
       alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {

                // Rebuilds mLocationRequest with the same interval and priority before opening the
                // system location settings.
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



    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connecting here and disconnecting in onStop limits updates to while the activity is
        // visible; the connect callback starts them.
        mGoogleApiClient.connect();


    }
    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onConnected(Bundle bundle) {

        startLocationUpdates();
    }

    private void startLocationUpdates() {

        // Without fine or coarse location permission this returns silently, so no fixes arrive and
        // the distance dialog never shows.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }




    @Override
    public void onLocationChanged(Location location) {

        Location location1 = new Location(location);



        lan = location1.getLatitude();
        lng = location1.getLongitude();


        // Only the first fix is compared with the outlet; a fix 250.7 m away stores "250.7" and
        // the dialog says 250 meters because of the int cast.
        if (counts==0) {

            distance = aaLocation.distanceTo(location);
            Log.e("Ass", "Details: " + lng + lan);
            Log.e("Asssss", "Details: " + distance);

            double abc = distance;


            ES.setDISTANCE(String.valueOf(abc));



            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle("Location");
            alert.setMessage("You are " + (int) distance + " meters away from your assigned Outlet");


            alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }


        // Incremented on every fix, so later fixes only refresh lan and lng.
        counts++;

    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }



    /**
     * Tabs appear in this order, Outlet first through Summary last, and TabLayout takes its titles
     * from this adapter once it is set on the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Outlet(), "Outlet");
        adapter.addFragment(new Order(), "Order");
        adapter.addFragment(new Market_Return(), "Market Return");
        adapter.addFragment(new Visicooler(), "Cooler");
        adapter.addFragment(new ExceptionFragment(), "No Order");
        adapter.addFragment(new Summery(), "Summary");
        viewPager.setAdapter(adapter);
    }



    @Override
    public void onBackPressed() {
        // System back moves the whole task to the background instead of finishing this activity.
        super.moveTaskToBack(false);
    }
}
