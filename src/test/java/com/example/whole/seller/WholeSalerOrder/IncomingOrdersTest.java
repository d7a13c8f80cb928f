/*
 * Checks how a wholesale order downloaded from the stub server reaches the user. The test adds an
 * order dated yesterday and its line on the server, then syncs down. It follows the notification
 * this raises into the order list. There it searches by date through the date picker, opens the
 * order's lines and goes back to the main menu. Rows are read through a helper that builds each
 * row view from its adapter.
 */
package com.example.whole.seller.WholeSalerOrder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IncomingOrdersTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // setUp does not log in. The test logs in and syncs itself before adding server rows.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the date picker, sets the day and confirms it, then runs Search. DatePicker months
     * start at zero and LocalDate's at one, hence the minus one. Idling the main looper lets work
     * posted by the confirm run before Search is clicked.
     */
    private static void search(WholesaleActivity screen, LocalDate day) {
        TestSupport.click(screen, R.id.txtCreditStartDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.click(screen, R.id.SearchID);
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a laid-out child, so it works
     * even when the ListView has not been measured.
     */
    private static String cell(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newOrderNotifiesAndIsListedOnItsDayWithItsLines() {
        TestSupport.loginAndSync();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The new order is dated yesterday, so the search for today below must not show it.
        server.addRow("TBLT_WHOLESALE_DELIVERY_ORDER", Map.of("@emp_id", "101", "column_id", "603", "sales_order_id", "5603",
                "outlet_name", "Rupa Store", "dbhouse_name", "Mirpur DB House", "order_qty", "30", "order_amount", "600",
                "status_id", "1", "status", "Pending", "order_date", yesterday.toString()));
        server.addRow("TBLT_WHOLSALE_DELIVERY_ORDER_LINE", Map.of("@emp_id", "101", "column_id", "5", "sales_order_id", "5603",
                "sku_name", "Fizz Cola 250ml", "order_qty", "30", "order_amount", "600", "free_qty", "0", "sku_ctn_size", "24"));
        TestSupport.sync("down");

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The latest notification is taken as the one this download raised. Its content intent is
        // launched by hand to follow the path a tap would take.
        Notification note = shown.get(shown.size() - 1);
        assertEquals("Rupa Store", shadowOf(note).getContentText());
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        WholesaleActivity screen = Robolectric.buildActivity(WholesaleActivity.class, open).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // Nothing is listed until a date is searched.
        assertEquals(0, list.getCount());

        search(screen, LocalDate.now());
        // Today's search shows the two orders from the earlier sync, not the new one.
        assertEquals(2, list.getCount());
        assertEquals("Nabil Store", cell(list, 0, R.id.tv_whole_sale_name));

        search(screen, yesterday);
        assertEquals(1, list.getCount());
        assertEquals("Rupa Store", cell(list, 0, R.id.tv_whole_sale_name));
        assertEquals("5603", cell(list, 0, R.id.tv_order_id));
        // Clicking the first row starts the line screen with an intent that is read back from the
        // shadow.
        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        WholesaleEditActivity lines = Robolectric.buildActivity(WholesaleEditActivity.class, details).setup().get();
        ListView lineList = lines.findViewById(R.id.listview);
        assertEquals(1, lineList.getCount());
        // 30 pieces in cartons of 24 show as 1 case and 6 pieces.
        assertEquals("1", cell(lineList, 0, R.id.tv_order_case));
        assertEquals("6", cell(lineList, 0, R.id.tv_order_pcs));
        assertEquals("Rupa Store", ((TextView) lines.findViewById(R.id.tv_store_name)).getText().toString());

        // Back from the list starts the main menu.
        TestSupport.click(screen, R.id.backBtn);
        assertEquals(MainMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
