/*
 * Lazily builds one Room database for the promotion data and returns that same instance to every
 * later caller.
 */
package com.example.whole.seller.Promotions.data.helpers;

import androidx.room.Room;
import android.content.Context;

public class AppDb {

    private static DaoHelper daoHelper;


    public static DaoHelper getAppDb(Context context) {
        if (daoHelper == null) {
            daoHelper = Room.databaseBuilder(context, DaoHelper.class, DaoHelper.DATABASE_NAME).build();
        }
        return daoHelper;
    }

}
