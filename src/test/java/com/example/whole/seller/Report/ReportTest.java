/*
 * Opens the reports screen and follows its order-report and delivery-report buttons, checking each
 * report's first table row and its totals. Each report activity is built with ProfileTest.start
 * from the intent the reports screen queued, which also checks the target class.
 */
package com.example.whole.seller.Report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TableLayout;

import com.example.whole.seller.Profile.ProfileTest;
import com.example.whole.seller.R;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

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

    // rows, total cases, total amount of a report screen
    private static void assertReport(Activity report, String firstRow, String cases, String amount) {
        // The totals sit outside the table, so they are read from the whole window, while the row
        // cells come from the table.
        View screen = report.getWindow().getDecorView();
        TableLayout table = report.findViewById(R.id.tblSalesOrderHistory);
        assertEquals(2, table.getChildCount());
        View row = table.getChildAt(0);
        // Joins SKU name, cases and amount with spaces so one comparison covers all three. Amounts
        // carry a thousands separator, as in 2,400.
        assertEquals(firstRow, ProfileTest.text(row, R.id.ID1) + " " + ProfileTest.text(row, R.id.ID2)
                + " " + ProfileTest.text(row, R.id.tv_amount));
        assertEquals(cases, ProfileTest.text(screen, R.id.totalCaseTv));
        // The piece total is 0 in both reports.
        assertEquals("0", ProfileTest.text(screen, R.id.totalPcsTv));
        assertEquals(amount, ProfileTest.text(screen, R.id.tv_ttl_amount));
    }

    @Test
    public void todaysOrderAndDeliveryReportsWithTheirTotals() {
        ReportActivity reports = TestSupport.openFromMenu("Reports", ReportActivity.class);

        TestSupport.click(reports, R.id.btn_order_report);
        assertReport(ProfileTest.start(TodayOrderReportActivity.class, shadowOf(reports).getNextStartedActivity()),
                "Fizz Cola 250ml 5 2,400", "8", "3,480");
        // The reports screen stays open after the first button, so the second click and its queued
        // intent use the same activity.
        TestSupport.click(reports, R.id.btn_delivery_report);
        assertReport(ProfileTest.start(TodayDeliveryReportActivity.class, shadowOf(reports).getNextStartedActivity()),
                "Fizz Cola 250ml 4 1,920", "7", "3,000");
    }
}
