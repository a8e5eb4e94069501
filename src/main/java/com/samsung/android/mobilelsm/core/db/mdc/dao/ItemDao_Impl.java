/*
 * Stores and reads Item rows through Room, where each row refers to a command by cmdId and carries
 * five nullable text fields: sequence, commandType, itemName, itemType and itemSpec. An insertion
 * adapter binds an Item to a seven-column INSERT OR IGNORE inside a transaction, and a full-table
 * select maps every row back into the Item constructor in the same field order. The cursor and the
 * pooled query are released in a finally block whatever happens while mapping.
 */
package com.samsung.android.mobilelsm.core.db.mdc.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.core.db.mdc.entity.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemDao_Impl implements ItemDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  public ItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Created once in the constructor and reused for each insertItem call.
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an itemId of 0 to NULL, so a fresh key is generated; a nonzero id that
        // already exists leaves the existing row, including all of its other columns, in place.
        return "INSERT OR IGNORE INTO `Item` (`itemId`,`cmdId`,`sequence`,`commandType`,`itemName`,`itemType`,`itemSpec`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        // Positions 1 to 7 follow the column list in the query; swapping two bind calls would
        // store values in the wrong columns without any error, since all five text columns take
        // strings.
        stmt.bindLong(1, value.getItemId());
        // cmdId is bound as given with no nullif, so a cmdId of 0 is stored as 0, not NULL.
        stmt.bindLong(2, value.getCmdId());
        // Each nullable string goes through bindNull when null, so an Item with no itemSpec stores
        // NULL in that column.
        if (value.getSequence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSequence());
        }
        if (value.getCommandType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommandType());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemType());
        }
        if (value.getItemSpec() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemSpec());
        }
      }
    };
  }

  @Override
  public void insertItem(final Item item) {
    // The transaction makes the insert all or nothing: if binding or executing throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Under IGNORE a conflicting Item is dropped without an exception, so the caller cannot tell
      // from this method whether a row was written.
      this.__insertionAdapterOfItem.insert(item);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<Item> getItem() {
    final String _sql = "SELECT * FROM Item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Looking up indexes by name keeps the mapping correct whatever column order the table was
      // created with; a missing column throws.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "commandType");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSpec");
      // Sized to the row count up front; with no rows the loop never runs and an empty list is
      // returned.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpCmdId;
        _tmpCmdId = _cursor.getInt(_cursorIndexOfCmdId);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final String _tmpCommandType;
        if (_cursor.isNull(_cursorIndexOfCommandType)) {
          _tmpCommandType = null;
        } else {
          _tmpCommandType = _cursor.getString(_cursorIndexOfCommandType);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpItemSpec;
        if (_cursor.isNull(_cursorIndexOfItemSpec)) {
          _tmpItemSpec = null;
        } else {
          _tmpItemSpec = _cursor.getString(_cursorIndexOfItemSpec);
        }
        _item = new Item(_tmpItemId,_tmpCmdId,_tmpSequence,_tmpCommandType,_tmpItemName,_tmpItemType,_tmpItemSpec);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every Item column maps to an int or a String without a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
