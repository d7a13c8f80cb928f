/*
 * Drives the contacts, rewards and profile screens through Robolectric, against a stub server that
 * each test starts, after a login and sync that fill the local data. Other test classes also use
 * the static helpers here. start checks that an intent names the expected activity before building
 * it. rows forces a fixed layout so a RecyclerView creates its item views. text reads a TextView
 * by id. The rewards tests reach an item through openCategory, then redeem it: redeem clicks the
 * item, confirms the dialog and runs the pending main-thread work.
 */
package com.example.whole.seller.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPreference.AppPreference;
import com.example.whole.seller.SharedPreference.PrefKey;
import com.example.whole.seller.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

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

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails at once when the intent targets another class. It then builds the activity with
        // that intent and runs it to resumed, so extras put in by the previous screen reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The rows of a list, laid out as on a screen
    public static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Without an exact measure and layout pass, a RecyclerView in a test has no child views
        // and getChildCount is 0. 1000 by 3000 pixels leaves room for the few rows these tests
        // expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Removes and returns the next activity intent started anywhere in the application, or
        // null when none is queued. Each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void contactsListAndTheCallIconDials() {
        ContactActivity contacts = TestSupport.openFromMenu("Contacts", ContactActivity.class);
        RecyclerView list = rows(contacts, R.id.rvContactList);

        // Two contacts come from the sync. The call icon of the second row should open the dialer
        // with a tel: URI of that row's number, not place the call.
        assertEquals(2, list.getChildCount());
        assertEquals("01713000001", text(list.getChildAt(0), R.id.tv_contact_no));
        assertEquals("support@orderhub.example", text(list.getChildAt(0), R.id.tv_email));
        list.getChildAt(1).findViewById(R.id.iv_call).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01713000002", dial.getData().toString());
    }

    private RewardItemActivity openCategory(String category) {
        RewardsActivity rewards = TestSupport.openFromMenu("Rewards", RewardsActivity.class);
        RecyclerView categories = rows(rewards, R.id.lv_reward_list);
        // Exactly two reward categories are synced. The loop matches a category by its shown name,
        // not by its position.
        assertEquals(2, categories.getChildCount());
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (text(categories.getChildAt(i), R.id.tv_category_name).equals(category)) {
                categories.getChildAt(i).performClick();
                // The category click starts the item screen from the rewards activity, so its
                // intent is read from that activity's shadow and then built with start.
                return start(RewardItemActivity.class, shadowOf(rewards).getNextStartedActivity());
            }
        }
        // Reached only when no shown category has the asked name.
        throw new AssertionError("no category " + category);
    }

    private void redeem(RewardItemActivity items, int position) {
        // Each call removes one queued intent, so looping until null empties the application-wide
        // queue before the click.
        while (nextStarted() != null) {
            // only what the redeem starts is looked at
        }
        rows(items, R.id.rewardimagelist).getChildAt(position).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the dialog's positive button runs before
        // the test checks finishing, started screens and toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardsOfTheChosenCategoryAreRedeemedAndOpenTheProfile() {
        RewardItemActivity items = openCategory("Gift");
        RecyclerView list = rows(items, R.id.rewardimagelist);

        assertEquals(2, list.getChildCount());
        assertEquals("Wall Clock", text(list.getChildAt(0), R.id.tv_category_name));
        assertEquals("Price: 1000", text(list.getChildAt(1), R.id.tv_price_name));
        redeem(items, 0);
        assertTrue(items.isFinishing());
        assertEquals(ProfileActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Successfully Submitted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notEnoughPointsKeepsTheItemsOpen() {
        RewardItemActivity items = openCategory("Electronics");

        assertEquals(1, rows(items, R.id.rewardimagelist).getChildCount());
        redeem(items, 0); // 5000 points asked, 1,250 held
        // With too few points the screen stays open and nothing is started. Only the opening word
        // of the refusal toast is compared.
        assertFalse(items.isFinishing());
        assertEquals(null, shadowOf(items).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("দুঃখিত"));
    }

    @Test
    public void profileShowsTheUserAndChangesThePicture() throws Exception {
        ProfileActivity profile = TestSupport.openFromMenu("Profile", ProfileActivity.class);
        AppPreference preference = AppPreference.getInstance(profile);

        assertEquals("Rahim Uddin", text(profile.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("Silver", text(profile.getWindow().getDecorView(), R.id.tv_slab));
        assertEquals("1,250", text(profile.getWindow().getDecorView(), R.id.tv_points));
        // The picture request has not been recorded when the screen first opens, so the test polls
        // the stub server. It then checks that the request carried the logged-in employee id 101.
        TestSupport.waitFor(() -> !server.received("getWholSaleProfilePicture").isEmpty());
        assertEquals("101", server.received("getWholSaleProfilePicture").get(0).get("emp_id"));

        RecyclerView videos = rows(profile, R.id.rv_videos);
        assertEquals(1, videos.getChildCount());
        videos.getChildAt(0).findViewById(R.id.btn_video).performClick();
        // The video row's button starts a view of a vnd.youtube: URI made from the item's id.
        assertEquals("vnd.youtube:hp2024intro1", nextStarted().getData().toString());

        profile.findViewById(R.id.btn_change_photo).performClick();
        TestSupport.takePhoto(profile);
        TestSupport.waitFor(() -> "Picture changed".equals(ShadowToast.getTextOfLatestToast()));
        // The stub server records the uploaded file's name under the key "@file". The screen must
        // have saved that same name as ADD_USER_PROFILE_URL.
        String stored = server.received("wholsaleProfilePicture").get(0).get("@file");
        assertEquals("101", server.received("wholsaleProfilePicture").get(0).get("emp_id"));
        assertEquals(stored, preference.getString(PrefKey.ADD_USER_PROFILE_URL));

        // the next visit loads the stored picture from the server
        preference.setString(PrefKey.USER_PROFILE_URL, "");
        // USER_PROFILE_URL was just emptied, so this fresh ProfileActivity must fetch the picture
        // from the server. The wait ends once the stored name has been written back to
        // USER_PROFILE_URL.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        TestSupport.waitFor(() -> stored.equals(preference.getString(PrefKey.USER_PROFILE_URL)));
    }
}
