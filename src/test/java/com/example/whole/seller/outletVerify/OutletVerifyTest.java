/*
 * Tests of outlet verification: the verification menu lists routes, a route lists its outlets, and
 * an outlet opens a form that shows its name, address and previous category, grade, channel and
 * cooler. Saving writes a row to the verify table with the new choices, the location and a photo,
 * marks the outlet's route entry as location verified and asks for an "up" sync, which the stub
 * server then receives. Location and spinner handling reuse OutletTest's static helpers, so the
 * same fix of 23.8111, 90.3701 and the same spinner position mapping apply here.
 */
package com.example.whole.seller.outletVerify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.Outlet.OutletTest;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OutletVerifyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Seeds the routes and outlets, including outlet 7001, Mayer Doa Store, as the first
        // outlet of the first route.
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void verificationSavesTheChosenValuesAndMarksTheOutlet() throws Exception {
        OutletTest.atTheOutlet();
        outletListActivity routes = TestSupport.openFromMenu("Outlet Verification", outletListActivity.class);
        ((RecyclerView) routes.findViewById(R.id.recylcerView)).getChildAt(0).performClick();
        OutletVerifyActivity outlets = TestSupport.next(routes, OutletVerifyActivity.class);
        RecyclerView list = outlets.findViewById(R.id.rv_outlet_list);
        // The first route has two outlets, and the first row is Mayer Doa Store.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mayer Doa Store", text(list.getChildAt(0), R.id.tv_outlet_name));

        list.getChildAt(0).performClick();
        SingleOutletVerofyActivity form = TestSupport.next(outlets, SingleOutletVerofyActivity.class);
        // The form opens filled with the outlet's stored name, address and previous values.
        assertEquals("Mayer Doa Store", text(form, R.id.outlet1));
        assertEquals("House 12 Road 3 Mirpur 10", text(form, R.id.addres1));
        assertEquals("Small", text(form, R.id.prevCat));
        assertEquals("A", text(form, R.id.prevGad));
        assertEquals("Grocery", text(form, R.id.prevCan));
        assertEquals("No", text(form, R.id.prevVisi));

        TestSupport.type(form, R.id.addres1, "House 14 Road 3 Mirpur 10");
        // The same positions as in the new-outlet test give the same saved values: LG, 2, 2 and 1.
        OutletTest.pick(form, R.id.sp_outlet_category, 1);
        OutletTest.pick(form, R.id.outletGrade, 1);
        OutletTest.pick(form, R.id.outletChannel, 1);
        OutletTest.pick(form, R.id.visicular, 1);
        // Grade position 1 is shown as B and channel position 1 as Restaurant.
        assertEquals("B", text(form, R.id.gradeText));
        assertEquals("Restaurant", text(form, R.id.channelText));
        OutletTest.locate(form);
        TestSupport.click(form, R.id.cmeraBtn);
        String photo = new File(TestSupport.takePhoto(form)).getName();
        TestSupport.click(form, R.id.saveBtn);

        assertTrue(form.isFinishing());
        Map<String, String> row = OutletTest.row(DataContract.tbld_verify_outlet.CONTENT_URI);
        // The row is keyed by the chosen outlet's code, and only the typed address differs from
        // what was stored.
        assertEquals("7001", row.get("outlet_code"));
        assertEquals("House 14 Road 3 Mirpur 10", row.get("outlet_address"));
        assertEquals("LG", row.get("outlet_category"));
        assertEquals("2", row.get("outlet_grade"));
        assertEquals("2", row.get("outlet_channel"));
        assertEquals("1", row.get("outlet_visi_cooler"));
        assertEquals(photo, row.get("outlet_image"));
        assertEquals(23.8111, Double.parseDouble(row.get("lat")), 1e-6);
        // A verified outlet gets verify_status 1, where a newly added one gets 0.
        assertEquals("1", row.get("verify_status"));
        // Saving also flags the outlet's route entry as location verified.
        assertEquals(1, TestSupport.count(DataContract.RouteEntry.CONTENT_URI,
                "outlet_code='7001' and is_location_verified='1'"));

        assertEquals("up", ShadowContentResolver.getStatus(GenericAccountService.GetAccount(),
                "com.example.whole.seller.SyncDone.SyncAdapter").syncExtras.getString("service"));
        TestSupport.sync("up");
        assertEquals("7001", server.received("TBLT_VERIFY_OUTLET").get(0).get("outlet_code"));
    }

    @Test
    public void theLocationTapSkipsAMissingFixAndKeepsOnlyItsOwnSamples() {
        OutletTest.gpsWithoutAFix();
        outletListActivity routes = TestSupport.openFromMenu("Outlet Verification", outletListActivity.class);
        ((RecyclerView) routes.findViewById(R.id.recylcerView)).getChildAt(0).performClick();
        OutletVerifyActivity outlets = TestSupport.next(routes, OutletVerifyActivity.class);
        ((RecyclerView) outlets.findViewById(R.id.rv_outlet_list)).getChildAt(0).performClick();
        SingleOutletVerofyActivity form = TestSupport.next(outlets, SingleOutletVerofyActivity.class);

        TestSupport.click(form, R.id.locationID);
        assertFalse(form.findViewById(R.id.locationID).isEnabled());
        TestSupport.waitFor(() -> form.findViewById(R.id.locationID).isEnabled());
        assertEquals("", text(form, R.id.latID));
        OutletTest.moveTo(23.8111, 90.3701);
        OutletTest.locate(form);
        OutletTest.moveTo(23.8222, 90.3801);
        OutletTest.locate(form);
        assertEquals(23.8222, Double.parseDouble(text(form, R.id.latID)), 1e-6);
    }

    /**
     * Reads a field of a screen; the overload below reads a field inside one list row.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
