/*
 * Skips straight to the main menu when the stored OPENED flag is "1"; otherwise it shows the login
 * form and asks for location and camera permissions. A tap on the button checks both fields, sends
 * them from a background thread and handles the JSON answer on the main thread. When the status is
 * "1", it stores the session fields, the user name and the flag, records a login row, sets up
 * syncing and opens the menu. MainMenuActivity empties the same flag on logout, which brings the
 * form back.
 */
package com.example.whole.seller;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.whole.seller.Models.LoginInfoModel;
import com.example.whole.seller.SharedPreference.AppPreference;
import com.example.whole.seller.SharedPreference.PrefKey;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.net.NetworkStream;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.listener.PermissionListener;
import com.example.whole.seller.network.HttpParams;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements PermissionListener {

    /**
     * Request code sent with the permission request; the result handler below does not branch on
     * it.
     */
    private static final int PERMISSION_REQUEST = 1;
    // location for the outlet visit and the outlet forms, the camera for their photos
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};

    private EditText etUserId, etPassword;
    private Button btnLogin;
    private AppPreference appPreference;
    private UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because the flag check below reads appPreference. When the flag is set,
        // no layout is ever inflated and the screen finishes at once inside openMainMenu.
        initVariable();
        if ("1".equals(appPreference.getString(PrefKey.OPENED))) {
            openMainMenu();
            return;
        }
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        appPreference = AppPreference.getInstance(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
    }

    private void initView() {
        setContentView(R.layout.activity_login);
        etUserId = findViewById(R.id.et_user_id);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
    }

    private void initListener() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
    }

    private void initFunctionality() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry returns without the callback, so onPermissionGranted runs only when
        // every entry is granted or the array is empty.
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onPermissionGranted();
    }

    @Override
    public void onPermissionGranted() {
        Log.d("LoginActivity", "permissions granted");
    }

    private void attemptLogin() {
        // The user id is trimmed, but the password is sent exactly as typed, so its spaces count.
        final String userId = etUserId.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(userId)) {
            etUserId.setError(getString(R.string.error_user_id));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError(getString(R.string.error_password));
            return;
        }
        // Disabled so a second tap cannot start a parallel request; onLoginResponse enables it
        // again whatever the answer.
        btnLogin.setEnabled(false);
        // The network call blocks, so it runs on a new thread, and its result is handed to the
        // main thread, where the views may be touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("user_id", userId));
                params.add(new BasicNameValuePair("password", password));
                final String response = new NetworkStream().getStream(HttpParams.LOGIN_URL, 2, params);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoginResponse(response);
                    }
                });
            }
        }).start();
    }

    private void onLoginResponse(String response) {
        btnLogin.setEnabled(true);
        try {
            JSONObject user = new JSONObject(response);
            // optString gives "" for a missing status, so anything but the text "1" counts as a
            // refusal and the server's message is shown.
            if (!"1".equals(user.optString("status"))) {
                Toast.makeText(getApplicationContext(), user.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // All five values are read before the call is made, so if any key is missing,
            // getString throws into the catch and no session is written.
            session.createLoginSession(user.getString("emp_id"), user.getString("db_id"),
                    user.getString("user_type_id"), user.getString("is_rural"), user.getString("totalRedmabalePoint"));
            appPreference.setString(PrefKey.USER_NAME, user.getString("user_name"));
            // This is the flag onCreate tests to skip the form on the next start.
            appPreference.setString(PrefKey.OPENED, "1");
        } catch (JSONException e) {
            Toast.makeText(getApplicationContext(), R.string.login_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after a parse that stored the session, so the login row is built from the
        // fresh session values.
        new LoginInfoModel(getContentResolver()).insertLoginInfo(session, Maths.getUniqueNumber());
        SyncUtils.CreateSyncAccount(this);
        // after a Day End the account stands already: the day's data comes with this one
        SyncUtils.TriggerRefresh("login");
        openMainMenu();
    }

    private void openMainMenu() {
        startActivity(new Intent(this, MainMenuActivity.class));
        // Finishing removes the login screen, so back from the menu leaves the app instead of
        // returning to the form.
        finish();
    }
}
