/*
 * Stores and looks up ParamEntity rows. A suspend insert returns the written row's id, while one
 * delete and four reads block the calling thread. getParam, getListParamByModel and
 * getListParamByCommandAndModel only build and bind their query, then pass it to queryParams,
 * which maps full rows and frees the query. getModelNamesByCmdId reads a single column itself. The
 * insertion adapter and the DELETE are created once in the constructor and shared across calls on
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

import com.samsung.android.mobilelsm.db.entity.ParamEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for ParamEntity. The interface's param/pId/pName columns are the ParamEntity table's
 * cmdId and models columns: pId holds the command id and pName the model list a row applies to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParamDao_Impl implements ParamDao {
  // The database behind every query, transaction and pooled statement in this DAO.
  private final RoomDatabase __db;

  // Writes ParamEntity rows with INSERT OR REPLACE. It is used only by insertParam.
  private final EntityInsertionAdapter<ParamEntity> __insertionAdapterOfParamEntity;

  // The pooled DELETE behind deleteParamByName. Each acquire() is paired with release() in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParamByName;

  public ParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParamEntity = new EntityInsertionAdapter<ParamEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a paramId of 0 into NULL, so SQLite assigns the next key. A nonzero
        // paramId replaces the row with that key. For example, paramId 0 might become a new row
        // 12, while paramId 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `ParamEntity` (`paramId`,`cmdId`,`category_order`,`sequence`,`cmdType`,`name`,`type`,`spec`,`groupName`,`categoryName`,`models`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParamEntity value) {
        // paramId is bound as given. A value of 0 has the special meaning handled by nullif in the
        // query.
        stmt.bindLong(1, value.getParamId());
        stmt.bindLong(2, value.getCmdId());
        stmt.bindLong(3, value.getCategoryOrder());
        // Every text column may be null, and a null value is bound as SQL NULL rather than an
        // empty string.
        if (value.getSequence() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSequence());
        }
        if (value.getCmdType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCmdType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getSpec() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpec());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getModels() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModels());
        }
      }
    };
    this.__preparedStmtOfDeleteParamByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An exact match on models, with no wildcards. A null pName binds NULL, and since NULL =
        // NULL is not true in SQL, such a call deletes nothing.
        final String _query = "DELETE FROM ParamEntity WHERE models = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertParam(final ParamEntity paramEntity,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row. This is the key SQLite assigned when paramId was
          // 0, otherwise the given paramId.
          long _result = __insertionAdapterOfParamEntity.insertAndReturnId(paramEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteParamByName(final String pName) {
    // Checks that this blocking method is not being called from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParamByName.acquire();
    int _argIndex = 1;
    if (pName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pName);
    }
    // The DELETE runs in its own short transaction. The statement is released only after
    // endTransaction, in the same finally block, so it returns to the pool even if the delete
    // throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteParamByName.release(_stmt);
    }
  }

  @Override
  public List<ParamEntity> getParam() {
    // Rows come back in ascending paramId order.
    final String _sql = "SELECT * FROM ParamEntity ORDER BY paramId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryParams(_statement);
  }

  // LIKE lets the caller pass % or _ wildcards in either model name.
  @Override
  public List<ParamEntity> getListParamByModel(final String modelName,
      final String generalModelName) {
    // A null name binds NULL, and `models LIKE NULL` is never true, so that alternative matches
    // nothing. When both names are null the result is an empty list. Without wildcards, SQLite's
    // LIKE ignores ASCII case, so "abc" matches "ABC".
    final String _sql = "SELECT * FROM ParamEntity WHERE models LIKE ? OR models LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (modelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelName);
    }
    _argIndex = 2;
    if (generalModelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generalModelName);
    }
    return queryParams(_statement);
  }

  @Override
  public List<ParamEntity> getListParamByCommandAndModel(final int commandId,
      final String modelName, final String generalModelName) {
    // The parentheses matter: AND binds tighter than OR, and without them a row matching
    // generalModelName would be returned for any cmdId. The integer is compared with LIKE as text,
    // so 12 matches a cmdId of 12 but not 120.
    final String _sql = "SELECT * FROM ParamEntity WHERE cmdId LIKE ? AND (models LIKE ? OR models LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commandId);
    _argIndex = 2;
    if (modelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelName);
    }
    _argIndex = 3;
    if (generalModelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generalModelName);
    }
    return queryParams(_statement);
  }

  @Override
  public List<String> getModelNamesByCmdId(final int cmdId) {
    // DISTINCT collapses repeated model strings, including several NULLs, into one entry each. A
    // NULL models value appears as one null element in the list.
    final String _sql = "SELECT DISTINCT models FROM ParamEntity WHERE cmdId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cmdId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is read directly and no lookup by name is
        // done.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is returned, because the query's bindings may
      // be reused as soon as it is released.
      _statement.release();
    }
  }

  // Runs a bound SELECT * over ParamEntity and maps every row; the cursor and the pooled query
  // are released in finally.
  private List<ParamEntity> queryParams(final RoomSQLiteQuery _statement) {
    // queryParams takes ownership of _statement and always releases it, so callers must not touch
    // it after the call.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "paramId");
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "category_order");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfCmdType = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfModels = CursorUtil.getColumnIndexOrThrow(_cursor, "models");
      final List<ParamEntity> _result = new ArrayList<ParamEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParamEntity _item;
        final int _tmpParamId;
        // paramId, cmdId and category_order are read with getInt, so a NULL in any of them would
        // come back as 0.
        _tmpParamId = _cursor.getInt(_cursorIndexOfParamId);
        final int _tmpCmdId;
        _tmpCmdId = _cursor.getInt(_cursorIndexOfCmdId);
        final int _tmpCategoryOrder;
        _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final String _tmpCmdType;
        if (_cursor.isNull(_cursorIndexOfCmdType)) {
          _tmpCmdType = null;
        } else {
          _tmpCmdType = _cursor.getString(_cursorIndexOfCmdType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSpec;
        if (_cursor.isNull(_cursorIndexOfSpec)) {
          _tmpSpec = null;
        } else {
          _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpModels;
        if (_cursor.isNull(_cursorIndexOfModels)) {
          _tmpModels = null;
        } else {
          _tmpModels = _cursor.getString(_cursorIndexOfModels);
        }
        // The arguments are positional and must follow ParamEntity's constructor order. Several
        // adjacent String fields would swap silently if this order changed.
        _item = new ParamEntity(_tmpParamId,_tmpCmdId,_tmpCategoryOrder,_tmpSequence,_tmpCmdType,_tmpName,_tmpType,_tmpSpec,_tmpGroupName,_tmpCategoryName,_tmpModels);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because ParamEntity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
