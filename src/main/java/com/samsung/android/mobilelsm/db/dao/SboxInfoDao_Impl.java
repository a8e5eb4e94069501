/*
 * Persists SboxInfoEntity records through Room, each holding an IP, MAC, serial number, device
 * counts, version strings and model name. A single insert and a batch insert share one INSERT OR
 * REPLACE adapter and run as suspend calls, each in its own transaction. Deleting by IP and
 * reading every row block the calling thread. The delete acquires and releases a pooled statement
 * around a short transaction, and the read releases its pooled query once the cursor is closed.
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

import com.samsung.android.mobilelsm.db.entity.SboxInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SboxInfoDao_Impl implements SboxInfoDao {
  // The database behind every statement and transaction in this DAO.
  private final RoomDatabase __db;

  // Shared by insertListSboxInfo and insertSboxInfo, so both write rows the same way.
  private final EntityInsertionAdapter<SboxInfoEntity> __insertionAdapterOfSboxInfoEntity;

  // The pooled DELETE behind deleteSboxInfoBySboxIp.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSboxInfoBySboxIp;

  public SboxInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSboxInfoEntity = new EntityInsertionAdapter<SboxInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes a sboxInfoID of 0 into NULL, so SQLite assigns a new key. A nonzero
        // ID replaces the row that has that key.
        return "INSERT OR REPLACE INTO `SboxInfoEntity` (`sboxInfoID`,`sboxIP`,`mac`,`serialNumber`,`allDevice`,`deviceConnected`,`deviceDisconnected`,`version`,`fpga`,`modelName`,`valens`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SboxInfoEntity value) {
        // A sboxInfoID of 0 asks for a new row, while any other value targets an existing key.
        stmt.bindLong(1, value.getSboxInfoID());
        if (value.getSboxIP() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSboxIP());
        }
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNumber());
        }
        // The three device counts are bound as longs and read back with getInt.
        stmt.bindLong(5, value.getAllDevice());
        stmt.bindLong(6, value.getDeviceConnected());
        stmt.bindLong(7, value.getDeviceDisconnected());
        if (value.getVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVersion());
        }
        if (value.getFpga() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFpga());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModelName());
        }
        if (value.getValens() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValens());
        }
      }
    };
    this.__preparedStmtOfDeleteSboxInfoBySboxIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the IP exactly, with no wildcards. Every row with that IP is removed, and a null
        // sboxIp binds NULL, which matches no row.
        final String _query = "DELETE FROM SboxInfoEntity WHERE sboxIP = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertListSboxInfo(final List<SboxInfoEntity> listSboxInfo,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per entity, in input order. The whole batch shares one transaction, so
          // a failure on any entity rolls back every row in it. An empty input gives an empty id
          // list.
          List<Long> _result = __insertionAdapterOfSboxInfoEntity.insertAndReturnIdsList(listSboxInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSboxInfo(final SboxInfoEntity cabinetInfo,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row, which is either the new key or the ID that was
          // replaced.
          long _result = __insertionAdapterOfSboxInfoEntity.insertAndReturnId(cabinetInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteSboxInfoBySboxIp(final String sboxIp) {
    // Checks that this blocking method is not being called from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSboxInfoBySboxIp.acquire();
    int _argIndex = 1;
    if (sboxIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sboxIp);
    }
    // The statement is released after endTransaction in the same finally block, so it returns to
    // the pool even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSboxInfoBySboxIp.release(_stmt);
    }
  }

  // The table has no separate order column; rows come back in key order, which is the order they
  // were stored in.
  @Override
  public List<SboxInfoEntity> getSboxInfo() {
    final String _sql = "SELECT * FROM SboxInfoEntity ORDER BY sboxInfoID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the read cannot be cancelled partway through. The cursor and the pooled
    // query are freed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSboxInfoID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxInfoID");
      final int _cursorIndexOfSboxIP = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxIP");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfAllDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "allDevice");
      final int _cursorIndexOfDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnected");
      final int _cursorIndexOfDeviceDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDisconnected");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFpga = CursorUtil.getColumnIndexOrThrow(_cursor, "fpga");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfValens = CursorUtil.getColumnIndexOrThrow(_cursor, "valens");
      // Sized to the row count. An empty table yields an empty list, not null.
      final List<SboxInfoEntity> _result = new ArrayList<SboxInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SboxInfoEntity _item;
        final int _tmpSboxInfoID;
        // The key and the device counts are read with getInt, so a NULL in any of them would come
        // back as 0.
        _tmpSboxInfoID = _cursor.getInt(_cursorIndexOfSboxInfoID);
        final String _tmpSboxIP;
        if (_cursor.isNull(_cursorIndexOfSboxIP)) {
          _tmpSboxIP = null;
        } else {
          _tmpSboxIP = _cursor.getString(_cursorIndexOfSboxIP);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final int _tmpAllDevice;
        _tmpAllDevice = _cursor.getInt(_cursorIndexOfAllDevice);
        final int _tmpDeviceConnected;
        _tmpDeviceConnected = _cursor.getInt(_cursorIndexOfDeviceConnected);
        final int _tmpDeviceDisconnected;
        _tmpDeviceDisconnected = _cursor.getInt(_cursorIndexOfDeviceDisconnected);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpFpga;
        if (_cursor.isNull(_cursorIndexOfFpga)) {
          _tmpFpga = null;
        } else {
          _tmpFpga = _cursor.getString(_cursorIndexOfFpga);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpValens;
        if (_cursor.isNull(_cursorIndexOfValens)) {
          _tmpValens = null;
        } else {
          _tmpValens = _cursor.getString(_cursorIndexOfValens);
        }
        // The arguments are positional and must follow SboxInfoEntity's constructor order. The
        // many adjacent String fields would swap without any compile error if the order slipped.
        _item = new SboxInfoEntity(_tmpSboxInfoID,_tmpSboxIP,_tmpMac,_tmpSerialNumber,_tmpAllDevice,_tmpDeviceConnected,_tmpDeviceDisconnected,_tmpVersion,_tmpFpga,_tmpModelName,_tmpValens);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because SboxInfoEntity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
