/*
 * Robolectric tests of the log-in screen and the main menu, run against a stub server that setUp
 * starts and tearDown stops for each test. The password tests use TestSupport.login, which types
 * both fields, clicks the button and waits until the button is enabled again. Each test then
 * checks the next started activity, the latest toast, the stored UserSessionManager session,
 * provider rows, and what the server received.
 */
package com.example.whole.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.WholeSalerOrder.WholesaleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void goodPasswordOpensTheMenuWithTheSession() {
        LoginActivity login = TestSupport.login("sr1", "1234");

        // A good log-in finishes the login screen and starts MainMenuActivity. The stored session
        // and exactly one login-info row (role 3) both carry employee 101.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        UserSessionManager session = new UserSessionManager(RuntimeEnvironment.getApplication());
        assertEquals("101", session.getEmpId());
        assertEquals("11", session.get_DB_ID());
        assertEquals(1, TestSupport.count(DataContract.LoginInfoEntry.CONTENT_URI, "emp_id=? and emp_role=?", "101", "3"));
        // received("login") holds the requests the stub took on that service, and index 0 is the
        // first. The typed password reaches the server unchanged.
        assertEquals("1234", server.received("login").get(0).get("password"));
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        LoginActivity login = TestSupport.login("sr1", "0000");

        // The screen stays open and shows the server's text. The session's employee id is the
        // empty string, so no session was stored.
        assertFalse(login.isFinishing());
        assertEquals("Wrong user id or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", new UserSessionManager(login).getEmpId());
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() {
        // Built directly rather than through TestSupport.login, so that only the user id gets
        // typed and the password field stays empty.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.type(login, R.id.et_user_id, "sr1");
        // click() also idles the main looper, so work the click posted has run before the checks.
        TestSupport.click(login, R.id.btn_login);

        assertEquals(login.getString(R.string.error_password), ((EditText) login.findViewById(R.id.et_password)).getError());
        // No login request reaches the server while a field is empty.
        assertTrue(server.received("login").isEmpty());
        // CAMERA is the third entry (index 2) of the last permission request this screen made.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[2]);
    }

    @Test
    public void menuItemOpensItsScreenAndLogoutReturnsToLogin() {
        // Logs in first, so the logout below has a session to end and can send employee 101. The
        // menu is built separately, because login() returns the login screen.
        TestSupport.login("sr1", "1234");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        // Grid position 0 opens WholesaleActivity; the clicked view argument may be null here.
        grid.performItemClick(null, 0, 0);
        assertEquals(WholesaleActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.btn_logout).performClick();
        // The logout result arrives through work posted to the main looper. waitFor keeps idling
        // it for up to 20 seconds until the menu finishes.
        TestSupport.waitFor(menu::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The logout request names employee 101, and afterwards the stored employee id is the
        // empty string.
        assertEquals("101", server.received("logout").get(0).get("emp_id"));
        assertEquals("", new UserSessionManager(menu).getEmpId());
    }
}
