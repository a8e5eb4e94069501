/*
 * Room access for Command2 rows, to read them all unsorted or insert one.
 */
package com.samsung.android.mobilelsm.core.db.mdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.mobilelsm.core.db.mdc.entity.Command2

@Dao
interface Command2Dao {
    @Query("SELECT * FROM command2")
    fun getCommand(): List<Command2>

    /**
     * REPLACE overwrites a row with the same cmdId, while cmdId 0 gets a newly generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommand(command2: Command2)
}
