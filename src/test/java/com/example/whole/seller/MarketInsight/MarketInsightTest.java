/*
 * Robolectric test of the Stock Collection tab of Market Insight on a stub server's synced data.
 * It adds an entry through the StockPOP popup, edits its case count through UP_DELs and
 * UpdateOrderActivity, and reads the stored entries back with PrefUtil. The tab is paused and
 * resumed so it shows what the popups saved.
 */
package com.example.whole.seller.MarketInsight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.MarketInsight.Fragments.StockPOP;
import com.example.whole.seller.Outlet.OutletTest;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.TestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MarketInsightTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Each test gets its own server and login, and tearDown stops the server.
        TestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void stockCollectionAddsAnEntryAndEditsIt() {
        MarketInsightActivity outlets = TestSupport.openFromMenu("Market Insight", MarketInsightActivity.class);
        ((ListView) outlets.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        ActivityController<FragmentActivity> tabs = Robolectric.buildActivity(FragmentActivity.class,
                shadowOf(outlets).getNextStartedActivity()).setup();
        TabLayout tabLayout = tabs.get().findViewById(R.id.tablayout);
        // The screen has five tabs, with Stock Collection first.
        assertEquals(5, tabLayout.getTabCount());
        assertEquals("Stock Collection", tabLayout.getTabAt(0).getText().toString());

        TestSupport.click(tabs.get(), R.id.fab);
        StockPOP add = TestSupport.next(tabs.get(), StockPOP.class);
        // The item at index 1 of the findings picker is the "Fanta" entry that the row shows
        // below.
        OutletTest.pick(add, R.id.findsings, 1);
        TestSupport.type(add, R.id.outlet1, "5");
        TestSupport.type(add, R.id.outlet2, "3");
        TestSupport.type(add, R.id.outlet3, "120");
        TestSupport.type(add, R.id.outlet4, "2");
        TestSupport.click(add, R.id.add);
        // Pausing and resuming the tab, then idling the main looper, lets the list show the newly
        // saved entry.
        tabs.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView entries = tabs.get().findViewById(R.id.recycler_view_pref_values);
        assertEquals(1, entries.getAdapter().getItemCount());
        assertEquals("Fanta", ((TextView) entries.getChildAt(0).findViewById(R.id.id1)).getText().toString());
        entries.getChildAt(0).findViewById(R.id.up).performClick();
        UP_DELs popup = TestSupport.next(tabs.get(), UP_DELs.class);
        TestSupport.click(popup, R.id.UPID);
        UpdateOrderActivity update = TestSupport.next(popup, UpdateOrderActivity.class);
        // The update screen opens showing the entry's 5 cases, and 6 is typed over it.
        assertEquals("5", ((TextView) update.findViewById(R.id.caseID)).getText().toString());
        TestSupport.type(update, R.id.caseID, "6");
        TestSupport.click(update, R.id.add);

        List<PrefData> saved = PrefUtil.getAllValues(RuntimeEnvironment.getApplication());
        assertEquals(1, saved.size());
        // The saved entry replaces the old one instead of adding to it; the case part of its
        // dash-joined value is now 6.
        assertEquals("Fanta-6-3-120-2-1-1-1", saved.get(0).value);

        // each new entry is kept beside the others
        for (int i = 0; i < 19; i++) {
            TestSupport.click(tabs.get(), R.id.fab);
            TestSupport.click(TestSupport.next(tabs.get(), StockPOP.class), R.id.add);
        }
        assertEquals(20, PrefUtil.getAllValues(RuntimeEnvironment.getApplication()).size());
    }
}
