/*
 * Stores one outlet's verification details as string values in a private SharedPreferences file
 * and reads them back one at a time. The constructor opens the file and creates a single editor.
 * The void method with the class's name writes all eleven values through that editor and commits
 * them. Each getter reads one key and returns null when nothing is stored under it. A new save
 * overwrites the same keys, so only the most recent outlet is held.
 */
package com.example.whole.seller.outletVerify.Shared;

import android.content.Context;
import android.content.SharedPreferences;

public class VerifyCreateDetails {
    /**
     * Opened once in the constructor; every getter reads from this same file.
     */
    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREFER_NAME = "VerifiDetails";

    // All Shared Preferences Keys
    private String outlet_name        = "outet_names";
    /**
     * These strings are the keys actually written to the file, so renaming one makes its getter
     * return null for data saved under the old key; keys are case-sensitive, and the grade and
     * channel keys are spelled in mixed case.
     */
    private String outlet_code        = "outlet_code";
    private String outlet_address     = "outlet_address";
    private String outlet_owner       = "outlet_owner";
    private String owner_contact      = "owner_contact";
    private String outlet_category    = "outlet_category";
    private String outlet_grade       = "OutletGrade";
    private String outlet_channel     = "OutletChannel";
    private String outlet_visi_cooler = "outlet_visi_cooler";
    private String outlet_image       = "outlet_image";
    private String visicular_image    = "visicular_image";

    /**
     * Opens or creates the preferences file named by PREFER_NAME in mode 0 and creates the editor
     * that later saves go through.
     */
    public VerifyCreateDetails(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // Only this one editor is created, and every save call reuses it.
        editor = pref.edit();
    }


    /**
     * Although it shares the class's name, this has a void return type, so it is an ordinary
     * method and must be called on an existing instance. It puts all eleven values in one batch
     * and commits them synchronously, so the getters see them as soon as it returns. A null
     * argument leaves that key empty, and its getter then returns null.
     */
    public void VerifyCreateDetails(String outlet_name,String outlet_code,String outlet_address,
                                    String outlet_owner,String owner_contact,String outlet_category,
                                    String outlet_grade,String outlet_channel,String outlet_visi_cooler,
                                    String outlet_image,String visicular_image){

        // Storing outlet details in pref
        editor.putString(this.outlet_name, outlet_name);
        editor.putString(this.outlet_code, outlet_code);
        editor.putString(this.outlet_address, outlet_address);
        editor.putString(this.outlet_owner, outlet_owner);
        editor.putString(this.owner_contact, owner_contact);
        editor.putString(this.outlet_category, outlet_category);
        editor.putString(this.outlet_grade, outlet_grade);
        editor.putString(this.outlet_channel, outlet_channel);
        editor.putString(this.outlet_visi_cooler, outlet_visi_cooler);
        editor.putString(this.outlet_image, outlet_image);
        editor.putString(this.visicular_image, visicular_image);

        // comit changes
        editor.commit();
    }

    /**
     * Like every getter below, this returns null until a save has stored the key.
     */
    public String getoutletName() {
        return pref.getString(outlet_name, null);
    }
    public String getOutlet_code() {
        return pref.getString(outlet_code, null);
    }
    public String getOutlet_address() {
        return pref.getString(outlet_address, null);
    }
    public String getOutlet_owner() {
        return pref.getString(outlet_owner, null);
    }
    public String getOwner_contact() {
        return pref.getString(owner_contact, null);
    }
    public String getOutlet_category() {
        return pref.getString(outlet_category, null);
    }
    public String getOutlet_grade() {
        return pref.getString(outlet_grade, null);
    }
    public String getOutlet_channel() {
        return pref.getString(outlet_channel, null);
    }
    public String getOutlet_visi_cooler() {
        return pref.getString(outlet_visi_cooler, null);
    }
    public String getOutlet_image() {
        return pref.getString(outlet_image, null);
    }
    public String getVisicular_image() {
        return pref.getString(visicular_image, null);
    }
}
