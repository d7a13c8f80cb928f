/*
 * Implements the promotion DAO over a RoomDatabase. The constructor builds one statement adapter
 * per write operation, and each write runs inside a transaction that commits only if the statement
 * finishes without throwing. Reads run a query, walk the cursor and rebuild each row as a
 * PromotionOrderLineDbModel. The generated id is set after construction because the constructor
 * takes no id. Cursors and pooled statements are released in finally blocks, so a failing call
 * still hands them back.
 */
package com.example.whole.seller.Promotions.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.example.whole.seller.Promotions.data.entity.PromotionOrderLineDbModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionDao_Impl implements PromotionDao {
  /**
   * All adapters share this database, and every method opens its transactions and queries on it.
   */
  private final RoomDatabase __db;

  /**
   * The insert adapter is reused for each element of a batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPromotionOrderLineDbModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromotionOrderLineDbModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromotionOrderLineDbModel;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * The adapters are created once here, so each later call reuses them instead of building new
   * ones.
   */
  public PromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionOrderLineDbModel = new EntityInsertionAdapter<PromotionOrderLineDbModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next row id. An entity
        // built by the constructor has id 0 and gets a new key, while id 7 is stored as 7 and
        // aborts if 7 already exists.
        return "INSERT OR ABORT INTO `PromotionOrderLineDbModel`(`id`,`promo_id`,`rule_entry_type`,`condition_sku_id`,`condition_unit_type`,`condition_sku_amount`,`offer_sku_id`,`offer_sku_amount`,`total__amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionOrderLineDbModel value) {
        // Parameter positions follow the column list in the query, so 1 is id and 9 is
        // total__amount.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPromo_id());
        // A null string must go through bindNull, because bindString does not accept null.
        if (value.getRule_entry_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRule_entry_type());
        }
        stmt.bindLong(4, value.getCondition_sku_id());
        if (value.getCondition_unit_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition_unit_type());
        }
        stmt.bindLong(6, value.getCondition_sku_amount());
        stmt.bindLong(7, value.getOffer_sku_id());
        stmt.bindLong(8, value.getOffer_sku_amount());
        stmt.bindLong(9, value.getTotal_amount());
      }
    };
    this.__deletionAdapterOfPromotionOrderLineDbModel = new EntityDeletionOrUpdateAdapter<PromotionOrderLineDbModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by primary key only, so an object whose id is not in the table deletes
        // nothing.
        return "DELETE FROM `PromotionOrderLineDbModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionOrderLineDbModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromotionOrderLineDbModel = new EntityDeletionOrUpdateAdapter<PromotionOrderLineDbModel>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id comes from the same entity, so an update rewrites every other column but
        // never moves a row to a new id.
        return "UPDATE OR ABORT `PromotionOrderLineDbModel` SET `id` = ?,`promo_id` = ?,`rule_entry_type` = ?,`condition_sku_id` = ?,`condition_unit_type` = ?,`condition_sku_amount` = ?,`offer_sku_id` = ?,`offer_sku_amount` = ?,`total__amount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionOrderLineDbModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPromo_id());
        if (value.getRule_entry_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRule_entry_type());
        }
        stmt.bindLong(4, value.getCondition_sku_id());
        if (value.getCondition_unit_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition_unit_type());
        }
        stmt.bindLong(6, value.getCondition_sku_amount());
        stmt.bindLong(7, value.getOffer_sku_id());
        stmt.bindLong(8, value.getOffer_sku_amount());
        stmt.bindLong(9, value.getTotal_amount());
        // Parameter 10 fills the WHERE clause and repeats parameter 1, so an entity with id 7 sets
        // id = 7 where id = 7.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromotionOrderLineDbModel";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<PromotionOrderLineDbModel> list) {
    // The whole list goes into one transaction. If any element aborts, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back the rows inserted before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionOrderLineDbModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PromotionOrderLineDbModel object) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete inside this transaction.
      __deletionAdapterOfPromotionOrderLineDbModel.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PromotionOrderLineDbModel promotionOrderLine) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPromotionOrderLineDbModel.handle(promotionOrderLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<PromotionOrderLineDbModel> getAll() {
    // SQLite fills the non-grouped columns from one row of each promo_id group, so each returned
    // object is a single stored line of its promotion.
    final String _sql = "SELECT * FROM PromotionOrderLineDbModel GROUP BY promo_id";
    // No arguments are bound, and the pooled query is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPromoId = _cursor.getColumnIndexOrThrow("promo_id");
      final int _cursorIndexOfRuleEntryType = _cursor.getColumnIndexOrThrow("rule_entry_type");
      final int _cursorIndexOfConditionSkuId = _cursor.getColumnIndexOrThrow("condition_sku_id");
      final int _cursorIndexOfConditionUnitType = _cursor.getColumnIndexOrThrow("condition_unit_type");
      final int _cursorIndexOfConditionSkuAmount = _cursor.getColumnIndexOrThrow("condition_sku_amount");
      final int _cursorIndexOfOfferSkuId = _cursor.getColumnIndexOrThrow("offer_sku_id");
      final int _cursorIndexOfOfferSkuAmount = _cursor.getColumnIndexOrThrow("offer_sku_amount");
      final int _cursorIndexOfTotalAmount = _cursor.getColumnIndexOrThrow("total__amount");
      // Capacity is the cursor's row count, so the list does not grow during the loop.
      final List<PromotionOrderLineDbModel> _result = new ArrayList<PromotionOrderLineDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionOrderLineDbModel _item;
        final int _tmpPromo_id;
        _tmpPromo_id = _cursor.getInt(_cursorIndexOfPromoId);
        final String _tmpRule_entry_type;
        // getString yields null for a NULL column, which matches the nullable string fields.
        _tmpRule_entry_type = _cursor.getString(_cursorIndexOfRuleEntryType);
        final int _tmpCondition_sku_id;
        _tmpCondition_sku_id = _cursor.getInt(_cursorIndexOfConditionSkuId);
        final String _tmpCondition_unit_type;
        _tmpCondition_unit_type = _cursor.getString(_cursorIndexOfConditionUnitType);
        final int _tmpCondition_sku_amount;
        _tmpCondition_sku_amount = _cursor.getInt(_cursorIndexOfConditionSkuAmount);
        final int _tmpOffer_sku_id;
        _tmpOffer_sku_id = _cursor.getInt(_cursorIndexOfOfferSkuId);
        final int _tmpOffer_sku_amount;
        _tmpOffer_sku_amount = _cursor.getInt(_cursorIndexOfOfferSkuAmount);
        final int _tmpTotal_amount;
        _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
        // The constructor has no id parameter, so the stored id is applied with setId right after.
        _item = new PromotionOrderLineDbModel(_tmpPromo_id,_tmpRule_entry_type,_tmpCondition_sku_id,_tmpCondition_unit_type,_tmpCondition_sku_amount,_tmpOffer_sku_id,_tmpOffer_sku_amount,_tmpTotal_amount);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PromotionOrderLineDbModel> findAllPromoById(int promoId) {
    final String _sql = "SELECT * FROM PromotionOrderLineDbModel WHERE promo_id = ? ORDER BY id DESC";
    // The query takes one bind argument, and the promotion id fills position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, promoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPromoId = _cursor.getColumnIndexOrThrow("promo_id");
      final int _cursorIndexOfRuleEntryType = _cursor.getColumnIndexOrThrow("rule_entry_type");
      final int _cursorIndexOfConditionSkuId = _cursor.getColumnIndexOrThrow("condition_sku_id");
      final int _cursorIndexOfConditionUnitType = _cursor.getColumnIndexOrThrow("condition_unit_type");
      final int _cursorIndexOfConditionSkuAmount = _cursor.getColumnIndexOrThrow("condition_sku_amount");
      final int _cursorIndexOfOfferSkuId = _cursor.getColumnIndexOrThrow("offer_sku_id");
      final int _cursorIndexOfOfferSkuAmount = _cursor.getColumnIndexOrThrow("offer_sku_amount");
      final int _cursorIndexOfTotalAmount = _cursor.getColumnIndexOrThrow("total__amount");
      final List<PromotionOrderLineDbModel> _result = new ArrayList<PromotionOrderLineDbModel>(_cursor.getCount());
      // Rows arrive in descending id order and are kept in that order. With no match the loop
      // never runs and an empty list is returned.
      while(_cursor.moveToNext()) {
        final PromotionOrderLineDbModel _item;
        final int _tmpPromo_id;
        _tmpPromo_id = _cursor.getInt(_cursorIndexOfPromoId);
        final String _tmpRule_entry_type;
        _tmpRule_entry_type = _cursor.getString(_cursorIndexOfRuleEntryType);
        final int _tmpCondition_sku_id;
        _tmpCondition_sku_id = _cursor.getInt(_cursorIndexOfConditionSkuId);
        final String _tmpCondition_unit_type;
        _tmpCondition_unit_type = _cursor.getString(_cursorIndexOfConditionUnitType);
        final int _tmpCondition_sku_amount;
        _tmpCondition_sku_amount = _cursor.getInt(_cursorIndexOfConditionSkuAmount);
        final int _tmpOffer_sku_id;
        _tmpOffer_sku_id = _cursor.getInt(_cursorIndexOfOfferSkuId);
        final int _tmpOffer_sku_amount;
        _tmpOffer_sku_amount = _cursor.getInt(_cursorIndexOfOfferSkuAmount);
        final int _tmpTotal_amount;
        _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
        _item = new PromotionOrderLineDbModel(_tmpPromo_id,_tmpRule_entry_type,_tmpCondition_sku_id,_tmpCondition_unit_type,_tmpCondition_sku_amount,_tmpOffer_sku_id,_tmpOffer_sku_amount,_tmpTotal_amount);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release hands the query object back to Room's pool.
      _statement.release();
    }
  }
}
