/*
 * Stores and reads cabinet group rows in the `CabinetGroupEntity` table of a Room database,
 * turning each row to and from a `CabinetGroupEntity` with fifteen columns. Inserting a list,
 * inserting one entity and updating a whole entity are suspending calls run through
 * `CoroutinesRoom.execute`, each inside its own transaction. Changing ip/ids and the two deletes
 * run on the calling thread with reusable shared statements. The two queries read a cursor into a
 * list of entities. All paths share the one `RoomDatabase` and the adapters and statements the
 * constructor builds.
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

import com.samsung.android.mobilelsm.db.entity.CabinetGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CabinetGroupDao_Impl implements CabinetGroupDao {
  /**
   * Database that every adapter and shared statement is tied to; each method opens and ends its
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row that conflicts on a unique key is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<CabinetGroupEntity> __insertionAdapterOfCabinetGroupEntity;

  /**
   * Rewrites all fifteen columns of the row whose `cabinetGroupID` equals the entity's own
   * `cabinetGroupID`.
   */
  private final EntityDeletionOrUpdateAdapter<CabinetGroupEntity> __updateAdapterOfCabinetGroupEntity;

  /**
   * Shared statements like this one are borrowed with `acquire` and must be handed back with
   * `release` after each use, or the next caller cannot reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCabinetGroupIpById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCabinetGroupWithSboxId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCabinetGroupWithCabinetGroupId;

  /**
   * Builds the SQL-carrying adapters and statements once; the methods below reuse them for every
   * call instead of building SQL per call.
   */
  public CabinetGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCabinetGroupEntity = new EntityInsertionAdapter<CabinetGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends a `cabinetGroupID` of 0 as NULL and any other value unchanged: an
        // entity with ID 0 binds NULL, one with ID 7 binds 7.
        return "INSERT OR REPLACE INTO `CabinetGroupEntity` (`cabinetGroupID`,`ip`,`ipv6`,`name`,`index`,`numberCabinet`,`typeCommand`,`deviceType`,`modules`,`resolution`,`sboxID`,`id`,`typeIp`,`ids`,`groupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CabinetGroupEntity value) {
        // Binding positions 1 to 15 must follow the column list in the INSERT text exactly; adding
        // or reordering a column means changing both together.
        stmt.bindLong(1, value.getCabinetGroupID());
        // Nullable strings are bound as SQL NULL when absent, since `bindString` is given only
        // non-null values here.
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the queries below turn it
        // back with a nonzero test.
        _tmp = value.getIpv6() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // These integer fields are bound directly with no null checks, so each column always gets
        // a number.
        stmt.bindLong(5, value.getIndex());
        stmt.bindLong(6, value.getNumberCabinet());
        stmt.bindLong(7, value.getTypeCommand());
        stmt.bindLong(8, value.getDeviceType());
        stmt.bindLong(9, value.getModules());
        stmt.bindLong(10, value.getResolution());
        stmt.bindLong(11, value.getSboxID());
        stmt.bindLong(12, value.getId());
        if (value.getTypeIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTypeIp());
        }
        if (value.getIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIds());
        }
        stmt.bindLong(15, value.getGroupId());
      }
    };
    this.__updateAdapterOfCabinetGroupEntity = new EntityDeletionOrUpdateAdapter<CabinetGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash cancel just this statement with an error; if no row
        // has the matching `cabinetGroupID`, nothing changes and no error is raised.
        return "UPDATE OR ABORT `CabinetGroupEntity` SET `cabinetGroupID` = ?,`ip` = ?,`ipv6` = ?,`name` = ?,`index` = ?,`numberCabinet` = ?,`typeCommand` = ?,`deviceType` = ?,`modules` = ?,`resolution` = ?,`sboxID` = ?,`id` = ?,`typeIp` = ?,`ids` = ?,`groupId` = ? WHERE `cabinetGroupID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CabinetGroupEntity value) {
        // Slots 1 to 15 follow the SET list in the same order as the insert adapter, so both
        // binders must change together.
        stmt.bindLong(1, value.getCabinetGroupID());
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        final int _tmp;
        _tmp = value.getIpv6() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getIndex());
        stmt.bindLong(6, value.getNumberCabinet());
        stmt.bindLong(7, value.getTypeCommand());
        stmt.bindLong(8, value.getDeviceType());
        stmt.bindLong(9, value.getModules());
        stmt.bindLong(10, value.getResolution());
        stmt.bindLong(11, value.getSboxID());
        stmt.bindLong(12, value.getId());
        if (value.getTypeIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTypeIp());
        }
        if (value.getIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIds());
        }
        stmt.bindLong(15, value.getGroupId());
        // Slot 16 is the WHERE key and takes the same `cabinetGroupID` as slot 1, so an update
        // never moves a row to another key.
        stmt.bindLong(16, value.getCabinetGroupID());
      }
    };
    this.__preparedStmtOfUpdateCabinetGroupIpById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only `ip` and `ids` and leaves every other column alone; `cabinetGroupId` here
        // names the same column as `cabinetGroupID`, because SQLite ignores case in column names.
        final String _query = "UPDATE CabinetGroupEntity SET ip = ?, ids = ?  WHERE cabinetGroupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCabinetGroupWithSboxId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every group row under one `sboxID`, which may be none, one or many.
        final String _query = "DELETE FROM CabinetGroupEntity WHERE sboxID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCabinetGroupWithCabinetGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose `cabinetGroupID` matches; an unknown ID deletes nothing.
        final String _query = "DELETE FROM CabinetGroupEntity WHERE cabinetGroupID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if an insert
   * throws, none are. The `true` flag asks `CoroutinesRoom` to run the block as a transaction, and
   * the `Object` return carries the suspend result.
   */
  @Override
  public Object insertListGroupCabinet(final List<CabinetGroupEntity> cabinetGroup,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `setTransactionSuccessful` runs only after the insert returns; if the insert throws, the
        // `finally` ends the transaction without it and the work rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCabinetGroupEntity.insert(cabinetGroup);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same flow as the list insert but for one entity; an existing row with the same unique key is
   * replaced.
   */
  @Override
  public Object insertCabinetGroup(final CabinetGroupEntity cabinetGroup,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCabinetGroupEntity.insert(cabinetGroup);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates one entity by its `cabinetGroupID` inside a transaction; an entity with no stored row
   * leaves the table unchanged.
   */
  @Override
  public Object updateCabinetGroup(final CabinetGroupEntity cabinetGroup,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCabinetGroupEntity.handle(cabinetGroup);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking call, unlike the suspending writes above; it first asserts it is not being called
   * from inside a suspending transaction.
   */
  @Override
  public void updateCabinetGroupIpById(final String cabinetGroupIp, final String ids,
      final int cabinetGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCabinetGroupIpById.acquire();
    int _argIndex = 1;
    // A null `cabinetGroupIp` or `ids` writes SQL NULL into that column instead of leaving the old
    // value in place.
    if (cabinetGroupIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cabinetGroupIp);
    }
    _argIndex = 2;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ids);
    }
    _argIndex = 3;
    // The int ID is widened to long for binding; e.g. 12 binds as 12L and matches the row whose
    // `cabinetGroupID` is 12.
    _stmt.bindLong(_argIndex, cabinetGroupId);
    __db.beginTransaction();
    try {
      // The returned count of changed rows is dropped, so a missing ID fails silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its pool in `finally`, so it can be reused even after a failed
      // execute.
      __preparedStmtOfUpdateCabinetGroupIpById.release(_stmt);
    }
  }

  /**
   * Blocking delete of all groups for one `sboxID`, wrapped in a transaction so a failure leaves
   * no partial delete.
   */
  @Override
  public void deleteCabinetGroupWithSboxId(final int sboxId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCabinetGroupWithSboxId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sboxId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCabinetGroupWithSboxId.release(_stmt);
    }
  }

  /**
   * Blocking delete of the group with one `cabinetGroupID`, using the same acquire, bind, execute
   * and release order as the method above.
   */
  @Override
  public void deleteCabinetGroupWithCabinetGroupId(final int cabinetGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCabinetGroupWithCabinetGroupId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cabinetGroupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCabinetGroupWithCabinetGroupId.release(_stmt);
    }
  }

  /**
   * Returns every row sorted by `sboxID`; rows that share an `sboxID` come back in no guaranteed
   * order, and an empty table gives an empty list.
   */
  @Override
  public List<CabinetGroupEntity> getCabinetGroup() {
    final String _sql = "SELECT * FROM CabinetGroupEntity ORDER BY sboxID";
    // Borrows a pooled query with zero bind arguments; it is returned in the `finally` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; `false` asks for the cursor as is rather than a copied
    // one, so it must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once, before the loop, and reused for every row; a
      // missing column throws at once instead of giving wrong data.
      final int _cursorIndexOfCabinetGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetGroupID");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfNumberCabinet = CursorUtil.getColumnIndexOrThrow(_cursor, "numberCabinet");
      final int _cursorIndexOfTypeCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCommand");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfModules = CursorUtil.getColumnIndexOrThrow(_cursor, "modules");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfSboxID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeIp = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIp");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // Sizes the list to the cursor's row count so adding rows does not grow it.
      final List<CabinetGroupEntity> _result = new ArrayList<CabinetGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CabinetGroupEntity _item;
        final int _tmpCabinetGroupID;
        _tmpCabinetGroupID = _cursor.getInt(_cursorIndexOfCabinetGroupID);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final boolean _tmpIpv6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIpv6);
        // Any nonzero stored value reads back as true: 1 gives true, 0 gives false.
        _tmpIpv6 = _tmp != 0;
        final String _tmpName;
        // Text columns are checked with `isNull` first so a SQL NULL becomes a Java null instead
        // of going through `getString`.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpNumberCabinet;
        _tmpNumberCabinet = _cursor.getInt(_cursorIndexOfNumberCabinet);
        final int _tmpTypeCommand;
        _tmpTypeCommand = _cursor.getInt(_cursorIndexOfTypeCommand);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpModules;
        _tmpModules = _cursor.getInt(_cursorIndexOfModules);
        final int _tmpResolution;
        _tmpResolution = _cursor.getInt(_cursorIndexOfResolution);
        final int _tmpSboxID;
        _tmpSboxID = _cursor.getInt(_cursorIndexOfSboxID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTypeIp;
        if (_cursor.isNull(_cursorIndexOfTypeIp)) {
          _tmpTypeIp = null;
        } else {
          _tmpTypeIp = _cursor.getString(_cursorIndexOfTypeIp);
        }
        final String _tmpIds;
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _tmpIds = null;
        } else {
          _tmpIds = _cursor.getString(_cursorIndexOfIds);
        }
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        // Constructor arguments follow the same fifteen-column order as the insert column list.
        _item = new CabinetGroupEntity(_tmpCabinetGroupID,_tmpIp,_tmpIpv6,_tmpName,_tmpIndex,_tmpNumberCabinet,_tmpTypeCommand,_tmpDeviceType,_tmpModules,_tmpResolution,_tmpSboxID,_tmpId,_tmpTypeIp,_tmpIds,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if building an entity throws, so no cursor stays
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the rows for one `sboxID`; with no ORDER BY the order is whatever SQLite gives,
   * and an unknown `sboxID` gives an empty list.
   */
  @Override
  public List<CabinetGroupEntity> getCabinetGroups(final int sboxID) {
    final String _sql = "SELECT * FROM CabinetGroupEntity WHERE sboxID = ?";
    // Borrows a pooled query sized for one bind argument, the `sboxID` filled in just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sboxID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCabinetGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetGroupID");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfNumberCabinet = CursorUtil.getColumnIndexOrThrow(_cursor, "numberCabinet");
      final int _cursorIndexOfTypeCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCommand");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfModules = CursorUtil.getColumnIndexOrThrow(_cursor, "modules");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfSboxID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeIp = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIp");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // Row mapping from here on matches `getCabinetGroup`, so a column change must be made in
      // both loops.
      final List<CabinetGroupEntity> _result = new ArrayList<CabinetGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CabinetGroupEntity _item;
        final int _tmpCabinetGroupID;
        _tmpCabinetGroupID = _cursor.getInt(_cursorIndexOfCabinetGroupID);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final boolean _tmpIpv6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIpv6);
        _tmpIpv6 = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpNumberCabinet;
        _tmpNumberCabinet = _cursor.getInt(_cursorIndexOfNumberCabinet);
        final int _tmpTypeCommand;
        _tmpTypeCommand = _cursor.getInt(_cursorIndexOfTypeCommand);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpModules;
        _tmpModules = _cursor.getInt(_cursorIndexOfModules);
        final int _tmpResolution;
        _tmpResolution = _cursor.getInt(_cursorIndexOfResolution);
        final int _tmpSboxID;
        _tmpSboxID = _cursor.getInt(_cursorIndexOfSboxID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTypeIp;
        if (_cursor.isNull(_cursorIndexOfTypeIp)) {
          _tmpTypeIp = null;
        } else {
          _tmpTypeIp = _cursor.getString(_cursorIndexOfTypeIp);
        }
        final String _tmpIds;
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _tmpIds = null;
        } else {
          _tmpIds = _cursor.getString(_cursorIndexOfIds);
        }
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item = new CabinetGroupEntity(_tmpCabinetGroupID,_tmpIp,_tmpIpv6,_tmpName,_tmpIndex,_tmpNumberCabinet,_tmpTypeCommand,_tmpDeviceType,_tmpModules,_tmpResolution,_tmpSboxID,_tmpId,_tmpTypeIp,_tmpIds,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in `finally` returns the pooled query even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to an int, boolean or String that the
   * binders and readers handle directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
