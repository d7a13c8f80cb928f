package com.example.whole.seller.Outlet;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.example.whole.seller.Outlet.Model.OutletDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OutletTest {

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
    public void todaysOutletsAndATapShowsTheOutletsDetails() {
        OutletActivity outlets = FromMenu.open("Outlets", OutletActivity.class);
        ListView list = outlets.findViewById(R.id.listview);
        assertEquals(3, list.getCount());
        assertEquals("Bismillah Traders", ((OutletDetails) list.getItemAtPosition(1)).getOutletName());

        list.performItemClick(null, 1, 0);
        OutletDetailsActivity details = FromMenu.next(outlets, OutletDetailsActivity.class);
        assertEquals("Bismillah Traders", text(details, R.id.outletName));
        assertEquals("7002", text(details, R.id.outletCode));
        assertEquals("Selim Mia", text(details, R.id.ownerName));
        assertEquals("1711000102", text(details, R.id.ownerPhone));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
