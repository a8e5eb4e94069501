/*
 * Persists and reads IP rows, each pairing an address string with a cmdId, through Room. Inserts
 * go through a prepared adapter, deletions through a shared statement bound with an address and a
 * cmdId, and reads through a full-table select mapped to IP objects. Every write runs in its own
 * transaction on the one RoomDatabase given to the constructor.
 */
package com.samsung.android.mobilelsm.core.db.mdc.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.core.db.mdc.entity.IP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IpDao_Impl implements IpDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<IP> __insertionAdapterOfIP;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public IpDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Conflicts here are ignored rather than replaced as for Command2, so re-inserting an IP that
    // is already stored cannot change its address or cmdId.
    this.__insertionAdapterOfIP = new EntityInsertionAdapter<IP>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so a new key is generated; a nonzero id that
        // already exists leaves the existing row in place.
        return "INSERT OR IGNORE INTO `IP` (`id`,`ip`,`cmdId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IP value) {
        stmt.bindLong(1, value.getId());
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        stmt.bindLong(3, value.getCmdId());
      }
    };
    // The delete statement is built once and shared; acquire hands it out and release must be
    // called afterward so later calls can reuse it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so delete("x", 3) removes only rows whose ip is x and whose
        // cmdId is 3, and leaves x under other commands.
        final String _query = "DELETE FROM IP WHERE ip = ? AND cmdId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertIp(final IP ip) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfIP.insert(ip);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final String ip, final int cmdId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null ip is bound as NULL, and since ip = NULL is never true in SQL, such a call deletes no
    // rows.
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cmdId);
    this.db.beginTransaction();
    try {
      // The affected-row count is discarded; deleting a pair that is not present is not an error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Release happens after the transaction ends and even on failure, so the shared statement is
      // returned for the next delete.
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<IP> getIp() {
    final String _sql = "SELECT * FROM IP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
      // An empty table gives an empty list; id and cmdId are read as ints, and the address keeps
      // NULL as null.
      final List<IP> _result = new ArrayList<IP>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IP _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final int _tmpCmdId;
        _tmpCmdId = _cursor.getInt(_cursorIndexOfCmdId);
        _item = new IP(_tmpId,_tmpIp,_tmpCmdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
