/*
 * Manages SboxGroupEntity rows, which hold a groupID and a name. Inserts are suspend calls that
 * return the new key. Renames, deletes and the full read block the calling thread. Each blocking
 * write acquires its pooled statement, binds it, runs it in a short transaction, and releases it
 * in finally after endTransaction. All statements are built once in the constructor and share
 * __db.
 */
package com.samsung.android.mobilelsm.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.db.entity.SboxGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SboxGroupDao_Impl implements SboxGroupDao {
  // The database behind every statement and transaction in this DAO.
  private final RoomDatabase __db;

  // Inserts groups with ABORT on conflict, so existing rows are never overwritten.
  private final EntityInsertionAdapter<SboxGroupEntity> __insertionAdapterOfSboxGroupEntity;

  // The pooled UPDATE behind updateNameByID.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameByID;

  // deleteById and deleteSboxGroup run the same DELETE text but each has its own pool. As a
  // result, a statement held by one call is never handed to the other.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSboxGroup;

  public SboxGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSboxGroupEntity = new EntityInsertionAdapter<SboxGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the key for a new group; plain @Insert aborts on an
        // existing groupID.
        return "INSERT OR ABORT INTO `SboxGroupEntity` (`groupID`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SboxGroupEntity value) {
        // A groupID of 0 lets SQLite choose the key, through the nullif in the query.
        stmt.bindLong(1, value.getGroupID());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfUpdateNameByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SboxGroupEntity SET name = ? WHERE groupID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SboxGroupEntity WHERE groupID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSboxGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SboxGroupEntity WHERE groupID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSboxGroup(final SboxGroupEntity sboxGroup,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's key. If groupID already exists, ABORT raises a constraint
          // exception, setTransactionSuccessful is skipped, and endTransaction rolls the insert
          // back.
          long _result = __insertionAdapterOfSboxGroupEntity.insertAndReturnId(sboxGroup);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // newName is bound first (SET) and groupId second (WHERE), the reverse of the argument order.
  @Override
  public void updateNameByID(final int groupId, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameByID.acquire();
    int _argIndex = 1;
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      // An unknown groupId updates zero rows without any error. A null newName stores NULL as the
      // name.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNameByID.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deletes the row with that groupID, if one exists. Zero matches is not an error, and the
      // affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteSboxGroup(final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSboxGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      // Has the same effect as deleteById, using its own pooled statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSboxGroup.release(_stmt);
    }
  }

  @Override
  public List<SboxGroupEntity> getSboxGroup() {
    // Groups come back in ascending groupID order.
    final String _sql = "SELECT * FROM SboxGroupEntity ORDER BY groupID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<SboxGroupEntity> _result = new ArrayList<SboxGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SboxGroupEntity _item;
        final int _tmpGroupID;
        // groupID is read with getInt, so a NULL would be read as 0.
        _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The arguments follow SboxGroupEntity's constructor order: the key first, then the name.
        _item = new SboxGroupEntity(_tmpGroupID,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
