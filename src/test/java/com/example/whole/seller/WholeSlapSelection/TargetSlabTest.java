/*
 * Robolectric tests for the target slab screen, each run against a StubServer that setUp starts
 * and tearDown stops. The first test uses the default login and sync, picks a slab, checks the
 * amount and point range it shows, and submits it. It then checks that the choice is first stored
 * locally as unsynced, and that an "up" sync posts it to the server and marks the row synced. The
 * second test logs in as "ws1", for whom the screen shows a discount instead of the maximum point,
 * and checks which spinner positions leave the submit button visible.
 */
package com.example.whole.seller.WholeSlapSelection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TargetSlabTest {

    /**
     * Set anew in setUp for every test and stopped in tearDown; the tests read what the app posted
     * through its received method, which returns copies in arrival order.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void pick(SlabSelectionActivity screen, int position) {
        ((Spinner) screen.findViewById(R.id.slapselectionspin)).setSelection(position);
        // Runs the work queued on the paused main looper, such as the spinner's selection
        // callback, so the views are updated before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SlabSelectionActivity screen, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(SlabSelectionActivity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void higherTargetIsSubmittedAndSentUp() {
        TestSupport.loginAndSync();
        SlabSelectionActivity screen = TestSupport.openFromMenu("Target Slab", SlabSelectionActivity.class);
        // The slab list loaded by the sync gives four spinner entries.
        assertEquals(4, ((Spinner) screen.findViewById(R.id.slapselectionspin)).getCount());

        // Position 2 is expected to show the 50000 to 99999 range; both expected point values are
        // the amounts times 0.02 (50000 gives 1000.0, 99999 gives 1999.98).
        pick(screen, 2);
        assertEquals("50000", text(screen, R.id.minamount_view));
        assertEquals("99999", text(screen, R.id.maxamount_view));
        assertEquals("1000.0", text(screen, R.id.minpoint_view));
        assertEquals("1999.98", text(screen, R.id.maxpoint_view));
        assertEquals(View.VISIBLE, visibility(screen, R.id.slabsubmit));

        // Submitting closes the screen and writes the choice locally with is_synced 0 before
        // anything is sent.
        TestSupport.click(screen, R.id.slabsubmit);
        assertTrue(screen.isFinishing());
        assertEquals("Successfully Submitted!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.count(DataContract.tbldSlabData.CONTENT_URI, "slab_id='2' AND emp_id='101' AND is_synced='0'"));

        // The "up" sync posts the row to setSlabIdForWholSale, which StubServer.setSlab records,
        // and only then does the local row turn to is_synced 1.
        TestSupport.sync("up");
        assertEquals("2", server.received("setSlabIdForWholSale").get(0).get("slab_id"));
        assertEquals("101", server.received("setSlabIdForWholSale").get(0).get("emp_id"));
        assertEquals(1, TestSupport.count(DataContract.tbldSlabData.CONTENT_URI, "slab_id='2' AND is_synced='1'"));
    }

    @Test
    public void ruralUserSeesTheDiscountAndCannotSubmitTheCurrentSlab() {
        // Logs in and syncs as a separate user instead of through loginAndSync, so the screen is
        // driven by that user's login reply.
        TestSupport.login("ws1", "5678");
        TestSupport.sync("login");
        SlabSelectionActivity screen = TestSupport.openFromMenu("Target Slab", SlabSelectionActivity.class);
        // Before any pick, the discount row is shown and the max point row is INVISIBLE, so it
        // still takes its space in the layout.
        assertEquals(View.VISIBLE, visibility(screen, R.id.lin_discount));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.lin_max_point));

        // At position 1 the discount is 1 and submit stays hidden; at position 3 the discount is 5
        // and submit shows; position 0 hides submit again.
        pick(screen, 1);
        assertEquals("1", text(screen, R.id.tv_discount));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.slabsubmit));

        pick(screen, 3);
        assertEquals("5", text(screen, R.id.tv_discount));
        assertEquals(View.VISIBLE, visibility(screen, R.id.slabsubmit));

        pick(screen, 0);
        assertEquals(View.INVISIBLE, visibility(screen, R.id.slabsubmit));
    }
}
