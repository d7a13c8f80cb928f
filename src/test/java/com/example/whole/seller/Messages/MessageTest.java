/*
 * Checks that unread messages stand out in the message list and that opening one marks it read.
 * After login and sync the list shows two rows: the unread one with a green background and the
 * read one in white. Clicking the unread row starts the details screen, which is built from the
 * intent that was started. Leaving it through the back image must leave that message with
 * read_flag 1 in the provider.
 */
package com.example.whole.seller.Messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.Profile.ProfileTest;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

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

    /**
     * Reads the plain colour behind a row's message layout; the cast to ColorDrawable throws if
     * the background is any other kind of drawable.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.msgLayout).getBackground()).getColor();
    }

    @Test
    public void unreadMessagesAreMarkedAndOpeningOneMarksItRead() {
        MessageActivity messages = TestSupport.openFromMenu("Messages", MessageActivity.class);
        RecyclerView list = ProfileTest.rows(messages, R.id.rv_message_list);

        // The seed gives two messages, and the unread one is the first child.
        assertEquals(2, list.getChildCount());
        View unread = list.getChildAt(0);
        assertEquals("Eid holiday", ProfileTest.text(unread, R.id.sub));
        assertEquals("Head Office", ProfileTest.text(unread, R.id.tv_SenderName));
        assertEquals(Color.parseColor("#7cfc00"), background(unread));
        assertEquals(Color.WHITE, background(list.getChildAt(1)));

        unread.performClick();
        // The click only records an intent, so the details activity is built from the next started
        // intent to take the place of the real launch.
        MessageDetails details = ProfileTest.start(MessageDetails.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Depots stay closed on the first two days of Eid.",
                ProfileTest.text(details.getWindow().getDecorView(), R.id.tv_msgDetails));
        assertEquals("Notice", ProfileTest.text(details.getWindow().getDecorView(), R.id.tv_message_type));
        TestSupport.click(details, R.id.imgBackId);

        // The query passes its values as selection arguments, so exactly one row must have
        // column_id 1 and read_flag 1 once the details screen has been closed.
        assertEquals(1, TestSupport.count(DataContract.tbldMessage.CONTENT_URI, "column_id = ? AND read_flag = ?", "1", "1"));
    }
}
