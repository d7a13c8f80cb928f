/*
 * Drives the wholesale delivery screens end to end under Robolectric against a stub server,
 * asserting on toasts, content-provider rows and the requests the server records. Each test begins
 * from a logged-in, synced app, then uses DeliverySteps to seed or alter data and to pick a date.
 * One path ticks and delivers an order against stock, another is refused for short stock, and a
 * third opens the stock list. The last edits a single order line, saves the ticked order and
 * checks what the upward sync sends.
 */
package com.example.whole.seller.WholeSaleDelivery;

import static com.example.whole.seller.Delivery.DeliverySteps.row;
import static com.example.whole.seller.Delivery.DeliverySteps.text;
import static com.example.whole.seller.Delivery.DeliverySteps.rows;
import static com.example.whole.seller.Delivery.DeliverySteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.example.whole.seller.Delivery.DeliverySteps;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WholesaleDeliveryTest {

    /**
     * A stub backend is started before each test and stopped after it, so rows it holds and
     * requests it records do not carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a logged-in app whose local tables were filled by one sync from
        // this server.
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Today, sub-route Mirpur 10 (the first one), Search
    private WholesaleDeliveryActivity searchToday() {
        WholesaleDeliveryActivity screen = TestSupport.openFromMenu("Wholesale Delivery", WholesaleDeliveryActivity.class);
        DeliverySteps.pickToday(screen);
        TestSupport.click(screen, R.id.SearchID);
        return screen;
    }

    @Test
    public void tickedOrderIsDeliveredAgainstTheStock() {
        // The stub gets a second order before the search, so today's list holds two rows, and only
        // the first is ticked and delivered.
        DeliverySteps.secondOrder(server);
        WholesaleDeliveryActivity screen = searchToday();
        assertEquals(2, rows(screen));
        assertEquals("Mayer Doa Store", text(row(screen, 0), R.id.outletName));
        DeliverySteps.tickFirstRow(screen);

        TestSupport.click(screen, R.id.deliverID);

        assertEquals("Successfully Saved for Mayer Doa Store", ShadowToast.getTextOfLatestToast());
        // Delivering writes one completion row per line of order 9001 (two here), and sku 304 is
        // expected to be stored with ctn 1.
        assertEquals(2, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI, "order_id='9001'"));
        assertEquals("1", value(DataContract.tbld_delivery_order_complete.CONTENT_URI, "ctn", "order_id='9001' AND sku_id='304'"));
        // The sales order's so_status is expected to become "5", and an upward sync is expected to
        // be requested.
        assertEquals("5", value(DataContract.tbldsalesdelivery.CONTENT_URI, "so_status", "id='9001'"));
        assertEquals("up", DeliverySteps.requestedSync());
        // The delivered order leaves the list, and the remaining one is checked against the stock
        // left after the first delivery.
        assertEquals(1, rows(screen));
        DeliverySteps.secondOrderIsAboveTheStockLeft(screen);
    }

    @Test
    public void shortStockIsRefused() {
        DeliverySteps.lowStock();
        WholesaleDeliveryActivity screen = searchToday();
        // The checkbox is clicked directly here. With stock lowered, the save must be refused,
        // write no completion rows and leave so_status at "2".
        row(screen, 0).findViewById(R.id.rowCheckBox).performClick();

        TestSupport.click(screen, R.id.deliverID);

        assertEquals("Stock is not available for Mayer Doa Store", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI, null));
        assertEquals("2", value(DataContract.tbldsalesdelivery.CONTENT_URI, "so_status", "id='9001'"));
    }

    @Test
    public void stockButtonShowsTheCurrentStock() {
        WholesaleDeliveryActivity screen = TestSupport.openFromMenu("Wholesale Delivery", WholesaleDeliveryActivity.class);
        TestSupport.click(screen, R.id.stockID);

        WholesaleStockActivity stock = TestSupport.next(screen, WholesaleStockActivity.class);
        // The Stock button starts the stock screen, whose list is expected to show six rows from
        // the synced data.
        assertEquals(6, ((ListView) stock.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aWholesaleLineOfTheDayIsEdited() {
        WholesaleDeliveryActivity screen = searchToday();
        // Clicking the row itself, not its checkbox, opens the line screen, which needs its own
        // date pick and search.
        row(screen, 0).performClick();
        WholesaleSingleDeliveryActivity lines = TestSupport.next(screen, WholesaleSingleDeliveryActivity.class);
        DeliverySteps.pickToday(lines);
        TestSupport.click(lines, R.id.SearchID);
        assertEquals(4, rows(lines));
        assertEquals("Fizz Cola 1L", text(row(lines, 0), R.id.outletName));

        row(lines, 0).findViewById(R.id.outletcode).performClick();
        WholesaleDeliveryEditActivity edit = TestSupport.next(lines, WholesaleDeliveryEditActivity.class);
        // Zero cases and seven pieces: 7 × 60 gives the 420 expected in order_amount below.
        TestSupport.type(edit, R.id.inputCase, "0");
        TestSupport.type(edit, R.id.inputPcs, "7");
        TestSupport.click(edit, R.id.edit);

        assertTrue(edit.isFinishing());
        assertEquals("7", value(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, "order_qty", "sales_order_id='5602' AND sku_id='302'"));
        assertEquals("420", value(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, "order_amount", "sales_order_id='5602' AND sku_id='302'"));

        // the edited line, ticked and saved, goes up with its order, quantity and amount
        TestSupport.click(lines, R.id.SearchID);
        // The line list is searched again so it shows the edit, then the first row is ticked and
        // saved, carrying the edited quantity and amount into the delivery totals.
        DeliverySteps.tickFirstRow(lines);
        TestSupport.click(lines, R.id.saveID);
        assertEquals("7", value(DataContract.tbldWholeDelivery.CONTENT_URI, "total_deliver_qty", "column_id='5602'"));
        assertEquals("420", value(DataContract.tbldWholeDelivery.CONTENT_URI, "total_deliver_amount", "column_id='5602'"));
        TestSupport.sync("up");
        // The first wholsaleOrderDelivered request the stub recorded must carry the same order id
        // and amount.
        Map<String, String> sent = server.received("wholsaleOrderDelivered").get(0);
        assertEquals("5602", sent.get("column_id"));
        assertEquals("420", sent.get("total_deliver_amount"));
    }
}
