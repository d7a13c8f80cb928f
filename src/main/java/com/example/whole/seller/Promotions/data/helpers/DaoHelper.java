/*
 * Declares the Room database type that exposes the promotion DAO, and holds the operation codes
 * that PromoDbLoader reads from its first parameter to choose a query.
 */
package com.example.whole.seller.Promotions.data.helpers;

import androidx.room.RoomDatabase;

import com.example.whole.seller.Promotions.data.dao.PromotionDao;

public  abstract class  DaoHelper extends RoomDatabase {
    public static  final int INSERT_ALL=1;
    public static final int FETCH_ALL=2;
    public static final int DELETE=3;
    public static final int SEARCH=4;
    public static final int EDIT=5;
    public static final int DELETE_ALL=6;
    public static final String DATABASE_NAME = "coke-promotion-rp.db";

    public abstract PromotionDao getUserDao();

}
