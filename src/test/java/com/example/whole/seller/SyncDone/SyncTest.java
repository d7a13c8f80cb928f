/*
 * Robolectric tests of the sync adapter against the stub server. TestSupport.sync calls
 * onPerformSync directly with a "service" extra: "login" fills the master and daily tables, and
 * "up" sends rows still flagged is_synced '0'. As the wholesale test shows, "up" also brings down
 * new wholesale orders. Orders are written straight into the provider by saveOrder as unsynced
 * headers and lines. Each test then compares the provider tables with what the server received or
 * had uploaded to it.
 */
package com.example.whole.seller.SyncDone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;
import com.example.whole.seller.WholeSalerOrder.WholesaleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginSyncFillsTheMasterAndDailyTables() {
        TestSupport.loginAndSync();

        // The SKU and route tables only need to have rows. The user-data table must hold exactly
        // one, and the login-info row must be flagged synced.
        assertTrue(TestSupport.count(DataContract.tbldskulist.CONTENT_URI, null) > 0);
        assertTrue(TestSupport.count(DataContract.tbldTodaysRoute.CONTENT_URI, null) > 0);
        assertEquals(1, TestSupport.count(DataContract.tbldUserData.CONTENT_URI, null));
        assertEquals(1, TestSupport.count(DataContract.LoginInfoEntry.CONTENT_URI, "is_synced='1'"));
    }

    @Test
    public void aPhotoGoesUpAndIsMarked() throws Exception {
        // A photo needs only a log-in, not a sync.
        TestSupport.login("sr1", "1234");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Request code 7. takePhoto plays the camera app for the CameraActivity started here and
        // returns the saved path.
        menu.startActivityForResult(new Intent(menu, CameraActivity.class), 7);
        String path = TestSupport.takePhoto(menu);

        TestSupport.sync("up");

        // The server's first uploaded file has the photo's file name, and its image row is now
        // flagged synced.
        assertEquals(new File(path).getName(), server.uploadedFiles().get(0));
        assertEquals(1, TestSupport.count(DataContract.ImageCaptureEntry.CONTENT_URI, "is_synced='1'"));
    }

    @Test
    public void upSyncSendsAnOrderWithItsLinesAndMarksThem() {
        TestSupport.loginAndSync();
        // One header and two lines, all with is_synced '0'.
        saveOrder("7001-1");

        TestSupport.sync("up");

        // One header request with the order's so_id and one line request per SKU. Afterwards no
        // header or line keeps is_synced '0'.
        assertEquals("7001-1", server.received("TBLT_SALES_ORDER").get(0).get("so_id"));
        assertEquals(2, server.received("TBLT_SALES_ORDER_LINE").size());
        assertEquals(0, TestSupport.count(DataContract.tbld_sales_order.CONTENT_URI, "is_synced='0'"));
        assertEquals(0, TestSupport.count(DataContract.SalesOrderLineEntry.CONTENT_URI, "is_synced='0'"));
    }

    @Test
    public void aRefusingServerLeavesTheRowsUnsynced() {
        TestSupport.loginAndSync();
        saveOrder("7001-2");
        // With the server refusing, the same "up" sync leaves the header and both lines at
        // is_synced '0'.
        server.setRefusing(true);

        TestSupport.sync("up");

        assertEquals(1, TestSupport.count(DataContract.tbld_sales_order.CONTENT_URI, "is_synced='0'"));
        assertEquals(2, TestSupport.count(DataContract.SalesOrderLineEntry.CONTENT_URI, "is_synced='0'"));
    }

    @Test
    public void aNewWholesaleOrderLandsWithANotificationToItsScreen() {
        TestSupport.loginAndSync();
        Map<String, String> order = new HashMap<>();
        // The row is set up on the stub for employee 101, the id the log-in stored.
        order.put("@emp_id", "101");
        order.put("column_id", "603");
        order.put("outlet_name", "Rahman Store");
        order.put("status_id", "1");
        order.put("status", "Pending");
        server.addRow("TBLT_WHOLESALE_DELIVERY_ORDER", order);

        // An "up" sync is enough to bring this new wholesale order down into the local table.
        TestSupport.sync("up");

        assertEquals(1, TestSupport.count(DataContract.tbldWholesaleOrder.CONTENT_URI, "column_id='603'"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification shows the outlet name, and its pending intent opens
        // WholesaleActivity.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Rahman Store", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WholesaleActivity.class.getName(), opens.getComponent().getClassName());
    }

    // An order as the visit's summary saves it: a header and its lines, not yet sent
    private void saveOrder(String soId) {
        // The header and both lines share soId as column_id and so_id. SKUs 301 and 302 are 24
        // each, which is why the up-sync tests expect two line requests.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues header = new ContentValues();
        header.put("column_id", soId);
        header.put("so_id", soId);
        header.put("outlet_id", "7001");
        header.put("is_synced", "0");
        resolver.insert(DataContract.tbld_sales_order.CONTENT_URI, header);
        for (String sku : new String[]{"301", "302"}) {
            ContentValues line = new ContentValues();
            line.put("column_id", soId);
            line.put("so_id", soId);
            line.put("sku_id", sku);
            line.put("quantity_ordered", "24");
            line.put("is_synced", "0");
            resolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, line);
        }
    }
}
