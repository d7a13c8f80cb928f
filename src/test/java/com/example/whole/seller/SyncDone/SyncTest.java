package com.example.whole.seller.SyncDone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
