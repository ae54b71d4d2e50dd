/*
 * Maps upload rows between SQLite and DatabaseUploadEntity objects through Room, backing each
 * DatabaseUploadDao operation. The constructor builds one prepared-statement adapter per write
 * kind against the same RoomDatabase, and each public write method wraps its adapter call in a
 * transaction. Each of those transactions is marked successful only after the call returns, so a
 * thrown error rolls it back. Rows are keyed by uploadId, and all four columns are stored as
 * nullable strings, read back by getAll.
 */
package com.tortavik.lens.helpers.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseUploadDaoImpl implements DatabaseUploadDao {
  private final RoomDatabase __db;
  // Insert adapter whose statement skips rows whose key already exists instead of failing.
  private final EntityInsertionAdapter<DatabaseUploadEntity> __insertionAdapterOfDatabaseUploadEntity;
  private final EntityDeletionOrUpdateAdapter<DatabaseUploadEntity> __deletionAdapterOfDatabaseUploadEntity;
  private final EntityDeletionOrUpdateAdapter<DatabaseUploadEntity> __updateAdapterOfDatabaseUploadEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DatabaseUploadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseUploadEntity = new EntityInsertionAdapter<DatabaseUploadEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseUploadEntity` (`uploadId`,`file_name`,`data_string`,`files_list`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseUploadEntity value) {
        // Bind positions 1 to 4 follow the column order in the INSERT text, and a null getter
        // result is stored as SQL NULL rather than failing the bind.
        if (value.getUploadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploadId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getDataString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataString());
        }
        if (value.getFilesList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilesList());
        }
      }
    };
    this.__deletionAdapterOfDatabaseUploadEntity = new EntityDeletionOrUpdateAdapter<DatabaseUploadEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by key only, so the other fields of the passed entity are ignored; a null
        // uploadId binds NULL, which matches no row under SQL equality.
        return "DELETE FROM `DatabaseUploadEntity` WHERE `uploadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseUploadEntity value) {
        if (value.getUploadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploadId());
        }
      }
    };
    this.__updateAdapterOfDatabaseUploadEntity = new EntityDeletionOrUpdateAdapter<DatabaseUploadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and the surrounding transaction in update is
        // then rolled back.
        return "UPDATE OR ABORT `DatabaseUploadEntity` SET `uploadId` = ?,`file_name` = ?,`data_string` = ?,`files_list` = ? WHERE `uploadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseUploadEntity value) {
        if (value.getUploadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploadId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getDataString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataString());
        }
        if (value.getFilesList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilesList());
        }
        // The key is bound a second time as the WHERE value, so the row matched is the one with
        // the entity's own uploadId and the SET of uploadId leaves it unchanged.
        if (value.getUploadId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUploadId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM databaseuploadentity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DatabaseUploadEntity entity) {
    // Must not be called from inside a suspending transaction; Room checks this before opening its
    // own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; when the OR IGNORE clause skips a row whose key already exists,
      // SQLite reports -1 instead.
      long _result = __insertionAdapterOfDatabaseUploadEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final DatabaseUploadEntity entity) {
    __db.beginTransaction();
    try {
      // Runs the interface's default upsert logic with this DAO as receiver, inside one
      // transaction, so any DAO calls it makes nest in it and commit or roll back together.
      DatabaseUploadDao.DefaultImpls.upsert(DatabaseUploadDaoImpl.this, entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DatabaseUploadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Affects zero or one row; deleting a key that is absent is not an error.
      __deletionAdapterOfDatabaseUploadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DatabaseUploadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDatabaseUploadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DatabaseUploadEntity> getAll() {
    final String _sql = "SELECT `databaseuploadentity`.`uploadId` AS `uploadId`, `databaseuploadentity`.`file_name` AS `file_name`, `databaseuploadentity`.`data_string` AS `data_string`, `databaseuploadentity`.`files_list` AS `files_list` FROM databaseuploadentity";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indices are valid because the SELECT lists the four columns in exactly this order.
      final int _cursorIndexOfUploadId = 0;
      final int _cursorIndexOfFileName = 1;
      final int _cursorIndexOfDataString = 2;
      final int _cursorIndexOfFilesList = 3;
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<DatabaseUploadEntity> _result = new ArrayList<DatabaseUploadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DatabaseUploadEntity _item;
        _item = new DatabaseUploadEntity();
        final String _tmpUploadId;
        if (_cursor.isNull(_cursorIndexOfUploadId)) {
          _tmpUploadId = null;
        } else {
          _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
        }
        _item.setUploadId(_tmpUploadId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpDataString;
        if (_cursor.isNull(_cursorIndexOfDataString)) {
          _tmpDataString = null;
        } else {
          _tmpDataString = _cursor.getString(_cursorIndexOfDataString);
        }
        _item.setDataString(_tmpDataString);
        final String _tmpFilesList;
        if (_cursor.isNull(_cursorIndexOfFilesList)) {
          _tmpFilesList = null;
        } else {
          _tmpFilesList = _cursor.getString(_cursorIndexOfFilesList);
        }
        _item.setFilesList(_tmpFilesList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query must happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps straight to a String, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
