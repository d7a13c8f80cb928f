package com.example.whole.seller.TodaysRoute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.Models.Module;
import com.example.whole.seller.R;
import com.example.whole.seller.TestSupport;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Outlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TodaysRouteTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void routeListOpensTheRoutesOutletsOfToday() {
        TodaysRoute routes = openRoutes();
        RecyclerView routeRows = routes.findViewById(R.id.recylcerView);
        assertEquals(2, routeRows.getAdapter().getItemCount());
        assertEquals("Mirpur 10", text(row(routeRows, 0), R.id.RouteID));
        assertEquals("2", text(row(routeRows, 0), R.id.RouteNo));

        TodaysRouteList list = openRoute(routes, 0);
        RecyclerView outlets = list.findViewById(R.id.recylcerView);
        assertEquals(2, outlets.getAdapter().getItemCount());
        assertEquals("Bismillah Traders", text(row(outlets, 0), R.id.RouteID));
        assertEquals("Shop 7 Section 2 Mirpur", text(row(outlets, 0), R.id.AddressID));
        assertEquals("2", ((TextView) list.findViewById(R.id.txtTotalRetail)).getText().toString());
        assertEquals("2", ((TextView) list.findViewById(R.id.txtPending)).getText().toString());

        ((SearchView) list.findViewById(R.id.outlet_search)).setQuery("mayer", false);
        idle();
        assertEquals(1, outlets.getAdapter().getItemCount());
        assertEquals("Mayer Doa Store", text(row(outlets, 0), R.id.RouteID));

        ((SearchView) list.findViewById(R.id.outlet_search)).setQuery("", false);
        ((Spinner) list.findViewById(R.id.spinOutletSearch)).setSelection(2);
        idle();
        assertEquals(1, outlets.getAdapter().getItemCount());
        assertEquals("Bismillah Traders", text(row(outlets, 0), R.id.RouteID));
    }

    @Test
    public void outletVisitShowsTheOutletItsLastSalesAndTheDistance() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 1);

        assertEquals("Mayer Doa Store", ((TextView) outlet.findViewById(R.id.logo)).getText().toString());
        View tab = fragment(outlet, Outlet.class).getView();
        assertEquals("7001", text(tab, R.id.Outletcode));
        assertEquals("Jamal Hossain", text(tab, R.id.OwnerName));
        assertEquals("1500", text(tab, R.id.Due));
        TableLayout history = tab.findViewById(R.id.tblSalesOrderHistory);
        assertEquals(2, history.getChildCount());
        assertEquals("700120240501", text(history.getChildAt(0), R.id.So_id));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8069);
        here.setLongitude(90.3697);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) outlet.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        double distance = Double.parseDouble(outlet.getSharedPreferences("EmployeDetails", 0).getString("distance", ""));
        assertEquals(102, distance, 2);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You are " + (int) distance + " meters away from your assigned Outlet", message.getText().toString());
    }

    // The main menu's "Today's Route" item
    static TodaysRoute openRoutes() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((Module) grid.getAdapter().getItem(i)).getName().equals("Today's Route")) {
                grid.performItemClick(null, i, 0);
            }
        }
        return Robolectric.buildActivity(TodaysRoute.class, next(menu)).setup().get();
    }

    static TodaysRouteList openRoute(TodaysRoute routes, int position) {
        row(routes.findViewById(R.id.recylcerView), position).performClick();
        return Robolectric.buildActivity(TodaysRouteList.class, next(routes)).setup().get();
    }

    static SingleOutlet openOutlet(TodaysRouteList list, int position) {
        row(list.findViewById(R.id.recylcerView), position).performClick();
        SingleOutlet outlet = Robolectric.buildActivity(SingleOutlet.class, next(list)).setup().get();
        idle();
        return outlet;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
