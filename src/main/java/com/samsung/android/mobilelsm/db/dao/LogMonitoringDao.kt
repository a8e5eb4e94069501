/*
 * Room DAO for log_monitoring that filters by a Calendar timestamp range and by type. Calendar
 * arguments can be bound only through a Room type converter.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.samsung.android.mobilelsm.db.entity.LogMonitoringEntity
import java.util.Calendar

@Dao
interface LogMonitoringDao {

    /**
     * No conflict strategy is set, so a duplicate key aborts the insert and throws.
     */
    @Transaction
    @Insert
    suspend fun insertLogMonitoring(logMonitoring: LogMonitoringEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListLogMonitoring(listLogMonitoring: List<LogMonitoringEntity>)


    /**
     * Both bounds are inclusive: with from and to set to the same instant, only rows at that
     * instant are deleted.
     */
    @Transaction
    @Query("DELETE FROM log_monitoring WHERE timestamp >= :from AND timestamp <= :to")
    suspend fun deleteLogFromDateToDate(from: Calendar, to: Calendar)

    /**
     * Deletes rows at the given moment and every row after it.
     */
    @Transaction
    @Query("DELETE FROM log_monitoring WHERE timestamp >= :calendar")
    suspend fun deleteLogFromDate(calendar: Calendar)

    /**
     * Room expands listCategory into one placeholder per item, and an empty list matches no rows.
     */
    @Transaction
    @Query("SELECT * FROM log_monitoring WHERE timestamp >= :from AND timestamp <= :to AND type IN (:listCategory)")
    suspend fun getListLogMonitoringByDate(
        from: Calendar,
        to: Calendar,
        listCategory: List<String>
    ): List<LogMonitoringEntity>
}
