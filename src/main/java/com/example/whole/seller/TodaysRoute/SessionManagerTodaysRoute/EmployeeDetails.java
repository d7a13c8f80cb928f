/*
 * Keeps the selected outlet and the visit's start time, end time, distance and total in the
 * private SharedPreferences file "EmployeDetails", so the values outlive the screen that set them.
 * A single editor is created in the constructor and reused for every write, and each setter
 * commits at once. Getters read straight from the preferences and return null for a key that was
 * never written; the visicular getter instead returns "0". outletDetails writes all the outlet
 * fields in one commit, and the individual getters then read them back.
 */
package com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute;

import android.content.Context;
import android.content.SharedPreferences;

public class EmployeeDetails {
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREFER_NAME = "EmployeDetails";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    public EmployeeDetails(Context context) {
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * These strings are preference keys, not values. The setter parameters below shadow them, so
     * writes go through this. to reach the key.
     */
    private String OUTLET_NAME = "outet_names";
    private String OUTLET_DUE = "outet_due";
    private String OUTLET_ID = "id";
    private String OUTLET_CODE = "outet_code";
    private String OUTLET_VISICULAR = "outlet_visicular";
    private String OUTLET_PCS = "total_pcs";
    private String OUTLET_CASE = "total_case";
    private String ROUTE_ID = "route_id";
    private String MKT_ID = "mkt_id";
    private String START_TIME = "start_time";
    private String END_TIME = "end_time";
    private String DISTANCE = "distance";
    private String TOTAL = "total";
    private String MARKET_CODE = "market_code";

    /**
     * All seven values go through the shared editor and are written in a single commit, so they
     * land together. The parameters run id, name, due, code, route, market, visicular, which is
     * not the order in which the keys are declared.
     */
    public void outletDetails(String OUTLET_ID, String OUTLET_NAME, String OUTLET_DUE, String OUTLET_CODE, String ROUTE_ID, String MKT_ID, String OUTLET_VISICULAR) {
        editor.putString(this.OUTLET_ID, OUTLET_ID);
        editor.putString(this.OUTLET_NAME, OUTLET_NAME);
        editor.putString(this.OUTLET_DUE, OUTLET_DUE);
        editor.putString(this.OUTLET_CODE, OUTLET_CODE);
        editor.putString(this.ROUTE_ID, ROUTE_ID);
        editor.putString(this.MKT_ID, MKT_ID);
        editor.putString(this.OUTLET_VISICULAR, OUTLET_VISICULAR);
        // commit() writes synchronously on the calling thread.
        editor.commit();
    }

    public String getOUTLET_ID() {
        return pref.getString(OUTLET_ID, null);
    }

    public void setOUTLET_ID(String OUTLET_ID) {
        editor.putString(this.OUTLET_ID, OUTLET_ID);
        editor.commit();
    }

    public String getoutletName() {
        return pref.getString(OUTLET_NAME, null);
    }

    public String getoutletDue() {
        return pref.getString(OUTLET_DUE, null);
    }

    public String getoutletCode() {
        return pref.getString(OUTLET_CODE, null);
    }

    public String getRoute_id() {
        return pref.getString(ROUTE_ID, null);
    }

    public String getMKT_ID() {
        return pref.getString(MKT_ID, null);
    }

    public void setSTART_TIME(String START_TIME) {
        editor.putString(this.START_TIME, START_TIME);
        editor.commit();
    }

    public void setEND_TIME(String END_TiME) {
        editor.putString(this.END_TIME, END_TiME);
        editor.commit();
    }

    public void setDISTANCE(String DISTANCE) {
        editor.putString(this.DISTANCE, DISTANCE);
        editor.commit();
    }

    public void setTOTAL(String Total) {
        editor.putString(this.TOTAL, Total);
        editor.commit();
    }

    public String getSTART_TIME() {
        return pref.getString(START_TIME, null);
    }

    public String getEND_TIME() {
        return pref.getString(END_TIME, null);
    }

    public String getDISTANCE() {
        return pref.getString(DISTANCE, null);
    }

    public String getTOTAL() {
        return pref.getString(TOTAL, null);
    }

    public String getOUTLET_VISICULAR() {
        return pref.getString(OUTLET_VISICULAR, "0");
    }

    public void setOUTLET_VISICULAR(String OUTLET_VISICULAR) {
        editor.putString(this.OUTLET_VISICULAR, OUTLET_VISICULAR);
        editor.commit();
    }

    /**
     * The market code has its own key, and outletDetails does not write it (that method stores
     * MKT_ID), so it must be set separately.
     */
    public void setmarket_Code(String MKT_code) {

        editor.putString(this.MARKET_CODE, MKT_code);

        editor.commit();
    }

    public String getmarket_code() {

        return pref.getString(this.MARKET_CODE, null);
    }
}
