/*
 * Robolectric tests of a day's route visit, driven screen by screen as a user would. Each test
 * starts the stub server, logs in and runs a login sync. It then walks the route list, an outlet's
 * visit screen with its tabs, and the order and market return forms. Every next screen is built
 * from the intent the previous one started, through the helpers at the end of the class, chained
 * as openRoutes, openRoute, openOutlet, openSkus, pick and order. Results are read from the
 * preferences holding the cart and the returns, the provider tables, the server's received
 * requests and the requested sync's extras.
 */
package com.example.whole.seller.TodaysRoute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMIssing_Brands_Activity;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissing_Listporducts;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketReturn_singleSku_Activity;
import com.example.whole.seller.TodaysRoute.Market_missing.MissingMarketPOPUP;
import com.example.whole.seller.TodaysRoute.Market_missing.UpdateActivityMMS;
import com.example.whole.seller.TodaysRoute.Order.SkuActivity;
import com.example.whole.seller.TodaysRoute.Order.SkuCategoryActivity;
import com.example.whole.seller.TodaysRoute.Order.SkuListActivity;
import com.example.whole.seller.TodaysRoute.Order.SukPoPActivity;
import com.example.whole.seller.TodaysRoute.Order.UP_DEL;
import com.example.whole.seller.TodaysRoute.Order.UpdateOrder;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.ExceptionFragment;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Market_Return;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Order;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Summery;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Visicooler;
import com.example.whole.seller.TodaysRoute.Tab_Fragments.Outlet;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TodaysRouteTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
        // Pops every intent still queued as started, so an intent left over from the log-in is
        // never read later as a test's next screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the menu that the login opened
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void routeListOpensTheRoutesOutletsOfToday() {
        TodaysRoute routes = openRoutes();
        RecyclerView routeRows = routes.findViewById(R.id.recylcerView);
        // Today has two routes. The first row shows "Mirpur 10" in its RouteID view and "2" in
        // RouteNo.
        assertEquals(2, routeRows.getAdapter().getItemCount());
        assertEquals("Mirpur 10", text(row(routeRows, 0), R.id.RouteID));
        assertEquals("2", text(row(routeRows, 0), R.id.RouteNo));

        TodaysRouteList list = openRoute(routes, 0);
        RecyclerView outlets = list.findViewById(R.id.recylcerView);
        // Outlet rows reuse the RouteID view for the outlet name. The header counts show 2
        // retailers in total and 2 pending.
        assertEquals(2, outlets.getAdapter().getItemCount());
        assertEquals("Bismillah Traders", text(row(outlets, 0), R.id.RouteID));
        assertEquals("Shop 7 Section 2 Mirpur", text(row(outlets, 0), R.id.AddressID));
        assertEquals("2", ((TextView) list.findViewById(R.id.txtTotalRetail)).getText().toString());
        assertEquals("2", ((TextView) list.findViewById(R.id.txtPending)).getText().toString());

        ((SearchView) list.findViewById(R.id.outlet_search)).setQuery("mayer", false);
        // idle lets the search filter run before the count is read. The lower-case "mayer" still
        // finds "Mayer Doa Store".
        idle();
        assertEquals(1, outlets.getAdapter().getItemCount());
        assertEquals("Mayer Doa Store", text(row(outlets, 0), R.id.RouteID));

        ((SearchView) list.findViewById(R.id.outlet_search)).setQuery("", false);
        ((Spinner) list.findViewById(R.id.spinOutletSearch)).setSelection(2);
        // With the query cleared, spinner choice 2 keeps only Bismillah Traders.
        idle();
        assertEquals(1, outlets.getAdapter().getItemCount());
        assertEquals("Bismillah Traders", text(row(outlets, 0), R.id.RouteID));
        // the verified outlet of today is on Pallabi, not on this route
        ((Spinner) list.findViewById(R.id.spinOutletSearch)).setSelection(1);
        idle();
        assertEquals(0, outlets.getAdapter().getItemCount());
    }

    @Test
    public void outletVisitShowsTheOutletItsLastSalesAndTheDistance() {
        // Both location permissions are granted before the visit screen is set up, because the fix
        // below is simulated on that screen's LocationManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The second outlet of the first route, Mayer Doa Store, which the later tests also visit.
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 1).get();

        assertEquals("Mayer Doa Store", ((TextView) outlet.findViewById(R.id.logo)).getText().toString());
        // The Outlet tab's fragment view holds the outlet code, owner, due amount and sales
        // history table.
        View tab = fragment(outlet, Outlet.class).getView();
        assertEquals("7001", text(tab, R.id.Outletcode));
        assertEquals("Jamal Hossain", text(tab, R.id.OwnerName));
        assertEquals("1500", text(tab, R.id.Due));
        TableLayout history = tab.findViewById(R.id.tblSalesOrderHistory);
        assertEquals(2, history.getChildCount());
        assertEquals("700120240501", text(history.getChildAt(0), R.id.So_id));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8069);
        here.setLongitude(90.3697);
        here.setTime(System.currentTimeMillis());
        // A simulated GPS fix at these coordinates, delivered by the idle that follows.
        shadowOf((LocationManager) outlet.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        // The screen stores its distance to the outlet as a string in the "EmployeDetails"
        // preferences. It must be 102 meters, give or take 2.
        double distance = Double.parseDouble(outlet.getSharedPreferences("EmployeDetails", 0).getString("distance", ""));
        assertEquals(102, distance, 2);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog text uses the distance truncated by the int cast, so 102.7 would read "102".
        assertEquals("You are " + (int) distance + " meters away from your assigned Outlet", message.getText().toString());
    }

    @Test
    public void orderLinesLandInTheCartWithTheirPromotionsAndTotals() {
        ActivityController<SingleOutlet> visit = openOutlet(openRoute(openRoutes(), 0), 1);
        // Category 0, brand 0 lists three SKUs. The promotion text sits in row 0 of a nested list,
        // rv_promotion, which is read through row() as well.
        SkuListActivity skus = openSkus(visit.get(), 0, 0);
        RecyclerView skuRows = skus.findViewById(R.id.recylcerView);
        assertEquals(3, skuRows.getAdapter().getItemCount());
        assertEquals("Fizz Cola 250ml", text(row(skuRows, 0), R.id.titleName));
        assertEquals("Buy 24 get 1", ((TextView) row(row(skuRows, 0).findViewById(R.id.rv_promotion), 0)).getText().toString());

        SukPoPActivity popup = pick(skus, 0);
        // The popup shows stock as "Case: 20". Typing 1 case updates the amount view to 480.0
        // before any click.
        assertEquals("Case: 20", ((TextView) popup.findViewById(R.id.stockID)).getText().toString());
        TestSupport.type(popup, R.id.caseID, "1");
        assertEquals("480.0", ((TextView) popup.findViewById(R.id.TakaID)).getText().toString());
        // Adding closes the popup and writes two cart entries: "301" for the ordered line and
        // "301offer" for its free line. Each entry is a hyphen-joined string and is compared
        // whole.
        TestSupport.click(popup, R.id.add);
        assertTrue(popup.isFinishing());
        assertEquals("Fizz Cola 250ml-1-0-480.0-24-0-20-301-0-0-1-Yes", cart("301"));
        assertEquals("Fizz Cola 250ml-0-0-0-0-0-0-301-0-1-1-Yes", cart("301offer"));

        // the combo: a case each of both Orange Burst SKUs gives 2 Pure Drop; 2 cases and 1 still give 2 (each line counts its own cases)
        order(pick(openSkus(visit.get(), 0, 1), 0), "2");
        // Two cases of the first Orange Burst SKU and one of the second.
        order(pick(openSkus(visit.get(), 0, 1), 1), "1");
        // The combo's free line is read only after the visit is paused, resumed and idled. The
        // comment above gives the rule; here it yields the "306offer" entry.
        visit.pause().resume();
        idle();
        assertEquals("Pure Drop 500ml-0-0-0-0-0-0-306-0-2-2-Yes", cart("306offer"));
        View tab = fragment(visit.get(), Order.class).getView();
        RecyclerView lines = tab.findViewById(R.id.recycler_view_pref_values);
        // The Order tab's list shows five rows, matching the five cart entries: 301, 301offer, the
        // two Orange Burst lines and 306offer. The bill total is 1800.0 with no discount.
        assertEquals(5, lines.getAdapter().getItemCount());
        assertEquals("1800.0", text(tab, R.id.tvTotalBill));
        assertEquals("0.0", text(tab, R.id.tvTotalDiscount));
    }

    @Test
    public void cartLineIsEditedOrDeletedWithItsOfferLine() {
        ActivityController<SingleOutlet> visit = openOutlet(openRoute(openRoutes(), 0), 1);
        // One case each of 301 and of both Orange Burst SKUs, so the Orange combo is complete.
        order(pick(openSkus(visit.get(), 0, 0), 0), "1");
        order(pick(openSkus(visit.get(), 0, 1), 0), "1");
        order(pick(openSkus(visit.get(), 0, 1), 1), "1");
        visit.pause().resume();
        idle();

        // edit() opens UP_DEL for the line keyed "301", and its UPID button leads to UpdateOrder.
        UP_DEL choice = edit(visit.get(), "301");
        TestSupport.click(choice, R.id.UPID);
        UpdateOrder update = Robolectric.buildActivity(UpdateOrder.class, next(choice)).setup().get();
        TestSupport.type(update, R.id.caseID, "2");
        TestSupport.click(update, R.id.add);
        assertTrue(update.isFinishing());
        // Changing the line to 2 cases rewrites both entries: the line's amount becomes 960.0, and
        // its offer entry changes along with it.
        assertEquals("Fizz Cola 250ml-2-0-960.0-48-0-20-301-0-0-1-Yes", cart("301"));
        assertEquals("Fizz Cola 250ml-0-0-0-0-0-0-301-0-2-1-Yes", cart("301offer"));

        choice = edit(visit.get(), "304");
        // Deleting 304 removes its own entry and the combo's "306offer" entry. After a resume the
        // tab lists three rows totalling 1320.0.
        TestSupport.click(choice, R.id.DelID);
        assertNull(cart("304"));
        assertNull(cart("306offer"));
        visit.pause().resume();
        idle();
        View tab = fragment(visit.get(), Order.class).getView();
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.recycler_view_pref_values)).getAdapter().getItemCount());
        assertEquals("1320.0", text(tab, R.id.tvTotalBill));
        // below one slab the free line goes
        choice = edit(visit.get(), "301");
        TestSupport.click(choice, R.id.UPID);
        update = Robolectric.buildActivity(UpdateOrder.class, next(choice)).setup().get();
        // 20 pieces and no case: the 301 line stays, but its offer entry is gone.
        TestSupport.type(update, R.id.caseID, "0");
        TestSupport.type(update, R.id.pcsID, "20");
        TestSupport.click(update, R.id.add);
        assertNull(cart("301offer"));
    }

    @Test
    public void linesOfTwoCombosResumeWithTheOfferOfTheCompleteOne() {
        // both Orange Burst SKUs (the Orange mix), and Fizz Cola 1L without the 200ml Glass of the Cola mix
        ActivityController<SingleOutlet> visit = openOutlet(openRoute(openRoutes(), 0), 1);
        // The two Orange Burst SKUs complete one combo. Fizz Cola 1L alone leaves the Cola combo
        // incomplete.
        order(pick(openSkus(visit.get(), 0, 1), 0), "1");
        order(pick(openSkus(visit.get(), 0, 1), 1), "1");
        order(pick(openSkus(visit.get(), 0, 0), 1), "1");
        visit.pause().resume();
        idle();
        // Only the complete combo's free entry appears; there is no "304offer".
        assertEquals("Pure Drop 500ml-0-0-0-0-0-0-306-0-2-2-Yes", cart("306offer"));
        assertNull(cart("304offer"));
    }

    @Test
    public void valuePromotionsCountTheLinesAmount() {
        // Bismillah Traders: 50 Tk off for each 1000 Tk of Fizz Cola 1L
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 0).get();
        // Two cases of Fizz Cola 1L. This value promotion shows up inside the "302" entry itself,
        // so no offer key is read.
        order(pick(openSkus(outlet, 0, 0), 1), "2");
        assertEquals("Fizz Cola 1L-2-0-1440.0-24-0-60-302-50-0-3-Yes", cart("302"));
        // Shapla General Store: 1 free Fizz Cola 250ml for each 500 Tk of Fizz Cola 1L
        outlet = openOutlet(openRoute(openRoutes(), 1), 0).get();
        // One case of Fizz Cola 1L at this outlet earns the free 250ml entry under "301offer".
        order(pick(openSkus(outlet, 0, 0), 1), "1");
        assertEquals("Fizz Cola 250ml-0-0-0-0-0-0-301-0-1-4-Yes", cart("301offer"));
    }

    @Test
    public void aSkuOfAComboCountsOnlyItsOwnPromotion() {
        // Mayer Doa Store: a case of Fizz Cola 1L gives 2 glass, and the 1L is also in the Cola mix
        ActivityController<SingleOutlet> visit = openOutlet(openRoute(openRoutes(), 0), 1);
        // The free glass entry "303offer" is there straight after the popup closes, before any
        // pause and resume.
        order(pick(openSkus(visit.get(), 0, 0), 1), "1");
        assertEquals("Fizz Cola 200ml Glass-0-0-0-0-0-0-303-0-2-6-Yes", cart("303offer"));
        // the Order tab still works out the Cola mix
        order(pick(openSkus(visit.get(), 0, 0), 2), "1");
        // After a 200ml Glass case is added too, the Cola combo's free Orange Burst entry appears
        // once the visit is resumed and idled.
        visit.pause().resume();
        idle();
        assertEquals("Orange Burst 250ml-0-0-0-0-0-0-304-0-1-5-Yes", cart("304offer"));
    }

    @Test
    public void marketReturnIsRecordedWithItsPhotoEditedAndDeleted() throws Exception {
        ActivityController<SingleOutlet> visit = openOutlet(openRoute(openRoutes(), 0), 1);
        // The return form for SKU 0 of the first brand, Fizz Cola 250ml.
        MarketReturn_singleSku_Activity form = openReturn(visit.get(), 0);

        ((Spinner) form.findViewById(R.id.spinners)).setSelection(1);
        // Spinner choice 1, then 5 pieces and batch B12.
        idle();
        TestSupport.type(form, R.id.pcsID, "5");
        TestSupport.type(form, R.id.batchID, "B12");
        TestSupport.click(form, R.id.ExpireDatehID);
        // The expiry date picker opens as a DatePickerDialog. Month 0 is January, so the stored
        // date is 2027-01-31.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The camera button starts the CameraActivity that takePhoto then plays. Only the file
        // name of the photo is compared.
        TestSupport.click(form, R.id.cmeraBtn);
        String photo = new File(TestSupport.takePhoto(form)).getName();
        TestSupport.click(form, R.id.add);
        assertTrue(form.isFinishing());
        // The return is stored under "301" in the "Market_Missing" preferences as hyphen-joined
        // values, with the photo name included.
        assertEquals("Fizz Cola 250ml-0-5-2-" + photo + "-5-301-B12-2027-01-31", returned("301"));

        // Resuming refreshes the Market Return tab so that its first row is the saved line.
        visit.pause().resume();
        MissingMarketPOPUP choice = editReturn(visit.get());
        TestSupport.click(choice, R.id.UPID);
        UpdateActivityMMS update = Robolectric.buildActivity(UpdateActivityMMS.class, next(choice)).setup().get();
        TestSupport.type(update, R.id.caseID, "1");
        TestSupport.click(update, R.id.add);
        // After 1 case is set, the entry's leading values change. Its date part is not compared.
        assertTrue(returned("301").startsWith("Fizz Cola 250ml-1-5-2-" + photo + "-29-301-B12-"));

        visit.pause().resume();
        // Delete removes the "301" entry altogether.
        TestSupport.click(editReturn(visit.get()), R.id.DelID);
        assertNull(returned("301"));
    }

    @Test
    public void coolerAuditKeepsEachAnswerAndThePhoto() throws Exception {
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 1).get();
        // Page 3 of the pager is where the Visicooler fragment is found.
        tab(outlet, 3);
        View tab = fragment(outlet, Visicooler.class).getView();
        ((Spinner) tab.findViewById(R.id.spinners1)).setSelection(1);
        ((Spinner) tab.findViewById(R.id.spinners2)).setSelection(2);
        ((Spinner) tab.findViewById(R.id.spinners3)).setSelection(3);
        // idle delivers the three spinner selections before the photo is taken.
        idle();
        tab.findViewById(R.id.cmeraBtn).performClick();
        String photo = new File(TestSupport.takePhoto(outlet)).getName();

        // Each spinner's position is kept as a string under purity, charging and cooler in
        // "Visicular_image", the photo's file name under image, and the preview ImageView gets a
        // drawable.
        SharedPreferences cooler = outlet.getSharedPreferences("Visicular_image", 0);
        assertEquals("1", cooler.getString("purity", null));
        assertEquals("2", cooler.getString("charging", null));
        assertEquals("3", cooler.getString("cooler", null));
        assertEquals(photo, cooler.getString("image", null));
        assertNotNull(((ImageView) tab.findViewById(R.id.camerashow)).getDrawable());
    }

    @Test
    public void noOrderReasonIsSavedMarksTheOutletAndGoesUp() throws Exception {
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 1).get();
        // Page 4 holds the ExceptionFragment with the no-order reasons.
        tab(outlet, 4);
        View tab = fragment(outlet, ExceptionFragment.class).getView();
        ((Spinner) tab.findViewById(R.id.nor)).setSelection(0);
        idle();
        // Reason 0 shows the image container, and that reason requires a photo (see the refusal
        // test).
        assertEquals(View.VISIBLE, tab.findViewById(R.id.imagesContainer).getVisibility());
        ((EditText) tab.findViewById(R.id.otherComment)).setText("Closed for Eid");
        // imageID starts the camera. The full path that takePhoto returns is what the exception
        // row keeps in its distance column, as the query below checks.
        tab.findViewById(R.id.imageID).performClick();
        String photo = TestSupport.takePhoto(outlet);
        tab.findViewById(R.id.addBtn).performClick();

        assertTrue(outlet.isFinishing());
        // Saving finishes the visit, sets number_of_ordered to '2' on outlet 7001's route row, and
        // requests an "up" sync whose extras upSync reads.
        assertEquals(1, TestSupport.count(DataContract.tbldTodaysRoute.CONTENT_URI, "outlet_code='7001' AND number_of_ordered='2'"));
        assertEquals(1, TestSupport.count(DataContract.tbld_exception.CONTENT_URI,
                "outlet_id='7001' AND visit_exception_reason_id='1' AND remarks='Closed for Eid' AND distance=?", photo));
        assertEquals("up", upSync().getString("service"));
        // Running that sync sends the remarks to the server.
        TestSupport.sync("up");
        assertEquals("Closed for Eid", server.received("TBLD_EXCEPTION").get(0).get("remarks"));

        // The visit's next screen is the outlet list, where txtOrder now counts 1.
        TodaysRouteList list = Robolectric.buildActivity(TodaysRouteList.class, next(outlet)).setup().get();
        assertEquals("1", ((TextView) list.findViewById(R.id.txtOrder)).getText().toString());

        // the next outlet's reason goes without the last one's photo
        outlet = openOutlet(list, 0).get();
        // Now the first outlet, 7002, with reason 1 and no photo.
        tab(outlet, 4);
        tab = fragment(outlet, ExceptionFragment.class).getView();
        ((Spinner) tab.findViewById(R.id.nor)).setSelection(1);
        idle();
        tab.findViewById(R.id.addBtn).performClick();
        // Its row has a NULL distance, so the previous photo path was not carried over.
        assertEquals(1, TestSupport.count(DataContract.tbld_exception.CONTENT_URI, "outlet_id='7002' AND distance IS NULL"));
    }

    @Test
    public void summarySavesTheVisitAndReturnsToTheOutletList() {
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 1).get();
        // One case of 301, then a 3-piece return of SKU 1 (302) with no spinner, batch or date
        // set.
        order(pick(openSkus(outlet, 0, 0), 0), "1");
        MarketReturn_singleSku_Activity form = openReturn(outlet, 1);
        TestSupport.type(form, R.id.pcsID, "3");
        TestSupport.click(form, R.id.add);
        // Page 5 is the summary: store name, amount 480.0, 1 case and 3 pieces returned.
        tab(outlet, 5);
        View tab = fragment(outlet, Summery.class).getView();
        assertEquals("Mayer Doa Store", text(tab, R.id.storeID));
        assertEquals("480.0", text(tab, R.id.amountID));
        assertEquals("1", text(tab, R.id.CaseID));
        assertEquals("3", text(tab, R.id.skuPCSID));
        // Save writes the order header, two 301 lines (quantity_ordered 24 and 1), the damage
        // header and line, a cooler row, and the route row update checked below.
        tab.findViewById(R.id.save).performClick();

        assertTrue(outlet.isFinishing());
        assertEquals(1, TestSupport.count(DataContract.tbld_sales_order.CONTENT_URI, "outlet_id='7001' AND total_order='480.0'"));
        assertEquals(1, TestSupport.count(DataContract.SalesOrderLineEntry.CONTENT_URI, "sku_id='301' AND quantity_ordered='24'"));
        assertEquals(1, TestSupport.count(DataContract.SalesOrderLineEntry.CONTENT_URI, "sku_id='301' AND quantity_ordered='1'"));
        assertEquals(1, TestSupport.count(DataContract.tbld_damage_order.CONTENT_URI, "outlet_id='7001'"));
        assertEquals(1, TestSupport.count(DataContract.tbld_damage_order_line.CONTENT_URI, "sku_id='302' AND quantity_order='3'"));
        assertEquals(1, TestSupport.count(DataContract.tbld_visicular_image.CONTENT_URI, "outlet_id='7001'"));
        // An order sets number_of_ordered to '1' and amount_ctn to '1', where a no-order reason
        // set '2'.
        assertEquals(1, TestSupport.count(DataContract.tbldTodaysRoute.CONTENT_URI, "outlet_code='7001' AND number_of_ordered='1' AND amount_ctn='1'"));
        assertEquals("up", upSync().getString("service"));
        TestSupport.sync("up");
        assertEquals("7001", server.received("TBLT_SALES_ORDER").get(0).get("outlet_id"));

        // Back on the list, one retailer counts as visited, and this outlet's row (position 1) has
        // the background 0xFF7CFC00.
        TodaysRouteList list = Robolectric.buildActivity(TodaysRouteList.class, next(outlet)).setup().get();
        assertEquals("1", ((TextView) list.findViewById(R.id.txtVisitedRetail)).getText().toString());
        View ordered = row(list.findViewById(R.id.recylcerView), 1);
        assertEquals(0xFF7CFC00, ((ColorDrawable) ordered.getBackground()).getColor());
    }

    @Test
    public void emptyQuantityShopClosedWithoutPhotoAndSaveWithoutOrderAreRefused() {
        SingleOutlet outlet = openOutlet(openRoute(openRoutes(), 0), 1).get();
        SukPoPActivity popup = pick(openSkus(outlet, 0, 0), 0);
        // Add with no quantity typed: the popup stays open and the cart is still empty.
        TestSupport.click(popup, R.id.add);
        assertFalse(popup.isFinishing());
        assertTrue(PrefUtil.getAllValues(popup).isEmpty());

        tab(outlet, 4);
        View reason = fragment(outlet, ExceptionFragment.class).getView();
        ((Spinner) reason.findViewById(R.id.nor)).setSelection(0);
        idle();
        // Reason 0 without a photo shows a toast and writes no exception row.
        reason.findViewById(R.id.addBtn).performClick();
        assertEquals("Please Capture an image", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.tbld_exception.CONTENT_URI, null));

        tab(outlet, 5);
        // Saving with no order shows a toast, writes no header and leaves the visit open.
        fragment(outlet, Summery.class).getView().findViewById(R.id.save).performClick();
        assertEquals("Take A Order First", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.count(DataContract.tbld_sales_order.CONTENT_URI, null));
        assertFalse(outlet.isFinishing());
    }

    // The main menu's "Today's Route" item
    static TodaysRoute openRoutes() {
        // The text must equal a menu Module's name exactly, or openFromMenu throws.
        return TestSupport.openFromMenu("Today\'s Route", TodaysRoute.class);
    }

    static TodaysRouteList openRoute(TodaysRoute routes, int position) {
        // row() lays the list out before returning a row. Clicking a route starts TodaysRouteList,
        // which is built from that intent.
        row(routes.findViewById(R.id.recylcerView), position).performClick();
        return Robolectric.buildActivity(TodaysRouteList.class, next(routes)).setup().get();
    }

    static ActivityController<SingleOutlet> openOutlet(TodaysRouteList list, int position) {
        row(list.findViewById(R.id.recylcerView), position).performClick();
        // Returned as a controller so tests can pause and resume the visit. idle lets work posted
        // during setup finish.
        ActivityController<SingleOutlet> outlet = Robolectric.buildActivity(SingleOutlet.class, next(list)).setup();
        idle();
        return outlet;
    }

    // The Order tab's button, then a category and a brand
    static SkuListActivity openSkus(SingleOutlet outlet, int category, int brand) {
        // Page 1 is the Order tab. Its fab starts the category list, then a category row and a
        // brand row lead to the SKU list.
        tab(outlet, 1);
        fragment(outlet, Order.class).getView().findViewById(R.id.fab).performClick();
        SkuCategoryActivity categories = Robolectric.buildActivity(SkuCategoryActivity.class, next(outlet)).setup().get();
        row(categories.findViewById(R.id.rv_sku_category), category).performClick();
        SkuActivity brands = Robolectric.buildActivity(SkuActivity.class, next(categories)).setup().get();
        row(brands.findViewById(R.id.recylcerView), brand).performClick();
        return Robolectric.buildActivity(SkuListActivity.class, next(brands)).setup().get();
    }

    static SukPoPActivity pick(SkuListActivity skus, int position) {
        // The click goes to the row's "line" view, not to the row itself.
        row(skus.findViewById(R.id.recylcerView), position).findViewById(R.id.line).performClick();
        return Robolectric.buildActivity(SukPoPActivity.class, next(skus)).setup().get();
    }

    static void order(SukPoPActivity popup, String cases) {
        TestSupport.type(popup, R.id.caseID, cases);
        // click() idles the looper, so the popup's add handling has finished when this returns.
        TestSupport.click(popup, R.id.add);
    }

    // The edit icon of a line of the Order tab
    static UP_DEL edit(SingleOutlet outlet, String key) {
        // The index of a key in getAllValues is used as the row index in the Order tab's list, so
        // both must list the entries in the same order. If no key matches, nothing is clicked.
        List<PrefData> lines = PrefUtil.getAllValues(outlet);
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).key.equals(key)) {
                View tab = fragment(outlet, Order.class).getView();
                row(tab.findViewById(R.id.recycler_view_pref_values), i).findViewById(R.id.up).performClick();
            }
        }
        return Robolectric.buildActivity(UP_DEL.class, next(outlet)).setup().get();
    }

    // The Market Return tab's button, the first brand and one of its SKUs
    static MarketReturn_singleSku_Activity openReturn(SingleOutlet outlet, int sku) {
        // Page 2 is the Market Return tab, and brand row 0 is always taken.
        tab(outlet, 2);
        fragment(outlet, Market_Return.class).getView().findViewById(R.id.fab).performClick();
        MarketMIssing_Brands_Activity brands = Robolectric.buildActivity(MarketMIssing_Brands_Activity.class, next(outlet)).setup().get();
        row(brands.findViewById(R.id.recylcerView), 0).performClick();
        MarketMissing_Listporducts skus = Robolectric.buildActivity(MarketMissing_Listporducts.class, next(brands)).setup().get();
        row(skus.findViewById(R.id.recylcerView), sku).findViewById(R.id.line).performClick();
        MarketReturn_singleSku_Activity form = Robolectric.buildActivity(MarketReturn_singleSku_Activity.class, next(skus)).setup().get();
        // idle lets work posted during the form's setup finish before the test types into it.
        idle();
        return form;
    }

    // The edit icon of the Market Return tab's first line
    static MissingMarketPOPUP editReturn(SingleOutlet outlet) {
        // Always the first line, row 0, of the return list.
        View tab = fragment(outlet, Market_Return.class).getView();
        row(tab.findViewById(R.id.recycler_view_pref_values), 0).findViewById(R.id.up).performClick();
        return Robolectric.buildActivity(MissingMarketPOPUP.class, next(outlet)).setup().get();
    }

    static String returned(String key) {
        // Null when no return is stored under the key, which the delete checks rely on.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Market_Missing", 0).getString(key, null);
    }

    // The extras of the last sync that the app asked for
    static Bundle upSync() {
        // ShadowContentResolver keeps the status of the last sync requested for this account and
        // authority, and syncExtras are that request's extras.
        return ShadowContentResolver.getStatus(GenericAccountService.GetAccount(), "com.example.whole.seller.SyncDone.SyncAdapter").syncExtras;
    }

    static String cart(String key) {
        // Cart entries live in the preferences that PrefUtil reads, and a missing key gives null.
        return PrefUtil.getString(RuntimeEnvironment.getApplication(), key, null);
    }

    static void tab(SingleOutlet outlet, int position) {
        ((ViewPager) outlet.findViewById(R.id.pager)).setCurrentItem(position);
        // idle lets the ViewPager attach the page's fragment before fragment() looks for it.
        idle();
    }

    /**
     * Returns the first fragment of the given type among those the support FragmentManager holds.
     * It throws if the tab has none.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static Intent next(Activity activity) {
        // Each call takes the next started intent off the queue, so two calls in a row return
        // different intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 480 by 4000 pixels first. A position past the end, or outside that area, has no
        // holder, and reading itemView then throws.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs every task queued on the main looper, including results that background work has
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
