/*
 * Tests the day-end screen opened from the main menu's day-end button after a login and sync.
 * Clearing first uploads unsent data while the screen waits, then empties the local tables and
 * starts the login screen; the next login asks for a "login" sync, which brings back today's
 * routes. Without a network the clear is refused and the data stays.
 */
package com.example.whole.seller.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.Delivery.DeliverySteps;
import com.example.whole.seller.LoginActivity;
import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;
import com.example.whole.seller.TodaysRoute.TodaysRoute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DayEndTest {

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

    private DayEnd openDayEnd() {
        // The menu is built and set up; the day-end screen is then built from the intent the menu
        // started.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        TestSupport.click(menu, R.id.btn_day_end);
        return Robolectric.buildActivity(DayEnd.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void clearWipesTheTablesAndTheNextLoginBringsTheDayBack() {
        DayEnd dayEnd = openDayEnd();
        // "7001-3" is used for both so_id and column_id.
        ContentValues order = new ContentValues(); // an order of the day, not yet sent
        order.put("so_id", "7001-3");
        order.put("column_id", "7001-3");
        order.put("is_synced", "0");
        dayEnd.getContentResolver().insert(DataContract.tbld_sales_order.CONTENT_URI, order);

        TestSupport.click(dayEnd, R.id.tv_clear);
        // The test runs that upload itself, so the stub server has the order before the screen
        // goes on.
        TestSupport.sync("up"); // the upload that the tap asks for, while the screen waits
        // Runs any main-thread work due within the next six seconds, so every step after the
        // upload has finished before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("7001-3", server.received("TBLT_SALES_ORDER").get(0).get("so_id"));

        // Both the SKU list and today's route are emptied, and the screen then starts the login
        // screen.
        assertEquals(0, TestSupport.count(DataContract.tbldskulist.CONTENT_URI, null));
        assertEquals(0, TestSupport.count(DataContract.tbldTodaysRoute.CONTENT_URI, null));
        assertEquals(LoginActivity.class.getName(), shadowOf(dayEnd).getNextStartedActivity().getComponent().getClassName());

        // the form shows again, and logging in asks for the day's data
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
        TestSupport.login("sr1", "1234");
        // The login asks for a "login" sync; running it restores the route with its two outlets.
        assertEquals("login", DeliverySteps.requestedSync());
        TestSupport.sync("login");
        TodaysRoute routes = TestSupport.openFromMenu("Today's Route", TodaysRoute.class);
        assertEquals(2, ((RecyclerView) routes.findViewById(R.id.recylcerView)).getAdapter().getItemCount());
    }

    @Test
    public void withoutANetworkItSaysSoAndKeepsTheData() {
        DayEnd dayEnd = openDayEnd();
        ConnectivityManager connectivity = (ConnectivityManager) dayEnd.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must not clear anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TestSupport.click(dayEnd, R.id.tv_clear);

        assertEquals("Internet is not available ", ShadowToast.getTextOfLatestToast());
        // The SKU list still has rows, so nothing was wiped.
        assertTrue(TestSupport.count(DataContract.tbldskulist.CONTENT_URI, null) > 0);
    }
}
