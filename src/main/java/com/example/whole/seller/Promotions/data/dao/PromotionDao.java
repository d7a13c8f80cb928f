/*
 * Declares the Room operations on the promotion order line table: a batch insert, delete and
 * update matched by id, clearing the whole table, a listing with one row per promotion, and every
 * line of one promotion.
 */
package com.example.whole.seller.Promotions.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.whole.seller.Promotions.data.entity.PromotionOrderLineDbModel;

import java.util.List;

@Dao
public interface PromotionDao {
    /**
     * With ABORT, an id already in the table fails the call, and the batch transaction is rolled
     * back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertAll(List<PromotionOrderLineDbModel> list);

    @Delete
    public void delete(PromotionOrderLineDbModel object);

    @Update
    public void update(PromotionOrderLineDbModel promotionOrderLine);

    @Query("DELETE FROM PromotionOrderLineDbModel")
    public void clearAll();

    // One row per promotion
    @Query("SELECT * FROM PromotionOrderLineDbModel GROUP BY promo_id")
    List<PromotionOrderLineDbModel> getAll();

    /**
     * Returns newest first by id, or an empty list when nothing matches.
     */
    @Query("SELECT * FROM PromotionOrderLineDbModel WHERE promo_id = :promoId ORDER BY id DESC")
    List<PromotionOrderLineDbModel> findAllPromoById(int promoId);

}
