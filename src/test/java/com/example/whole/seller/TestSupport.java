package com.example.whole.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.Models.Module;
import com.example.whole.seller.SharedPreference.AppPreference;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncAdapter;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.StubServer;

// What the tests share: the server stand-in, the log-in, the sync as the sync manager runs it
public final class TestSupport {

    private TestSupport() {
    }

    // The stand-in on port 443 of stub.address (127.0.0.1), where the hosts file sends the app's server names
    public static StubServer startServer() throws Exception {
        // AppPreference keeps the preferences of the first application it saw: each test has a new one
        java.lang.reflect.Field instance = AppPreference.class.getDeclaredField("appPreference");
        instance.setAccessible(true);
        // The field is static, so null stands for both the object and the new value.
        instance.set(null, null);
        // the system creates the providers of the manifest when the app starts, Robolectric only when asked:
        // Picasso takes its context from its own
        Robolectric.setupContentProvider(PicassoProvider.class, "com.example.whole.seller.com.squareup.picasso");
        // The data folder comes from the stub.data system property, which the test run must set.
        return StubServer.start(443, Paths.get(System.getProperty("stub.data")));
    }

    // Opens the screen of the main-menu item with this name, as a user does
    public static <T extends Activity> T openFromMenu(String item, Class<T> screen) {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((Module) grid.getItemAtPosition(i)).getName().equals(item)) {
                grid.performItemClick(null, i, 0);
                return next(menu, screen);
            }
        }
        // A missing item fails the test here rather than later with a null screen.
        throw new AssertionError("no menu item " + item);
    }

    // The screen that `from` started last
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first makes a wrong screen fail here, not while building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from that very intent, so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Logs in through the launcher, as a user does; answers the screen that the login opened
    public static LoginActivity login(String userId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_id, userId);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // An enabled button again is taken as the sign that the server's answer has been handled,
        // success or failure.
        waitFor(() -> login.findViewById(R.id.btn_login).isEnabled());
        return login;
    }

    // Logs in as the field user of the stand-in's data and brings the day's data down
    public static void loginAndSync() {
        login("sr1", "1234");
        sync("login");
    }

    // What the sync manager does with a requested sync
    public static void sync(String service) {
        Bundle extras = new Bundle();
        extras.putString("service", service);
        // Runs on the calling thread, so the sync is done when this returns; "service" picks which
        // sync runs, "login" or "up".
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(GenericAccountService.GetAccount(),
                extras, "com.example.whole.seller.SyncDone.SyncAdapter", null, new SyncResult());
    }

    // Plays the camera app for the CameraActivity that the caller started last; answers the photo's path
    public static String takePhoto(Activity caller) throws Exception {
        // FileProvider keeps the files folder of the first test that took a photo: each test has its own
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // This is the intent the caller sent to CameraActivity; it is needed again to route the
        // result back.
        Intent cameraIntent = shadowOf(caller).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        // The capture intent that CameraActivity sends to the camera app.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = caller.getContentResolver().openOutputStream(output)) {
            // A 4 by 4 JPEG written to the output URI stands for the photo.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // CameraActivity gets the camera's result first, then passes its own result back to the
        // caller.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        Intent photo = shadowOf(camera).getResultIntent();
        shadowOf(caller).receiveResult(cameraIntent, Activity.RESULT_OK, photo);
        // Lets the caller handle the result before the path is read.
        shadowOf(Looper.getMainLooper()).idle();
        // "imageName" holds the photo's path; callers take its file name from it.
        return photo.getStringExtra("imageName");
    }

    public static void type(AppCompatActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(AppCompatActivity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idles so that what the click posted to the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until the condition holds (work of background threads lands there)
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of wall-clock time, because background threads run in real time; the
        // condition is polled every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static int count(Uri uri, String selection, String... args) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // With no arguments null is passed, as for a selection without placeholders.
        Cursor cursor = resolver.query(uri, null, selection, args.length == 0 ? null : args, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
