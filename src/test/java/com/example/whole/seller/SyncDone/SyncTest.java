package com.example.whole.seller.SyncDone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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

        assertTrue(TestSupport.count(DataContract.tbldskulist.CONTENT_URI, null) > 0);
        assertTrue(TestSupport.count(DataContract.tbldTodaysRoute.CONTENT_URI, null) > 0);
        assertEquals(1, TestSupport.count(DataContract.tbldUserData.CONTENT_URI, null));
        assertEquals(1, TestSupport.count(DataContract.LoginInfoEntry.CONTENT_URI, "is_synced='1'"));
    }

    @Test
    public void aPhotoGoesUpAndIsMarked() throws Exception {
        TestSupport.login("sr1", "1234");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.startActivityForResult(new Intent(menu, CameraActivity.class), 7);
        String path = TestSupport.takePhoto(menu);

        TestSupport.sync("up");

        assertEquals(new File(path).getName(), server.uploadedFiles().get(0));
        assertEquals(1, TestSupport.count(DataContract.ImageCaptureEntry.CONTENT_URI, "is_synced='1'"));
    }
}
