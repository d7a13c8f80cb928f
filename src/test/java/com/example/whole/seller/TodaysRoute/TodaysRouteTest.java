package com.example.whole.seller.TodaysRoute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.Models.Module;
import com.example.whole.seller.R;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
