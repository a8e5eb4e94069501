/*
 * Room DAO for the command table, read in cmdIndex order. Inserts replace on key conflict and
 * return the row ID, and rows are deleted by id.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.mobilelsm.db.entity.CommandEntity

@Dao
interface CommandDao {
    @Query("SELECT * FROM command order by cmdIndex")
    fun getCommand(): List<CommandEntity>

    /**
     * Blocking, unlike most inserts in these DAOs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommand(commandEntity: CommandEntity): Long

    @Query("DELETE FROM command WHERE id = :cmdID")
    fun deleteCommandByCommandID(cmdID: Int)
}
