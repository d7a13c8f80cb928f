/*
 * Drives spot sales end to end. Brand and SKU lists open a quantity popup, and added lines are
 * kept as preference entries keyed by SKU id. The cart's edit icon offers update or delete. The
 * fab writes a sales order of type 2 for the chosen route, empties the cart and lowers current
 * stock. Intents from the list rows are queued on the application, not on an activity, so
 * nextFromApp reads them there. The second test checks the stock limits and the refusal of an
 * empty cart.
 */
package com.example.whole.seller.SpotSales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.Delivery.DeliverySteps;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;
import com.example.whole.seller.WholeSeller.PlaceOrderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpotSaleTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Activity> T nextFromApp(Class<T> screen) {
        // Works like ProfileTest.start, but takes the intent from the application's queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Brand row → SKU row: the quantity popup of that SKU
    private SpotSales popup(SpotSalesActivity spot, int brand, int sku) {
        PlaceOrderTest.clickRow(spot, R.id.recyclerView, brand, R.id.line);
        SkuListSpotSalesActivity skus = nextFromApp(SkuListSpotSalesActivity.class);
        PlaceOrderTest.clickRow(skus, R.id.recylcerView, sku, R.id.line);
        return nextFromApp(SpotSales.class);
    }

    private static void add(SpotSales popup, String cases, String pcs) {
        // An empty string leaves that field blank, as the tests do for pieces or cases.
        TestSupport.type(popup, R.id.caseID, cases);
        TestSupport.type(popup, R.id.pcsID, pcs);
        TestSupport.click(popup, R.id.add);
    }

    /**
     * Returns the cart keys in the order PrefUtil returns them. indexOf on this list is used as
     * the cart row position, which holds only while the cart list shows entries in that same
     * order.
     */
    private List<String> cartKeys() {
        List<String> keys = new ArrayList<>();
        for (PrefData entry : PrefUtil.getAllValues(app)) {
            keys.add(entry.key);
        }
        return keys;
    }

    @Test
    public void spotSaleIsWrittenWithItsEditedLines() {
        SpotSalesActivity spot = TestSupport.openFromMenu("Spot Sales", SpotSalesActivity.class);
        // The route spinner holds two entries. Index 1 is chosen later and is stored on the order
        // as route 32.
        assertEquals(2, ((Spinner) spot.findViewById(R.id.routeSpinner)).getCount());

        SpotSales popup = popup(spot, 0, 0);
        // The popup shows the SKU's stock in cases before anything is added.
        assertEquals("Case: 20", ((TextView) popup.findViewById(R.id.stockID)).getText().toString());
        add(popup, "2", "4");
        assertTrue(popup.isFinishing());
        // Each cart line is one dash-joined string stored under its SKU id. The numbers fit 24
        // pieces a case at 20 each: 48 + 4 = 52 pieces, and 52 × 20 = 1040.
        assertEquals("Fizz Cola 250ml-2-4-1040-48-4-20-301-0-0-0-No", PrefUtil.getString(app, "301", null));
        add(popup(spot, 0, 1), "1", "");

        // the cart's edit icon on the 1L line: 2 cases instead of 1
        spot = Robolectric.buildActivity(SpotSalesActivity.class).setup().get();
        PlaceOrderTest.clickRow(spot, R.id.recycler_view_pref_values, cartKeys().indexOf("302"), R.id.up);
        UP_DEL choice = TestSupport.next(spot, UP_DEL.class);
        TestSupport.click(choice, R.id.UPID);
        UpdateOrder edit = TestSupport.next(choice, UpdateOrder.class);
        TestSupport.type(edit, R.id.caseID, "2");
        TestSupport.click(edit, R.id.add);
        // Updating to 2 cases rewrites the 302 entry: 24 pieces at 60 each give 1440.0, written
        // with a decimal.
        assertEquals("Fizz Cola 1L-2-0-1440.0-24-0-60-302-0-0-0-No", PrefUtil.getString(app, "302", null));
        // and the 250ml line deleted
        PlaceOrderTest.clickRow(spot, R.id.recycler_view_pref_values, cartKeys().indexOf("301"), R.id.up);
        choice = TestSupport.next(spot, UP_DEL.class);
        // Delete removes the 301 entry from the preferences outright.
        TestSupport.click(choice, R.id.DelID);
        assertNull(PrefUtil.getString(app, "301", null));

        spot = Robolectric.buildActivity(SpotSalesActivity.class).setup().get();
        // Rebuilt again, the cart lists only the 302 line.
        assertEquals(1, ((RecyclerView) spot.findViewById(R.id.recycler_view_pref_values)).getAdapter().getItemCount());
        ((Spinner) spot.findViewById(R.id.routeSpinner)).setSelection(1);
        // The fab writes one order of type 2 for route 32 and SR 101 totalling 1440.0, with one
        // line of 24 pieces of 302.
        TestSupport.click(spot, R.id.fab);
        assertTrue(spot.isFinishing());
        assertEquals(1, TestSupport.count(DataContract.tbld_sales_order.CONTENT_URI,
                "sales_order_type_id='2' AND route_id='32' AND sr_id='101' AND total_order='1440.0'"));
        assertEquals(1, TestSupport.count(DataContract.SalesOrderLineEntry.CONTENT_URI, "sku_id='302' AND quantity_ordered='24'"));
        // The requested sync's extras are read from the sync status of the app's account and sync
        // authority.
        Bundle asked = ShadowContentResolver.getStatus(GenericAccountService.GetAccount(), "com.example.whole.seller.SyncDone.SyncAdapter").syncExtras;
        assertEquals("up", asked.getString("service"));

        // the cart is empty again, and the 2 cases sold are off the stock: 9 of the 8 left are refused
        assertTrue(PrefUtil.getAllValues(app).isEmpty());
        assertEquals("8", DeliverySteps.value(DataContract.TblCurrentStock.CONTENT_URI, "ctn", "sku_id='302'"));
        popup = popup(Robolectric.buildActivity(SpotSalesActivity.class).setup().get(), 0, 1);
        add(popup, "9", "");
        assertEquals("Out of Stock", ((EditText) popup.findViewById(R.id.caseID)).getError().toString());
    }

    @Test
    public void aboveTheStockAndAnEmptyCartAreRefused() {
        SpotSalesActivity spot = TestSupport.openFromMenu("Spot Sales", SpotSalesActivity.class);
        // An empty cart is refused with a toast, and the screen stays open.
        TestSupport.click(spot, R.id.fab);
        assertEquals("Please add order item first!", ShadowToast.getTextOfLatestToast());
        assertFalse(spot.isFinishing());

        // stock of 301: 20 cases and 6 pieces, 486 pieces in all
        SpotSales popup = popup(spot, 0, 0);
        // 21 cases is one case over the stock, and 487 pieces is one over the 486 held. Each limit
        // sets its own error text on its own field.
        add(popup, "21", "");
        assertEquals("Out of Stock", ((EditText) popup.findViewById(R.id.caseID)).getError().toString());
        add(popup, "", "487");
        assertEquals("Out of Stock!", ((EditText) popup.findViewById(R.id.pcsID)).getError().toString());
        assertFalse(popup.isFinishing());
        // Refused adds store nothing: the cart and the sales order table both stay empty.
        assertTrue(PrefUtil.getAllValues(app).isEmpty());
        assertEquals(0, TestSupport.count(DataContract.tbld_sales_order.CONTENT_URI, null));
    }
}
