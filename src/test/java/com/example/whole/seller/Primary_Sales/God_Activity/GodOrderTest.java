/*
 * Builds a GOD order: two SKUs are added through the brand list, the SKU list and the quantity
 * popup, one line is edited, and the order is submitted. Each add and each edit goes back to the
 * main GOD screen by pausing and resuming it, so its totals reflect the cart before they are read.
 * Submitting writes one order header and its lines, empties the shared-preference cart, finishes
 * the screen and asks for a sync. The test then checks that the server received one header and two
 * lines. The navigation helpers come from PrimaryOrderTest.
 */
package com.example.whole.seller.Primary_Sales.God_Activity;

import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.fromMenu;
import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.open;
import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.pick;
import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.pickRow;
import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.requestedSyncs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GodOrderTest {

    private StubServer server;
    /**
     * The main GOD screen under test; it must be built before add or text is called, because both
     * read its current activity.
     */
    private ActivityController<GodMainMenuActivity> god;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Adds one cart line: the fab leads to the brand list, then the SKU list, then the quantity
     * popup. Each screen is built from the intent the previous click started, so the steps must
     * run in this order.
     */
    void add(String brand, String sku, String cases, String pcs) {
        god.get().findViewById(R.id.fab).performClick();
        pick(open(GodActivity.class).findViewById(R.id.listview), brand, R.id.title);
        pickRow(open(GodListsActivity.class).findViewById(R.id.recylcerView), sku);
        GodSkuActivity popup = open(GodSkuActivity.class);
        TestSupport.type(popup, R.id.caseEt, cases);
        TestSupport.type(popup, R.id.pcsEt, pcs);
        TestSupport.click(popup, R.id.orderBtn);
        // The popup finishes only when the quantity was accepted, so the assertion catches a
        // refused entry at once.
        assertTrue(popup.isFinishing());
        // The pause and resume take the main screen through its pause and resume callbacks before
        // any total is read.
        god.pause().resume();
    }

    String text(int id) {
        return ((TextView) god.get().findViewById(id)).getText().toString();
    }

    @Test
    public void godOrderIsWrittenWithItsLinesAfterAnEdit() {
        god = Robolectric.buildActivity(GodMainMenuActivity.class, fromMenu("GOD Order")).setup();
        add("Fizz Cola", "Fizz Cola 200ml Glass", "2", "5");
        // A blank case field with 10 pieces still adds a line, and its edit screen later shows 0
        // cases.
        add("Orange Burst", "Orange Burst 200ml Glass", "", "10");
        // Totals after both adds: 2 cases, and 5 + 10 = 15 loose pieces.
        assertEquals("2", text(R.id.tv_ttl_case));
        assertEquals("15", text(R.id.tv_ttl_pcs));

        RecyclerView lines = god.get().findViewById(R.id.recycler_view_pref_values);
        // The RecyclerView is measured and laid out so that it creates child rows to search;
        // without this getChildCount() is 0.
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        for (int i = 0; i < lines.getChildCount(); i++) {
            View row = lines.getChildAt(i);
            if (((TextView) row.findViewById(R.id.id1)).getText().toString().startsWith("Orange")) {
                row.findViewById(R.id.up).performClick();
            }
        }
        GodUpdateDelete edit = open(GodUpdateDelete.class);
        assertEquals("0", ((TextView) edit.findViewById(R.id.caseEt)).getText().toString());
        assertEquals("10", ((TextView) edit.findViewById(R.id.pcsEt)).getText().toString());
        TestSupport.type(edit, R.id.pcsEt, "12");
        TestSupport.click(edit, R.id.UpdateBtn);
        god.pause().resume();
        // After the edit, the loose pieces total is 5 + 12 = 17.
        assertEquals("17", text(R.id.tv_ttl_pcs));

        god.get().findViewById(R.id.submit).performClick();
        // The header total is 65 pieces: the first line has 2 cases and 5 pieces, stored as 53,
        // which is 24 per case, and the edited line has 12.
        assertEquals(1, TestSupport.count(DataContract.tbldGrbOrder.CONTENT_URI,
                "total_qty=? AND db_id=? AND emp_id=?", "65", "11", "101"));
        assertEquals(1, TestSupport.count(DataContract.tbldGrbLineOrder.CONTENT_URI, "sku_id=? AND order_qty=?", "303", "53"));
        assertEquals(1, TestSupport.count(DataContract.tbldGrbLineOrder.CONTENT_URI, "sku_id=? AND order_qty=?", "305", "12"));
        // Once the submit is done, the cart kept in shared preferences must be empty.
        assertTrue(new PrimarySalesShared(god.get()).getAllValues(god.get()).isEmpty());
        assertTrue(god.get().isFinishing());
        assertTrue(requestedSyncs() > 0);
        TestSupport.sync("up");
        assertEquals(1, server.received("tbld_grb_order").size());
        assertEquals(2, server.received("tbld_grb_order_line").size());
    }
}
