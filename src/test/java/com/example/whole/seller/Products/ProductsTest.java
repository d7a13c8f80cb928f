/*
 * Robolectric test of the product list screen. Before each test it starts a stub server, then logs
 * in and syncs through TestSupport. It then opens the Products screen from the menu and reads the
 * table cell by cell. The server has to be running before loginAndSync, and it is stopped after
 * each test, so each test starts from a fresh sync.
 */
package com.example.whole.seller.Products;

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
public class ProductsTest {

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

    @Test
    public void everySkuWithItsBrandAndPrice() {
        ProductsActivity products = TestSupport.openFromMenu("Products", ProductsActivity.class);
        TableLayout table = products.findViewById(R.id.tblSalesOrderHistory);
        // There are six children, one table row per synced SKU. Row 0 already holds the first SKU,
        // so the table has no header row before the data.
        assertEquals(6, table.getChildCount());
        assertEquals("Fizz Cola", cell(table, 0, R.id.brands));
        assertEquals("FC250", cell(table, 0, R.id.skuCode));
        assertEquals("Fizz Cola 250ml", cell(table, 0, R.id.skuName));
        assertEquals("20", cell(table, 0, R.id.prices));
        assertEquals("Pure Drop 500ml", cell(table, 5, R.id.skuName));
    }

    /**
     * Finds the view with the given id inside the row at that index and returns its text. A row
     * without that id gives null here, and getText then throws.
     */
    private static String cell(TableLayout table, int row, int id) {
        return ((TextView) table.getChildAt(row).findViewById(id)).getText().toString();
    }
}
