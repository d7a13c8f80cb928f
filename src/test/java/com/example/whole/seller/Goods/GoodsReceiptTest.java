/*
 * Robolectric tests of receiving purchase order 1 on a stub server's synced data. setUp opens
 * Goods Receipt, picks order 1 and keeps the edit screen's controller so the tests can pause and
 * resume it. Each line is received through its popup, and the received cases and pieces, damage
 * and short must add up to the ordered pieces. The line and order rows are then read back from the
 * content provider, and an up sync sends the order to the server.
 */
package com.example.whole.seller.Goods;

import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.fromMenu;
import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.open;
import static com.example.whole.seller.Primary_Sales.PrimaryOrderTest.requestedSyncs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsReceiptTest {

    private StubServer server;
    private ActivityController<GoodsEditActivity> edit;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
        // Two orders come from the synced data, and only the one whose id is "1" is clicked.
        GoodsActivity orders = Robolectric.buildActivity(GoodsActivity.class, fromMenu("Goods Receipt")).setup().get();
        ListView list = orders.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((GoodsListviewModel) list.getAdapter().getItem(i)).getId().equals("1")) {
                list.performItemClick(null, i, 0);
            }
        }
        // The edit screen is built from the intent the order list started, so it opens on order 1.
        edit = Robolectric.buildActivity(GoodsEditActivity.class, com.example.whole.seller.Primary_Sales.PrimaryOrderTest.next()).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Taps the line of that SKU and fills the popup: received cases and pieces, damaged, short
    GoodspopActivity receive(String sku, String cases, String pcs, String damage, String shortQty) {
        GoodspopActivity popup = tap(sku);
        TestSupport.type(popup, R.id.tv_case, cases);
        TestSupport.type(popup, R.id.tv_pcs, pcs);
        TestSupport.type(popup, R.id.et_damage, damage);
        TestSupport.type(popup, R.id.et_short, shortQty);
        TestSupport.click(popup, R.id.okay);
        // Pausing and resuming the edit screen, as coming back from the popup does, lets it show
        // what the popup saved.
        edit.pause().resume();
        return popup;
    }

    // Taps the line of that SKU: its popup
    GoodspopActivity tap(String sku) {
        ListView lines = edit.get().findViewById(R.id.listview);
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            if (((GoodsListviewModel) lines.getAdapter().getItem(i)).getSku().equals(sku)) {
                lines.performItemClick(null, i, 0);
            }
        }
        // The popup is built from the intent that the line click started.
        return open(GoodspopActivity.class);
    }

    /**
     * Counts the order lines that match: damage is stored in comments and short in status.
     */
    static int line(String poId, String sku, String received, String damage, String shortQty) {
        return TestSupport.count(DataContract.TblPurchaseOrderLine.CONTENT_URI,
                "po_id=? AND sku_id=? AND quantity_received=? AND comments=? AND status=?", poId, sku, received, damage, shortQty);
    }

    @Test
    public void receiptWritesTheLinesAndTheOrdersTotalAndStatus() {
        assertTrue(receive("301", "1", "20", "2", "2").isFinishing()); // 24 + 20 + 2 + 2 = 48
        assertTrue(receive("306", "1", "0", "0", "0").isFinishing());
        TestSupport.click(edit.get(), R.id.Received);

        // quantity_received 44 is the received 1 case (24 pieces) plus 20 pieces, with damage 2
        // and short 2 stored beside it and is_synced 0.
        assertEquals(1, TestSupport.count(DataContract.TblPurchaseOrderLine.CONTENT_URI,
                "po_id=? AND sku_id=? AND quantity_received=? AND comments=? AND status=? AND db_id=? AND is_synced=?",
                "1", "301", "44", "2", "2", "11", "0"));
        // SKU 306 received as one whole case is stored as 24 pieces.
        assertEquals(1, line("1", "306", "24", "0", "0"));
        // The order gets status 5 and is_synced 0 along with its total.
        assertEquals(1, TestSupport.count(DataContract.TblPurchaseOrder.CONTENT_URI,
                "id=? AND total_delivered=? AND status=? AND is_synced=?", "1", "1036.0", "5", "0")); // 44 x 17 + 24 x 12
        // Order 2's SKU 301 line is untouched: it still has 0 received and a null status.
        assertEquals(1, TestSupport.count(DataContract.TblPurchaseOrderLine.CONTENT_URI,
                "po_id=? AND sku_id=? AND quantity_received=? AND status IS NULL", "2", "301", "0"));
        // Received closes the edit screen and requests at least one sync; the up sync then sends
        // one purchase order row.
        assertTrue(edit.get().isFinishing());
        assertTrue(requestedSyncs() > 0);
        TestSupport.sync("up");
        assertEquals(1, server.received("TBLD_PURCHASE_ORDER").size());
    }

    @Test
    public void aLineReceivedBelowOneCaseReopensInPieces() {
        // 0 cases, 10 pieces, 20 damaged and 18 short add up to 48, so the popup accepts it.
        assertTrue(receive("301", "0", "10", "20", "18").isFinishing());

        GoodspopActivity again = tap("301");
        // On reopening, the popup shows the stored 10 pieces as 0 cases and 10 pieces, and
        // pressing okay without changes is accepted again.
        assertEquals("0", ((TextView) again.findViewById(R.id.tv_case)).getText().toString());
        assertEquals("10", ((TextView) again.findViewById(R.id.tv_pcs)).getText().toString());
        TestSupport.click(again, R.id.okay);
        assertTrue(again.isFinishing());
    }

    @Test
    public void receiptWhoseSumIsNotTheOrderIsRefused() {
        GoodspopActivity popup = receive("301", "1", "20", "2", "0"); // 46 of 48
        // The popup stays open with a toast naming the 48-piece target, and no line gets a status.
        assertFalse(popup.isFinishing());
        assertEquals("Total quantity is need to equal of 48 pcs", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.TblPurchaseOrderLine.CONTENT_URI, "status IS NOT NULL"));
    }
}
