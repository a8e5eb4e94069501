/*
 * Stores, deletes and lists command records in the CommandEntity table through a Room database
 * passed in at construction. Unlike the cabinet DAO, all three methods block the calling thread.
 * The insert and the delete each run in their own transaction, and the list query reads every row
 * ordered by cmdId and rebuilds entities field by field. An insertion adapter and a shared DELETE
 * statement are built once in the constructor and reused on each call.
 */
package com.samsung.android.mobilelsm.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.db.entity.CommandEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings( { "unchecked", "deprecation" })
public final class CommandDao_Impl implements CommandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommandEntity> __insertionAdapterOfCommandEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommandByCommandID;

  public CommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandEntity = new EntityInsertionAdapter<CommandEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL through nullif. OR REPLACE makes a conflicting row
        // overwrite the existing one instead of raising an error.
        return "INSERT OR REPLACE INTO `CommandEntity` (`cmdId`,`name`,`command`,`subCommand`,`ackSize`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandEntity value) {
        // Bind indexes 1 to 6 must follow the column order in the query above; the four text
        // fields bind NULL when they are null.
        stmt.bindLong(1, value.getCmdId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCommand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommand());
        }
        if (value.getSubCommand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubCommand());
        }
        stmt.bindLong(5, value.getAckSize());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteCommandByCommandID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact id; an id with no matching row deletes nothing and raises no error.
        final String _query = "DELETE FROM CommandEntity WHERE cmdId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertCommand(final CommandEntity commandEntity) {
    // Blocking call; Room checks that it is not made from within a suspending transaction before
    // it starts its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row. If the insert throws, the transaction ends without
      // being marked successful and rolls back.
      long _result = __insertionAdapterOfCommandEntity.insertAndReturnId(commandEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommandByCommandID(final int cmdID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommandByCommandID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cmdID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool after the transaction ends, on success or
      // failure, so the next delete can reuse the compiled statement.
      __preparedStmtOfDeleteCommandByCommandID.release(_stmt);
    }
  }

  @Override
  public List<CommandEntity> getCommand() {
    final String _sql = "SELECT * FROM CommandEntity ORDER BY cmdId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the pooled zero-argument query without copying the cursor and without a cancellation
    // signal; both the cursor and the query are freed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
      final int _cursorIndexOfSubCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "subCommand");
      final int _cursorIndexOfAckSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ackSize");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is sized to the row count, so an empty table gives an empty list.
      final List<CommandEntity> _result = new ArrayList<CommandEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommandEntity _item;
        final int _tmpCmdId;
        _tmpCmdId = _cursor.getInt(_cursorIndexOfCmdId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCommand;
        if (_cursor.isNull(_cursorIndexOfCommand)) {
          _tmpCommand = null;
        } else {
          _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
        }
        final String _tmpSubCommand;
        if (_cursor.isNull(_cursorIndexOfSubCommand)) {
          _tmpSubCommand = null;
        } else {
          _tmpSubCommand = _cursor.getString(_cursorIndexOfSubCommand);
        }
        final int _tmpAckSize;
        _tmpAckSize = _cursor.getInt(_cursorIndexOfAckSize);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Argument order must match the CommandEntity constructor: id, name, command, subCommand,
        // ackSize, description.
        _item = new CommandEntity(_tmpCmdId,_tmpName,_tmpCommand,_tmpSubCommand,_tmpAckSize,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
