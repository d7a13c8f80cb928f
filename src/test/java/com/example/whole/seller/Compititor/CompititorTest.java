/*
 * Robolectric test that walks the Competitor flow on a stub server's data after login and sync. It
 * goes from the route list to that route's outlets, then to the competitor price screen, and from
 * there to the territory screen. Each step checks what the synced data put on screen and gets the
 * next screen from TestSupport.next.
 */
package com.example.whole.seller.Compititor;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class CompititorTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and login; tearDown stops the server so no data carries
        // over to the next test.
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void priceTableGetsItsRowsAndTheTerritoryOpens() {
        COM_outletListActivity routes = TestSupport.openFromMenu("Competitor", COM_outletListActivity.class);
        RecyclerView routeList = routes.findViewById(R.id.recylcerView);
        // The first route row's RouteNo must read "0/3", and clicking that row opens its outlet
        // list.
        assertEquals("0/3", ((TextView) routeList.getChildAt(0).findViewById(R.id.RouteNo)).getText().toString());
        routeList.getChildAt(0).performClick();

        listActivity outlets = TestSupport.next(routes, listActivity.class);
        ListView list = outlets.findViewById(R.id.listview);
        // Three outlets come from the synced data, with Mayer Doa Store first; clicking it opens
        // the price screen.
        assertEquals(3, list.getCount());
        assertEquals("Mayer Doa Store", ((OutletDetails) list.getItemAtPosition(0)).getOutletName());
        list.performItemClick(null, 0, 0);

        CompititorActivity prices = TestSupport.next(outlets, CompititorActivity.class);
        TableLayout table = prices.findViewById(R.id.tblSalesOrderHistory);
        // Two taps on add are expected to leave the price table with exactly two rows.
        TestSupport.click(prices, R.id.COM_add_id);
        TestSupport.click(prices, R.id.COM_add_id);
        assertEquals(2, table.getChildCount());

        // The territory button must start TeritioryActivity; TestSupport.next fails the test
        // otherwise.
        TestSupport.click(prices, R.id.COM_ter_id);
        TestSupport.next(prices, TeritioryActivity.class);
    }
}
