/*
 * Checks the promotions screen after the same stub-server login and sync the other screen tests
 * use. The table holds two children, and the synced promotion under test is the one at index 1.
 * Its cells are read with ProfileTest.text: code, description, and the start and end dates.
 */
package com.example.whole.seller.Promotions;

import static org.junit.Assert.assertEquals;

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
public class PromotionsTest {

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
    public void onePromotionARowWithItsDescriptionAndDates() {
        PromotionsActivity promotions = TestSupport.openFromMenu("Promotions", PromotionsActivity.class);
        TableLayout table = promotions.findViewById(R.id.tblSalesOrderHistory);

        assertEquals(2, table.getChildCount());
        View row = table.getChildAt(1);
        assertEquals("PD5", ProfileTest.text(row, R.id.ID1));
        assertEquals("5 percent off Pure Drop 500ml from 10 cases", ProfileTest.text(row, R.id.ID2));
        // The start and end dates share one cell, joined by a comma with no space.
        assertEquals("2024-01-01,2030-12-31", ProfileTest.text(row, R.id.ID3));
    }
}
