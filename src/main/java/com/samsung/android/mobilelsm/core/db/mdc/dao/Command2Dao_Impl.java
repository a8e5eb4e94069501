/*
 * Stores and reads Command2 rows through Room: an insertion adapter binds an entity's six fields
 * to an INSERT OR REPLACE, and a full-table select maps each cursor row back to a Command2. The
 * insert runs in its own transaction on the RoomDatabase passed in, while the read uses a pooled
 * query whose cursor and statement are freed in a finally block.
 */
package com.samsung.android.mobilelsm.core.db.mdc.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.core.db.mdc.entity.Command2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Command2Dao_Impl implements Command2Dao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Command2> __insertionAdapterOfCommand2;

  public Command2Dao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter is built once per DAO and reused for every insert; its query and bind order must
    // match, parameter n filling the n-th column listed.
    this.__insertionAdapterOfCommand2 = new EntityInsertionAdapter<Command2>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a nonzero cmdId that already exists replaces the old row, so Command2(5,
        // ...) overwrites row 5, while a cmdId of 0 becomes NULL through nullif and a new key is
        // generated.
        return "INSERT OR REPLACE INTO `Command2` (`cmdId`,`name`,`command`,`subCommand`,`ackSize`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Command2 value) {
        stmt.bindLong(1, value.getCmdId());
        // Nullable text fields go through bindNull, so a null name is stored as SQL NULL; cmdId
        // and ackSize are primitives and are bound directly.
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
  }

  @Override
  public void insertCommand(final Command2 command) {
    this.db.assertNotSuspendingTransaction();
    // If insert throws, endTransaction runs without setTransactionSuccessful having been called,
    // so the transaction rolls back and nothing is written.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfCommand2.insert(command);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<Command2> getCommand() {
    final String _sql = "SELECT * FROM Command2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws at
      // once instead of reading the wrong field.
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
      final int _cursorIndexOfSubCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "subCommand");
      final int _cursorIndexOfAckSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ackSize");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<Command2> _result = new ArrayList<Command2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Command2 _item;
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
        _item = new Command2(_tmpCmdId,_tmpName,_tmpCommand,_tmpSubCommand,_tmpAckSize,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled statement happen even when mapping throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list tells Room this DAO needs no type converters, as every column is an int or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
