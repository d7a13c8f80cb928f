/*
 * Robolectric test of the stock screen reached from the main menu's "Stock" item, after a log-in
 * and a login sync against the stub server. The test reads the list through its adapter.
 */
package com.example.whole.seller.Stock;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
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
public class StockTest {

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
    public void currentStockInCasesAndPieces() {
        StockActivityForMenu stock = TestSupport.openFromMenu("Stock", StockActivityForMenu.class);
        ListView list = stock.findViewById(R.id.listView);
        assertEquals(6, list.getCount());
        // getView with a null convertView inflates row 2 on its own, so the list needs no layout
        // pass. The six rows come from the synced data.
        android.view.View row = list.getAdapter().getView(2, null, list);
        assertEquals("Fizz Cola 200ml Glass", ((TextView) row.findViewById(R.id.tv_sku_name)).getText().toString());
        assertEquals("8", ((TextView) row.findViewById(R.id.tv_ctn)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.tv_pcs)).getText().toString());
    }
}
