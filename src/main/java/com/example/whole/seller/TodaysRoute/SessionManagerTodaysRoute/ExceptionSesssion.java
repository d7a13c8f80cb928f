/*
 * Persists a pending exception's id, comment text and image path in the private SharedPreferences
 * file "Exception", with one setter and one getter per value. Each setter commits immediately
 * through the editor made in the constructor, and each getter returns null for a key that was
 * never written.
 */
package com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute;

import android.content.Context;
import android.content.SharedPreferences;

public class ExceptionSesssion {
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREFER_NAME = "Exception";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    public ExceptionSesssion (Context context) {
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * These are key names. The setter parameters shadow COMMENTS and IMAGE, which is why the
     * writes use the this. prefix.
     */
    private String EXP_ID= "exception_id";
    private String COMMENTS= "comments";
    private String IMAGE= "image";

    public String getEXP_ID() {
        return pref.getString(EXP_ID, null);
    }

    public void setEXP_ID(String EXCEPTION_ID) {
        editor.putString(this.EXP_ID, EXCEPTION_ID);
        editor.commit();

    }

    public void setCOMMENTS(String COMMENTS) {
        editor.putString(this.COMMENTS, COMMENTS);
        editor.commit();

    }
    public String getCOMMENTS() {
        return pref.getString(COMMENTS, null);
    }

    public void setIMAGE(String IMAGE) {
        editor.putString(this.IMAGE, IMAGE);
        editor.commit();

    }
    public String getIMAGE() {
        return pref.getString(IMAGE, null);
    }
}
