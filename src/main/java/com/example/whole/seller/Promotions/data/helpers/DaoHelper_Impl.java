/*
 * Concrete Room database for the single PromotionOrderLineDbModel table. createOpenHelper wires a
 * RoomOpenHelper delegate at schema version 1 that creates, drops and checks that table. Room
 * compares the stored identity hash with the one given here to tell whether the file on disk
 * matches this schema. The invalidation tracker watches the same table so observers hear of
 * writes. clearAllTables empties the table inside a transaction, and getUserDao hands out one
 * lazily built PromotionDao bound to this database.
 */
package com.example.whole.seller.Promotions.data.helpers;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.example.whole.seller.Promotions.data.dao.PromotionDao;
import com.example.whole.seller.Promotions.data.dao.PromotionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DaoHelper_Impl extends DaoHelper {
  /**
   * volatile so that the unlocked first read in getUserDao sees a fully built DAO published by
   * another thread.
   */
  private volatile PromotionDao _promotionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version, which Room compares with the version stored
    // in the file when it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with the table described in
        // validateMigration, or the check after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromotionOrderLineDbModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promo_id` INTEGER NOT NULL, `rule_entry_type` TEXT, `condition_sku_id` INTEGER NOT NULL, `condition_unit_type` TEXT, `condition_sku_amount` INTEGER NOT NULL, `offer_sku_id` INTEGER NOT NULL, `offer_sku_amount` INTEGER NOT NULL, `total__amount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash so a later open can detect that the schema changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3b458bb2556e9bdfb8259935b8869f44\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PromotionOrderLineDbModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker setup and the user callbacks run, since both may
        // use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The last Column argument is the primary-key position: 1 for id and 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsPromotionOrderLineDbModel = new HashMap<String, TableInfo.Column>(9);
        _columnsPromotionOrderLineDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPromotionOrderLineDbModel.put("promo_id", new TableInfo.Column("promo_id", "INTEGER", true, 0));
        _columnsPromotionOrderLineDbModel.put("rule_entry_type", new TableInfo.Column("rule_entry_type", "TEXT", false, 0));
        _columnsPromotionOrderLineDbModel.put("condition_sku_id", new TableInfo.Column("condition_sku_id", "INTEGER", true, 0));
        _columnsPromotionOrderLineDbModel.put("condition_unit_type", new TableInfo.Column("condition_unit_type", "TEXT", false, 0));
        _columnsPromotionOrderLineDbModel.put("condition_sku_amount", new TableInfo.Column("condition_sku_amount", "INTEGER", true, 0));
        _columnsPromotionOrderLineDbModel.put("offer_sku_id", new TableInfo.Column("offer_sku_id", "INTEGER", true, 0));
        _columnsPromotionOrderLineDbModel.put("offer_sku_amount", new TableInfo.Column("offer_sku_amount", "INTEGER", true, 0));
        _columnsPromotionOrderLineDbModel.put("total__amount", new TableInfo.Column("total__amount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionOrderLineDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionOrderLineDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotionOrderLineDbModel = new TableInfo("PromotionOrderLineDbModel", _columnsPromotionOrderLineDbModel, _foreignKeysPromotionOrderLineDbModel, _indicesPromotionOrderLineDbModel);
        // Reads the real table layout from SQLite. Any difference in a column's name, type,
        // nullability or key position makes the equals check fail and throws.
        final TableInfo _existingPromotionOrderLineDbModel = TableInfo.read(_db, "PromotionOrderLineDbModel");
        if (! _infoPromotionOrderLineDbModel.equals(_existingPromotionOrderLineDbModel)) {
          throw new IllegalStateException("Migration didn't properly handle PromotionOrderLineDbModel(com.example.whole.seller.Promotions.data.entity.PromotionOrderLineDbModel).\n"
                  + " Expected:\n" + _infoPromotionOrderLineDbModel + "\n"
                  + " Found:\n" + _existingPromotionOrderLineDbModel);
        }
      }
    }, "3b458bb2556e9bdfb8259935b8869f44", "d0b384ecb7f3712246e00f8fb57a13aa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only this table is tracked, so observing queries re-run after writes to it.
    return new InvalidationTracker(this, "PromotionOrderLineDbModel");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PromotionOrderLineDbModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log content into the main file, so VACUUM can reclaim the
      // freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PromotionDao getUserDao() {
    // Fast path without the lock. The second null check under the lock ensures that only one DAO
    // is ever built.
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }
}
