/*
 * Implements the LogMonitoringDao suspend operations over Room: two insert modes, deletes by
 * timestamp and a filtered read. Each operation runs through CoroutinesRoom.execute with an
 * explicit transaction, and the caller suspends until it finishes. The insert adapters and shared
 * delete statements are built once in the constructor and reused. Both inserts share
 * bindLogMonitoringEntity for the column order, and each Calendar argument goes through
 * calendarToTimestamp before it is bound. The read turns each row back into a LogMonitoringEntity,
 * rebuilding the Calendar from the stored milliseconds.
 */
package com.samsung.android.mobilelsm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.mobilelsm.db.entity.LogMonitoringEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for LogMonitoringEntity. The Calendar timestamps are stored in the INTEGER timeStamp
 * column as epoch milliseconds, and the query bounds are bound the same way.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogMonitoringDao_Impl implements LogMonitoringDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // OR ABORT adapter, used by insertLogMonitoring.
  private final EntityInsertionAdapter<LogMonitoringEntity> __insertionAdapterOfLogMonitoringEntity;

  // OR REPLACE adapter, used by insertListLogMonitoring: a row whose logId matches an existing one
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<LogMonitoringEntity> __insertionAdapterOfLogMonitoringEntity_1;

  // A SharedSQLiteStatement compiles its SQL once and hands out the same statement through
  // acquire, so each use must be followed by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogFromDateToDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogFromDate;

  public LogMonitoringDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Plain @Insert: a row whose logId already exists makes the insert throw.
    this.__insertionAdapterOfLogMonitoringEntity = new EntityInsertionAdapter<LogMonitoringEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a logId of 0 into NULL, so an entity whose logId is 0 is written with
        // NULL in that column rather than 0. The column order here must match indexes 1 to 5 in
        // bindLogMonitoringEntity.
        return "INSERT OR ABORT INTO `LogMonitoringEntity` (`logId`,`deviceAddress`,`category`,`timeStamp`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogMonitoringEntity value) {
        bindLogMonitoringEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfLogMonitoringEntity_1 = new EntityInsertionAdapter<LogMonitoringEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column list as the abort adapter, which lets both adapters share
        // bindLogMonitoringEntity.
        return "INSERT OR REPLACE INTO `LogMonitoringEntity` (`logId`,`deviceAddress`,`category`,`timeStamp`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogMonitoringEntity value) {
        bindLogMonitoringEntity(stmt, value);
      }
    };
    this.__preparedStmtOfDeleteLogFromDateToDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both bounds are inclusive: with from 1000 and to 2000, rows stamped 1000, 2000 and
        // anything between are deleted.
        final String _query = "DELETE FROM LogMonitoringEntity WHERE timeStamp >= ? AND timeStamp <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLogFromDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row from the given instant onward, with no upper bound.
        final String _query = "DELETE FROM LogMonitoringEntity WHERE timeStamp >= ?";
        return _query;
      }
    };
  }

  // Indexes 1 to 5 follow the column order of both INSERT queries. Each nullable string is bound
  // as NULL when absent rather than passed to bindString. logId is bound as a number, which nullif
  // then maps.
  private static void bindLogMonitoringEntity(SupportSQLiteStatement stmt, LogMonitoringEntity value) {
    stmt.bindLong(1, value.getLogId());
    if (value.getDeviceAddress() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDeviceAddress());
    }
    if (value.getCategory() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCategory());
    }
    // A null Calendar leaves timeStamp as NULL.
    final Long _tmp = calendarToTimestamp(value.getTimeStamp());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    if (value.getData() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getData());
    }
  }

  private static Long calendarToTimestamp(Calendar calendar) {
    // Null passes through so the caller can bind NULL. Any other Calendar gives its epoch
    // milliseconds, which do not depend on the Calendar's time zone.
    return calendar == null ? null : calendar.getTimeInMillis();
  }

  private static Calendar timestampToCalendar(long timestamp) {
    // Calendar.getInstance uses the default time zone and locale, so the stored instant is read
    // back unchanged but is shown in the local zone.
    final Calendar _calendar = Calendar.getInstance();
    _calendar.setTimeInMillis(timestamp);
    return _calendar;
  }

  @Override
  public Object insertLogMonitoring(final LogMonitoringEntity logMonitoring,
      Continuation<? super Unit> continuation) {
    // setTransactionSuccessful is reached only if the insert did not throw; otherwise
    // endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLogMonitoringEntity.insert(logMonitoring);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertListLogMonitoring(final List<LogMonitoringEntity> listLogMonitoring,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in within one transaction, so an exception on any element also
          // rolls back the elements already written.
          __insertionAdapterOfLogMonitoringEntity_1.insert(listLogMonitoring);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLogFromDateToDate(final Calendar from, final Calendar to,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins, and the statement is released in the
        // finally block even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogFromDateToDate.acquire();
        int _argIndex = 1;
        final Long _tmp = calendarToTimestamp(from);
        // A null from is bound as NULL. In SQL, timeStamp >= NULL is never true, so the call then
        // deletes nothing.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = calendarToTimestamp(to);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        __db.beginTransaction();
        try {
          // The number of affected rows is discarded; the caller only gets Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLogFromDateToDate.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLogFromDate(final Calendar calendar,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogFromDate.acquire();
        int _argIndex = 1;
        final Long _tmp = calendarToTimestamp(calendar);
        // As with the range delete, a null calendar matches no rows.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLogFromDate.release(_stmt);
        }
      }
    }, continuation);
  }

  // The category list is expanded into one placeholder per element; an empty list gives IN ()
  // and so no rows.
  @Override
  public Object getListLogMonitoringByDate(final Calendar from, final Calendar to,
      final List<String> listCategory,
      Continuation<? super List<LogMonitoringEntity>> continuation) {
    // The SQL is built and its arguments bound on the calling thread when the method is invoked,
    // before CoroutinesRoom.execute is reached.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM LogMonitoringEntity WHERE timeStamp >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND timeStamp <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND category IN (");
    final int _inputSize = listCategory.size();
    // With three categories this appends ?,?,? to give IN (?,?,?). _argCount is then 5, and the
    // categories take indexes 3, 4 and 5.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Long _tmp = calendarToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = calendarToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    for (String _item : listCategory) {
      // A null category binds NULL, and category IN (NULL) matches no row, not even one whose
      // category is NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LogMonitoringEntity>>() {
      @Override
      public List<LogMonitoringEntity> call() throws Exception {
        // The read runs inside a transaction, and setTransactionSuccessful is reached only after
        // every row has been read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once by name; a missing column throws before any row is
            // read.
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            // The result list is presized to the cursor's row count.
            final List<LogMonitoringEntity> _result = new ArrayList<LogMonitoringEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LogMonitoringEntity _item_1;
              final int _tmpLogId;
              // logId is read as an int with no null check.
              _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
              final String _tmpDeviceAddress;
              if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                _tmpDeviceAddress = null;
              } else {
                _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final Calendar _tmpTimeStamp;
              // timeStamp has no null check; the long read from the cursor is turned straight into
              // a Calendar.
              _tmpTimeStamp = timestampToCalendar(_cursor.getLong(_cursorIndexOfTimeStamp));
              final String _tmpData;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _cursor.getString(_cursorIndexOfData);
              }
              _item_1 = new LogMonitoringEntity(_tmpLogId,_tmpDeviceAddress,_tmpCategory,_tmpTimeStamp,_tmpData);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released even if reading throws, so _statement
            // must not be used after this point.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are listed because the Calendar conversion is done by
    // calendarToTimestamp and timestampToCalendar in this class.
    return Collections.emptyList();
  }
}
