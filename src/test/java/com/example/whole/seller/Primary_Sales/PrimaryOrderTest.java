/*
 * Tests primary orders to a depot and the deposit form, and holds the static navigation helpers
 * that GodOrderTest also uses. orderTab goes from the main menu to a depot and builds the tabbed
 * screen into the tabs field, so tab, text, submit, editLine and depositForm all need it to have
 * run first. Order lines are added through the brand list, the SKU list and a popup. Totals are
 * read after a pause and resume of the tabs screen. The tests check the refusals for stock,
 * case-count and pallet-count limits, the deposit validation, and the rows written and synced on
 * success.
 */
package com.example.whole.seller.Primary_Sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.Models.Module;
import com.example.whole.seller.Primary_Sales.Primary_Tabs.PrimaryTabFragmentActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrimaryOrderTest {

    /**
     * Sync authority used to look up the sync status of the app's account in requestedSyncs.
     */
    static final String AUTHORITY = "com.example.whole.seller.SyncDone.SyncAdapter";
    private StubServer server;
    /**
     * Controller of the tabbed order screen; orderTab sets it, and every later helper reads from
     * it.
     */
    private ActivityController<PrimaryTabFragmentActivity> tabs;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    // Opens the menu item of that name; answers the intent it started
    public static Intent fromMenu(String name) {
        // A fresh main menu is built on each call. The grid items are Module objects and are
        // matched by exact name; the click records an intent, which this method returns.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((Module) grid.getAdapter().getItem(i)).getName().equals(name)) {
                grid.performItemClick(null, i, 0);
                return shadowOf(menu).getNextStartedActivity();
            }
        }
        // Throws AssertionError with the name when no module has that name.
        throw new AssertionError(name);
    }

    /**
     * Takes the next activity the application started; each call removes that intent, so two calls
     * return two different launches.
     */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails if the next started intent targets another activity, then builds and fully sets up the
     * expected one from that intent.
     */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void pick(ListView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is made straight from the adapter, so it can be matched without the
            // ListView having been laid out.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(id)).getText().toString().equals(text)) {
                list.performItemClick(row, i, 0);
                return;
            }
        }
        throw new AssertionError(text);
    }

    // Clicks the row of a recycler list that shows that name
    public static void pickRow(RecyclerView list, String text) {
        // Lays the list out at 1000 by 2000 pixels to create child rows; only rows that fit in
        // that area can be found. The click goes to the row's inner line view, not to the row
        // itself.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.titleName)).getText().toString().equals(text)) {
                row.findViewById(R.id.line).performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Counts the sync requests for the app's account and authority; with no recorded status it
     * returns 0.
     */
    public static int requestedSyncs() {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(GenericAccountService.GetAccount(), AUTHORITY);
        return status == null ? 0 : status.syncRequests;
    }

    // Main menu -> depot -> the Order tab; answers the tab's view
    View orderTab(String depot) {
        // The depot list screen is built from the "Primary Order" menu intent, and the chosen
        // depot then starts the tabbed screen.
        ListView depots = Robolectric.buildActivity(DepotStockActivity.class, fromMenu("Primary Order")).setup().get()
                .findViewById(R.id.lv_depot_list);
        pick(depots, depot, R.id.tv_dpo_name);
        tabs = Robolectric.buildActivity(PrimaryTabFragmentActivity.class, next()).setup();
        // The main looper is idled so that the fragments are attached and have views before tab(0)
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return tab(0);
    }

    /**
     * Fragments are looked up by their index in the fragment manager: 0 is the Order tab and 1 is
     * Payment Details.
     */
    View tab(int index) {
        Fragment fragment = tabs.get().getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    // The Payment Details tab, with the date picked, the type and bank chosen and the amount typed
    View depositForm(String date, int type, int bank, String amount) {
        // Every call opens a new order screen, so each form starts blank and the one before it has
        // no effect.
        orderTab("Tejgaon Depot");
        View form = tab(1);
        if (date != null) {
            form.findViewById(R.id.tv_pt_date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            String[] ymd = date.split("-");
            // The date is given as year-month-day, and the month is lowered by one because
            // DatePickerDialog counts months from 0. For example, month 12 becomes 11.
            picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((Spinner) form.findViewById(R.id.spin_payment_type)).setSelection(type);
        ((Spinner) form.findViewById(R.id.spin_bank_name)).setSelection(bank);
        ((EditText) form.findViewById(R.id.et_payment_amount)).setText(amount);
        // The spinner selections and the typed text are handled on the main looper, which is idled
        // before the form is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * Returns the error text of the TextInputLayout, or null when it shows no error.
     */
    static String error(View form, int layout) {
        CharSequence error = ((TextInputLayout) form.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    // fab -> brand -> SKU -> the popup, where cases or pallets are typed; answers the popup
    SingleSkuActivity addLine(View tab, String brand, String sku) {
        // The popup is built from the intent the SKU row click started, so the brand and SKU must
        // both exist in the seed, or pick and pickRow throw.
        tab.findViewById(R.id.fab).performClick();
        PrimaryActivity brands = open(PrimaryActivity.class);
        pick(brands.findViewById(R.id.listview), brand, R.id.title);
        PrimarySkuListActivity skus = open(PrimarySkuListActivity.class);
        pickRow(skus.findViewById(R.id.recylcerView), sku);
        return open(SingleSkuActivity.class);
    }

    /**
     * Types into the case or pallet field and presses add; when the quantity is refused, the popup
     * stays open and a toast explains why.
     */
    void typeAndAdd(SingleSkuActivity popup, int id, String value) {
        TestSupport.type(popup, id, value);
        TestSupport.click(popup, R.id.orderBtn);
    }

    String text(View tab, int id) {
        // The tab screen is paused and resumed first, so the totals are read after the activity
        // has gone through its resume callbacks.
        tabs.pause().resume();
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Two lines are ordered, 10 cases and 2 cases, and submitted. The header is written with a
     * total of 4656 and 12 x 24 = 288 pieces, and the cart is cleared.
     */
    @Test
    public void orderToDepotIsWrittenWithItsLinesAndTheCartIsCleared() {
        View tab = orderTab("Tejgaon Depot");
        SingleSkuActivity popup = addLine(tab, "Fizz Cola", "Fizz Cola 250ml");
        typeAndAdd(popup, R.id.caseP, "10");
        assertTrue(popup.isFinishing());
        typeAndAdd(addLine(tab, "Pure Drop", "Pure Drop 500ml"), R.id.caseP, "2");

        assertEquals("4656", text(tab, R.id.tvTotalBill)); // 10 x 24 x 17 + 2 x 24 x 12
        assertEquals("Total Case: 12", text(tab, R.id.tvTtlCase));
        tab.findViewById(R.id.submit).performClick();

        assertEquals("Submit Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.count(DataContract.tbld_sales_order_primary.CONTENT_URI,
                "depot_id=? AND total_order=? AND total_quantity=? AND db_id=? AND dist_emp_id=?", "1", "4656", "288", "11", "101"));
        // Line SKU 301: 10 cases x 24 = 240 pieces, and 240 x 17 = 4080.
        assertEquals(1, TestSupport.count(DataContract.SalesOrderLineEntryPrimary.CONTENT_URI,
                "sku_id=? AND order_qty=? AND subtotal=? AND purchase_price=?", "301", "240", "4080", "17"));
        // Line SKU 306: 2 cases x 24 = 48 pieces.
        assertEquals(1, TestSupport.count(DataContract.SalesOrderLineEntryPrimary.CONTENT_URI,
                "sku_id=? AND order_qty=?", "306", "48"));
        assertTrue(new com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared(tabs.get())
                .getAllValues(tabs.get()).isEmpty());
        assertTrue(tabs.get().isFinishing());
        assertTrue(requestedSyncs() > 0);
        TestSupport.sync("up");
        assertEquals(1, server.received("TBLT_SALES_ORDER_PRIMARY").size());
        assertEquals(2, server.received("TBLT_SALES_ORDER_LINE_PRIMARY").size());
    }

    /**
     * The edit icon opens the update/delete screen. Setting 20 cases doubles the bill to 20 x 24 x
     * 17 = 8160, and deleting the line brings the bill to 0 and empties the cart.
     */
    @Test
    public void cartLineIsEditedAndDeletedFromItsEditIcon() {
        View tab = orderTab("Tejgaon Depot");
        typeAndAdd(addLine(tab, "Fizz Cola", "Fizz Cola 250ml"), R.id.caseP, "10");
        assertEquals("4080", text(tab, R.id.tvTotalBill));

        RecyclerView cart = tab.findViewById(R.id.recycler_view_pref_values);
        // The cart is laid out again before each click, because otherwise its first child row may
        // not exist.
        cart.measure(0, 0);
        cart.layout(0, 0, 1000, 2000);
        cart.getChildAt(0).findViewById(R.id.up).performClick();
        com.example.whole.seller.Primary_Sales.God_Activity.UpdateNDdeleteActivity edit =
                open(com.example.whole.seller.Primary_Sales.God_Activity.UpdateNDdeleteActivity.class);
        assertEquals("10", ((TextView) edit.findViewById(R.id.caseP)).getText().toString());
        TestSupport.type(edit, R.id.caseP, "20");
        TestSupport.click(edit, R.id.UpdateBtn);
        assertEquals("8160", text(tab, R.id.tvTotalBill));
        assertEquals("Total Case: 20", text(tab, R.id.tvTtlCase));

        cart.measure(0, 0);
        cart.layout(0, 0, 1000, 2000);
        cart.getChildAt(0).findViewById(R.id.up).performClick();
        edit = open(com.example.whole.seller.Primary_Sales.God_Activity.UpdateNDdeleteActivity.class);
        TestSupport.click(edit, R.id.DeleteBtn);
        assertEquals("0", text(tab, R.id.tvTotalBill));
        assertEquals(0, cart.getAdapter().getItemCount());
    }

    /**
     * A cheque deposit is saved with its branch, cheque number and photo. The row stores only the
     * photo's file name, the text after the last '/', with db_id 11, and saving finishes the
     * screen and asks for a sync.
     */
    @Test
    public void depositIsSavedWithTheChequePhoto() throws Exception {
        View form = depositForm("2026-12-09", 1, 2, "5000"); // Cheque, Dutch Bangla Bank
        ((EditText) form.findViewById(R.id.et_branch_name)).setText("Gulshan");
        ((EditText) form.findViewById(R.id.et_cheque_po_no)).setText("CQ778");
        form.findViewById(R.id.imgCameraCheque).performClick();
        String photo = TestSupport.takePhoto(tabs.get());
        form.findViewById(R.id.btn_save).performClick();

        assertEquals(1, TestSupport.count(DataContract.tbldDepositDetail.CONTENT_URI,
                "payment_date=? AND payment_type_id=? AND payment_amount=? AND bank_id=? AND branch_name=? AND check_no=? AND check_image=? AND db_id=?",
                "2026-12-09", "1", "5000", "2", "Gulshan", "CQ778", photo.substring(photo.lastIndexOf('/') + 1), "11"));
        assertTrue(tabs.get().isFinishing());
        assertTrue(requestedSyncs() > 0);
        TestSupport.sync("up");
        assertEquals(1, server.received("tbld_cash_deposit").size());
    }

    /**
     * The save checks fields in this order: date, amount, payment type, bank. Each form fills one
     * more field, so the next error shows, and no deposit row is ever written.
     */
    @Test
    public void depositFormShowsEachOfItsChecksAndSavesNothing() {
        // Spinner position 0 stands for no choice, which is why both type 0 and bank 0 are
        // refused.
        View form = depositForm(null, 0, 0, "");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Select the payment date", error(form, R.id.dt_payment_date));

        form = depositForm("2026-12-09", 0, 0, "");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the amount", error(form, R.id.payment_amount));

        form = depositForm("2026-12-09", 0, 0, "700");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Select the payment type", error(form, R.id.payment_type));

        // Type 1 is a cheque, so the bank becomes required and is reported as the missing field.
        form = depositForm("2026-12-09", 1, 0, "700");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Select the bank", error(form, R.id.bank_name));

        assertEquals(0, TestSupport.count(DataContract.tbldDepositDetail.CONTENT_URI, null));
        assertTrue(!tabs.get().isFinishing());
    }

    /**
     * Submits the tab after a pause and resume, and returns the latest toast as the result of the
     * submit.
     */
    String submit(View tab) {
        tabs.pause().resume();
        tab.findViewById(R.id.submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    // The edit icon of the first cart line: the line gets that many cases
    void editLine(View tab, String cases) {
        // Changes the first cart line to the given number of cases through the update/delete
        // screen. Its first line has to exist, or getChildAt(0) returns null.
        RecyclerView cart = tab.findViewById(R.id.recycler_view_pref_values);
        cart.measure(0, 0);
        cart.layout(0, 0, 1000, 2000);
        cart.getChildAt(0).findViewById(R.id.up).performClick();
        com.example.whole.seller.Primary_Sales.God_Activity.UpdateNDdeleteActivity edit =
                open(com.example.whole.seller.Primary_Sales.God_Activity.UpdateNDdeleteActivity.class);
        TestSupport.type(edit, R.id.caseP, cases);
        TestSupport.click(edit, R.id.UpdateBtn);
    }

    /**
     * The stock check runs when the line is added: 101 cases is over the 100 in stock, so the
     * popup stays open and the bill stays 0.
     */
    @Test
    public void lineAboveTheDepotsStockIsRefused() {
        View tab = orderTab("Tejgaon Depot");
        SingleSkuActivity popup = addLine(tab, "Fizz Cola", "Fizz Cola 250ml");
        typeAndAdd(popup, R.id.caseP, "101"); // 2400 pieces in stock: 100 cases
        assertEquals("Stock is not available", ShadowToast.getTextOfLatestToast());
        assertTrue(!popup.isFinishing());
        assertEquals("0", text(tab, R.id.tvTotalBill));
    }

    /**
     * The depot's case range is checked on submit against the whole cart: 4 cases is below the
     * minimum of 5, and 4 + 50 + 10 = 64 is above 60.
     */
    @Test
    public void caseOrderOutsideTheDepotsMinimumOrMaximumIsRefused() {
        View tab = orderTab("Tejgaon Depot"); // 5 to 60 cases
        typeAndAdd(addLine(tab, "Fizz Cola", "Fizz Cola 250ml"), R.id.caseP, "4");
        assertEquals("Minimum 5 Case", submit(tab));
        typeAndAdd(addLine(tab, "Fizz Cola", "Fizz Cola 1L"), R.id.caseP, "50");
        typeAndAdd(addLine(tab, "Orange Burst", "Orange Burst 250ml"), R.id.caseP, "10");
        assertEquals("Out of Range", submit(tab));
        assertEquals(0, TestSupport.count(DataContract.tbld_sales_order_primary.CONTENT_URI, null));
    }

    /**
     * At 50 cases per pallet, 1 pallet is below the minimum of 2, and 250 cases (5 pallets) is
     * above the maximum of 4. 150 cases (3 pallets) is accepted.
     */
    @Test
    public void palletOrderIsCheckedAgainstTheDepotsMinimumAndMaximum() {
        View tab = orderTab("Savar Depot"); // 2 to 4 pallets of 50 cases
        typeAndAdd(addLine(tab, "Fizz Cola", "Fizz Cola 200ml Glass"), R.id.tv_pallet, "1");
        assertEquals("Total Case: 50", text(tab, R.id.tvTtlCase));
        assertEquals("Minimum 2 Palate", submit(tab));
        // Editing the line in cases changes its pallet count, so the same cart can be checked
        // against both limits without adding new lines.
        editLine(tab, "250");
        assertEquals("Out of Range", submit(tab));
        assertEquals(0, TestSupport.count(DataContract.tbld_sales_order_primary.CONTENT_URI, null));
        editLine(tab, "150");
        assertEquals("Submit Successfully", submit(tab));
        // The accepted order is for depot 2, with 150 cases x 24 pieces x 12 = 43200.
        assertEquals(1, TestSupport.count(DataContract.tbld_sales_order_primary.CONTENT_URI,
                "depot_id=? AND total_order=?", "2", "43200")); // 150 x 24 x 12
    }
}
