/*
 * Stores and reads cabinet records in the CabinetInfoEntity table through a Room database passed
 * in at construction. One insertion adapter turns an entity into a 22-column INSERT OR REPLACE.
 * Both suspending insert methods use that adapter, and each runs inside a transaction on Room's
 * coroutine executor. A shared, reusable DELETE statement removes every row for one cabinet group
 * address. A blocking query rebuilds entities from all rows sorted by cabinetId, and both the
 * delete and the query block the calling thread.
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

import com.samsung.android.mobilelsm.db.entity.CabinetInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings( { "unchecked", "deprecation" })
public final class CabinetInfoDao_Impl implements CabinetInfoDao {
  // Database that owns the connection, the transactions and the statement pools used by every
  // method here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so the column list and the
  // bind order live in one place.
  private final EntityInsertionAdapter<CabinetInfoEntity> __insertionAdapterOfCabinetInfoEntity;

  // Compiled once and shared; each delete call must acquire it and release it afterwards so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCabinetInfoByCabinetGroupIp;

  public CabinetInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCabinetInfoEntity = new EntityInsertionAdapter<CabinetInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The id slot is wrapped in nullif, so an entity whose id is 0 is written with a NULL id
        // instead of 0. With OR REPLACE, a row that collides with an existing key or unique value
        // replaces the old row rather than failing.
        return "INSERT OR REPLACE INTO `CabinetInfoEntity` (`cabinetInfoId`,`cabinetGroupIp`,`cabinetId`,`pitch`,`resolution`,`phySize`,`aspectRatio`,`module`,`temperature`,`supportFpga`,`supportStm32`,`powerDetectIc`,`support4_2v`,`support5_0v`,`support3_3v`,`support1_8v`,`support1_2v`,`width`,`height`,`serialNumber`,`swFpgaVersion`,`swMainVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CabinetInfoEntity value) {
        // Bind positions 1 to 22 follow the column order in createQuery exactly, so adding or
        // moving a column means changing both together. The id is always bound, and nullif in the
        // query handles the 0 case.
        stmt.bindLong(1, value.getCabinetInfoId());
        // Text fields may be null, so they bind SQL NULL instead of passing null to bindString;
        // the int fields need no such check.
        if (value.getCabinetGroupIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCabinetGroupIp());
        }
        stmt.bindLong(3, value.getCabinetId());
        stmt.bindLong(4, value.getPitch());
        stmt.bindLong(5, value.getResolution());
        stmt.bindLong(6, value.getPhySize());
        stmt.bindLong(7, value.getAspectRatio());
        stmt.bindLong(8, value.getModule());
        stmt.bindLong(9, value.getTemperature());
        stmt.bindLong(10, value.getSupportFpga());
        stmt.bindLong(11, value.getSupportStm32());
        stmt.bindLong(12, value.getPowerDetectIc());
        stmt.bindLong(13, value.getSupport4_2v());
        stmt.bindLong(14, value.getSupport5_0v());
        stmt.bindLong(15, value.getSupport3_3v());
        stmt.bindLong(16, value.getSupport1_8v());
        stmt.bindLong(17, value.getSupport1_2v());
        stmt.bindLong(18, value.getWidth());
        stmt.bindLong(19, value.getHeight());
        if (value.getSerialNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSerialNumber());
        }
        if (value.getSwFpgaVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSwFpgaVersion());
        }
        if (value.getSwMainVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSwMainVersion());
        }
      }
    };
    // Parameter 1 is the group address, and every matching row is removed, so one call can delete
    // many cabinets.
    this.__preparedStmtOfDeleteCabinetInfoByCabinetGroupIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CabinetInfoEntity WHERE cabinetGroupIp = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertListCabinetInfo(final List<CabinetInfoEntity> listCabinetInfo,
      Continuation<? super List<Long>> continuation) {
    // The true flag makes Room run the callable on its transaction executor and suspend the caller
    // until it finishes. The Object returned is either the Kotlin suspend result or the suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list, so none of it is kept.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in the same order as the input list; an empty list
          // gives an empty result.
          List<Long> _result = __insertionAdapterOfCabinetInfoEntity.insertAndReturnIdsList(listCabinetInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCabinetInfo(final CabinetInfoEntity cabinetInfo,
      Continuation<? super Long> continuation) {
    // Same pattern as the list insert, but for a single entity, returning its one row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCabinetInfoEntity.insertAndReturnId(cabinetInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteCabinetInfoByCabinetGroupIp(final String cabinetGroupIp) {
    // Blocking call; Room checks that it is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCabinetInfoByCabinetGroupIp.acquire();
    int _argIndex = 1;
    // A null address is bound as SQL NULL. Because "cabinetGroupIp = NULL" is never true in SQL,
    // such a call deletes nothing, even rows whose address is NULL.
    if (cabinetGroupIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cabinetGroupIp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the shared statement goes back
      // to the pool whether the delete succeeded or threw.
      __preparedStmtOfDeleteCabinetInfoByCabinetGroupIp.release(_stmt);
    }
  }

  @Override
  public List<CabinetInfoEntity> getCabinetInfo() {
    final String _sql = "SELECT * FROM CabinetInfoEntity ORDER BY cabinetId";
    // Pooled query object with zero bind arguments; it must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no in-memory copy of the cursor, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. A missing column throws at once
      // rather than reading the wrong field.
      final int _cursorIndexOfCabinetInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetInfoId");
      final int _cursorIndexOfCabinetGroupIp = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetGroupIp");
      final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetId");
      final int _cursorIndexOfPitch = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfPhySize = CursorUtil.getColumnIndexOrThrow(_cursor, "phySize");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfSupportFpga = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFpga");
      final int _cursorIndexOfSupportStm32 = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStm32");
      final int _cursorIndexOfPowerDetectIc = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDetectIc");
      final int _cursorIndexOfSupport42v = CursorUtil.getColumnIndexOrThrow(_cursor, "support4_2v");
      final int _cursorIndexOfSupport50v = CursorUtil.getColumnIndexOrThrow(_cursor, "support5_0v");
      final int _cursorIndexOfSupport33v = CursorUtil.getColumnIndexOrThrow(_cursor, "support3_3v");
      final int _cursorIndexOfSupport18v = CursorUtil.getColumnIndexOrThrow(_cursor, "support1_8v");
      final int _cursorIndexOfSupport12v = CursorUtil.getColumnIndexOrThrow(_cursor, "support1_2v");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfSwFpgaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "swFpgaVersion");
      final int _cursorIndexOfSwMainVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "swMainVersion");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<CabinetInfoEntity> _result = new ArrayList<CabinetInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CabinetInfoEntity _item;
        final int _tmpCabinetInfoId;
        _tmpCabinetInfoId = _cursor.getInt(_cursorIndexOfCabinetInfoId);
        final String _tmpCabinetGroupIp;
        // Only the four text columns are checked for NULL; the int columns are read directly with
        // getInt.
        if (_cursor.isNull(_cursorIndexOfCabinetGroupIp)) {
          _tmpCabinetGroupIp = null;
        } else {
          _tmpCabinetGroupIp = _cursor.getString(_cursorIndexOfCabinetGroupIp);
        }
        final int _tmpCabinetId;
        _tmpCabinetId = _cursor.getInt(_cursorIndexOfCabinetId);
        final int _tmpPitch;
        _tmpPitch = _cursor.getInt(_cursorIndexOfPitch);
        final int _tmpResolution;
        _tmpResolution = _cursor.getInt(_cursorIndexOfResolution);
        final int _tmpPhySize;
        _tmpPhySize = _cursor.getInt(_cursorIndexOfPhySize);
        final int _tmpAspectRatio;
        _tmpAspectRatio = _cursor.getInt(_cursorIndexOfAspectRatio);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        final int _tmpSupportFpga;
        _tmpSupportFpga = _cursor.getInt(_cursorIndexOfSupportFpga);
        final int _tmpSupportStm32;
        _tmpSupportStm32 = _cursor.getInt(_cursorIndexOfSupportStm32);
        final int _tmpPowerDetectIc;
        _tmpPowerDetectIc = _cursor.getInt(_cursorIndexOfPowerDetectIc);
        final int _tmpSupport42v;
        _tmpSupport42v = _cursor.getInt(_cursorIndexOfSupport42v);
        final int _tmpSupport50v;
        _tmpSupport50v = _cursor.getInt(_cursorIndexOfSupport50v);
        final int _tmpSupport33v;
        _tmpSupport33v = _cursor.getInt(_cursorIndexOfSupport33v);
        final int _tmpSupport18v;
        _tmpSupport18v = _cursor.getInt(_cursorIndexOfSupport18v);
        final int _tmpSupport12v;
        _tmpSupport12v = _cursor.getInt(_cursorIndexOfSupport12v);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpSwFpgaVersion;
        if (_cursor.isNull(_cursorIndexOfSwFpgaVersion)) {
          _tmpSwFpgaVersion = null;
        } else {
          _tmpSwFpgaVersion = _cursor.getString(_cursorIndexOfSwFpgaVersion);
        }
        final String _tmpSwMainVersion;
        if (_cursor.isNull(_cursorIndexOfSwMainVersion)) {
          _tmpSwMainVersion = null;
        } else {
          _tmpSwMainVersion = _cursor.getString(_cursorIndexOfSwMainVersion);
        }
        // Arguments follow the entity constructor's parameter order, which matches the column
        // order of the insert statement.
        _item = new CabinetInfoEntity(_tmpCabinetInfoId,_tmpCabinetGroupIp,_tmpCabinetId,_tmpPitch,_tmpResolution,_tmpPhySize,_tmpAspectRatio,_tmpModule,_tmpTemperature,_tmpSupportFpga,_tmpSupportStm32,_tmpPowerDetectIc,_tmpSupport42v,_tmpSupport50v,_tmpSupport33v,_tmpSupport18v,_tmpSupport12v,_tmpWidth,_tmpHeight,_tmpSerialNumber,_tmpSwFpgaVersion,_tmpSwMainVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this DAO uses no type converters: every field maps to a plain int or text
  // column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
