/*
 * Robolectric tests drive the outlet screens end to end against a stub server, with a login and
 * sync run first to seed the local tables. Each test opens the Outlets list from the menu, follows
 * the activities it starts and fills the new-outlet form through TestSupport. It then checks the
 * row written to the new-outlet table, the extras of the sync that saving asks for, and what the
 * stub server receives after an upload. The public static helpers grant location permission, feed
 * GPS fixes through the LocationManager shadow, tap the location button and wait for it to come
 * back, select spinner items and read a table's single row; OutletVerifyTest calls them too.
 */
package com.example.whole.seller.Outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OutletTest {

    /**
     * A new server is made for each test in setUp and stopped in tearDown; tests read from it what
     * an upload posted.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Runs after the server has started, and seeds the data the tests count on, such as
        // today's three outlets and employee 101.
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void todaysOutletsAndATapShowsTheOutletsDetails() {
        OutletActivity outlets = TestSupport.openFromMenu("Outlets", OutletActivity.class);
        ListView list = outlets.findViewById(R.id.listview);
        // The list holds three outlets, and position 1 is Bismillah Traders; the tap below uses
        // that same position.
        assertEquals(3, list.getCount());
        assertEquals("Bismillah Traders", ((OutletDetails) list.getItemAtPosition(1)).getOutletName());

        // The click carries no view and an id of 0, so the test relies on the position alone to
        // pick the outlet.
        list.performItemClick(null, 1, 0);
        OutletDetailsActivity details = TestSupport.next(outlets, OutletDetailsActivity.class);
        assertEquals("Bismillah Traders", text(details, R.id.outletName));
        assertEquals("7002", text(details, R.id.outletCode));
        assertEquals("Selim Mia", text(details, R.id.ownerName));
        assertEquals("1711000102", text(details, R.id.ownerPhone));
    }

    @Test
    public void newOutletIsSavedAndGoesUp() throws Exception {
        // Permission and a fix must exist before the form opens, so that the later location tap
        // has a fix to sample.
        atTheOutlet();
        OutletActivity outlets = TestSupport.openFromMenu("Outlets", OutletActivity.class);
        TestSupport.click(outlets, R.id.addOutlet);
        NewOutletActivity form = TestSupport.next(outlets, NewOutletActivity.class);

        TestSupport.type(form, R.id.outlet1, "Rahim Store");
        TestSupport.type(form, R.id.addres1, "Road 5 Mirpur 11");
        TestSupport.type(form, R.id.et_outlet_home_address, "House 9 Mirpur 11");
        TestSupport.type(form, R.id.ownerName1, "Abdur Rahim");
        TestSupport.type(form, R.id.ownerPhone1, "1711000109");
        // Spinner positions map to the saved values checked below: category position 1 saves LG,
        // grade and channel position 1 save 2, type position 0 saves 1, and cooler position 1
        // saves 1.
        pick(form, R.id.sp_outlet_category, 1);
        pick(form, R.id.outletGrade, 1);
        pick(form, R.id.outletChannel, 1);
        pick(form, R.id.outletType, 0);
        pick(form, R.id.visicular, 1);
        locate(form);
        // Each camera button is pressed just before its own takePhoto, so the first photo goes to
        // outlet_image and the second to visicular_image.
        TestSupport.click(form, R.id.cmeraBtn);
        // Only the file name is kept, because the table stores the bare name rather than the full
        // path.
        String outletPhoto = new File(TestSupport.takePhoto(form)).getName();
        TestSupport.click(form, R.id.cmeraBtnVisi);
        String coolerPhoto = new File(TestSupport.takePhoto(form)).getName();
        TestSupport.click(form, R.id.saveBtn);

        // A save that passes every check closes the form.
        assertTrue(form.isFinishing());
        Map<String, String> row = row(DataContract.tbld_new_outlet.CONTENT_URI);
        assertEquals("Rahim Store", row.get("outlet_name"));
        assertEquals("Road 5 Mirpur 11", row.get("outlet_address"));
        assertEquals("House 9 Mirpur 11", row.get("outlet_address_home"));
        assertEquals("Abdur Rahim", row.get("outlet_owner"));
        assertEquals("1711000109", row.get("owner_contact"));
        assertEquals("LG", row.get("outlet_category"));
        assertEquals("2", row.get("outlet_grade"));
        assertEquals("2", row.get("outlet_channel"));
        assertEquals("1", row.get("outlet_type"));
        assertEquals("1", row.get("outlet_visi_cooler"));
        assertEquals(outletPhoto, row.get("outlet_image"));
        assertEquals(coolerPhoto, row.get("visicular_image"));
        // The coordinates come back as text and are compared as numbers within 1e-6; they are the
        // fix that atTheOutlet set.
        assertEquals(23.8111, Double.parseDouble(row.get("lat")), 1e-6);
        assertEquals(90.3701, Double.parseDouble(row.get("lon")), 1e-6);
        // Employee 101 is the user from loginAndSync, and a new outlet starts with verify_status
        // 0, where a verified one gets 1.
        assertEquals("101", row.get("emp_id"));
        assertEquals("0", row.get("verify_status"));

        // Saving asks for a sync whose extras carry service "up"; the authority string must match
        // the one the sync adapter is registered under.
        assertEquals("up", ShadowContentResolver.getStatus(GenericAccountService.GetAccount(),
                "com.example.whole.seller.SyncDone.SyncAdapter").syncExtras.getString("service"));
        // Runs that upload against the stub, which should then hold the new outlet as the first
        // TBLT_NEW_OUTLET record.
        TestSupport.sync("up");
        assertEquals("Rahim Store", server.received("TBLT_NEW_OUTLET").get(0).get("outlet_name"));
    }

    @Test
    public void eachEmptyFieldStopsTheSaveWithItsError() throws Exception {
        atTheOutlet();
        OutletActivity outlets = TestSupport.openFromMenu("Outlets", OutletActivity.class);
        TestSupport.click(outlets, R.id.addOutlet);
        NewOutletActivity form = TestSupport.next(outlets, NewOutletActivity.class);

        // Each save is tried with only the fields filled so far, so the errors are checked in form
        // order: name, address, home address, owner, phone, location, then photo.
        saveFailsWith(form, R.id.til_outlet_name, R.string.error_outlet_name);
        TestSupport.type(form, R.id.outlet1, "Rahim Store");
        saveFailsWith(form, R.id.til_outlet_address, R.string.error_outlet_address);
        TestSupport.type(form, R.id.addres1, "Road 5 Mirpur 11");
        saveFailsWith(form, R.id.til_home_address, R.string.error_home_address);
        TestSupport.type(form, R.id.et_outlet_home_address, "House 9 Mirpur 11");
        saveFailsWith(form, R.id.til_owner_name, R.string.error_outlet_owner_name);
        TestSupport.type(form, R.id.ownerName1, "Abdur Rahim");
        saveFailsWith(form, R.id.til_owner_phone, R.string.error_outlet_owner_contact);
        TestSupport.type(form, R.id.ownerPhone1, "1711000109");
        saveFailsWith(form, R.id.til_let_long, R.string.error_lat_long);
        // A located fix clears the location error; no photo is ever taken, so the image error is
        // the last one left.
        locate(form);
        saveFailsWith(form, R.id.til_outlet_image, R.string.error_outlet_image);
    }

    @Test
    public void theLocationIsSampledOffTheScreenFromTheFixesOfThisTapOnly() {
        // Permission is granted and GPS is on, but no location is simulated, so the first tap has
        // no fix.
        gpsWithoutAFix();
        OutletActivity outlets = TestSupport.openFromMenu("Outlets", OutletActivity.class);
        TestSupport.click(outlets, R.id.addOutlet);
        NewOutletActivity form = TestSupport.next(outlets, NewOutletActivity.class);

        // no fix yet: the tap returns at once, and after the sampling nothing is filled in
        TestSupport.click(form, R.id.locationID);
        // The button is disabled as soon as it is tapped, which shows that sampling goes on after
        // the click returns; waitFor polls until it is enabled again.
        assertFalse(form.findViewById(R.id.locationID).isEnabled());
        TestSupport.waitFor(() -> form.findViewById(R.id.locationID).isEnabled());
        assertEquals("", text(form, R.id.latID));

        moveTo(23.8111, 90.3701);
        locate(form);
        assertEquals(23.8111, Double.parseDouble(text(form, R.id.latID)), 1e-6);
        // a tap at the next spot shows that spot, not a mix with the first
        moveTo(23.8222, 90.3801);
        locate(form);
        assertEquals(23.8222, Double.parseDouble(text(form, R.id.latID)), 1e-6);
        assertEquals(90.3801, Double.parseDouble(text(form, R.id.lonID)), 1e-6);
    }

    /**
     * Presses save and expects the field's TextInputLayout to show the given error; if no error is
     * set, getError() is null and toString() throws, which also fails the test.
     */
    private static void saveFailsWith(NewOutletActivity form, int field, int error) {
        TestSupport.click(form, R.id.saveBtn);
        assertEquals(form.getString(error), ((TextInputLayout) form.findViewById(field)).getError().toString());
        assertFalse(form.isFinishing());
        // A null selection counts every row, so no row may have been written by any failed save.
        assertEquals(0, TestSupport.count(DataContract.tbld_new_outlet.CONTENT_URI, null));
    }

    // Location permission granted and the GPS at a fix, as on the phone at the outlet
    public static void atTheOutlet() {
        gpsWithoutAFix();
        moveTo(23.8111, 90.3701);
    }

    public static void gpsWithoutAFix() {
        // Both fine and coarse location are granted on the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public static void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The shadow hands the fix to GPS listeners and makes it the last known location, so each
        // call replaces the previous spot.
        shadowOf(gps()).simulateLocation(location);
    }

    private static LocationManager gps() {
        // The application's LocationManager, so every helper works on the same shadow.
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    // Taps the location button and waits out its sampling
    public static void locate(androidx.appcompat.app.AppCompatActivity form) {
        TestSupport.click(form, R.id.locationID);
        // The button re-enables only when sampling ends, so the lat and lon fields are final once
        // this returns.
        TestSupport.waitFor(() -> form.findViewById(R.id.locationID).isEnabled());
    }

    public static void pick(android.app.Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Idling the main looper lets the posted selection callback run before the test moves on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The only row of a table, column name to value
    public static Map<String, String> row(android.net.Uri uri) {
        Map<String, String> row = new java.util.HashMap<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // Exactly one row is required; an empty table or a second row fails the test.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Every column is read as a string, so numbers arrive as text and callers parse
                // them.
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        return row;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
