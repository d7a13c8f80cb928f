/*
 * Keeps the logged-in user's details in a private SharedPreferences file. createLoginSession
 * writes five values at once, the outlet code and version file are stored on their own, and
 * logoutUser erases the whole file, those two included. Every write uses commit, so it reaches
 * disk before the call returns.
 */
package com.example.whole.seller.SyncDone.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSessionManager {

    private static final String PREF_NAME = "user_session";
    private static final String KEY_EMP_ID = "emp_id";
    private static final String KEY_DB_ID = "db_id";
    private static final String KEY_ROLE_CODE = "role_code";
    private static final String KEY_IS_RURAL = "is_rural";
    private static final String KEY_REDEEMABLE_POINT = "total_redeemable_point";
    private static final String KEY_OUTLET_CODE = "outlet_code";
    private static final String KEY_VERSION_FILE = "version_file";

    private final SharedPreferences pref;

    public UserSessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Leaves the outlet code and version file untouched, so an earlier value stays until logout.
     */
    public void createLoginSession(String empId, String dbId, String roleCode, String isRural, String redeemablePoint) {
        pref.edit()
                .putString(KEY_EMP_ID, empId)
                .putString(KEY_DB_ID, dbId)
                .putString(KEY_ROLE_CODE, roleCode)
                .putString(KEY_IS_RURAL, isRural)
                .putString(KEY_REDEEMABLE_POINT, redeemablePoint)
                .commit();
    }

    public void logoutUser() {
        pref.edit().clear().commit();
    }

    /**
     * Missing values read as "" for the ids, role and outlet code, and as "0" for the rural flag
     * and points, so a logged-out user gets these defaults, not null.
     */
    public String getEmpId() {
        return pref.getString(KEY_EMP_ID, "");
    }

    public String get_DB_ID() {
        return pref.getString(KEY_DB_ID, "");
    }

    public String getRoleCode() {
        return pref.getString(KEY_ROLE_CODE, "");
    }

    public String getIsRural() {
        return pref.getString(KEY_IS_RURAL, "0");
    }

    public String getTotalRedmabalePoint() {
        return pref.getString(KEY_REDEEMABLE_POINT, "0");
    }

    public String get_outlet_code() {
        return pref.getString(KEY_OUTLET_CODE, "");
    }

    public void set_outlet_code(String outletCode) {
        pref.edit().putString(KEY_OUTLET_CODE, outletCode).commit();
    }

    public void setVersionFile(String fileName) {
        pref.edit().putString(KEY_VERSION_FILE, fileName).commit();
    }
}
