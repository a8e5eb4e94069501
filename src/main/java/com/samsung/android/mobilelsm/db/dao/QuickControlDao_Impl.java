/*
 * Implements the QuickControlDao operations on a Room database for the QuickControlEntity table,
 * where each row ties an sboxID to a paramId at a display `index`. Each write runs in its own
 * transaction, and each read fills a cursor, maps its rows into entities and then returns its
 * pooled resources. The three SharedSQLiteStatement fields hold one compiled delete or update
 * each; every caller acquires one, binds it and releases it in a finally block. The join query
 * returns the ParamEntity rows referenced by one sbox's quick controls.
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

import com.samsung.android.mobilelsm.db.entity.ParamEntity;
import com.samsung.android.mobilelsm.db.entity.QuickControlEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuickControlDao_Impl implements QuickControlDao {
    /**
     * Database that every method uses for transactions and queries.
     */
    private final RoomDatabase __db;

    /**
     * Turns a QuickControlEntity into a row for insertItem and insertListItem.
     */
    private final EntityInsertionAdapter<QuickControlEntity> __insertionAdapterOfQuickControlEntity;

    /**
     * Shared by deleteBySboxId and deleteQuickControlWithSboxId, so both run the same compiled
     * DELETE.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySboxId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateIndexByID;

    public QuickControlDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuickControlEntity = new EntityInsertionAdapter<QuickControlEntity>(__db) {
            public String createQuery() {
                // nullif(?, 0) binds NULL when quickControlID is 0, so for an integer primary key
                // SQLite picks a new key; a nonzero id that already exists replaces that row
                // because of OR REPLACE.
                return "INSERT OR REPLACE INTO `QuickControlEntity` (`quickControlID`,`sboxID`,`paramId`,`index`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Binding positions 1 to 4 must match the column order in the INSERT above.
            public void bind(SupportSQLiteStatement stmt, QuickControlEntity value) {
                stmt.bindLong(1, value.getQuickControlID());
                stmt.bindLong(2, value.getSboxID());
                stmt.bindLong(3, value.getParamId());
                stmt.bindLong(4, value.getIndex());
            }
        };
        this.__preparedStmtOfDeleteBySboxId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM QuickControlEntity WHERE sboxID = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM QuickControlEntity WHERE quickControlID = ?";
            }
        };
        this.__preparedStmtOfUpdateIndexByID = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "UPDATE QuickControlEntity SET `index` = ? WHERE quickControlID = ?";
            }
        };
    }

    /**
     * Returns the row id of the inserted or replacing row.
     */
    public long insertItem(final QuickControlEntity item) {
        this.__db.assertNotSuspendingTransaction();
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the insert back.
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfQuickControlEntity.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The returned ids follow the order of the input list, one per entity. All inserts share one
     * transaction, so a failure on any element rolls back the whole batch.
     */
    public List<Long> insertListItem(final List<QuickControlEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfQuickControlEntity.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every quick control of the given sbox; an sboxId with no rows deletes nothing and
     * raises no error.
     */
    public void deleteBySboxId(final int sboxId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so a reused statement is never handed out while it is still bound to
        // this call.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBySboxId.acquire();
        _stmt.bindLong(1, sboxId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteBySboxId.release(_stmt);
        }
    }

    /**
     * Deletes at most one row, since quickControlID is the key the insert assigns; an unknown id
     * changes nothing.
     */
    public void deleteById(final int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Moves one quick control to a new position in the ordering used by both list queries.
     */
    public void updateIndexByID(final int id, final int newIndex) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateIndexByID.acquire();
        // Argument order differs from SQL order: newIndex fills the first placeholder (SET
        // `index`) and id the second (WHERE). For example, updateIndexByID(7, 2) sets `index` to 2
        // on the row whose quickControlID is 7.
        _stmt.bindLong(1, newIndex);
        _stmt.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateIndexByID.release(_stmt);
        }
    }

    /**
     * Runs exactly the same statement and binding as deleteBySboxId.
     */
    public void deleteQuickControlWithSboxId(final int sboxId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBySboxId.acquire();
        _stmt.bindLong(1, sboxId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteBySboxId.release(_stmt);
        }
    }

    /**
     * Returns every row sorted by index. An empty table gives an empty list, never null.
     */
    public List<QuickControlEntity> getQuickControl() {
        // `index` is quoted because INDEX is an SQL keyword; without the backticks the query would
        // not parse.
        String _sql = "SELECT * FROM QuickControlEntity ORDER BY `index`";
        // Takes a pooled query object with zero bind arguments; it must be released, as the
        // finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a change to the table's column order does not
            // break the mapping, but a missing column throws.
            int _cursorIndexOfQuickControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "quickControlID");
            int _cursorIndexOfSboxID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxID");
            int _cursorIndexOfParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "paramId");
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            // The cursor's row count sizes the list up front, so rows are added without resizing.
            List<QuickControlEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpQuickControlID = _cursor.getInt(_cursorIndexOfQuickControlID);
                int _tmpSboxID = _cursor.getInt(_cursorIndexOfSboxID);
                int _tmpParamId = _cursor.getInt(_cursorIndexOfParamId);
                int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.add(new QuickControlEntity(_tmpQuickControlID, _tmpSboxID, _tmpParamId, _tmpIndex));
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement frees the result set whether
            // mapping succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getQuickControl, limited to one sbox and sorted by `index`; an sbox with no
     * rows gives an empty list.
     */
    public List<QuickControlEntity> getQuickControlBySboxId(final int sboxId) {
        String _sql = "SELECT * FROM QuickControlEntity WHERE sboxID = ? ORDER BY `index`";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, sboxId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfQuickControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "quickControlID");
            int _cursorIndexOfSboxID = CursorUtil.getColumnIndexOrThrow(_cursor, "sboxID");
            int _cursorIndexOfParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "paramId");
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            List<QuickControlEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpQuickControlID = _cursor.getInt(_cursorIndexOfQuickControlID);
                int _tmpSboxID = _cursor.getInt(_cursorIndexOfSboxID);
                int _tmpParamId = _cursor.getInt(_cursorIndexOfParamId);
                int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.add(new QuickControlEntity(_tmpQuickControlID, _tmpSboxID, _tmpParamId, _tmpIndex));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<ParamEntity> getParamByQuickControlSboxId(final int sboxId) {
        // The query has no ORDER BY, so rows come back in whatever order SQLite produces. If two
        // quick controls of the same sbox point at one paramId, that ParamEntity appears twice,
        // and quick controls whose paramId has no ParamEntity row are dropped by the inner join.
        String _sql = "select b.* from QuickControlEntity a INNER JOIN ParamEntity b ON a.paramId = b.paramId where a.sboxID = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, sboxId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Only columns of ParamEntity (b.*) are read, so names such as paramId refer to table
            // b.
            int _cursorIndexOfParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "paramId");
            int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
            int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "category_order");
            int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            int _cursorIndexOfCmdType = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdType");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
            int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfModels = CursorUtil.getColumnIndexOrThrow(_cursor, "models");
            List<ParamEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpParamId = _cursor.getInt(_cursorIndexOfParamId);
                int _tmpCmdId = _cursor.getInt(_cursorIndexOfCmdId);
                int _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                // The text columns are checked with isNull first, so a NULL in the database
                // becomes a null String field rather than whatever getString would return.
                String _tmpSequence = _cursor.isNull(_cursorIndexOfSequence) ? null : _cursor.getString(_cursorIndexOfSequence);
                String _tmpCmdType = _cursor.isNull(_cursorIndexOfCmdType) ? null : _cursor.getString(_cursorIndexOfCmdType);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpSpec = _cursor.isNull(_cursorIndexOfSpec) ? null : _cursor.getString(_cursorIndexOfSpec);
                String _tmpGroupName = _cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName);
                String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                String _tmpModels = _cursor.isNull(_cursorIndexOfModels) ? null : _cursor.getString(_cursorIndexOfModels);
                // Constructor argument order must match ParamEntity's constructor; each swapped
                // pair of like-typed values would compile but map the wrong column.
                _result.add(new ParamEntity(_tmpParamId, _tmpCmdId, _tmpCategoryOrder, _tmpSequence, _tmpCmdType, _tmpName, _tmpType, _tmpSpec, _tmpGroupName, _tmpCategoryName, _tmpModels));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column here maps to int or String, so this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
