/*
 * Stores four text values (image, purity, charging, cooler) in one private SharedPreferences file
 * and reads them back, with "0" returned for any key never written. The constructor opens the file
 * and creates one editor that every setter reuses.
 */
package com.example.whole.seller.TodaysRoute.VisicularImage;

import android.content.Context;
import android.content.SharedPreferences;

public class VisicularShared {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE=0;
    // Sharedpref file name
    private static final String PREFER_NAME="Visicular_image";

    public VisicularShared(Context context) {
        this._context = context;
        pref=_context.getSharedPreferences(PREFER_NAME,PRIVATE_MODE);
        editor=pref.edit();
    }
     // Uses for put all values inSharedPreferences
    public void Visicular(String image,String purity,String charging){
        editor.putString("image",image);
        editor.putString("purity",purity);
        editor.putString("charging",charging);
        // commit() writes to storage synchronously before returning, so each setter blocks the
        // calling thread until the value is saved.
        editor.commit();// commit changes
    }
     public void setImage(String image){
        editor.putString("image",image);
         editor.commit();// commitchanges
    }
     public void setPurity(String purity){
         editor.putString("purity",purity);
         editor.commit();// commitchanges
     }
     public void setCharging(String charging){
         editor.putString("charging",charging);
         editor.commit();// commitchanges
     }
     public void setCooler(String cooler){
         editor.putString("cooler",cooler);
         editor.commit();// commitchanges
     }
     public String getImage(){
         return pref.getString("image","0");
     }
    public String getPurity(){
        return pref.getString("purity","0");
    }
    public String getCharging(){
        return pref.getString("charging","0");
    }
    /**
     * The "cooler" key is written only by setCooler; the combined Visicular setter leaves it
     * untouched.
     */
    public String getCoolers(){
        return pref.getString("cooler","0");
    }


}
