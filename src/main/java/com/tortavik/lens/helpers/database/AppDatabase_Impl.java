/*
 * Supplies the open helper, invalidation tracker and DAO that Room needs for AppDatabase, with a
 * single table, DatabaseUploadEntity, keyed by uploadId. RoomOpenHelper calls createAllTables when
 * the file is first made and onOpen each time it is opened.
 */
package com.tortavik.lens.helpers.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase by name: opens "lens-database"
 * with the DatabaseUploadEntity table and hands out DatabaseUploadDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the double-checked locking in databaseUploadDao publishes a fully built DAO to
   * other threads.
   */
  private volatile DatabaseUploadDao _databaseUploadDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version 1. The last argument is the identity hash that RoomOpenHelper stores and
    // compares on each open, so a schema change without a new hash fails that check.
    RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only uploadId is NOT NULL and unique, so inserting a second row with the same uploadId
        // hits the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUploadEntity` (`uploadId` TEXT NOT NULL, `file_name` TEXT, `data_string` TEXT, `files_list` TEXT, PRIMARY KEY(`uploadId`))");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DatabaseUploadEntity`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        // Hooks change tracking to this connection, so observers of DatabaseUploadEntity hear of
        // writes.
        internalInitInvalidationTracker(db);
      }
    }, "lens-database-upload-v1");
    // The file name comes from the builder's configuration, not from this class.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openCallback).build());
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "DatabaseUploadEntity");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    db.execSQL("DELETE FROM `DatabaseUploadEntity`");
  }

  @NonNull
  @Override
  public DatabaseUploadDao databaseUploadDao() {
    // The first check skips the lock once the DAO exists. The second check stops two threads that
    // both saw null from building two DAOs.
    if (_databaseUploadDao == null) {
      synchronized (this) {
        if (_databaseUploadDao == null) {
          _databaseUploadDao = new DatabaseUploadDaoImpl(this);
        }
      }
    }
    return _databaseUploadDao;
  }
}
