/*
 * Tests the goods-receipt screen for wholesaler orders, using DeliverySteps helpers shared with
 * the delivery tests. Each test logs in through the stub server, opens the screen, picks today's
 * date and searches. Receiving a ticked order writes a delivery header and lines, marks the order
 * with status 2 and requests an upload sync. Editing a line saves the new quantity. Nothing is
 * written when no row is ticked or when there is no network.
 */
package com.example.whole.seller.RetailerDelivery;

import static com.example.whole.seller.Delivery.DeliverySteps.row;
import static com.example.whole.seller.Delivery.DeliverySteps.text;
import static com.example.whole.seller.Delivery.DeliverySteps.rows;
import static com.example.whole.seller.Delivery.DeliverySteps.value;
import static org.junit.Assert.assertEquals;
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

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetailerDeliveryTest {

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

    private RetailerDeliveryActivity searchToday() {
        RetailerDeliveryActivity screen = TestSupport.openFromMenu("Wholesaler Goods Receipt", RetailerDeliveryActivity.class);
        // Today's date must be picked before the search button fills the list.
        DeliverySteps.pickToday(screen);
        TestSupport.click(screen, R.id.SearchID);
        return screen;
    }

    @Test
    public void tickedOrderIsReceived() {
        RetailerDeliveryActivity screen = searchToday();
        assertEquals(2, rows(screen));
        assertEquals("801", text(row(screen, 0), R.id.outletcode));
        DeliverySteps.tickFirstRow(screen);

        // Delivers only the ticked first row.
        TestSupport.click(screen, R.id.deliverID);

        assertEquals("Good Receive Successful", ShadowToast.getTextOfLatestToast());
        // Order 801 gets a header with amount 1440 and quantity 72, and its two SKU lines go to
        // the delivery line table.
        assertEquals("1440", value(DataContract.tbldWholeDelivery.CONTENT_URI, "total_deliver_amount", "column_id='801'"));
        assertEquals("72", value(DataContract.tbldWholeDelivery.CONTENT_URI, "total_deliver_qty", "column_id='801'"));
        assertEquals(2, TestSupport.count(DataContract.tbldWholeDeliveryLine.CONTENT_URI, "order_id='801'"));
        assertEquals("2", value(DataContract.tbldWholesaleDelivery.CONTENT_URI, "status_id", "column_id='801'"));
        // Status 2 drops the received order from the list, so two rows become one. A sync with
        // service "up" is then requested.
        assertEquals(1, rows(screen));
        assertEquals("up", DeliverySteps.requestedSync());
    }

    @Test
    public void aLineReceivedAsNothingOpensAgain() {
        RetailerDeliveryActivity screen = searchToday();
        // The edit screen is reached in three steps: order row, then that order's line list, then
        // a click on the first line's outletcode view.
        row(screen, 0).performClick();
        RetailerSingleDeliveryActivity lines = TestSupport.next(screen, RetailerSingleDeliveryActivity.class);
        assertEquals(2, rows(lines));
        row(lines, 0).findViewById(R.id.outletcode).performClick();
        RetailerDeliveryEditActivity edit = TestSupport.next(lines, RetailerDeliveryEditActivity.class);
        assertEquals("Fizz Cola 250ml", text(edit, R.id.tvSkuName));

        // Zero cases and zero pieces are accepted. The edit screen finishes and the line's
        // order_qty becomes 0.
        TestSupport.type(edit, R.id.inputCase, "0");
        TestSupport.type(edit, R.id.inputPcs, "0");
        TestSupport.click(edit, R.id.edit);
        assertTrue(edit.isFinishing());
        assertEquals("0", value(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, "order_qty", "order_id='801' AND sku_id='301'"));

        // Reopening the same line shows the saved 0 in the case field.
        row(screen, 0).performClick();
        lines = TestSupport.next(screen, RetailerSingleDeliveryActivity.class);
        row(lines, 0).findViewById(R.id.outletcode).performClick();
        edit = TestSupport.next(lines, RetailerDeliveryEditActivity.class);
        assertEquals("0", text(edit, R.id.inputCase));
    }

    @Test
    public void nothingTickedOrNoNetworkReceivesNothing() {
        RetailerDeliveryActivity screen = searchToday();
        // With no row ticked, delivering writes no header row.
        TestSupport.click(screen, R.id.deliverID);
        assertEquals(0, TestSupport.count(DataContract.tbldWholeDelivery.CONTENT_URI, null));

        // noNetwork is set before the tick, so the refusal here comes from the network check, and
        // still no header is written. The toast text ends with a space.
        DeliverySteps.noNetwork();
        row(screen, 0).findViewById(R.id.rowCheckBox).performClick();
        TestSupport.click(screen, R.id.deliverID);
        assertEquals("Internet is not available ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.tbldWholeDelivery.CONTENT_URI, null));
    }
}
