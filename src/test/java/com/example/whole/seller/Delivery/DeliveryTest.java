/*
 * Robolectric tests of the retail delivery screens on a stub server's data, logged in and synced
 * before each test. They cover delivering a ticked order against the current stock, viewing the
 * stock, editing one line's delivered quantity, and the cases where Deliver is refused. User steps
 * come from DeliverySteps, database effects are read back through the content provider, and
 * messages through ShadowToast.
 */
package com.example.whole.seller.Delivery;

import static com.example.whole.seller.Delivery.DeliverySteps.row;
import static com.example.whole.seller.Delivery.DeliverySteps.text;
import static com.example.whole.seller.Delivery.DeliverySteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server and login per test keeps one test's deliveries and stock changes out of
        // the next; tearDown stops the server.
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Today, route North, sub-route Mirpur 10 (the first ones), Search
    private DeliveryActivity searchToday() {
        DeliveryActivity screen = TestSupport.openFromMenu("Retail Delivery", DeliveryActivity.class);
        DeliverySteps.pickToday(screen);
        TestSupport.click(screen, R.id.SearchID);
        return screen;
    }

    @Test
    public void tickedOrderIsDeliveredAgainstTheStock() {
        // Adds order 9003 of 340 pieces to the same route and syncs it down before the screen is
        // opened.
        DeliverySteps.secondOrder(server);
        DeliveryActivity screen = searchToday();
        // Order 9001 from the synced data and the added 9003 both fall on today's route, so the
        // search shows two rows.
        assertEquals(2, DeliverySteps.rows(screen));
        assertEquals("Mayer Doa Store", text(row(screen, 0), R.id.outletName));
        assertEquals("3", text(row(screen, 0), R.id.delctnID));
        // tickFirstRow rebinds the list after the click, so the check below proves the tick
        // survives a rebind.
        DeliverySteps.tickFirstRow(screen);
        assertTrue(((CheckBox) row(screen, 0).findViewById(R.id.rowCheckBox)).isChecked());

        TestSupport.click(screen, R.id.deliverID);

        assertEquals("Successfully Saved for Mayer Doa Store", ShadowToast.getTextOfLatestToast());
        // Delivering writes one completion row for each of order 9001's two lines.
        assertEquals(2, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI, "order_id='9001'"));
        // SKU 304's 30 ordered pieces are stored as 1 case and 6 pieces, which means 24 pieces to
        // a case.
        assertEquals("1", value(DataContract.tbld_delivery_order_complete.CONTENT_URI, "ctn", "order_id='9001' AND sku_id='304'"));
        assertEquals("6", value(DataContract.tbld_delivery_order_complete.CONTENT_URI, "pcs", "order_id='9001' AND sku_id='304'"));
        // The order's so_status moves from 2 to 5 and its delivered total is stored as a decimal
        // string.
        assertEquals("5", value(DataContract.tbldsalesdelivery.CONTENT_URI, "so_status", "id='9001'"));
        assertEquals("1560.0", value(DataContract.tbldsalesdelivery.CONTENT_URI, "total_delivered", "id='9001'"));
        // The save asks for a sync whose "service" extra is "up".
        assertEquals("up", DeliverySteps.requestedSync());
        // The delivered order leaves the list, so only 9003 is left.
        assertEquals(1, DeliverySteps.rows(screen));
        // The stock is now 13 cases and 18 pieces of SKU 304 (13 × 24 + 18 = 330), so 9003's 340
        // pieces must be refused.
        DeliverySteps.secondOrderIsAboveTheStockLeft(screen);
    }

    @Test
    public void stockButtonShowsTheCurrentStock() {
        DeliveryActivity screen = TestSupport.openFromMenu("Retail Delivery", DeliveryActivity.class);
        // The stock button works without a search, and the stock list shows six rows from the
        // synced data.
        TestSupport.click(screen, R.id.stockID);

        StockActivity stock = TestSupport.next(screen, StockActivity.class);
        assertEquals(6, ((ListView) stock.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aLinesDeliveredQuantityIsEdited() {
        DeliveryActivity screen = searchToday();
        // Clicking the row itself, rather than its checkbox, opens the order's lines.
        row(screen, 0).performClick();
        SingleDeliveryActivity lines = TestSupport.next(screen, SingleDeliveryActivity.class);
        assertEquals("Mayer Doa Store", text(lines, R.id.D_outletName));
        assertEquals(2, DeliverySteps.rows(lines));

        // Clicking the line's outlet code opens the edit screen for that line.
        row(lines, 0).findViewById(R.id.outletcode).performClick();
        DeliveryEditActivity edit = TestSupport.next(lines, DeliveryEditActivity.class);
        TestSupport.type(edit, R.id.inputCase, "3"); // 2 cases ordered
        TestSupport.click(edit, R.id.edit);
        // Three cases is more than the two ordered, so the case field shows an error and the
        // screen stays open.
        assertEquals("Can not delivered more than ordered quantity!", ((EditText) edit.findViewById(R.id.inputCase)).getError().toString());
        assertFalse(edit.isFinishing());

        // 1 case and 5 pieces is 24 + 5 = 29 pieces, which becomes the line's new
        // quantity_ordered.
        TestSupport.type(edit, R.id.inputCase, "1");
        TestSupport.type(edit, R.id.inputPcs, "5");
        TestSupport.click(edit, R.id.edit);

        assertTrue(edit.isFinishing());
        assertEquals("29", value(DataContract.tbldsalesdeliveryLine.CONTENT_URI, "quantity_ordered", "so_id='9001' AND sku_id='301'"));

        // Save records the order's lines, as edited, for the up sync
        TestSupport.click(lines, R.id.saveID);
        // Both of 9001's lines are written with is_synced 0, and the edited 301 line is split back
        // into 1 case and 5 pieces.
        assertEquals(2, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI, "order_id='9001' AND is_synced='0'"));
        assertEquals(1, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI,
                "order_id='9001' AND outlet_code='7001' AND sku_id='301' AND ctn='1' AND pcs='5'"));
    }

    @Test
    public void deliverRefusesShortStockNoNetworkAndNothingTicked() {
        // Leaves 29 pieces of SKU 304 (1 case and 5 pieces) against the 30 ordered, so order 9001
        // cannot pass the stock check.
        DeliverySteps.lowStock();
        DeliveryActivity screen = searchToday();

        // With nothing ticked, Deliver writes no completion rows.
        TestSupport.click(screen, R.id.deliverID);
        assertEquals(0, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI, null));

        row(screen, 0).findViewById(R.id.rowCheckBox).performClick();
        TestSupport.click(screen, R.id.deliverID);
        // The refused order keeps so_status 2 and stays on the list.
        assertEquals("Stock is not available for Mayer Doa Store", ShadowToast.getTextOfLatestToast());
        assertEquals("2", value(DataContract.tbldsalesdelivery.CONTENT_URI, "so_status", "id='9001'"));

        // With no active network the toast reports that internet is missing, and still nothing is
        // written.
        DeliverySteps.noNetwork();
        row(screen, 0).findViewById(R.id.rowCheckBox).performClick();
        TestSupport.click(screen, R.id.deliverID);
        assertEquals("Internet is not available ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI, null));
    }
}
