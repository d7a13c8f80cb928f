/*
 * Tests of the wholesale order flow from the Place Order menu: brand grid, pack grid, SKU list,
 * then a popup that puts cases and pieces into a cart kept through PrefUtil under keys such as
 * "301_#_1". The summary screen totals the cart, its edit icon opens an update popup that changes
 * or deletes a line, and submit writes an order row and its line rows, then empties the cart. An
 * "up" sync posts both to the stub server and marks the order as synced. The second test checks
 * that empty orders, an empty cart and a submit without a network are refused and change nothing.
 * setUp only starts the server; each test logs in itself.
 */
package com.example.whole.seller.WholeSeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.Primary_Sales.UpdateOrderPopupActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Screens that adapters start from the application context
    <T extends Activity> T nextFromApp(Class<T> screen) {
        // Reads the next intent recorded on the application's shadow, checks its target class, and
        // builds that screen from the intent, with setup() taking it through to resumed.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void clickRow(Activity activity, int recyclerId, int position, int rowViewId) {
        // Idling first lets posted adapter updates land before the rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(recyclerId);
        // Without a measure and layout pass the RecyclerView makes no view holders, and the lookup
        // would return null; only rows inside the 2000-pixel height get one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(rowViewId).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Brand → pack → SKU → cases and pieces; answers the popup (the pack screen is kept in packs)
    private PackSizeActivity packs;

    /**
     * Brand and pack are grid positions; the first SKU row is always the one tapped, and the popup
     * is returned so callers can check whether it closed.
     */
    private MakeOrderPopupActivity order(WholeSellerActivity brands, int brand, int pack, String cases, String pcs) {
        ((GridView) brands.findViewById(R.id.simpleGridView)).performItemClick(null, brand, 0);
        // Kept in the field so the test can later rebuild this pack screen from its intent.
        packs = TestSupport.next(brands, PackSizeActivity.class);
        ((GridView) packs.findViewById(R.id.simpleGridView)).performItemClick(null, pack, 0);
        SkuActivity skus = TestSupport.next(packs, SkuActivity.class);
        clickRow(skus, R.id.recylcerView, 0, R.id.line);
        MakeOrderPopupActivity popup = nextFromApp(MakeOrderPopupActivity.class);
        TestSupport.type(popup, R.id.caseEt, cases);
        TestSupport.type(popup, R.id.pcsEt, pcs);
        TestSupport.click(popup, R.id.btn_add);
        return popup;
    }

    @Test
    public void orderGoesFromTheCartToTheTableAndUp() {
        TestSupport.loginAndSync();
        WholeSellerActivity brands = TestSupport.openFromMenu("Place Order", WholeSellerActivity.class);
        assertEquals(3, ((GridView) brands.findViewById(R.id.simpleGridView)).getCount());

        // Fizz Cola 250ml (named with a hyphen): 2 cases of 24 and 4 pieces at 20
        ContentValues hyphenated = new ContentValues();
        hyphenated.put("sku_name", "Fizz-Cola 250ml");
        // The SKU name is given a hyphen to check how it is stored, since the cart value uses
        // hyphens as separators.
        app.getContentResolver().update(DataContract.tblBrand.CONTENT_URI, hyphenated, "sku_id='301'", null);
        assertTrue(order(brands, 0, 0, "2", "4").isFinishing());
        // The value reads name-cases-pieces-total-case size-price, with the name's hyphen turned
        // into a space: (2 × 24 + 4) pieces × 20 = 1040.0.
        assertEquals("Fizz Cola 250ml-2-4-1040.0-24-20", PrefUtil.getString(app, "301_#_1", null));
        // A fresh pack screen built from the kept intent; its first cell should show the 2 cases
        // now in the cart.
        PackSizeActivity packs = Robolectric.buildActivity(PackSizeActivity.class, this.packs.getIntent()).setup().get();
        GridView packGrid = packs.findViewById(R.id.simpleGridView);
        assertEquals("2", ((TextView) packGrid.getAdapter().getView(0, null, packGrid).findViewById(R.id.tv_popup)).getText());
        // Fizz Cola 1L: 1 case of 12 at 60
        order(brands, 0, 1, "1", "");

        TestSupport.click(packs, R.id.btn_summary);
        WholeSaleSummary summary = TestSupport.next(packs, WholeSaleSummary.class);
        assertEquals("3", text(summary, R.id.tv_ttlCase));
        assertEquals("4", text(summary, R.id.tv_ttlPcs));
        assertEquals("1760", text(summary, R.id.tvTaka));

        // the edit icon: 3 cases of 301 instead of 2, then 302 deleted
        List<String> keys = List.of(PrefUtil.getAllValues(app).get(0).key, PrefUtil.getAllValues(app).get(1).key);
        int row301 = keys.indexOf("301_#_1");
        clickRow(summary, R.id.recycler_view_pref_values, row301, R.id.im_up);
        UpdateOrderPopupActivity edit = nextFromApp(UpdateOrderPopupActivity.class);
        // 3 cases with the 4 pieces kept gives 3 × 24 + 4 = 76 pieces × 20 = 1520 Tk, and deleting
        // 302 leaves only that line.
        TestSupport.type(edit, R.id.caseEt, "3");
        TestSupport.click(edit, R.id.UpdateBtn);
        clickRow(summary, R.id.recycler_view_pref_values, 1 - row301, R.id.im_up);
        edit = nextFromApp(UpdateOrderPopupActivity.class);
        TestSupport.click(edit, R.id.DeleteBtn);
        // Rebuilt so the totals are read again from the cart.
        summary = Robolectric.buildActivity(WholeSaleSummary.class).setup().get();
        assertEquals("3", text(summary, R.id.tv_ttlCase));
        assertEquals("1520", text(summary, R.id.tvTaka));

        TestSupport.click(summary, R.id.submit);
        assertTrue(summary.isFinishing());
        assertTrue(PrefUtil.getAllValues(app).isEmpty());
        // Submit writes one unsynced order with the totals and employee 101, then clears the cart.
        assertEquals(1, TestSupport.count(DataContract.tbldWholeSale.CONTENT_URI, "order_amount='1520' AND order_qty=76 AND emp_id='101' AND is_synced='0'"));
        assertEquals(1, TestSupport.count(DataContract.tbldWholeSaleLine.CONTENT_URI, "sku_id='301' AND order_qty=76 AND order_amount='1520.0'"));

        TestSupport.sync("up");
        Map<String, String> sent = server.received("insertWholSaleOrder").get(0);
        assertEquals("1520", sent.get("order_amount"));
        assertEquals("76", server.received("insertWholSaleOrder_line").get(0).get("order_qty"));
        assertEquals(1, server.received("insertWholSaleOrder_line").size());
        // After the upload, the local order whose id matches the posted one is marked is_synced 1.
        assertEquals(1, TestSupport.count(DataContract.tbldWholeSale.CONTENT_URI, "order_id=? AND is_synced='1'", sent.get("order_id")));
    }

    @Test
    public void emptyOrdersAndASubmitWithoutNetworkAreRefused() {
        TestSupport.loginAndSync();
        WholeSellerActivity brands = TestSupport.openFromMenu("Place Order", WholeSellerActivity.class);
        MakeOrderPopupActivity popup = order(brands, 0, 0, "0", "0");
        // Zero cases and zero pieces is refused with a toast; the popup stays open and nothing
        // reaches the cart.
        assertEquals("Empty Order cannot be saved!", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isFinishing());
        assertTrue(PrefUtil.getAllValues(app).isEmpty());

        TestSupport.click(brands, R.id.btn_summary);
        WholeSaleSummary summary = TestSupport.next(brands, WholeSaleSummary.class);
        TestSupport.click(summary, R.id.submit);
        // Submitting an empty cart shows its own toast; the toast text is matched exactly,
        // trailing spaces included.
        assertEquals("Please add item first!", ShadowToast.getTextOfLatestToast());

        order(brands, 0, 0, "1", "0");
        summary = Robolectric.buildActivity(WholeSaleSummary.class).setup().get();
        // With no active network the submit is refused, the cart keeps its one entry and no order
        // row is written.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TestSupport.click(summary, R.id.submit);
        assertEquals("Internet is not available ", ShadowToast.getTextOfLatestToast());
        assertFalse(summary.isFinishing());
        assertEquals(1, PrefUtil.getAllValues(app).size());
        assertEquals(0, TestSupport.count(DataContract.tbldWholeSale.CONTENT_URI, null));
    }
}
