/*
 * Keeps the module_item table in step with ModuleItemEntity objects through Room. An insertion
 * adapter writes whole entities, a shared DELETE removes the rows of one sbox id, and a Flow
 * returns the full table as a list. Both writes are suspend functions: CoroutinesRoom.execute runs
 * their Callable inside a transaction and resumes the caller's continuation with the result. The
 * adapter and the DELETE are built once in the constructor, and every later call reuses them
 * through the same __db.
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

import com.samsung.android.mobilelsm.db.entity.ModuleItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleItemDao_Impl implements ModuleItemDao {
  // The database that every statement, transaction and Flow invalidation in this DAO goes through.
  private final RoomDatabase __db;

  // Built once. It compiles the INSERT on first use and binds each entity's 16 fields to the
  // placeholders in column order.
  private final EntityInsertionAdapter<ModuleItemEntity> __insertionAdapterOfModuleItemEntity;

  // A pooled DELETE statement. Each acquire() must be matched by release(), or the statement stays
  // checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteModuleItemsBySbox;

  public ModuleItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleItemEntity = new EntityInsertionAdapter<ModuleItemEntity>(__db) {
      @Override
      public String createQuery() {
        // id is a nullable key: NULL lets SQLite assign a new rowid, any other value replaces the
        // row with that id.
        return "INSERT OR REPLACE INTO `module_item` (`id`,`module_id`,`sbox_id`,`cabinet_group_id`,`cabinet_id`,`name`,`is_selected`,`is_changed`,`red`,`green`,`blue`,`edge_correction_top`,`edge_correction_bottom`,`edge_correction_left`,`edge_correction_right`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Positions 2 to 16 must follow the column list in createQuery. If an index is shifted,
        // the value is stored in the wrong column and no error is raised.
        stmt.bindLong(2, value.getModuleId());
        stmt.bindLong(3, value.getSboxId());
        stmt.bindLong(4, value.getCabinetGroupId());
        stmt.bindLong(5, value.getCabinetId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final int _tmp;
        // Booleans are stored as INTEGER 1 or 0. observeModuleItem turns any nonzero value back
        // into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChanged() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getRed());
        stmt.bindLong(10, value.getGreen());
        stmt.bindLong(11, value.getBlue());
        stmt.bindLong(12, value.getEdgeCorrectionTop());
        stmt.bindLong(13, value.getEdgeCorrectionBottom());
        stmt.bindLong(14, value.getEdgeCorrectionLeft());
        stmt.bindLong(15, value.getEdgeCorrectionRight());
        // timestamp is bound as a long and read back with getLong, so it keeps its full 64-bit
        // range, while the other numeric columns are read with getInt.
        stmt.bindLong(16, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteModuleItemsBySbox = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with sboxId in deleteModuleItemsBySbox.
        final String _query = "DELETE FROM module_item WHERE sbox_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object updateModuleItems(final List<ModuleItemEntity> moduleItemEntity,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the Callable in a transaction, off the caller's thread. The
    // returned Object follows the Kotlin suspend convention: either a suspension marker or Unit,
    // with the result delivered through continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(list) binds and runs the shared statement once per entity. All rows share this
          // transaction, so an exception on any row skips setTransactionSuccessful, and
          // endTransaction rolls back the rows already written. An empty list writes nothing and
          // commits.
          __insertionAdapterOfModuleItemEntity.insert(moduleItemEntity);
          // This must run after the insert. Without it, endTransaction in finally undoes the whole
          // batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteModuleItemsBySbox(final int sboxId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally after endTransaction, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModuleItemsBySbox.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sboxId);
        __db.beginTransaction();
        try {
          // Removes every row with that sbox_id. When no row matches, nothing changes and no error
          // is raised. The affected-row count is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteModuleItemsBySbox.release(_stmt);
        }
      }
    }, continuation);
  }

  // The flow re-runs the query each time the invalidation tracker reports a change to
  // module_item. The pooled query is kept for the flow's lifetime and released when the callable
  // is collected.
  @Override
  public Flow<List<ModuleItemEntity>> observeModuleItem() {
    final String _sql = "SELECT * FROM module_item";
    // The query has no parameters, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the invalidation tracker watches, and the true flag makes each
    // run of call() happen inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"module_item"}, new Callable<List<ModuleItemEntity>>() {
      @Override
      public List<ModuleItemEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // Passing false for the cancellation arguments means this read cannot be cancelled
          // partway through.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are resolved by name once per run rather than once per row.
            // getColumnIndexOrThrow throws if the result set lacks a column, for example after a
            // schema change.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            final int _cursorIndexOfSboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sbox_id");
            final int _cursorIndexOfCabinetGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinet_group_id");
            final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinet_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_changed");
            final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
            final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
            final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
            final int _cursorIndexOfEdgeCorrectionTop = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_correction_top");
            final int _cursorIndexOfEdgeCorrectionBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_correction_bottom");
            final int _cursorIndexOfEdgeCorrectionLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_correction_left");
            final int _cursorIndexOfEdgeCorrectionRight = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_correction_right");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Sized to the row count. An empty table yields an empty list, never null.
            final List<ModuleItemEntity> _result = new ArrayList<ModuleItemEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ModuleItemEntity _item;
              final Integer _tmpId;
              // id is a nullable Integer, so a NULL column stays null. getInt alone would turn it
              // into 0.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpModuleId;
              _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
              final int _tmpSboxId;
              _tmpSboxId = _cursor.getInt(_cursorIndexOfSboxId);
              final int _tmpCabinetGroupId;
              _tmpCabinetGroupId = _cursor.getInt(_cursorIndexOfCabinetGroupId);
              final int _tmpCabinetId;
              _tmpCabinetId = _cursor.getInt(_cursorIndexOfCabinetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              // Any nonzero stored value counts as true, so 2 reads back as true and only 0 gives
              // false.
              _tmpIsSelected = _tmp != 0;
              final boolean _tmpIsChanged;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsChanged);
              _tmpIsChanged = _tmp_1 != 0;
              final int _tmpRed;
              _tmpRed = _cursor.getInt(_cursorIndexOfRed);
              final int _tmpGreen;
              _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
              final int _tmpBlue;
              _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
              final int _tmpEdgeCorrectionTop;
              _tmpEdgeCorrectionTop = _cursor.getInt(_cursorIndexOfEdgeCorrectionTop);
              final int _tmpEdgeCorrectionBottom;
              _tmpEdgeCorrectionBottom = _cursor.getInt(_cursorIndexOfEdgeCorrectionBottom);
              final int _tmpEdgeCorrectionLeft;
              _tmpEdgeCorrectionLeft = _cursor.getInt(_cursorIndexOfEdgeCorrectionLeft);
              final int _tmpEdgeCorrectionRight;
              _tmpEdgeCorrectionRight = _cursor.getInt(_cursorIndexOfEdgeCorrectionRight);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              // The arguments are positional. Their order must match ModuleItemEntity's
              // constructor, and two swapped int fields would compile but corrupt the data
              // silently.
              _item = new ModuleItemEntity(_tmpId,_tmpModuleId,_tmpSboxId,_tmpCabinetGroupId,_tmpCabinetId,_tmpName,_tmpIsSelected,_tmpIsChanged,_tmpRed,_tmpGreen,_tmpBlue,_tmpEdgeCorrectionTop,_tmpEdgeCorrectionBottom,_tmpEdgeCorrectionLeft,_tmpEdgeCorrectionRight,_tmpTimestamp);
              _result.add(_item);
            }
            // The read transaction is marked successful before returning. The inner finally closes
            // the cursor, then the outer finally ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of call() uses the same _statement, so it cannot be released at the end of
        // call(). It goes back to the pool only here.
        _statement.release();
      }
    });
  }

  // Returns an empty list, because every field maps directly onto an SQLite type and no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
