/*
 * Implements a Room data-access object for the SboxEntity table, writing the entity's nineteen
 * fields to columns by parameter position and reading them back by column name. Reusable insert
 * and update adapters and six shared statements are built once in the constructor and kept in
 * final fields. Every write runs in its own transaction that is marked successful only if the
 * statement returns without throwing. The two inserts, the full update and the delete by id are
 * suspending: each hands a Callable to CoroutinesRoom.execute, which completes the given
 * continuation. The narrow column updates and both reads block the calling thread instead.
 */
package com.samsung.android.mobilelsm.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.db.entity.SboxEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SboxDao_Impl implements SboxDao {
  // Every adapter and shared statement is bound to this database, and every transaction in this
  // class begins and ends on it.
  private final RoomDatabase __db;

  // Shared by insertSbox and insertListSbox. Because the SQL uses INSERT OR REPLACE, a row whose
  // key already exists is replaced rather than rejected.
  private final EntityInsertionAdapter<SboxEntity> __insertionAdapterOfSboxEntity;

  // Used only by updateSbox. It matches the target row by the entity's own sboxID.
  private final EntityDeletionOrUpdateAdapter<SboxEntity> __updateAdapterOfSboxEntity;

  // Each shared statement compiles one fixed SQL string. A caller must acquire it, bind its
  // parameters and release it in a finally block, so that the statement can be reused by the next
  // call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSboxGroupIdById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSboxModelTypeById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSboxExistSettingState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSboxIgResolution;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSboxWithId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSboxName;

  public SboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSboxEntity = new EntityInsertionAdapter<SboxEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound sboxID of 0 into NULL, which leaves the key for SQLite to
        // choose when the column is an integer primary key. Any nonzero id is stored as given, and
        // OR REPLACE then overwrites an existing row that has the same id.
        return "INSERT OR REPLACE INTO `SboxEntity` (`sboxID`,`ip`,`name`,`modelType`,`numOfCabinets`,`macAddress`,`pin`,`ipv6`,`groupID`,`igOrder`,`existSettings`,`igResolution`,`enableIgIp`,`cableType`,`matrixRows`,`matrixCols`,`rotation`,`autoId`,`startingId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SboxEntity value) {
        // Parameter positions must follow the column list in createQuery: position 1 is sboxID and
        // position 19 is startingId. Reordering either side without the other puts values into the
        // wrong columns.
        stmt.bindLong(1, value.getSboxID());
        // Each nullable String column gets an explicit NULL when its getter returns null and is
        // bound as text otherwise. The same pattern repeats for name, macAddress, pin and
        // igResolution.
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getModelType());
        stmt.bindLong(5, value.getNumOfCabinets());
        if (value.getMacAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMacAddress());
        }
        if (value.getPin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPin());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false. The read paths below turn
        // any nonzero value back into true.
        _tmp = value.getIpv6() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getGroupID());
        stmt.bindLong(10, value.getIgOrder());
        final int _tmp_1;
        _tmp_1 = value.getExistSettings() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getIgResolution() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIgResolution());
        }
        final int _tmp_2;
        _tmp_2 = value.getEnableIgIp() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getCableType());
        stmt.bindLong(15, value.getMatrixRows());
        stmt.bindLong(16, value.getMatrixCols());
        stmt.bindLong(17, value.getRotation());
        stmt.bindLong(18, value.getAutoId());
        stmt.bindLong(19, value.getStartingId());
      }
    };
    this.__updateAdapterOfSboxEntity = new EntityDeletionOrUpdateAdapter<SboxEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. The exception then skips
        // setTransactionSuccessful in updateSbox, so the transaction rolls back. The SET list
        // rewrites every column, sboxID included.
        return "UPDATE OR ABORT `SboxEntity` SET `sboxID` = ?,`ip` = ?,`name` = ?,`modelType` = ?,`numOfCabinets` = ?,`macAddress` = ?,`pin` = ?,`ipv6` = ?,`groupID` = ?,`igOrder` = ?,`existSettings` = ?,`igResolution` = ?,`enableIgIp` = ?,`cableType` = ?,`matrixRows` = ?,`matrixCols` = ?,`rotation` = ?,`autoId` = ?,`startingId` = ? WHERE `sboxID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SboxEntity value) {
        // Positions 1 to 19 repeat the insert binding exactly. Position 20 is the key used in the
        // WHERE clause.
        stmt.bindLong(1, value.getSboxID());
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getModelType());
        stmt.bindLong(5, value.getNumOfCabinets());
        if (value.getMacAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMacAddress());
        }
        if (value.getPin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPin());
        }
        final int _tmp;
        _tmp = value.getIpv6() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getGroupID());
        stmt.bindLong(10, value.getIgOrder());
        final int _tmp_1;
        _tmp_1 = value.getExistSettings() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getIgResolution() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIgResolution());
        }
        final int _tmp_2;
        _tmp_2 = value.getEnableIgIp() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getCableType());
        stmt.bindLong(15, value.getMatrixRows());
        stmt.bindLong(16, value.getMatrixCols());
        stmt.bindLong(17, value.getRotation());
        stmt.bindLong(18, value.getAutoId());
        stmt.bindLong(19, value.getStartingId());
        // sboxID is bound twice from the same getter, once as the new value and once in the WHERE
        // clause, so this adapter never changes a row's key. An entity whose id has no row updates
        // nothing and does not throw.
        stmt.bindLong(20, value.getSboxID());
      }
    };
    // Parameter 1 is the new groupID and parameter 2 is the sboxID of the row to change.
    this.__preparedStmtOfUpdateSboxGroupIdById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SboxEntity SET `groupID` = ? WHERE sboxID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSboxModelTypeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SboxEntity SET `modelType` = ? WHERE sboxID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSboxExistSettingState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SboxEntity SET existSettings = ? WHERE sboxID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSboxIgResolution = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement sets both columns, so a call always overwrites enableIgIp together with
        // igResolution.
        final String _query = "UPDATE SboxEntity SET igResolution = ?, enableIgIp = ? WHERE sboxID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSboxWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose sboxID equals parameter 1. If no row matches, the
        // statement succeeds and deletes nothing.
        final String _query = "DELETE FROM SboxEntity WHERE sboxID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSboxName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SboxEntity SET name = ? WHERE sboxID = ?";
        return _query;
      }
    };
  }

  // Inserts all entities inside one transaction, so a failure part way through rolls back the rows
  // already written. The result holds one row id per entity, taken from insertAndReturnIdsList.
  @Override
  public Object insertListSbox(final List<SboxEntity> listSbox,
      Continuation<? super List<Long>> continuation) {
    // Passing true asks CoroutinesRoom to run the Callable as a transaction, on Room's transaction
    // executor, and to resume the continuation with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfSboxEntity.insertAndReturnIdsList(listSbox);
          // This line is reached only if every insert returned. If it is skipped, endTransaction
          // in the finally block rolls the transaction back instead of committing it.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id reported for the inserted row. For an entity with sboxID 0 that is the id
  // SQLite chose; for a nonzero id it is the id that was written.
  @Override
  public Object insertSbox(final SboxEntity sbox, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSboxEntity.insertAndReturnId(sbox);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every column of the row that matches the entity's sboxID. The affected-row count
  // returned by handle is discarded, so the caller cannot tell whether any row matched.
  @Override
  public Object updateSbox(final SboxEntity sbox, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE OR ABORT statement. If it throws, the
          // exception skips the next line, so nothing is committed.
          __updateAdapterOfSboxEntity.handle(sbox);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking update. groupId is bound first and sboxId second, so swapping the two int arguments
  // still compiles but changes the wrong row.
  @Override
  public void updateSboxGroupIdById(final int groupId, final int sboxId) {
    // Throws if the calling thread is inside a suspending Room transaction. This blocking write
    // must not run inside such a transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSboxGroupIdById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sboxId);
    // The statement is acquired and bound before the transaction opens. It is released in the
    // finally block after endTransaction, so it returns to the shared slot even when the update
    // throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSboxGroupIdById.release(_stmt);
    }
  }

  // Same flow as updateSboxGroupIdById. The new modelType is bound first and the row key second.
  @Override
  public void updateSboxModelTypeById(final int modelType, final int sboxId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSboxModelTypeById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, modelType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sboxId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSboxModelTypeById.release(_stmt);
    }
  }

  // The method takes sboxId first, but the SQL binds it second. For example, (7, true) binds 1 and
  // then 7, which runs SET existSettings = 1 WHERE sboxID = 7.
  @Override
  public void updateSboxExistSettingState(final int sboxId, final boolean existSettings) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSboxExistSettingState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = existSettings ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sboxId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSboxExistSettingState.release(_stmt);
    }
  }

  // A null resolution stores NULL in igResolution. For example, (3, null, true) binds NULL, 1 and
  // 3, which updates only the row with sboxID 3.
  @Override
  public void updateSboxIgResolution(final int sboxId, final String resolution,
      final boolean enableIgIp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSboxIgResolution.acquire();
    int _argIndex = 1;
    if (resolution == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resolution);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = enableIgIp ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sboxId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSboxIgResolution.release(_stmt);
    }
  }

  // Deletes through CoroutinesRoom, so the caller suspends instead of blocking. The result is Unit
  // whether or not a row was deleted.
  @Override
  public Object deleteSboxWithId(final int sboxId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside call, on the thread that runs the transaction, and
        // released in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSboxWithId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sboxId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSboxWithId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking rename. A null name stores NULL, and an sboxId with no matching row changes nothing.
  @Override
  public void updateSboxName(final int sboxId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSboxName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sboxId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSboxName.release(_stmt);
    }
  }

  // Returns every row as a list, which is empty and never null when the table has no rows. This is
  // a blocking read and must not run inside a suspending transaction. Rows come sorted by sboxID.
  @Override
  public List<SboxEntity> getSbox() {
    final String _sql = "SELECT * FROM SboxEntity ORDER BY sboxID";
    // Acquires a pooled query object with zero bind arguments, because this SQL has no parameters.
    // It is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and the null argument means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the physical column order
      // in the table does not matter. A missing column makes getColumnIndexOrThrow throw before
      // any row is read.
      final int _cursorIndexOfSboxID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxID");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfNumOfCabinets = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCabinets");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIgOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "igOrder");
      final int _cursorIndexOfExistSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "existSettings");
      final int _cursorIndexOfIgResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "igResolution");
      final int _cursorIndexOfEnableIgIp = CursorUtil.getColumnIndexOrThrow(_cursor, "enableIgIp");
      final int _cursorIndexOfCableType = CursorUtil.getColumnIndexOrThrow(_cursor, "cableType");
      final int _cursorIndexOfMatrixRows = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixRows");
      final int _cursorIndexOfMatrixCols = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixCols");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfStartingId = CursorUtil.getColumnIndexOrThrow(_cursor, "startingId");
      // The list is presized to the cursor's row count, and one entity is added per row in cursor
      // order.
      final List<SboxEntity> _result = new ArrayList<SboxEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SboxEntity _item;
        final int _tmpSboxID;
        _tmpSboxID = _cursor.getInt(_cursorIndexOfSboxID);
        final String _tmpIp;
        // Each nullable text column is checked with isNull before getString, so a NULL in the
        // database becomes a null field in the entity.
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        final int _tmpNumOfCabinets;
        _tmpNumOfCabinets = _cursor.getInt(_cursorIndexOfNumOfCabinets);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        final boolean _tmpIpv6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIpv6);
        // Any nonzero stored value becomes true. A column written by this class holds 1 or 0, so
        // the value round-trips unchanged.
        _tmpIpv6 = _tmp != 0;
        final int _tmpGroupID;
        _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        final int _tmpIgOrder;
        _tmpIgOrder = _cursor.getInt(_cursorIndexOfIgOrder);
        final boolean _tmpExistSettings;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExistSettings);
        _tmpExistSettings = _tmp_1 != 0;
        final String _tmpIgResolution;
        if (_cursor.isNull(_cursorIndexOfIgResolution)) {
          _tmpIgResolution = null;
        } else {
          _tmpIgResolution = _cursor.getString(_cursorIndexOfIgResolution);
        }
        final boolean _tmpEnableIgIp;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableIgIp);
        _tmpEnableIgIp = _tmp_2 != 0;
        final int _tmpCableType;
        _tmpCableType = _cursor.getInt(_cursorIndexOfCableType);
        final int _tmpMatrixRows;
        _tmpMatrixRows = _cursor.getInt(_cursorIndexOfMatrixRows);
        final int _tmpMatrixCols;
        _tmpMatrixCols = _cursor.getInt(_cursorIndexOfMatrixCols);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        final int _tmpStartingId;
        _tmpStartingId = _cursor.getInt(_cursorIndexOfStartingId);
        // The constructor receives the values in the same order as the insert column list, from
        // sboxID through startingId.
        _item = new SboxEntity(_tmpSboxID,_tmpIp,_tmpName,_tmpModelType,_tmpNumOfCabinets,_tmpMacAddress,_tmpPin,_tmpIpv6,_tmpGroupID,_tmpIgOrder,_tmpExistSettings,_tmpIgResolution,_tmpEnableIgIp,_tmpCableType,_tmpMatrixRows,_tmpMatrixCols,_tmpRotation,_tmpAutoId,_tmpStartingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if column lookup or row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SboxEntity getSboxById(final int sboxId) {
    // Only the key is bound. The method returns one entity or null and does not throw when the id
    // is absent.
    final String _sql = "SELECT * FROM SboxEntity WHERE sboxID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sboxId);
    __db.assertNotSuspendingTransaction();
    // Same blocking read path as getSbox, with the id bound as parameter 1 before the query runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSboxID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxID");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfNumOfCabinets = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCabinets");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIgOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "igOrder");
      final int _cursorIndexOfExistSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "existSettings");
      final int _cursorIndexOfIgResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "igResolution");
      final int _cursorIndexOfEnableIgIp = CursorUtil.getColumnIndexOrThrow(_cursor, "enableIgIp");
      final int _cursorIndexOfCableType = CursorUtil.getColumnIndexOrThrow(_cursor, "cableType");
      final int _cursorIndexOfMatrixRows = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixRows");
      final int _cursorIndexOfMatrixCols = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixCols");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfStartingId = CursorUtil.getColumnIndexOrThrow(_cursor, "startingId");
      final SboxEntity _result;
      // Only the first row the cursor returns is mapped. Any further rows are not read.
      if(_cursor.moveToFirst()) {
        final int _tmpSboxID;
        _tmpSboxID = _cursor.getInt(_cursorIndexOfSboxID);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        final int _tmpNumOfCabinets;
        _tmpNumOfCabinets = _cursor.getInt(_cursorIndexOfNumOfCabinets);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        final boolean _tmpIpv6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIpv6);
        _tmpIpv6 = _tmp != 0;
        final int _tmpGroupID;
        _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        final int _tmpIgOrder;
        _tmpIgOrder = _cursor.getInt(_cursorIndexOfIgOrder);
        final boolean _tmpExistSettings;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExistSettings);
        _tmpExistSettings = _tmp_1 != 0;
        final String _tmpIgResolution;
        if (_cursor.isNull(_cursorIndexOfIgResolution)) {
          _tmpIgResolution = null;
        } else {
          _tmpIgResolution = _cursor.getString(_cursorIndexOfIgResolution);
        }
        final boolean _tmpEnableIgIp;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableIgIp);
        _tmpEnableIgIp = _tmp_2 != 0;
        final int _tmpCableType;
        _tmpCableType = _cursor.getInt(_cursorIndexOfCableType);
        final int _tmpMatrixRows;
        _tmpMatrixRows = _cursor.getInt(_cursorIndexOfMatrixRows);
        final int _tmpMatrixCols;
        _tmpMatrixCols = _cursor.getInt(_cursorIndexOfMatrixCols);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        final int _tmpStartingId;
        _tmpStartingId = _cursor.getInt(_cursorIndexOfStartingId);
        _result = new SboxEntity(_tmpSboxID,_tmpIp,_tmpName,_tmpModelType,_tmpNumOfCabinets,_tmpMacAddress,_tmpPin,_tmpIpv6,_tmpGroupID,_tmpIgOrder,_tmpExistSettings,_tmpIgResolution,_tmpEnableIgIp,_tmpCableType,_tmpMatrixRows,_tmpMatrixCols,_tmpRotation,_tmpAutoId,_tmpStartingId);
      } else {
        // No row matches the id, so the method returns null and callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup runs on both the found and the not-found paths, so neither leaves the cursor
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, a boolean or a String, so
  // no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
