/*
 * Drives the MDO Delivery screens end to end against a stub server: search today's orders, tick
 * one and deliver it, or open its lines and edit one before saving. Each test starts the stub
 * server and logs in and syncs, so the provider tables hold the seeded orders before any screen
 * opens. The assertions read the local tables, the visible rows, the latest toast and the sync
 * requested, and then what the server received after an upward sync. The server is stopped after
 * every test.
 */
package com.example.whole.seller.MdoDelivery;

import static com.example.whole.seller.Delivery.DeliverySteps.row;
import static com.example.whole.seller.Delivery.DeliverySteps.text;
import static com.example.whole.seller.Delivery.DeliverySteps.rows;
import static com.example.whole.seller.Delivery.DeliverySteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.util.List;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MdoDeliveryTest {

    /**
     * Stub backend started fresh for each test; its received(...) lists hold the rows an upward
     * sync posted, keyed by table name.
     */
    private StubServer server;

    /**
     * Login and the first sync must run after the server is up, because the sync pulls the seeded
     * orders and stock from it.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Today, DB house Mirpur, wholesaler Karim Traders (the first ones), Search
    private MdoDeliveryActivity searchToday() {
        // Every test goes through here, so each one starts from today's search with the first
        // house and wholesaler picked.
        MdoDeliveryActivity screen = TestSupport.openFromMenu("MDO Delivery", MdoDeliveryActivity.class);
        DeliverySteps.pickToday(screen);
        TestSupport.click(screen, R.id.SearchID);
        return screen;
    }

    /**
     * Delivering one ticked order writes the delivery header and its lines, moves the order's
     * status from 1 to 2, lowers the stock of both SKUs and drops the order from the list. Only
     * the later upward sync sets is_synced to 1.
     */
    @Test
    public void tickedOrderIsDeliveredAndSentUp() {
        MdoDeliveryActivity screen = searchToday();
        // The search gives exactly one order row, so row 0 is the order the rest of the test
        // delivers.
        assertEquals(1, rows(screen));
        assertEquals("Karim Traders", text(row(screen, 0), R.id.outletName));
        DeliverySteps.tickFirstRow(screen);

        TestSupport.click(screen, R.id.deliverID);

        // All the checks below are keyed by column_id 801, so they depend on the seed giving the
        // searched order that id.
        assertEquals("1440", value(DataContract.tbldWholeDelivery.CONTENT_URI, "total_deliver_amount", "column_id='801'"));
        assertEquals("72", value(DataContract.tbldWholeDelivery.CONTENT_URI, "total_deliver_qty", "column_id='801'"));
        assertEquals(2, TestSupport.count(DataContract.tbldWholeDeliveryLine.CONTENT_URI, "order_id='801'"));
        assertEquals("2", value(DataContract.tbldWholesaleDelivery.CONTENT_URI, "status_id", "column_id='801'"));
        // Stock for each SKU on the order is read after delivery; the values hold only if the
        // delivery lowered current stock.
        assertEquals("18", value(DataContract.TblCurrentStock.CONTENT_URI, "ctn", "sku_id='301'"));
        assertEquals("14", value(DataContract.TblCurrentStock.CONTENT_URI, "ctn", "sku_id='304'"));
        // The delivered order has left the list, so the search no longer shows any rows.
        assertEquals(0, rows(screen));
        // Delivery asks only for an upward sync; nothing reaches the server until TestSupport.sync
        // runs it.
        assertEquals("up", DeliverySteps.requestedSync());

        TestSupport.sync("up");

        // Exactly one header row is posted for the single delivered order, and its amount matches
        // the one stored locally.
        List<Map<String, String>> sent = server.received("wholsaleOrderDelivered");
        assertEquals(1, sent.size());
        assertEquals("801", sent.get(0).get("column_id"));
        assertEquals("1440", sent.get(0).get("total_deliver_amount"));
        assertEquals("48", server.received("wholsaleOrderDelivered_line").get(0).get("delivered_qty"));
        assertEquals("1", value(DataContract.tbldWholeDelivery.CONTENT_URI, "is_synced", "column_id='801'"));
    }

    /**
     * A line edit must stay within the ordered quantity: 3 cases is refused with a toast and the
     * edit screen stays open, while 0 cases and 10 pieces is accepted. Going back into the same
     * line shows the saved 10 pieces.
     */
    @Test
    public void aLineIsEditedBelowOneCaseAndOpensAgain() {
        MdoDeliveryActivity screen = searchToday();
        row(screen, 0).performClick();
        MdoSingleDeliveryActivity lines = TestSupport.next(screen, MdoSingleDeliveryActivity.class);
        assertEquals("Karim Traders", text(lines, R.id.D_outletName));
        assertEquals(2, rows(lines));

        row(lines, 0).findViewById(R.id.outletcode).performClick();
        MdoDeliveryEditActivity edit = TestSupport.next(lines, MdoDeliveryEditActivity.class);
        assertEquals("Fizz Cola 250ml", text(edit, R.id.tvSkuName));
        TestSupport.type(edit, R.id.inputCase, "3");
        TestSupport.click(edit, R.id.edit);
        assertEquals("You can not deliver more than ordered quantity", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // The case field is reset to 0 so that only the 10 pieces count; the 3 cases typed before
        // would otherwise still be in the field.
        TestSupport.type(edit, R.id.inputCase, "0");
        TestSupport.type(edit, R.id.inputPcs, "10");
        TestSupport.click(edit, R.id.edit);
        assertTrue(edit.isFinishing());
        // The edited line now holds 10 pieces and an amount of 200, which is 20 per piece.
        assertEquals("10", value(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, "order_qty", "order_id='801' AND sku_id='301'"));
        assertEquals("200", value(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, "order_amount", "order_id='801' AND sku_id='301'"));
        // Saving the lines screen copies the edited line into the completed delivery table as
        // unsynced (is_synced 0), under the order id that table uses.
        TestSupport.click(lines, R.id.saveID);
        assertEquals(1, TestSupport.count(DataContract.tbld_delivery_order_complete.CONTENT_URI,
                "order_id='5601' AND sku_id='301' AND pcs='10' AND price='200' AND is_synced='0'"));

        // The delivery screen is still alive behind the lines screen, so clicking its first row
        // again opens a new lines screen.
        row(screen, 0).performClick();
        lines = TestSupport.next(screen, MdoSingleDeliveryActivity.class);
        row(lines, 0).findViewById(R.id.outletcode).performClick();
        edit = TestSupport.next(lines, MdoDeliveryEditActivity.class);
        assertEquals("10", text(edit, R.id.inputPcs));
    }

    /**
     * Delivery needs both a ticked row and a network: without a tick nothing is written, and with
     * a tick but no network only the toast appears.
     */
    @Test
    public void nothingTickedOrNoNetworkDeliversNothing() {
        MdoDeliveryActivity screen = searchToday();
        TestSupport.click(screen, R.id.deliverID);
        assertEquals(0, TestSupport.count(DataContract.tbldWholeDelivery.CONTENT_URI, null));

        // The network is turned off first, and only then is the row ticked, so the failure comes
        // from the network check and not from a missing tick.
        DeliverySteps.noNetwork();
        row(screen, 0).findViewById(R.id.rowCheckBox).performClick();
        TestSupport.click(screen, R.id.deliverID);
        assertEquals("Internet is not available ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.tbldWholeDelivery.CONTENT_URI, null));
        // The order keeps status 1, while a completed delivery sets it to 2, so the failed attempt
        // left the order untouched.
        assertEquals("1", value(DataContract.tbldWholesaleDelivery.CONTENT_URI, "status_id", "column_id='801'"));
    }
}
