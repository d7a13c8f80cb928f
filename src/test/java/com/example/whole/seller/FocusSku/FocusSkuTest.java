/*
 * Robolectric test that logs in and syncs with a stub server, opens Focus SKUs from the menu, and
 * checks that the table lists the synced focus SKUs in order.
 */
package com.example.whole.seller.FocusSku;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FocusSkuTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server and login are per test, and tearDown stops the server.
        server = TestSupport.startServer();
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void focusSkusAreListed() {
        FocusSkuActivity focus = TestSupport.openFromMenu("Focus SKUs", FocusSkuActivity.class);
        TableLayout table = focus.findViewById(R.id.tblSalesOrderHistory);
        // The table should hold exactly two rows, with SKU 301 first and 306 second in their ID2
        // cells.
        assertEquals(2, table.getChildCount());
        assertEquals("301", cell(table, 0, R.id.ID2));
        assertEquals("306", cell(table, 1, R.id.ID2));
    }

    /**
     * Reads a text cell of a table row; a missing row or view throws, and that fails the test.
     */
    private static String cell(TableLayout table, int row, int id) {
        return ((TextView) table.getChildAt(row).findViewById(id)).getText().toString();
    }
}
